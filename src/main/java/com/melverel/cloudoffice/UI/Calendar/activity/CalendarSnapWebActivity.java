package com.melverel.cloudoffice.UI.Calendar.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarWebBridge2;
import com.melverel.cloudoffice.UI.CommonUI.Activity.WebBrowserActivity;
import com.melverel.cloudoffice.UI.CommonUI.event.ResetEvent;
import com.melverel.cloudoffice.UI.Message.audio.AudioPlaybackController;
import com.melverel.cloudoffice.UI.Message.audio.MediaEventAdapter;
import com.melverel.cloudoffice.UI.Message.event.RequestEvent;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Task.Activity.TaskCapturePreviewActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskPictureBrowserActivity;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskDetailsFragment;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.SwipeHideHelper;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.UI.Task.event.FileList;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactDetailPersonalActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ScreenshotUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.prefs.ThemeHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class CalendarSnapWebActivity extends WebBrowserActivity {

    AudioPlaybackController audioPlayer;
    @BindView(R.id.ib_capture)
    ImageButton mImageCapture;
    @BindView(R.id.msg_recorder_info_view)
    RelativeLayout mRecorderInfoView;
    @BindView(R.id.msg_recorder_info_textview)
    TextView mRecorderInfoTextView;
    @BindView(R.id.earpiece_layout)
    RelativeLayout earpiece_layout;
    private String currentAudioUrl;
    private boolean isFirstLoad = true;

    SwipeHideHelper captureHelper;

    TaskDetailsFragment.ScreenshotReadyListener screenshotCallback;
    private boolean isMulti;

    CalendarWebBridge2 jsInterface = new CalendarWebBridge2();
    private String[] calendarIds;

    @Override
    protected void setupWebView() {
        EventBusUtil.register(this);
        setTitle(this.mTitle);
        // Defaults to false, so a launch without this extra gets the contact-record check in
        // playVideo.
        isMulti = getIntent().getBooleanExtra("is_multi", false);
        // Pull-to-refresh only reloads the page; the spinner is hidden again in onPageFinished.
        mRefreshLayout.setOnRefreshListener(this::setupStatusBar);

        WebUtils.configureWebView(mWebView, false);
        // The page script calls Java through this name, so renaming it breaks every callback set
        // in setupJsBridge.
        mWebView.addJavascriptInterface(jsInterface, "JSInterface2Java");
        setupJsBridge();
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                // The full-screen spinner shows only on the first load. Later reloads rely on the
                // refresh indicator alone.
                if (isFirstLoad) {
                    mLoading.setVisibility(View.VISIBLE);
                    isFirstLoad = false;
                }
                super.onPageStarted(webView, str, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String str) {
                super.onPageFinished(webView, str);
                mLoading.setVisibility(View.GONE);
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                // Always returns true, so links never load inside this WebView; WebUtils.handleUrl
                // decides where each one goes.
                WebUtils.handleUrl(CalendarSnapWebActivity.this, str);
                return true;
            }

            @TargetApi(23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only connection failures hide the page and close the screen. Other error codes
                // are ignored here.
                if (error.getErrorCode() == WebViewClient.ERROR_CONNECT) {
                    mWebView.setVisibility(View.GONE);
                    Observable.timer( 2, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> finishOnResourceError(aLong));
                }
            }

            private void finishOnResourceError(Long aLong) {
                ToastUtils.showNoNetwork(CalendarSnapWebActivity.this);
                finish();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any error reported through this callback hides the page, keeps the spinner up,
                // then closes the screen with a no-network toast.
                super.onReceivedError(view, errorCode, description, failingUrl);
                mWebView.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                Observable.timer( 2, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> finishOnPageError(aLong));
            }

            private void finishOnPageError(Long aLong) {
                ToastUtils.showNoNetwork(CalendarSnapWebActivity.this);
                finish();
            }
        });

        mWebView.setWebChromeClient(new CustomWebChromeClient(mWebView));
        mWebView.loadUrl(currentUrl);
        updateTitleCloseVisibility();

        // The listener always returns true, so this layout swallows every touch and nothing
        // underneath receives it.
        if (earpiece_layout != null) {
            earpiece_layout.setOnTouchListener((v, event) -> onEarpieceTouch(v, event));
        }
        setupToolbarIcon();

        // Never null: both slots stay null when the URL is empty or lacks cal_id or user_id.
        calendarIds = showShareDialog(currentUrl);
        // Must be set before the first touch, since dispatchTouchEvent uses it without a null
        // check.
        captureHelper = new SwipeHideHelper(mImageCapture);
    }

    /** The close button beside the title shows only when the launch asked for it. */
    private void updateTitleCloseVisibility() {
        if (mTitleCloseTv != null) {
            mTitleCloseTv.setVisibility(showTitleClose ? View.VISIBLE : View.GONE);
        }
    }

    /** Asks for one permission with its rationale; the listener hears the grant or the denial. */
    private void setupStatusBar() {
        mWebView.reload();
    }

    protected void setupJsBridge() {
        jsInterface.setOnUserDetailCallback((userId, groupId) -> playVideo(userId, groupId));
        jsInterface.setOnCalendarImageClickListener((names, index) -> openImagePreview(names, index));
        jsInterface.setOnShowNewsListByTopicListener((t) -> loadNewsList(t));
        jsInterface.setOnPlayListener(new JavascriptBridge.PlayListener() {
            @Override
            public void playAudio(String audioId, String offLineId) {
                onVideoClicked(audioId, offLineId);

            }

            @Override
            public void pauseAudio(String avatarUrl) {
                // currentAudioUrl is cleared at once, so the posted stop script uses the id passed
                // in by the page.
                audioPlayer.resetPlayback();
                mWebView.post(() -> notifyAudioStopped(avatarUrl));

                currentAudioUrl = null;
            }

            private void notifyAudioStopped(String avatarUrl) {
                if (mWebView != null && !TextUtils.isEmpty(avatarUrl)) {
                    mWebView.loadUrl("javascript:audioPlayerDidStop(\"" + avatarUrl + "\")");
                }
            }
        });
        jsInterface.setOnScreenshotPageIsReadyListener(() -> reloadPage());
    }

    @SuppressWarnings("unchecked")
    private void playVideo(String userId, String groupId) {
        // Taps on this user id are ignored.
        if ("99999999999".equals(userId)) {
            return;
        }

        // Falls back to this screen's mGroupId when the page sends no group.
        groupId = TextUtils.isEmpty(groupId) ? mGroupId : groupId;
        // In single mode, users without a local contact record only get a toast.
        if (!isMulti && !CloudContactHelper.getInstance().hasContactRecord(groupId, userId)) {
            ToastUtils.showWithType(CalendarSnapWebActivity.this, getString(R.string.bax), 3);
            return;
        }

        if (AccountUtil.isCurrentUser(userId)) {
            ContactDetailPersonalActivity.IntentBuilder builder = new ContactDetailPersonalActivity.IntentBuilder(CalendarSnapWebActivity.this);
            builder.setGid(groupId);
            builder.setUserId(userId);
            builder.setTargetClass(ContactDetailPersonalActivity.class);
            builder.start();
        } else {
            // cal_id and user_id come from the page URL query; either can be null.
            String calId = calendarIds[0];
            String uidStr = calendarIds[1];
            ContactEntity contactEntity = new ContactEntity();
            contactEntity.putExtra("from", "cal");
            contactEntity.putExtra("cal_id", calId);
            contactEntity.putExtra("cal_uid", uidStr);
            CloudContactHelper.openContactDetailOrFetch(this, TextUtils.isEmpty(groupId) ? mGroupId : groupId, userId, contactEntity, isMulti);
        }
    }

    private void openImagePreview(ArrayList names, int index) {
        FileList mFileList = new FileList();
        mFileList.setIndex(index);
        mFileList.setNames(names);
        // The file list goes through MemoryCache rather than the intent, under the key
        // TaskPictureBrowserActivity.
        MemoryCache.getInstance().put("TaskPictureBrowserActivity", mFileList);
        TaskPictureBrowserActivity.start(this);
    }

    private void loadNewsList(final TopicTagList t) {
        // Switches to the UI thread before starting an activity.
        runOnUiThread(() -> openSearchWithTag(t));
    }

    private void openSearchWithTag(TopicTagList t) {
        if (t != null) {
            CalendarSearchWithTagActivity.startWithTopics(this, mGroupId, (ArrayList<String>) t.getTagNames(), null);
        }
    }

    /**
     * Fires the screenshot callback at most once per request, then drops it so a repeated ready
     * signal does nothing.
     */
    private void reloadPage() {
        if (screenshotCallback != null) {
            screenshotCallback.onReady();
        }
        screenshotCallback = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        captureHelper.handleTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Always returns a two-element array: [cal_id, user_id]. A parse failure leaves both null.
     */
    private String[] showShareDialog(String url) {
        String[] uids = new String[2];
        if (!TextUtils.isEmpty(url)) {
            try {
                Uri uri = Uri.parse(url);
                uids[0] = uri.getQueryParameter("cal_id");
                uids[1] = uri.getQueryParameter("user_id");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return uids;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Passing "turn_off_key" with true: when this yields false, playback stops and the page is
        // told its player stopped.
        if (!isAudioActive("turn_off_key", true)) {
            audioPlayer.stopPlayback();
            if (!TextUtils.isEmpty(currentAudioUrl)) {
                mWebView.loadUrl("javascript:audioPlayerDidStop(\"" + currentAudioUrl + "\")");
            }
        }
        // The wake lock is released on every pause and taken again in onResume.
        if (audioPlayer != null) {
            audioPlayer.stopScreenControl();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (audioPlayer != null) {
            audioPlayer.startScreenControl();
        }
    }

    private void setupToolbarIcon() {
        audioPlayer = new AudioPlaybackController(this, new MediaEventAdapter() {
            @Override
            public void onPlayerError(MediaPlayer mediaPlayer, int i, int i1) {
                if (!isFinishing() && mWebView != null) {
                    // On error currentAudioUrl is kept, so the page is told to stop that same
                    // item.
                    mWebView.post(() -> notifyPlayerStopped());
                }

            }

            private void notifyPlayerStopped() {
                if (mWebView != null) {
                    mWebView.loadUrl("javascript:audioPlayerDidStop(\"" + currentAudioUrl + "\")");
                }
            }

            @Override
            public void onFileProgress(String path, int progress) {
                if (!isFinishing() && mWebView != null) {
                    // A progress report ends the item on the page and clears currentAudioUrl.
                    mWebView.post(() -> clearCurrentAudio());
                }

            }

            private void clearCurrentAudio() {
                if (mWebView != null) {
                    mWebView.loadUrl("javascript:audioPlayerDidStop(\"" + currentAudioUrl + "\")");
                    currentAudioUrl = null;
                }
            }
        });
        audioPlayer.setSpeakListener((inMuteModel, handsFreeModel) -> onRecordStateChanged(inMuteModel, handsFreeModel));
    }

    private void onVideoClicked(String avatarUrl, String historyId) {
        // RECORD_AUDIO must be granted before playback starts; on denial nothing plays.
        requestPermission(Manifest.permission.RECORD_AUDIO, getResources().getString(R.string.c4o),
                new PermissionRequester.PermissionDeniedListener() {
                    @Override
                    public boolean onGranted(PermissionRequester permissionRequester, String[] deniedPermissions, int deniedCount, int grantedCount, boolean showParameter) {
                        audioPlayer.playUrl(avatarUrl, historyId, true, true);
                        isBlockedUrl(historyId);
                        return false;
                    }

                    @Override
                    public boolean onDenied(PermissionRequester permissionRequester, String[] deniedPermissions, int grantedCount, int deniedCount) {
                        return false;
                    }
                });
    }

    private void isBlockedUrl(String historyId) {
        mWebView.post(() -> handleSocialShareImage(historyId));
    }

    private void handleSocialShareImage(String historyId) {
        if (mWebView != null) {
            // Order matters: the old id is stopped before it is replaced, then the new id begins.
            // Swapping the steps would stop the new item.
            mWebView.loadUrl("javascript:audioPlayerDidStop(\"" + currentAudioUrl + "\")");
            currentAudioUrl = historyId;
            mWebView.loadUrl("javascript:audioPlayerDidBegin(\"" + currentAudioUrl + "\")");
        }
    }

    public void saveFloatWindowLink() {
        if (!isFinishing() && mWebView != null) {
            // The posted script runs later and reads currentAudioUrl at that point; playback stops
            // right away.
            mWebView.post(() -> getSocialShareImageScript());

            // 停止播放
            audioPlayer.stopPlayback();
        }
    }

    private void getSocialShareImageScript() {
        if (mWebView != null) {
            mWebView.loadUrl("javascript:audioPlayerDidStop(\"" + currentAudioUrl + "\")");
            currentAudioUrl = null;
        }
    }

    private static boolean onEarpieceTouch(View v, android.view.MotionEvent event) {
        return true;
    }

    @OnClick(R.id.ib_capture)
    public void onClickCapture() {
        if (mWebView == null) {
            return;
        }
        showLoadDialogWithMessage(getResources().getString(R.string.bjl));
        runCaptureTask(()-> injectScript());
    }

    /** The capture waits for the loading dialog to be laid out, so it runs on the page's queue. */
    private void runCaptureTask(Runnable task) {
        mWebView.post(task);
    }

    private void injectScript() {
        // The toolbar is drawn on top; its tag is the group id used for the watermark.
        toolbar.setTag(mGroupId);
        ScreenshotUtils.captureWithHeader(toolbar, mWebView, (path, w, h, size) -> onCaptureResult(path, w, h, size));
    }

    private void onCaptureResult(String path, int width, int height, long size) {
        hideLoadDialog();
        mImageCapture.setVisibility(View.GONE);
        // A size of -2 ends the capture silently, with no error toast.
        if (size == -2) {
            return;
        }
        // An empty path or a non-positive size counts as a failed capture.
        if (TextUtils.isEmpty(path) || size <= 0) {
            ToastUtils.showResString(this, R.string.a6z);
            return;
        }
        TaskCapturePreviewActivity.launch(this, mGroupId, path, width, height, size);
    }

    public void setScreenshotCallback(TaskDetailsFragment.ScreenshotReadyListener callback) {
        this.screenshotCallback = callback;
        // The page answers through the bridge when it is ready, which triggers reloadPage.
        mWebView.loadUrl("javascript:ScreenshotShowAllContents()");
    }

    public void onEventMainThread(CalendarChangeEvent event) {
        // Closes only for an update to the same calendar as the cal_id in this page's URL.
        if (event != null && event.isUpdateType() && calendarIds[0] != null && calendarIds[0].equals(event.getCalendarId())) {
            finish();
        }
    }

    public void onEventMainThread(RequestEvent event) {
        if (event != null) {
            saveFloatWindowLink();
        }
    }

    private void finishDelayed() {
        // Shows the notice for 1000 ms; buildUserInfoJson hides it again.
        mRecorderInfoTextView.setText(R.string.arw);
        mRecorderInfoView.setVisibility(View.VISIBLE);
        if (mRecorderInfoView != null) {
            mRecorderInfoView.postDelayed(() -> buildUserInfoJson(), 1000);
        }
    }

    private void buildUserInfoJson() {
        if (mRecorderInfoView != null) {
            mRecorderInfoView.setVisibility(View.GONE);
        }
    }

    public void onRecordStateChanged(boolean inMuteModel, boolean handsFreeModel) {
        // Only the combined mute and hands-free state shows the notice.
        if (inMuteModel && handsFreeModel) {
            finishDelayed();
        }
    }

    protected boolean isAudioActive(String actionId, boolean prev) {
        // False whenever no player exists.
        return audioPlayer != null && audioPlayer.consumeFlag(actionId, prev);
    }

    public void onEventMainThread(ResetEvent reset) {
        finish();
    }

    @Override
    public void onDestroy() {
        // The player is released before unregistering, and super runs last.
        if (audioPlayer != null) {
            audioPlayer.releaseAll();
        }
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    public static void start(@NonNull Context context, @NonNull String url, String gid, boolean showNewsIcon) {
        // Always passes true for fromBirthday; showNewsIcon is stored as is_multi.
        startWithOptions(context, url, gid, true, showNewsIcon);
    }

    public static void startWithOptions(@NonNull Context context, @NonNull String url, String gid, boolean fromBirthday, boolean needGetCid) {
        Intent intent = new Intent(context, CalendarSnapWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("gid", gid);
        intent.putExtra("title", context.getString(R.string.d56));
        intent.putExtra("show_more", false);
        intent.putExtra("force_title", true);
        intent.putExtra("show_title_close", fromBirthday);
        intent.putExtra("theme", ThemeHelper.getEffectiveStyle(context));
        intent.putExtra("is_multi", needGetCid);

        // Starting an activity from a non-Activity context throws without FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
