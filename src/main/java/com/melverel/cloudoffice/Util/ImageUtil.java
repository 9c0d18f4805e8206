package com.melverel.cloudoffice.Util;

/**
 * The image address helpers of AvatarUtils under the name its importers use.
 */
public class ImageUtil extends AvatarUtils {
}
