package com.melverel.cloudoffice.UI.Message.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseCaptureActivity;
import com.melverel.cloudoffice.Base.BaseWeakHandler;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.event.RequestEvent;
import com.melverel.cloudoffice.UI.Message.event.TitleEvent;
import com.melverel.cloudoffice.UI.Message.event.UpdateEvent3;
import com.melverel.cloudoffice.UI.Message.model.ItemWrapper;
import com.melverel.cloudoffice.UI.Message.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.Message.presenter.VoicePlayRecorder;
import com.melverel.cloudoffice.UI.Message.b.callbacks.BookmarkView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.VoiceRecordView;
import com.melverel.cloudoffice.UI.Message.view.FullDragView;
import com.melverel.cloudoffice.UI.Message.view.OnTouchCallback;
import com.melverel.cloudoffice.UI.Message.view.ReplyRecordPopupWindow;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.KeyboardVisibilityHelper;
import com.melverel.cloudoffice.Util.LogUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.View.RippleView;
import com.melverel.cloudoffice.View.VoiceOptImageView;
import com.melverel.cloudoffice.View.voiceline.VoiceLineView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Activity基类，用于录音和语音播控
 */
public abstract class AbsRecorderAndPlayerActivity extends BaseCaptureActivity implements VoiceRecordView, BookmarkView {

    /** 锁屏 */
    private PowerManager.WakeLock wakeLock;
    /** 提示View */
    protected View tipView;
    /** 全屏录音View */
    protected FullDragView fullRecordView;
    /** 录音内容View */
    private View recordLayout;
    /** 声波View */
    private VoiceLineView voiceLineView;
    /** 播放和暂停按钮 */
    private VoiceOptImageView recordOptImage;
    /** 关闭按钮 */
    private View recordCloseButton;
    /** 播放时间提示 */
    private TextView recordTimeTip;
    /** 轻点提示 */
    private TextView recordTapTip;
    private View recordInfoView;
    private TextView recordInfoTextView;
    private View voiceMaskLayout;
    /** 提示扬声器按钮 */
    private View earpieceLayout;

    /**
     * 录音播放和录音控制器
     */
    protected VoicePlayRecorder recordController;

    private ImageView tipTargetView;
    private RippleView rippleView;

    private String groupId;
    private String collectId;
    private boolean useEarpiece;
    private ActivityHandler handler;
    private boolean readyToRecord = true;
    private MessagePresenter uploadManager;

    private boolean discardRecording; //当前录音是否需要丢弃

    /** 录音相关 */
    private long recordDuration = 0;
    private View locationTarget;
    /** 是否全语音录音 */
    private boolean fullRecord;
    private boolean fullRecordStopped;
    private boolean recordTooShort;
    private boolean recordStarted;
    private boolean recordPrepared;
    private boolean recordCompleted;

    private boolean popupPending = false;


    /** 回复录音的弹出窗 */
    protected ReplyRecordPopupWindow recordPopup;

    private CountDownTimer countDownTimer;
    private WeakLayoutListener layoutListener;

    private static class WeakLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final WeakReference<AbsRecorderAndPlayerActivity> activityRef;

        public WeakLayoutListener(AbsRecorderAndPlayerActivity activity) {
            MethodBeat.i(55546);
            this.activityRef = new WeakReference<>(activity);
            MethodBeat.o(55546);
        }

        @Override
        public void onGlobalLayout() {
            MethodBeat.i(55547);
            // The weak reference is read without a null check, so this listener must be removed
            // before the activity is collected.
            activityRef.get().refreshLocation();
            MethodBeat.o(55547);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            groupId = getIntent().getStringExtra("gID");
            collectId = getIntent().getStringExtra("collectId");
        } else {
            groupId = savedInstanceState.getString("gID");
            collectId = savedInstanceState.getString("collectId");
        }

        uploadManager = new MessagePresenter();
        uploadManager.attachView(this);

