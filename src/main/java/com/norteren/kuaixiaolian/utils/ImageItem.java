/*
 * An empty class with no fields or methods.
 */
package com.norteren.kuaixiaolian.utils;

public class ImageItem {
}
