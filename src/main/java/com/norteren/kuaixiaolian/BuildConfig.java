package com.norteren.kuaixiaolian;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
