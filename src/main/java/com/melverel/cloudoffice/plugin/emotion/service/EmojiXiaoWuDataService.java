package com.melverel.cloudoffice.plugin.emotion.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.activeandroid.Cache;
import com.activeandroid.util.Log;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiItemDetail;
import com.melverel.cloudoffice.plugin.emotion.callback.EmojiItemPageCallback;
import com.melverel.cloudoffice.plugin.emotion.callback.TimeCallback;
import com.melverel.cloudoffice.plugin.emotion.presenter.EmotionPresenter;
import com.melverel.cloudoffice.plugin.emotion.result.EmojiItemPageResponse;
import com.melverel.cloudoffice.plugin.emotion.result.TimeResponse;
import com.melverel.cloudoffice.plugin.emotion.utils.EmojiNameRegistry;
import com.melverel.cloudoffice.plugin.emotion.utils.EmotionCacheUtils;
import com.melverel.cloudoffice.plugin.emotion.utils.EmotionDataHelper;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 表情小v服务,主要用于表情数据的落地处理
 */

public class EmojiXiaoWuDataService extends Service implements EmojiItemPageCallback, TimeCallback {

    /**
     * Emoji type used in the version key and passed to deleteFace.
     */
    private String emojiType = "9"; //表情类型
    private EmotionPresenter emojiController;
    /**
     * Server timestamp from onTimeLoaded; 0 means it has not been received yet, and
     * isVersionChanged treats that as changed.
     */
    private long version = 0;

    @Override
    public void onCreate() {
        MethodBeat.i(91467);
        super.onCreate();
        emojiController = new EmotionPresenter();
        emojiController.attachView(this);
        MethodBeat.o(91467);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MethodBeat.i(91468);

        // Each start command triggers a reload of the emoji sets. The service stops itself from
        // the callbacks rather than here.
        emojiController.loadEmojiVersion();

        int result = super.onStartCommand(intent, flags, startId);
        MethodBeat.o(91468);
        return result;
    }

    /**
     * The new timestamp is stored under the default key before the list check. isVersionChanged
     * compares against the key from getVersionKey, which may be a different entry.
     */
    @Override
    public void onTimeLoaded(TimeResponse response) {
        MethodBeat.i(91469);
        version = response.getTime();

        //更新缓存版本号
        EmotionCacheUtils.writeDefaultTimestamp(Cache.getContext(), response.getTime());

        // The registry list is read on an IO thread, and the result is handled on the main thread.
        Observable.just("")
                .map(s -> loadEmojiList(s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    handleList(list);
                });
        MethodBeat.o(91469);
    }

    private static List loadEmojiList(String s) {
        MethodBeat.i(91481);
        List<EmojiItemDetail> list = EmojiNameRegistry.getInstance().getEmojiList();
        MethodBeat.o(91481);
        return list;
    }

    private void handleList(List list) {
        MethodBeat.i(91480);
        // An empty or missing list, or a changed version, leads to deleteFace and a fresh data
        // round. Otherwise nothing needs doing and the service stops.
        if (list == null || list.size() == 0 || isVersionChanged()) {//列表为空或版本号发生变化则重新请求数据
            emojiController.reloadFacePage(emojiType);
        } else {
            stopSelf();
        }
        MethodBeat.o(91480);
    }

    /**
     * Returns true when either timestamp is 0 or the two differ, so a first run always counts as
     * changed.
     */
    public boolean isVersionChanged() {
        MethodBeat.i(91470);
        long version_old = EmotionCacheUtils.readTimestamp(Cache.getContext(), getVersionKey());
        if (version_old == 0 || version == 0) {
            MethodBeat.o(91470);
            return true;
        }
        if (version_old != version) {
            MethodBeat.o(91470);
            return true;
        }
        MethodBeat.o(91470);
        return false;

    }

    /**
     * The key is type plus group id, prefixed with "rc" in the RC environment, e.g. "9" and group
     * "abc" give "9abc" or "rc9abc". Any exception yields an empty key.
     */
    public String getVersionKey() {
        MethodBeat.i(91471);
        try {
            String versionKey = emojiType + YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroupId();
            if (SettingManager.getInstance().getConfigureSettings().isRcEnvironment()) {
                versionKey = "rc" + versionKey;
            }
            MethodBeat.o(91471);
            return versionKey;
        } catch (Exception e) {
        }
        MethodBeat.o(91471);
        return "";
    }

    @Override
    public void onTimeLoadError(int state, String message) {
        MethodBeat.i(91472);
        stopSelf();
        MethodBeat.o(91472);
    }

    @Override
    public void onItemsPageLoaded(EmojiItemPageResponse response, String type) {
        MethodBeat.i(91473);
        Log.e("xiaowuData", "getListFinish");
        // The save runs on an IO thread, and the service stops on the main thread once the save
        // returns.
        Observable.just(response)
                .map(result -> saveEmoji(response, result))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isSuccess -> onSaveSuccess(isSuccess));
        MethodBeat.o(91473);
    }

    /**
     * Always reports true; the result of saveEmojiSearchResult is not checked.
     */
    private Boolean saveEmoji(EmojiItemPageResponse response, EmojiItemPageResponse result) {
        MethodBeat.i(91479);
        EmotionDataHelper.saveEmojiSearchResult(getApplicationContext(), response);
        Boolean isSuccess = true;
        MethodBeat.o(91479);
        return isSuccess;
    }

    private void onSaveSuccess(Boolean isSuccess) {
        MethodBeat.i(91478);
        Log.e("xiaowuData", "saveSucc");
        stopSelf();
        MethodBeat.o(91478);
    }

    @Override
    public void onItemsPageLoadError(int state, String message) {
        MethodBeat.i(91474);
        stopSelf();
        MethodBeat.o(91474);
    }

    @Override
    public Context getContext() {
        MethodBeat.i(91475);
        Context applicationContext = getApplicationContext();
        MethodBeat.o(91475);
        return applicationContext;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(91476);
        super.onDestroy();
        // detachView exceptions are caught so service shutdown still completes.
        try {
            emojiController.detachView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(91476);
    }

    public static void start(Context context) {
        MethodBeat.i(91477);
        DisplayUtil.startService(context, new Intent(context, EmojiXiaoWuDataService.class));
        MethodBeat.o(91477);
    }


}
