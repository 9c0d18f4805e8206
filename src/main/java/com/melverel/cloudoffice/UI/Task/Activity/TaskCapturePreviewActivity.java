package com.melverel.cloudoffice.UI.Task.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.opengl.EGL14;
import android.opengl.GLES10;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.event.EnabledEvent;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.Util.BitmapUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.IndicatorPreviewView;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 任务中截屏预览
 */

public class TaskCapturePreviewActivity extends BaseActivity {

    /**
     * Shows a captured image full screen with a thumbnail indicator, and offers save, share and
     * close actions.
     */
    @BindView(R.id.subSampleImageView)
    SubsamplingScaleImageView subSampleImageView;
    @BindView(R.id.indicator_frame)
    FrameLayout indicator_frame;
    @BindView(R.id.indicator)
    IndicatorPreviewView indicator;
    @BindView(R.id.save)
    View save;
    @BindView(R.id.save_text)
    TextView save_text;

    private String path;
    private String gid;
    public long fileSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(79281);
        super.onCreate(savedInstanceState);
        // Both the window and the decor view are made transparent, so the activity behind shows
        // through the area outside the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getDecorView().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        EventBusUtil.register(this);
        gid = getIntent().getStringExtra("arg_gid");
        path = getIntent().getStringExtra("arg_path");
        fileSize = getIntent().getLongExtra("arg_size", 0);

