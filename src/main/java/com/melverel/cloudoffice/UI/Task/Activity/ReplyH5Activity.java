package com.melverel.cloudoffice.UI.Task.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.UI.Task.Model.AttachFile;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarJsonEvent;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent3;
import com.melverel.cloudoffice.UI.Calendar.model.RawResult;
import com.melverel.cloudoffice.UI.Calendar.presenter.impl.AttachmentUploader;
import com.melverel.cloudoffice.UI.Calendar.input.TaskPickView;
import com.melverel.cloudoffice.UI.Calendar.util.MemberIdUtils;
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
import com.melverel.cloudoffice.UI.News.event.NewsJsonHolder;
import com.melverel.cloudoffice.UI.News.model.NewsComment;
import com.melverel.cloudoffice.UI.Task.Adapter.PhotoAdapter;
import com.melverel.cloudoffice.UI.Task.Fragment.H5EditorFragment;
import com.melverel.cloudoffice.UI.Task.Model.AttachmentLoadItem;
import com.melverel.cloudoffice.UI.Task.Model.FileListResponse2;
import com.melverel.cloudoffice.UI.Task.Model.TaskPost;
import com.melverel.cloudoffice.UI.Task.View.LocationView;
import com.melverel.cloudoffice.UI.Task.View.PickImageLayout;
import com.melverel.cloudoffice.UI.Task.api.BatchUploader;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.event.JsonEvent;
import com.melverel.cloudoffice.UI.Task.event.StateEvent;
import com.melverel.cloudoffice.UI.Task.event.TaskRemoveEvent;
import com.melverel.cloudoffice.UI.Task.event.UploadBatch;
import com.melverel.cloudoffice.UI.Task.event.UploadTask;
import com.melverel.cloudoffice.UI.Task.presenter.AttachPresenter;
import com.melverel.cloudoffice.UI.Task.presenter.TaskInfo;
import com.melverel.cloudoffice.UI.Task.Model.TaskCalendarView;
import com.melverel.cloudoffice.UI.map.activity.CommonShowMapActivity;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.task2.UploadTaskCache;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.PreferenceHelper;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.locale.LocaleManager;
import com.melverel.cloudoffice.Util.log.Logger;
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
import java.util.List;
import java.util.Locale;

/**
 * 回复/评论 h5
 */