        initRecordController();
        getTitle2();
        initViews();
        getReplyEditText();
        init();
        layoutListener = new WeakLayoutListener(this);
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            Logger.info("screen_toggle", "onSensorChanged onResume()");
            // The controller duration is in seconds and the time text takes milliseconds. Any
            // failure here finishes the activity.
            updateTimeText("", recordController.getDuration() * 1000);
            // Do not resume the controller while a requested recording has not yet reported its
            // start.
            if (!recordStarted) {
                recordController.resume();
            }
            if (recordController != null) {
                recordController.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.info("screen_toggle", "onSensorChanged onPause()");
        if (recordController != null) {
            recordController.pause();
            recordController.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("gID", groupId);
        outState.putString("collectId", collectId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setScreenWakeLock(false);
        // removeView is called before the null check below, so recordController must not be null
        // here.
        recordController.removeView(this);
        uploadManager.detachView(this);
        if (recordController != null) {
            recordController.onDestroy();
        }
    }

    private void initRecordController() {
        recordController = new VoicePlayRecorder();
        recordController.setView(this);
        recordController.setSpeakerChangeListener(this::onVoiceStateChanged);
    }

    protected void onVoiceStateChanged(boolean show_Speaker_Hint, boolean earpiece_Mode) {
        useEarpiece = earpiece_Mode; //设置是扬声器还是听筒
        showRecordStart(show_Speaker_Hint, earpiece_Mode);
    }

    private void getTitle2() {
        wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "AbsRecorderAndPlayerActivity");
        countDownTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                MethodBeat.i(54660);
                // One second after a tap: if the tap tip is showing in the popup only that tip is
                // hidden; otherwise the tip view is hidden.
                if (isPopupShowing() && recordTapTip != null && recordTapTip.getVisibility() == View.VISIBLE) {
                    recordTapTip.setVisibility(View.GONE);
                } else {
                    setRecordLayoutVisible(tipView, false);
                }
                MethodBeat.o(54660);
            }
        };

