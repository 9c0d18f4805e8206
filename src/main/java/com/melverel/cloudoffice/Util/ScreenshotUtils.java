package com.melverel.cloudoffice.Util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Environment;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.plugin.gallery.ImageFileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 截屏工具类
 */
public class ScreenshotUtils
{
    /**
     * Outcome of one capture pass; built by the capture step and read on the main thread. On
     * failure file is null and height is 0.
     */
    static class CaptureResult
    {
        File file;
        int height;
        boolean success;

        // 截屏失败的错误信息, 默认-1是通用错误
        int errorResId = -1;

        /**
         * errorResId is left at -1 here; callers that know the cause set it afterwards.
         */
        public CaptureResult(File file, int height, boolean success)
        {
            this.file = file;
            this.height = height;
            this.success = success;
        }
    }

    /**
     * Receives the result of a capture. On success fileLenth is the saved file's length; on
     * failure filePath is null, width and height are 0, and fileLenth is -1 when the stream
     * errored or -2 when the capture reported failure.
     */
    public interface ScreenshotCallback
    {
        void finish(String filePath, int width, int height, long fileLenth);
    }

    /**
     * 截屏并添加背景水印：群名、帐号、日期，重复铺满水印区域
     */
    public static void captureView(@NonNull final View v, final ScreenshotCallback callback)
    {
        MethodBeat.i(89424);
        // Size is read on the calling thread before the stream starts, so the watermark and the
        // callback use the size the view had at call time.
        final int width = v.getWidth();
        final int height = v.getHeight();

        // No subscribeOn is set, so capture runs synchronously on the subscribing thread; only
        // delivery is moved to the main thread.
        Observable.create(new Observable.OnSubscribe<CaptureResult>()
        {
            @Override
            public void call(Subscriber<? super CaptureResult> subscriber)
            {
                captureDrawingCache(v, width, height, subscriber);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CaptureResult>()
        {
            @Override
            public void call(CaptureResult captureResult)
            {
                deliverCaptureResult(v,callback,width,captureResult);
            }
        }, new Action1<Throwable>()
        {
            @Override
            public void call(Throwable throwable)
            {
                deliverCaptureError(callback, throwable);
            }
        });
        MethodBeat.o(89424);
    }

    private static void deliverCaptureError(ScreenshotCallback callback, Throwable throwable)
    {
        MethodBeat.i(89434);
        BuglyLog.e("capture", throwable.getMessage());
        Logger.error(throwable.getMessage());
        // -1 marks a thrown error, as opposed to -2 for a reported failure.
        callback.finish(null, 0, 0, -1);
        MethodBeat.o(89434);
    }

    private static void deliverCaptureResult(@NonNull View v, ScreenshotCallback callback, int width, CaptureResult captureResult)
    {
        MethodBeat.i(89435);
        // 若界面已销毁，则不继续处理
        if (v.getContext() instanceof Activity && ((Activity)v.getContext()).isFinishing())
        {
            MethodBeat.o(89435);
            return;
        }

        if (captureResult.success)
        {
            callback.finish(captureResult.file.getAbsolutePath(),width, captureResult.height, captureResult.file.length());
        }
        else
        {
            // This path always shows the generic message and ignores errorResId, even when the
            // capture failed for lack of memory.
            ToastUtils.showResString(v.getContext(), R.string.cp_);
            callback.finish(null, 0, 0, -2);
        }
        MethodBeat.o(89435);
    }

    private static void captureDrawingCache(View v, int width, int height, Subscriber<? super CaptureResult> subscriber)
    {
        MethodBeat.i(89436);
        CaptureResult captureResult;
        // Capture needs more than 10485760 bytes (10 MiB) of free storage; otherwise it reports
        // failure without touching the view.
        if (FileUtils.getAvailableStorageSize() > 10485760L)
        {
            v.setDrawingCacheEnabled(true);
            Bitmap cache = v.getDrawingCache();
            // The millisecond timestamp keeps names distinct between successive captures.
            String mBitmapFileName = "115plus_screenshot_" + System.currentTimeMillis() + ".jpg";
            File mBitmapFile = new File(v.getContext().getExternalCacheDir(), mBitmapFileName);
            if (!mBitmapFile.exists())
            {
                try
                {
                    mBitmapFile.createNewFile();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            //在bitmap上绘制水印
            Canvas canvas = new Canvas(cache);
            try
            {
                // The view's tag must be a String or null, or this cast throws; an empty tag makes
                // the watermark fall back to the current group.
                drawWatermark((String)v.getTag(), width, height, canvas);
            }
            catch (OutOfMemoryError e)
            {
                // On out-of-memory the result carries the memory message, but the drawing cache
                // stays enabled and the file created above is left empty.
                reportOutOfMemory(subscriber);
                MethodBeat.o(89436);
                return;
            }


            String savedPath = ImageFileUtils.saveBitmapAsJpeg(cache, mBitmapFile.toString());
            // The cache is recycled before drawing caching is turned off.
            cache.recycle();

            v.setDrawingCacheEnabled(false);

            captureResult = new CaptureResult(mBitmapFile, height, savedPath != null);
        }
        else
        {
            captureResult = new CaptureResult(null, 0, false);
        }

        subscriber.onNext(captureResult);
        subscriber.onCompleted();
        MethodBeat.o(89436);
    }

    /**
     * Emits a failure that carries the out-of-memory message and then completes the stream.
     */
    private static void reportOutOfMemory(Subscriber<? super CaptureResult> subscriber)
    {
        MethodBeat.i(89425);
        CaptureResult captureResult;
        captureResult = new CaptureResult(null, 0, false);
        captureResult.errorResId = R.string.a70;

        subscriber.onNext(captureResult);
        subscriber.onCompleted();
        MethodBeat.o(89425);
    }

    /**
     * 传入需要做截屏的View，保存到外部缓存目录
     * @param view 需要截屏的View
     * @param dst_filename 保存的文件名
     * @return 保存后的文件路径
     */
    public static String saveViewSnapshot(View view, String dst_filename)
    {
        MethodBeat.i(89426);
        // ARGB_4444 uses 2 bytes per pixel, so a 1080x1920 view needs about 4 MB.
        Bitmap bit_nav = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas can_nav = new Canvas(bit_nav);
        // Filling the background first keeps transparent parts of the view from turning black in
        // the JPEG, which has no alpha.
        can_nav.drawColor(YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.ug));
        view.draw(can_nav);
        Bitmap bit_nav1 = Bitmap.createBitmap(bit_nav, 0, 0, view.getWidth(), view.getHeight());
        File dst_file = new File(view.getContext().getExternalCacheDir(), dst_filename);

        String screenshot = ImageFileUtils.saveBitmapAsJpeg(bit_nav1, dst_file.toString());
        MethodBeat.o(89426);
        return screenshot;
    }

    /**
     * The header view goes on top and footerButtons below it, with nothing under them.
     */
    public static void captureWithHeader(View header, View footerButtons, ScreenshotCallback l)
    {
        MethodBeat.i(89427);
        captureLongScreenshot(header, null, footerButtons, true, l);
        MethodBeat.o(89427);
    }

    /**
     *
     * 截取长截屏，并且可添加背景水印：群名、帐号、日期
     * @param footerButtonsView 绘制在最上方的View，其tag作为水印所用的群id
     * @param headerView 绘制在最下方的View（可传null）
     * @param middleView 中间部分的View，CustomWebView按完整滚动高度截取
     * @param drawWatermark 是否绘制水印
     * @param l 截屏完成的回调
     */
    public static void captureLongScreenshot(@NonNull final View footerButtonsView, final View headerView, final View middleView, final boolean drawWatermark, final ScreenshotCallback l)
    {
        MethodBeat.i(89428);
        final int width = middleView.getWidth();
        // The top view's height becomes the vertical offset at which the middle view is drawn.
        final int translationY = footerButtonsView.getHeight();
        final int starHeight = headerView != null ?  headerView.getHeight() : 0;

        Observable.create(new Observable.OnSubscribe<CaptureResult>() {
            @Override
            public void call(Subscriber<? super CaptureResult> subscriber)
            {
                buildLongScreenshot(middleView, translationY, starHeight, width, footerButtonsView, headerView, drawWatermark, subscriber);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CaptureResult>()
                {
                    @Override
                    public void call(CaptureResult captureResult)
                    {
                        deliverLongCaptureResult(footerButtonsView, l, width, captureResult);
                    }
                }, new Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        deliverLongCaptureError(l, throwable);
                    }
                });
        MethodBeat.o(89428);
    }

    private static void deliverLongCaptureError(ScreenshotCallback l, Throwable throwable)
    {
        MethodBeat.i(89431);
        // -1 marks a thrown error; unlike the short capture, nothing is sent to BuglyLog here.
        Logger.error(throwable.getMessage());
        l.finish(null, 0, 0, -1);
        MethodBeat.o(89431);
    }

    private static void deliverLongCaptureResult(@NonNull View v, ScreenshotCallback l, int width, CaptureResult captureResult)
    {
        MethodBeat.i(89432);
        if (v.getContext() instanceof Activity && ((Activity)v.getContext()).isFinishing())
        {
            MethodBeat.o(89432);
            return;
        }
        if (captureResult.success)
        {
            l.finish(captureResult.file.getAbsolutePath(), width, captureResult.height, captureResult.file.length());
        }
        else
        {
            // The memory message is shown only when the builder set errorResId.
            if (captureResult.errorResId != -1)
            {
                ToastUtils.showResString(v.getContext(), captureResult.errorResId);
            }
            else
            {
                ToastUtils.showResString(v.getContext(), R.string.cp_);
            }

            l.finish(null, 0, 0, -2);
        }
        MethodBeat.o(89432);
    }

    private static void buildLongScreenshot(View middleView, int translationY, int starHeight, int width, View footerButtonsView, View headerView, boolean drawWatermark, Subscriber<? super CaptureResult> subscriber)
    {
        MethodBeat.i(89433);
        CaptureResult captureResult;
        if (FileUtils.getAvailableStorageSize() > 10485760L)
        {
            try
            {
                // Total height = top view + middle view + bottom view; for a CustomWebView the
                // middle part uses its full scroll range instead of its visible height.
                int visibleHeight = middleView.getHeight();
                int height = starHeight + translationY + visibleHeight;
                if (middleView instanceof CustomWebView)
                {
                    visibleHeight = Math.round(((CustomWebView) middleView).getContentHeight() * ((CustomWebView) middleView).getScale());
                    height = starHeight + translationY + visibleHeight;
                }

                Bitmap webViewBitmap;
                try
                {
                    // RGB_565 (2 bytes per pixel) keeps the tall web content buffer small.
                    webViewBitmap = Bitmap.createBitmap(width, visibleHeight, Bitmap.Config.RGB_565);
                }
                catch (OutOfMemoryError e)
                {
                    Runtime.getRuntime().gc();
                    captureResult = new CaptureResult(null, 0, false);
                    captureResult.errorResId = R.string.a70;
                    subscriber.onNext(captureResult);
                    subscriber.onCompleted();
                    MethodBeat.o(89433);
                    return;
                }

                if (middleView instanceof WebView)
                {
                    ((WebView) middleView).draw(new Canvas(webViewBitmap));
                }
                else
                {
                    middleView.setDrawingCacheEnabled(true);
                    // Other views replace that buffer with their on-screen drawing cache, and the
                    // buffer allocated above is dropped.
                    webViewBitmap = middleView.getDrawingCache();
                }

                footerButtonsView.setDrawingCacheEnabled(true);
                Bitmap footerButtonsViewBitmap = footerButtonsView.getDrawingCache();
                Bitmap topViewBitmap = null;
                if (headerView != null)
                {
                    headerView.setDrawingCacheEnabled(true);
                    topViewBitmap = headerView.getDrawingCache();
                }

                //这里对内存进行检测
                Bitmap newBitmap;
                try
                {
                    // ARGB_4444 is 2 bytes per pixel, matching the width*height*2 estimate logged
                    // below. For example, 1080x5000 is about 10546 KB.
                    newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                }
                catch (OutOfMemoryError e)
                {
                    Logger.error("need more memory:" + width * height * 2 / 1024L + e.getMessage());
                    reportOutOfMemory(subscriber);
                    MethodBeat.o(89433);
                    return;
                }

                Canvas canvas = new Canvas(newBitmap);
                Paint p = new Paint();

                //自上而下依次绘制各部分的Bitmap
                canvas.drawBitmap(footerButtonsViewBitmap, 0, 0, p);
                canvas.drawBitmap(webViewBitmap, 0, translationY, p);
                if (topViewBitmap != null)
                {
                    canvas.drawBitmap(topViewBitmap, 0, translationY + visibleHeight, p);
                }

                //在bitmap上绘制水印
                if (drawWatermark)
                {
                    // The top view's tag is cast to String and used as the group id for the
                    // watermark.
                    String gid = (String)footerButtonsView.getTag();
                    try
                    {
                        drawWatermark(gid, width, height, canvas);
                    }
                    catch (OutOfMemoryError e)
                    {
                        Logger.error("need more memory:" + width * height * 2 / 1024L + e.getMessage());
                        reportOutOfMemory(subscriber);
                        MethodBeat.o(89433);
                        return;
                    }
                }


                String mBitmapFileName = "115plus_screenshot_" + System.currentTimeMillis() + ".jpg";
                // Unlike captureView, the long screenshot is saved in the external storage root,
                // not in the app cache dir.
                File mBitmapFile = new File(Environment.getExternalStorageDirectory(), mBitmapFileName);
                String path = ImageFileUtils.saveBitmapAsJpeg(newBitmap, mBitmapFile.toString());
                File file = new File(path);
                // An empty file is treated as a memory failure and no file is returned.
                if (file.length() <= 0)
                {
                    reportOutOfMemory(subscriber);
                    MethodBeat.o(89433);
                    return;
                }

                footerButtonsView.setDrawingCacheEnabled(false);
                if (headerView != null)
                {
                    headerView.setDrawingCacheEnabled(false);
                }
                middleView.setDrawingCacheEnabled(false);
                footerButtonsViewBitmap.recycle();
                webViewBitmap.recycle();
                if (topViewBitmap != null)
                {
                    topViewBitmap.recycle();
                }
                newBitmap.recycle();

                captureResult = new CaptureResult(file, height, true);
            }
            catch (Exception e)
            {
                Logger.error("low memory");
                captureResult = new CaptureResult(null, 0, false);
                captureResult.errorResId = R.string.a70;
            }
        }
        else
        {
            captureResult = new CaptureResult(null, 0, false);
        }
        subscriber.onNext(captureResult);
        subscriber.onCompleted();
        MethodBeat.o(89433);
    }

    /**
     * Requires a current user. findGroup must return a group for gid, or getName throws. The text
     * is drawn once, rotated, and then tiled down the canvas.
     */
    private static void drawWatermark(String gid, int width, int height, Canvas canvas)
    {
        MethodBeat.i(89429);
        // 水平居中，从上到下重复绘制水印
        AccountManager2 accountManager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (accountManager != null)
        {
            TextPaint paint = new TextPaint();
            float textSize = DisplayUtil.dpToPx(YYWCloudOfficeApplication.getInstance(), 22);
            paint.setTextSize(textSize);
            paint.setColor(Color.parseColor("#999999"));
            // Alpha 8 out of 255 keeps the watermark faint.
            paint.setAlpha(8);
            if (TextUtils.isEmpty(gid))
            {
                gid = accountManager.resolveCurrentGid();
            }

            String groupName = accountManager.findGroup(gid).getName();
            CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(gid, accountManager.getAccountName());
            String accountName = ("@") + (contact != null ? contact.getUserName() : accountManager.getSecondaryDomain()) + accountManager.getAccountName();
            String date = DateUtils.formatDateTime(new Date());

            int textWidth = 0;
            textWidth = (int) Math.ceil(Math.max(paint.measureText(groupName), Math.max(paint.measureText(accountName), paint.measureText(date))));

            // 水印x轴起始位置
            int startX = (width - textWidth) / 2;

            // 绘制成3行：第一行 群名、第二行 帐号、第三行 日期
            int blankWidth = 160;
            // 水印线行高
            int lineHeight = (int) textSize * 2  + blankWidth * 2;
            // Integer division, so a height smaller than lineHeight draws no copy at all.
            int drawCount = height / lineHeight;
            // The height of 4 lines leaves room below the three baselines at 1x, 2x and 3x
            // textSize.
            Bitmap textWatermark = Bitmap.createBitmap(textWidth, (int)textSize * 4, Bitmap.Config.ARGB_8888);
            Canvas watermarkCanvas = new Canvas(textWatermark);
            watermarkCanvas.drawText(groupName, 0, textSize, paint);
            watermarkCanvas.drawText(accountName, 0, textSize * 2, paint);
            watermarkCanvas.drawText(date, 0, textSize * 3, paint);
            // The rotation is negative, so the text runs up to the right.
            Bitmap rotatedBitmap = rotateBitmap(textWatermark, -45);
            for(int i = 0;i < drawCount;i++)
            {
                canvas.drawBitmap(rotatedBitmap, startX, lineHeight * i, null);
            }
        }
        MethodBeat.o(89429);
    }

    /**
     * Returns null for null input. The original is recycled only when a new bitmap was produced,
     * so the result is never a recycled bitmap.
     */
    private static Bitmap rotateBitmap(Bitmap original, float degrees)
    {
        MethodBeat.i(89430);
        if (original == null)
        {
            MethodBeat.o(89430);
            return null;
        }
        int width = original.getWidth();
        int height = original.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        Bitmap rotateBitmap = Bitmap.createBitmap(original, 0, 0, width, height, matrix, false);
        if (rotateBitmap.equals(original))
        {
            MethodBeat.o(89430);
            return rotateBitmap;
        }
        original.recycle();
        MethodBeat.o(89430);
        return rotateBitmap;
    }
}