public class ReplyH5Activity extends AbsRecorderAndPlayerActivity implements View.OnLayoutChangeListener, TaskPickView, FileOperationListener,
        EmotionReplyFragment.EmotionClickListener, EmotionReplyFragment.NetItemClickListener, TaskCalendarView,
        AutoHeightLayout.AutoViewListener, ResizeRelativeLayout.OnResizeListener {

    private static final String TAG = ReplyH5Activity.class.getSimpleName();
    @BindView(R.id.pick_image_layout)
    PickImageLayout mPickImageLayout;
    @BindView(R.id.voice_play_layout_task)
    VoicePlayLinearLayout mPlayLayout;
    @BindView(R.id.parent_recorder_btn)
    RelativeLayout parent_recorder_btn;
    @BindView(R.id.full_record_layout)
    RelativeLayout full_record_layout;
    @BindView(R.id.recorder_view)
    ViewGroup mRecorderLayout;
    @BindView(R.id.btn_recorder)
    TextView mRecorderBtn;
    @BindView(R.id.lin_all)
    RelativeLayout linAll;
    @BindView(R.id.select_at)
    TextView select_at;
    @BindView(R.id.bottom_reply_layout)
    View mBottomControlBtn; // 底部按钮栏，切换录制界面时需要隐藏
    @BindView(R.id.layout_bottom_menu)
    View mBottomCommonMenu; // 底部菜单，其中包括了底部录制界面和底部按钮
    @BindView(R.id.select_file)
    View mSelectFile;
    @BindView(R.id.select_image)
    View mSelectImage;
    @BindView(R.id.select_location)
    View mSelectLocation;
    @BindView(R.id.select_emotion)
    TextView mSelectEmotion;
    @BindView(R.id.select_editor)
    View mSelectEditor;
    @BindView(R.id.tv_pick_image_count)
    ImageRedCircleView mImageCountTv;
    @BindView(R.id.tv_sel_file_count)
    ImageRedCircleView mFileCountTv;
    @BindView(R.id.include_voice_layout)
    View mVoiceCompleteView; //音频发送布局

    @BindView(R.id.location_view)
    LocationView mLocationView;

    @BindView(R.id.root_h5_layout)
    KPSwitchRootRelativeLayout mKeyboardLayout;

    @BindView(R.id.root_panel)
    KPSwitchPanelLinearLayout mKeyboardPanel;

    @BindView(R.id.h5_editor_menu_view)
    H5EditorMenuViewReplce mEditorMenuView;

    @BindView(R.id.bottom_bar)
    InterceptLongClickLinearLayout bottom_bar;

    @BindView(R.id.emotion_layout)
    View mBottomEmotionLayout;

    @BindView(R.id.frame_content_editor)
    FrameLayout frame_content_editor;

    PhotoAdapter pickImageAdapter;
    H5EditorFragment editorFragment;
    private String h5Url;
    TaskInfo replyParams;
    BatchUploader uploadTask;
    AttachPresenter presenter;
    FileEvent fileChoiceEvent;
    private String groupId;
    private boolean editorShowing = false;
    private boolean isCompleted;
    private String atUserText;
    private int modelType;
    private boolean submitting = false;
    private AlertDialog exitDialog;
    private AttachmentUploader mentionHelper;
    private int screenHeight;
    private int keyboardThreshold;

    private boolean isBirthday; // 是否是操作人员生日

    @Override
    public void onTailFull(int keyboardHeight) {

    }

    @Override
    public void onHeadFull(int keyboardHeight) {

    }

    @Override
    public void onTaskResult(FileListResponse2 response) {
        if (response.isSuccess()) {
            // Ids already present are skipped, so repeated loads add no duplicates.
            for (AttachmentLoadItem item : response.getFiles()) {
                if (replyParams.attachmentIds.contains(item.getId())) {
                    continue;
                }
                replyParams.attachmentIds.add(item.getId());
            }
        } else {
            // On failure the badge drops by response.type, never below zero; unreadable badge text
            // counts as zero. From 3 with type 2 it shows 1.
            if (mFileCountTv != null) {
                int fileCount = 0;
                try {
                    fileCount = Integer.parseInt(mFileCountTv.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fileCount -= response.type;
                if (fileCount < 0) {
                    fileCount = 0;
                }
                mFileCountTv.setText(String.valueOf(fileCount));
                mFileCountTv.setVisibility(fileCount > 0 ? View.VISIBLE : View.GONE);
            }
            ToastUtils.showWithType(this, response.getMessage(), 2);
        }
    }

    EmotionReplyFragment emotionFragment;

    @Override
    public int getLayoutResId() {
        return R.layout.fr;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Bottom only grows by more than a third of the screen height when the soft keyboard
        // closes; a zero old or new bottom means a first layout pass, not a keyboard change, so it
        // is ignored. On a 1920 px screen the bottom must grow by more than 640 px.
        if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyboardThreshold) {
            // 键盘收起时刷新菜单栏
            editorFragment.refreshMenu();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initData must run first: initBottomMenu, initRecorder and the editor fragment all read
        // modelType, replyParams, groupId and h5Url set there.
        initData();
        initBottomMenu();
        initPickImageLayout();
        initRecorder();

        // The callback flips editorShowing, which hasUnsavedContent uses to decide whether leaving
        // needs a confirmation dialog.
        editorFragment = H5EditorFragment.newInstance(h5Url, groupId, mEditorMenuView, atUserText, replyParams, editing -> setEditorShowing(editing));
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_content_editor, editorFragment)
                .commitAllowingStateLoss();

        mentionHelper = new AttachmentUploader(this);

        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        // Integer division; used by onLayoutChange to tell a keyboard hide from small layout
        // shifts. It stays zero until onCreate reaches here.
        keyboardThreshold = screenHeight / 3;
    }

    private void setEditorShowing(boolean editing) {
        editorShowing = editing;
        supportInvalidateOptionsMenu();
    }

    private void initData() {
        presenter = new AttachPresenter(this);
        // The %1s placeholder is filled with the language code further down; the "0" argument and
        // false flag are passed through to getFilePath as they stand.
        h5Url = ApiUrls.getInstance().getFilePath("0", false) + "/appform/reply?lang=%1s";
        groupId = getIntent().getStringExtra("gid");
        final String pid = getIntent().getStringExtra("pid"); //回复目标
        final int floor = getIntent().getIntExtra("floor", 0);
        String schId = getIntent().getStringExtra("sch_id"); //事项id
        int schType = getIntent().getIntExtra("sch_type", 1); // 事项类型
        modelType = getIntent().getIntExtra("model_type", 0); //运行模式
        isBirthday = getIntent().getBooleanExtra("is_birthday", false);
        // A reply to a comment is keyed by item id and parent id joined with "_", for example
        // "123_45"; a top-level reply uses the item id alone.
        String replyKey = !TextUtils.isEmpty(pid) ? schId + "_" + pid : schId;
        String languageCode = LocaleManager.getInstance(YYWCloudOfficeApplication.getInstance()).getLanguageCode();
        // Formatting must happen before the environment host swap so the swap works on the final
        // URL.
        h5Url = String.format(Locale.getDefault(), h5Url, languageCode);
        if (SettingManager.getInstance().getConfigureSettings().isRcEnvironment()) {
            // replaceAll takes a regex, so the dot in the pattern is escaped; the replacement's
            // backslash only yields a literal dot.
            h5Url = h5Url.replaceAll("office\\.example", "officerc\\.example");
        }
        String atUserGid = getIntent().getStringExtra("at_user_gid");
        String atUserId = getIntent().getStringExtra("at_user");
        String atUserName = getIntent().getStringExtra("at_user_name");

        // The at-user text is built only when both id and name are present; the group id may be
        // null.
        if (!TextUtils.isEmpty(atUserId) && !TextUtils.isEmpty(atUserName)) {
            atUserText = BaseFragment.buildAtUserText(atUserId, atUserName, atUserGid, false);
        }
        replyParams = new TaskInfo(groupId, schId, schType, pid); //参数封装
        replyParams.floor = floor;
        replyParams.replyKey = replyKey;
        replyParams.replyType = schType;
        //回复日程 模式中需设置源用户id是否多选
        if (modelType == 2) {
            String userId = getIntentExtra("user_id");
            long startTime = getIntent().getLongExtra("start_time", 0);
            String sourceUserId = getIntentExtra("source_user_id");
            boolean multisel = getIntent().getBooleanExtra("multi", false);
            replyParams.sourceUserId = sourceUserId;
            replyParams.multi = multisel;
            replyParams.userId = userId;
            replyParams.startTime = startTime;
            replyParams.replyType = 100; // 100 是回复日程类型
        } else if (modelType == 1) {
            replyParams.replyType = 200;
        }
        // Any reply to an existing comment hides editor, file, location and image entries,
        // whatever the mode; initBottomMenu may hide more afterwards but never shows these again.
        if (!TextUtils.isEmpty(pid)) { //回复评论入口，不需要显示编辑入口
            mSelectEditor.setVisibility(View.GONE);
            mSelectFile.setVisibility(View.GONE);
            mSelectLocation.setVisibility(View.GONE);
            mSelectImage.setVisibility(View.GONE);
        }
    }

    private void initBottomMenu() {
        // Modes: 0 task reply, 1 comment, 2 calendar, 3 hides almost everything except at-user.
        // Any other value leaves the layout defaults.
        switch (modelType) {
            case 0:
                mSelectEmotion.setVisibility(View.GONE);
                break;
            case 1:
                mSelectFile.setVisibility(View.GONE);
                mSelectLocation.setVisibility(View.GONE);
                mSelectEmotion.setVisibility(TextUtils.isEmpty(replyParams.parentId) ? View.VISIBLE : View.GONE);
                break;
            case 2:
                if (!TextUtils.isEmpty(replyParams.parentId)) {
                    mSelectEmotion.setVisibility(View.GONE);
                    mSelectFile.setVisibility(View.GONE);
                } else {
                    // Calendar files are hidden for multi-member events and birthday entries.
                    mSelectFile.setVisibility(replyParams.multi || isBirthday ? View.GONE : View.VISIBLE);
                    mSelectEmotion.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                mSelectImage.setVisibility(View.GONE);
                mSelectFile.setVisibility(View.GONE);
                mSelectLocation.setVisibility(View.GONE);
                mSelectEmotion.setVisibility(View.GONE);
                mLocationView.setVisibility(View.GONE);
                mRecorderBtn.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(replyParams.parentId)) {
                    select_at.setVisibility(View.GONE);
                } else {
                    select_at.setVisibility(View.VISIBLE);
                }
                break;
        }

        // The emotion panel is created only for top-level replies (parentId empty); for replies to
        // a comment emotionFragment stays null, so callers must null-check it.
        resetForm();
        tipView.setVisibility(View.GONE); //初始录制提示view消失
        fullRecordView.setListener(new FullDragViewModify.DragListener() {
            @Override
            public void onDragStart() {
                recordVoice(fullRecordView, true);
            }

            @Override
            public void onDragTap() {

            }

            @Override
            public void onDragCancel() {
                onRecordPause();
            }

            @Override
            public void onRevokeChanged(boolean state) {
                setPopupMode(state);
            }
        });
    }

    private void initPickImageLayout() {
        pickImageAdapter = new PhotoAdapter(this, groupId);
        mPickImageLayout.setListAdapter(pickImageAdapter);
        mPickImageLayout.setOnPickListener((view) -> {
            onImageClick();
        });

        // Tapping a picked image removes it; the selected media is then re-synced from the adapter
        // so a later upload does not include it again.
        mPickImageLayout.setOnItemClickListener((parent, view, position, id) -> {
            pickImageAdapter.removeItemAt(position);
            if (selectedMedia != null) {
                selectedMedia.setAlbums(pickImageAdapter.getItems());
            }
            updateImageCount(pickImageAdapter.getCount());
            refreshList();
        });

        pickImageAdapter.setOnRemoveListener((view, position) -> {
            if (selectedMedia != null) {
                selectedMedia.setAlbums(pickImageAdapter.getItems());
            }
            updateImageCount(pickImageAdapter.getCount());
            refreshList();
        });
    }

    private void initRecorder() {
        // Comment mode has no voice recording, so the recorder button is hidden and no long-press
        // handler is installed.
        if (modelType == 1) {
            parent_recorder_btn.setVisibility(View.GONE);
        } else {
            bottom_bar.setCustomerLongClickListener(this::onBottomBarLongClick);
        }
    }

    private boolean onBottomBarLongClick(View view) {
        // A long press opens full-screen recording only when no record popup is up; returning
        // false lets the press fall through otherwise.
        if (!isPopupShowing()) {
            hideSoftInput();
            full_record_layout.setVisibility(View.VISIBLE);
            fullRecordView.setMode(1);
            return true;
        }
        return false;
    }

    @Override
    protected void onRecordStateChanged(boolean opened) {
        setToolbarVisible(!opened);
        if (frame_content_editor != null) {
            frame_content_editor.setVisibility(opened ? View.GONE : View.VISIBLE);
        }
    }

    /** Shows or hides the screen's toolbar, e.g. while the full-screen recorder covers it. */
    public void setToolbarVisible(boolean visible) {
        if (toolbar != null) {
            toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void attachKeyboardPanel() {
        KeyboardUtil.attach(this, mKeyboardPanel, visible -> {
            onKeyboardStateChanged(visible);
        });
        // 表情按钮在软键盘与表情面板之间切换
        KPSwitchConflictUtil.attach(mKeyboardPanel, mSelectEmotion, editorFragment.getEditorView(), (v, switchToPanel) -> onScreenStateChanged(switchToPanel));
    }

    private void onKeyboardStateChanged(boolean visible) {
        if (visible) {
            int contentHeight = KeyboardUtil.getKeyboardHeight(ReplyH5Activity.this);
            Logger.debug("onKeyboardShowing", contentHeight);
            // The keyboard height is saved only when positive so a bad measurement does not
            // overwrite the stored value the emotion panel sizes itself from.
            if (contentHeight > 0) {
                SettingManager.getInstance().getGlobalSettings().setKeyboardHeight(KeyboardUtil.getKeyboardHeight(ReplyH5Activity.this));
            }
            mSelectEmotion.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.a66, 0, 0);
            mSelectEmotion.setText(getResources().getString(R.string.yp));
        }
        if (emotionFragment != null) {
            // Uses the stored height, not this measurement, so the panel still has a size when the
            // current reading was zero.
            emotionFragment.setReplyHeight(SettingManager.getInstance().getGlobalSettings().getKeyboardHeight()); //传高度给表情面板
            emotionFragment.setReplyVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        //隐藏emoji View
        if (editorFragment != null) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(mKeyboardPanel);
        }
        // The back action is delayed 500 ms so the emoji view can finish hiding before the exit
        // check or dialog runs.
        mKeyboardLayout.postDelayed(() -> handleBackPressed(), 500);
    }

    private void handleBackPressed() {
        if (hasUnsavedContent()) {
            hideEmptyView();
        } else {
            super.onBackPressed();
        }
    }

    private void hideEmptyView() {
        // Repeated back presses reuse the open dialog instead of stacking new ones.
        if (exitDialog != null && exitDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setMessage(getString(R.string.c88));
        alertBuilder.setCancelable(true);
        alertBuilder.setNegativeButton(R.string.a6l, null);
        alertBuilder.setPositiveButton(R.string.b1c, (dialog, which) -> {
            finish();
        });
        exitDialog = alertBuilder.create();
        exitDialog.setCanceledOnTouchOutside(true);
        exitDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Registered in onResume and removed here so upload callbacks only reach this screen while
        // it is in the foreground.
        UploadTaskCache.unregisterObserver(this, UploadTaskCache.taskKey);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //检测软键盘打开隐藏
        linAll.addOnLayoutChangeListener(this);
        UploadTaskCache.registerObserver((FileOperationListener) this, UploadTaskCache.taskKey);
    }

    private void refreshList() {
        // 判断 选中了照片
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
        menu.findItem(R.id.action_reply).setTitle(isCompleted ? R.string.azs : R.string.cm6);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_reply) {
            scrollToTop();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 判断是否需要保存数据
     */
    public boolean hasUnsavedContent() {
        // A finishing activity reports nothing unsaved, so back during finish never shows the
        // dialog.
        if (isFinishing()) {
            return false;
        } else if (editorShowing) {
            return true;
        } else if (pickImageAdapter.getCount() > 0) {
            return true;
        } else if (replyParams.selectedFiles.size() > 0 || replyParams.uploadTasks.size() > 0 || replyParams.extraFiles.size() > 0) {
            return true;
        } else if (replyParams.location != null) {
            return true;
        } else if (replyParams.voices.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 切换到编辑状态
     */
    @OnClick(R.id.select_editor)
    public void onEditorMenuClick() {
        mEditorMenuView.setVisibility(View.VISIBLE);
        mBottomControlBtn.setVisibility(View.GONE);
        mEditorMenuView.setOnEditorMenuVisibleListener(visible -> {
            mEditorMenuView.setVisibility(View.GONE);
            mBottomControlBtn.setVisibility(View.VISIBLE);
        });
        // Switching to the editor moves picked images into the editor body, uploading local ones
        // first.
        onLoaded(pickImageAdapter.buildAlbum());
        //不显示相册
        mPickImageLayout.setVisibility(View.GONE);
        // 记录各种事项当前编辑状态
        saveH5EditorOpenState(true);
    }

    /**
     * 切换到录制状态
     */
    @OnClick(R.id.btn_recorder)
    public void onRecordClick() {
        hideSoftInput();
        full_record_layout.setVisibility(View.VISIBLE);
        fullRecordView.setMode(1);
    }

    /**
     * 点击添加图片
     */
    @OnClick(R.id.select_image)
    public void onImageClick() {
        // At most 15 media items, with the current selection preselected.
        startMediaChoiceWithHint(15, selectedMedia, groupId);
    }

    /**
     * 点击文件选择
     */
    @OnClick(R.id.select_file)
    public void onFileClick() {
        ArrayList<FileModel2> rmFiles = new ArrayList<>();
        if (replyParams.selectedFiles != null) {
            rmFiles.addAll(replyParams.selectedFiles);
        }
        if (replyParams.extraFiles != null) {
            rmFiles.addAll(replyParams.extraFiles);
        }
        // With nothing chosen yet the file picker opens straight away; otherwise the attachment
        // list screen is shown with the current choices.
        if (rmFiles.size() <= 0 && replyParams.uploadTasks.size() <= 0) {
            loadMore();
        } else {
            // fileChoiceEvent is only set by a FileEvent, which arrives once files have been
            // chosen, so this branch expects that event already seen.
            fileChoiceEvent.fileDirs = replyParams.uploadTasks;
            ArrayList<AttachFile> filelist = new ArrayList<>();
            if (MemoryCache.getInstance().get("filelist") != null)
                filelist = (ArrayList<AttachFile>) MemoryCache.getInstance().get("filelist");
            TaskAttachmentPublishActivity.start(this, fileChoiceEvent, filelist, TAG);
        }
    }

    /**
     * 打开文件选择器
     */
    private void loadMore() {
        ArrayList<FileModel2> rmFiles = new ArrayList<>();
        if (replyParams.selectedFiles != null) {
            rmFiles.addAll(replyParams.selectedFiles);
        }
        if (replyParams.extraFiles != null) {
            rmFiles.addAll(replyParams.extraFiles);
        }
        String taskKey = UploadTaskCache.taskKey;
        FileListChoiceBaseActivity.Builder builder = new FileListChoiceBaseActivity.Builder(getBaseActivity());
        builder.setChoiceLimit(3)
                .setGid(groupId)
                .setChoiceSelected(rmFiles)
                .setLocalFiles(replyParams.uploadTasks)
                .setChoiceMaxSize(1099511627776L)//1T
                .setChoiceMode(115)
                .setSchId(taskKey)
                .setType("task") //关键字 标识为任务
                .setSchType(-1)
                .setFileParamsMode(true)
                .setId(replyParams.schId)
                .setChoiceCategory(IdentityUtils.identityString(this))
                .setTargetActivity(FileListChoicePagerActivity.class);
        builder.start();

    }

    /**
     * 点At按钮
     */
    @OnClick(R.id.select_at)
    public void onAtClick() {
        editorFragment.resetWebView();
    }

    @OnClick(R.id.select_emotion)
    public void onClickEmotion() {
        editorFragment.getEditorView().requestFocus();
    }

    /**
     * 点地址
     */
    @OnClick(R.id.select_location)
    public void onLocaleClick() {
        openLocationPicker();
    }

    /**
     * 点击完成
     */
    private void scrollToTop() {
        // Guards against a double tap sending the reply twice; submitting is reset by hideLoading,
        // showMessage, upload errors or by dismissing the wait dialog.
        if (submitting) {
            return;
        }
        if (editorFragment != null && !isFinishing()) {
            // Offline sends fail before submitting is set, so the user can retry.
            if (!NetworkChecker.isConnected(this)) {
                ToastUtils.showDefaultError(getBaseActivity());
                return;
            }
            submitting = true;
            // With uploads still running the user must confirm; cancelling the dialog clears
            // submitting.
            if (UploadTaskCache.isAllFinished(UploadTaskCache.taskKey)) {
                getPublishActivity();
            } else {
                AlertDialog dialog = new AlertDialog.Builder(getBaseActivity())
                        .setMessage(R.string.d_t)
                        .setNegativeButton(R.string.a6l, null)
                        .setPositiveButton(R.string.c0_, (dialogInterface, which) -> getPublishActivity()).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setOnDismissListener(dialogInterface -> submitting = false);
                dialog.show();
            }
        }
    }

    /**
     * 跳转保存
     */
    private void getPublishActivity() {
        // Pending picked images are put into the editor before posting; the content then comes
        // from the insert callback rather than getContent.
        if (selectedMedia != null && !selectedMedia.isAlbumsEmpty()) {
            if (selectedMedia.hasLocalAlbum()) {
                uploadImages(selectedMedia.toMessageItems(groupId), path -> insertEditorImage(path));
            } else {
                MediaSizeHelper.fetchSizeString(this, selectedMedia.getCloudAlbums(), (MediaSizeHelper.StringCallback) this::onAlbumImagesAdded);
            }
        } else {
            editorFragment.getContent((res, str) -> {
                replyParams.extraJson = str;
                openAppSettings();
            });
        }
    }

    /**
     * 插入上传后的图片
     */
    private void insertEditorImage(String path) {
        editorFragment.insertImageAndGetContent((succ, url) -> {
            replyParams.extraJson = url;
            openAppSettings();
        }, path);
    }

    private void onAlbumImagesAdded(String path) {
        if (isFinishing()) {
            return;
        }
        editorFragment.insertImageAndGetContent((succ, url) -> {
            replyParams.extraJson = url;
            // Posting and clearing the picker both happen; the insert callback can run after the
            // clearing below.
            openAppSettings();
        }, path);
        pickImageAdapter.clearItems();
        selectedMedia.setAlbums(pickImageAdapter.getItems());
        updateImageCount(0);
    }

    /**
     * 按运行模式提交回复
     */
    private void openAppSettings() {
        // Mode 3 and any other value have no case, so nothing is posted for them.
        switch (modelType) {
            case 0:
                presenter.submit(replyParams);
                break;
            case 1:
                presenter.load(replyParams);
                break;
            case 2:
                presenter.loadSchedule(replyParams);
                break;
        }
    }

    @Override
    public void onEmotionClick(String emoji) {
        editorFragment.insertEmotion(emoji);
    }

    @Override
    public void onAutoViewShow() {
        // Posted so panel updates run after the keyboard layout pass has settled.
        mKeyboardLayout.post(() -> refreshPanels());
    }

    private void refreshPanels() {
        refreshList();
        submitForm();
        onFullRecordFinished(false);
    }

    @Override
    public void onAutoViewHide() {
        mKeyboardLayout.post(() -> refreshList());
    }

    void onScreenStateChanged(boolean state) {
        // emotionFragment is null for replies to a comment; this assumes the emotion toggle is
        // only wired when it exists.
        emotionFragment.setReplyVisibility(state ? View.VISIBLE : View.GONE);
        onFullRecordFinished(state);
    }

    private void onFullRecordFinished(boolean state) {
        // state true shows the keyboard icon and text, false the emotion icon and text.
        mSelectEmotion.setCompoundDrawablesWithIntrinsicBounds(0, state ? R.drawable.abk : R.drawable.a66, 0, 0);
        mSelectEmotion.setText(state ? getResources().getString(R.string.ym) : getResources().getString(R.string.yp));
    }

    /**
     * 初始化表情面板
     */
    private void resetForm() {
        if (emotionFragment == null && TextUtils.isEmpty(replyParams.parentId)) {
            emotionFragment = new EmotionReplyFragment.FragmentBuilder()
                    .setFromType(4)
                    .build();
            emotionFragment.setListener((EmotionReplyFragment.EmotionClickListener) this);
            getSupportFragmentManager().beginTransaction().replace(R.id.emotion_layout, emotionFragment).commit();
        }
    }

    /**
     * 隐藏表情面板
     */
    private void submitForm() {
        if (emotionFragment != null) {
            emotionFragment.setReplyVisibility(View.GONE);
        }
    }

    @Override
    public void showTaskInfo(TaskPost taskPost) {
        saveH5EditorOpenState(false);
        editorFragment.notifyPublished(taskPost.json);
        EventBus.getDefault().post(new StateEvent());
        EventBus.getDefault().post(new JsonEvent(taskPost));
        finish();
    }

    @Override
    public void showNews(NewsComment commentEntity) {
        saveH5EditorOpenState(false);
        editorFragment.notifyPublished(commentEntity.json);
        EventBus.getDefault().post(new NewsJsonHolder(commentEntity));
        finish();
    }

    @Override
    public void showCalendar(RawResult result) {
        saveH5EditorOpenState(false);
        editorFragment.notifyPublished(result.getPayload());
        ToastUtils.showWithType(this, getString(R.string.a54), 1);
        CalendarJsonEvent.post(result);
        // Finishing is delayed 500 ms so the success toast can appear.
        new Handler(Looper.getMainLooper()).postDelayed(() -> finish(), 500);
    }

    public void onRequestFinish() {
        validateForm();
        dismissLoadDialog();
    }

    @Override
    public void hideLoading() {
        runOnUiThread(() -> {
            dismissLoadDialog();
            submitting = false;
        });
    }

    @Override
    public void showMessage(int code, String message) {
        ToastUtils.showErrorWithCode(this, groupId, code, message);
        // Code 70012 marks the item as no longer valid; listeners are told and the screen closes.
        if (code == 70012) {
            EventBus.getDefault().post(new TaskRemoveEvent(
                    replyParams.gid, replyParams.schId, replyParams.schType));
            finish();
        }
        validateForm();
        submitting = false;
    }

    @Override
    protected boolean showsRecordPopup() {
        return true;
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
    protected void onReady(String path, AlbumGroup albumGroup) {
        super.onReady(path, albumGroup);
        // The picker is cleared first so a new album replaces, not appends to, earlier picks.
        this.pickImageAdapter.clearItems();
        updateImageCount(pickImageAdapter.getCount());
        if (isH5EditorOpen()) {
            // 编辑状态  不显示相册图片
            onLoaded(albumGroup);
        } else {
            this.pickImageAdapter.addAll(albumGroup.getAlbums());
            updateImageCount(pickImageAdapter.getCount());
        }
        // albumGroup is kept on replyParams even when the images went into the editor.
        replyParams.album = albumGroup;
        refreshList();
        supportInvalidateOptionsMenu();
    }

    protected void onError(String error) {
        ToastUtils.showWithType(this, error, 2);
    }

    @Override
    public void onNeitherFull(int height) {
    }

    @Override
    protected void setRecordLayoutVisible(View tipsView, boolean show) {
        if (isFinishing()) {
            return;
        }
        if (show) {
            mBottomCommonMenu.setVisibility(View.VISIBLE);
            mBottomControlBtn.setVisibility(View.GONE);
            startRipple(tipsView);
        } else {
            mBottomCommonMenu.setVisibility(View.VISIBLE);
            mBottomControlBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setPlayingState(boolean visible) {
        if (mPlayLayout != null && mPlayLayout.isPlaying()) {
            mPlayLayout.showStopped(true);
        }
    }

    @Override
    protected void bindVoice(MsgVoice voice) {

    }

    @Override
    protected void setVoicePlaying(MsgVoice voice, boolean isPlaying) {
        if (mPlayLayout != null) {
            if (isPlaying) {
                mPlayLayout.showPlaying();
            } else {
                mPlayLayout.showStopped(true);
            }
        }
    }

    @Override
    protected void onVoiceSaved(MsgVoice voice) {

    }

    @Override
    protected void updateVoiceTime(MsgVoice voice, int percent) {
        if (mPlayLayout != null) {
            mPlayLayout.setProgress(voice.getPercent());
        }
    }

    @Override
    protected void updateVoiceProgress(MsgVoice voice, double db) {
        if (mPlayLayout != null) {
            mPlayLayout.setPreviewVolume((int) db);
        }
    }

    @Override
    protected void onLoadError(int code, String message) {

    }

    @Override
    protected void showVoice(MsgVoice voice) {

    }

    @Override
    protected void publishVoice(MsgVoice voice) {
        runOnUiThread(() -> showVoiceRecord(voice));
    }

    private void showVoiceRecord(final MsgVoice voice) {
        mVoiceCompleteView.setVisibility(View.VISIBLE);
        // Only one voice clip is kept; a new recording replaces the previous one.
        replyParams.voices.clear();
        replyParams.voices.add(voice);
        mPlayLayout.setVoice(voice);
        mPlayLayout.setMyClickListener(new VoicePlayLinearLayout.PlayerListener() {
            @Override
            public void onClick(View v) {
                playVoiceMessage(voice);
            }

            @Override
            public void onPlayButtonClick(View v) {
                // Deleting the clip also stops playback and empties voices, so hasUnsavedContent
                // no longer counts it.
                mPlayLayout.setVoice(null);
                mVoiceCompleteView.setVisibility(View.GONE);
                replyParams.voices.clear();
                stopPlayback();
            }

            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });

        supportInvalidateOptionsMenu();
    }

    private void onLoaded(AlbumGroup albums) {
        if (albums == null) {
            return;
        }
        if (albums.hasLocalAlbum()) {
            uploadImagesToEditor(albums.toMessageItems(groupId), false);
        } else {
            MediaSizeHelper.fetchSizeString(this, albums.getCloudAlbums(), (MediaSizeHelper.StringCallback) this::onAlbumImagesSelected);
        }
    }

    private void onAlbumImagesSelected(String path) {
        if (isFinishing()) {
            return;
        }
        editorFragment.loadReplyContent(path, false);
        pickImageAdapter.clearItems();
        selectedMedia.setAlbums(pickImageAdapter.getItems());
        updateImageCount(0);
    }

    public void uploadImagesToEditor(List<MessageItem> messages, final boolean byReplace) {
        // Null or empty lists start no upload, so no completion callback and no dialog follow.
        if (messages != null && !messages.isEmpty()) {
            uploadTask = new BatchUploader(this, messages);
            uploadTask.setListener(new BatchUploader.Listener() {
                @Override
                public void onComplete(String images, String uploaded) {
                    if (editorFragment != null) {
                        // byReplace is passed through to the editor to choose between replacing
                        // and adding the images.
                        editorFragment.loadReplyContent(uploaded, byReplace);
                    }
                    pickImageAdapter.clearItems();
                    selectedMedia.setAlbums(pickImageAdapter.getItems());
                    updateImageCount(0);
                    validateForm();
                }

                @Override
                public void onItem(MessageItem item) {
                    handleUploadError(item);
                }

                @Override
                public void onProgress(int success, int total) {
                    updateRange(success, total);
                }
            });
            uploadTask.start();
        }
    }

    public void uploadImages(List<MessageItem> messages, ValueCallback<String> callback) {
        if (messages != null && !messages.isEmpty()) {
            uploadTask = new BatchUploader(this, messages);
            uploadTask.setListener(new BatchUploader.Listener() {
                @Override
                public void onComplete(String images, String uploaded) {
                    // The callback receives the uploaded-image string, which then goes into the
                    // editor before posting.
                    callback.onReceiveValue(uploaded);
                    pickImageAdapter.clearItems();
                    selectedMedia.setAlbums(pickImageAdapter.getItems());
                    updateImageCount(0);
                    validateForm();
                }

                @Override
                public void onItem(MessageItem item) {
                    handleUploadError(item);
                }

                @Override
                public void onProgress(int success, int total) {
                    updateRange(success, total);
                }
            });
            uploadTask.start();
        }
    }

    LoadDialog loadDialog;

    @Override
    public void updateRange(int success, int total) {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
            loadDialog.setCancelable(true);
        }
        // A single file shows a plain message; several show the done and total counts, for example
        // 2 of 5.
        loadDialog.setMessage(total == 1 ? getString(R.string.bv4) : getString(R.string.d_q, success, total));
        // Never shown on a finishing activity, to avoid a window leak.
        if (!loadDialog.isShowing() && !isFinishing()) {
            loadDialog.show();
        }
    }

    private void validateForm() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    public void handleUploadError(MessageItem item) {
        showUploadError(item.getErrorCode(), item.getErrorMessage());
    }

    public void showUploadError(int state, String message) {
        // Clearing submitting lets the user send again after a failed upload.
        submitting = false;
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
        } else {
            // Errors other than no network are shown with code 998.
            ToastUtils.showErrorWithCode(this, groupId, 998, message);
        }
        validateForm();
    }

    Bundle locationExtras;

    public void openLocationPicker() {
        CommonShowMapActivity.CommonMapIntentBuilder builder = new CommonShowMapActivity.CommonMapIntentBuilder(getBaseActivity());
        builder.setActivityClass(CommonShowMapActivity.class);
        if (modelType == 0) {
            builder.setModuleSign(3);
        } else if (modelType == 2) {
            builder.setModuleSign(2);
        }
        // locationExtras holds the last chosen place so the map opens on it; null after the
        // location is cleared.
        builder.setLocationModel(locationExtras).setSignExtra(IdentityUtils.identityString(this)).start();
    }

    public void onEventMainThread(LocationInfo event) {
        // Events carrying another screen's sign are ignored, so only picks started from here are
        // applied.
        if (event.sign.equals(IdentityUtils.identityString(this))) {
            mLocationView.setAddress(event.name);
            replyParams.location = event;
            mLocationView.setOnCancelListener(() -> resetPlayerState());
            mLocationView.setOnResetLocaleListener(() -> getAdapter());
            locationExtras = new Bundle();

            locationExtras.putString("longitude", event.longitude);
            locationExtras.putString("latitude", event.latitude);
            locationExtras.putString("address", event.address);
            locationExtras.putString("name", event.name);
            locationExtras.putString("pic", event.pic);
            locationExtras.putString("mid", event.mid);
            supportInvalidateOptionsMenu();
            KeyboardUtils.showSoftInput(editorFragment.getEditorView(), 200);
        }
    }

    private void resetPlayerState() {
        replyParams.location = null;
        locationExtras = null;
    }

    private void getAdapter() {
        openLocationPicker();
    }

    public void onEventMainThread(UploadBatch event) {
        // A null list leaves current upload tasks unchanged; the picker is reopened in either
        // case.
        if (event.files != null) {
            replyParams.uploadTasks.clear();
            replyParams.uploadTasks.addAll(event.files);
        }
        loadMore();
    }

    public void onEventMainThread(FileEvent event) {
        this.fileChoiceEvent = event;

        {//添加回复参数
            // Attachment ids are rebuilt from scratch on each new file choice; onFileInfoLoaded
            // adds them back without duplicates.
            replyParams.attachmentIds.clear();
            replyParams.selectedFiles = event.filterItems();
            replyParams.setAssignees(event.filterSelected());
            replyParams.setUploadFiles(event.fileDirs);

            hasFileEntries(event);
        }
        // Badge count is chosen files plus upload folders.
        int countSize = event.getItems().size();
        if (event.fileDirs != null) {
            countSize += event.fileDirs.size();
        }
        updateFileCount(countSize);
        supportInvalidateOptionsMenu();
        KeyboardUtils.showSoftInput(editorFragment.getEditorView(), 200);
    }

    void updateFileCount(int size) {
        if (mFileCountTv != null) {
            mFileCountTv.setText(String.valueOf(size));
            mFileCountTv.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        }
    }

    void updateImageCount(int size) {
        if (isFinishing()) {
            return;
        }
        if (mImageCountTv != null) {
            mImageCountTv.setText(String.valueOf(size));
            mImageCountTv.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears this screen's upload tasks and cached file list so a later reply starts empty.
        UploadTaskCache.removeTask(UploadTaskCache.taskKey);
        MemoryCache.getInstance().remove("filelist");
        mentionHelper.clearView();
        super.onDestroy();
    }

    private void saveH5EditorOpenState(boolean open) {
        // Key example: group "g1" and parent "9" give "h5editor_open_g1_9"; a null parent gives
        // "h5editor_open_g1_null".
        PreferenceHelper.getInstance().getPreferences(getLocalClassName()).edit().putBoolean("h5editor_open_" + groupId + "_" + replyParams.parentId, open).apply();
    }

    private boolean isH5EditorOpen() {
        return PreferenceHelper.getInstance().getPreferences(getLocalClassName()).getBoolean("h5editor_open_" + groupId + "_" + replyParams.parentId, false);
    }

    public static void startReply(Context context, TaskPost post) {
        Intent intent = new Intent(context, ReplyH5Activity.class);
        intent.putExtra("gid", post.getGid());
        intent.putExtra("sch_id", post.getTargetId());
        // Absent extras fall back to defaults in initData: sch_type 1, floor 0, model_type 0.
        intent.putExtra("sch_type", post.getTargetType());
        intent.putExtra("pid", post.getPid());
        intent.putExtra("floor", post.getFloor());
        intent.putExtra("at_user", post.getAuthorUid());
        intent.putExtra("at_user_name", post.getAuthorUsername());
        intent.putExtra("at_user_gid", post.getAuthorGid());
        context.startActivity(intent);
    }

    public static void startTaskReply(Context context, String gid, String schId, int schType) {
        Intent intent = new Intent(context, ReplyH5Activity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("sch_id", schId);
        intent.putExtra("sch_type", schType);
        context.startActivity(intent);
    }

    public static void startComment(Context context, String groupId, String taskId) {
        Intent intent = new Intent(context, ReplyH5Activity.class);
        intent.putExtra("gid", groupId);
        intent.putExtra("sch_id", taskId);
        intent.putExtra("model_type", 1);
        context.startActivity(intent);
    }

    public static void startCommentReply(Context context, TaskPost post) {
        Intent intent = new Intent(context, ReplyH5Activity.class);
        intent.putExtra("gid", post.getGid());
        intent.putExtra("sch_id", post.getTargetId());
        intent.putExtra("model_type", 1);
        intent.putExtra("pid", post.getPid());
        intent.putExtra("floor", post.getFloor());
        intent.putExtra("at_user", post.getAuthorUid());
        intent.putExtra("at_user_name", post.getAuthorUsername());
        context.startActivity(intent);
    }

    /**
     * 点击 参与人或者回复  跳转
     */
    public static void startCalendarReply(Context context, String gid, String uid, @NonNull CalendarEvent3 post, String pid, String atUser, String atUserName) {
        // For multi-member events the group id is replaced by the one found for the current user
        // among the members.
        if (post.isMulti()) {
            String user_id = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId();
            gid = MemberIdUtils.create().findGroupIdByUser(post.getAllUsers(), user_id, gid);
        }
        Intent intent = new Intent(context, ReplyH5Activity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("sch_id", post.calendarId);
        intent.putExtra("user_id", uid);
        intent.putExtra("start_time", post.startTime);
        intent.putExtra("source_user_id", post.sourceUser.userId);
        intent.putExtra("multi", post.isMulti());
        intent.putExtra("is_birthday", post.isBirthdayEvent());
        intent.putExtra("model_type", 2);
        intent.putExtra("pid", pid);
        intent.putExtra("at_user", atUser);
        intent.putExtra("at_user_name", atUserName);
        context.startActivity(intent);
    }

    @Override
    public void onUploadTaskCreated(MessageItem item, UploadInfo uploadItem, String taskKey) {
        replyParams.pickCodes.add(uploadItem.getPickCode());
    }

    public void onEventMainThread(UploadTask task) {
        if (task.mode == UploadTask.defaultType) {
            onFileDeleted(task.message, UploadTaskCache.taskKey);
            String size = mFileCountTv.getText().toString().trim();
            if (!TextUtils.isEmpty(size)) {
                // The badge text is the count set by updateFileCount; one is taken off per removed
                // upload.
                updateFileCount(Integer.valueOf(size) - 1);
            }
        } else {
            onUploadTaskCreated(task.message, task.uploadItem, UploadTaskCache.taskKey);
        }
    }

    @Override
    public void onFileDeleted(MessageItem item, String taskKey) {
        replyParams.pickCodes.remove(item.getPickCode());
        Stream.of(replyParams.uploadTasks)
                .filter((Predicate<UploadInfo>) uploadItem -> matchUploadItem(item, uploadItem))
                .findFirst()
                .ifPresent(this::removeUploadItem);
    }

    private static boolean matchUploadItem(MessageItem item, UploadInfo it) {
        // Upload items match by folder id only; the first match is removed.
        return it.getFolderId().equals(item.getFolderId());
    }

    private void removeUploadItem(UploadInfo it) {
        replyParams.uploadTasks.remove(it);
    }

    private boolean hasFileEntries(FileEvent file) {
        List<String> entries = new ArrayList<>();
        for (FileModel2 f : file.filterItems()) {
            if (!TextUtils.isEmpty(f.getFileId())) {
                entries.add(f.getFileId());
            }
        }
        // File ids are sent to the uploader only when at least one chosen file has an id.
        if (!entries.isEmpty()) {
            mentionHelper.uploadFiles(groupId, entries);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 with result 1000 or 1001 ends editing in the editor fragment.
        if (requestCode == 100 && (resultCode == 1000 || resultCode == 1001)) {
            // 终止编辑
            editorFragment.stopEditor();
        }
    }

    @Override
    public void onFileCopied(MessageItem item, String taskKey) {

    }

    @Override
    public void onFileMoved(MessageItem item, String taskKey) {

    }

    @Override
    public void onFileRenamed(MessageItem item, String taskKey) {

    }

    @Override
    public void onEmotionManageClick(View index) {

    }

    @Override
    public void onNetItemClick(EmojiNetItemMessage messageReplaceBean) {

    }

    @Override
    public Activity getBaseActivity() {
        return this;
    }
}