        useEarpiece = SettingManager.getInstance().getChatSettings().isEarpieceMode();
        handler = new ActivityHandler(this);
        // Speaker mode is the inverse of the stored earpiece setting.
        recordController.setSpeakerMode(!SettingManager.getInstance().getChatSettings().isEarpieceMode());
    }

    protected void setScreenWakeLock(boolean toConsecutiveVoice) {
        if (wakeLock != null) {
            try {
                // true acquires a wake lock that keeps the screen on and wakes it; false releases
                // it only if held. Errors from the lock are ignored.
                if (toConsecutiveVoice) {
                    wakeLock.acquire();
                } else if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            } catch (Throwable ignored) {
            }
        }
    }


    private void initViews() {
        tipView = getLayoutInflater().inflate(R.layout.ac3, null);
        tipTargetView = (ImageView) tipView.findViewById(R.id.tip_target_view);
        rippleView = (RippleView) tipView.findViewById(R.id.ripple_view);

        recordLayout = getLayoutInflater().inflate(R.layout.ac2, null);
        voiceLineView = (VoiceLineView) recordLayout.findViewById(R.id.record_voice_line);
        recordOptImage = (VoiceOptImageView) recordLayout.findViewById(R.id.record_opt);
        recordCloseButton = recordLayout.findViewById(R.id.record_close_btn);
        recordTimeTip = (TextView) recordLayout.findViewById(R.id.record_time_tip);
        recordTapTip = (TextView) recordLayout.findViewById(R.id.record_tap_tip);
        recordInfoView = findViewById(R.id.msg_recorder_info_view);
        recordInfoTextView = (TextView) findViewById(R.id.msg_recorder_info_textview);
        earpieceLayout = findViewById(R.id.earpiece_layout);
        voiceMaskLayout = findViewById(R.id.voice_mask_layout);

        fullRecordView = (FullDragView) findViewById(R.id.full_record_view);
    }

    private void getReplyEditText() {
        setClickAction(recordOptImage, this::onPlayPauseClick);
        setClickAction(recordCloseButton, this::onCloseClick);
        setClickAction(earpieceLayout, AbsRecorderAndPlayerActivity::onRippleHidden);
        if (voiceMaskLayout != null) {
            voiceMaskLayout.setOnTouchListener(this::onMaskTouch);
        }
    }

    private void onPlayPauseClick(View v) {
        // readyToRecord true means the next click selects the current path in earpiece mode; false
        // stops the wave, then playback.
        if (readyToRecord) {
            recordOptImage.setImageResource(R.mipmap.i_);
            readyToRecord = false;
            loadMore();
        } else {
            recordOptImage.setImageResource(R.mipmap.ic);
            submitForm();
            readyToRecord = true;
            onRecordStopped();
        }
    }

    protected void onRecordStopped() {
        stopPlayback();
    }


    private void onCloseClick(View v) {
        abortRecording();
    }

    /**
     * Every touch on the mask is consumed; it cancels the recording unless isTouchCancelled
     * returns true, in which case the recording is sent.
     */
    private boolean onMaskTouch(View v, MotionEvent event) {
        if (!isTouchCancelled()) {
            abortRecording();
        } else {
            confirmRecording();
        }
        return true;
    }


    private void handleToolbarClick(View anchorView) {
        recordPopup = new ReplyRecordPopupWindow(this);
        recordPopup.setTextMode(showsRecordPopup());
        recordPopup.setListener(new ReplyRecordPopupWindow.ReplyRecordPopupListener() {
            @Override
            public void onSendClick() {
                MethodBeat.i(55309);
                confirmRecording();
                MethodBeat.o(55309);
            }

            @Override
            public void onPauseClick() {
                MethodBeat.i(55310);
                onRecordPause();
                MethodBeat.o(55310);
            }

            @Override
            public void onContinueClick() {
                MethodBeat.i(55311);
                refreshList();
                readyToRecord = true;
                updateRecordButtons(false, 2);
                MethodBeat.o(55311);
            }

            @Override
            public void onDismiss() {
                MethodBeat.i(55312);
                setViewVisible(voiceMaskLayout, false);
                if (recordTapTip != null && recordTapTip.getVisibility() == View.VISIBLE) {
                    recordTapTip.setVisibility(View.GONE);
                }
                setScreenWakeLock(false);
                MethodBeat.o(55312);
            }

            @Override
            public void onTap() {
                MethodBeat.i(55313);
                if (recordTapTip != null && recordTapTip.getVisibility() == View.GONE) {
                    recordTapTip.setVisibility(View.VISIBLE);
                    countDownTimer.cancel();
                    // Restarts the one-second timer so repeated taps keep the tip up for a full
                    // second after the last tap.
                    countDownTimer.start();
                }
                MethodBeat.o(55313);
            }
        });
        recordPopup.showAtAnchor(anchorView);
        // Pause or play requests that arrived while no popup was showing are stored in
        // popupPending and applied here once the popup exists.
        if (popupPending) {
            if (recordController.hasRecording()) {
                recordPopup.showPauseState();
            } else {
                recordPopup.showPlayState();
                readyToRecord = true;
                updateRecordButtons(false, 0);
            }
            popupPending = false;
        }
    }

    private void getAdapter2() {
        try {
            showEmptyView();

            // A paused or finished recording already has a file, so it is handed to onRecordFinish
            // before the state is cleared; any other state only stops the recorder and frees the
            // prepare flag so a new recording may begin.
            if (recordController.getState() == VoicePlayRecorder.RecordState.PAUSE
                    || recordController.getState() == VoicePlayRecorder.RecordState.OVER) {
                onRecordFinish(recordController.getCurrentPath(), recordController.getDuration());
                recordController.clearState();
            } else {
                if (recordController.hasRecording()) {
                    recordController.stopRecording();
                }
                recordPrepared = false;
            }

            stopPlayback();
            // SEND is set last so stopPlayback and the finish path above still see the earlier
            // state.
            recordController.setState(VoicePlayRecorder.RecordState.SEND);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查录音时长：过短则丢弃，过长则结束录音
     */
    private void showEmptyView() {
        // recordDuration holds the last progress value in seconds, so anything under one second is
        // marked for discard and its file is deleted in onRecordFinish. At 115 seconds or more the
        // recorder is stopped here rather than left running.
        if (recordDuration < 1) {
            discardRecording = true;
        } else if (recordDuration >= 115) {
            recordController.stopRecording(); //自动结束录音
            discardRecording = false;
        } else {
            discardRecording = false;
        }

        // Reset so the next recording starts its length check from zero; a recording that reports
        // no progress then counts as too short.
        recordDuration = 0;
    }

    public void onRecordPause() {
        hideEmptyView();
        submitForm();
        updateRecordButtons(true, 2);
        readyToRecord = true;

        if (isPopupShowing()) {
            recordPopup.showPlayState();
        } else {
            // As in togglePopupAction, the play state is deferred until the popup is shown.
            popupPending = true;
        }

        //需要中断重来的流程
        if (!fullRecord && !recordTooShort && recordController.getDuration() < 1) {
            abortRecording();
            recordTooShort = true;
        }
    }

    private void hideEmptyView() {
        setViewVisible(voiceMaskLayout, false);
        recordController.setState(VoicePlayRecorder.RecordState.PAUSE);
        if (recordController.hasRecording()) {
            recordController.pauseRecording();//暂停录音
        }
    }

    private void refreshList() {
        setViewVisible(voiceMaskLayout, true);
        stopPlayback();
        submitForm();

        recordController.setState(VoicePlayRecorder.RecordState.SEND);
        recordController.reset();
    }

    private void loadMore() {
        if (!TextUtils.isEmpty(recordController.getCurrentPath())) {
            recordController.setCurrentPath(recordController.getCurrentPath());
            recordController.setEarpieceMode(true);
        }
    }

    protected MsgVoice getCurrentVoice() {
        return recordController.getVoice();
    }

    private void scrollToTop() {
        discardRecording = true;
        setViewVisible(recordInfoView, false);
        setViewVisible(voiceMaskLayout, false);
        recordController.setState(VoicePlayRecorder.RecordState.CANCEL);
        recordController.stopRecording();
        recordController.clearState();

        // Also reports the full-screen view as hidden with mode -1 through onRecordStateUpdate.
        markFullRecordStopped();
        recordPrepared = false;
    }

    protected void markFullRecordStopped() {
        fullRecordStopped = true;
        onRecordStateUpdate(false, -1);
    }

    protected void handleNavigationClick(View view) {
        recordVoice(view, false);
    }

    /**
     * ********************* 录音 *************************
     */
    public boolean recordVoice(View view, boolean isFullRecord) {
        return startRecording(view, isFullRecord, 1);
    }

    /**
     * 请求录音
     *
     * @param fullMode 全语音录音的模式
     */
    public boolean startRecording(View view, boolean isFullRecord, int fullMode) {
        if (view == null) {
            LogUtils.error("AbsRecorderAndPlayerActivity", "recordVoice(View locationTarget),中获取的locationTarget为null");
            return false;
        }

        //检查权限
        boolean hasPermission =
                hasPermission(Manifest.permission.RECORD_AUDIO);
        if (hasPermission) {
            return recordAfterPermission(view, isFullRecord, fullMode);
        } else {
            requestRecordPermission();
            // Without permission a full-screen request still calls onFullRecordStart, and false is
            // returned.
            if (isFullRecord) {
                onFullRecordStart();
            }
            return false;
        }
    }

    /**
     * 权限获取结束后，如果已授权，则开始准备录音
     */
    private boolean recordAfterPermission(View view, boolean isFullRecord, int fullMode) {
        Logger.debug("recordAfterPermissionGranted", "isFullRecord=" + isFullRecord + ",fullMode=" + fullMode +
                ",mIsFullRecord=" + fullRecord + ",recordPrepared=" + recordPrepared);
        // Guards against a second request while one is being prepared; the flag is cleared on
        // finish, failure, abort and send.
        if (recordPrepared) {
            return false;
        }

        recordPrepared = true;
        locationTarget = view;
        fullRecord = isFullRecord;

        if (isFullRecord) {
            onRecordStateUpdate(true, fullMode);
            fullRecordStopped = false;
            fullRecordView.setMode(fullMode);
            fullRecordView.setSendOrCancleListener((boolean send) -> onFullRecordFinished(send));
        } else {
            // Each new popup recording clears the too-short mark so onRecordStart will open the
            // popup again.
            recordTooShort = false;
            if (locationTarget != null) {
                // Keeps the popup placed over its anchor whenever the anchor's layout changes; the
                // listener holds the activity weakly.
                locationTarget.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }
        }

        // recordStarted stays true until onRecordStart arrives, which keeps onResume from resuming
        // the controller in between.
        recordStarted = true;
        recordCompleted = false;
        hideRecordHint();
        return true;
    }

    /**
     * @param sendMessage true发送语音
     */
    private void onFullRecordFinished(boolean sendMessage) {
        stopPlayback2();

        if (sendMessage) {
            // Sends only when recording actually started and the full-screen view was not stopped
            // in the meantime; otherwise the recording is dropped.
            if (recordCompleted && !fullRecordStopped) {
                confirmRecording(); //发送全语音录音
            } else {
                abortRecording();
            }
            // Marked stopped after a send attempt so a later onRecordStart for the same gesture
            // does not show the full-screen view again.
            markFullRecordStopped();
        } else {
            abortRecording();
        }

        setPlayingState(false);
    }


    /**
     * 开始录音前，重置播放和录音状态
     */
    private void hideRecordHint() {
        setPlayingState(false);
        readyToRecord = true;
        stopPlayback();
        recordController.setCurrentVoice(null);
        recordController.setState(VoicePlayRecorder.RecordState.SEND);
        recordController.reset();
        setViewVisible(voiceMaskLayout, !fullRecord);
    }

    protected void onVoiceItemClick(ChatMessage3 detail, int position) {
        if (detail == null || detail.getVoice() == null) {
            LogUtils.error("AbsRecorderAndPlayerActivity", "playVoice(BaseMessage detail)中获取的detail为null或者detail.getVoice()为null");
            return;
        }

        //检查权限
        if (hasPermission(Manifest.permission.RECORD_AUDIO)) {
            abortRecording();
            stopPlayback();
            final MsgVoice voice = detail.getVoice();
            // Type 0 sets the voice state flag to true, any other type to false.
            voice.setState(detail.getType() == 0);

            setPlayingState(true);
            recordController.setCurrentVoice(voice);
            //如果语音已经存在
            if (voice.isPathExists()) {
                // Clicking a voice that is playing stops it; clicking one that is not playing
                // starts it and keeps the screen on.
                if (voice.isPlay()) {
                    LogUtils.debug("handlerOnVoiceItemClick isMediaPlay=" + recordController.isPlaying() + " duration=" + voice.getDuration() + " play=" + voice.isPlay());
                    voice.setPlay(false);
                    setVoicePlaying(voice, false);
                    setScreenWakeLock(false);
                } else {
                    startVoicePlayback(voice);
                    setScreenWakeLock(true);
                }
            } else if (UrlUtils.isUrl(voice.getSource())) {
                recordController.setCurrentPath(voice.getSource());
                startVoicePlayback(voice);
            } else {
                showRecordHint();
                uploadVoiceMessage(detail, position);
            }
        } else {
            setPlayingState(false);
            requestRecordPermission();
        }
    }

    /**
     * Readies a recording started from a hosted fragment: stops playback and asks for the record
     * permission when it is missing.
     */
    public void prepareRecord() {
        stopPlayback();
        if (!hasPermission(Manifest.permission.RECORD_AUDIO)) {
            requestRecordPermission();
        }
    }

    protected void requestRecordPermission() {
        checkUserPermission(Manifest.permission.RECORD_AUDIO,
                getResources().getString(R.string.c4o), new PermissionRequester.PermissionDeniedListener() {
                    @Override
                    public boolean onDenied(PermissionRequester requester, String[] permissions, int requestCode, int deniedPermissionIndex, boolean shouldShowRationale) {
                        return true;
                    }

                    @Override
                    public boolean onDenied(PermissionRequester requester, String[] permissions, int requestCode, int deniedPermissionIndex) {
                        return false;
                    }
                });
    }

    protected void stopPlayback() {
        if (recordController.isPlaying()) {
            recordController.stopPlayer();
        }
    }

    protected void startVoicePlayback(MsgVoice voice) {
        LogUtils.debug("handlerOnVoiceItemClick isMediaPlay=" + recordController.isPlaying() + " duration=" + voice.getDuration() + " play=" + voice.isPlay());
        recordController.setEarpieceMode(useEarpiece);
        showRecordHint();
        if (!voice.isVoiceRead()) {
            voice.setVoiceRead(1);
            markVoiceRead(voice);
        }
        voice.setPlay(true);
        setVoicePlaying(voice, true);
    }

    protected void markVoiceRead(MsgVoice voice) {
    }

    protected void playVoiceMessage(MsgVoice voice) {
        ChatMessage3 message = new ChatMessage3();
        message.setVoice(voice);
        onVoiceItemClick(message, 0);
    }

    /**
     * 请求语音数据
     */
    protected void uploadVoiceMessage(ChatMessage3 detail, int position) {
        MsgVoice voice = detail.getVoice();

        // A quoted voice is looked up by its message id; otherwise its URL is used. With neither,
        // nothing is loaded.
        if (voice != null && !TextUtils.isEmpty(voice.getQuoteParentMsgId())) {
            uploadManager.loadCollectionMessages(groupId, detail.getVoice().getMid(), detail.getVoice(), collectId, position);
            showVoice(voice);
        } else if (!TextUtils.isEmpty(detail.getVoiceUrl())) {
            uploadManager.loadCollectionMessages(groupId, detail.getVoiceUrl(), detail.getVoice(), collectId, position);
            showVoice(voice);
        }
    }


    /**
     * 显示扬声器提示
     */
    protected void showRecordHint() {
        // Only shown in speaker mode; the hint hides itself after one second.
        if (!SettingManager.getInstance().getChatSettings().isEarpieceMode()) {
            setTextResource(recordInfoTextView, R.string.arv);
            setViewVisible(recordInfoView, true);
            handler.postDelayed(() -> hideRecordHint2(), 1000);
            setEarpieceMode(false);
        }
    }

    /**
     * 隐藏播放提示
     */
    private void hideRecordHint2() {
        setViewVisible(recordInfoView, false);
    }

    /**
     * 显示听筒或扬声器提示
     */
    public void showSpeakerHint() {
        if (SettingManager.getInstance().getChatSettings().isEarpieceMode()) {
            setTextResource(recordInfoTextView, R.string.bsk);
        } else {
            setTextResource(recordInfoTextView, R.string.bsj);
        }
        recordInfoView.setVisibility(View.VISIBLE);
        recordInfoView.postDelayed(() -> hidePlayHint(), 1000);
    }

    /**
     * ****************************ui状态**********************
     */
    private void hidePlayHint() {
        recordInfoView.setVisibility(View.GONE);
    }

    @Override
    public void onScreenOff(MsgVoice voice) {
        if (voice != null && voice.isPlay()) {
            voice.setPlay(false);
            setVoicePlaying(voice, false);
        }
        readyToRecord = true;
        updateRecordButtons(true, 2);
        handler.postDelayed(() -> submitForm(), 1000);
        if(isPopupShowing()){
            recordPopup.setPauseVisible(false);
        }
        Logger.debug("screen_toggle", "----------------- screen is off,isInFullRecord()=" + isFullRecordVisible());
        if (isFullRecordVisible()) {
            fullRecordView.reset();
        }

    }

    @Override
    public void onPlayStart(String path) {
        LogUtils.debug("AbsRecorderAndPlayerActivity", "onPlayStart()");
    }

    @Override
    public void onPlayProgress(MsgVoice voice, int duration) {
        updateTimeText("", duration);
        if (voice != null) {
            // Progress arrives in milliseconds while the voice duration is in seconds, hence the
            // factor 1000: 4500 ms into a 9 s voice gives 0.5. A voice with zero duration yields
            // an infinite or NaN fraction.
            voice.setPercent((duration * 1.0f) / (voice.getDuration() * 1000));
            updateVoiceTime(voice, duration);
        }
    }

    @Override
    public void onPlayError(MediaPlayer mp, int what, int extra) {
        runOnUiThread(this::resetPlayerState);
    }

    private void resetPlayerState() {
        setVoicePlaying(null, false);
    }

    @Override
    public void onPlayComplete(MsgVoice voice, String path, int state) {
        if (voice != null) {
            voice.setPlay(false);
        }

        setVoicePlaying(voice, false);
        readyToRecord = true;
        updateRecordButtons(true, 2);
        submitForm();

        onVoiceSaved(voice);
        setScreenWakeLock(false);
    }

    @Override
    public void onRecordStart(String filePath) {
        // recordCompleted marks that recording really began; a full-screen send only goes out when
        // it is set and the view was not stopped first.
        recordStarted = false;

        if (locationTarget != null) {
            recordCompleted = true;

            if (fullRecord) {
                if (!fullRecordStopped && !isFullRecordVisible()) {
                    showFullRecordView(locationTarget);
                }
            } else {
                // Opens the popup only once per recording and not after a too-short abort, which
                // would otherwise reopen a popup that was just closed.
                if (!recordTooShort && !isPopupShowing()) {
                    submitForm();
                    setRecordLayoutVisible(recordLayout, true);
                    updateTimeText("00:00", 0);
                    handleToolbarClick(locationTarget);
                    updateRecordButtons(false, 2);
                    setScreenWakeLock(true);
                }
            }
        }
    }

    @Override
    public void onRecordProgress(int duration) {
        recordDuration = duration;
        // Record progress is reported in seconds and the time text expects milliseconds; 75
        // becomes 75000 ms and shows as "01:15".
        updateTimeText("", duration * 1000);
    }

    @Override
    public void onRecordError(MediaRecorder mr, int what, int extra) {
        abortRecording();
    }

    @Override
    public void onRecordVolume(double percent) {
        // The cast binds before the multiplication, so the fraction of percent is dropped first:
        // 0.9 becomes 0, then 0; 3.7 becomes 3, then 6. Level is therefore always an even number.
        updateVolume((int) percent * 2);
    }

    @Override
    public void onPlayVolume(MsgVoice voice, double progress) {
        if (voice != null) {
            // Same cast order as onRecordVolume: the stored volume is twice the truncated
            // progress, while updateVoiceProgress gets the untruncated doubled value, e.g. 2.6
            // gives 4 here and 5.2 below.
            voice.setPlayVolume((int) progress * 2);
            updateVoiceProgress(voice, progress * 2);
        }
        updateVolume((int) progress * 2);
    }

    @Override
    public void onRecordFailed() {
       runOnUiThread(this::getActivity3);
    }

    private void getActivity3() {
        if (fullRecord) {
            fullRecordStopped = true;
        } else {
            recordTooShort = true;
        }
        recordCompleted = false;
        setViewVisible(voiceMaskLayout, false);
        setVoicePlaying(null, false);
        // The info view is hidden two seconds after a failure; the prepare flag is cleared so
        // recording can be retried.
        handler.postDelayed(this::getAdapter, 2000);
        recordPrepared = false;
    }

    private void getAdapter() {
        setViewVisible(recordInfoView, false);
    }

    @Override
    public void onRecordFinish(String path, int duration) {
        // Zero-length results are ignored entirely and leave recordPrepared set. Otherwise a
        // discarded file is deleted, and recordPrepared is always cleared so a new recording can
        // be requested.
        if (duration > 0) {
            if (discardRecording) {
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
            } else {
                MsgVoice voice = new MsgVoice(path, duration);
                // A file of six bytes or less is treated as a failed capture; the dialog offers
                // the app settings screen instead of sending.
                if (voice.getSize() <= 6) {
                    new AlertDialog.Builder(this).setMessage(getString(R.string.bs5))
                            .setPositiveButton(R.string.bf8, this::onOpenSettingsClick).setNegativeButton(R.string.a6l, null).show();
                } else {
                    publishVoice(voice);
                    TitleEvent titleEvent = new TitleEvent();
                    titleEvent.setFlag(true);
                    titleEvent.setPayload(voice);
                    titleEvent.setTitle(IdentityUtils.identityString(this));
                    EventBus.getDefault().post(titleEvent);
                    //移除GlobalLayoutListener
                    if (locationTarget != null && layoutListener != null) {
                        // The layout listener is only needed while the reply popup follows its
                        // anchor; it is detached once the voice is sent.
                        locationTarget.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
                    }
                }
            }
            recordPrepared = false;
        }
    }

    private void onOpenSettingsClick(DialogInterface dialog, int i) {
        openAppSettings();
    }


    @Override
    public void onRecordLimitReached() {
        confirmRecording();

        //是否是全语音状态
        if (fullRecord && isFullRecordVisible()) {
            fullRecordStopped = true;
            fullRecordView.reset();
            onFullRecordStart();
        }
    }

    @Override
    public void onVoiceLoaded(ItemWrapper itemWrapper) {
        MsgVoice voice = itemWrapper.getItem();
        recordController.setCurrentVoice(voice);
        voice.setLoading(false);
        voice.setVoiceRead(1);
        stopPlayback();
        recordController.setEarpieceMode(useEarpiece);
        setScreenWakeLock(true);
        setPlayingState(true);
        voice.setPlay(true);
        setVoicePlaying(voice, true);

        bindVoice(voice);
    }

    protected abstract void bindVoice(MsgVoice voice);

    @Override
    public void onVoiceLoadError(ItemWrapper itemWrapper, int what, String message) {
        MsgVoice voice = itemWrapper.getItem();
        recordController.setCurrentVoice(voice);
        voice.setLoading(false);
        voice.setPlay(false);
        setVoicePlaying(voice, false);
        onLoadError(what, message);
    }

    protected abstract void onLoadError(int what, String message);


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && (isPopupShowing() || isFullRecordVisible())) {
            // Back while a recording UI is up cancels the recording instead of leaving the screen.
            abortRecording();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * 是否正在显示全语音录音
     */
    @Override
    public boolean isRecording() {
        return isFullRecordVisible();
    }

    /**
     * 打开系统应用设置界面
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }


    public boolean isPopupShowing() {
        return recordPopup != null && recordPopup.isShowing();
    }

    protected void dismissPopup() {
        if (isPopupShowing()) {
            recordPopup.dismiss();
        }
    }

    public void confirmRecording() {
        getAdapter2();
        dismissPopup();
        setRecordLayoutVisible(recordLayout, false);
    }

    public void setPopupMode(boolean show_Speaker_Hint) {
        if (isPopupShowing()) {
            recordPopup.updateSendButton(show_Speaker_Hint);
        }
    }

    /**
     * Closes whichever recording UI matches the current mode, then cancels the recording. Called
     * from back key, close button, mask touch, errors and dismissal.
     */
    public void abortRecording() {
        if (fullRecord) {
            if (isFullRecordVisible()) {
                fullRecordView.reset();
            }
        } else {
            if (isPopupShowing()) {
                stopPlayback();
                dismissPopup();
                setRecordLayoutVisible(recordLayout, false);
            }
            //移除GlobalLayoutListener
            if (locationTarget != null && layoutListener != null) {
                locationTarget.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            }
        }
        // Runs for both full-screen and popup modes: marks the recording for discard, cancels and
        // stops the recorder, and frees the prepare flag.
        scrollToTop();
    }

    public void togglePopupAction() {
        if(isPopupShowing()) {
            recordPopup.showPauseState();
        }else {
            // No popup yet; the pause state is applied when handleToolbarClick creates it.
            popupPending = true;
        }
    }

    private void init() {
        // When the keyboard hides, the popup is moved to follow its anchor again.
        KeyboardVisibilityHelper.observeVisibility(this, (boolean keyboardVisible) -> onScreenStateChanged(keyboardVisible));
    }

    /**
     * 键盘可见性改变时的回调
     *
     * @param visible 键盘是否可见
     */
    private void onScreenStateChanged(boolean visible) {
        if (!visible) {
            refreshLocation();
        }
    }

    /**
     * 刷新弹出定位
     */
    protected void refreshLocation() {
        updatePopupLocation(locationTarget);
    }

    private void updatePopupLocation(View anchorView) {
        if (isPopupShowing() && anchorView != null) {
            recordPopup.updateLocation(anchorView);
        }
    }

    /**
     * 更新播放和关闭按钮状态
     */
    private void updateRecordButtons(boolean visible, int mode) {
        setViewVisible(recordOptImage, visible);
        setViewVisible(recordCloseButton, visible);
        // Mode 0 leaves the icon as is, mode 1 sets the first icon and mode 2 or more the second.
        if (recordOptImage != null && mode > 0) {
            recordOptImage.setImageResource(mode < 2 ? R.mipmap.i_ : R.mipmap.ic);
        }
    }

    /**
     * 显示语音提示
     */
    private void showRecordStart(boolean show_Speaker_Hint, boolean earpiece_Mode) {
        // The earpiece hint is shown only when both flags are set and is hidden after one second.
        if (show_Speaker_Hint && earpiece_Mode) {
            setTextResource(recordInfoTextView, R.string.arw);
            setViewVisible(recordInfoView, true);
            if (recordInfoView != null) {
                handler.postDelayed(() -> validateForm(), 1000);
            }
        }
    }

    private void validateForm() {
        recordInfoView.setVisibility(View.GONE);
    }


    public void setEarpieceMode(boolean useEarpiece) {
        if (recordController != null) {
            if (recordController.isPlaying()) {
                recordController.applyMode(useEarpiece, false, true);
            }
        }
        this.useEarpiece = useEarpiece;
        // Speaker mode again follows the stored setting, not the argument; the argument only
        // changes current playback and the field.
        recordController.setSpeakerMode(!SettingManager.getInstance().getChatSettings().isEarpieceMode());
    }


    /**
     * 更新声音
     *
     * @param volumeLevel 音量的级别
     */
    private void updateVolume(int volumeLevel) {
        if (voiceLineView != null) {
            voiceLineView.setVolume(volumeLevel);
        }
        //全语音录音
        if (isFullRecordVisible()) {
            fullRecordView.setVolume(volumeLevel);
        }
    }

    /**
     * 停止声波View
     */
    private void submitForm() {
        if (voiceLineView != null) {
            voiceLineView.stop();
        }
    }

    /**
     * 显示全语音录音View
     */
    protected void showFullRecordView(View view) {
        if (fullRecordView != null && fullRecordView.getVisibility() != View.VISIBLE) {
            fullRecordView.show();
        }
    }

    /**
     * 全语音View是否可见
     */
    protected boolean isFullRecordVisible() {
        return fullRecordView != null && fullRecordView.getVisibility() == View.VISIBLE;
    }

    private void setViewVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void setTextResource(TextView view, @StringRes int resId) {
        if (view != null) {
            view.setText(getString(resId));
        }
    }


    private void setTextValue(TextView tv, String text) {
        if (tv != null) {
            tv.setText(text);
        }
    }

    private void setClickAction(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    protected void onRecordStateUpdate(boolean show, int opMode) {
        onRecordStateChanged(show);
    }


    private void updateTimeText(String defaultTime, long duration) {
        if (TextUtils.isEmpty(defaultTime)) {
            try {
                // Formats a millisecond count as minutes and seconds of a Date; durations of an
                // hour or more wrap, e.g. 3 723 000 ms shows "02:03". An empty defaultTime means
                // "derive from duration"; a non-empty one is shown as given.
                SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.CHINESE);
                defaultTime = format.format(new Date(duration));

            } catch (Exception e) {
                defaultTime = "00:00";
                e.printStackTrace();
            }
        }

        setTextValue(recordTimeTip, defaultTime);

        if (isFullRecordVisible()) {
            fullRecordView.setTimeText(defaultTime);
        }
    }

    public OnTouchCallback getFullRecordView() {
        return fullRecordView;
    }

    protected void onRecordDismiss() {
        abortRecording();
    }


    /**
     * 启动rippleView动画
     */
    protected void startRipple(View view) {
        if (view != null) {
            View tmpView = view.findViewById(R.id.ripple_view);
            if (tmpView != null && tmpView instanceof RippleView) {
                ((RippleView) tmpView).start();
            }
        }
    }

    public void onEventMainThread(RequestEvent event) {
        if (event != null) {
            stopPlayback();
            setVoicePlaying(null, false);
            if (recordController != null) {
                recordController.pause();
            }
        }

    }

    protected boolean isPlaybackFor(String path, boolean debug) {
        return recordController != null && recordController.isPlaybackFor(path, debug);
    }

    public void onEventMainThread(UpdateEvent3 event) {
        if (event != null && recordController != null) {
            //设置请求暂停
            recordController.setPaused(true);
        }
    }

    private static void onRippleHidden(View view) {
    }

    protected boolean showsRecordPopup() {
        return true;
    }

    public void handleMessage(Message msg) {
    }

    protected abstract void showVoice(MsgVoice voice);

    protected abstract void updateVoiceProgress(MsgVoice voice, double progress);

    protected abstract void updateVoiceTime(MsgVoice voice, int duration);

    protected abstract void setVoicePlaying(MsgVoice voice, boolean mediaPlay);

    protected void stopPlayback2() {
    }

    public void onFullRecordStart() {

    }

    protected abstract void setRecordLayoutVisible(View view, boolean visible);

    protected abstract void onVoiceSaved(MsgVoice voice);

    protected abstract void publishVoice(MsgVoice voice);

    protected boolean isTouchCancelled() {
        return false;
    }

    protected abstract void setPlayingState(boolean playing);

    protected void onRecordStateChanged(boolean show) {
    }

    public Context getViewContext() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * Forwards messages to the activity; BaseWeakHandler holds the activity weakly.
     */
    private static class ActivityHandler extends BaseWeakHandler<AbsRecorderAndPlayerActivity> {

        public ActivityHandler(AbsRecorderAndPlayerActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, AbsRecorderAndPlayerActivity activity) {
            MethodBeat.i(56212);
            activity.handleMessage(msg);
            MethodBeat.o(56212);
        }
    }

}
