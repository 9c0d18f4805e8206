/*
 * Builds a scanner screen in code: a full-screen camera preview, a centred square overlay and a
 * bottom text line. Once the preview surface exists the camera is opened and frames are requested
 * one at a time, each going with the preview width and height to the handler from
 * DecodeThreadStarter. Replies arrive on the main-thread handler: a failure asks for the next
 * frame, a success stops scanning and passes the text to the handler ResultHandlerManager chooses.
 * The camera field and the scanning flag gate every frame request, and releaseCamera clears both.
 */
package com.zbar.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.zbar.lib.decode.InactivityTimer;
import com.zbar.lib.result.ResultHandler;
import com.zbar.lib.result.ResultHandlerManager;

import java.io.IOException;

/**
 * 扫一扫：相机预览的帧交给解码线程（ZBar）按取景框裁剪识别，识别出的内容交给对应的结果处理器。
 * 取景框为预览中央的正方形。
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {

    TextView captureNointentWord;
    ViewGroup mContainer;
    RelativeLayout mCropLayout;
    ImageView chooseScanCode;
    ImageView openFlashLight;
    TextView mOpenFlashLightText;
    ImageView mQrLineView;
    TextView lb_capture_toast_img;
    TextView tvAlbum;
    ImageView ivAlbum;

    private Camera camera;
    private com.zbar.lib.decode.DecodeThreadStarter decodeStarter;
    private InactivityTimer inactivityTimer;
    /**
     * True from restartScan until a decode succeeds or the camera is released; requestFrame does
     * nothing while it is false.
     */
    private boolean scanning;
    /**
     * Preview size in the camera's own orientation, read in surfaceCreated; both stay 0 before
     * that, so the crop getters return 0.
     */
    private int previewWidth;
    private int previewHeight;

    /** Receives the decode results: R.id.decode_succeeded with the text, R.id.decode_failed. */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread, so a failed decode loops back into requestFrame until some
            // frame decodes or scanning stops.
            if (msg.what == R.id.decode_succeeded) {
                onDecoded((String) msg.obj);
            } else if (msg.what == R.id.decode_failed) {
                requestFrame();
            }
        }
    };

    public static void launch(Context context) {
        Intent intent = new Intent(context, CaptureActivity.class);
        // Starting an activity from a non-Activity context such as an application context needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context) {
        launch(context);
    }

    public static void startScan(Context context) {
        launch(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mContainer = root;
        SurfaceView preview = new SurfaceView(this);
        root.addView(preview, new FrameLayout.LayoutParams(-1, -1));
        mCropLayout = new RelativeLayout(this);
        // For a 1080 x 1920 display: the minimum is 1080, times 2 is 2160, divided by 3 gives a
        // 720 px square.
        int size = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels) * 2 / 3;
        root.addView(mCropLayout, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        captureNointentWord = new TextView(this);
        root.addView(captureNointentWord, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        preview.getHolder().addCallback(this);
        inactivityTimer = new InactivityTimer(this);
        decodeStarter = new com.zbar.lib.decode.DecodeThreadStarter(this);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    public Handler getHandler() {
        return handler;
    }

    /** Left edge of the crop frame, in the (rotated) preview frame's pixels. */
    public int getCropLeft() {
        return (previewHeight - getCropWidth()) / 2;
    }

    /**
     * Width and height are swapped against getCropLeft because frames keep the sensor orientation
     * while the display is turned 90 degrees. For a 1920 x 1080 preview: side 720, left (1080 -
     * 720) / 2 = 180, top (1920 - 720) / 2 = 600.
     */
    public int getCropTop() {
        return (previewWidth - getCropHeight()) / 2;
    }

    /** Side of the square crop frame: two thirds of the shorter side of the frame. */
    public int getCropWidth() {
        return Math.min(previewWidth, previewHeight) * 2 / 3;
    }

    public int getCropHeight() {
        return getCropWidth();
    }

    /** Scans again after a result was handled or refused. */
    public void restartScan() {
        // The flag is set first because requestFrame returns early while it is false.
        scanning = true;
        requestFrame();
    }

    private void onDecoded(String content) {
        // Cleared before the result is handled, so no new frame is requested until restartScan
        // runs again.
        scanning = false;
        inactivityTimer.onActivity();
        ResultHandler resultHandler = ResultHandlerManager.create(this, content);
        if (resultHandler != null) {
            resultHandler.handle();
        } else {
            restartScan();
        }
    }

    private void requestFrame() {
        if (camera == null || !scanning) {
            return;
        }
        // A one-shot callback delivers only the next preview frame, so each request yields at most
        // one decode; the next request comes from decode_failed or restartScan.
        camera.setOneShotPreviewCallback((data, cam) -> {
            // The decode handler is read when the frame arrives; if it is still null the frame is
            // dropped.
            Handler decodeHandler = decodeStarter.getHandler();
            if (decodeHandler != null) {
                decodeHandler.obtainMessage(R.id.decode, previewWidth, previewHeight, data).sendToTarget();
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() opens the first back-facing camera and returns null when the device
            // has none.
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            restartScan();
        } catch (IOException | RuntimeException e) {
            // No camera (or it is in use): the preview stays empty and nothing is scanned.
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void releaseCamera() {
        scanning = false;
        if (camera != null) {
            // Callbacks are cleared before stopping and releasing, and the field is then nulled so
            // a second call does nothing and requestFrame stops.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        decodeStarter.quit();
        inactivityTimer.shutdown();
        super.onDestroy();
    }
}
