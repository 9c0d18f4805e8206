package com.melverel.cloudoffice.Util;

/**
 * The image addresses of ImageUrlHelper under the name its importers use.
 */
public class ImageUrlBuilder extends ImageUrlHelper {
}
