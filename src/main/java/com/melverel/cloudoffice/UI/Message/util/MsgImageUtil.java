package com.melverel.cloudoffice.UI.Message.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ImageLoaderUtils;

/**
 * 功能：用于处理会话图片展示
 */
public class MsgImageUtil {

    /**
     * Options are built lazily on first use and then reused. The null check is not synchronized,
     * so calls are expected on one thread.
     */
    private static DisplayImageOptions roundedHeaderOptions;
    private static DisplayImageOptions plainHeaderOptions;
    private static DisplayImageOptions roundedIconOptions;

    public static void displayRoundedImage(ImageView iv, final String url) {
        if (roundedHeaderOptions == null) {
            roundedHeaderOptions = new DisplayImageOptions.Builder()
                            .showImageOnFail(R.drawable.default_header)
                            .showImageOnLoading(R.drawable.default_header)
                            .showImageForEmptyUri(R.drawable.default_header)
                            .imageScaleType(ImageScaleType.EXACTLY)
                            .cacheInMemory(true)
                            .cacheOnDisk(true)
                            .displayer(new RoundedBitmapDisplayer(YYWCloudOfficeApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp4)))
                            .build();
        }
        ImageLoader.getInstance().displayImage(ImageLoaderUtils.resolveImageUrl(url), iv, roundedHeaderOptions);
    }


    public static void displayImage(ImageView iv, final String url, boolean roundedCorners) {
        if (roundedCorners) {
            if (roundedIconOptions == null) {
                roundedIconOptions = new DisplayImageOptions.Builder()
                        .showImageOnFail(R.drawable.url_default_icon)
                        .showImageOnLoading(R.drawable.url_default_icon)
                        .showImageForEmptyUri(R.drawable.url_default_icon)
                        .imageScaleType(ImageScaleType.EXACTLY)
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .displayer(new RoundedBitmapDisplayer(YYWCloudOfficeApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp4)))
                        .build();
            }
            // The rounded and plain branches resolve the address with resolveFileUrl, unlike the
            // header methods, which use resolveImageUrl.
            ImageLoader.getInstance().displayImage(ImageLoaderUtils.resolveFileUrl(url), iv, roundedIconOptions);
        } else {
            // Without options the loader's global defaults apply, including no placeholder.
            ImageLoader.getInstance().displayImage(ImageLoaderUtils.resolveFileUrl(url), iv);
        }
    }

    public static void displayImageDefault(ImageView iv, final String url) {
        displayImage(iv, url, true);
    }
    /**
     * Shares roundedHeaderOptions with displayRoundedImage, so whichever method runs first builds
     * it.
     */
    public static void displayDrawableRounded(ImageView iv, int drawableId) {
        if (roundedHeaderOptions == null) {
            roundedHeaderOptions = new DisplayImageOptions.Builder()
                            .showImageOnFail(R.drawable.default_header)
                            .showImageOnLoading(R.drawable.default_header)
                            .showImageForEmptyUri(R.drawable.default_header)
                            .imageScaleType(ImageScaleType.EXACTLY)
                            .cacheInMemory(true)
                            .cacheOnDisk(true)
                            .displayer(new RoundedBitmapDisplayer(YYWCloudOfficeApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp4)))
                            .build();
        }
        ImageLoader.getInstance().displayImage("drawable://" + drawableId, iv, roundedHeaderOptions);
    }

    public static void displayPlainImage(ImageView imageView, String href) {
        if (plainHeaderOptions == null) {
            plainHeaderOptions = new DisplayImageOptions.Builder()
                    .showImageOnFail(R.drawable.default_header)
                    .showImageOnLoading(R.drawable.default_header)
                    .showImageForEmptyUri(R.drawable.default_header)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
        }
        ImageLoader.getInstance().displayImage(ImageLoaderUtils.resolveImageUrl(href),imageView, plainHeaderOptions);
    }
}
