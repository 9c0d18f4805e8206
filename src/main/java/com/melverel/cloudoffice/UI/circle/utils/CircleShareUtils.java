package com.melverel.cloudoffice.UI.circle.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.FullWidthProgressDialog;
import com.melverel.cloudoffice.UI.circle.model.Post;
import com.melverel.cloudoffice.Util.ActivityHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.SystemUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.log.LogUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.regex.Pattern;

public class CircleShareUtils {
    private static Pattern imageTagPattern = Pattern.compile("\\{:/image idx=(\\d)+\\}");
    public static Pattern linkTagPattern = Pattern.compile("\\{:/link idx=(\\d)+\\}");

    /**
     * Built once at class load, so it needs the application instance ready and reflects the screen
     * width at that moment.
     */
    public static String dividerLine = buildDividerLine();

    private static String buildDividerLine() {
        final TextPaint paint = new TextPaint();
        final float fontSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 26, YYWCloudOfficeApplication.getInstance().getResources().getDisplayMetrics());// 字体大小
        paint.setTextSize(fontSize);
        float dashLength = paint.measureText("-");
        StringBuilder builder = new StringBuilder();
        float maxWidth = (float) SystemUtils.getScreenWidth(YYWCloudOfficeApplication.getInstance());
        // Rounds up so the dashes span the full width; for example, width 1080 and dash width 25
        // give 43.2, which becomes 44 dashes.
        int dashCount = (int) (maxWidth / dashLength);
        if (maxWidth % dashLength != 0) {
            dashCount += 1;
        }
        for (int i = 0; i < dashCount; i++) {
            builder.append("-");
        }
        return builder.append("\n").toString();
    }


    /**
     * 加载图片时弹出进度框
     */
    public static void saveImageWithDialog(final Activity activity, final String title, final String contentUrl, final String wap_url, final String url, final int addFfrom) {
        // Does nothing unless contentUrl, title and wap_url are all non-empty.
        if (!TextUtils.isEmpty(contentUrl) && !TextUtils.isEmpty(title)) {
            if (TextUtils.isEmpty(wap_url)) {
                return;
            }
            // Cancelable, so the user can dismiss the dialog while the image loads; the share
            // still happens if the load later completes.
            final ProgressDialog dialog = new FullWidthProgressDialog(activity);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            if (!TextUtils.isEmpty(url)) {

                GlideApp.with(activity).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        dialog.dismiss();
                        new ActivityHelper(activity).shareWebpageBitmap(wap_url, resource, title, contentUrl, addFfrom);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        dialog.show();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        dialog.dismiss();
                        // A failed load still shares, using the default drawable instead of the
                        // image.
                        new ActivityHelper(activity).shareWebpageResThumbDesc(wap_url, R.drawable.a4w, title, contentUrl, addFfrom);
                    }
                });

            } else {
                // With no image address, the default drawable is decoded synchronously and shared
                // at once, with no dialog.
                Bitmap bitmap = null;
                bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.a4w);
                new ActivityHelper(activity).shareWebpageBitmap(wap_url, bitmap, title, contentUrl, addFfrom);
            }
        }
    }

    /**
     * 校验参数后加载图片，图片地址为空时使用默认图
     */
    public static void saveActivityImage(Activity activity, String title, String wap_url, String url, final int addFfrom) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (TextUtils.isEmpty(wap_url)) {
            return;
        }
        // Normalizes null to empty; either way saveImageToDisk takes its default-image branch.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        saveImageToDisk(activity, url, wap_url, title, addFfrom);
    }

    /**
     * 加载图片，加载失败或图片地址为空时使用默认图
     */
    public static void saveImageToDisk(final Context context, String imageUrl, final String wap_url, final String title, final int addFfrom) {
        // The dialog is only shown from onLoadStarted, so the default-image branch never displays
        // it.
        final ProgressDialog dialog = new FullWidthProgressDialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        if (!TextUtils.isEmpty(imageUrl)) {

            GlideApp.with(context).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    dialog.dismiss();
                    new ActivityHelper(context).shareWebpageBitmapThumb(wap_url, resource, title, addFfrom);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    dialog.dismiss();
                }

                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    dialog.show();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    dialog.dismiss();
                    new ActivityHelper(context).shareWebpageResThumb(wap_url, R.drawable.a4w, title, addFfrom);
                }
            });

        } else {
            // No image address means sharing immediately with the default drawable.
            new ActivityHelper(context).shareWebpageResThumb(wap_url, R.drawable.a4w, title, addFfrom);
        }
    }


    /**
     * 分享给第三方
     *
     * @param pageTitle 标题
     * @param title     选择器标题
     * @param wap_url   链接
     */
    public static void shareToCommonApp(Activity activity, String pageTitle, String title, String wap_url) {
        // Without a page title nothing is shared; only a debug line is logged.
        if (TextUtils.isEmpty(pageTitle)) {
            Logger.debug("CircleUtils", "share2CommonApp HomePostDetailsModel's title is null! check api!");
            return;
        }
        // The share text is formatted from the resource with the page title first and the link
        // second.
        String shareText = activity.getString(R.string.acx, pageTitle, wap_url);

        startShareChooser(activity, title, shareText);
    }

    /**
     * @param title       标题
     * @param shareString 分享文字内容
     */
    public static void startShareChooser(Context context, String title, String shareString) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.cu3));
        intent.putExtra(Intent.EXTRA_TEXT, shareString);
        // Wrapped in a chooser so the user picks the target app each time.
        context.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * 复制到剪切板
     */
    public static void copyToClipboard(Context activity, String copy_content) {
        SystemUtils.copyToClipboard(copy_content, activity);
        ToastUtils.showWithType(activity, activity.getString(R.string.ap9), 1);
    }

    public static void logDebug(String content) {
        LogUtil.debug("LB", content);
    }

    /**
     * The text shared to other apps for a post: its subject followed by its link.
     */
    public static String getShareText(Post post) {
        return YYWCloudOfficeApplication.getInstance().getString(R.string.acx, post.getSubject(), post.getShareUrl());
    }

    public static String buildThreadUrl(Post post) {
        String topicUrl = "";
        StringBuilder topicUrlBuilder = new StringBuilder();
        if (SettingManager.getInstance().getConfigureSettings().isTestServer()) {
            topicUrlBuilder.append("http://staging.site.example/");
        } else {
            topicUrlBuilder.append("http://site.example/");
        }

        // The path is gid + "/T" + tid + ".html"; for example, gid 12 and tid 345 give
        // "12/T345.html".
        topicUrlBuilder.append(post.gid).append("/T").append(post.tid).append(".html");
        topicUrl = topicUrlBuilder.toString();

        return topicUrl;
    }

}
