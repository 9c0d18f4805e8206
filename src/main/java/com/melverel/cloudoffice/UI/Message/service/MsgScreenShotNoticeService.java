package com.melverel.cloudoffice.UI.Message.service;

import com.melverel.cloudoffice.push.event.NetworkChangeEvent;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.melverel.cloudoffice.UI.Message.entity.ScreenShotNoticeMsg;
import com.melverel.cloudoffice.UI.Message.model.ScreenShotNoticeResult;
import com.melverel.cloudoffice.UI.Message.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ScreenShotNoticeView;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.push.event.NetworkChangeEvent;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 用于重新上传失败的截屏消息的Service
 */
public class MsgScreenShotNoticeService extends Service implements ScreenShotNoticeView {

    /**
     * 失败消息的接口
     */
    private MessagePresenter noticeFetcher;

    /**
     * Guards against overlapping loads. Set before each load and cleared in onUploadLoaded. All
     * setters run on the main thread, so get-then-set does not interleave.
     */
    AtomicBoolean fetching = new AtomicBoolean(false);

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        noticeFetcher = new MessagePresenter();
        noticeFetcher.attachView(this);
        // Creation always triggers one load, whatever the starting intent.
        fetching.set(true);
        Logger.debug("getScreenShotNoticeFailMsgs begin onCreate");
        noticeFetcher.loadScreenShotNoticeFailMessages();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only starts that carry a message trigger a retry; a plain start() relies on the load in
        // onCreate.
        if (intent != null && intent.hasExtra("msg")) {
            // Skipped while offline or while a load is in flight.
            if (NetworkUtil.isNetworkConnected(this) && !fetching.get()) {
                Logger.debug("getScreenShotNoticeFailMsgs begin onStartCommand");
                fetching.set(true);
                noticeFetcher.loadScreenShotNoticeFailMessages();
            }
        }
        return Service.START_NOT_STICKY;
    }

    public static void start(Context context) {
        startWithMessage(context, null);
    }
    /**
     * Starts the service for a screenshot message that failed to send, so the failed notices are
     * fetched and sent again.
     */
    public static void start(Context context, com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message) {
        Intent service = new Intent(context, MsgScreenShotNoticeService.class);
        if (message != null) {
            service.putExtra("msg", message);
        }
        DisplayUtil.startServiceSafely(context, service);
    }

    public static void notifyScreenShot(Context context, com.melverel.cloudoffice.UI.Message.entity.ChatMessage3 message) {
        start(context, message);
    }

    public static void startWithMessage(Context context, ScreenShotNoticeMsg msg) {
        Intent service = new Intent(context, MsgScreenShotNoticeService.class);
        if (msg != null) {
            service.putExtra("msg", msg);
        }
        DisplayUtil.startServiceSafely(context, service);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        noticeFetcher.detachView(this);
        fetching.set(false);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Retries when the network event reports a connection and no load is running.
     */
    public void onEventMainThread(NetworkChangeEvent event) {
        if (event.isConnected() && !fetching.get()) {
            Logger.debug("getScreenShotNoticeFailMsgs begin NetworkChangeEvent");
            fetching.set(true);
            noticeFetcher.loadScreenShotNoticeFailMessages();
        }
    }

    @Override
    public void onScreenShotNoticeLoaded(ScreenShotNoticeResult result) {
        // Clears the guard so the next trigger can load again.
        fetching.set(false);
    }
}
