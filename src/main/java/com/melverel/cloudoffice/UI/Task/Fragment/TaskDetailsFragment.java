package com.melverel.cloudoffice.UI.Task.Fragment;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionQuality;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Download.DownloadActivity;
import com.melverel.cloudoffice.Download.New.View.ChoiceDialog;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.Download.params.DownloadParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.UI.CommonUI.Activity.PictureBrowserActivity;
import com.melverel.cloudoffice.UI.CommonUI.Model.ItemGroup;
import com.melverel.cloudoffice.UI.File.music.activity.MusicPlayDetailActivity;
import com.melverel.cloudoffice.UI.File.music.request.MusicRequest;
import com.melverel.cloudoffice.UI.File.video.playback.PlaybackLauncher;
import com.melverel.cloudoffice.UI.MapCommonUI.f.MapNavigator;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.audio.AudioPlaybackController;
import com.melverel.cloudoffice.UI.Message.audio.MediaEventAdapter;
import com.melverel.cloudoffice.UI.Message.event.RequestEvent;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.News.VideoPlayer.NewsVideoPlayerActivity;
import com.melverel.cloudoffice.UI.Task.Activity.JoinActivity;
import com.melverel.cloudoffice.UI.Task.Activity.JoinListActivity;
import com.melverel.cloudoffice.UI.Task.Activity.ManageTaskH5Activity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskAttachmentListActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskDetailsActivity;
import com.melverel.cloudoffice.UI.Task.Adapter.SingleChoiceAdapter;
import com.melverel.cloudoffice.UI.Task.Model.AttachFile;
import com.melverel.cloudoffice.UI.Task.Model.ErrorResult;
import com.melverel.cloudoffice.UI.Task.Model.GroupMemberModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.Model.TaskMemberInfo;
import com.melverel.cloudoffice.UI.Task.Model.TaskPost;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.Task.View.TaskManagerHistoryDialog;
import com.melverel.cloudoffice.UI.Task.View.TaskWorkflowDialog;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.UI.Task.event.DateTextEntry;
import com.melverel.cloudoffice.UI.Task.event.DetailEvent;
import com.melverel.cloudoffice.UI.Task.event.EmptyEvent;
import com.melverel.cloudoffice.UI.Task.event.FlagEvent;
import com.melverel.cloudoffice.UI.Task.event.JsonEvent;
import com.melverel.cloudoffice.UI.Task.event.RetryEvent;
import com.melverel.cloudoffice.UI.Task.presenter.contract.TaskOperationContract;
import com.melverel.cloudoffice.UI.Task.presenter.TaskParcelView;
import com.melverel.cloudoffice.UI.Task.presenter.impl.TaskCreateDetailPresenter;
import com.melverel.cloudoffice.UI.Task.api.impl.TaskActionRemoteRepository;
import com.melverel.cloudoffice.UI.Task.request.TaskCacheHelper;
import com.melverel.cloudoffice.UI.Task.request2.TaskJsonRequest;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Upload.util.MimeTypes;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ProgressBarUtil;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.log.LogHelper;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.InputDialog;
import com.melverel.cloudoffice.log.AnrTraceCopier;
import com.melverel.view.ptr.SwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskDetailsFragment extends BaseFragment implements TaskOperationContract.TaskOperationView {
    @BindView(R.id.web_view_content)
    CustomWebView mWebContentView;
    @BindView(R.id.pull_to_refresh_view)
    SwipeRefreshLayout mRefreshLayout;


    AudioPlaybackController audioPlayer;

    TaskWorkflowDialog workflowDialog;

    TaskActionHistoryDialogFragmentV2 actionHistoryDialog;

    String currentUrl;

    TaskDetail taskModel;

    TaskDetail.TaskWorkflowNode pendingWorkflow;

    boolean loadingIndicatorVisible = true;
    JavascriptBridge jsInterface = new JavascriptBridge();
    boolean detached;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    SingleChoiceAdapter choiceAdapter;

    ScreenshotReadyListener screenshotListener;

    private TaskCreateDetailPresenter presenter;
    private String currentAudioUrl;

    public WebView getWebView() {
        return mWebContentView != null ? mWebContentView : null;
    }

    PlaybackLauncher videoHelper;

    String confirmUrl;

    public TaskDetailsFragment() {
        MethodBeat.i(82957);
        MethodBeat.o(82957);
    }

    public static TaskDetailsFragment newInstance(TaskDetail taskDetail) {
        MethodBeat.i(82958);
        TaskDetailsFragment fragment = new TaskDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("model", taskDetail);
        fragment.setArguments(bundle);
        MethodBeat.o(82958);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vr;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(82959);
        super.onActivityCreated(savedInstanceState);
        taskModel = getArguments().getParcelable("model");
        mRefreshLayout.setOnRefreshListener(() -> reloadTask());
        LogHelper.print("TaskDetailsFragment", "onSensorChanged onActivityCreated()");
        initWebView();
        // The content URL gets the current user code and a wifi flag of 1 or 0. It assumes
        // contentUrl already has a query string, since the parameters start with &.
        currentUrl = taskModel.contentUrl + "&from_gid=" + YYWCloudOfficeApplication.getInstance().getCurrentUserCode()
                + "&wifi=" + (NetworkUtils.isWifi(getActivity()) ? 1 : 0);
        currentUrl = DisplayUtil.formatUrl(currentUrl);
        // refreshTask loads currentUrl, so the URL must be built before this call.
        refreshTask(taskModel);
        EventBus.getDefault().register(this);
        initAudioPlayer();
        videoHelper = new PlaybackLauncher(getActivity());
        presenter = new TaskCreateDetailPresenter(this, new TaskActionRemoteRepository());
        MethodBeat.o(82959);
    }

    private void initWebView() {
        MethodBeat.i(82960);
        if (getActivity() instanceof TaskDetailsActivity) {
            ((TaskDetailsActivity) getActivity()).setMenuEnabled(false);
        }
        mWebContentView.setVerticalScrollBarEnabled(true);
        // Hidden until onPageFinished shows it. The host menu is also disabled until then.
        mWebContentView.setVisibility(View.INVISIBLE);
        WebUtils.configureWebView(mWebContentView, false);
        WebUtils.configureCache(mWebContentView, getActivity());
        mWebContentView.addJavascriptInterface(jsInterface, "JSInterface2Java");
        mWebContentView.setWebChromeClient(new CustomWebChromeClient(mWebContentView) {
            public void onProgressChanged(WebView view, int newProgress) {
                MethodBeat.i(82092);
                // ProgressBarUtil returns the new visibility flag, which is kept so the next
                // progress update continues from it.
                loadingIndicatorVisible = ProgressBarUtil.updateProgress(progressBar, newProgress, loadingIndicatorVisible);
                super.onProgressChanged(view, newProgress);
                MethodBeat.o(82092);
            }

            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                MethodBeat.i(82093);
                if (getActivity() instanceof TaskDetailsActivity) {
                    ((TaskDetailsActivity) getActivity()).showAlertMessage(message);
                }
                // The alert is cancelled, and true is returned, so the WebView shows no dialog of
                // its own. On TaskDetailsActivity the message is shown by the activity instead.
                result.cancel();
                MethodBeat.o(82093);
                return true;
            }
        });
        mWebContentView.setWebViewClient(new BaseWebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(81580);
                bandwidthLog.append("事务 account=" + YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccount()).append("\n TaskDetailsFragment url：").append(url).append("\n Begin time=" + getCurrentTimeString());

                ConnectionClassManager.getInstance().register(bandwidthListener);
                com.facebook.network.connectionclass.DeviceBandwidthSampler.getInstance().startSampling();
                bandwidthSampling = true;

                super.onPageStarted(view, url, favicon);
                // Network images stay blocked while the page loads and are unblocked in
                // onPageFinished. This lets the text render before images compete for bandwidth.
                mWebContentView.getSettings().setBlockNetworkImage(true);
                // This records the URL of every page that starts, including redirects.
                // shouldOverrideUrlLoading compares against this value.
                currentUrl = url;
                MethodBeat.o(81580);
            }

            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(81581);
                // The callback can arrive after the host activity finished or the fragment
                // detached. In that case all UI work and bandwidth logging is skipped, and the
                // bandwidth listener is removed in onDestroyView.
                if (getActivity() != null && !getActivity().isFinishing() && !detached) {
                    super.onPageFinished(view, url);
                    // JavaScript callbacks are bound after each page load. This ensures every
                    // listener points at this fragment before the page can call it.
                    bindJsCallbacks();
                    EventBus.getDefault().post(new DetailEvent(taskModel));

                    if (getActivity() instanceof TaskDetailsActivity) {
                        ((TaskDetailsActivity) getActivity()).onDetailPageLoaded();
                        ((TaskDetailsActivity) getActivity()).hideLoading();
                        ((TaskDetailsActivity) getActivity()).setMenuEnabled(true);
                    }
                    mWebContentView.getSettings().setBlockNetworkImage(false);
                    // The WebView stays INVISIBLE from initWebView until the first page finishes,
                    // which hides the half-rendered page.
                    mWebContentView.setVisibility(View.VISIBLE);
                    if (mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(false);
                    }

                    com.facebook.network.connectionclass.DeviceBandwidthSampler.getInstance().stopSampling();
                    // Quality and rate are read before the listener is removed, so the log records
                    // the state at the end of this page load.
                    ConnectionQuality connectionQuality = ConnectionClassManager.getInstance().getCurrentBandwidthQuality();
                    double downloadPerSeconds = ConnectionClassManager.getInstance().getDownloadKBitsPerSecond();
                    ConnectionClassManager.getInstance().remove(bandwidthListener);
                    bandwidthSampling = false;

                    bandwidthLog.append("\n End time=" + getCurrentTimeString()).append("\n ConnectionQuality=" + connectionQuality).append("  DownloadPerSeconds=" + (long) downloadPerSeconds + " kbps/s");
                    Logger.debug("DeviceBandwidthSampler " + bandwidthLog.toString());
                    MethodBeat.o(81581);
                    return;
                }
                MethodBeat.o(81581);
            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MethodBeat.i(81582);
                // A URL that only moves within the current page loads normally. An exact match,
                // ignoring case, reloads task details through the activity instead of the WebView.
                // Every other URL is handed to WebUtils and never loads in this WebView.
                if (WebUtils.isCurrentPageUrl(currentUrl, url)) {
                    MethodBeat.o(81582);
                    return false;
                } else if (url.equalsIgnoreCase(currentUrl)) {
                    reloadTask();
                    MethodBeat.o(81582);
                    return true;
                } else {
                    WebUtils.handleUrl(getActivity(), url);
                    MethodBeat.o(81582);
                    return true;
                }
            }

            // Newer API levels use this overload. It forwards to the String version so both follow
            // the same routing rules.
            @TargetApi(21)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                MethodBeat.i(81583);
                boolean shouldOverrideUrlLoading = shouldOverrideUrlLoading(view, request.getUrl().toString());
                MethodBeat.o(81583);
                return shouldOverrideUrlLoading;
            }
        });
        MethodBeat.o(82960);
    }

    // ===============================================================================
    // region 带宽调试
    // ===============================================================================

    private StringBuilder bandwidthLog = new StringBuilder();

    private boolean bandwidthSampling;

    /**
     * Collects bandwidth state changes into bandwidthLog while a page loads. It is registered in
     * onPageStarted and removed in onPageFinished, or in onDestroyView if the load never finished.
     */
    ConnectionClassManager.ConnectionClassStateChangeListener bandwidthListener = new ConnectionClassManager.ConnectionClassStateChangeListener() {
        @Override
        public void onBandwidthStateChange(ConnectionQuality bandwidthState) {
            MethodBeat.i(82054);
            bandwidthLog.append("\n onBandwidthStateChange=").append(bandwidthState);
            MethodBeat.o(82054);
        }
    };

    private String getCurrentTimeString() {
        MethodBeat.i(82961);
        Date date = new Date();
        // Produces a month-day_hour-minute-second stamp. For example, 5 March 14:07:09 becomes
        // 0305_140709.
        SimpleDateFormat sd = new SimpleDateFormat("MMdd_HHmmss");
        String str = sd.format(date);
        MethodBeat.o(82961);
        return str;
    }

    // ===============================================================================
    // endregion
    // ===============================================================================


    private void bindJsCallbacks() {
        MethodBeat.i(82962);
        jsInterface.setOnShowTaskAttachListener((s) -> showTaskAttachments(s));
        jsInterface.setOnShowAttachmentListener((id, gid) -> showAttachment(id, gid));
        jsInterface.setOnShowManagerListener(it -> onShowManagerClicked(it));
        jsInterface.setOnShowActionHistoryListener(() -> showActionHistory());
        jsInterface.setOnShowFollowHistoryListener(() -> showFollowHistory());
        jsInterface.setOnShowCreateHistoryListener(s -> parseManagerList(s));
        jsInterface.setOnShowFinishTimeListener(s -> onShowFinishTime(s));
        jsInterface.setShowUserInfoListener((uid, gid) -> showUserInfo(uid, gid));
        jsInterface.setOnShowCrossUserInfoListener((cid, us, uid) -> showCrossUserInfo(cid, us, uid));
        jsInterface.setOnRefreshTaskListListener(() -> refreshTaskListLater());
        jsInterface.setOnRefreshListener(s -> refreshPage(s));
        jsInterface.setOnReplyCommentListener(r -> onReplyComment(r));
        jsInterface.setOnReplyFileListener(a -> onReplyFile(a));
        jsInterface.setOnManageTaskListener(indexes -> onManageTask(indexes));
        jsInterface.setOnReplyListCountListener((cd, cdi) -> onReplyListCount(cd, cdi));
        jsInterface.setConnectSubTaskListener(() -> connectSubTask());
        jsInterface.setOnRelateAboutTask(new JavascriptBridge.RelateAboutTaskListener() {
            @Override
            public void onRelateTask(String linkTaskType) {
                MethodBeat.i(81811);
                ((TaskDetailsActivity) getActivity()).relateTask(linkTaskType);

                MethodBeat.o(81811);
            }
        });
        jsInterface.setOnActionSheetTaskListener(new JavascriptBridge.ActionSheetTaskListener() {
            @Override
            public void onActionSheetTaskWithType(String title, List<String> titles, int index, String callback, String extra) {
                MethodBeat.i(82168);
                Log.e("javascript", "index:" + extra);
                ((TaskDetailsActivity) getActivity()).showScriptChoice(title, titles, index, callback, extra);

                MethodBeat.o(82168);
            }

            @Override
            public void onActionSheetTask(String title, List<String> titles, int index, String callback) {
                MethodBeat.i(82169);
                ((TaskDetailsActivity) getActivity()).showScriptChoiceSimple(title, titles, index, callback);

                MethodBeat.o(82169);
            }
        });
        jsInterface.setOnActionSheetListener((title, titles, index, callback) -> showActionSheet(title, titles, index, callback));
        jsInterface.setOnShowMoveDialogListener(position -> showMoveDialog(position));
        jsInterface.setOnJoinInActivityListener(() -> onJoinIn());
        jsInterface.setOnShowParticipantListener(() -> showParticipants());
        jsInterface.setOnShowVoteParticipantsListener(() -> showVoteParticipants());
        jsInterface.setOnShowMapListener(lnglat -> showMap(lnglat));
        jsInterface.setOnVideoClickListener((httpUrl, id) -> playVideo(httpUrl, id));
        jsInterface.setOnPlayListener(new JavascriptBridge.PlayListener() {

            @Override
            public void playAudio(String url, String id) {
                MethodBeat.i(81689);
                requestRecordPermission(url, id);
                MethodBeat.o(81689);
            }

            @Override
            public void pauseAudio(String id) {
                MethodBeat.i(81690);
                // Playback is reset before the page is told it stopped. currentAudioUrl is cleared
                // on this thread right away, while the stop notice for the given id is posted to
                // the WebView.
                audioPlayer.resetPlayback();
                mWebContentView.post(() -> stopAudioJs(id));
                currentAudioUrl = null;
                MethodBeat.o(81690);
            }

            private void stopAudioJs(String id) {
                MethodBeat.i(81691);
                if (!TextUtils.isEmpty(id)) {
                    mWebContentView.loadUrl("javascript:audioPlayerDidStop(" + jsString(id) + ")");
                }
                MethodBeat.o(81691);
            }

        });
        jsInterface.setOnFinishActivityListener(() -> finishActivityLater());
        jsInterface.setOnEditTaskListener(() -> editTask());
        jsInterface.setOnOpenResumeListener(new JavascriptBridge.OpenResumeListener() {
            @Override
            public void onResumeOpen(String tid, String eid, String isKy) {
                MethodBeat.i(82217);
                ((TaskDetailsActivity) getActivity()).openResume(tid, eid, isKy);
                MethodBeat.o(82217);
            }

            @Override
            public void onRelatedResumeCancel(int flag, String cid, String tid, boolean isNotShow) {
                MethodBeat.i(82218);

                ((TaskDetailsActivity) getActivity()).cancelRelatedResume(flag, cid, tid, isNotShow);

                MethodBeat.o(82218);
            }
        });
        jsInterface.setOnShowSortViewListener((arrs, title, hasBar, callback) -> showSingleChoice(arrs, title, hasBar, callback));
        jsInterface.setOnScreenshotPageIsReadyListener(() -> onScreenshotReady());
        jsInterface.setGetAnalysisDataListener(s -> getAnalysisData(s));
        jsInterface.setOnGetInformInfoListener(() -> getInformInfo());
        jsInterface.setOnTaskShowWorkFlowListener((position, isFromResume) -> onWorkflowClicked(position, isFromResume));
        jsInterface.setOnSelectApproveMemberListener((title, isPreview, userIds, callback, extra) -> onSelectApproveMember(title, isPreview, userIds, callback, extra));
        jsInterface.setOnSearchApproveMemberListener((title, searchUrl, isPreview, userIds, callback, extra) -> onSearchApproveMember(title, searchUrl, isPreview, userIds, callback, extra));
        jsInterface.setOnShareReplyListener((postId, replyId) -> shareFloor(postId, replyId));
        jsInterface.setOnShareReplyListener((postId, replyId) -> shareFloorPost(postId, replyId));
        jsInterface.setOnShareReplyListener((postId, replyId) -> shareFollowFloor(postId, replyId));
        jsInterface.setOnChangeTaskStatusListener(cs -> changeTaskStatus(cs));
        jsInterface.setOnShowPermissionHistoryListener((append, remove, flag) -> showPermissionHistory(append, remove, flag));
        jsInterface.setShowH5AlertDialogListener((title, left, right, url) -> showH5Alert(title, left, right, url));
        MethodBeat.o(82962);
    }

    private void showTaskAttachments(String pid) {
        MethodBeat.i(83071);
        TaskAttachmentListActivity.startWithSchedule(getActivity(), taskModel);
        MethodBeat.o(83071);
    }

    private void showAttachment(String pcid, String gid) {
        MethodBeat.i(83070);
        // Attachments can be managed by the user whose id matches gid, by an admin, or by a holder
        // of authority 8192.
        boolean manageAble = AccountUtil.getUserId().equals(gid) || AccountUtil.isAdmin(taskModel.gid) ||
                ContactAuthorityUtil.hasPermission(taskModel.gid, 8192);
        TaskAttachmentListActivity.startWithScheduleAndPid(getActivity(), taskModel, true, pcid, manageAble);
        MethodBeat.o(83070);
    }

    private void onShowManagerClicked(String position) {
        MethodBeat.i(83068);
        // Does nothing when there is no manager history.
        if (taskModel.taskMgrHistoryList.size() > 0) {
            getActivity().getWindow().getDecorView().post(() -> showManagerPopup());
        }
        MethodBeat.o(83068);
    }

    private void showManagerPopup() {
        MethodBeat.i(83069);
        new TaskManagerHistoryDialog.Builder().setContext(getActivity()).setTaskModel(taskModel).build().show();
        MethodBeat.o(83069);
    }


    private void onShowFinishTime(String position) {
        MethodBeat.i(83067);
        openManageTaskH5();
        MethodBeat.o(83067);
    }


    private void showUserInfo(String uid, String gid) {
        MethodBeat.i(83066);
        // An empty gid from the page falls back to the task's gid.
        CloudContactHelper.openContactDetailDefault(getActivity(), TextUtils.isEmpty(gid) ? taskModel.gid : gid, uid);
        MethodBeat.o(83066);
    }


    private void showCrossUserInfo(int cid, String us, String uid) {
        MethodBeat.i(83065);
        // cid 1 is passed on as true. An empty task gid falls back to the current gid.
        CloudContactHelper.openContactPage(getActivity(), TextUtils.isEmpty(taskModel.gid) ? AccountUtil.getCurrentGid() : taskModel.gid, us, uid, cid == 1);
        MethodBeat.o(83065);
    }

    private void refreshTaskListLater() {
        MethodBeat.i(83062);
        getActivity().runOnUiThread(() -> refreshTaskListDelayed());
        MethodBeat.o(83062);
    }

    private void refreshTaskListDelayed() {
        MethodBeat.i(83063);
        if (getActivity() instanceof TaskDetailsActivity) {
            // The task list is refreshed 600 ms after the page asks for it. refreshAfterDelay
            // checks again that the activity is still alive when that time comes.
            mWebContentView.postDelayed(() -> refreshAfterDelay(), 600);
        }
        MethodBeat.o(83063);
    }

    private void refreshAfterDelay() {
        MethodBeat.i(83064);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(83064);
            return;
        }
        ((TaskDetailsActivity) getActivity()).refreshTaskList();
        MethodBeat.o(83064);
    }

    private void refreshPage(String url) {
        MethodBeat.i(83060);
        mWebContentView.post(() -> loadUrlInWebView(url));
        MethodBeat.o(83060);
    }

    private void loadUrlInWebView(String url) {
        MethodBeat.i(83061);
        mWebContentView.loadUrl(url);
        MethodBeat.o(83061);
    }

    private void onReplyComment(TaskPost r) {
        MethodBeat.i(83058);
        getActivity().runOnUiThread(() -> showReplyCommentInActivity(r));
        MethodBeat.o(83058);
    }

    private void showReplyCommentInActivity(TaskPost r) {
        MethodBeat.i(83059);
        if (getActivity() instanceof TaskDetailsActivity) {
            ((TaskDetailsActivity) getActivity()).openReplyWithTask(r);
        }
        MethodBeat.o(83059);
    }

    private void onReplyFile(AttachFile a) {
        MethodBeat.i(83055);
        getActivity().runOnUiThread(() -> handleFileClick(a));
        MethodBeat.o(83055);
    }


    private void handleFileClick(AttachFile attachFile) {
        MethodBeat.i(83056);

        boolean isImage = FileUtils.isImageFile(attachFile.fileName);
        if (isImage) {
            List list = new ArrayList<>();
            // Only an image with a thumbnail is put in the browser list. Otherwise position is -1
            // and nothing opens.
            if (FileUtils.isImageFile(attachFile.fileName) && !TextUtils.isEmpty(attachFile.getThumb())) {
                list.add(attachFile);
            }
            int position = list.lastIndexOf(attachFile);
            if (position > -1) {
                ItemGroup itemGroup = new ItemGroup(position, list);
                PictureBrowserActivity.start(getActivity(), itemGroup);
            }
        } else if (attachFile.isVideo() || FileUtils.isVideoFile(attachFile.fileName)) {
            FileModel2 targetFileModel = new FileModel2();
            targetFileModel.setName(attachFile.fileName);
            targetFileModel.setPickCode(attachFile.pickCode);
            targetFileModel.setSize(attachFile.fileSize);
            targetFileModel.applyDownloadParams(DownloadParams.ofFileEntity(targetFileModel,
                    AccountUtil.getCurrentGid(), 1, attachFile.schId, attachFile.schType,
                    attachFile.sha1, attachFile.pid, attachFile.fileId));

            // A cached local copy is opened directly, with no network check. The "0" key is the
            // same one used for the lookup in the next step.
            boolean hasCached = YYWCloudOfficeApplication.getInstance().getDownloader().getRepository().contains(attachFile.getPickCode(), "0");
            if (hasCached) {
                String path = YYWCloudOfficeApplication.getInstance().getDownloader().getRepository().getLocalPath(targetFileModel.getPickCode(), "0");
                FileUtils.openFile(getActivity(), path, targetFileModel.getPickCode());
                MethodBeat.o(83056);
                return;
            }
            if (!NetworkChecker.isConnected(getActivity())) {
                ToastUtils.showNetworkError(getActivity());
                MethodBeat.o(83056);
                return;
            }
            // When not on Wi-Fi and the network reminder is on, the user is asked first. Otherwise
            // the video plays immediately.
            if (!NetworkChecker.isWifi(getActivity()) && SettingManager.getInstance().getDownloadSettings().isNetworkRemindEnabled()) {
                ChoiceDialog.DialogType dialogType = ChoiceDialog.DialogType.video;
                ChoiceDialog choiceDialog = new ChoiceDialog(getActivity());
                choiceDialog.setup(dialogType, (dialog11, which) -> onDownloadChoice(targetFileModel, dialog11, which), null);
                choiceDialog.show();
            } else {
                videoHelper.playItem(targetFileModel);
            }
        } else if (FileUtils.isAudioFile(attachFile.getFileName())) {
            MusicRequest request = new MusicRequest();
            request.setPickCode(attachFile.getPickCode());
            request.setFileName(attachFile.getFileName());
            request.setGid(attachFile.getGid());
            // A non-zero schType marks the file as coming from a task, so source type 1 and the
            // task ids are attached.
            if (attachFile.getSchType() != 0) {
                request.setSourceType(1);
                request.setSchType(attachFile.getSchType());
                request.setSchId(attachFile.getSchId());
            }
            MusicPlayDetailActivity.start(getActivity(), request);
        } else {
            // Files that are not images, videos or audio go to the download screen.
            DownloadActivity.startDownload(getActivity(), false, AccountUtil.getCurrentGid(), attachFile);
        }
        MethodBeat.o(83056);
    }

    private void onDownloadChoice(FileModel2 targetFileModel, DialogInterface dialog, int which) {
        MethodBeat.i(83057);
        videoHelper.playItem(targetFileModel);
        MethodBeat.o(83057);
    }

    private void onManageTask(int[] positions) {
        MethodBeat.i(83052);
        getActivity().runOnUiThread(() -> openManageTaskPage(positions));
        MethodBeat.o(83052);
    }


    private void openManageTaskPage(int[] positions) {
        MethodBeat.i(83053);
        // A value of -1 passes no explicit interval to DisplayUtil.isFastClick.
        if (DisplayUtil.isFastClick(-1L)) {
            MethodBeat.o(83053);
            return;
        }
        // hasHandler is true only for a non-empty positions array. A null array counts as false.
        boolean hasHandler = positions != null && positions.length > 0;
        ManageTaskH5Activity.startForDetails(getActivity(), taskModel, hasHandler);
        // Refreshes the task 300 ms after the manage page is started, once the new activity has
        // begun to show.
        new Handler(Looper.getMainLooper()).postDelayed(() -> refreshAfterManage(), 300);
        if (getActivity() instanceof TaskDetailsActivity) {
            ((TaskDetailsActivity) getActivity()).onManageTaskOpened();
        }
        MethodBeat.o(83053);
    }

    private void refreshAfterManage() {
        MethodBeat.i(83054);
        EventBusUtil.post(new com.melverel.cloudoffice.UI.Task.event.DetailEvent(taskModel));
        MethodBeat.o(83054);
    }

    private void onReplyListCount(int itemsCount, String countDisplay) {
        MethodBeat.i(83050);
        if (getActivity() instanceof TaskDetailsActivity) {
            getActivity().runOnUiThread(() -> setReplyCount(itemsCount));
        }
        MethodBeat.o(83050);
    }

    private void setReplyCount(int cd) {
        MethodBeat.i(83051);
        if (getActivity() != null) {
            ((TaskDetailsActivity) getActivity()).setReplyCount(cd);
        }
        MethodBeat.o(83051);
    }

    private void connectSubTask() {
        MethodBeat.i(83049);
        if (getActivity() instanceof TaskDetailsActivity) {
            ((TaskDetailsActivity) getActivity()).connectSubTask();
        }
        MethodBeat.o(83049);
    }

    private void showActionSheet(String title, List<String> titles, int index, String callback) {
        MethodBeat.i(83048);
        showSingleChoice(titles, index, false, callback);
        MethodBeat.o(83048);
    }

    private void showMoveDialog(int position) {
        MethodBeat.i(83047);
        ((TaskDetailsActivity) getActivity()).showMoveDialog(position == 0);
        MethodBeat.o(83047);
    }

    private void onJoinIn() {
        MethodBeat.i(83045);
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showNoNetwork(getContext());
            MethodBeat.o(83045);
            return;
        }
        mWebContentView.post(() -> openJoinActivity());
        MethodBeat.o(83045);
    }

    private void openJoinActivity() {
        MethodBeat.i(83046);
        // A task without questions joins directly with no contact selection. Otherwise the join
        // form opens.
        if (taskModel.questions.isEmpty()) {
            if (getActivity() instanceof TaskDetailsActivity) {
                ((TaskDetailsActivity) getActivity()).applyContactSelection((ArrayList) null);
            }
        } else {
            JoinActivity.start(getActivity(), taskModel);
        }
        MethodBeat.o(83046);
    }

    private void showParticipants() {
        MethodBeat.i(83044);
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showNoNetwork(getContext());
            MethodBeat.o(83044);
            return;
        }
        JoinListActivity.start(getActivity(), taskModel.gid, taskModel.schId, taskModel.scheduleType);
        MethodBeat.o(83044);
    }

    private void showVoteParticipants() {
        MethodBeat.i(83043);
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showNoNetwork(getContext());
            MethodBeat.o(83043);
            return;
        }
        JoinListActivity.start(getActivity(), taskModel.gid, taskModel.schId, taskModel.scheduleType);
        MethodBeat.o(83043);
    }

    private void showMap(String lnglat) {
        MethodBeat.i(83041);
        if (TextUtils.isEmpty(lnglat)) {
            MethodBeat.o(83041);
            return;
        }
        getActivity().runOnUiThread(() -> openMapActivity(lnglat));
        MethodBeat.o(83041);
    }

    private void openMapActivity(String lnglat) {
        MethodBeat.i(83042);
        MapNavigator.showLocation(getActivity(), lnglat);
        MethodBeat.o(83042);
    }

    private void playVideo(String videoUrl, String id) {
        MethodBeat.i(83039);
        getActivity().runOnUiThread(() -> openVideoPlayer(id, videoUrl));
        MethodBeat.o(83039);
    }

    private void openVideoPlayer(String id, String videoUrl) {
        MethodBeat.i(83040);
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            NewsVideoPlayerActivity.start(getActivity(), id, videoUrl);
        } else {
            ToastUtils.showNoNetwork(getActivity());
        }
        MethodBeat.o(83040);
    }

    private void editTask() {
        MethodBeat.i(83038);
        if (getActivity() instanceof TaskDetailsActivity) {
            ((TaskDetailsActivity) getActivity()).editTask();
        }
        MethodBeat.o(83038);
    }

    /**
     * The listener is one-shot. It is cleared after firing, so a later ready signal without a new
     * request does nothing.
     */
    private void onScreenshotReady() {
        MethodBeat.i(83037);
        if (screenshotListener != null) {
            screenshotListener.onReady();
        }
        screenshotListener = null;
        MethodBeat.o(83037);
    }

    private void getAnalysisData(String analysisDataUrl) {
        MethodBeat.i(83034);
        // The URL is only added to the bandwidth log. It is not fetched.
        bandwidthLog.append("\n").append(analysisDataUrl);
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            computeAnalysis(subscriber);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(TaskDetailsFragment::onAnalysisLoaded, TaskDetailsFragment::printError);
        MethodBeat.o(83034);
    }

    private static void onAnalysisLoaded(Object o) {
    }

    /**
     * Runs on the io scheduler. It passes the accumulated bandwidth log, with any analysis URLs,
     * to AnrTraceCopier and emits a single null on success. A failure goes to printError.
     */
    private void computeAnalysis(Subscriber subscriber) {
        MethodBeat.i(83036);
        try {
            AnrTraceCopier.log(15, bandwidthLog.toString());
            subscriber.onNext(null);
        } catch (Exception e) {
            subscriber.onError(e);
        }
        MethodBeat.o(83036);
    }

    private static void printError(Throwable throwable) {
        MethodBeat.i(83035);
        throwable.printStackTrace();
        MethodBeat.o(83035);
    }

    /**
     * Returns JSON to the page with start_time, planned_time and sch_type taken from the task. A
     * JSONException leaves the fields written so far.
     */
    private String getInformInfo() {
        MethodBeat.i(83033);
        JSONObject json = new JSONObject();
        try {
            json.put("start_time", taskModel.applyFrom);
            json.put("planned_time", taskModel.applyTo);
            json.put("sch_type", taskModel.scheduleType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStr = json.toString();
        MethodBeat.o(83033);
        return jsonStr;
    }

    private void shareFloor(String postId, String replyId) {
        MethodBeat.i(83032);
        // The share actions come from JavaScript and may arrive after the fragment left its
        // activity. Nothing is shared then.
        if (taskModel == null || !isAdded() || getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(83032);
            return;
        }
        String url = taskModel.url + "?floor=" + postId + "&pid=" + replyId;
        String key = TaskCacheHelper.buildTaskKey(taskModel.toScheduleInfo());
        // The action ids are cached under the task's schedule key before sharing starts.
        MemoryCache.getInstance().put(key, taskModel.actionIds);
        MessageUtils.ShareBuilder shareBuilder = new MessageUtils.ShareBuilder();
        shareBuilder.setGid(taskModel.gid).setImageUrl(taskModel.pic).setLinkUrl(url).setTitle(taskModel.subject).setAllowComment(true).setCardType(2).setAllowForward(false);
        shareBuilder.share(getActivity());
        MethodBeat.o(83032);
    }

    private void shareFloorPost(String postId, String replyId) {
        MethodBeat.i(83031);
        if (taskModel == null || !isAdded() || getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(83031);
            return;
        }
        String url = taskModel.url + "?floor=" + postId + "&pid=" + replyId;
        String key = TaskCacheHelper.buildTaskKey(taskModel.toScheduleInfo());
        MemoryCache.getInstance().put(key, taskModel.actionIds);
        MessageUtils.ShareBuilder shareBuilder = new MessageUtils.ShareBuilder();
        shareBuilder.setGid(taskModel.gid).setImageUrl(taskModel.pic).setLinkUrl(url).setTitle(taskModel.subject).setAllowComment(true).setCardType(2).setAllowForward(false);
        shareBuilder.share(getActivity());
        MethodBeat.o(83031);
    }

    private void shareFollowFloor(String postId, String replyId) {
        MethodBeat.i(83030);
        if (taskModel == null || !isAdded() || getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(83030);
            return;
        }
        // Same as the other floor shares, but the link also carries follow=1.
        String url = taskModel.url + "?floor=" + postId + "&follow=1&pid=" + replyId;
        String key = TaskCacheHelper.buildTaskKey(taskModel.toScheduleInfo());
        MemoryCache.getInstance().put(key, taskModel.actionIds);
        MessageUtils.ShareBuilder shareBuilder = new MessageUtils.ShareBuilder();
        shareBuilder.setGid(taskModel.gid).setImageUrl(taskModel.pic).setLinkUrl(url).setTitle(taskModel.subject).setAllowComment(true).setCardType(2).setAllowForward(false);
        shareBuilder.share(getActivity());
        MethodBeat.o(83030);
    }

    private static void onSelectApproveMember(String title, boolean isPreview, String userIds, String callback, String extra) {
    }

    private static void onSearchApproveMember(String title, String searchUrl, boolean isPreview, String userIds, String callback, String extra) {

    }

    private void showPermissionHistory(String cids, String uids, int titleType) {
        MethodBeat.i(83029);
        showPermissionDialog(cids, uids, titleType);
        MethodBeat.o(83029);
    }


    private void showH5Alert(String title, String left, String right, String url) {
        MethodBeat.i(82963);
        getActivity().runOnUiThread(() -> showConfirmDialog(url, title, left, right));
        MethodBeat.o(82963);
    }


    private void showConfirmDialog(String url, String title, String left, String right) {
        MethodBeat.i(83026);
        confirmUrl = url;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(title);
        builder.setNegativeButton(left, (dialog, which) -> onConfirmNegative(url, dialog, which));
        builder.setPositiveButton(right, (dialog, which) -> onConfirmPositive(url, dialog, which));
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(83026);
    }

    /**
     * 页面弹框的回调：callback 为页面 js 函数名，按钮结果 0（左）/1（右）作为参数
     */
    private String appendDialogResult(String callback, String result) {
        return "javascript:" + callback + "(" + result + ")";
    }

    private void onConfirmNegative(String url, DialogInterface dialog, int which) {
        MethodBeat.i(83028);
        url = appendDialogResult(url, "0");
        mWebContentView.loadUrl(url);
        dialog.dismiss();
        MethodBeat.o(83028);
    }

    private void onConfirmPositive(String url, DialogInterface dialog, int which) {
        MethodBeat.i(83027);
        url = appendDialogResult(url, "1");
        mWebContentView.loadUrl(url);
        dialog.dismiss();
        MethodBeat.o(83027);
    }


    private void changeTaskStatus(String status) {
        MethodBeat.i(82964);
        // Ignores a repeated tap within 800 ms.
        if (DisplayUtil.isFastClick(800)) {
            MethodBeat.o(82964);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(82964);
            return;
        }
        if ("start".equals(status)) {
            // When no start time is set, the creation time is used. A start still in the future is
            // changed directly through the presenter using the current time. Otherwise, and for
            // every other status, the status page opens.
            long startTime = taskModel.startTime > 0 ? taskModel.startTime : taskModel.create_time;
            if (startTime > System.currentTimeMillis()) {
                presenter.saveTaskDetail(getActivity(), taskModel.gid, taskModel.taskId, status, DateFormatUtil.getInstance().formatTime(System.currentTimeMillis()), null, null, null);
            } else {
                ManageTaskH5Activity.startForStatus(getActivity(), taskModel.gid, taskModel.scheduleType, taskModel.schId, status);
            }
        } else {
            ManageTaskH5Activity.startForStatus(getActivity(), taskModel.gid, taskModel.scheduleType, taskModel.schId, status);
        }
        MethodBeat.o(82964);
    }

    private void initAudioPlayer() {
        MethodBeat.i(82965);
        audioPlayer = new AudioPlaybackController(getActivity(), new MediaEventAdapter() {
            @Override
            public void onPlayerError(MediaPlayer player, int what, int extra) {
                MethodBeat.i(82660);
                Logger.debug("Play_OnError--->" + what);
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(82660);
                    return;
                }
                mWebContentView.post(() -> stopJsPlayback());
                MethodBeat.o(82660);
            }

            private void stopJsPlayback() {
                MethodBeat.i(82663);
                if (!TextUtils.isEmpty(currentAudioUrl)) {
                    mWebContentView.loadUrl("javascript:audioPlayerDidStop(" + jsString(currentAudioUrl) + ")");
                }
                MethodBeat.o(82663);
            }

            @Override
            public void onFileProgress(String url, int progress) {
                MethodBeat.i(82661);
                Logger.debug("Play_Completed--->" + url);
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(82661);
                    return;
                }
                mWebContentView.post(() -> stopJsPlaybackAndClear());
                MethodBeat.o(82661);
            }

            private void stopJsPlaybackAndClear() {
                MethodBeat.i(82662);
                if (!TextUtils.isEmpty(currentAudioUrl)) {
                    mWebContentView.loadUrl("javascript:audioPlayerDidStop(" + jsString(currentAudioUrl) + ")");
                    currentAudioUrl = null;
                }
                MethodBeat.o(82662);
            }

        });
        audioPlayer.setSpeakListener((flag, force) -> toggleEarpiece(flag, force));
        MethodBeat.o(82965);
    }


    /** Asks for one permission with its rationale; the listener hears the grant or the denial. */
    private void requestRecordPermission(final String audioUrl, final String id) {
        MethodBeat.i(82966);
        checkUserPermission("android.permission.RECORD_AUDIO",
                getResources().getString(R.string.c4o), new PermissionRequester.PermissionDeniedListener() {

                    @Override
                    public boolean onGranted(PermissionRequester requester,
                                             String[] permissions, int code,
                                             int time, boolean isSticky) {
                        MethodBeat.i(82382);
                        audioPlayer.playUrl(audioUrl, id, true, true);
                        // The page is told that playback began only after playUrl has been called.
                        // The notice is posted, so it reaches the page after the current
                        // JavaScript bridge call returns.
                        postPlayAudio(id);
                        MethodBeat.o(82382);
                        // Returning false here and in onDenied leaves any further handling of the
                        // permission result to PermissionRequester.
                        return false;
                    }

                    @Override
                    public boolean onDenied(PermissionRequester requester, String[] allPermission, int code, int time) {
                        return false;
                    }
                });
        MethodBeat.o(82966);
    }


    private void postPlayAudio(String id) {
        MethodBeat.i(82967);
        mWebContentView.post(() -> setCurrentAudio(id));
        MethodBeat.o(82967);
    }

    /**
     * Runs on the WebView thread. It first tells the page that the previous clip stopped, and only
     * then records and announces the new one, so the page never shows two clips as playing. An
     * empty id stops the previous clip and leaves nothing marked as playing.
     */
    private void setCurrentAudio(String id) {
        MethodBeat.i(83025);
        if (!TextUtils.isEmpty(currentAudioUrl)) {
            mWebContentView.loadUrl("javascript:audioPlayerDidStop(" + jsString(currentAudioUrl) + ")");
        }
        currentAudioUrl = id;
        if (!TextUtils.isEmpty(currentAudioUrl)) {
            mWebContentView.loadUrl("javascript:audioPlayerDidBegin(" + jsString(currentAudioUrl) + ")");
        }
        MethodBeat.o(83025);
    }

    private void onWorkflowClicked(int position, boolean isAgree) {
        MethodBeat.i(82968);
        TaskDetail.TaskWorkflowNode node = taskModel.workflows.get(position);
        // A node with node_status 1 is handled as awaiting approval. A user who lacks either admin
        // rights or manager rights with authority 32 only gets an explanatory dialog. A node with
        // approve_type 2 always shows the dialog. Reassigning also requires admin rights or
        // manager rights with authority 16384. Only when both checks pass does the contact picker
        // open.
        if (node.node_status == 1) {
            //审批权限设置
            if (!AccountUtil.isAdmin(taskModel.gid) && (!AccountUtil.isManager(taskModel.gid) || !ContactAuthorityUtil.hasPermission(taskModel.gid, 32))) {
                showApproveDialog(isAgree, node.approve_type);
            } else if (node.approve_type == 2) {
                showApproveDialog(isAgree, node.approve_type);
            } else if (!AccountUtil.isAdmin(taskModel.gid) && (!AccountUtil.isManager(taskModel.gid) || !ContactAuthorityUtil.hasPermission(taskModel.gid, 16384))) {
                showApproveDialog(isAgree, node.approve_type);
            } else {
                pendingWorkflow = node;
                startContactChoice(null, taskModel.is_cross);
            }
        } else {
            // For other nodes this acts as a toggle. A second tap while the dialog is open
            // dismisses it. The close listener clears the reference so the next tap opens it
            // again.
            if (workflowDialog == null) {
                workflowDialog = new TaskWorkflowDialog();
                workflowDialog.setModelCallback(taskModel.workflows.get(position));
                workflowDialog.setTaskInfo(taskModel);
                workflowDialog.setCloseListener(() -> clearWorkflowDialog());
                workflowDialog.show(getChildFragmentManager(), workflowDialog.getClass().getSimpleName());
            } else {
                workflowDialog.dismissAllowingStateLoss();
                workflowDialog = null;
            }
        }
        MethodBeat.o(82968);
    }

    private void clearWorkflowDialog() {
        workflowDialog = null;
    }

    private void showApproveDialog(boolean isAgree, int approveType) {
        MethodBeat.i(82969);
        int action = isAgree ? R.string.d17 : R.string.d18;
        int level;
        if (approveType == 2) {
            // For approve_type 2, the message text depends on whether the user has admin rights or
            // manager rights with authority 32. Every other type uses a single fixed text.
            level = AccountUtil.isAdmin(taskModel.gid) || (AccountUtil.isManager(taskModel.gid) && ContactAuthorityUtil.hasPermission(taskModel.gid, 32)) ? R.string.d16 : R.string.d15;
        } else {
            level = R.string.d14;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(action) + getString(level));
        builder.setPositiveButton(R.string.bew, (dialog, which) -> dismissDialog(dialog, which));
        builder.create().show();
        MethodBeat.o(82969);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        MethodBeat.i(83024);
        dialog.dismiss();
        MethodBeat.o(83024);
    }

    /**
     * Expects JSON shaped like {"data":{"list":[...]}}. A missing data or list key does nothing,
     * and invalid JSON is only logged. Each member is tagged with the task's gid before the
     * history is replaced.
     */
    private void parseManagerList(String result) {
        MethodBeat.i(82970);
        try {
            JSONObject json = new JSONObject(result);
            if (json.has("data")) {
                JSONObject dataJson = json.optJSONObject("data");
                if (dataJson != null && dataJson.has("list")) {
                    JSONArray listJson = dataJson.optJSONArray("list");
                    List<TaskMemberInfo> memberInfoList = new ArrayList<>();
                    for (int i = 0; i < listJson.length(); i++) {
                        TaskMemberInfo memberInfo = new TaskMemberInfo(listJson.optJSONObject(i));
                        memberInfo.setGid(taskModel.gid);
                        memberInfoList.add(memberInfo);
                    }
                    taskModel.setTaskCreateHistoryList(memberInfoList);
                    // Posted to the decor view so the dialog is built on the main thread, after
                    // the bridge callback has returned.
                    getActivity().getWindow().getDecorView().post(() -> showManagerPopupAfterParse());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(82970);
    }

    private void showManagerPopupAfterParse() {
        MethodBeat.i(83023);
        new TaskManagerHistoryDialog.Builder().setContext(getActivity()).setTaskModel(taskModel).setCurrentOnly().build().show();
        MethodBeat.o(83023);
    }

    private void showActionHistory() {
        MethodBeat.i(82971);
        if (taskModel.actionIdList.size() > 0 || taskModel.actionCateList.size() > 0) {
            actionHistoryDialog = TaskActionHistoryDialogFragmentV2.newInstance(taskModel);
            actionHistoryDialog.setActionListener(cate -> updateButtons(cate));
            actionHistoryDialog.setDialogListener((pid, action) -> showInputDialog(pid, action));
            actionHistoryDialog.show(getChildFragmentManager(), "show_action_history");
        }
        MethodBeat.o(82971);
    }

    /**
     * Categories 1, 3, 5 and 6 trigger a full refresh after the history action. Every other
     * category refreshes only the history buttons.
     */
    private void updateButtons(int cate) {
        MethodBeat.i(83022);
        if (getActivity() instanceof TaskDetailsActivity) {
            switch (cate) {
                case 1:
                case 3:
                case 5:
                case 6:
                    ((TaskDetailsActivity) getActivity()).refreshAfterHistoryAction();
                    break;
                default:
                    ((TaskDetailsActivity) getActivity()).refreshHistoryButtons();
                    break;
            }
        }
        MethodBeat.o(83022);
    }

    private void showPermissionDialog(String appendJson, String removeJson, int titleType) {
        MethodBeat.i(82972);
        // Works on a copy, so rebuilding actionIdList for the dialog does not change the task
        // shown on the page. Removed members are added first and appended members after them. Each
        // JSON array is parsed on its own, so a malformed array only drops its own part.
        TaskDetail taskDetail = taskModel.copy();
        taskDetail.actionIdList = new ArrayList<>();
        try {
            JSONArray removeArray = new JSONArray(removeJson);
            for (int i = 0; i < removeArray.length(); i++) {
                JSONObject item = removeArray.optJSONObject(i);
                GroupMemberModel model = new GroupMemberModel(item);
                model.setAddButton(false);
                taskDetail.actionIdList.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONArray appendArray = new JSONArray(appendJson);
            for (int i = 0; i < appendArray.length(); i++) {
                JSONObject item = appendArray.optJSONObject(i);
                GroupMemberModel model = new GroupMemberModel(item);
                model.setAddButton(true);
                taskDetail.actionIdList.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When neither array yields a member, a toast is shown instead of the dialog. titleType 2
        // selects a different toast text and a different dialog title.
        if (taskDetail.actionIdList.isEmpty()) {
            ToastUtils.show(getActivity(), getString(titleType == 2 ? R.string.bxn : R.string.bwp));
            MethodBeat.o(82972);
            return;
        }
        TaskPersissionDialogFragment fragment = TaskPersissionDialogFragment.newInstance(taskDetail, getString(titleType == 2 ? R.string.cms : R.string.czf));
        fragment.show(getChildFragmentManager(), "showPermissionDialog");
        MethodBeat.o(82972);
    }

    public void refreshActionHistory(TaskDetail taskDetail) {
        MethodBeat.i(82973);
        if (actionHistoryDialog != null) {
            actionHistoryDialog.refreshTaskModel(taskDetail);
        }
        MethodBeat.o(82973);
    }

    private void showFollowHistory() {
        MethodBeat.i(82978);
        if (taskModel.followIdList.size() > 0 || taskModel.followCateList.size() > 0) {
            TaskFollowHistoryFragment followHistoryFragment = TaskFollowHistoryFragment.newInstance6(taskModel);
            followHistoryFragment.setActionListener(cate -> onFollowCateClick(cate));
            followHistoryFragment.setDialogListener((pid, action) -> showInputDialog(pid, action));
            followHistoryFragment.show(getChildFragmentManager(), "show_follow_history");
        }
        MethodBeat.o(82978);
    }

    private void onFollowCateClick(int cate) {
        MethodBeat.i(83015);
        if (getActivity() instanceof TaskDetailsActivity) {
            ((TaskDetailsActivity) getActivity()).refreshAfterHistoryAction();
        }
        MethodBeat.o(83015);
    }


    private void showInputDialog(String pid, String type) {
        MethodBeat.i(82980);
        new InputDialog.Builder(getActivity())
                .setMessage(getResources().getString(R.string.c4h))
                .setText("")
                .setNegativeButton(R.string.a6l, (dialog, text) -> onInputCancel(dialog, text))
                .setPositiveButton(R.string.c0_, (dialog, text) -> onInputSubmit(pid, type, dialog, text))
                .create().show();
        MethodBeat.o(82980);
    }

    private static void onInputCancel(DialogInterface dialog, String text) {
    }

    private void onInputSubmit(String pid, String type, DialogInterface dialog, String text) {
        MethodBeat.i(83013);
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(getActivity(), getActivity().getResources().getString(R.string.a6h));
            MethodBeat.o(83013);
            return;
        }
        // Remarks longer than 20 characters are rejected, as are empty ones.
        if (isLargeCount(text.toString().length())) {
            ToastUtils.show(getActivity(), getActivity().getResources().getString(R.string.bt5));
            MethodBeat.o(83013);
            return;
        }
        if (getActivity() instanceof TaskDetailsActivity) {
            ((TaskDetailsActivity) getActivity()).applyRemark(taskModel.gid, text, pid, type);
        }

        MethodBeat.o(83013);
    }

    private void reloadTask() {
        MethodBeat.i(82981);
        if (getActivity() instanceof TaskDetailsActivity) {
            ((TaskDetailsActivity) getActivity()).reloadDetail();
        }
        MethodBeat.o(82981);
    }

    public void replyFinishTask2() {
        MethodBeat.i(82982);
        if (mWebContentView == null || isDetached()) {
            MethodBeat.o(82982);
            return;
        }
        mWebContentView.loadUrl("javascript:replyFinishTask()");
        MethodBeat.o(82982);
    }

    public void refreshTask(TaskDetail task) {
        MethodBeat.i(82983);
        // Ignored when the view is gone or the task is null. It also assumes an activity is
        // attached.
        if (mWebContentView == null || task == null || getActivity().isFinishing()) {
            MethodBeat.o(82983);
            return;
        }
        taskModel = task;
        mWebContentView.loadUrl(currentUrl);
        // When setRefreshPending(true) was called, the refresh spinner is shown 300 ms later,
        // after the layout has settled.
        if (needsDelayedRefresh) {
            mRefreshLayout.postDelayed(() -> startRefreshDelayed(), 300);
        }
        refreshActionHistory(task);
        MethodBeat.o(82983);
    }

    private void startRefreshDelayed() {
        MethodBeat.i(83011);
        com.annimon.stream.Optional.ofNullable(mRefreshLayout).ifPresent(refreshLayout -> startRefreshing(refreshLayout));
        MethodBeat.o(83011);
    }

    private static void startRefreshing(SwipeRefreshLayout refreshLayout) {
        MethodBeat.i(83012);
        refreshLayout.setRefreshing(true);
        MethodBeat.o(83012);
    }

    public void setRefreshing(boolean refreshing) {
        MethodBeat.i(82984);
        com.annimon.stream.Optional.ofNullable(mRefreshLayout).ifPresent(refreshLayout -> setRefreshingState(refreshing, refreshLayout));
        MethodBeat.o(82984);
    }

    private static void setRefreshingState(boolean refreshing, SwipeRefreshLayout refreshLayout) {
        MethodBeat.i(83010);
        refreshLayout.setRefreshing(refreshing);
        MethodBeat.o(83010);
    }

    boolean needsDelayedRefresh = false;

    public void setRefreshPending(boolean flag) {
        needsDelayedRefresh = flag;
    }

    private void openManageTaskH5() {
        MethodBeat.i(82985);
        // scheduleType 3 keeps applyFrom and applyTo in seconds, so they are converted to
        // milliseconds. For example, 1700000000 becomes 1700000000000. Other types already use
        // milliseconds.
        if (taskModel.scheduleType == 3) {
            ManageTaskH5Activity.startForSetDate(getActivity(), taskModel.gid,
                    taskModel.schId, taskModel.scheduleType,
                    taskModel.applyFrom * 1000L, taskModel.applyTo * 1000L
            );
        } else {
            ManageTaskH5Activity.startForSetDate(getActivity(), taskModel.gid,
                    taskModel.schId, taskModel.scheduleType,
                    taskModel.startTime, taskModel.plannedTime
            );
        }
        MethodBeat.o(82985);
    }

    public void reloadWebView() {
        MethodBeat.i(82986);
        mWebContentView.reload();
        MethodBeat.o(82986);
    }

    /**
     * The listener must be stored before the script runs, because the page answers through
     * onScreenshotReady.
     */
    public void requestScreenshot(ScreenshotReadyListener listener) {
        MethodBeat.i(82987);
        screenshotListener = listener;
        runJavascript("javascript:ScreenshotShowAllContents()");
        MethodBeat.o(82987);
    }

    public void closePopupInput2() {
        MethodBeat.i(82988);
        if (mWebContentView != null) {
            mWebContentView.loadUrl("javascript:closePopupInput()");
        }
        MethodBeat.o(82988);
    }

    @Override
    public void showOperationResult(ErrorResult result) {
        MethodBeat.i(82989);
        if (result.isSuccess()) {
            ToastUtils.showWithType(getActivity(), result.getMessage(), 1);
            reloadTask();
        } else {
            ToastUtils.showWithType(getActivity(), result.getMessage(), 3);
        }
        MethodBeat.o(82989);
    }

    public void onEventMainThread(RetryEvent event) {
        MethodBeat.i(82990);
        mWebContentView.loadUrl("javascript:toggle_locate_reply_list()");
        MethodBeat.o(82990);
    }

    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(82991);
        int flag = event.isFlag() ? 1 : 0;
        mWebContentView.loadUrl("javascript:sort_reply_list(" + flag + ")");
        MethodBeat.o(82991);
    }

    public void onEventMainThread(JsonEvent event) {
        MethodBeat.i(82992);
        try {
            String json = event.formatJson();
            mWebContentView.evaluateJs("refresh_reply_list(" + json + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(82992);
    }


    public void onEventMainThread(ChoiceFinishEvent event) {
        MethodBeat.i(82993);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(82993);
            return;
        }
        if ("TaskDetailsFragment".equals(event.getEventFlag())) {
            reloadWebView();
        }
        MethodBeat.o(82993);
    }

    public void onEventMainThread(EmptyEvent event) {
        MethodBeat.i(82994);
        reloadWebView();
        MethodBeat.o(82994);
    }

    public void onEventMainThread(DateTextEntry dateEntry) {
        MethodBeat.i(82995);
        // Only date picks tagged with this fragment's signature are handled. The new start time
        // keeps the existing planned time.
        if (!dateEntry.getText().equals(IdentityUtils.identityString(this))) {
            MethodBeat.o(82995);
            return;
        }
        String gid = taskModel.gid;
        String taskId = taskModel.taskId;
        TaskParcelView.TaskParcel parcel = new TaskParcelView.TaskParcel(gid, taskId, dateEntry.getDate().getTime(), taskModel.plannedTime);
        parcel.remark = dateEntry.getRemark();
        if (getActivity() instanceof TaskDetailsActivity) {
            ((TaskDetailsActivity) getActivity()).updateTaskTime(parcel);
        }
        MethodBeat.o(82995);
    }

    /**
     * 处理选择审批人事件
     */
    public void onEventMainThread(ContactSelection event) {
        MethodBeat.i(82996);
        // Only selections made from this fragment's picker are handled. Its sign is
        // "TaskDetailsFragment", set in startContactChoice. Events from other pickers are ignored.
        if (event == null || !"TaskDetailsFragment".equalsIgnoreCase(event.sign)) {
            MethodBeat.o(82996);
            return;
        }
        // pendingWorkflow is set only when the current user may reassign a pending node. Without
        // it the selection is not consumed.
        if (pendingWorkflow != null) {
            event.markHandled();
            TaskJsonRequest jsonRequest = new TaskJsonRequest(getActivity());
            // The selected approver goes into a field keyed by the node id, for example
            // node_data[12][approve_ids]. Only the first selected contact is used, because the
            // picker is opened in single-choice mode.
            jsonRequest.addParam("apply_id", taskModel.applyId);
            jsonRequest.addParam("node_data[" + pendingWorkflow.node_id + "][approve_ids]", event.getContacts().get(0).getUserId());
            jsonRequest.toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TaskResult>() {
                @Override
                public void onNext(TaskResult taskResult) {
                    MethodBeat.i(81411);
                    onResult(taskResult);
                    MethodBeat.o(81411);
                }

                @Override
                public void onError(Throwable e) {
                    MethodBeat.i(81409);
                    e.printStackTrace();
                    MethodBeat.o(81409);
                }

                public void onResult(TaskResult taskResult) {
                    MethodBeat.i(81410);
                    // The request finishes asynchronously, so the fragment may have been detached
                    // in the meantime. If so, nothing is shown.
                    if (getActivity() == null || !isAdded()) {
                        MethodBeat.o(81410);
                        return;
                    }
                    // Only an Integer status of 1 counts as success. Any other status type or
                    // value shows the server's message with its message type.
                    if (taskResult.getData() instanceof Integer && ((Integer) taskResult.getData()).intValue() == 1) {
                        ToastUtils.showWithType(getActivity(), getString(R.string.cti), 1);
                        if (getActivity() instanceof TaskDetailsActivity) {
                            ((TaskDetailsActivity) getActivity()).reloadDetail();
                        }
                    } else {
                        ToastUtils.showWithType(getActivity(), taskResult.getMessage(), taskResult.getMessageType());
                    }
                    MethodBeat.o(81410);
                }

                @Override
                public void onCompleted() {
                }
            });
        }
        MethodBeat.o(82996);
    }

    public void startContactChoice(String uids, int isCross) {
        MethodBeat.i(82997);
        SingleContactChoiceMainActivity.Builder builder = new SingleContactChoiceMainActivity.Builder(getActivity());
        builder.setGid(taskModel.gid);
        // The current approvers (comma-separated uids) come preselected.
        ContactSelection selected = new ContactSelection();
        if (!TextUtils.isEmpty(uids)) {
            for (String uid : TextUtils.split(uids, ",")) {
                selected.selectContact(taskModel.gid, uid, "", "");
            }
        }
        builder.setContactFrom(0);
        builder.setChoiceConfig(selected).setToolBarTitle(null)
                .setShowChatGroup(false).setCanSwitchGroup(isCross == 1)
                .setShowCrossGroup(isCross == 1).setEventBusFlag("TaskDetailsFragment").setShowViewerWithSearch(false)
                .setCanSearchOtherGroup(isCross == 1).setActivityClass(SingleContactChoiceMainActivity.class);
        builder.start();
        MethodBeat.o(82997);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(82998);
        super.onSaveInstanceState(outState);
        // The WebView's back/forward state is saved with the fragment and restored in
        // onViewStateRestored.
        mWebContentView.saveState(outState);
        MethodBeat.o(82998);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(82999);
        super.onViewStateRestored(savedInstanceState);
        mWebContentView.restoreState(savedInstanceState);
        MethodBeat.o(82999);
    }

    @Override
    public void onResume() {
        MethodBeat.i(83000);
        LogHelper.print("TaskDetailsFragment", "onSensorChanged onResume()");
        if (mWebContentView != null) {
            mWebContentView.resumeWeb();
        }
        if (audioPlayer != null) {
            audioPlayer.startScreenControl();
        }
        super.onResume();
        MethodBeat.o(83000);
    }

    @Override
    public void onPause() {
        MethodBeat.i(83001);
        LogHelper.print("TaskDetailsFragment", "onSensorChanged onPause()");
        if (mWebContentView != null) {
            mWebContentView.pauseWeb();
        }
        // This reads the turn_off_key flag. When background play is off, or the player is null,
        // audio stops and the page is told.
        boolean isPlayInBackground = isSettingEnabled("turn_off_key", true);
        if (!isPlayInBackground) {
            audioPlayer.stopPlayback();
            if (!TextUtils.isEmpty(currentAudioUrl)) {
                mWebContentView.loadUrl("javascript:audioPlayerDidStop(" + jsString(currentAudioUrl) + ")");
            }
        }
        if (audioPlayer != null) {
            audioPlayer.stopScreenControl();
        }
        super.onPause();
        MethodBeat.o(83001);
    }

    public synchronized void stopWebView() {
        MethodBeat.i(83002);
        if (mWebContentView != null) {
            mWebContentView.stopWeb();
        }
        MethodBeat.o(83002);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(83003);
        if (bandwidthSampling) {
            com.facebook.network.connectionclass.DeviceBandwidthSampler.getInstance().stopSampling();
            bandwidthSampling = false;
        }
        ConnectionClassManager.getInstance().remove(bandwidthListener);
        if (mWebContentView != null) {
            // The WebView is blanked and cleared, then detached from its parent before destroy.
            // Destroying it while still attached to the view tree can crash. The field is nulled
            // so later callbacks see no view.
            mWebContentView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebContentView.clearHistory();
            ((ViewGroup) mWebContentView.getParent()).removeView(mWebContentView);
            mWebContentView.destroy();
            mWebContentView = null;
        }
        super.onDestroyView();
        MethodBeat.o(83003);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(83004);
        // Unregistered in onDestroy, matching the registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
        if (audioPlayer != null) {
            audioPlayer.releaseAll();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
        MethodBeat.o(83004);
    }

    public void scrollToTop() {
        MethodBeat.i(83005);
        com.annimon.stream.Optional.ofNullable(mWebContentView).ifPresent(webView -> scrollWebViewToTop(webView));
        MethodBeat.o(83005);
    }

    private static void scrollWebViewToTop(CustomWebView webView) {
        MethodBeat.i(83009);
        webView.scrollTo(0, 0);
        MethodBeat.o(83009);
    }

    public void onEventMainThread(RequestEvent event) {
        MethodBeat.i(83006);
        if (event != null) {
            refreshMedia();
        }
        MethodBeat.o(83006);
    }

    public void refreshMedia() {
        MethodBeat.i(82979);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(82979);
            return;
        }
        mWebContentView.post(() -> stopAudioPlayback());
        audioPlayer.stopPlayback();
        MethodBeat.o(82979);
    }

    private void stopAudioPlayback() {
        MethodBeat.i(83014);
        if (!TextUtils.isEmpty(currentAudioUrl)) {
            mWebContentView.loadUrl("javascript:audioPlayerDidStop(" + jsString(currentAudioUrl) + ")");
        }
        currentAudioUrl = null;
        MethodBeat.o(83014);
    }


    public void evalJs(String url) {
        MethodBeat.i(82975);
        mWebContentView.post(() -> loadJs(url));
        MethodBeat.o(82975);
    }

    private void loadJs(String url) {
        MethodBeat.i(83018);
        mWebContentView.loadUrl(url);
        MethodBeat.o(83018);
    }

    private void runJavascript(String javascript) {
        MethodBeat.i(82976);
        mWebContentView.post(() -> loadJavascript(javascript));
        MethodBeat.o(82976);
    }

    private void loadJavascript(String javascript) {
        MethodBeat.i(83017);
        mWebContentView.loadUrl(javascript);
        MethodBeat.o(83017);
    }


    private void finishActivityLater() {
        MethodBeat.i(82977);
        if (getActivity() != null && !getActivity().isFinishing() && mWebContentView != null) {
            mWebContentView.post(() -> finishHost());
            MethodBeat.o(82977);
            return;
        }
        MethodBeat.o(82977);
    }

    private void finishHost() {
        MethodBeat.i(83016);
        if (getActivity() == null) {
            MethodBeat.o(83016);
            return;
        }
        getActivity().finish();
        MethodBeat.o(83016);
    }


    private void showSingleChoice(List<String> titles, int index, boolean hasHeader, String callback) {
        MethodBeat.i(82974);
        // selectedIndex is reset, so confirming without a tap reports -1 instead of a stale
        // choice.
        selectedIndex = -1;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        choiceAdapter = new SingleChoiceAdapter(getActivity());
        choiceAdapter.addAll(titles);
        choiceAdapter.setCheckedPosition(index);
        builder.setSingleChoiceItems(choiceAdapter, index,
                (dialog, which) -> onChoiceSelected(hasHeader, callback, dialog, which));
        if (hasHeader) {
            builder.setNegativeButton(R.string.c0p, (dialog, which) -> onChoiceNegative(callback, dialog, which));
            builder.setPositiveButton(R.string.cux, (dialog, which) -> onChoicePositive(callback, dialog, which));
        } else {
            builder.setNegativeButton(R.string.a6l, null);
        }
        AlertDialog alertD = builder.create();
        alertD.show();
        // The background is removed and the window is bottom-aligned at full width, which makes
        // the dialog look like an action sheet.
        alertD.getWindow().setBackgroundDrawable(null);
        Window window = alertD.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        //修改style
        params.windowAnimations = R.style.uu;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        if (hasHeader) {
            alertD.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.i0));
            alertD.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.WHITE);
            alertD.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.nl));
            alertD.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundColor(Color.WHITE);
        }
        MethodBeat.o(82974);
    }

    int selectedIndex = -1;

    private void onChoiceSelected(boolean hasHeader, String callback, DialogInterface dialog, int which) {
        MethodBeat.i(83021);
        selectedIndex = which;
        choiceAdapter.setCheckedPosition(selectedIndex);
        // Without header buttons, a tap reports the choice with false and closes the dialog. With
        // buttons, a tap only marks the choice until one is pressed.
        if (!hasHeader) {
            if (isCallbackName(callback)) {
                runJavascript("javascript:" + callback + "(" + selectedIndex + "," + false + ")");
            }
            dialog.dismiss();
        }
        MethodBeat.o(83021);
    }

    private void onChoiceNegative(String callback, DialogInterface dialog, int which) {
        MethodBeat.i(83020);
        if (isCallbackName(callback)) {
            runJavascript("javascript:" + callback + "(" + selectedIndex + "," + false + ")");
        }
        MethodBeat.o(83020);
    }

    private void onChoicePositive(String callback, DialogInterface dialog, int which) {
        MethodBeat.i(83019);
        if (isCallbackName(callback)) {
            runJavascript("javascript:" + callback + "(" + selectedIndex + "," + true + ")");
        }
        MethodBeat.o(83019);
    }

    /**
     * Only dotted JavaScript identifiers such as onPick or app.cb_1 pass. The callback name is
     * pasted straight into a javascript: URL, so anything with parentheses, quotes or spaces is
     * rejected and no call is made. A null name is also rejected.
     */
    private static boolean isCallbackName(String callback) {
        return callback != null && callback.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");
    }

    private static String jsString(String value) {
        return JSONObject.quote(value).replace("%", "\\u0025");
    }

    protected boolean isSettingEnabled(String pref, boolean defaultModeOn) {
        MethodBeat.i(83008);
        boolean isSet = audioPlayer != null && audioPlayer.consumeFlag(pref, defaultModeOn);
        MethodBeat.o(83008);
        return isSet;
    }

    /**
     * The lambda passes its arguments in the order (flag, force), so the names here are swapped
     * relative to it. The values are forwarded unchanged.
     */
    private void toggleEarpiece(boolean force, boolean flag) {
        MethodBeat.i(83007);
        if (getActivity() != null && getActivity() instanceof TaskDetailsActivity) {
            LogHelper.print("onSensorChanged", "toggleVoiceEarpiece() toggle=" + flag);
            ((TaskDetailsActivity) getActivity()).toggleVoiceEarpiece(force, flag);
        }
        MethodBeat.o(83007);
    }


    /**
     * The limit is strictly more than 20 characters, so exactly 20 is allowed.
     */
    boolean isLargeCount(int inputCount) {
        return inputCount > 20;
    }

    public interface ScreenshotReadyListener {
        void onReady();
    }
}
