package com.melverel.cloudoffice.UI.recruit.activity;

import com.jakewharton.rxbinding.view.RxMenuItem;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoiceBaseActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoicePagerActivity;
import com.melverel.cloudoffice.UI.File.callback2.FileOperationListener;
import com.melverel.cloudoffice.UI.MapCommonUI.event.LocationInfo;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Task.Model.AttachFile;
import com.melverel.cloudoffice.UI.Me.event.FileEvent;
import com.melverel.cloudoffice.UI.Message.activity.AbsRecorderAndPlayerActivity;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.view.FullDragViewModify;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.UI.Task.Activity.TaskAttachmentPublishActivity;
import com.melverel.cloudoffice.UI.Task.Adapter.PhotoAdapter;
import com.melverel.cloudoffice.UI.Task.Fragment.H5PostBaseFragment;
import com.melverel.cloudoffice.UI.Task.Model.RichTextStyle;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.Model.TaskGroupInfo;
import com.melverel.cloudoffice.UI.Task.api.BatchUploader;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.event.ItemEvent2;
import com.melverel.cloudoffice.UI.Task.event.NamedCount;
import com.melverel.cloudoffice.UI.Task.event.ScheduleList;
import com.melverel.cloudoffice.UI.Task.event.SyncEvent2;
import com.melverel.cloudoffice.UI.Task.event.UploadBatch;
import com.melverel.cloudoffice.UI.Task.event.UploadTask;
import com.melverel.cloudoffice.UI.Task.presenter.TaskPostView;
import com.melverel.cloudoffice.UI.Task.presenter.contract.TaskDetailContract;
import com.melverel.cloudoffice.UI.map.activity.CommonShowMapActivity;
import com.melverel.cloudoffice.UI.recruit.event.BooleanFlagEvent;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitNewOfferH5Fragment;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.OfferStatus;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Upload.task2.UploadTaskCache;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;
import com.melverel.cloudoffice.View.HorizontalListView;
import com.melverel.cloudoffice.View.ImageRedCircleView;
import com.melverel.cloudoffice.View.InterceptLongClickLinearLayout;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.plugin.gallery.album.MediaSizeHelper;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.c.MediaSelectEvent;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RecruitNewOfferH5Activity extends AbsRecorderAndPlayerActivity implements View.OnLayoutChangeListener, FileOperationListener, PhotoAdapter.RemoveListener, H5PostBaseFragment.ReplyListener, TaskDetailContract.TaskDetailView {

    /**
     * Opens the new offer page for a resume.
     */
    public static void launch(Context context, String resumeId) {
        Intent intent = new Intent(context, RecruitNewOfferH5Activity.class);
        intent.putExtra("resume_id", resumeId);
        context.startActivity(intent);
    }
    MenuItem okMenuItem;
    @BindView(R.id.bottom_bar)
    InterceptLongClickLinearLayout bottom_bar;
    @BindView(R.id.full_record_layout)
    RelativeLayout full_record_layout;
    @BindView(R.id.include_location)
    View mAddrLayout;
    @BindView(R.id.h5_editor_menu_view)
    H5EditorMenuViewReplce mBottomEditMenus;
    @BindView(R.id.bottom_menu)
    ViewGroup mBottomMenuLayout;
    @BindView(R.id.layout_post_menus)
    View mBottomMenus;
    @BindView(R.id.bottom_reply_menus_layout)
    View mBottomReplylayout;
    @BindView(R.id.sch_content)
    FrameLayout mDrawerLayout;
    @BindView(R.id.tv_editor_label)
    TextView mEditorTv;
    @BindView(R.id.tv_sel_file_count)
    ImageRedCircleView mFileCountView;
    @BindView(R.id.frame_h5_post_content)
    FrameLayout mH5PostContent;
    @BindView(R.id.tv_pick_image_count)
    ImageRedCircleView mImageCountView;
    @BindView(R.id.root_layout)
    KPSwitchRootRelativeLayout mKeyboardLayout;
    @BindView(R.id.choose_location)
    View mLocaleBtn;
    @BindView(R.id.tv_address)
    TextView mAddrTv;

    @BindView(R.id.pick_image_layout)
    View mPickImageLayout;
    @BindView(R.id.voice_play_layout_task)
    VoicePlayLinearLayout mPlayLayout;
    @BindView(R.id.btn_recorder)
    TextView mRecorderBtn;
    @BindView(R.id.recorder_view)
    ViewGroup mRecorderLayout;
    @BindView(R.id.root_panel)
    KPSwitchPanelLinearLayout mRootPanel;
    @BindView(R.id.select_at)
    View mSelectAt;
    @BindView(R.id.select_file)
    View mSelectFileMenu;
    @BindView(R.id.select_image)
    View mSelectImageMenu;
    @BindView(R.id.select_tag)
    View mSelectTagsMenu;
    @BindView(R.id.select_template)
    View mSelectTemplate;
    @BindView(R.id.include_voice_layout)
    View mVoiceCompleteView;
    PickCallback pendingCallback;
    LoadDialog progressDialog;
    BatchUploader taskUploader;
    boolean waitingUpload;
    private TaskDetail pendingTask;
    LocationInfo location;
    MsgVoice voiceEntity;
    Bundle mapBundle;
    private int keyboardThreshold;
    StringBuilder logBuilder;
    FileEvent attachmentData;
    LoadDialog publishDialog;
    private TaskDetail locationInfo;
    private int screenHeight;
    int menuMode;
    boolean uploadEnabled;
    boolean editorOpen;
    @BindView(R.id.layout_this_group)
    RelativeLayout layout_this_group;
    @BindView(R.id.layout_multi_group)
    RelativeLayout layout_multi_group;
    @BindView(R.id.tv_this_group)
    TextView tv_this_group;
    @BindView(R.id.tv_multi_group)
    TextView tv_multi_group;
    @BindView(R.id.v_line_this_group)
    View v_line_this_group;
    @BindView(R.id.v_line_multi_group)
    View v_line_multi_group;
    @BindView(R.id.layout_check_group)
    LinearLayout layout_check_group;
    /**
     * 当前UserId
     */
    String userId;
    PhotoAdapter pickAdapter;
    RecruitNewOfferH5Fragment offerFragment;

    MenuItem saveMenuItem;
    @BindView(R.id.view_parent_task)
    View mParentView;
    @BindView(R.id.tv_parent_title)
    TextView mParentTitle;
    @BindView(R.id.horizontal_list_pick_image)
    HorizontalListView mPickListView;

    private String resumeId;

    public TaskPostView.PostData previousDraft;

    public RecruitNewOfferH5Activity() {
        pendingTask = new TaskDetail();
        locationInfo = new TaskDetail();
        menuMode = 0;
        logBuilder = new StringBuilder();
    }

    public interface PickCallback {
        void onPicked(LocalPhoto pick);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fb;
    }

    @Override
    protected int getTitleResId() {
        return R.string.aq3;
    }

    @Override
    public void showTaskDetail(TaskGroupInfo detail) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAdapter2();
        showEmptyView();
        hideEmptyView();
        refreshList();
        getReplyEditText();

        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        //阀值设置为屏幕高度的1/3
        keyboardThreshold = screenHeight / 3;

    }

    private void getReplyEditText() {
        setTitle(R.string.aq3);

    }

    private void setAdapter2()
    {
        flagUnused = true;
        userId = ((YYWCloudOfficeApplication)getApplication()).getCurrentUserCode();
        resumeId = getIntent().getStringExtra("resume_id");

        pickAdapter = new PhotoAdapter(this, userId);
        pickAdapter.setOnRemoveListener(this);
        mPickListView.setAdapter(pickAdapter);
        mPickListView.setOnItemClickListener((parent, view, position, id) -> {
            pickAdapter.removeItemAt(position);
            onRemove(view, position);
        });

        tipView.setVisibility(View.GONE);
        if (fullRecordView != null) {
            fullRecordView.setVisibility(View.GONE);
        }
    }

    private void showEmptyView() {
        mParentView.setVisibility(View.GONE);
    }

    private void hideEmptyView() {
        resetBottomViews();
        // Any existing fragment is removed first, and its form data is kept in previousDraft
        // before a new fragment replaces it.
        if(offerFragment != null){
            getSupportFragmentManager().beginTransaction().remove(offerFragment).commitAllowingStateLoss();
        }
        // On first creation no fragment exists yet, so previousDraft is null.
        previousDraft = offerFragment != null ? offerFragment.getApplyPostData() : null;
        offerFragment =  getActivity3();
        mLocaleBtn.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_h5_post_content, offerFragment).commitAllowingStateLoss();

        if (saveMenuItem != null) {
            saveMenuItem.setEnabled(true);
        }
        mEditorTv.setVisibility(View.VISIBLE);
    }

    private void refreshList() {
        bottom_bar.setCustomerLongClickListener(view -> handleToolbarClick(view));
        fullRecordView.setListener(new FullDragViewModify.DragListener() {
            @Override
            public void onDragStart() {
                recordVoice(RecruitNewOfferH5Activity.this.fullRecordView, true);
            }

            @Override
            public void onDragTap() {

            }

            @Override
            public void onDragCancel() {
                onRecordPause();
            }

            @Override
            public void onRevokeChanged(boolean cancelled) {
                setPopupMode(cancelled);
            }
        });
    }

    public void onScreenStateChanged(boolean off) {
        if (off) {
            abortRecording();
            mPickImageLayout.setVisibility(View.GONE);
        } else {
            updatePickImageLayout();
        }
    }

    public void startUpload(List<MessageItem> items, boolean append) {
        if (items == null || items.isEmpty()) {
             
            return;
        }


        taskUploader = new BatchUploader(this, items);
        taskUploader.setListener(new BatchUploader.Listener() {

            @Override
            public void onItem(MessageItem item) {
                RecruitNewOfferH5Activity.this.onUploadFailed(item);
            }

            @Override
            public void onComplete(String cid, String url) {
                // The callback can arrive after the activity has started finishing; touching the
                // fragment then is skipped.
                if (RecruitNewOfferH5Activity.this.isFinishing()) {
                    return;
                }
                // append is true when the upload came from the OK button and false when it came
                // from the editor.
                offerFragment.insertImage(url, append);
                loadMore();
                if (waitingUpload) {
                    // The 400 ms delay gives the web view time to take in the inserted image
                    // before the form data is requested again.
                    offerFragment.getWebView().postDelayed(this::requestApplyInfo, 400L);
                }

                RecruitNewOfferH5Activity.this.getTitle2();
            }

            @Override
            public void onProgress(int finished, int count) {
                RecruitNewOfferH5Activity.this.showUploadProgress(finished, count);
            }

            private void requestApplyInfo() {
                // The guard returns only when both conditions hold, so a null fragment on a live
                // activity still reaches the call below.
                if(RecruitNewOfferH5Activity.this.isFinishing() && offerFragment == null){
                    return;
                }
                offerFragment.requestApplyInfo();
            }
        });
        taskUploader.start();
    }

    private void loadMore() {
        pickAdapter.clearItems();
        if (selectedMedia != null) {
            selectedMedia.setAlbums(pickAdapter.getItems());
        }
        updateImageCount(0);
    }

    public void applyEditorMenu(String content, String title) {
        mBottomEditMenus.showLinkDialog(content, title);
    }

    public void setEditorWebView(WebView webView) {
        mBottomEditMenus.setWebView(webView);
    }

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
    protected void onRecordStateChanged(boolean hidden) {
        if (getToolbar() != null) {
            getToolbar().setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        if (mH5PostContent != null) {
            mH5PostContent.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        updatePickImageLayout();
        mKeyboardLayout.addOnLayoutChangeListener(this);
        UploadTaskCache.registerObserver((FileOperationListener) this, UploadTaskCache.taskKey);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UploadTaskCache.unregisterObserver(this, UploadTaskCache.taskKey);
    }

    private void updatePickImageLayout() {
        if (pickAdapter.getCount() > 0) {
            mPickImageLayout.setVisibility(View.VISIBLE);
        } else {
            mPickImageLayout.setVisibility(View.GONE);
        }
    }

    private TaskPostView.PostData getPostData() {
        TaskPostView.PostData offerData = offerFragment.getApplyPostData();
        offerData.location = location;
        // A recorded voice replaces any voice already in the form data, so at most one is sent.
        if (voiceEntity != null) {
            offerData.voiceList.clear();
            offerData.voiceList.add(voiceEntity);
        }
        return offerData;
    }

    public void submitOffer(boolean flag) {
        TaskPostView.PostData postData = getPostData();
        // Submits directly only when every upload under taskKey has finished; otherwise a dialog
        // asks first.
        if (UploadTaskCache.isAllFinished(UploadTaskCache.taskKey)) {
            loadMore();
            showTaskList(postData);
        }else {
            AlertDialog dlg = new AlertDialog.Builder(this)
                    .setMessage(R.string.d_p)
                    .setNegativeButton(R.string.a6l, null)
                    .setPositiveButton(R.string.c0_, (dialogInterface, which1) -> RecruitNewOfferH5Activity.this.onReasonDialogConfirm(dialogInterface, which1)).create();
            dlg.setCancelable(true);
            dlg.setCanceledOnTouchOutside(true);
            dlg.show();
        }
    }

    private void onReasonDialogConfirm(DialogInterface dialogInterface, int which1) {
        // Confirming the dialog opens the reason screen with the current form data.
        showTaskList(getPostData());
    }

    private void showTaskList(TaskPostView.PostData postData) {
        OfferStatus.OfferDetail detail = new OfferStatus.OfferDetail();
        if (postData != null) {
            detail.setResumeId(resumeId);
            detail.setOfferContent(postData.content);
            fillReason(postData, detail);
        }
    }


    private void fillReason(TaskPostView.PostData postData, OfferStatus.OfferDetail detail) {
        LocationInfo location = postData.location;
        if (location != null) {
            // The detail is filled from the location's getters as listed, longitude into latitude
            // and latitude into longitude.
            detail.setLatitude(location.getLongitude());
            detail.setLocation(location.getName());
            detail.setLongitude(location.getLatitude());
            detail.setMid(location.getProvince());
            detail.setAddress(location.getAddress());
        }
        // The post data is parked under "offer_attachment" so the reason screen can read it after
        // launch.
        MemoryCache.getInstance().put("offer_attachment", postData);
        RecruitNewOfferReasonActivity.launch(this, detail);
    }

    private void openAppSettings() {
        checkPickLimit(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bh, menu);
        okMenuItem = menu.findItem(R.id.action_ok);
        this.okMenuItem.setEnabled(true);
        // Clicks on the OK item are throttled to one per 1200 ms, so a double tap does not submit
        // twice.
        RxMenuItem.clicks(this.okMenuItem).throttleFirst(1200L, TimeUnit.MILLISECONDS).subscribe(click -> onUploadClick(click));
        return super.onCreateOptionsMenu(menu);


    }

    private void onUploadClick(Void click) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        if (uploadEnabled) {

            // With no media picked, nothing is uploaded and the form data is requested directly.
            if(selectedMedia == null || selectedMedia.isAlbumsEmpty()){
                offerFragment.requestApplyInfo();
                return;
            }
            waitingUpload = true;
            // Local albums go through the batch uploader; cloud albums only need their size string
            // fetched and inserted.
            if (selectedMedia.hasLocalAlbum()) {
                startUpload(selectedMedia.toMessageItems(userId), true);
            } else {
                MediaSizeHelper.fetchSizeString(this, selectedMedia.getCloudAlbums(), s -> onPicked(s));
            }
        } else {
            ToastUtils.showWithType(this, getString(R.string.c6f), 3);
        }
    }

    private void onPicked(String s) {
        if (isFinishing()) {
            return;
        }

        offerFragment.insertImage(s, true);
        pickAdapter.clearItems();
        selectedMedia.setAlbums(pickAdapter.getItems());
        updateImageCount(0);
        // Same 400 ms delay as after a batch upload, so the editor has settled before the form
        // data is requested.
        offerFragment.getWebView().postDelayed(()->refreshOffer(), 400L);

    }

    private void refreshOffer() {
        // The guard returns only when both hold, so a null fragment on a live activity still
        // reaches the call.
        if(RecruitNewOfferH5Activity.this.isFinishing() && offerFragment == null){
            return;
        }
        offerFragment.requestApplyInfo();
    }

    private void resetForm() {
        final ArrayList<FileModel2> filedir = new ArrayList<FileModel2>();
        if (offerFragment.getApplyPostData().files115 != null) {
            filedir.addAll(offerFragment.getApplyPostData().files115);
        }
        if (offerFragment.getApplyPostData().files115plus != null) {
            filedir.addAll(offerFragment.getApplyPostData().files115plus);
        }
        // Existing files or directories open the attachment screen first; with none, the file
        // chooser opens directly.
        if (filedir.size() > 0 || offerFragment.getApplyPostData().getFileDirs().size() > 0) {
            ArrayList<AttachFile> recentlyFiles;
            attachmentData.fileDirs = offerFragment.getApplyPostData().getFileDirs();
            ArrayList list = new ArrayList<>();
            if (MemoryCache.getInstance().get("filelist") != null) {
                // Falls back to an empty list when no recent file list is cached.
                recentlyFiles = (ArrayList) MemoryCache.getInstance().get("filelist");
            } else {
                recentlyFiles = list;
            }
            TaskAttachmentPublishActivity.start(this, attachmentData, recentlyFiles, "TaskPublishActivity");
        } else {
            submitForm();
        }
    }

    private void submitForm() {
        final ArrayList<FileModel2> filedir = new ArrayList<FileModel2>();
        if (offerFragment.getApplyPostData().files115 != null) {
            filedir.addAll(offerFragment.getApplyPostData().files115);
        }
        if (offerFragment.getApplyPostData().files115plus != null) {
            filedir.addAll(offerFragment.getApplyPostData().files115plus);
        }
        Logger.debug("fileDirs publish:" + offerFragment.getApplyPostData().getFileDirs());
        FileListChoiceBaseActivity.Builder builder = new FileListChoiceBaseActivity.Builder(this);
        builder
                .setChoiceLimit(3)
                .setChoiceCategory("TaskPublishActivity")
                .setGid(userId)
                .setChoiceSelected(filedir)
                .setLocalFiles(offerFragment.getApplyPostData().getFileDirs())
                .setChoiceMaxSize(1024l * 1073741824)
                .setChoiceMode(115)
                .setSchType(-1)
                .setFileParamsMode(true)
                .setTargetActivity(FileListChoicePagerActivity.class);
        builder.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    public void openLocationMap() {
        final CommonShowMapActivity.CommonMapIntentBuilder builder = new CommonShowMapActivity.CommonMapIntentBuilder(this);
        builder.setActivityClass(CommonShowMapActivity.class);
        builder.setModuleSign(3).setSignExtra(IdentityUtils.identityString(this));

        if (mapBundle != null) {
            builder.setLocationModel(mapBundle);
        } else {
            // A bundle is built from locationInfo only when the address row is visible and both
            // the longitude and the detailed address are non-empty.
            if (mAddrLayout.getVisibility() == View.VISIBLE && locationInfo != null && !TextUtils.isEmpty(locationInfo.longitude) && !TextUtils.isEmpty(locationInfo.addressDetail)) {
                mapBundle = new Bundle();
                mapBundle.putString("longitude", String.valueOf(locationInfo.longitude));
                mapBundle.putString("latitude", String.valueOf(locationInfo.latitude));
                mapBundle.putString("address", locationInfo.addressDetail);
                mapBundle.putString("new_address", locationInfo.addressDetail);
                mapBundle.putString("name", locationInfo.address);
                mapBundle.putString("mid", locationInfo.mid);
                builder.setLocationModel(mapBundle);
            }
        }

        builder.start();
    }

    @OnClick(R.id.close_location)
    public void onLocationClose() {
        mapBundle = null;
        mAddrTv.setText(R.string.bka);
        mAddrLayout.setVisibility(View.GONE);
        // The location is cleared both here and in the fragment's form data, so getPostData does
        // not bring it back.
        offerFragment.getApplyPostData().location = null;
        location = null;
    }

    /**
     * 检测当前选择的图片是否超过最大上传数 15 张。
     */
    private void checkPickLimit(boolean showToast) {
        // The limit counts the images already in the strip; with 15 or more picked, a toast is
        // shown only when showToast is true, and otherwise the chooser still opens.
        boolean gt = pickAdapter.getCount() >= 15;
        if (gt) {
            if (showToast) {
                ToastUtils.showWithType(this, getString(R.string.bjy, 15), 3);
            } else {
                validateForm();
            }
            return;
        } else {
            validateForm();
        }
    }


    private void validateForm() {
        startMediaChoiceWithHint(15, selectedMedia, userId);
    }

    @Override
    protected void onReady(String choiceState, AlbumGroup selected) {
        super.onReady(choiceState, selected);
        Logger.debug(choiceState);
        final boolean hasEditor = isEditorOpen();
        // A pending callback takes a single pick and consumes it; the selection is then cleared
        // and the strip is left untouched.
        if (selected.isSingleChoice()) {
            if (pendingCallback != null) {
                pendingCallback.onPicked(selected.getFirstLocalAlbum());
                pendingCallback = null;
                selectedMedia = null;
                return;
            }

            if (hasEditor) {
                handleAlbumSelection(selected);
             
            } else {
                // A single pick is added to the strip, while a multiple pick replaces it.
                pickAdapter.addAll(selected.getAlbums());
                updateImageCount(pickAdapter.getCount());
            }
        } else if (selected.isMultiChoice()) {
            if (hasEditor) {
                handleAlbumSelection(selected);
            } else {
                pickAdapter.clearItems();
                pickAdapter.addAll(selected.getAlbums());
                updateImageCount(pickAdapter.getCount());
            }
        }
        updatePickImageLayout();
        // OK is enabled only while the strip holds at least one image.
        okMenuItem.setEnabled(pickAdapter.getCount() > 0);
    }

    private void handleAlbumSelection(AlbumGroup selected) {
        if (selected == null) {
            return;
        }

        if (selected.hasLocalAlbum()) {
            startUpload(selected.toMessageItems(userId), false);
        } else {
            MediaSizeHelper.fetchSizeString(this, selected.getCloudAlbums(), s -> onAlbumPathPicked(s));
        }
    }

    private void onAlbumPathPicked(String s) {
        if (isFinishing()) {
            return;
        }
        offerFragment.insertImage(s, false);
        pickAdapter.clearItems();
        selectedMedia.setAlbums(pickAdapter.getItems());
        updateImageCount(0);
    }

    @Override
    public void onRemove(View view, int position) {
        if (selectedMedia != null) {
            selectedMedia.setAlbums(pickAdapter.getItems());
        }
        updateImageCount(pickAdapter.getCount());
        updatePickImageLayout();
    }

    @Override
    protected boolean showsRecordPopup() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    protected void onError(String error) {
        ToastUtils.show(this, error);
    }

    public void showUploadProgress(int finished, int count) {
        if (isFinishing()) {
             
            return;
        }
        if (progressDialog == null) {
            progressDialog = new LoadDialog(this);
            progressDialog.setCancelable(true);
        }
        // One item shows a plain message; more show finished out of count.
        progressDialog.setMessage(count == 1 ?
                getString(R.string.bv4) :
                getString(R.string.d_q, finished, count));
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

    }

    public void getTitle2() {
        hideRecordHint();
    }

    private void hideRecordHint() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void onUploadFailed(MessageItem item) {
        showUploadError(item.getErrorCode(), item.getErrorMessage());
    }

    @Override
    protected boolean shouldIgnoreFontScale() {
        return true;
    }

    public void showUploadError(int code, String message) {
        // A zero error code is reported as 999.
        ToastUtils.showErrorWithCode(this, userId, code == 0 ? 999 : code, message);
        initViews();
        hideRecordHint();
    }

    public void initViews() {
        if (publishDialog != null && publishDialog.isShowing()) {
            publishDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the screen drops the upload task and its observer, and the cached recent file
        // list.
        UploadTaskCache.removeTask(UploadTaskCache.taskKey);
        UploadTaskCache.unregisterObserver(this, UploadTaskCache.taskKey);
        MemoryCache.getInstance().remove("filelist");
    }

    void updateImageCount(int count) {
        if (saveMenuItem != null) {
            saveMenuItem.setEnabled(!isPublishable());
        }
        mImageCountView.setText(String.valueOf(count));
        mImageCountView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        updatePickImageLayout();
    }

    void updateFileCount(int count) {
        mFileCountView.setText(String.valueOf(count));
        mFileCountView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public boolean isPublishable() {
        return true;
    }


    @OnClick({2131297856, 2131300062, 2131300061, 2131300064, 2131300057, 2131300065, 2131296908, 2131297930, 2131296607})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_image:
            case R.id.ib_pick_image:
                openAppSettings();
                break;
            case R.id.choose_location:
            case R.id.include_location:
                openLocationMap();
                break;
            case R.id.select_file:
                resetForm();
                break;
            default:
                break;
        }
    }

    private void resetBottomViews() {
        setBottomMenuVisible(true);
        setTagsMenuVisible(false);
        setTemplateVisible(false);
        setAtVisible(false);
        mRecorderBtn.setVisibility(View.GONE);
        mBottomReplylayout.setVisibility(View.VISIBLE);
    }

    public void setBottomMenuVisible(boolean visible) {
        if (isFinishing()) {
            return;
        }
        // Visibility changes run on the UI thread and are skipped once the activity is finishing
        // or the view is gone.
        runOnUiThread(() -> {
            if( mBottomMenuLayout == null || isFinishing()){
                return;
            }

            applyBottomMenuVisible(visible);
        });
    }

    private void applyBottomMenuVisible(boolean visible) {
        mBottomMenuLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (okMenuItem != null) {
            okMenuItem.setEnabled(visible);
        }
        // Changing the bottom menu always stops any recording in progress.
        abortRecording();
    }

    public void setTagsMenuVisible(boolean visible) {
        mSelectTagsMenu.post(() -> {
            if( mSelectTagsMenu == null || isFinishing()){
                return;
            }

            applyTagsMenuVisible(visible);
        });
    }

    private void applyTagsMenuVisible(boolean visible) {
        mSelectTagsMenu.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTemplateVisible(boolean visible) {
        mSelectTemplate.post(() -> {
            if( mSelectTemplate == null || isFinishing()){
                return;
            }

            applyTemplateVisible(visible);
        });
    }

    private void applyTemplateVisible(boolean visible) {
        mSelectTemplate.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setAtVisible(boolean visible) {
        mSelectAt.post(() -> {
            if( mSelectAt == null || isFinishing()){
                return;
            }
            applyAtVisible(visible);
        });
    }

    private void applyAtVisible(boolean visible) {
        mSelectAt.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEditMenuStyle(RichTextStyle style) {
        mBottomEditMenus.setEditMenuBtnStyle(style);
    }

    public void appendEditorText(String text) {
        mBottomEditMenus.showLinkDialogDelayed(text);
    }


    public void onEventMainThread(UploadTask message) {
        if (message.mode == UploadTask.defaultType) {
            // The badge text is parsed back into a number, so it must always hold a plain integer;
            // updateFileCount always writes one.
            int count = Integer.valueOf(mFileCountView.getText().toString().trim());
            // The count never drops below zero.
            if (count > 0) {
                updateFileCount(--count);
            }
            onFileCopied(message.message, UploadTaskCache.taskKey);
        } else {
            onUploadTaskCreated(message.message, message.uploadItem, UploadTaskCache.taskKey);
        }
    }

    public void onEventMainThread(FileEvent event) {
        attachmentData = event;
        offerFragment.getApplyPostData().files115 = event.filterItems();
        offerFragment.getApplyPostData().setFiles115Plus(event.filterSelected());
        offerFragment.getApplyPostData().setFileDirs(event.fileDirs);
        Logger.debug("fileDirs onEventMainThread:" + offerFragment.getApplyPostData().getFileDirs());
        final int size = event.getItems().size();
        // Files and directories are counted together; a null directory list counts as zero.
        final int count = (event.fileDirs != null) ? (size + event.fileDirs.size()) : size;
        updateFileCount(count);
        KeyboardUtils.showSoftInput(offerFragment.getWebView(), 200L);
    }

    public void onEventMainThread(BooleanFlagEvent flagEvent) {
        if (flagEvent != null && flagEvent.isChecked()) {
            if(offerFragment != null){
                offerFragment.getWebView().stopWeb();
            }

            finish();
        }
    }

    public void onEventMainThread(ItemEvent2 event) {
        if (event.state == 2 && event.payload != null) {
            // A payload in state 2 is tagged with this screen's identity so it passes the check in
            // the LocationInfo handler.
            event.payload.country = IdentityUtils.identityString(this);
            onEventMainThread(event.payload);
        }
    }

    public void onEventMainThread(LocationInfo event) {
        // Only locations tagged with this screen's identity string are taken, so picks made for
        // other screens are ignored.
        if (event.country.equals(IdentityUtils.identityString(this))) {
            setLocation(event);
            supportInvalidateOptionsMenu();
            KeyboardUtils.showSoftInput(offerFragment.getWebView(), 200L);
        }
    }

    public void setLocation(LocationInfo info) {
        this.location = info;
        showLocationAddress(info);
        offerFragment.getApplyPostData().location = info;
        mapBundle = new Bundle();
        // The bundle is filled from the fields as listed here, latitude under "longitude" and
        // longitude under "latitude"; openLocationMap and fillReason follow their own mappings.
        mapBundle.putString("longitude", info.latitude);
        mapBundle.putString("latitude", info.longitude);
        mapBundle.putString("address", info.address);
        mapBundle.putString("new_address", info.address);
        mapBundle.putString("name", info.name);
        mapBundle.putString("pic", info.district);
        mapBundle.putString("mid", info.province);
    }

    public void showLocationAddress(LocationInfo detail) {
        if (detail != null) {
            mAddrTv.setText(detail.name);
            mAddrTv.setTextColor(ContextCompat.getColor(this, R.color.e4));
            mAddrLayout.setVisibility(View.VISIBLE);
        }
    }


    public void onEventMainThread(SyncEvent2 event) {
        if( mKeyboardLayout == null){
            finish();
            return;
        }
        // Finishing is delayed by 100 ms; without the root layout the activity finishes at once.
        mKeyboardLayout.postDelayed(this::finish, 100L);
    }

    public void onEventMainThread(UploadBatch message) {
        if (message.files != null) {
            // The directory list is replaced in place, not reassigned, and the file chooser then
            // opens again.
            offerFragment.getApplyPostData().getFileDirs().clear();
            offerFragment.getApplyPostData().getFileDirs().addAll(message.files);
        }
        submitForm();
    }

    public void onEventMainThread(ScheduleList event) {

    }

    public void onEventMainThread(NamedCount event) {
        // The badge shows the given count plus the uploads still active under taskKey.
        updateFileCount(event.count + UploadTaskCache.countActive(UploadTaskCache.taskKey));
    }

    @Override
    protected void setRecordLayoutVisible(View recorderLayout, boolean visible) {
        if( isFinishing()){
            return;
        }
    }


    @Override
    protected void setPlayingState(boolean recordStroke) {
        if (mPlayLayout != null && mPlayLayout.isPlaying()) {
            mPlayLayout.showStopped(true);
        }
    }

    @Override
    protected void setVoicePlaying(MsgVoice voice, boolean start) {
        if (mPlayLayout != null) {
            if (start) {
                mPlayLayout.showPlaying();
            } else {
                mPlayLayout.showStopped(true);
            }
        }
    }

    @Override
    protected void bindVoice(MsgVoice voice) {

    }

    @Override
    protected void showVoice(MsgVoice voice) {

    }

    @Override
    protected void updateVoiceTime(MsgVoice entity, int duration) {
        // Duration updates may come from another thread, so the progress bar is updated on the UI
        // thread.
        runOnUiThread(() -> playVoice2(entity));
    }

    private void playVoice2(MsgVoice entity) {
        if (mPlayLayout != null) {
            mPlayLayout.setProgress(entity.getPercent());
        }
    }

    @Override
    protected void updateVoiceProgress(MsgVoice voice, double progress) {
        if (mPlayLayout != null) {
            mPlayLayout.setPreviewVolume((int) progress);
            if (!mPlayLayout.isPlaying()) {
                voice.setPlay(true);
                mPlayLayout.setVoice(voice);
            }
        }
    }

    @Override
    protected void onVoiceSaved(MsgVoice voice) {
        if (mPlayLayout != null) {
            mPlayLayout.getVoiceLineView().reset();
            mPlayLayout.setProgress(0.0F);
            mPlayLayout.setVoice(voice);
        }
        voice.setPlay(false);
    }

    @Override
    protected void publishVoice(final MsgVoice voice) {
        runOnUiThread(() -> onVoiceRecorded(voice));
    }

    private void onVoiceRecorded(MsgVoice voice) {
        voiceEntity = voice;
        mVoiceCompleteView.setVisibility(View.VISIBLE);
        offerFragment.getApplyPostData().voiceList.clear();
        offerFragment.getApplyPostData().voiceList.add(voice);
        mPlayLayout.setVoice(voice);
        mPlayLayout.setMyClickListener(new VoicePlayLinearLayout.PlayerListener() {

            @Override
            public boolean onLongClick(View v) {
                return false;
            }

            @Override
            public void onPlayButtonClick(View view) {
                // Tapping the play button removes the recorded voice from the form and hides its
                // view.
                mPlayLayout.setVoice(null);
                voiceEntity = null;
                offerFragment.getApplyPostData().voiceList.clear();
                mVoiceCompleteView.setVisibility(View.GONE);
                stopPlayback();
            }

            @Override
            public void onClick(View v) {
                playVoiceMessage(voiceEntity);
            }
        });
    }

    public KPSwitchPanelLinearLayout initRecordController() {
        return mRootPanel;
    }


    private RecruitNewOfferH5Fragment getActivity3() {
        return RecruitNewOfferH5Fragment.newInstance(resumeId);
    }


    protected void startSingleMediaChoice() {
        final MediaChoiceActivity.MediaChoiceBuilder builder = new MediaChoiceActivity.MediaChoiceBuilder(this);
        builder.setChoiceSign("TaskPublishActivity")
                .setAlbumType(1)
                .setMaxCount(-1)
                .setPath(getResources().getString(R.string.c0_))
                .setTargetActivity(MediaChoiceActivity.class);
        builder.start();
    }

    @Override
    public void onBackPressed() {
        // Back asks the fragment whether it holds data instead of finishing directly; handleExit
        // acts on the answer.
        offerFragment.requestHasData();
    }


    public void handleExit(int newState) {
        // Nothing happens while a fragment tagged "drawer" is shown.
        if (getAdapter()) {
            // State 1 asks the user to confirm leaving; any other state finishes at once.
            if (newState == 1) {
                resetPlayerState();
            } else {
                finish();
            }
        }
    }

    public void setOkEnabled(boolean enable) {
        uploadEnabled = enable;
        supportInvalidateOptionsMenu();
    }

    private boolean getAdapter() {
        if (hidePlayHint()) {
             
            return false;
        }
        if (!isPublishable()) {
            resetPlayerState();
             
            return false;
        }

         
        return true;
    }

    private void onOpenSettingsClick(DialogInterface dialog, int which) {
        finish();
    }

    private void resetPlayerState() {
        DisplayUtil.showConfirmDialog(this, 0, R.string.c88, R.string.a6l, R.string.b1c, null, (dialog, which) -> RecruitNewOfferH5Activity.this.onOpenSettingsClick(dialog, which));
    }

    public void onNeitherFull(int level) {
        offerFragment.isUeditorEmpty(result ->updateUploadState(result));
    }

    private void updateUploadState(String result) {
        // The result is the editor's "is empty" answer as text, so upload is enabled only when it
        // does not parse as true.
        uploadEnabled = !Boolean.parseBoolean(result);
        supportInvalidateOptionsMenu();
    }

    private boolean hidePlayHint() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("drawer");
        return fragment != null;
    }

    @OnClick(R.id.tv_editor_label)
    public void onClickEditorBtn() {
        mBottomEditMenus.setVisibility(View.VISIBLE);
        mBottomMenus.setVisibility(View.GONE);
        mBottomEditMenus.setOnEditorMenuVisibleListener(visible -> toggleEditorMenu(visible));
        // Opening the editor sends the images in the strip to the editor through
        // handleAlbumSelection.
        handleAlbumSelection(pickAdapter.buildAlbum());
        setEditorOpen(true);
    }

    @Override
    public void onReplySuccess(String webUrl) {
        if (mBottomEditMenus != null) {
            mBottomEditMenus.dismissReplaceDialogs(webUrl);
        }
    }

    @Override
    public void showError(int code, String message) {
        ToastUtils.showWithType(this, message, 2);
    }

    @Override
    public void onReplyFailed(String url) {
        if (mBottomEditMenus != null) {
            mBottomEditMenus.showWarning(url);
        }
    }

    @Override
    public void onReplyWarning(String url) {
        if (mBottomEditMenus != null) {
            mBottomEditMenus.showInfo(url);
        }
    }

    private void setEditorOpen(boolean open) {
        this.editorOpen = open;
    }

    private boolean isEditorOpen() {
        return editorOpen;
    }

    private void toggleEditorMenu(boolean visible) {
        setEditorOpen(false);
        mBottomEditMenus.setVisibility(View.GONE);
        mBottomMenus.setVisibility(View.VISIBLE);
    }

    protected boolean matchesTaskChoice(MediaSelectEvent event) {
        // Only media choices made under the "TaskPublishActivity" sign reach this screen.
        return event.getItemPath().equals("TaskPublishActivity");
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Fires only when the root grows by more than a third of the screen height, which is taken
        // as the soft keyboard closing; a zero bottom on either side, as on first layout, is
        // ignored.
        if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold)) {
            if (mBottomEditMenus != null) {
                 
                mBottomEditMenus.dismissMenu();
            }
        }
    }


    @Override
    public void onFileRenamed(MessageItem messageItem, String byWhom) {
        Logger.debug("task start:" + messageItem);
    }

    @Override
    public void onFileDeleted(MessageItem messageItem, String byWhom) {
        Logger.debug("task fail:" + messageItem);
    }


    @Override
    public void onUploadTaskCreated(MessageItem messageItem, UploadInfo uploadInfo, String byWhom) {
        Logger.debug("task finish:" + messageItem);
        // Each pick code is stored followed by a comma, so the buffer grows like "a1,b2,"; removal
        // relies on this trailing comma.
        getPostData().pickcodesTemp.append(uploadInfo.getPickCode()).append(",");
        Logger.debug("task finish:" + getPostData().pickcodesTemp);
    }

    @Override
    public void onFileMoved(MessageItem messageItem, String byWhom) {
        Logger.debug("task progress:" + messageItem);
    }

    @Override
    public void onFileCopied(MessageItem messageItem, String byWhom) {
        Logger.debug("task delete:" + messageItem);
        if (getPostData() != null && getPostData().pickcodesTemp != null && messageItem.getPickCode() != null) {
            // indexOf matches the first occurrence of the substring, so a pick code contained
            // inside a longer one can match the wrong entry.
            final int index = getPostData().pickcodesTemp.indexOf(messageItem.getPickCode());
            if (index >= 0) {
                Logger.debug("task delete:" + index);
                Logger.debug("task delete:" + (messageItem.getPickCode().length() + 1));
                Logger.debug("task delete old:" + getPostData().pickcodesTemp);
                // Removes the pick code plus the one trailing comma appended when it was recorded;
                // with pick code "abc" found at index 4, characters 4 to 7 are deleted.
                getPostData().pickcodesTemp.delete(index, index + messageItem.getPickCode().length() + 1);
                Logger.debug("task delete new:" + getPostData().pickcodesTemp);
            }
        }
        Logger.debug("task finish:" + getPostData().pickcodesTemp);
    }

    @Override
    protected void onLoadError(int code, String message) {

    }

    public static void start(Context context, String id){
        Intent intent = new Intent(context, RecruitNewOfferH5Activity.class);
        intent.putExtra("resume_id", id);
        // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private int wordCount;

    /** The editor's current word count, as the page reports it. */
    public void setWordCount(int count) {
        wordCount = count;
    }

    /** The page handed its form back (putApply): the offer goes on to its reason screen. */
    public void onFullRecordFinished(boolean state) {
        submitOffer(state);
    }
}