        int screenWidth = DisplayUtil.getScreenWidth(this);
        int screenHeight = DisplayUtil.getScreenHeight(this);
        final int width = getIntent().getIntExtra("arg_width", 0);
        final int height = getIntent().getIntExtra("arg_height", 0);
        // An empty path or a size of zero or less ends the activity with a message before any
        // decoding happens.
        if (TextUtils.isEmpty(path) || fileSize <= 0) {
            ToastUtils.showResString(this, R.string.a6z);
            finish();
            MethodBeat.o(79281);
            return;
        }
        Bitmap bitmap = BitmapUtils.decodeFileSampled(new File(path));
        if (bitmap == null) {
            ToastUtils.showResString(this, R.string.a70);
            finish();
            MethodBeat.o(79281);
            return;
        }
        // Images taller than the GL texture limit are scaled down to that height with the aspect
        // kept. For example, with a 4096 limit, 1080x8000 becomes 552x4096 (1080*4096/8000,
        // integer division).
        if (bitmap.getHeight() > getMaxTextureSize()) {
            bitmap = scaleBitmap(bitmap, bitmap.getWidth() * getMaxTextureSize() / bitmap.getHeight(), getMaxTextureSize());
        }
        // The initial scale fits the intent's width into the screen minus 50dp on each side. For
        // example, with a 1080px screen and 50dp = 150px, the scale is 780/width. A width of 0
        // from the intent would make this infinite.
        subSampleImageView.setImage(ImageSource.bitmap(bitmap), new ImageViewState((float) (screenWidth - DisplayUtil.dip2px(this, 50.0f) * 2) / (float) width, new PointF(0, 0), 0));
        subSampleImageView.setOnStateChangedListener(new SubsamplingScaleImageView.OnStateChangedListener() {

            @Override
            public void onScaleChanged(float newScale, int origin) {
                onCenterChanged(subSampleImageView.getCenter(), origin);
            }

            @Override
            public void onCenterChanged(PointF newCenter, int origin) {
                MethodBeat.i(80693);
                // The visible part of the image in source coordinates: its top-left and bottom-right corners.
                PointF sCenter = subSampleImageView.viewToSourceCoord(0, 0);
                PointF vTranslate = subSampleImageView.viewToSourceCoord(subSampleImageView.getWidth(), subSampleImageView.getHeight());
                if (sCenter == null || vTranslate == null) {
                    MethodBeat.o(80693);
                    return;
                }
                indicator.setPreviewRectFromPoints(subSampleImageView.getSWidth(), subSampleImageView.getSHeight(), sCenter, vTranslate);
                // The indicator frame is hidden once the image has scrolled past its full height.
                if (Math.round(vTranslate.y - sCenter.y) >= subSampleImageView.getSHeight()) {
                    indicator_frame.setVisibility(View.GONE);
                } else {
                    indicator_frame.setVisibility(View.VISIBLE);
                }
                MethodBeat.o(80693);
            }
        });
        loadPreview(path);
        updateSaveText(fileSize);
        MethodBeat.o(79281);
    }

    /**
     * Scales to an exact new width and height; the two axes may get different factors, so the
     * caller has to keep the aspect ratio.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        MethodBeat.i(79282);
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);// 使用后乘
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        MethodBeat.o(79282);
        return newBM;
    }

    /**
     * Uses an EGL query on API 21 and later and a GLES10 call before that. If the query reports 0,
     * 4096 is used instead.
     */
    public static int getMaxTextureSize() {
        MethodBeat.i(79283);
        int result;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            result = queryEglMaxTextureSize();
        } else {
            result = queryGles10MaxTextureSize();
        }

        if (result == 0) {
            result = 4096;
        }

        MethodBeat.o(79283);
        return result;
    }

    /**
     * Without a current GL context this reads nothing useful, which is why the 4096 fallback
     * exists.
     */
    private static int queryGles10MaxTextureSize() {
        MethodBeat.i(79284);
        int[] textures = new int[1];
        GLES10.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, textures, 0);
        MethodBeat.o(79284);
        return textures[0];
    }

    /**
     * Sets up a temporary 64x64 pbuffer with a GLES 1 context, reads the limit, then tears
     * everything down in reverse order.
     */
    private static int queryEglMaxTextureSize() {
        MethodBeat.i(79285);
        // Get a handle to the EGL10 instance
        EGL10 egl = (EGL10) EGLContext.getEGL();

        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        egl.eglInitialize(display, version);

        int[] totalConfigurations = new int[1];
        // Attribute list of key and value pairs ending in EGL_NONE, so it needs 7 slots: three
        // pairs plus the terminator.
        int[] configurationAttributes = new int[7];
        configurationAttributes[0] = EGL14.EGL_COLOR_BUFFER_TYPE;
        configurationAttributes[1] = EGL14.EGL_RGB_BUFFER;
        configurationAttributes[2] = EGL14.EGL_LEVEL;
        configurationAttributes[3] = 0;
        configurationAttributes[4] = EGL14.EGL_SURFACE_TYPE;
        configurationAttributes[5] = EGL14.EGL_PBUFFER_BIT;
        configurationAttributes[6] = EGL14.EGL_NONE;

        EGLConfig[] configurations = new EGLConfig[1];
        egl.eglChooseConfig(display, configurationAttributes, configurations, 1, totalConfigurations);
        int numConf = totalConfigurations[0];

        // A small pbuffer surface and context are made current so GL limits can be queried
        int[] surfaceAttributes = new int[5];
        surfaceAttributes[0] = EGL14.EGL_WIDTH;
        surfaceAttributes[1] = 64;
        surfaceAttributes[2] = EGL14.EGL_HEIGHT;
        surfaceAttributes[3] = 64;
        surfaceAttributes[4] = EGL14.EGL_NONE;
        EGLConfig config = configurations[0];
        EGLSurface eglSurface = egl.eglCreatePbufferSurface(display, config, surfaceAttributes);
        int[] contextAttribs = new int[3];
        contextAttribs[0] = EGL14.EGL_CONTEXT_CLIENT_VERSION;
        contextAttribs[1] = 1;
        contextAttribs[2] = EGL14.EGL_NONE;
        EGLContext eglContext = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, contextAttribs);
        egl.eglMakeCurrent(display, eglSurface, eglSurface, eglContext);
        int[] textures = new int[1];
        GLES10.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, textures, 0);

        // The context must be released from the thread before the surface and context can be
        // destroyed.
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(display, eglSurface);
        egl.eglDestroyContext(display, eglContext);
        egl.eglTerminate(display);

        int maxSize = textures[0];
        MethodBeat.o(79285);
        return maxSize;
    }

    @OnClick({R.id.save, R.id.share, R.id.close})
    public void onClick(View view) {
        MethodBeat.i(79286);
        switch (view.getId()) {
            case R.id.save:
                // Saving is blocked unless free storage is strictly greater than the file size.
                // The button is disabled until the save result arrives, and failure paths enable
                // it again.
                if (hasEnoughStorage(fileSize)) {
                    save.setEnabled(false);
                    save_text.setTextColor(getResources().getColor(R.color.n1));
                    saveImage(this, path);
                } else {
                    ToastUtils.showResString(this, R.string.cp8);
                }
                break;
            case R.id.share:
                if (hasEnoughStorage(fileSize)) {
                    shareImage(path);
                } else {
                    ToastUtils.showResString(this, R.string.cp9);
                }
                break;
            case R.id.close:
                finish();
                break;
        }
        MethodBeat.o(79286);
    }

    /* 更新保存文本 */
    private void updateSaveText(long fileSize) {
        MethodBeat.i(79287);
        String sizeText = "";
        if (fileSize > 0) {
            sizeText = "(" + FileUtils.formatFileSize(fileSize) + ")";
        }
        if (save_text != null) {
            save_text.setText(getString(R.string.cp2) + sizeText);
        }
        MethodBeat.o(79287);
    }

    /**
     * Downloads the file through Glide on the io scheduler and delivers the result on the main
     * thread.
     */
    private void saveImage(final Activity activity, final String path) {
        MethodBeat.i(79288);
        Observable.create((Observable.OnSubscribe<File>) subscriber -> downloadToSubscriber(path, subscriber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> openSavedFile(activity, file),
                        throwable -> onSaveFailed(activity, throwable));
        MethodBeat.o(79288);
    }

    /**
     * On ExecutionException or InterruptedException, onError is sent, so onSaveFailed enables the
     * save button again.
     */
    private void downloadToSubscriber(String path, Subscriber subscriber) {
        MethodBeat.i(79300);
        try {
            File file = GlideApp.with(this)
                    .downloadOnly()
                    .load(path)
                    .submit()
                    .get();
            subscriber.onNext(file);
            subscriber.onCompleted();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
        MethodBeat.o(79300);
    }

    /**
     * A null or missing file counts as a failure and enables the save button again.
     */
    private void openSavedFile(Activity activity, File file) {
        MethodBeat.i(79299);
        if (file != null && file.exists()) {
            FileUtils.saveImageToGallery(activity, file, null, false);
        } else {
            ToastUtils.showResString(activity, R.string.cpa);
            save.setEnabled(true);
            save_text.setTextColor(getResources().getColor(R.color.ug));
        }
        MethodBeat.o(79299);

    }

    private void onSaveFailed(Activity activity, Throwable throwable) {
        MethodBeat.i(79298);
        ToastUtils.showResString(activity, R.string.cpa);
        save.setEnabled(true);
        save_text.setTextColor(getResources().getColor(R.color.ug));
        MethodBeat.o(79298);
    }

    /**
     * Decodes and shrinks the image off the main thread for the indicator thumbnail; errors are
     * only printed.
     */
    private void loadPreview(String path) {
        MethodBeat.i(79289);
        Observable.just(path)
                .map(s -> decodeBitmap(s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((bitmap) -> showPreview(bitmap),
                        throwable -> throwable.printStackTrace());
        MethodBeat.o(79289);
    }

    /**
     * Decodes a second copy of the file, separate from the full-size one made in onCreate.
     */
    private static Bitmap decodeBitmap(String string) {
        MethodBeat.i(79297);
        Bitmap bitmap = (BitmapUtils.decodeFileSampled(new File(string)));
        bitmap = BitmapUtils.shrinkToLimit(bitmap);
        MethodBeat.o(79297);
        return bitmap;
    }

    private void showPreview(Bitmap bitmap) {
        MethodBeat.i(79296);
        indicator.setImageBitmap(bitmap);
        indicator_frame.setBackgroundResource(R.drawable.ab);
        MethodBeat.o(79296);
    }

    protected void shareImage(final String path) {
        MethodBeat.i(79290);
        MessageUtils.PicShareBuilder builder = new MessageUtils.PicShareBuilder(buildUploadList(path,
                SettingManager.getInstance().getGlobalSettings().isOriginalPicture()), gid);
        builder.share(AppManager.getInstance().getTopActivity(), R.id.share_upload_pic_screen_shot);
        MethodBeat.o(79290);
    }

    private ArrayList<LocalPhoto> buildUploadList(String path, boolean origin) {
        MethodBeat.i(79291);
        ArrayList<LocalPhoto> photos = new ArrayList<>();
        LocalPhoto photo = new LocalPhoto();
        photo.setPath(path);
        photo.original = origin;
        photos.add(photo);
        MethodBeat.o(79291);
        return photos;
    }

    private boolean hasEnoughStorage(long fileSize) {
        MethodBeat.i(79292);
        // Strictly greater than: exactly equal free space counts as not enough.
        boolean result = FileUtils.getAvailableStorageSize() > fileSize;
        MethodBeat.o(79292);
        return result;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gq;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * The extra keys here must match the ones read in onCreate. The size must be positive, or the
     * screen closes at once.
     */
    public static void launch(Context context, String gid, String path, int width, int height, long fileSize) {
        MethodBeat.i(79293);
        Intent intent = new Intent(context, TaskCapturePreviewActivity.class);
        intent.putExtra("arg_gid", gid);
        intent.putExtra("arg_path", path);
        intent.putExtra("arg_width", width);
        intent.putExtra("arg_height", height);
        intent.putExtra("arg_size", fileSize);
        context.startActivity(intent);
        MethodBeat.o(79293);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(79294);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(79294);
    }

    public void onEventMainThread(EnabledEvent event) {
        MethodBeat.i(79295);
        ChatMessage3 message = event.getMessage();
        final long count = message.getCount();
        // A message count of zero from the event closes this preview.
        if (count == 0) {
            finish();
        }
        MethodBeat.o(79295);
    }
}
