package com.melverel.cloudoffice.UI.Calendar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Calendar.presenter.impl.CalendarPresenterImpl;
import com.melverel.cloudoffice.UI.Calendar.presenter.impl.CalendarSyncApi;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Message.activity.AbsRecorderAndPlayerActivity;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;

/**
 * 日历模块页面基类
 */

public abstract class CalendarBaseActivity extends AbsRecorderAndPlayerActivity {
    /**
     * The group id comes from the intent extra key_gid and falls back to the current user's code
     * when missing or empty.
     */
    protected String gid;
    protected CalendarSyncApi presenter;

    @BindView(com.melverel.cloudoffice.R.id.loading_layout)
    @Nullable
    protected View mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before any subclass shows loading, so the screen starts with the spinner
        // hidden when the layout has one.
        hideLoadingView();
        initGid(getIntent());
        if (usePresenter()) {
            presenter = new CalendarPresenterImpl();
            // The presenter is attached to whatever view initRecordController returns, and that
            // may be null when a subclass does not override it.
            presenter.attachView(initRecordController());
        }
    }

    /**
     * 初始化gid
     */
    protected void initGid(Intent intent) {
        // A null intent skips the extra, and the fallback below still sets gid.
        if(intent != null) {
            gid = intent.getStringExtra("key_gid");
        }
        if (TextUtils.isEmpty(gid)) {
            gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // initRecordController is called again here, so it should return the same view that
            // was attached in onCreate.
            presenter.detachView(initRecordController());
            presenter = null;
        }
        super.onDestroy();
    }

    /**
     * 是否需要展示presenter
     *
     * @return 默认返回false
     */
    protected boolean usePresenter() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return com.melverel.cloudoffice.R.layout.a78;
    }

    /**
     * 隐藏加载圈
     */
    protected void hideLoadingView() {
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }

    /**
     * 显示加载圈
     */
    @Override
    protected void showLoadDialog() {
        // The loading view is optional in the layout, so every access is null-guarded.
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏加载圈
     */
    @Override
    protected void dismissLoadDialog() {
        super.dismissLoadDialog();
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }

    /**
     * 提供presenter接口视图，让子类返回，如果需要添加presenter的话
     */
    protected BaseView initRecordController() {
        return null;
    }

    @Override
    protected void onLoadError(int retCode, String error) {
    }

    protected void onRecordingChanged(boolean isRecording) {
    }

    protected void onVoiceLoadingChanged(MsgVoice voice, boolean loading) {

    }

    protected void onVoiceSent(MsgVoice voice) {
    }

    @Override
    protected void setRecordLayoutVisible(View recordLayout, boolean visible) {

    }

    protected void onVoiceCompleted(MsgVoice voice) {

    }

    protected void onVoiceStopped(MsgVoice voice) {

    }

    protected void onVoiceProgress(MsgVoice voice, double progress) {

    }

    protected void onVoiceDurationChanged(MsgVoice voice, int totalDuration) {

    }

    protected void onVoiceDeleted(MsgVoice voice) {

    }

    // Calendar screens without a voice panel show no voice state; recording screens override these.
    @Override
    protected void bindVoice(MsgVoice voice) {
    }

    @Override
    protected void showVoice(MsgVoice voice) {
    }

    @Override
    protected void updateVoiceProgress(MsgVoice voice, double progress) {
    }

    @Override
    protected void updateVoiceTime(MsgVoice voice, int duration) {
    }

    @Override
    protected void setVoicePlaying(MsgVoice voice, boolean mediaPlay) {
    }

    @Override
    protected void onVoiceSaved(MsgVoice voice) {
    }

    @Override
    protected void publishVoice(MsgVoice voice) {
    }

    @Override
    protected void setPlayingState(boolean playing) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
