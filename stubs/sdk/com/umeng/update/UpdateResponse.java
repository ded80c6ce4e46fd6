/*
 * Stand-in for the update description of the Umeng update SDK (com.umeng.update.UpdateResponse).
 */
package com.umeng.update;

public class UpdateResponse {
}
