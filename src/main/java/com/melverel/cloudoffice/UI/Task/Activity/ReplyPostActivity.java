package com.melverel.cloudoffice.UI.Task.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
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
import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.UI.Task.Adapter.PhotoAdapter;
import com.melverel.cloudoffice.UI.Task.Fragment.ReplyPostFragment;
import com.melverel.cloudoffice.UI.Task.Model.RichTextStyle;
import com.melverel.cloudoffice.UI.Task.Model.TaskPost;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.event.DateTextEntry;
import com.melverel.cloudoffice.UI.Task.event.JsonEvent;
import com.melverel.cloudoffice.UI.Task.event.ScheduleRequest;
import com.melverel.cloudoffice.UI.Task.event.StateEvent;
import com.melverel.cloudoffice.UI.Task.event.SyncEvent2;
import com.melverel.cloudoffice.UI.Task.event.TaskDeletedEvent;
import com.melverel.cloudoffice.UI.Task.event.ToggleEvent;
import com.melverel.cloudoffice.UI.Task.event.UploadTask;
import com.melverel.cloudoffice.UI.Task.presenter.ReplyView;
import com.melverel.cloudoffice.UI.Task.presenter.TaskPostView;
import com.melverel.cloudoffice.UI.Task.presenter.impl.ReplyPresenter;
import com.melverel.cloudoffice.UI.Task.Model.TaskMainView;
import com.melverel.cloudoffice.UI.map.activity.CommonShowMapActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.InterOrganizationTaskAnotherActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.model.CrossGroupMember;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.task2.PublicUploadTaskExecutor;
import com.melverel.cloudoffice.Upload.task2.UploadTaskCache;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EditTextUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;
import com.melverel.cloudoffice.View.HorizontalListView;
import com.melverel.cloudoffice.View.ImageRedCircleView;
import com.melverel.cloudoffice.View.InterceptLongClickRelativeLayout;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.View.RelativeLayoutThatDetectsSoftKeyboard;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiNetItemMessage;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.hsh.newtimepickerlibrary.view.TwoChoiceTimePickFragment;
import com.melverel.ohdroid.timepickerlibrary.view.TimePickFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Screen for writing a reply, a manager change, a progress time or a task edit.
 */
