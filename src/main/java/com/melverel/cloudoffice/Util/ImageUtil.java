package com.melverel.cloudoffice.Util;

/**
 * The image address helpers of AvatarUtils under the name its importers use.
 */
public class ImageUtil extends AvatarUtils {

    /**
     * Whether a picture is small enough to load in its original size without the user's setting:
     * at most 200 KB and 1080 px on each side. A missing or non-numeric value counts as too big.
     */
    public static boolean canLoadOriginal(String fileSize, String width, String height) {
        try {
            return Long.parseLong(fileSize) <= 200 * 1024L && Integer.parseInt(width) <= 1080
                    && Integer.parseInt(height) <= 1080;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
