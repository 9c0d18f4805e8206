/*
 * Sends image loading through the shared Universal Image Loader instance after turning relative
 * server paths into full URLs, using prefixes from the current account. resolveImageUrl feeds the
 * plain display calls and the disk-cache lookup, so a cached file is looked up under the same key
 * it was stored with; resolveFileUrl feeds the GIF path. displayGif loads into a target that has
 * no view and, when loading finishes, hands the disk-cached file or the decoded bitmap to a
 * GifImageViewWrapper. Each loader callback is passed on to the caller's optional listeners. The
 * resolvers read the current account whenever they add a prefix, so that account must be non-null.
 */
package com.melverel.cloudoffice.Util;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.GifImageViewWrapper;

import java.io.File;

public class ImageLoaderUtils {

    /**
     * Only a non-empty string that is not a valid URL gets the face prefix; e.g. "u/1.png" with
     * prefix P becomes P + "u/1.png". Valid URLs, empty strings and null are returned unchanged,
     * and so is a relative path when the prefix is null.
     */
    public static String resolveImageUrl(String url) {
        if (!URLUtil.isValidUrl(url) && !TextUtils.isEmpty(url)){
            if (null != YYWCloudOfficeApplication.getInstance().getAccount().getFacePrefix()){
                StringBuffer faceUrl = new StringBuffer(YYWCloudOfficeApplication.getInstance().getAccount().getFacePrefix());
                faceUrl.append(url);
                return faceUrl.toString();
            }
        }
        return url;
    }

    public static String resolveFileUrl(String url){
        if (!URLUtil.isNetworkUrl(url)
                && !URLUtil.isFileUrl(url)){
            StringBuffer fileUrl = new StringBuffer(YYWCloudOfficeApplication.getInstance().getAccount().getThumbPrefix());
            fileUrl.append(url);
            return fileUrl.toString();
        }

        return url;
    }

    public static File getCachedFile(String url) {
        // Resolves the URL the same way as displayImage, so the lookup uses the key the loader
        // cached under; the returned file may not exist.
        return ImageLoader.getInstance().getDiskCache().get(resolveImageUrl(url));
    }

    public static void displayImage(ImageView imageview, String url) {
        // Uses the loader's configured default options.
        ImageLoader.getInstance().displayImage(resolveImageUrl(url), imageview);
    }

    public static void displayImage(ImageView imageview, String url,
                                    final SimpleImageLoadingListener listener, ImageLoadingProgressListener progressListener) {
        // Turns on both the memory and disk cache for this call, whatever the configured defaults
        // are.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .build();
        ImageLoader.getInstance().displayImage(resolveImageUrl(url),imageview, options, listener, progressListener);
    }

    public static void displayDrawable(ImageView imageView, int drawableRes) {
        ImageLoader.getInstance().displayImage("drawable://" + drawableRes, imageView, DisplayImageOptions.createSimple());
    }

    public static void displayGif(final GifImageViewWrapper imgView, String url,
                                  final SimpleImageLoadingListener listener, final ImageLoadingProgressListener progressListener) {

        // Keeps the image at full size in ARGB_8888 with EXIF rotation applied and shows the
        // default thumb while loading. It caches on disk so that onLoadingComplete can find the
        // file.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_default_thumb)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.NONE)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .build();

        // The target is sized from imgView's current measured size, which reads 0 before layout.
        // The NonViewAware only carries that size, so the loader draws nothing itself.
        ImageSize imageSize = new ImageSize(imgView.getMeasuredWidth(),imgView.getMeasuredHeight());
        NonViewAware imageAware = new NonViewAware(imageSize, ViewScaleType.CROP);
        ImageLoader.getInstance().displayImage(resolveFileUrl(url), imageAware, options, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        super.onLoadingStarted(imageUri, view);
                        if (listener != null) {
                            listener.onLoadingStarted(imageUri, view);
                        }
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        super.onLoadingFailed(imageUri, view, failReason);
                        if (listener != null) {
                            listener.onLoadingFailed(imageUri, view, failReason);
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        super.onLoadingCancelled(imageUri, view);
                        if (listener != null) {
                            listener.onLoadingCancelled(imageUri, view);
                        }
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                            // Looks up the file under the resolved URI the loader used. A
                            // displayable file is shown by its URI so the wrapper decodes it;
                            // otherwise the decoded bitmap is shown together with the file's URI,
                            // or with null when the cache returns no file.
                            File file = ImageLoader.getInstance().getDiskCache().get(imageUri);
                            if (file != null && file.exists()) {
                                if (Utils.isDisplayableByUri(file)) {
                                    imgView.setImageURI(Uri.fromFile(file));
                                } else {
                                    imgView.setImage(loadedImage, Uri.fromFile(file));
                                }
                            } else {
                                imgView.setImage(loadedImage, file != null ? Uri.fromFile(file) : null);
                            }
                        
                        // The caller's listener is told only after the wrapper has been updated.
                        if (listener != null) {
                            listener.onLoadingComplete(imageUri, view, loadedImage);
                        }
                    }
                }, new ImageLoadingProgressListener() {
                    @Override
                    public void onProgressUpdate(String imageUri, View view, int current, int total) {
                        // Progress is forwarded unchanged, and only when the caller supplied a
                        // listener.
                        if (progressListener != null) {
                            progressListener.onProgressUpdate(imageUri, view, current, total);
                        }
                    }
                }
        );
    }
}