public class ReplyPostActivity extends AbsRecorderAndPlayerActivity implements FileOperationListener,
        EmotionReplyFragment.EmotionClickListener, EmotionReplyFragment.NetItemClickListener, ReplyPostFragment.ReplyPostCallback, TaskMainView {
    ReplyPostFragment replyFragment;
    TaskPostView.PostData postData;
    Bundle locationBundle;
    AlbumGroup callback;

    MenuItem pickFileMenuItem, atPersonMenuItem, pickImageMenuItem, publishMenuItem;
    TextView imageCountLabel, fileCountLabel;

    @BindView(R.id.include_location)
    View mAddrLayout;

    @BindView(R.id.root_layout)
    RelativeLayoutThatDetectsSoftKeyboard mKeyboardLayout;

    @BindView(R.id.h5_editor_menu_view)
    H5EditorMenuViewReplce editorMenuView;

    @BindView(R.id.pick_image_layout)
    View mPickImageLayout;

    @BindView(R.id.horizontal_list_pick_image)
    HorizontalListView mPickListView;

    @BindView(R.id.tv_pick_image_count)
    ImageRedCircleView mImageCountTv;

    @BindView(R.id.news_file_count)
    ImageRedCircleView mFileCountTv;

    @BindView(R.id.edt_reply_content_layout)
    FrameLayout edt_reply_content_layout;

    @BindView(R.id.bottom_reply_layout)
    View mBottomControlBtn;

    @BindView(R.id.btn_recorder)
    TextView mRecorderBtn;

    @BindView(R.id.include_voice_layout)
    View mVoiceCompleteView;

    @BindView(R.id.voice_play_layout_task)
    VoicePlayLinearLayout mPlayLayout;

    @BindView(R.id.edt_reply_content)
    MsgReplyEditText mContentEdt;

    @BindView(R.id.layout_bottom_menu)
    ViewGroup mBottomMenuLayout;
    @BindView(R.id.choose_location)
    FrameLayout mChooseLocation;

    @BindView(R.id.tv_address)
    TextView mAddrTv;

    @BindView(R.id.tv_label_top)
    TextView mLabelTopTv;
    @BindView(R.id.tv_task_manager)
    TextView mManagerTv;

    @BindView(R.id.line_task_manager_select)
    View mSelectManagerView;

    @BindView(R.id.recorder_view)
    ViewGroup mRecorderLayout;

    @BindView(R.id.tv_editor_layout)
    FrameLayout tv_editor_layout;

    @BindView(R.id.news_input_choose_image)
    FrameLayout news_input_choose_image;

    @BindView(R.id.news_input_choose_file)
    FrameLayout news_input_choose_file;
    private String gid;

    @BindView(R.id.bottom_bar)
    InterceptLongClickRelativeLayout bottom_bar;

    @BindView(R.id.full_record_layout)
    RelativeLayout full_record_layout;

    @BindView(R.id.bottom_layout)
    View mBottomLayout;

    private String scheduleId;
    private int scheduleType;
    PhotoAdapter pickImageAdapter;
    String pid;
    private boolean hasPid;
    private int position;
    private String draftText;

    int sourceType;
    ReplyView presenter;

    private String remark;
    ReplyView.ReplyArgs replyData;

    LoadDialog loadingDialog, messageDialog;
    Date selectedTime;

    boolean draftPending;
    String cacheKey;
    String atUid;
    int managerPickTarget;

    StringBuilder uploadBuffer;

    public ReplyPostActivity initViews() {
        return this;
    }

    public ReplyPostActivity() {
        MethodBeat.i(79498);
        hasPid = false;
        position = -1;
        draftText = "";
        sourceType = 0;
        selectedTime = new Date();
        draftPending = true;
        cacheKey = null;
        managerPickTarget = 0;
        // Defaults: no floor (-1), a draft is still pending, and the contact pick target is the @
        // mention.
        uploadBuffer = new StringBuilder();
        MethodBeat.o(79498);
    }

    @Override
    public Activity getContentActivity() {
        MethodBeat.i(79591);
        ReplyPostActivity initViews = initViews();
        MethodBeat.o(79591);
        return initViews;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(79499);
        super.onCreate(savedInstanceState);
        flagUnused = true;

        getAdapter();

        pickImageAdapter = new PhotoAdapter(this, gid);
        mPickListView.setAdapter(pickImageAdapter);
        // Tapping a thumbnail removes it, the same as the remove button. Both paths tell the
        // fragment callback, refresh the counters and re-evaluate whether the strip is shown.
        mPickListView.setOnItemClickListener((parent, view, position, id) -> onPickItemClick(parent, view, position, id));
        pickImageAdapter.setOnRemoveListener((view, position) -> onPickImageRemoved(view, position));
        resetPlayerState();

        presenter = new ReplyPresenter(this);

        hideRecordHint();
        MethodBeat.o(79499);
    }

    private void onPickItemClick(AdapterView parent, View view, int position, long id) {
        MethodBeat.i(79605);
        pickImageAdapter.removeItemAt(position);
        if (callback != null) {
            callback.setAlbums(pickImageAdapter.getItems());
        }
        updateImageCount(pickImageAdapter.getCount());
        hidePlayHint();
        MethodBeat.o(79605);
    }

    private void onPickImageRemoved(View view, int position) {
        MethodBeat.i(79604);
        if (callback != null) {
            callback.setAlbums(pickImageAdapter.getItems());
        }
        updateImageCount(pickImageAdapter.getCount());
        hidePlayHint();
        MethodBeat.o(79604);
    }

    private void getAdapter() {
        MethodBeat.i(79500);
        String pid = getIntentExtra("pid");
        gid = getIntentExtra("gid");
        scheduleId = getIntentExtra("schId");
        scheduleType = getIntent().getIntExtra("schType", 1);
        // Draft cache key built from the launch extras. For example gid "g1", schId "s2", schType
        // 1 and no pid give "g1-s2-1-"; an empty pid still leaves the trailing dash.
        cacheKey = gid + "-" + scheduleId + "-" + scheduleType + "-" + (TextUtils.isEmpty(pid) ? "" : pid);
        String atPerson = getIntentExtra("at_user");
        atUid = getIntentExtra("at_uid");
        position = getIntent().getIntExtra("position", -1);
        hasPid = !TextUtils.isEmpty(pid);
        replyData = new ReplyView.ReplyArgs(gid, pid, scheduleId, scheduleType, "");
        // A missing "set_time" gives 0, which sets the selected time to the epoch start.
        long time = getIntent().getLongExtra("set_time", 0);
        selectedTime.setTime(time);
        replyData.startTime = selectedTime.getTime();
        replyData.endTime = getIntent().getLongExtra("finish_time", 0);
        // Only a positive floor number gets the numbered hint. The default -1 and 0 both fall back
        // to the generic hint.
        if (position > 0) {
            mContentEdt.setHint(getResources().getString(R.string.bca, position));
        } else {
            mContentEdt.setHint(R.string.bc_);
        }
        mContentEdt.setAtListener(() -> openAtPicker());

        // When launched to @ someone, the @ listener is detached while the "@uid:" prefix is
        // restored and re-attached after, so inserting the prefix cannot itself open the contact
        // picker.
        if (!TextUtils.isEmpty(atPerson)) {
            mContentEdt.setAtListener(null);
            EditTextUtils.restoreMentions(gid, "@" + atUid + ":", mContentEdt);
            mContentEdt.setSelection(mContentEdt.length());
            mContentEdt.setAtListener(() -> openAtPicker());
        } else {
            // Without an @ target, the plain reply draft saved for this gid is restored instead.
            EditTextUtils.previewDraft(mContentEdt, gid, sourceType, "ReplyPost");
        }

        replyData.uploadType = getIntent().getIntExtra("replyType", 0);
        replyData.summary = getIntent().getStringExtra("currManageId");
        replyData.title = getIntent().getStringExtra("contact");
        replyData.extra = getIntent().getStringExtra("contactName");
        // replyType selects the mode: 1 picks a manager, 3 picks a time, 4 edits a task inside a
        // fragment, and anything else (0 by default) is a plain reply.
        if (replyData.uploadType == 1) {
            mSelectManagerView.setVisibility(View.VISIBLE);
            mManagerTv.setText(replyData.extra);
        } else if (replyData.uploadType == 3) {
            mSelectManagerView.setVisibility(View.VISIBLE);
            mLabelTopTv.setText(R.string.d04);
            mManagerTv.setText(DateFormatUtil.getInstance().formatMonthDayTimeText(selectedTime));
        } else if (replyData.uploadType == 4) {
            mSelectManagerView.setVisibility(View.GONE);
            setTitle(R.string.azu);
            // Edit mode takes its data from the in-memory cache filled by the replyType 4 start
            // method. It is null if the activity is opened another way, and later code in mode 4
            // reads it without a check.
            postData = (TaskPostView.PostData) MemoryCache.getInstance().get("edit_task_data");
            replyFragment = ReplyPostFragment.newInstance(replyData);
            // commitAllowingStateLoss lets the fragment be attached even if state has already been
            // saved.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.edt_reply_content_layout, replyFragment).commitAllowingStateLoss();
        } else {
            mSelectManagerView.setVisibility(View.GONE);
            mLabelTopTv.setText(R.string.czz);
        }
        // Voice recording is offered only for plain replies and task edits.
        if (replyData.uploadType == 0 || replyData.uploadType == 4) {
            mRecorderBtn.setVisibility(View.VISIBLE);
        } else {
            mRecorderBtn.setVisibility(View.GONE);
        }
        MethodBeat.o(79500);
    }

    private void resetPlayerState() {
        MethodBeat.i(79501);
        // The keyboard listener is installed only once, so repeated calls do not stack listeners.
        if (mKeyboardLayout.getKeyboardListener() == null) {
            mKeyboardLayout.setKeyboardListener((newSize, oldSize) -> onKeyboardStateChanged(newSize, oldSize));
        }

        // The long-press-to-record gesture on the bottom bar exists only for plain replies.
        if (replyData.uploadType == 0) {
            bottom_bar.setCustomerLongClickListener((view) -> handleToolbarClick(view));
        }

        fullRecordView.setListener(new FullDragViewModify.DragListener() {

            @Override
            public void onDragTap() {

            }

            @Override
            public void onDragStart() {
                MethodBeat.i(79318);
                recordVoice(fullRecordView, true);
                MethodBeat.o(79318);
            }

            @Override
            public void onDragCancel() {
                MethodBeat.i(79319);
                onRecordPause();
                MethodBeat.o(79319);
            }

            @Override
            public void onRevokeChanged(boolean revoke) {
                MethodBeat.i(79320);
                setPopupMode(revoke);
                MethodBeat.o(79320);
            }
        });
        MethodBeat.o(79501);
    }

    /**
     * The second argument is a flag despite its name. When true, the image strip is hidden and any
     * recording is aborted; otherwise the strip follows the image count.
     */
    private void onKeyboardStateChanged(int newSize, boolean oldSize) {
        MethodBeat.i(79603);
        if (oldSize) {
            mPickImageLayout.setVisibility(View.GONE);
            abortRecording();
        } else {
            hidePlayHint();
            // the location entry is hidden when replying to a post
            if (replyData.uploadType == 0) {
                mChooseLocation.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(pid)) {
                    mChooseLocation.setVisibility(View.GONE);
                }
            }
        }
        MethodBeat.o(79603);
    }

    private boolean handleToolbarClick(View view) {
        MethodBeat.i(79502);
        // Returns false while the record popup is already showing, so the long press is not
        // consumed a second time.
        if (!isPopupShowing()) {
            hideSoftInput();
            full_record_layout.setVisibility(View.VISIBLE);
            fullRecordView.setMode(1);
        } else {
            MethodBeat.o(79502);
            return false;
        }
        MethodBeat.o(79502);
        return true;
    }

    /** Shows or hides the screen's toolbar, e.g. while the full-screen recorder covers it. */
    public void setToolbarVisible(boolean visible) {
        if (toolbar != null) {
            toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected void onFullRecordToggle(boolean open) {
        MethodBeat.i(79503);
        setToolbarVisible(!open);
        if (mContentEdt != null) {
            mContentEdt.setCursorVisible(!open);
            if (open) {
                DisplayUtil.hideKeyboard(mContentEdt);
            }
        }
        MethodBeat.o(79503);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(79504);
        super.onResume();
        // The keyboard is requested 250 ms after resume, once the window has settled. The same
        // posted task also re-syncs the image strip.
        mKeyboardLayout.postDelayed(() -> showInputDelayed(), 250);
        UploadTaskCache.registerObserver(this, UploadTaskCache.taskKey);
        MethodBeat.o(79504);
    }

    private void showInputDelayed() {
        MethodBeat.i(79602);
        showInput(mContentEdt);

        resetPickState();
        hidePlayHint();
        MethodBeat.o(79602);
    }

    private void resetPickState() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        MethodBeat.i(79505);
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
        MethodBeat.o(79505);
    }

    private void hidePlayHint() {
        MethodBeat.i(79506);
        if (mPickImageLayout != null) {
            if (pickImageAdapter.getCount() > 0) {
                mPickImageLayout.setVisibility(View.VISIBLE);
            } else {
                mPickImageLayout.setVisibility(View.GONE);
            }
        }
        MethodBeat.o(79506);
    }

    private void hideRecordHint() {
        MethodBeat.i(79507);
        draftPending = true;
        // Every text change re-runs onCreateOptionsMenu/onPrepareOptionsMenu, which recomputes
        // whether publish is enabled.
        mContentEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodBeat.i(79689);
                supportInvalidateOptionsMenu();
                MethodBeat.o(79689);
            }
        });
        MethodBeat.o(79507);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(79508);
        getMenuInflater().inflate(R.menu.cl, menu);
        publishMenuItem = menu.findItem(R.id.action_publish);
        pickFileMenuItem = menu.findItem(R.id.action_pick_file);
        pickFileMenuItem.setVisible(false);

        pickFileMenuItem.setActionView(R.layout.zm);
        fileCountLabel = pickFileMenuItem.getActionView().findViewById(R.id.tv_menu_label);
        pickFileMenuItem.getActionView().<ImageView>findViewById(R.id.iv_menu_icon)
                .setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(this, R.drawable.a5l));
        pickFileMenuItem.getActionView().setOnClickListener((view) -> updatePopupLocation(view));

        MenuItem tagPersonMenu = menu.findItem(R.id.action_tag);
        tagPersonMenu.setVisible(false);
        atPersonMenuItem = menu.findItem(R.id.action_at_person);
        atPersonMenuItem.setVisible(false);
        pickImageMenuItem = menu.findItem(R.id.action_pick_image);
        pickImageMenuItem.setActionView(R.layout.zm);
        pickImageMenuItem.setVisible(false);
        pickImageMenuItem.getActionView().<ImageView>findViewById(R.id.iv_menu_icon)
                .setImageDrawable(ThemeDrawableUtils.loadThemedDrawable(this, R.drawable.a5m));
        imageCountLabel = pickImageMenuItem.getActionView().findViewById(R.id.tv_menu_label);
        imageCountLabel.setTextColor(ThemeDrawableUtils.themePrimaryColor(this));
        pickImageMenuItem
                .getActionView().setOnClickListener((view) -> onPickImageMenuClick(view));
        // The file badge counts picked cloud files, selected files and local uploads. In edit mode
        // the counts come from the task data instead and replace the reply counts.
        int sizes = 0;
        if (replyData.members != null) {
            sizes += replyData.members.size();
        }
        if (replyData.selectedMembers != null) {
            sizes += replyData.selectedMembers.size();
        }
        if (replyData.uploadFiles != null) {
            sizes += replyData.uploadFiles.size();
        }
        if (replyData.uploadType == 4) {
            sizes = 0;
            if (postData.members != null) {
                sizes += postData.members.size();
            }
            if (postData.selectedMembers != null) {
                sizes += postData.selectedMembers.size();
            }
            if (postData.getFiles() != null) {
                sizes += postData.getFiles().size();
            }
        }
        onNeitherFull(sizes);
        updateImageCount(pickImageAdapter.getCount());
        // The pid is re-read from the intent here. Image picking is allowed only without a pid,
        // and file picking additionally only in modes 0 and 4.
        pid = getIntent().getStringExtra("pid");
        news_input_choose_image.setVisibility(TextUtils.isEmpty(pid) ? View.VISIBLE : View.GONE);
        news_input_choose_file.setVisibility(TextUtils.isEmpty(pid) && (replyData.uploadType == 0 || replyData.uploadType == 4) ? View.VISIBLE : View.GONE);

        if (replyData.uploadType == 0) {
            publishMenuItem.setTitle(R.string.cm6);
            // Publish stays disabled while the form is empty; see resetForm.
            publishMenuItem.setEnabled(!resetForm());

            if (TextUtils.isEmpty(pid)) {
                mChooseLocation.setVisibility(View.VISIBLE);
            } else {
                mChooseLocation.setVisibility(View.GONE);
            }
        } else {
            publishMenuItem.setTitle(R.string.c0_);
        }
        if (replyData.uploadType == 4) {
            // Edit mode always shows the location entry, regardless of pid.
            mChooseLocation.setVisibility(View.VISIBLE);
        }
        boolean result = super.onCreateOptionsMenu(menu);
        MethodBeat.o(79508);
        return result;
    }

    private void updatePopupLocation(View view) {
        MethodBeat.i(79601);
        openFilePicker();
        MethodBeat.o(79601);
    }

    private void onPickImageMenuClick(View view) {
        MethodBeat.i(79600);
        resetPickState();
        onScreenStateChanged(false);
        MethodBeat.o(79600);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(79509);
        boolean result = super.onPrepareOptionsMenu(menu);
        TextView countLabel = menu.findItem(R.id.action_pick_image).getActionView().findViewById(R.id.tv_menu_label);
        // -1 is the int form of opaque white for the image count label.
        countLabel.setTextColor(-1);
        MethodBeat.o(79509);
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(79510);
        switch (item.getItemId()) {
            case R.id.action_publish:
                publish();
                break;
            case R.id.action_pick_file:
                openFilePicker();
                break;
            case R.id.action_at_person:
                openAtPicker();
                break;
        }
        boolean result = super.onOptionsItemSelected(item);
        MethodBeat.o(79510);
        return result;
    }

    /**
     * Publishing waits on the shared upload queue. If uploads are still running, the user may
     * confirm sending anyway, which drops the pending uploads first.
     */
    private void publish() {
        MethodBeat.i(79511);
        if (UploadTaskCache.isAllFinished(UploadTaskCache.taskKey)) {
            Logger.debug("mReplyData:" + replyData.members);
            Logger.debug("mReplyData:" + replyData.selectedMembers);
            Logger.debug("mReplyData:" + replyData.uploadFiles);
            Logger.debug("mReplyData:" + replyData.memberNamesBuilder);
            if (postData != null) {
                // Edit mode also checks the uploads queued under the schedule id before posting.
                if (UploadTaskCache.isAllFinished(scheduleId)) {
                    Logger.debug("mPostData:" + postData.pickcodes);
                    postReply();
                } else {
                    AlertDialog dialog = new AlertDialog.Builder(initViews())
                            .setMessage(R.string.d_t)
                            .setNegativeButton(R.string.a6l, null)
                            .setPositiveButton(R.string.c0_, (dialog1, which) -> onConfirmPostDialog(dialog1, which))
                            .create();
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                }
            } else {
                // Plain replies, manager changes and time changes all go through the presenter
                // with the reply arguments.
                presenter.showReplyDraft(replyData);
            }
        } else {
            AlertDialog dialog = new AlertDialog.Builder(initViews())
                    .setMessage(R.string.d_t)
                    .setNegativeButton(R.string.a6l, null)
                    .setPositiveButton(R.string.c0_, (dialog1, which) -> onConfirmSendDialog(dialog1, which))
                    .create();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
        MethodBeat.o(79511);
    }

    private void onConfirmPostDialog(DialogInterface dialog, int which) {
        MethodBeat.i(79599);
        UploadTaskCache.removeTask(scheduleId);
        postReply();
        MethodBeat.o(79599);
    }

    /**
     * Confirming while uploads are pending removes the queued tasks, clears the upload list and
     * zeroes the file badge before sending.
     */
    private void onConfirmSendDialog(DialogInterface dialog, int which) {
        MethodBeat.i(79598);
        UploadTaskCache.removeTask(UploadTaskCache.taskKey);
        replyData.setUploadFiles(null);
        onNeitherFull(0);
        if (postData != null) {
            postReply();
        } else {
            presenter.showReplyDraft(replyData);
        }
        MethodBeat.o(79598);
    }

    /**
     * Nothing is sent here directly. Only a listener is registered, and the fragment later hands
     * back the form JSON, which triggers the save.
     */
    private void postReply() {
        MethodBeat.i(79512);
        if (replyFragment != null) {
            replyFragment.setPutApplyListener((form) -> onPostDataLoaded(form));
        }
        MethodBeat.o(79512);
    }

    private void onPostDataLoaded(String form) {
        MethodBeat.i(79596);
        try {
            JSONObject jsonObject = new JSONObject(form);
            // The remark is taken from the "form[remark]" key. If parsing fails, the previous
            // remark is kept and the save still runs.
            remark = jsonObject.getString("form[remark]");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The form callback may arrive off the main thread, so the save is posted to the UI
        // thread.
        runOnUiThread(() -> submitReply());
        MethodBeat.o(79596);
    }

    private void submitReply() {
        MethodBeat.i(79597);
        presenter.showSaveResult(postData, scheduleType);
        MethodBeat.o(79597);
    }

    @OnClick(2131300761)
    public void onEditClick() {
        MethodBeat.i(79513);
        mBottomControlBtn.setVisibility(View.GONE);
        editorMenuView.setVisibility(View.VISIBLE);
        editorMenuView.setOnEditorMenuVisibleListener((visible) -> onFullRecordFinished(visible));
        MethodBeat.o(79513);
    }

    private void onFullRecordFinished(boolean visible) {
        MethodBeat.i(79595);
        editorMenuView.setVisibility(View.GONE);
        mBottomControlBtn.setVisibility(View.VISIBLE);
        MethodBeat.o(79595);
    }

    @OnClick(R.id.ib_pick_image)
    public void onImageClick() {
        MethodBeat.i(79514);
        resetPickState();
        onScreenStateChanged(false);
        MethodBeat.o(79514);
    }


    @OnClick(R.id.ib_pick_file)
    public void onFileClick() {
        MethodBeat.i(79515);
        openFilePicker();
        MethodBeat.o(79515);
    }

    @OnClick({R.id.ib_pick_at})
    public void onAtClick() {
        MethodBeat.i(79516);
        openAtPicker();
        MethodBeat.o(79516);
    }


    @OnClick(R.id.choose_location)
    public void onLocationClick() {
        MethodBeat.i(79517);
        openLocationPicker();
        MethodBeat.o(79517);
    }


    @OnClick(2131297930)
    public void onResetLocation() {
        MethodBeat.i(79518);
        openLocationPicker();
        MethodBeat.o(79518);
    }

    @OnClick(R.id.iv_close)
    public void onLocationClose() {
        MethodBeat.i(79519);
        locationBundle = null;
        mAddrTv.setText("所在位置");
        mAddrLayout.setVisibility(View.GONE);
        replyData.location = null;
        MethodBeat.o(79519);
    }


    /**
     * 选择定位
     */
    public void openLocationPicker() {
        MethodBeat.i(79520);
        if (locationBundle != null) {
            CommonShowMapActivity.CommonMapIntentBuilder intentBuilder = new CommonShowMapActivity.CommonMapIntentBuilder(initViews());
            intentBuilder.setSignExtra(IdentityUtils.identityString(this));
            intentBuilder.setLocationModel(locationBundle);
            intentBuilder.setTargetClass(CommonShowMapActivity.class);
            intentBuilder.setModuleSign(3);
            intentBuilder.start();
        } else {
            CommonShowMapActivity.CommonMapIntentBuilder intentBuilder = new CommonShowMapActivity.CommonMapIntentBuilder(initViews());
            intentBuilder.setSignExtra(IdentityUtils.identityString(this));
            intentBuilder.setTargetClass(CommonShowMapActivity.class);
            intentBuilder.setModuleSign(3);
            intentBuilder.start();
        }
        MethodBeat.o(79520);
    }

    void updateImageCount(int count) {
        MethodBeat.i(79521);
        imageCountLabel.setText(String.valueOf(count));
        imageCountLabel.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        mImageCountTv.setText(String.valueOf(count));
        mImageCountTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        MethodBeat.o(79521);
    }

    private void onScreenStateChanged(boolean b) {
        MethodBeat.i(79522);
        // 15 images is the cap. At the cap, a call with true only shows a toast, while a call with
        // false still opens the picker.
        boolean r = pickImageAdapter.getCount() >= 15;
        if (!r) {
            openImagePicker();
        } else if (b) {
            ToastUtils.show(this, getString(R.string.bjy, 15), 3);
        } else {
            openImagePicker();
        }
        MethodBeat.o(79522);
    }


    private void openImagePicker() {
        MethodBeat.i(79523);
        int count = 15;
        startMediaChoice(count, callback);
        MethodBeat.o(79523);
    }


    private void openFilePicker() {
        MethodBeat.i(79524);
        if (replyData.uploadType == 4) {
            ArrayList<FileModel2> fileModels = new ArrayList<>();
            if (postData.members != null) {
                fileModels.addAll(postData.members);
            }
            if (postData.selectedMembers != null) {
                fileModels.addAll(postData.selectedMembers);
            }
            // Edit mode allows choice mode 115 with limit 3 and passes both cloud selections and
            // local files. 1099511627776 bytes is 2^40, that is 1 TiB per file.
            new FileListChoiceBaseActivity.Builder(initViews())
                    .setChoiceLimit(3)
                    .setGid(gid)
                    .setChoiceSelected(fileModels)
                    .setLocalFiles(postData.getFiles())
                    .setChoiceMaxSize(1099511627776L)
                    .setChoiceMode(115)
                    .setId(PublicUploadTaskExecutor.tagType)
                    .setType("task")
                    .setFileParamsMode(true)
                    .setSchType(-1)
                    .setChoiceCategory(IdentityUtils.identityString(this))
                    .setTargetActivity(FileListChoicePagerActivity.class).start();
        } else {
            ArrayList<FileModel2> files = new ArrayList<>();
            if (replyData.members != null) {
                files.addAll(replyData.members);
            }
            if (replyData.selectedMembers != null) {
                files.addAll(replyData.selectedMembers);
            }
            // Reply mode passes only the cloud selections and uses the task id as gid.
            FileListChoiceBaseActivity.Builder builder =
                    new FileListChoiceBaseActivity.Builder(this)
                            .setChoiceLimit(2)
                            .setGid(replyData.tid)
                            .setChoiceCategory("ReplyPostActivity")
                            .setChoiceMaxSize(1099511627776L)
                            .setChoiceSelected(files)
                            .setFileParamsMode(true)
                            .setSchType(-1)
                            .setTargetActivity(FileListChoicePagerActivity.class);
            builder.start();
        }
        MethodBeat.o(79524);
    }

    private void openAtPicker() {
        MethodBeat.i(79525);
        // managerPickTarget tells the shared contact result handler what a pick means: 0 inserts
        // an @ mention, 1 sets the manager, and 2 sets the manager and republishes.
        managerPickTarget = 0;
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder builder =
                new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(initViews());
        builder.setGid(gid);
        builder.setContactFrom(0)
                .setToolBarTitleRes(R.string.aod)
                .setCateId((String) null)
                .setShowContactAll(true)
                .setFilterAccounts((ArrayList<String>) null)
                .setFilterEmptyGroup(false)
                .setShowChatGroup(false)
                .setShowCrossGroup(false)
                .setCanSwitchGroup(false)
                .setEventBusFlag("ReplyPostActivity")
                .setShowContactCombine(false)
                .setActivityClass(SingleContactChoiceMainActivity.class);
        builder.start();
        MethodBeat.o(79525);
    }

    public final void openManagerPicker() {
        MethodBeat.i(79526);
        managerPickTarget = 1;
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder builder =
                new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(this);
        builder.setGid(gid);
        builder.setContactFrom(0)
                .setToolBarTitleRes(R.string.aif)
                .setCateId((String) null)
                .setFilterAccounts((ArrayList<String>) null)
                .setFilterEmptyGroup(false)
                .setShowChatGroup(false)
                .setShowCrossGroup(false)
                .setCanSwitchGroup(false)
                .setEventBusFlag("ReplyPostActivity")
                .setShowContactCombine(false)
                .setActivityClass(SingleContactChoiceMainActivity.class);
        builder.start();
        MethodBeat.o(79526);
    }

    public final void initRecordController() {
        MethodBeat.i(79527);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedTime);
        TwoChoiceTimePickFragment picker =
                TwoChoiceTimePickFragment.show(initViews().getSupportFragmentManager(), calendar.getTime(), 1);
        picker.setThemeColor(ThemeDrawableUtils.themePrimaryColor(initViews()));

        picker.setOnTimePickedListener((time, isStart) -> onTimePicked(picker, time, isStart));

        MethodBeat.o(79527);
    }

    private void onTimePicked(TwoChoiceTimePickFragment picker, int[] time, boolean isStart) {
        MethodBeat.i(79594);
        // The picked date is routed through the same handler as the event bus, tagged with this
        // screen's identity so the identity filter accepts it.
        Date date = TimePickFragment.toDateWithTime(time, isStart);
        onEventMainThread(new DateTextEntry(date, IdentityUtils.identityString(this)));
        picker.dismiss();
        MethodBeat.o(79594);
    }

    private void updatePublishEnabled(CharSequence s) {
        MethodBeat.i(79528);
        // resetForm returns true for an empty form, so publish is enabled exactly when something
        // has been entered.
        if (resetForm()) {
            publishMenuItem.setEnabled(false);
        } else {
            publishMenuItem.setEnabled(true);
        }
        MethodBeat.o(79528);
    }

    @OnClick({2131297856, 2131297351, 2131298623})
    public void onClick(View view) {
        MethodBeat.i(79529);
        switch (view.getId()) {
            case R.id.edt_reply_content:
                mPickImageLayout.setVisibility(View.GONE);
                abortRecording();
                break;
            case R.id.ib_pick_image:
                onScreenStateChanged(true);
                break;
            case R.id.line_task_manager_select:
                // The manager/time row opens the manager picker in mode 1 and the time picker in
                // mode 3. Other modes do nothing.
                if (replyData.uploadType == 1) {
                    openManagerPicker();
                } else if (replyData.uploadType == 3) {
                    hideSoftInput();
                    initRecordController();
                }
                break;
        }
        MethodBeat.o(79529);
    }

    @Override
    protected void onReady(String voiceFile, AlbumGroup albumGroup) {
        MethodBeat.i(79530);
        super.onReady(voiceFile, albumGroup);
        callback = albumGroup;
        // The adapter is replaced, not appended, because the album result holds the full current
        // selection.
        pickImageAdapter.clearItems();
        pickImageAdapter.addAll(albumGroup.getAlbums());
        hidePlayHint();
        updatePublishEnabled(((AppCompatEditText) mContentEdt).getText());
        updateImageCount(pickImageAdapter.getCount());
        MethodBeat.o(79530);
    }

    protected void onError(String voiceFile) {
        MethodBeat.i(79531);
        ToastUtils.show(this, voiceFile);
        MethodBeat.o(79531);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void bindVoice(MsgVoice voice) {
    }

    @Override
    protected boolean showsRecordPopup() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fq;
    }

    @Override
    protected void publishVoice(MsgVoice voice) {
        MethodBeat.i(79571);
        runOnUiThread(() -> showVoiceReply(voice));
        MethodBeat.o(79571);
    }

    @Override
    protected void showVoice(MsgVoice voice) {
    }

    @Override
    protected void onVoiceSaved(MsgVoice voice) {
    }

    @Override
    protected void onLoadError(int voiceFile, String msgVoice) {
    }

    @Override
    public String getTitleText() {
        return remark;
    }

    @Override
    public MsgReplyEditText getReplyEditText() {
        return mContentEdt;
    }

    @Override
    public PhotoAdapter getPhotoAdapter() {
        return pickImageAdapter;
    }

    private void dismissLoadDialog6() {
        MethodBeat.i(79532);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        MethodBeat.o(79532);
    }

    @OnClick(R.id.btn_recorder)
    public void onRecorder() {
        MethodBeat.i(79533);
        hideSoftInput();
        full_record_layout.setVisibility(View.VISIBLE);
        fullRecordView.setMode(1);
        MethodBeat.o(79533);
    }

    @Override
    protected void setVoicePlaying(MsgVoice voice, boolean playing) {
        MethodBeat.i(79566);
        if (mPlayLayout != null) {
            if (playing) {
                mPlayLayout.startPlaying();
            } else {
                mPlayLayout.stopPlaying(true);
            }
        }
        MethodBeat.o(79566);
    }

    @Override
    protected void setPlayingState(boolean recording) {
        MethodBeat.i(79565);
        // Starting or stopping a recording halts any preview playback so the two do not overlap.
        if (mPlayLayout != null && mPlayLayout.isPlaying()) {
            mPlayLayout.stopPlaying(true);
        }
        MethodBeat.o(79565);
    }

    @Override
    protected void setRecordLayoutVisible(View tipsView, boolean show) {
        if (isFinishing()) {
            return;
        }
        // While the record tips show, the bottom control button is hidden and the tips ripple.
        mBottomControlBtn.setVisibility(show ? View.GONE : View.VISIBLE);
        if (show) {
            startRipple(tipsView);
        }
    }

    @Override
    protected void updateVoiceTime(MsgVoice voice, int time) {
        MethodBeat.i(79567);
        if (mPlayLayout != null) {
            mPlayLayout.setProgress(voice.getPercent());
        }
        MethodBeat.o(79567);
    }

    @Override
    protected void updateVoiceProgress(MsgVoice voice, double p) {
        MethodBeat.i(79568);
        if (mPlayLayout != null) {
            mPlayLayout.setPreviewVolume((int) p);
            // The voice is attached to the player only on the first progress tick while it is
            // idle, and not on every update.
            if (!mPlayLayout.isPlaying()) {
                voice.setPlay(true);
                mPlayLayout.setVoice(voice);
            }
        }
        MethodBeat.o(79568);
    }

    private void setVoiceReply(final MsgVoice voice) {
        MethodBeat.i(79569);
        // Only one voice is kept. A new recording replaces the previous one, in the task data for
        // edit mode or in the attachments otherwise.
        if (replyData.uploadType == 4) {
            postData.voiceListCache.clear();
            postData.voiceListCache.add(voice);
        } else {
            replyData.fileAttachments.clear();
            replyData.fileAttachments.add(voice);
        }
        MethodBeat.o(79569);
    }

    private void clearVoiceReply() {
        MethodBeat.i(79570);
        // In edit mode removal clears voiceList and voiceListCache, which setVoiceReply fills.
        if (replyData.uploadType == 4) {
            postData.voiceList.clear();
            postData.voiceListCache.clear();
        } else {
            replyData.fileAttachments.clear();
        }
        MethodBeat.o(79570);
    }

    private void showVoiceReply(final MsgVoice voice) {
        MethodBeat.i(79593);
        mVoiceCompleteView.setVisibility(View.VISIBLE);
        setVoiceReply(voice);
        mPlayLayout.setVoice(voice);
        mPlayLayout.setMyClickListener(new VoicePlayLinearLayout.PlayerListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(79277);
                playVoiceMessage(voice);
                MethodBeat.o(79277);
            }

            @Override
            public boolean onLongClick(View v) {
                return false;
            }

            @Override
            public void onPlayButtonClick(View v) {
                MethodBeat.i(79278);
                mPlayLayout.setVoice(null);
                mVoiceCompleteView.setVisibility(View.GONE);
                clearVoiceReply();
                stopPlayback();
                MethodBeat.o(79278);
            }
        });
        MethodBeat.o(79593);
    }

    @Override
    public void onEmotionManageClick(View v) {
    }

    @Override
    public void onEmotionClick(String key) {
        MethodBeat.i(79539);
        mContentEdt.appendEmotion(key);
        MethodBeat.o(79539);
    }

    @Override
    public void onNetItemClick(EmojiNetItemMessage item) {
    }

    @Override
    public void showError(Exception e) {
        MethodBeat.i(79534);
        ToastUtils.showException(this, e);
        dismissLoadDialog6();
        dismissMessageDialog();
        MethodBeat.o(79534);
    }

    @Override
    public void showEmptyView() {
        MethodBeat.i(79535);
        ToastUtils.show(this, getString(R.string.bxl), 3);
        MethodBeat.o(79535);
    }

    @Override
    public void hideEmptyView() {
        MethodBeat.i(79536);
        // The loading dialog is created lazily and reused. It can be cancelled by the user.
        if (loadingDialog == null) {
            loadingDialog = new LoadDialog(this);
            loadingDialog.setCanceledOnTouchOutside(true);
            loadingDialog.setCancelable(true);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        MethodBeat.o(79536);
    }

    @Override
    public void updateRange(int all, int current) {
        MethodBeat.i(79537);
        dismissLoadDialog6();
        if (messageDialog == null) {
            messageDialog = new LoadDialog(this);
            messageDialog.setCancelable(true);
        }
        // A total of exactly one upload shows a single-item message. Otherwise the message shows
        // the total and the current index.
        messageDialog.setMessage(current == 1 ? getString(R.string.bv4) :
                getString(R.string.d_q, all, current));
        if (!messageDialog.isShowing()) {
            messageDialog.show();
        }
        MethodBeat.o(79537);
    }

    private void dismissMessageDialog() {
        MethodBeat.i(79538);
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
        MethodBeat.o(79538);
    }

    private void finishWithSuccess() {
        MethodBeat.i(79540);
        mContentEdt.clearContent();
        finish();
        MethodBeat.o(79540);
    }

    @Override
    public void showTaskInfo(TaskPost data) {
        MethodBeat.i(79541);
        dismissLoadDialog6();
        dismissMessageDialog();
        // On success, listeners are notified and draftPending is cleared so onDestroy deletes the
        // saved draft.
        if (data.state) {
            EventBus.getDefault().post(new StateEvent());
            EventBus.getDefault().post(new JsonEvent(data));
            draftPending = false;
            finishWithSuccess();
        } else {
            ToastUtils.showErrorWithCode(this, gid, data.code, data.getMessage());
            // Code 70012 is handled as a deleted task: listeners are told and the screen closes
            // after the error toast.
            if (data.code == 70012) {
                EventBus.getDefault().post(new TaskDeletedEvent(replyData.tid, replyData.pid, replyData.schId));
                finish();
            }
        }
        MethodBeat.o(79541);
    }

    @Override
    public void showTask(TaskResult data) {
        MethodBeat.i(79542);
        dismissLoadDialog6();
        if (data.state) {
            EventBus.getDefault().post(new SyncEvent2());
            EventBus.getDefault().post(new ToggleEvent(false));
            if (postData != null) {
                EventBus.getDefault().post(new StateEvent());
                // In edit mode the server JSON is passed back to the web editor before closing.
                replyFragment.sendJsonToWeb(data.json);
                ToastUtils.show(this, getString(R.string.azt), 1);
            }
            finishWithSuccess();
        } else {
            // Code 70141 carries candidate members under "data". managerPickTarget becomes 2, so
            // the returned choice rewrites form[manage_uid] and publishes again.
            if (data.getCode() == 70141) {
                try {
                    JSONObject object = new JSONObject(data.json);
                    if (object.has("data")) {
                        managerPickTarget = 2;
                        InterOrganizationTaskAnotherActivity.startWithTag(initViews(), getString(R.string.ccy), "ReplyPostActivity", parseContactList(object.optJSONArray("data").toString()));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showErrorWithCode(this, replyData.tid, data.getCode(), data.message);
            }
            dismissMessageDialog();
        }
        MethodBeat.o(79542);
    }

    @Override
    public void showTaskAt(TaskResult data, int targetType) {
        MethodBeat.i(79543);
        if (data.state) {
            switch (targetType) {
                case 1:
                    EventBus.getDefault().post(new StateEvent());
                    break;
                case 2:
                    EventBus.getDefault().post(new ScheduleRequest(replyData.tid, replyData.schId, replyData.schType));
                    break;
                case 3:
                    // A finish time of 0 means none was given. Otherwise the new start time is
                    // compared with it to pick one of three messages, and equal times share the
                    // message used for no finish time.
                    if (replyData.endTime > 0) {
                        if (replyData.endTime < replyData.startTime) {
                            ToastUtils.showResString(initViews(), R.string.d07);
                        } else if (replyData.endTime > replyData.startTime) {
                            ToastUtils.showResString(initViews(), R.string.d06);
                        } else {
                            ToastUtils.showResString(initViews(), R.string.cz7);
                        }
                    } else {
                        ToastUtils.showResString(initViews(), R.string.cz7);
                    }
                    EventBus.getDefault().post(new StateEvent());
                    break;
            }
            // ToggleEvent and closing happen for every successful target type, including ones not
            // listed above.
            EventBus.getDefault().post(new ToggleEvent());
            finishWithSuccess();
        } else {
            if (!TextUtils.isEmpty(data.message)) {
                ToastUtils.showErrorWithCode(this, replyData.tid, data.getCode(), data.message);
            }
            if (data.code == 70012) {
                EventBus.getDefault().post(new TaskDeletedEvent(replyData.tid, replyData.pid, replyData.schId));
                finish();
            }
        }
        dismissLoadDialog6();
        dismissMessageDialog();
        MethodBeat.o(79543);
    }

    @Override
    public void refreshList() {
        MethodBeat.i(79544);
        ToastUtils.show(this, getString(R.string.d2u), 3);
        MethodBeat.o(79544);
    }

    @Override
    public void loadMore() {
        MethodBeat.i(79545);
        dismissLoadDialog6();
        ToastUtils.showResString(this, R.string.bt_);
        MethodBeat.o(79545);
    }

    @Override
    public void showMessage(MessageItem msgItem) {
        MethodBeat.i(79546);
        ToastUtils.showErrorWithCode(this, replyData.tid, msgItem.getErrorCode(), msgItem.getMessage());
        dismissLoadDialog6();
        dismissMessageDialog();
        MethodBeat.o(79546);
    }

    @Override
    public void scrollToTop() {
        MethodBeat.i(79547);
        dismissMessageDialog();
        MethodBeat.o(79547);
    }

    @Override
    public void showTagged(int op, String keyword) {
        MethodBeat.i(79548);
        ToastUtils.showErrorWithCode(this, replyData.tid, op, keyword);
        dismissLoadDialog6();
        dismissMessageDialog();
        MethodBeat.o(79548);
    }

    @Override
    public void showKeyword(String keyword) {
        MethodBeat.i(79549);
        // Keywords accumulate in the buffer across calls, and each call shows the loading dialog.
        uploadBuffer.append(keyword);
        hideEmptyView();
        MethodBeat.o(79549);
    }

    @Override
    protected void onPause() {
        MethodBeat.i(79550);
        // The draft is saved on pause only when not launched to @ someone, so the @ prefix is not
        // stored as a draft.
        if (TextUtils.isEmpty(atUid)) {
            getPublishActivity();
        }
        super.onPause();
        MethodBeat.o(79550);
    }

    public void getPublishActivity() {
        MethodBeat.i(79551);
        EditTextUtils.saveDraft(mContentEdt, gid, initViews());
        MethodBeat.o(79551);
    }

    public void openAppSettings() {
        MethodBeat.i(79552);
        // The draft is cleared only after a successful submit. Otherwise it survives for the next
        // open.
        if (!draftPending) {
            EditTextUtils.clearDraft();
        }
        MethodBeat.o(79552);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(79553);
        // The draft is cleared after super.onDestroy, under the same no-@ rule as saving.
        super.onDestroy();
        if (TextUtils.isEmpty(atUid)) {
            openAppSettings();
        }
        if (presenter != null) {
            presenter.onStart();
        }
        // Pending uploads under the shared key are dropped when the screen goes away, and this
        // screen stops observing them.
        UploadTaskCache.removeTask(UploadTaskCache.taskKey);
        UploadTaskCache.unregisterObserver(this, UploadTaskCache.taskKey);
        MethodBeat.o(79553);
    }

    public void onEventMainThread(DateTextEntry event) {
        MethodBeat.i(79554);
        // Results carry the identity string of the screen that asked for them. Any other sender's
        // events are ignored.
        if (!event.getText().equals(IdentityUtils.identityString(this))) {
            MethodBeat.o(79554);
            return;
        }
        selectedTime.setTime(event.getDate().getTime());
        replyData.startTime = selectedTime.getTime();
        mManagerTv.setText(DateFormatUtil.getInstance().formatMonthDayTimeText(selectedTime));
        MethodBeat.o(79554);
    }


    public void onEventMainThread(ContactSelection event) {
        MethodBeat.i(79555);
        // Only results tagged for this screen are handled, and only the first contact is used.
        if (event == null || !"ReplyPostActivity".equalsIgnoreCase(event.sign)) {
            MethodBeat.o(79555);
            return;
        }
        List<CloudContact> selected = event.getContacts();
        if (selected == null || selected.isEmpty()) {
            MethodBeat.o(79555);
            return;
        }
        CloudContact contact = selected.get(0);
        if (managerPickTarget == 0) {
            applyContactChoice(contact, event);
        } else {
            replyData.title = contact.getUserId();
            replyData.extra = contact.getUserName();
            mManagerTv.setText(contact.getUserName());
            if (managerPickTarget == 2) {
                try {
                    JSONObject json = new JSONObject(postData.json);
                    // The manager id is written into the saved edit form under "form[manage_uid]"
                    // before republishing.
                    json.put("form[manage_uid]", contact.getUserId());
                    postData.json = json.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                publish();
            }
        }
        MethodBeat.o(79555);
    }

    public void onEventMainThread(LocationInfo info) {
        MethodBeat.i(79556);
        // The country field is compared with this screen's identity to tell whether the result
        // belongs here.
        if (info.country.equals(IdentityUtils.identityString(this))) {
            mAddrTv.setText(info.name);
            mAddrTv.setTextColor(getResources().getColor(R.color.e4));
            mAddrLayout.setVisibility(View.VISIBLE);

            // This bundle is handed back to the map on the next pick so it opens at the chosen
            // place.
            locationBundle = new Bundle();
            locationBundle.putString("longitude", info.longitude);
            locationBundle.putString("latitude", info.latitude);
            locationBundle.putString("address", info.address);
            locationBundle.putString("name", info.name);
            locationBundle.putString("pic", info.district);
            locationBundle.putString("mid", info.province);

            // In edit mode the location goes into the task data; otherwise it goes into the reply
            // arguments that resetForm checks.
            if (replyData.uploadType == 4) {
                postData.secondLocation = info;
            } else {
                replyData.location = info;
            }
            supportInvalidateOptionsMenu();
        }
        MethodBeat.o(79556);
    }

    void onNeitherFull(int count) {
        MethodBeat.i(79557);
        fileCountLabel.setText(String.valueOf(count));
        fileCountLabel.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        mFileCountTv.setText(String.valueOf(count));
        mFileCountTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        MethodBeat.o(79557);
    }

    public void onEventMainThread(UploadTask event) {
        MethodBeat.i(79558);
        // Events with the default mode are ignored. Others start an upload on the shared queue
        // key.
        if (event.mode != UploadTask.defaultType) {
            onUploadTaskCreated(event.message, event.uploadItem, UploadTaskCache.taskKey);
        }
        MethodBeat.o(79558);
    }


    public void onEventMainThread(FileEvent event) {
        MethodBeat.i(79559);
        if (replyData.uploadType == 4) {
            postData.members = event.filterItems();
            postData.files115 = event.filterSelected();
            postData.setFiles(event.fileDirs);
            int sizes = event.getItems().size();
            if (event.fileDirs != null) {
                sizes += event.fileDirs.size();
            }
            onNeitherFull(sizes);
        } else {
            replyData.members = event.filterItems();
            replyData.setUploadFiles(event.fileDirs);
            // Local uploads take precedence in reply mode: when any are present, the cloud
            // selections are cleared and the badge shows only the upload count.
            if (event.fileDirs != null && event.fileDirs.size() > 0) {
                if (replyData.members != null) {
                    replyData.members.clear();
                }
                replyData.setMembers(null);
                if (replyData.selectedMembers != null) {
                    replyData.selectedMembers.clear();
                }
                int sizes = event.fileDirs.size();
                publishMenuItem.setEnabled(!resetForm());
                onNeitherFull(sizes);
            } else {
                // Without local uploads, the upload list is cleared and the badge shows the cloud
                // item count.
                replyData.setUploadFiles(null);
                publishMenuItem.setEnabled(!resetForm());
                int sizes = event.getItems().size();
                onNeitherFull(sizes);
            }
            Logger.debug("mReplyData:" + replyData.memberNamesBuilder);
        }
        MethodBeat.o(79559);
    }

    private void applyContactChoice(CloudContact contact, ContactSelection event) {
        MethodBeat.i(79560);
        if (replyData.uploadType == 4) {
            replyFragment.sendSelectedContact(contact, event);
        } else if (ContactSelection.matchesSign("ReplyPostActivity", event)) {
            EditTextUtils.insertContactsMentions(event, mContentEdt);
        }
        MethodBeat.o(79560);
    }

    /**
     * True means the form is empty: no text after trim, no location, no images, no files and no
     * voice. It drives the publish button and whether back asks before leaving.
     */
    public boolean resetForm() {
        MethodBeat.i(79561);
        boolean validate = TextUtils.isEmpty(((AppCompatEditText) mContentEdt).getText().toString().trim())
                && this.replyData.location == null
                && pickImageAdapter.getCount() == 0 && submitForm()
                && validateForm();
        MethodBeat.o(79561);
        return validate;
    }

    public boolean submitForm() {
        MethodBeat.i(79562);
        if (replyData.members != null && !replyData.members.isEmpty()) {
            MethodBeat.o(79562);
            return false;
        }
        if (replyData.selectedMembers != null && !replyData.selectedMembers.isEmpty()) {
            MethodBeat.o(79562);
            return false;
        }
        if (replyData.uploadFiles != null && !replyData.uploadFiles.isEmpty()) {
            MethodBeat.o(79562);
            return false;
        }
        MethodBeat.o(79562);
        return true;
    }

    public boolean validateForm() {
        MethodBeat.i(79563);
        if (replyData.fileAttachments != null && !replyData.fileAttachments.isEmpty()) {
            MethodBeat.o(79563);
            return false;
        }
        MethodBeat.o(79563);
        return true;
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(79572);
        // An empty form closes at once. Otherwise the user must confirm discarding it.
        if (resetForm()) {
            if (postData != null) {
                // In edit mode the editor web view is released before leaving.
                replyFragment.getWebView().destroy();
            }
            super.onBackPressed();
        } else {
            showExitConfirm();
        }
        MethodBeat.o(79572);
    }

    private void showExitConfirm() {
        MethodBeat.i(79573);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.c88));
        builder.setCancelable(true);
        builder.setNegativeButton(R.string.a6l, null);
        builder.setPositiveButton(R.string.b1c, (dialog, which) -> onOpenSettingsClick(dialog, which));
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(79573);
    }

    private void onOpenSettingsClick(DialogInterface dialog, int which) {
        MethodBeat.i(79592);
        finish();
        MethodBeat.o(79592);
    }

    /**
     * @param username 被@人的姓名
     * @param uid      被@人的uid
     */
    private static void start(Context context, String gid, String pid, String tid, int targetType, String username, String uid, int position) {
        MethodBeat.i(79574);
        Intent intent = new Intent(context, ReplyPostActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("pid", pid);
        intent.putExtra("schId", tid);
        intent.putExtra("schType", targetType);
        intent.putExtra("at_user", username);
        intent.putExtra("at_uid", uid);
        intent.putExtra("position", position);
        // A non-activity context has no task to join, so the launch needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(79574);
    }

    public static void start(Context context, TaskPost jsonParser, String pid, int position) {
        MethodBeat.i(79575);
        start(context, jsonParser.getGid(), pid, jsonParser.getTargetId(), jsonParser.getTargetType(),
                jsonParser.getAuthorUsername(), jsonParser.getAuthorUid(), position);
        MethodBeat.o(79575);
    }

    /**
     * @param atUser 被@人的姓名
     * @param atUid  被@人的uid
     */
    public static void start(Context context, TaskPost jsonParser, String pid, int position, String atUser, String atUid) {
        MethodBeat.i(79576);
        start(context, jsonParser.getGid(), pid, jsonParser.getTargetId(), jsonParser.getTargetType(),
                atUser, atUid, position);
        MethodBeat.o(79576);
    }

    /**
     * Launches time-change mode (replyType 3). A finish time of 0 means none.
     */
    public static void start(Context context, String gid, String tid, int targetType, long startTime, long endTime) {
        MethodBeat.i(79577);
        Intent intent = new Intent(context, ReplyPostActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("schId", tid);
        intent.putExtra("schType", targetType);
        intent.putExtra("replyType", 3);
        intent.putExtra("set_time", startTime);
        intent.putExtra("finish_time", endTime);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        MethodBeat.o(79577);
    }

    /**
     * 走编辑任务视图的页面
     */
    public static void start(Context context, String gid, int targetType, String tId, TaskPostView.PostData postData) {
        MethodBeat.i(79578);
        Intent intent = new Intent(context, ReplyPostActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("schId", tId);
        intent.putExtra("schType", targetType);
        intent.putExtra("replyType", 4);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The task data goes through the in-memory cache instead of the intent. It must be put
        // before startActivity so getAdapter finds it.
        MemoryCache.getInstance().put("edit_task_data", postData);
        context.startActivity(intent);
        MethodBeat.o(79578);
    }

    @Override
    public void onFileRenamed(MessageItem msgItem, String fileId) {
        MethodBeat.i(79579);
        Logger.debug("task start:" + msgItem);
        MethodBeat.o(79579);
    }

    @Override
    public void onFileDeleted(MessageItem msgItem, String transferId) {
        MethodBeat.i(79580);
        Logger.debug("task fail:" + msgItem);
        MethodBeat.o(79580);
    }

    @Override
    public void onUploadTaskCreated(MessageItem msgItem, UploadInfo info, String parentId) {
        MethodBeat.i(79581);
        Logger.debug("task finish:" + msgItem);
        if (replyData.uploadType == 4) {
            postData.pickcodesFile.append(info.getPickCode()).append(",");
        } else {
            // Each finished upload appends its pick code plus a comma, for example "a,b,".
            replyData.memberNamesBuilder.append(info.getPickCode()).append(",");
        }
        MethodBeat.o(79581);
    }

    @Override
    public void onFileMoved(MessageItem msgItem, String transferId) {
        MethodBeat.i(79582);
        Logger.debug("task progress:" + msgItem);
        MethodBeat.o(79582);
    }

    @Override
    public void onFileCopied(MessageItem msgItem, String transferId) {
        MethodBeat.i(79583);
        Logger.debug("task delete" + msgItem);
        MethodBeat.o(79583);
    }

    @Override
    public void onReplySuccess(String msg) {
        MethodBeat.i(79584);
        ToastUtils.show(YYWCloudOfficeApplication.getInstance(), msg, 1);
        MethodBeat.o(79584);
    }

    @Override
    public void onReplyWarning(String msg) {
        MethodBeat.i(79585);
        ToastUtils.show(YYWCloudOfficeApplication.getInstance(), msg, 2);
        MethodBeat.o(79585);
    }

    @Override
    public void onReplyFailed(String msg) {
        MethodBeat.i(79586);
        ToastUtils.show(YYWCloudOfficeApplication.getInstance(), msg, 3);
        MethodBeat.o(79586);
    }

    @Override
    public void setWebView(WebView h5Ar) {
        MethodBeat.i(79587);
        editorMenuView.setWebView(h5Ar);
        MethodBeat.o(79587);
    }

    @Override
    public void setTextLink(String url, String title) {
        MethodBeat.i(79588);
        editorMenuView.showLinkDialog(url, title);
        MethodBeat.o(79588);
    }

    @Override
    public void dispatchModel(RichTextStyle style) {
        MethodBeat.i(79589);
        editorMenuView.setEditMenuBtnStyle(style);
        MethodBeat.o(79589);
    }

    /**
     * Builds members from a JSON array. Malformed JSON returns the members parsed so far, possibly
     * an empty list.
     */
    protected ArrayList<CrossGroupMember> parseContactList(String string) {
        MethodBeat.i(79590);
        ArrayList<CrossGroupMember> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(string);
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.optJSONObject(i);
                    CrossGroupMember crossGroupMember = new CrossGroupMember(jsonObject);
                    list.add(crossGroupMember);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(79590);
        return list;
    }
}
