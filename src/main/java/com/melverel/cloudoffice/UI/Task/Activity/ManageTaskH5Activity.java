package com.melverel.cloudoffice.UI.Task.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.melverel.cloudoffice.UI.Message.view.CustomProgressDialog;
import com.melverel.cloudoffice.Util.IntParser;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Base.WeakRunnable;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoiceBaseActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoicePagerActivity;
import com.melverel.cloudoffice.UI.File.callback2.FileOperationListener;
import com.melverel.cloudoffice.UI.MapCommonUI.event.LocationInfo;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.event.FileEvent;
import com.melverel.cloudoffice.UI.Message.Fragment.EmotionReplyFragment;
import com.melverel.cloudoffice.UI.Message.activity.AbsRecorderAndPlayerActivity;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.view.FullDragViewModify;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.UI.Task.Fragment.H5EditorFragment;
import com.melverel.cloudoffice.UI.Task.Model.ErrorResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.View.LocationView;
import com.melverel.cloudoffice.UI.Task.View.PickImageLayout;
import com.melverel.cloudoffice.UI.Task.event.CountEvent2;
import com.melverel.cloudoffice.UI.Task.event.RelativeSelectEvent;
import com.melverel.cloudoffice.UI.Task.event.ScheduleRequest;
import com.melverel.cloudoffice.UI.Task.event.StateEvent;
import com.melverel.cloudoffice.UI.Task.event.TaskRemoveEvent;
import com.melverel.cloudoffice.UI.Task.event.ToggleEvent;
import com.melverel.cloudoffice.UI.Task.event.UploadBatch;
import com.melverel.cloudoffice.UI.Task.event.UploadTask;
import com.melverel.cloudoffice.UI.Task.Adapter.PhotoAdapter;
import com.melverel.cloudoffice.UI.Task.api.BatchUploader;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.presenter.contract.TaskOperationContract;
import com.melverel.cloudoffice.UI.Task.presenter.TaskInfo;
import com.melverel.cloudoffice.UI.Task.presenter.TaskUploadPresenter;
import com.melverel.cloudoffice.UI.Task.presenter.impl.TaskCreateDetailPresenter;
import com.melverel.cloudoffice.UI.Task.api.impl.TaskActionRemoteRepository;
import com.melverel.cloudoffice.UI.Task.Model.TaskEditView;
import com.melverel.cloudoffice.UI.map.activity.CommonShowMapActivity;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitApplyInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitSearchApi;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeRequestFactory;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.InterviewPresenter;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.task2.UploadTaskCache;
import com.melverel.cloudoffice.Upload.task2.UploadTaskIds;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.PreferenceHelper;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.locale.LocaleManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoHeightLayout;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;
import com.melverel.cloudoffice.View.ImageRedCircleView;
import com.melverel.cloudoffice.View.InterceptLongClickLinearLayout;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.View.ResizeRelativeLayout;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiNetItemMessage;
import com.melverel.cloudoffice.plugin.gallery.album.MediaSizeHelper;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManageTaskH5Activity extends AbsRecorderAndPlayerActivity implements View.OnLayoutChangeListener, FileOperationListener, EmotionReplyFragment.EmotionClickListener, EmotionReplyFragment.NetItemClickListener,
        TaskEditView, TaskOperationContract.TaskOperationView, AutoHeightLayout.AutoViewListener, ResizeRelativeLayout.OnResizeListener {

    private static final String TAG = ManageTaskH5Activity.class.getSimpleName();
    @BindView(R.id.layout_bottom_menu)
    View mBottomCommonMenu;
    @BindView(R.id.emotion_layout)
    View mBottomEmotionLayout;
    @BindView(R.id.select_file)
    View mSelectFile;
    @BindView(R.id.select_location)
    View mSelectLocation;
    @BindView(R.id.select_image)
    View mSelectImage;
    @BindView(R.id.select_editor)
    View mSelectEditor;
    @BindView(R.id.bottom_bar)
    InterceptLongClickLinearLayout bottom_bar;
    @BindView(R.id.include_voice_layout)
    View mVoiceCompleteView;
    @BindView(R.id.select_emotion)
    TextView mSelectEmotion;
    @BindView(R.id.parent_recorder_btn)
    RelativeLayout parent_recorder_btn;
    @BindView(R.id.btn_recorder)
    TextView mRecorderBtn;

    @BindView(R.id.recorder_view)
    ViewGroup mRecorderLayout;
    @BindView(R.id.voice_play_layout_task)
    VoicePlayLinearLayout mPlayLayout;
    @BindView(R.id.full_record_layout)
    RelativeLayout full_record_layout;
    @BindView(R.id.root_h5_layout)
    KPSwitchRootRelativeLayout mKeyboardLayout;
    @BindView(R.id.root_panel)
    KPSwitchPanelLinearLayout mKeyboardPanel;
    @BindView(R.id.bottom_reply_layout)
    View mBottomControlBtn;
    @BindView(R.id.tv_sel_file_count)
    ImageRedCircleView mFileCountTv;
    @BindView(R.id.pick_image_layout)
    PickImageLayout mPickImageLayout;
    @BindView(R.id.tv_pick_image_count)
    ImageRedCircleView mImageCountTv;
    @BindView(R.id.frame_content_editor)
    FrameLayout frame_content_editor;
    @BindView(R.id.h5_editor_menu_view)
    H5EditorMenuViewReplce mEditorMenuView;
    @BindView(R.id.location_view)
    LocationView mLocationView;
    @BindView(R.id.lin_all)
    RelativeLayout linAll;

    String schId;
    long finishTime;
    int type;
    MenuItem replyItem;
    H5EditorFragment editorFragment;

    /**
     * 显示表情窗口
     */
    EmotionReplyFragment emotionFragment;
    PhotoAdapter pickImageAdapter;
    LoadDialog loadDialog;
    Bundle locationBundle;
    // 上传完成后自动提交
    boolean submitAfterUpload = false;

    // 编辑任务业务类
    TaskInfo taskInfo;

    // 批量上传
    BatchUploader pickImageController;

    private String editorUrl;
    private String gid;
    private FileEvent fileEvent;
    private long startTime;
    private long endTime;
    private boolean isSetDate = false;
    private Runnable backRunnable;

    // 屏幕高度及判定键盘收起的高度阈值
    private int screenHeight;
    private int keyboardThreshold;

    private String status;
    private TaskCreateDetailPresenter detailPresenter;

    private boolean contentChanged = false;
    private int modelType;
    private int contactChooseType;
    private boolean isBatch = false;
    private String relativeJson;
    private int busId;

    TaskUploadPresenter taskSubmitter;
    private String atUser;
    private int busType;
    private RecruitApplyInfo applyInfo;

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a bottom edge that grows by more than keyboardThreshold counts as the soft keyboard
        // closing. A zero bottom on either side comes from the first layout pass and is ignored.
        if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold)) {
            initViews();
        }
    }

    @Override
    public void showOperationResult(ErrorResult result) {
        dismissLoadDialog();
        if (result.isSuccess()) {
            ToastUtils.showWithType(getBaseActivity(), result.getMessage(), 1);
            EventBusUtil.post(new ToggleEvent());
            if (editorFragment != null) {
                editorFragment.notifyResult(result.getJson());
            }
            finish();
        } else {
            ToastUtils.showWithType(getBaseActivity(), result.getMessage(), 3);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        initIntentData();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        // A third of the screen height is the keyboard threshold. For example, a 1920 px tall
        // screen gives 640 px.
        keyboardThreshold = screenHeight / 3;
        initBottomMenu();// 初始化底部菜单
        initPickImageLayout();// 初始化底部图片选择列表
        initBottomBar();// 底部按钮
        detailPresenter = new TaskCreateDetailPresenter(this, new TaskActionRemoteRepository());
        ManageTaskH5Activity activity = this;
        editorFragment = H5EditorFragment.newInstance(editorUrl, gid, mEditorMenuView, atUser, taskInfo, activity::updateEditorMenuState);
        editorFragment.setContactChooseType(contactChooseType);
        // The editor is attached with state loss allowed, so the commit does not throw if state
        // has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_content_editor, editorFragment).commitAllowingStateLoss();
    }

    private void updateEditorMenuState(boolean state) {
        contentChanged = state;
        // A non-null backRunnable means a back press is pending. The content callback cancels the
        // delayed run and decides right away whether to finish or ask for confirmation.
        if (backRunnable != null) {
            mKeyboardLayout.removeCallbacks(backRunnable);
            refreshList();
        }
        supportInvalidateOptionsMenu();
    }


    /**
     * 初始化数据
     */
    private void initIntentData() {
        taskSubmitter = new TaskUploadPresenter(this);
        isBatch = getIntent().getBooleanExtra("isBatch", false);// 是否是批量
        editorUrl = ApiUrls.getInstance().getFilePath("0", false) + "/appform/approve?lang=%1s";
        gid = getIntent().getStringExtra("gid");
        String pid = getIntent().getStringExtra("pid");
        int floor = getIntent().getIntExtra("floor", 0);
        schId = getIntent().getStringExtra("sch_id");
        int schType = getIntent().getIntExtra("sch_type", 1);// 获得schedule类型
        modelType = getIntent().getIntExtra("model_type", 50);// 获得任务类型
        contactChooseType = getIntent().getIntExtra("contact_choose_type", -1);
        type = getIntent().getIntExtra("type", 0);
        String currManageId = schId;
        // manageId is schId alone, or schId followed by "_" and pid. For example, "12" and "7"
        // give "12_7".
        if (!TextUtils.isEmpty(pid)) {
            currManageId += "_" + pid;
        }
        String lang = LocaleManager.getInstance(YYWCloudOfficeApplication.getInstance()).getLanguageCode();
        // The language code fills the %1s placeholder in the editor URL.
        editorUrl = String.format(Locale.getDefault(), editorUrl, lang);
        if (SettingManager.getInstance().getConfigureSettings().isRcEnv()) {
            editorUrl = editorUrl.replaceAll("115\\.com", "115rc\\.com");
        }
        String uid = getIntent().getStringExtra("at_user");
        String uname = getIntent().getStringExtra("at_user_name");
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(uname)) {
            atUser = BaseFragment.buildAtUser(uid, uname);
        }
        startTime = getIntent().getLongExtra("starttime", 0);// 获得开始时间
        endTime = getIntent().getLongExtra("endtime", 0);// 获得结束时间
        taskInfo = new TaskInfo(gid, schId, schType, pid);
        taskInfo.floor = floor;
        taskInfo.manageId = currManageId;
        taskInfo.detailJson = getIntent().getStringExtra("taskDetailJson");
        taskInfo.isCross = getIntent().getIntExtra("isCrossTask", 0);// 获得跨任务
        taskInfo.contactGid = getIntentExtra("contactGid");// 获得联系人gid
        taskInfo.contactId = getIntentExtra("contact");// 获得联系人id
        taskInfo.contactName = getIntentExtra("contactName"); // 获得联系人名字
        taskInfo.groupAvatar = getIntentExtra("gp_avatar");// 获得联系人头像
        taskInfo.setTime = getIntent().getLongExtra("set_time", 0);
        taskInfo.startTime = startTime;
        taskInfo.endTime = endTime;
        // 编辑任务进度状态
        status = getIntent().getStringExtra("status");
        taskInfo.status = IntParser.parseIntOrDefault(status, 0);
        if (modelType == 400) {// 改变进度状态
            // With model type 400 the status extra must not be null, because a switch on a null
            // String throws. startForStatus always supplies it.
            switch (status) {
                case "start":
                    setTitle(R.string.d0q);
                    break;
                case "pause":
                    setTitle(R.string.d0o);
                    break;
                case "resume":
                    setTitle(R.string.d0p);
                    break;
            }
        }
        finishTime = getIntent().getLongExtra("finishTime", 0);// 获得结束时间
        isSetDate = getIntent().getBooleanExtra("is_set_date", false);
        // In set-date mode, set_time and finishTime replace the start and end times read above.
        if (isSetDate) {
            taskInfo.startTime = taskInfo.setTime;
            taskInfo.endTime = finishTime;
        }

        taskInfo.modelType = modelType;
        relativeJson = getIntent().getStringExtra("relativeJson");
        taskInfo.relativeJson = relativeJson;
        if (!TextUtils.isEmpty(relativeJson)) {
            try {
                JSONObject doc = new JSONObject(relativeJson);
                JSONArray users = doc.optJSONArray("user");
                JSONArray cates = doc.optJSONArray("cate");
                JSONObject disableList = doc.optJSONObject("disableList");
                if (users != null) {
                    taskInfo.relativeUsers = users.toString();
                }
                if (cates != null) {
                    taskInfo.relativeCates = cates.toString();
                }
                taskInfo.disableList = disableList;

                if (disableList != null) {
                    // Disabled user and category ids are the keys of these objects; their values
                    // are not read.
                    if (disableList.has("user")) {
                        JSONObject uids = disableList.optJSONObject("user");
                        if (uids != null) {
                            Iterator<String> keys = uids.keys();
                            while (keys.hasNext()) {
                                taskInfo.disabledUsers.add(keys.next());
                            }
                        }
                    }
                    if (disableList.has("cate")) {
                        JSONObject cids = disableList.optJSONObject("cate");
                        if (cids != null) {
                            Iterator<String> keys = cids.keys();
                            while (keys.hasNext()) {
                                taskInfo.disabledCates.add(keys.next());
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // When pid is present, the editor, file, location and image buttons are hidden.
        if (!TextUtils.isEmpty(pid)) {
            mSelectEditor.setVisibility(View.GONE);
            mSelectFile.setVisibility(View.GONE);
            mSelectLocation.setVisibility(View.GONE);
            mSelectImage.setVisibility(View.GONE);
        }
        busId = getIntent().getIntExtra("bus_id", 0);// 获得招聘 id
        busType = getIntent().getIntExtra("bus_type", 0);// 获得招聘类型
    }

    /**
     * The operation this screen was opened for (intent extra "type"); 1 is the action step.
     */
    public int getOperationType() {
        return type;
    }

    /**
     * Model 80 is the approval flow (action or stage).
     */
    public boolean isApprovalType() {
        return modelType == 80;
    }

    private void initBottomMenu() {
        switch (modelType) {
            case 50:
                break;
            case 80:
                if (type == 1)
                    toolbarTitle.setText(R.string.azu);
                else
                    toolbarTitle.setText(R.string.cz1);
                break;
            case 301:
                toolbarTitle.setText(R.string.d09);
                break;
            case 400:
                mSelectEmotion.setVisibility(View.GONE);
                parent_recorder_btn.setVisibility(View.GONE);
                mSelectLocation.setVisibility(View.GONE);
                mSelectFile.setVisibility(View.GONE);
                break;
            case 70:
                toolbarTitle.setText("");
                break;
            case 300:
                mBottomCommonMenu.setVisibility(View.GONE);
                break;
            case 60:
                toolbarTitle.setText(R.string.cys);
                break;
            default:
                break;
        }
        initEmotionFragment();
    }

    public void refreshVoicePanel(boolean refreshing) {
        if (voicePanel == null) {
            return;
        }

        // The voice panel is updated only while the popup is showing.
        if (refreshing && isPopupShowing())
            runOnUiThread(new LoadingRunnable(this, true));
        else if (isPopupShowing())
            runOnUiThread(new LoadingRunnable(this, false));
    }

    private CustomProgressDialog voicePanel;

    private void setBottomMenuVisible(boolean visible) {
        mBottomCommonMenu.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The editor's quick member search covers the bottom menu while it is open (false) and gives
     * it back once a member is picked (true).
     */
    public void setMemberSelected(boolean selected) {
        setBottomMenuVisible(selected);
    }

    private void refreshState() {
        supportInvalidateOptionsMenu();
    }

    private void updateVoicePanel(boolean show) {
        if (show) {
            voicePanel.show();
        } else {
            voicePanel.hide();
        }
    }

    private void initPickImageLayout() {
        pickImageAdapter = new PhotoAdapter(this, gid);
        mPickImageLayout.setListAdapter(pickImageAdapter);
        ManageTaskH5Activity activity = this;
        mPickImageLayout.setOnPickListener(activity::onPickClicked);
        mPickImageLayout.setOnItemClickListener(activity::onPickItemClick);
        pickImageAdapter.setOnRemoveListener(activity::onPickItemChanged);
    }

    private void onPickClicked(View v) {
        onImageClick();
    }

    private void onPickItemClick(AdapterView<?> parent, View view, int position, long id) {
        pickImageAdapter.removeItemAt(position);
        if (selectedMedia != null) selectedMedia.setAlbums(pickImageAdapter.getItems());
        setImageCount(pickImageAdapter.getCount());
        scrollToTop();
    }

    private void onPickItemChanged(View v, int count) {
        if (selectedMedia != null) selectedMedia.setAlbums(pickImageAdapter.getItems());
        setImageCount(pickImageAdapter.getCount());
        scrollToTop();
    }

    /**
     * 底部菜单栏
     */
    private void initBottomBar() {
        ManageTaskH5Activity activity = this;
        bottom_bar.setCustomerLongClickListener(view -> activity.handleToolbarClick(view));

        fullRecordView.setListener(new FullDragViewModify.DragListener() {
            @Override
            public void onDragStart() {
                recordVoice(fullRecordView, true);
            }

            @Override
            public void onDragCancel() {
                onRecordPause();
            }

            @Override
            public void onRevokeChanged(boolean revoked) {
                setPopupMode(revoked);
            }

            @Override
            public void onDragTap() {
            }
        });
    }

    /**
     * 底部栏长按时打开录音界面
     */
    private boolean handleToolbarClick(View v) {
        if (!isPopupShowing()) {
            hideSoftInput();
            full_record_layout.setVisibility(View.VISIBLE);
            fullRecordView.setMode(1);
            return true;
        }
        return false;
    }

    @Override
    protected void onRecordStateChanged(boolean enable) {
        setBottomMenuVisible(!enable);

        if (frame_content_editor != null) {
            frame_content_editor.setVisibility(enable ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        UploadTaskCache.unregisterObserver(this, UploadTaskCache.taskKey);
    }

    @Override
    protected void onResume() {
        super.onResume();
        linAll.addOnLayoutChangeListener(this);
        UploadTaskCache.registerObserver(this, UploadTaskCache.taskKey);
    }

    private void dismissPendingBack() {
        refreshList();
    }

    @Override
    public void onBackPressed() {
        ManageTaskH5Activity activity = this;
        // Back is deferred 500 ms so the editor can drop focus and report whether its content
        // changed first.
        backRunnable = activity::dismissPendingBack;
        if (editorFragment != null)
            editorFragment.getEditorView().clearEditorFocus();
        mKeyboardLayout.postDelayed(backRunnable, 500);

    }

    private void refreshList() {
        if (hasContent()) {
            loadMore();
        } else {
            finish();
        }
    }

    private void loadMore() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.c88));
        builder.setCancelable(true);
        ManageTaskH5Activity activity = this;
        builder.setNegativeButton(R.string.a6l, activity::onExitCancel);
        builder.setPositiveButton(R.string.b1c, activity::onExitConfirm);
        builder.setOnCancelListener(dialog -> backRunnable = null);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void onExitCancel(DialogInterface dialog, int which) {
        // Clearing the pending back stops later content-change callbacks from reopening the exit
        // dialog.
        backRunnable = null;
    }


    private void onExitConfirm(DialogInterface dialog, int which) {
        finish();
    }

    private void scrollToTop() {
        if (pickImageAdapter.getCount() > 0) {
            mPickImageLayout.setVisibility(View.VISIBLE);
        } else {
            mPickImageLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bt, menu);
        replyItem = menu.findItem(R.id.action_reply);
        replyItem.setTitle(R.string.c0_);
        ManageTaskH5Activity activity = this;

        // Reply clicks are throttled to one per 1200 ms so that quick repeated taps do not submit
        // twice. Stream errors go to logThrowable, which drops them.
        com.jakewharton.rxbinding.view.RxMenuItem.clicks(replyItem)
                .throttleFirst(1200, TimeUnit.MILLISECONDS)
                .subscribe(activity::onReplyClicked, ManageTaskH5Activity::logThrowable);

        return true;
    }

    private static void logThrowable(Throwable throwable) {
    }

    private void onReplyClicked(Void aVoid) {
        resetForm();
    }

    private boolean hasContent() {
        // While finishing, this reports no content, so refreshList finishes without showing the
        // dialog.
        if (isFinishing()) {
            return false;
        }

        if (contentChanged) {
            return true;
        }
        if (pickImageAdapter.getCount() > 0) {
            return true;
        }

        if (taskInfo.files.size() > 0 || taskInfo.localFiles.size() > 0 || taskInfo.cloudFiles.size() > 0) {
            return true;
        }

        if (taskInfo.location != null) {
            return true;
        }

        return taskInfo.voices.size() > 0;
    }

    @OnClick(R.id.select_editor)
    public void onEditorMenuClick() {
        mEditorMenuView.setVisibility(View.VISIBLE);
        mBottomControlBtn.setVisibility(View.GONE);
        ManageTaskH5Activity activity = this;
        mEditorMenuView.setOnEditorMenuVisibleListener(activity::onEditorMenuVisibilityChanged);
        handleAlbumSelection(pickImageAdapter.buildAlbum());
        mPickImageLayout.setVisibility(View.GONE);
        saveH5EditorOpened(true);
    }

    private void onEditorMenuVisibilityChanged(boolean visible) {
        mEditorMenuView.setVisibility(View.GONE);
        this.mBottomControlBtn.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.select_image)
    public void onImageClick() {
        // At most 15 images can be picked.
        startMediaChoice(15, selectedMedia);
    }

    @OnClick(R.id.select_file)
    public void onFileClick() {
        ArrayList<FileModel2> dirs = new ArrayList<>();
        if (taskInfo.files != null)
            dirs.addAll(taskInfo.files);
        if (taskInfo.cloudFiles != null)
            dirs.addAll(taskInfo.cloudFiles);
        // When attachments already exist, the attachment list opens; otherwise the file chooser
        // opens.
        if (dirs.size() > 0 || taskInfo.localFiles.size() > 0) {
            fileEvent.fileDirs = taskInfo.localFiles;
            ArrayList temp = new ArrayList<>();
            ArrayList datas;
            if (MemoryCache.getInstance().get("filelist") != null)
                datas = (ArrayList) MemoryCache.getInstance().get("filelist");
            else
                datas = temp;
            TaskAttachmentPublishActivity.start(this, fileEvent, datas, TAG);
        } else {
            openAppSettings();
        }
    }

    /**
     * 附件选择项目外层页
     */
    private void openAppSettings() {
        ArrayList<FileModel2> dirs = new ArrayList<>();
        if (taskInfo.files != null)
            dirs.addAll(taskInfo.files);
        if (taskInfo.cloudFiles != null)
            dirs.addAll(taskInfo.cloudFiles);
        FileListChoiceBaseActivity.Builder builder = new FileListChoiceBaseActivity.Builder(getBaseActivity());
        // The chooser allows at most 3 files of up to 1L << 40 bytes each, which is 1 TiB.
        builder.setChoiceLimit(3).setGid(gid).setChoiceSelected(dirs).setLocalFiles(taskInfo.localFiles)
                .setChoiceMaxSize(1L << 40)
                .setChoiceMode(115).setId(UploadTaskIds.fileChoiceId)
                .setType("task").setFileParamsMode(true).setSchType(-1)
                .setChoiceCategory(IdentityUtils.identityString(this)).setTargetActivity(FileListChoicePagerActivity.class);
        builder.start();
    }

    @OnClick(R.id.select_at)
    public void onAtClick() {
        editorFragment.showAtPicker();
    }

    @OnClick(R.id.select_emotion)
    public void onClickEmotion() {
        editorFragment.getEditorView().requestFocus();
    }

    @OnClick(R.id.btn_recorder)
    public void onRecorder() {
        hideSoftInput();
        full_record_layout.setVisibility(View.VISIBLE);
        fullRecordView.setMode(1);
    }

    @OnClick(R.id.select_location)
    public void onLocaleClick() {
        openLocationPicker();
    }

    private void resetForm() {
        if (editorFragment == null || isFinishing()) {
            return;
        }

        ManageTaskH5Activity activity = this;
        editorFragment.getContent(activity::onEditorContentReady);
    }

    private void onEditorContentReady(boolean success, String json) {
        taskInfo.extraJson = json;
        // If uploads tracked under taskKey are still running, the user must confirm before the
        // form is submitted.
        if (UploadTaskCache.isAllFinished(UploadTaskCache.taskKey)) {
            submitForm();
        } else {
            ManageTaskH5Activity activity = this;
            AlertDialog dialog = new AlertDialog.Builder(getBaseActivity())
                    .setMessage(R.string.d_p)
                    .setNegativeButton(R.string.a6l, null)
                    .setPositiveButton(R.string.c0_, activity::onOpenSettingsClick)
                    .create();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    private void onOpenSettingsClick(DialogInterface dialogInterface, int i) {
        submitForm();
    }

    private void submitForm() {
        // 提交编辑内容
        switch (modelType) {
            case 50:
                taskSubmitter.updateTask(taskInfo);
                break;
            case 80:
                if (type == 1)
                    taskSubmitter.saveTask(taskInfo, isBatch);
                else
                    taskSubmitter.createTask(taskInfo);
                break;
            case 301:
            case 302:
                RelativeSelectEvent.send(taskInfo);
                editorFragment.notifyResult(taskInfo.extraJson);
                finish();

                break;
            case 400:
                taskSubmitter.uploadAttachments(this, taskInfo, this::reportActionLog);

                break;
            case 70:
                long startTimeMillis = System.currentTimeMillis();
                long startTime = editorFragment.getStartTime();
                // The set-date mode (model type 70) submits only when the editor start time is 0
                // or later than now. Otherwise it shows a toast and does not submit.
                if (startTime == 0 || startTime > startTimeMillis) {
                    taskSubmitter.saveTask(taskInfo, isBatch);
                } else {
                    ToastUtils.show(ManageTaskH5Activity.this, getString(R.string.d0c));
                }
                break;
            case 300:
                taskSubmitter.saveTaskWithRemark(this, taskInfo, isBatch);
                break;
            case 60:
                taskSubmitter.saveTask(taskInfo, isBatch);
                break;
        }
    }

    private void reportActionLog(TaskInfo taskInfo) {
        try {
            JSONObject jsonObject = new JSONObject(taskInfo.extraJson);
            String remark = jsonObject.optString("remark");
            String timePoing = jsonObject.optString("time_point");
            String action = jsonObject.optString("action");
            String picUrls = "";
            if (taskInfo.pictures != null) {
                picUrls = taskInfo.pictures.toString();
            }
            detailPresenter.saveTaskDetail(this, taskInfo.gid, taskInfo.schId, action, timePoing, remark, picUrls, taskInfo.getAttachments());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setEditorContent(String content) {
        editorFragment.setContent(content);
    }

    @Override
    public void onHeadFull(int keyboardHeight) {
        ManageTaskH5Activity activity = this;
        mKeyboardLayout.post(activity::onKeyboardShownAction);
    }

    private void onKeyboardShownAction() {
        scrollToTop();
        showEmotionIcon();
        setEmotionIcon(true);
    }

    @Override
    public void onTailFull(int keyboardHeight) {
        ManageTaskH5Activity activity = this;
        mKeyboardLayout.post(activity::scrollToTop);
    }

    @Override
    public void onEmotionClick(String emoji) {
        editorFragment.insertEmotion(emoji);
    }

    @Override
    public void onEmotionManageClick(View view) {
    }

    @Override
    public void onNeitherFull(int keyboardHeight) {
    }

    /**
     * 表情面板弹出时按钮显示键盘图标，收起后恢复表情图标
     */
    @Override
    public void onAutoViewShow() {
        setEmotionIcon(false);
    }

    @Override
    public void onAutoViewHide() {
        setEmotionIcon(true);
    }

    /**
     * 设置表情键盘图标
     */
    private void setEmotionIcon(boolean show) {
        mSelectEmotion.setCompoundDrawablesWithIntrinsicBounds(0, show ? R.mipmap.tq : R.drawable.abk, 0, 0);
        mSelectEmotion.setText(show ? getResources().getString(R.string.yp) : getResources().getString(R.string.ym));
    }

    /**
     * 初始化表情面板
     */
    private void initEmotionFragment() {
        // The emotion panel is created only once, and only when taskInfo has no replyTo.
        if (emotionFragment == null && TextUtils.isEmpty(taskInfo.replyTo)) {
            emotionFragment = new EmotionReplyFragment.FragmentBuilder().setFromType(4).build();
            emotionFragment.setListener(this);
            getSupportFragmentManager().beginTransaction().replace(
                    R.id.emotion_layout,
                    emotionFragment).commit();
        }
    }

    private void showEmotionIcon() {
        if (emotionFragment != null) {
            emotionFragment.setReplyVisibility(View.GONE);
        }
    }

    @Override
    public void showTask(TaskResult taskResult) {
        saveH5EditorOpened(false);
        editorFragment.notifyResult(taskResult.json);
        EventBus.getDefault().post(new ScheduleRequest(taskInfo.gid, taskInfo.schId, taskInfo.schType));
        addConvertedUser();
        EventBus.getDefault().post(new ToggleEvent());
        finish();
    }

    @Override
    public void saveTask(TaskResult taskResult) {
        saveH5EditorOpened(false);
        editorFragment.notifyResult(taskResult.json);
        EventBus.getDefault().post(new StateEvent());
        EventBus.getDefault().post(new ToggleEvent());
        finish();
    }

    @Override
    public void onTaskSaved(TaskResult taskResult) {
        saveH5EditorOpened(false);
        editorFragment.notifyResult(taskResult.json);
        if (taskInfo.actionType == 2) {
            ToastUtils.showWithType(getBaseActivity(), getString(R.string.t9), 1);
        } else if (taskInfo.actionType == 3) {
            ToastUtils.showWithType(getBaseActivity(), getString(R.string.t6), 1);
        } else if (taskInfo.actionType == 1) {
            ToastUtils.showWithType(getBaseActivity(), getString(R.string.ta), 1);
        } else {
            ToastUtils.showWithType(getBaseActivity(), getString(R.string.t8), 1);
            TaskDetail taskDetail = new TaskDetail();
            taskDetail.scheduleType = 3;
            taskDetail.schId = taskInfo.schId;
            EventBus.getDefault().post(new ScheduleRequest(taskDetail));
        }
        addConvertedUser();
        ManageTaskH5Activity activity = this;
        // The state events and finish() run 250 ms after the toast is shown.
        mBottomCommonMenu.postDelayed(activity::finishWithEvents, 250);
    }

    private void finishWithEvents() {
        EventBus.getDefault().post(new StateEvent());
        EventBus.getDefault().post(new ToggleEvent());
        getBaseActivity().finish();
    }

    private void addConvertedUser() {
        // This runs only for bus type 1 when apply info has arrived. Action types 1 and 2 stop
        // after fetchList and never call applyOffer.
        if (busType != 1 || applyInfo == null) {
            return;
        }
        InterviewPresenter presenter = new InterviewPresenter(null, new RecruitSearchApi(new ResumeRequestFactory()));
        JSONObject content = new JSONObject();
        try {
            content.put("offer_id", applyInfo.getOfferId());
            content.put("gid", applyInfo.getGid());
            content.put("user_id", applyInfo.getResumeUid());
            content.put("approve_uid", taskInfo.getApproveUid());
            content.put("is_post_offer_reply", "0");
            content.put("is_post_apply_reply", "0");
            presenter.fetchList(content.toString(), "" + applyInfo.getApplyId(), taskInfo.getTaskGid(), null, null, taskInfo.getCrossFlag() == 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (taskInfo.actionType == 2 || taskInfo.actionType == 1) {
            return;
        }
        // Integer.parseInt throws NumberFormatException if schId is not numeric.
        presenter.applyOffer("" + busId, taskInfo.getCrossFlag(), taskInfo.getApproveUid(), taskInfo.getTaskGid(), Integer.parseInt(schId), null, null);
    }

    public void onLoadingStart() {
        resetPlayerState();
        refreshState();
    }

    @Override
    public void hideLoading() {
        dismissLoadDialog();
        if (isBatch) {
            if (editorFragment != null) {
                editorFragment.notifyResult("");
            }
            finish();
        }
    }

    public void showMessage(int code, String msg) {

        // An error code of 0 is shown as 999.
        ToastUtils.showErrorWithCode(this, gid, code == 0 ? 999 : code, msg);

        // Code 70012 broadcasts a task removal and closes the screen.
        if (code == 70012) {
            EventBus.getDefault().post(new TaskRemoveEvent(taskInfo.gid, taskInfo.schId, taskInfo.schType));
            finish();
        }
        resetPlayerState();
    }

    @Override
    protected void onReady(String fmid, AlbumGroup album) {
        super.onReady(fmid, album);

        // The picked list is cleared before it is refilled. If the H5 editor was opened, the album
        // goes to the editor upload path instead of the list.
        pickImageAdapter.clearItems();
        setImageCount(pickImageAdapter.getCount());
        if (isH5EditorOpened()) {
            handleAlbumSelection(album);
        } else {
            pickImageAdapter.addAll(album.getAlbums());
            setImageCount(pickImageAdapter.getCount());
        }
        taskInfo.album = album;
        scrollToTop();
        supportInvalidateOptionsMenu();
    }

    protected void onError(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    protected void setRecordLayoutVisible(View view, boolean visible) {
        if (isFinishing()) {
            return;
        }
        mRecorderLayout.removeAllViews();
        if (visible) {
            mBottomCommonMenu.setVisibility(View.VISIBLE);
            mRecorderLayout.addView(view, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mBottomControlBtn.setVisibility(View.INVISIBLE);
            if (mPickImageLayout.getVisibility() == View.VISIBLE) {
                mPickImageLayout.setVisibility(View.GONE);
            }
            startRipple(view);
        } else {
            mBottomCommonMenu.setVisibility(View.VISIBLE);
            mBottomControlBtn.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void setPlayingState(boolean showTip) {
        if (mPlayLayout != null && mPlayLayout.isPlaying()) {
            mPlayLayout.stopPlay(true);
        }
    }

    @Override
    protected void setVoicePlaying(MsgVoice msgVoice, boolean reset) {
        if (mPlayLayout != null) {
            if (reset) {
                mPlayLayout.startPlay();
            } else {
                mPlayLayout.stopPlay(true);
            }
        }
    }

    @Override
    protected void updateVoiceTime(MsgVoice voice, int value) {
        if (mPlayLayout != null)
            mPlayLayout.updateProgress(voice.getPlayProgress());
    }

    @Override
    protected void updateVoiceProgress(MsgVoice voice, double db) {
        if (mPlayLayout != null)
            mPlayLayout.setPreviewVolume((int) db);
    }

    @Override
    protected void publishVoice(MsgVoice a) {
        final MsgVoice msgVoice = a;
        // Recording completion may arrive off the main thread, so the UI update is posted to it.
        runOnUiThread(() -> showVoiceMessage(msgVoice));
    }

    private void showVoiceMessage(MsgVoice a) {
        scrollToTop();
        mVoiceCompleteView.setVisibility(View.VISIBLE);
        // Only one voice is kept; a new recording replaces the old one.
        taskInfo.voices.clear();
        taskInfo.voices.add(a);
        final MsgVoice msgVoice = a;
        mPlayLayout.setVoice(a);
        mPlayLayout.setMyClickListener(new VoicePlayLinearLayout.PlayerListener() {
            @Override
            public void onClick(View v) {
                playVoiceMessage(msgVoice);
            }

            @Override
            public void onPlayButtonClick(View v) {
                mPlayLayout.setVoice(null);
                mVoiceCompleteView.setVisibility(View.GONE);
                taskInfo.voices.clear();
                stopPlayback();
            }

            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        supportInvalidateOptionsMenu();
    }

    private void handleAlbumSelection(AlbumGroup album) {
        ManageTaskH5Activity activity = this;
        if (album != null) {
            // Albums with local items are uploaded through BatchUploader. Albums with only cloud
            // items are inserted by the path returned from MediaSizeHelper.
            if (album.hasLocalItems()) {
                showImagePicker(album.toMessageItems(gid), false);
            } else {
                MediaSizeHelper.fetchSizeString(activity, album.getCloudAlbums(), activity::onAlbumPathReady);
            }
        }
    }

    private void onAlbumPathReady(String path) {
        if (isFinishing()) {
            return;
        }
        editorFragment.insertAttachment(path, false);

        pickImageAdapter.clearItems();
        selectedMedia.setAlbums(pickImageAdapter.getItems());
        setImageCount(0);
    }

    /**
     * 上传图片
     */
    public void showImagePicker(List<MessageItem> items, final boolean reloadEditor) {
        if (items != null && !items.isEmpty()) {
            pickImageController = new BatchUploader(this, items);
            pickImageController.setListener(new BatchUploader.Listener() {
                @Override
                public void onItem(MessageItem item) {
                    onFileClicked(item);
                }

                @Override
                public void onComplete(String fileIds, String aids) {
                    editorFragment.insertAttachment(aids, reloadEditor);
                    if (submitAfterUpload) {
                        // With submitAfterUpload set, submission runs 400 ms after the upload
                        // completes and is skipped if the activity is finishing.
                        editorFragment.getEditorView().postDelayed(() -> submitIfActive(), 400);
                    }

                    pickImageAdapter.clearItems();
                    selectedMedia.setAlbums(pickImageAdapter.getItems());
                    setImageCount(0);

                    resetPlayerState();
                }

                private void submitIfActive() {
                    if (ManageTaskH5Activity.this.isFinishing()) {
                        return;
                    }
                    resetForm();
                }

                @Override
                public void onProgress(int progress, int max) {
                    updateProgress(progress, max);
                }
            });
            pickImageController.start();

        }
    }

    @Override
    public void updateProgress(int progress, int max) {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
            loadDialog.setCancelable(true);
        }

        // A single item gets its own message. Otherwise the text shows progress against max, for
        // example 2 of 5.
        loadDialog.setMessage(max == 1 ? getString(R.string.bv4) : getString(R.string.d_q, progress, max));

        // A failure from show(), for example once the window is gone, is caught and logged.
        if (!loadDialog.isShowing())
            try {
                loadDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    public void onTaskDeleted(TaskResult taskResult) {

        if (taskResult.isSuccess()) {
            ToastUtils.showWithType(ManageTaskH5Activity.this, getString(R.string.a75), 1);
        } else {
            ToastUtils.showWithType(ManageTaskH5Activity.this, taskResult.getMessage(), 2);
        }
        finish();
    }

    private void resetPlayerState() {
        if (loadDialog != null) {
            if (loadDialog.isShowing()) loadDialog.dismiss();
        }
    }

    @Override
    public void onFileRenamed(MessageItem item, String name) {
    }

    @Override
    public void onFileDeleted(MessageItem item, String fid) {
    }

    @Override
    public void onFileMoved(MessageItem item, String pick_code) {
    }

    public void onFileClicked(MessageItem item) {
        openFileResult(item.getErrorCode(), item.getErrorMessage());
    }

    public void openFileResult(int errorCode, String fileName) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
        } else {
            ToastUtils.showErrorWithCode(this, gid, errorCode, fileName);
        }

        resetPlayerState();
    }

    @Override
    protected boolean shouldIgnoreFontScale() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cz;
    }

    /**
     * 打开位置选择器
     */
    public void openLocationPicker() {
        CommonShowMapActivity.CommonMapIntentBuilder builder = new CommonShowMapActivity.CommonMapIntentBuilder(this);

        builder.setActivityClass(CommonShowMapActivity.class);
        builder.setModuleSign(4).setSignExtra(IdentityUtils.identityString(this));
        builder.setLocationModel(locationBundle).start();

    }


    @Override
    protected void onLoadError(int errorCode, String errorMessage) {
    }

    public void onEventMainThread(ContactSelection event) {
        // Only selections tagged "PublishBaseFragment" are handled, and only the first contact is
        // used.
        if (event == null || !"PublishBaseFragment".equalsIgnoreCase(event.sign)) {
            return;
        }

        event.deselectFiltered();
        List<CloudContact> list = event.getContacts();
        if (list == null || list.isEmpty()) {
            return;
        }
        CloudContact contact = list.get(0);
        if (contact != null)
            taskInfo.contactId = contact.getUserId();
    }


    public void onEventMainThread(LocationInfo event) {

        // 位置信息

        if (event.sign.equals(IdentityUtils.identityString(this))) {
            mLocationView.setAddress(event.name);
            taskInfo.location = event;
            ManageTaskH5Activity activity = this;
            mLocationView.setOnCancelListener(activity::clearLocation);
            mLocationView.setOnResetLocaleListener(this::openLocationPicker);
            locationBundle = new Bundle();
            locationBundle.putString("longitude", event.longitude);
            locationBundle.putString("latitude", event.latitude);
            locationBundle.putString("address", event.address);
            locationBundle.putString("name", event.name);
            locationBundle.putString("pic", event.pic);
            locationBundle.putString("mid", event.mid);
            supportInvalidateOptionsMenu();
            KeyboardUtils.showSoftInput(editorFragment.getEditorView(), 200);

        }
    }

    private void clearLocation() {
        taskInfo.location = null;
        locationBundle = null;
    }


    public void onEventMainThread(UploadBatch event) {

        if (event.files != null) {
            taskInfo.localFiles.clear();
            taskInfo.localFiles.addAll(event.files);
        }
        openAppSettings();


    }

    public void onEventMainThread(FileEvent event) {
        fileEvent = event;
        taskInfo.files = event.filterItems();

        taskInfo.setAssignees(event.filterSelected());
        taskInfo.setUploadFiles(event.fileDirs);


        int count = event.getItems().size();


        // The badge shows the picked items plus any local file dirs. For example, 2 items and 1
        // dir show 3.
        setFileCount(event.fileDirs != null ? count + event.fileDirs.size() : count);
        supportInvalidateOptionsMenu();

        KeyboardUtils.showSoftInput(editorFragment.getEditorView(), 200);

    }

    public void onEventMainThread(RecruitApplyInfo event) {
        applyInfo = event;
    }

    void setFileCount(int count) {
        mFileCountTv.setText(String.valueOf(count));
        mFileCountTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    void setImageCount(int count) {
        mImageCountTv.setText(String.valueOf(count));
        mImageCountTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onUploadTaskCreated(MessageItem messageItem, UploadInfo info, String suffix) {
        String tmpKey = info.getFileKey();
        taskInfo.uploadKeys.add(tmpKey);
    }

    @Override
    public void onFileCopied(MessageItem item, String key) {
        taskInfo.uploadKeys.remove(item.getUploadKey());
    }

    public void onEventMainThread(UploadTask task) {
        // The default mode means a file was copied, so its upload key is removed. Any other mode
        // adds a new upload key.
        if (task.mode == UploadTask.defaultType) {
            onFileCopied(task.message, UploadTaskCache.taskKey);
            setFileCount(UploadTaskCache.countActive(UploadTaskCache.taskKey));
        } else {
            onUploadTaskCreated(task.message, task.uploadItem, UploadTaskCache.taskKey);
        }
    }

    @Override
    protected void onDestroy() {
        // The upload task and the cached file list are dropped before the event bus is
        // unregistered and the presenters are released.
        UploadTaskCache.removeTask(UploadTaskCache.taskKey);
        MemoryCache.getInstance().remove("filelist");
        EventBusUtil.unregister(this);
        taskSubmitter.detachView();
        if (detailPresenter != null) {
            detailPresenter.destroy();
        }
        super.onDestroy();
    }

    private void saveH5EditorOpened(boolean opened) {
        // The flag is stored per gid and schId, for example under the key "h5editor_open_g1_12".
        PreferenceHelper.getInstance().getPreferences(getLocalClassName()).edit().putBoolean("h5editor_open_" + gid + "_" + taskInfo.schId, opened).apply();
    }

    private boolean isH5EditorOpened() {
        return PreferenceHelper.getInstance().getPreferences(getLocalClassName()).getBoolean("h5editor_open_" + gid + "_" + taskInfo.schId, false);
    }

    public static void startForStatus(Context context, String gid, int schType, String schId, String status) {
        Intent intent = new Intent(context, ManageTaskH5Activity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("sch_id", schId);
        intent.putExtra("sch_type", schType);
        intent.putExtra("model_type", 400);
        intent.putExtra("status", status);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startForRelative(Context context, String relativeJson, int contactChooseType, String gid, int schType, String schId, String currManageId, long starTime, long endTime, int isCrossTask, String actionGid, boolean isBatch) {
        Intent intent = new Intent(context, ManageTaskH5Activity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("sch_id", schId);
        intent.putExtra("sch_type", schType);
        // A contact choose type of 2 gives model type 302 and any other value gives 301.
        // submitForm handles both the same way.
        int modelType = (contactChooseType != 2) ? 301 : 302;
        intent.putExtra("contact_choose_type", contactChooseType);
        intent.putExtra("model_type", modelType);
        intent.putExtra("currManageId", currManageId);
        intent.putExtra("relativeJson", relativeJson);
        intent.putExtra("starttime", starTime);
        intent.putExtra("endtime", endTime);
        intent.putExtra("isCrossTask", isCrossTask);
        intent.putExtra("currManageGid", actionGid);
        intent.putExtra("isBatch", isBatch);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startForContact(Context context, String gid, int schType, String schId, String currManageId, CloudContact contact, long starTime, long endTime, int isCrossTask, String actionGid, boolean isBatch) {
        Intent intent = new Intent(context, ManageTaskH5Activity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("sch_id", schId);
        intent.putExtra("sch_type", schType);
        intent.putExtra("model_type", 60);
        intent.putExtra("currManageId", currManageId);
        intent.putExtra("contactGid", contact.getGid());
        intent.putExtra("contact", contact.getUserId());
        intent.putExtra("contactName", contact.getUserName());
        intent.putExtra("gp_avatar", contact.getAvatar());
        intent.putExtra("starttime", starTime);
        intent.putExtra("endtime", endTime);
        intent.putExtra("isCrossTask", isCrossTask);
        intent.putExtra("currManageGid", actionGid);
        intent.putExtra("isBatch", isBatch);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startForBatch(Context context, String gid, int schType, String schId, String currManageId, CloudContact contact, long starTime, long endTime, int isCrossTask, String actionGid, boolean isBatch) {
        Intent intent = new Intent(context, ManageTaskH5Activity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("sch_id", schId);
        intent.putExtra("sch_type", schType);
        intent.putExtra("model_type", 300);
        intent.putExtra("currManageId", currManageId);
        intent.putExtra("contactGid", contact.getGid());
        intent.putExtra("contact", contact.getUserId());
        intent.putExtra("contactName", contact.getUserName());
        intent.putExtra("gp_avatar", contact.getAvatar());
        intent.putExtra("starttime", starTime);
        intent.putExtra("endtime", endTime);
        intent.putExtra("isCrossTask", isCrossTask);
        intent.putExtra("currManageGid", actionGid);
        intent.putExtra("isBatch", isBatch);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startForSetDate(Context context, String gid, String schId, int schType, long starTime, long endTime) {
        Intent intent = new Intent(context, ManageTaskH5Activity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("sch_id", schId);
        intent.putExtra("sch_type", schType);
        intent.putExtra("model_type", 70);
        intent.putExtra("set_time", starTime);
        intent.putExtra("finishTime", endTime);
        intent.putExtra("is_set_date", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startForSchedule(Context context, String gid, int schType, String schId) {
        Intent intent = new Intent(context, ManageTaskH5Activity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("sch_id", schId);
        intent.putExtra("sch_type", schType);
        intent.putExtra("model_type", 80);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startForDetails(Activity activity, TaskDetail taskInfo, boolean isAction) {
        if (taskInfo == null) {
            Logger.error("TaskDetailsModel is null!");
            ToastUtils.show(activity, "TaskDetailsModel is null!");
            return;
        }

        Intent intent = new Intent(activity, ManageTaskH5Activity.class);
        intent.putExtra("sch_id", taskInfo.schId);
        intent.putExtra("sch_type", taskInfo.scheduleType);
        intent.putExtra("model_type", isAction ? 80 : 50);
        intent.putExtra("status", taskInfo.status);
        intent.putExtra("apply_from", taskInfo.applyFrom);
        intent.putExtra("apply_to", taskInfo.applyTo);
        intent.putExtra("finish", isAction);
        intent.putExtra("gid", taskInfo.gid);
        intent.putExtra("bus_id", taskInfo.bus_id);
        intent.putExtra("bus_type", taskInfo.bus_type);
        intent.putExtra("isCrossTask", taskInfo.is_cross);
        intent.putExtra("taskDetailJson", taskInfo.json);
        activity.startActivity(intent);


    }

    public Activity getBaseActivity() {
        return this;
    }

    public static class ContactEvent {
        public CloudContact contact;
        public String name;

        public ContactEvent(CloudContact contact, String name) {
            this.contact = contact;
            this.name = name;
        }
    }

    public void onEventMainThread(ContactEvent event) {
        // Events apply only when their name equals this class's full name.
        if (event != null && getClass().getName().equals(event.name)) {
            taskInfo.contactId = event.contact.getUserId();
            taskInfo.contactName = event.contact.getUserName();
        }
    }

    public int getBusType() {
        return busType;
    }

    public boolean getTitle2() {
        return modelType == 80;
    }

    public void initViews() {
        if (mEditorMenuView != null) {
            mEditorMenuView.clearMenus();
        }
    }

    public void onEventMainThread(CountEvent2 event) {
        if (event != null) {
            setFileCount(event.getCount());
        }
    }

    @Override
    public void onNetItemClick(EmojiNetItemMessage emojiNetItemMessage) {
    }

    public void onRecordDone() {

    }

    public void onRecordCancel() {

    }

    @Override
    protected void bindVoice(MsgVoice v) {

    }

    @Override
    protected void onVoiceSaved(MsgVoice v) {

    }

    @Override
    protected void showVoice(MsgVoice v) {

    }

    /**
     * Holds the activity weakly, so a queued UI-thread post does not keep a destroyed activity
     * alive.
     */
    private static class LoadingRunnable extends WeakRunnable<ManageTaskH5Activity> {
        private boolean visible;

        public LoadingRunnable(ManageTaskH5Activity context, boolean visible) {
            super(context);
            this.visible = visible;
        }

        @Override
        public void runWithRef(ManageTaskH5Activity activity) {
            activity.updateVoicePanel(visible);
        }
    }
}
