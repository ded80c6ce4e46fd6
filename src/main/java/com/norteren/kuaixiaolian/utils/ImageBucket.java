/*
 * Groups image items under a bucket name, with a count starting at zero.
 */
package com.norteren.kuaixiaolian.utils;

import java.util.List;

public class ImageBucket {
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;
}
