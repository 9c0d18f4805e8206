package com.melverel.cloudoffice.UI.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseCaptureActivity;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.CommonUI.Model.ParamBundle;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Task.Adapter.PhotoAdapter;
import com.melverel.cloudoffice.UI.Task.Fragment.H5EditorFragment;
import com.melverel.cloudoffice.UI.Task.View.PickImageLayout;
import com.melverel.cloudoffice.UI.Task.api.BatchUploader;
import com.melverel.cloudoffice.UI.Task.entity.ResultCallback;
import com.melverel.cloudoffice.UI.Task.presenter.TaskInfo;
import com.melverel.cloudoffice.UI.circle.event.CheckedEvent;
import com.melverel.cloudoffice.UI.circle.event.CloseEvent;
import com.melverel.cloudoffice.UI.circle.event.StartEvent;
import com.melverel.cloudoffice.UI.circle.fragment.RecruitCategoryFragment;
import com.melverel.cloudoffice.UI.circle.model.Category;
import com.melverel.cloudoffice.UI.circle.model.CategoryList;
import com.melverel.cloudoffice.UI.circle.model.TopicStatusResult;
import com.melverel.cloudoffice.UI.circle.request.AddTopicRequest;
import com.melverel.cloudoffice.UI.circle.request.GroupIdLoader;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.PreferenceHelper;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;
import com.melverel.cloudoffice.View.ImageRedCircleView;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.plugin.gallery.album.MediaSizeHelper;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RecruitPublishH5Activity extends BaseCaptureActivity implements View.OnLayoutChangeListener, ResultCallback, RecruitCategoryFragment.CategorySelectListener {


    //编辑器
    H5EditorFragment editorFragment;
    //推荐或话题参数
    ParamBundle recruitParams;
    boolean isCommend;
    String cateId;

    Category curCategory;

    //图库相关
    public void updateImageCount(int count) {
        MethodBeat.i(85876);
        mImageCountTv.setText(String.valueOf(count));
        mImageCountTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        MethodBeat.o(85876);
    }

    private String gid;
    TaskInfo editorModel;
    private int revertCount = 0, withdrawCount = 0;
    private MenuItem commitItem;
    @BindView(R.id.layout_bottom_menu)
    View mBottomCommonMenu;
    @BindView(R.id.tv_pick_image_count)
    ImageRedCircleView mImageCountTv;
    @BindView(R.id.h5_editor_menu_view)
    H5EditorMenuViewReplce mEditorMenuView;
    @BindView(R.id.pick_image_layout)
    PickImageLayout mPickImageLayout;
    public MenuItem withdrawItem;
    public MenuItem revertItem;
    @BindView(R.id.post_word_count)
    TextView post_word_count;
    @BindView(R.id.post_time)
    TextView post_time;
    private int maxWordCount;
    private String content = "";
    private boolean hasContent = false;
    @BindView(R.id.root_h5_layout)
    KPSwitchRootRelativeLayout mKeyboardLayout;
    private int screenHeight;

    @BindView(R.id.post_category_info)
    TextView post_category_info;
    private int keyboardThreshold;
    //选择分类
    CategoryList categoryList;
    private boolean categoryMode = false;
    RecruitCategoryFragment categoryFragment;
    private String accountName;
    PhotoAdapter pickImageAdapter;
    BatchUploader imageUploader;
    StringBuilder imageIds;
    StringBuilder imageUrls;
    LoadDialog loadDialog30;
    CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(85859);
        super.onCreate(savedInstanceState);
        //监听键盘
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        keyboardThreshold = screenHeight / 3;
        readArguments(savedInstanceState);

        subscriptions.add(createCategorySubscriber());
        MethodBeat.o(85859);
    }

    private Subscription createCategorySubscriber() {
        MethodBeat.i(85860);
        Subscription subscription = observeCategories()
                .doOnSubscribe(this::showLoadDialog)
                .subscribe(new Subscriber<CategoryList>() {
                    @Override
                    public void onCompleted() {
                        MethodBeat.i(85411);
                        dismissLoadDialog();
                        // readArguments always leaves a default Category here, so this branch only
                        // fires if the category list was never delivered; an unmatched cateId
                        // keeps that blank Category with id 0 and no name.
                        if (curCategory == null) {
                            CalendarUtils.reportEvent("", " curModel is null ");
                            ToastUtils.showResString(RecruitPublishH5Activity.this, R.string.bt_);
                            navigateBack();
                        } else {
                            setupViews();
                            initEditorFragment();
                        }
                        MethodBeat.o(85411);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MethodBeat.i(85412);
                        ToastUtils.showResString(RecruitPublishH5Activity.this, R.string.bt_);
                        finish();
                        MethodBeat.o(85412);
                    }

                    @Override
                    public void onNext(CategoryList result) {
                        MethodBeat.i(85413);
                        // The synthetic "0" entries are inserted before the lookup so that an
                        // empty or missing cateId, which is forced to "0" below, resolves to the
                        // default recommend or topic entry.
                        if (result.isSuccess()) {
                            RecruitPublishH5Activity.this.categoryList = result;
                            if (RecruitPublishH5Activity.this.categoryList.isCommended()) {
                                Category model = new Category();
                                model.setGid(gid);
                                model.setName(getString(R.string.c9s));
                                model.setId(0);
                                model.setType(1);
                                // Type 1 marks the recommend list and type 0 the topic list;
                                // submitRecruit turns type 1 into commend=1.
                                RecruitPublishH5Activity.this.categoryList.getRecommends().add(0, model);
                            }
                            if (RecruitPublishH5Activity.this.categoryList.isTopicEnabled()) {
                                Category model = new Category();
                                model.setGid(gid);
                                model.setName(getString(R.string.axj));
                                model.setId(0);
                                model.setType(0);
                                RecruitPublishH5Activity.this.categoryList.getCategories().add(0, model);
                            }
                            List<Category> list;
                            if (RecruitPublishH5Activity.this.isCommend) {
                                list = result.getRecommends();
                            } else {
                                list = result.getCategories();
                            }
                            if (list != null) {
                                if (TextUtils.isEmpty(cateId)) {
                                    RecruitPublishH5Activity.this.cateId = "0";
                                }

                                // Matching compares the numeric id as text, so a cateId of "07"
                                // never matches id 7; the first match wins.
                                for (Category model : list) {
                                    if (String.valueOf(model.getId()).equals(cateId)) {
                                        RecruitPublishH5Activity.this.curCategory = model;
                                        break;
                                    }
                                }
                            }
                        } else {
                            ToastUtils.show(RecruitPublishH5Activity.this, result.getMessage());
                            finish();
                        }
                        MethodBeat.o(85413);
                    }
                });
        MethodBeat.o(85860);
        return subscription;
    }

    private void initEditorFragment() {
        MethodBeat.i(85861);
        //初始化h5编辑器
        String url = SettingManager.getInstance().getConfigureSettings().isTestServer() ? "http://editorapi.staging.example/html/editor.common.html?type=q" : "https://editorapi.example/html/editor.common.html?type=q";
        editorFragment = H5EditorFragment.newInstance(url, gid, mEditorMenuView, content, editorModel, this::setHasContent);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, editorFragment);
        categoryFragment = RecruitCategoryFragment.newInstance(curCategory, categoryList);
        transaction.replace(R.id.category_layout, categoryFragment);
        // The category picker is added hidden so enterCategoryPicker only has to show it; state
        // loss is allowed because this commit can come from an async callback after
        // onSaveInstanceState.
        transaction.hide(categoryFragment).commitAllowingStateLoss();
        MethodBeat.o(85861);
    }

    /**
     * Called by the editor whenever its empty or non-empty state changes; invalidating the menu
     * rebuilds the toolbar items with the new state.
     */
    private void setHasContent(boolean hasContent) {
        MethodBeat.i(85912);
        this.hasContent = hasContent;
        supportInvalidateOptionsMenu();
        MethodBeat.o(85912);
    }

    public Observable<CategoryList> observeCategories() {
        MethodBeat.i(85862);
        Observable observable = Observable.create(subscriber -> requestCategories(subscriber));
        MethodBeat.o(85862);
        return observable;
    }

    private void requestCategories(Subscriber subscriber) {
        MethodBeat.i(85910);
        RequestParams params = new RequestParams();
        params.put("m", "get_categories");
        params.put("commend", "1");
        params.put("gid", gid);
        GroupIdLoader loader = new GroupIdLoader(params, this);
        loader.setCallback(categories -> dispatchCategories(subscriber, categories));
        loader.execute(HttpMethod.Get);
        MethodBeat.o(85910);
    }

    /**
     * The list is delivered and then completed in that order, so onCompleted always runs after
     * onNext has set categoryList and curCategory.
     */
    private static void dispatchCategories(Subscriber subscriber, CategoryList categories) {
        MethodBeat.i(85911);
        subscriber.onNext(categories);
        subscriber.onCompleted();
        MethodBeat.o(85911);
    }


    /**
     * 读取参数
     */
    void readArguments(Bundle savedInstanceState) {
        MethodBeat.i(85863);
        // A saved state takes priority over the launching intent, so a recreated activity keeps
        // gid, parameters, mode and category.
        if (savedInstanceState != null) {
            gid = savedInstanceState.getString("gid");
            recruitParams = savedInstanceState.getParcelable("parameter");
            isCommend = savedInstanceState.getBoolean("isCommend", false);
            cateId = savedInstanceState.getString("cateId");
        } else if (getIntent() != null) {
            gid = getIntent().getStringExtra("gid");
            recruitParams = getIntent().getParcelableExtra("parameter");
            isCommend = getIntent().getBooleanExtra("isCommend", false);
            cateId = getIntent().getStringExtra("cateId");
        }
        // Falls back to the application's current group when none was passed, which also keys the
        // saved editor state below.
        if (TextUtils.isEmpty(gid)) {
            gid = YYWCloudOfficeApplication.getInstance().getGroupId();
        }
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (account != null) {
            accountName = account.getAccountName();
        } else {
            accountName = "";
        }
        editorModel = new TaskInfo(gid, "", 0, "");
        editorModel.type = 0;
        editorModel.subject = "";
        editorModel.content = "";
        editorModel.tagIds.clear();
        editorModel.startTime = 0;
        editorModel.state = 0;
        imageIds = new StringBuilder();
        imageUrls = new StringBuilder();
        // Gives the form a non-null placeholder until the category list arrives, so views that
        // read curCategory never meet null.
        if (curCategory == null) {
            curCategory = new Category();
        }
        MethodBeat.o(85863);
    }

    /**
     * 设置控件
     */
    void setupViews() {
        MethodBeat.i(85864);
        fillHeaderInfo();
        initPickImages();
        MethodBeat.o(85864);
    }

    public void setUndoCounts(int revertCount, int withdrawCount) {
        MethodBeat.i(85865);
        this.revertCount = revertCount;
        this.withdrawCount = withdrawCount;
        supportInvalidateOptionsMenu();
        MethodBeat.o(85865);
    }

    public void setWordLimit(int limit) {
        this.maxWordCount = limit;
    }

    /**
     * Shows remaining characters; at zero or below the counter is hidden rather than shown
     * negative, e.g. limit 500 with 480 typed shows 20.
     */
    public void updateWordCount(int count) {
        MethodBeat.i(85866);
        int remain = maxWordCount - count;
        post_word_count.setText(getString(R.string.bz1, remain));
        post_word_count.setVisibility(remain <= 0 ? View.GONE : View.VISIBLE);
        MethodBeat.o(85866);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(85867);
        // In category mode the menu stays empty so commit, undo and redo cannot be used while
        // picking.
        if (categoryMode) {
            MethodBeat.o(85867);
            return true;
        }
        getMenuInflater().inflate(R.menu.b8, menu);
        //commit
        commitItem = menu.findItem(R.id.action_commit);
        withdrawItem = menu.findItem(R.id.action_withdraw);
        revertItem = menu.findItem(R.id.action_revert);
        // Undo and redo icons and enabled state follow the counts pushed by setUndoCounts; a count
        // of 0 greys the item.
        revertItem.setIcon(revertCount > 0 ? R.mipmap.m0 : R.mipmap.nm);
        withdrawItem.setIcon(withdrawCount > 0 ? R.mipmap.m1 : R.mipmap.nk);
        revertItem.setEnabled(revertCount > 0);
        withdrawItem.setEnabled(withdrawCount > 0);
        boolean result = super.onCreateOptionsMenu(menu);
        MethodBeat.o(85867);
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(85868);
        // Taps within 2000 ms of the previous one are ignored, so a double tap cannot send the
        // topic twice.
        if (item.getItemId() == R.id.action_commit && categoryList != null && pickImageAdapter != null && !DisplayUtil.isFastClick(2000L)) {
            // When the group requires a category, the default id 0 does not count as chosen and
            // the picker opens instead of submitting.
            if (categoryList.isMustSetCategory() && curCategory.getId() == 0) {
                enterCategoryPicker();
                boolean result = super.onOptionsItemSelected(item);
                MethodBeat.o(85868);
                return result;
            }
            // Set before any upload starts; the upload completion checks it to continue the submit
            // once images are in the editor.
            commitPending = true;
            // With no pending images the editor text is fetched right away; otherwise images
            // upload first and the submit resumes from onComplete.
            if (pickImageAdapter.getCount() == 0) {
                fetchEditorContent();
            } else {
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils.showNoNetwork(this);
                    boolean result = super.onOptionsItemSelected(item);
                    MethodBeat.o(85868);
                    return result;
                }
                onLoaded(pickImageAdapter.buildAlbum());
            }
        }
        boolean result = super.onOptionsItemSelected(item);
        MethodBeat.o(85868);
        return result;
    }

    private void fetchEditorContent() {
        MethodBeat.i(85869);
        if (editorFragment == null || isFinishing()) {
            MethodBeat.o(85869);
            return;
        }
        editorFragment.getContent((isEmptyEditor, content) -> submitRecruit(isEmptyEditor, content));
        MethodBeat.o(85869);
    }

    private void submitRecruit(boolean isEmptyEditor, String content) {
        MethodBeat.i(85905);
        CalendarUtils.reportEvent("", " content " + content);
        // The category chosen at send time overrides whatever the launching parameters held.
        recruitParams.putParam("category", String.valueOf(curCategory.getId()));
        recruitParams.putParam("commend", curCategory.getType() == 1 ? "1" : "0");
        AddTopicRequest request = new AddTopicRequest(this, gid, recruitParams, content);
        subscriptions.add(request.toObservable()
                .compose(CalendarUtils.applySchedulers())
                .doOnSubscribe(this::onSubmitStart)
                .doOnTerminate(this::onSubmitEnd)
                .subscribe(this::handleSubmitResult, this::onSubmitError, this::resetSubmitting));
        MethodBeat.o(85905);
    }

    private void onSubmitError(Throwable e) {
        e.printStackTrace();
        commitPending = false;
        ToastUtils.showResString(this, R.string.bt_);
    }

    private void onSubmitStart() {
        MethodBeat.i(85909);
        showLoadDialog();
        MethodBeat.o(85909);
    }

    private void onSubmitEnd() {
        MethodBeat.i(85908);
        dismissLoadDialog();
        MethodBeat.o(85908);
    }

    private void handleSubmitResult(TopicStatusResult result) {
        MethodBeat.i(85906);
        // The request may finish after the user left; touching the editor then would act on a dead
        // fragment.
        if (CalendarUtils.isActivityFinished(this)) {
            MethodBeat.o(85906);
            return;
        }
        if (result.isSuccess()) {
            editorFragment.pushJsonToEditor(result.json);
            // Clears the saved "editor open" flag so the next visit starts with the picked images
            // in the tray rather than inserted.
            saveEditorOpenState(false);
            // Codes -3 and -5 still count as success but get a notice, with a default message when
            // the server sends none.
            if (result.getCode() == -3 || result.getCode() == -5) {
                ToastUtils.showIconText(this, R.mipmap.i4, TextUtils.isEmpty(result.getMessage()) ? getString(R.string.abe) : result.getMessage());
            } else if (result.getCode() == 0) {
                ToastUtils.showResString(this, R.string.cxb);
            }
            // Waits one second so the toast can be read before the close and start events are
            // posted and the screen finishes.
            Observable.timer(1, TimeUnit.SECONDS).subscribe(this::onSubmitDone);
        } else {
            ToastUtils.show(this, result.getMessage());
        }
        MethodBeat.o(85906);
    }

    private void onSubmitDone(Long aLong) {
        MethodBeat.i(85907);
        EventBusUtil.post(new CloseEvent());
        EventBusUtil.post(new StartEvent());
        finish();
        MethodBeat.o(85907);
    }

    /**
     * Runs on completion so a later commit tap does not resume a stale upload-then-submit chain.
     */
    private void resetSubmitting() {
        commitPending = false;
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(85870);
        // Unsubscribes pending requests so callbacks cannot reach views after destruction.
        subscriptions.clear();
        subscriptions.unsubscribe();
        super.onDestroy();
        MethodBeat.o(85870);
    }

    @Override
    protected void showLoadDialog() {
        MethodBeat.i(85871);
        // The dialog is created once and reused; show is skipped when already visible so repeated
        // starts do not stack it.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
            loadDialog.setCanceledOnTouchOutside(true);
            loadDialog.setCancelable(true);
            loadDialog.setMessage(getString(R.string.y1));
        }
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
        MethodBeat.o(85871);
    }

    @OnClick(R.id.tv_msg_add)
    public void onEditorMenuClick() {
        MethodBeat.i(85872);
        mEditorMenuView.setVisibility(View.VISIBLE);
        mBottomCommonMenu.setVisibility(View.GONE);
        mEditorMenuView.setOnEditorMenuVisibleListener(this::setEditorMenuVisible);
        // Any images already picked are sent into the editor when the editor menu opens, and the
        // choice is remembered for this group and account.
        onLoaded(pickImageAdapter.buildAlbum());
        mPickImageLayout.setVisibility(View.GONE);
        saveEditorOpenState(true);
        MethodBeat.o(85872);
    }

    private void setEditorMenuVisible(boolean visible) {
        MethodBeat.i(85904);
        mEditorMenuView.setVisibility(View.GONE);
        mBottomCommonMenu.setVisibility(View.VISIBLE);
        MethodBeat.o(85904);
    }

    @OnClick(R.id.tv_msg_pick_image)
    public void onImageClick() {
        MethodBeat.i(85873);
        // Allows at most 15 media items, passing the current selection so it can be edited rather
        // than replaced.
        startMediaChoice(15, selectedMedia);
        MethodBeat.o(85873);
    }


    private void initPickImages() {
        MethodBeat.i(85874);
        pickImageAdapter = new PhotoAdapter(this, gid);
        mPickImageLayout.setListAdapter(pickImageAdapter);
        mPickImageLayout.setOnPickListener(this::handleToolbarClick);
        mPickImageLayout.setOnItemClickListener(this::onPickedImageItemClick);
        pickImageAdapter.setOnRemoveListener(this::onPickedImageRemoved);
        MethodBeat.o(85874);
    }

    private void handleToolbarClick(View view) {
        MethodBeat.i(85903);
        onImageClick();
        MethodBeat.o(85903);
    }

    /**
     * Tapping a picked image removes it; the selection is synced so reopening the chooser does not
     * bring it back.
     */
    private void onPickedImageItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        MethodBeat.i(85902);
        pickImageAdapter.removeItemAt(position);
        if (selectedMedia != null) {
            selectedMedia.setItems(pickImageAdapter.getItems());
        }
        updateImageCount(pickImageAdapter.getCount());
        updateImageLayout();
        MethodBeat.o(85902);
    }

    private void onPickedImageRemoved(View view, int position) {
        MethodBeat.i(85901);
        if (selectedMedia != null) {
            selectedMedia.setItems(pickImageAdapter.getItems());
        }
        updateImageCount(pickImageAdapter.getCount());
        updateImageLayout();
        MethodBeat.o(85901);
    }

    boolean commitPending;

    ////图库异步请求
    @Override
    protected void onReady(String stub, AlbumGroup album) {
        MethodBeat.i(85875);
        super.onReady(stub, album);
        pickImageAdapter.clear();
        updateImageCount(pickImageAdapter.getCount());

        // If the editor was open last time, new picks go straight into the editor; otherwise they
        // wait in the tray.
        if (isEditorOpenSaved()) {
            onLoaded(album);
        } else {
            pickImageAdapter.setItems(album.getItems());
            updateImageCount(pickImageAdapter.getCount());
        }
        // The editor model keeps the latest album even when the tray was cleared by inserting into
        // the editor.
        editorModel.album = album;

        updateImageLayout();
        supportInvalidateOptionsMenu();
        MethodBeat.o(85875);
    }

    private void onLoaded(AlbumGroup currentAlbum) {
        MethodBeat.i(85877);
        if (currentAlbum == null) {
            MethodBeat.o(85877);
            return;
        }
        // 上传多张图片
        if (currentAlbum.isMulti()) {

            uploadImages(currentAlbum.toUploadItems(gid), false);

        } else {
            insertImage(currentAlbum.getFirstItem().getPath());
        }
        MethodBeat.o(85877);
    }

    private void insertImage(String imageUrl) {
        MethodBeat.i(85900);
        if (isFinishing()) {
            MethodBeat.o(85900);
            return;
        }
        editorFragment.loadReplyContent(imageUrl, false);
        pickImageAdapter.clear();
        selectedMedia.setItems(pickImageAdapter.getItems());
        updateImageCount(0);
        MethodBeat.o(85900);
    }

    public void uploadImages(List<MessageItem> images, boolean append) {
        MethodBeat.i(85878);
        if (images == null || images.isEmpty()) {
            MethodBeat.o(85878);
            return;
        }
        imageUploader = new BatchUploader(this, images);
        imageUploader.setListener(new BatchUploader.Listener() {
            @Override
            public void onItem(MessageItem item) {
                MethodBeat.i(85165);
                if (!NetworkUtils.isNetworkAvailable(RecruitPublishH5Activity.this)) {
                    ToastUtils.showNoNetwork(RecruitPublishH5Activity.this);
                } else {
                    ToastUtils.showUploadError(RecruitPublishH5Activity.this, gid, item.getState(), item.getMessage());
                }
                dismissUploadProgress();
                MethodBeat.o(85165);
            }

            @Override
            public void onComplete(String id, String imageUrl) {
                MethodBeat.i(85166);
                // Each finished image is added to the editor and its id and url are appended with
                // a trailing comma, e.g. "a,b,".
                editorFragment.loadReplyContent(imageUrl, append);
                imageUrls.append(imageUrl);
                imageIds.append(id);
                imageUrls.append(",");
                imageIds.append(",");
                // The 400 ms delay lets the editor take the new image before its content is
                // fetched for the pending submit.
                if (commitPending) {
                    editorFragment.getEditorView().postDelayed(() -> continueSubmit(), 400);
                }
                pickImageAdapter.clear();
                selectedMedia.setItems(pickImageAdapter.getItems());
                updateImageCount(0);
                dismissUploadProgress();
                MethodBeat.o(85166);
            }

            void continueSubmit() {
                MethodBeat.i(85168);
                if (isFinishing()) {
                    MethodBeat.o(85168);
                    return;
                }
                fetchEditorContent();
                MethodBeat.o(85168);
            }


            @Override
            public void onProgress(int done, int total) {
                MethodBeat.i(85167);
                showUploadProgress(done, total);
                MethodBeat.o(85167);
            }
        });
        imageUploader.start();
        MethodBeat.o(85878);
    }


    @Override
    protected void onMediaChoiceError(String error) {
        MethodBeat.i(85879);
        ToastUtils.show(this, error);
        MethodBeat.o(85879);
    }

    private void updateImageLayout() {
        MethodBeat.i(85880);
        if (pickImageAdapter != null && pickImageAdapter.getCount() > 0) {
            mPickImageLayout.setVisibility(View.VISIBLE);
        } else {
            mPickImageLayout.setVisibility(View.GONE);
        }
        MethodBeat.o(85880);
    }

    public void showUploadProgress(int progress, int total) {
        MethodBeat.i(85881);
        if (loadDialog30 == null) {
            loadDialog30 = new LoadDialog(this);
            loadDialog30.setCancelable(true);
        }
        // One file shows a plain uploading message, more show done over total, e.g. 2 of 5.
        loadDialog30.setMessage(total == 1
                ? getString(R.string.bv4)
                : getString(R.string.d_q, progress, total));
        if (!loadDialog30.isShowing()) {
            loadDialog30.show();
        }
        MethodBeat.o(85881);
    }

    private void dismissUploadProgress() {
        MethodBeat.i(85882);
        if (loadDialog30 != null && loadDialog30.isShowing()) {
            loadDialog30.dismiss();
        }
        MethodBeat.o(85882);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(85883);
        if (categoryMode) {
            exitCategoryPicker();
            MethodBeat.o(85883);
            return;
        }
        if (editorFragment != null) {
            editorFragment.getEditorView().hideKeyboard();
        }
        // The 500 ms delay lets the keyboard close before the screen finishes.
        mKeyboardLayout.postDelayed(this::finishWithResult, 500);
        MethodBeat.o(85883);
    }

    private void finishWithResult() {
        MethodBeat.i(85899);
        CheckedEvent checkedEvent = new CheckedEvent();
        // Listeners learn whether a draft was left behind: editor text or any image still in the
        // tray counts.
        checkedEvent.checked = hasUnsavedContent();
        EventBusUtil.post(checkedEvent);
        super.onBackPressed();
        MethodBeat.o(85899);
    }

    private boolean hasUnsavedContent() {
        MethodBeat.i(85884);
        // Once finishing has started the draft is reported as empty.
        if (isFinishing()) {
            MethodBeat.o(85884);
            return false;
        }
        if (hasContent) {
            MethodBeat.o(85884);
            return true;
        }
        if (pickImageAdapter == null || pickImageAdapter.getCount() <= 0) {
            MethodBeat.o(85884);
            return false;
        }
        MethodBeat.o(85884);
        return true;
    }

    private void saveEditorOpenState(boolean opened) {
        MethodBeat.i(85885);
        // The open flag is stored per group and account, so other groups or users keep their own
        // setting.
        PreferenceHelper.getInstance().getPreferences(getLocalClassName())
                .edit()
                .putBoolean("h5editor_open_" + gid + "_" + accountName + "_recruit", opened)
                .apply();
        MethodBeat.o(85885);
    }

    private boolean isEditorOpenSaved() {
        MethodBeat.i(85886);
        boolean opened = PreferenceHelper.getInstance().getPreferences(getLocalClassName()).getBoolean("h5editor_open_" + gid + "_" + accountName + "_recruit", false);
        MethodBeat.o(85886);
        return opened;
    }

    void fillHeaderInfo() {
        MethodBeat.i(85887);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);

        Date date = new Date(System.currentTimeMillis());
        String time = dateFormat.format(date);
        post_time.setText(time);
        post_category_info.setText(curCategory.getName());
        final int themeColor = ThemeDrawableUtils.themePrimaryColor(this);
        // Theme colour at 20% of its own alpha; it is computed but not used here.
        final int translucent_color = Color.argb(((int) (Color.alpha(themeColor) * 0.2)), Color.red(themeColor), Color.green(themeColor), Color.blue(themeColor));
        CalendarUtils.onThrottledClick(post_category_info, this::onCommitClick);
        MethodBeat.o(85887);
    }

    private void onCommitClick(Void aVoid) {
        MethodBeat.i(85898);
        enterCategoryPicker();
        MethodBeat.o(85898);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        MethodBeat.i(85888);
        super.onTitleChanged(title, color);
        MethodBeat.o(85888);
    }

    public void enterCategoryPicker() {
        MethodBeat.i(85889);
        categoryMode = true;
        hideSoftInput();
        // Focus leaves the editor so its keyboard and caret do not stay over the picker.
        editorFragment.getEditorView().clearFocus();
        categoryFragment.setSelectedCategory(curCategory);
        toolbarTitle.setText("");
        supportInvalidateOptionsMenu();
        getSupportFragmentManager()
                .beginTransaction()
                .show(categoryFragment)
                .commit();

        MethodBeat.o(85889);
    }

    public void exitCategoryPicker() {
        MethodBeat.i(85890);
        categoryMode = false;
        focusEditor();
        post_category_info.setText(curCategory.getName());
        setTitle(R.string.c6p);
        supportInvalidateOptionsMenu();
        getSupportFragmentManager()
                .beginTransaction()
                .hide(categoryFragment)
                .commit();
        MethodBeat.o(85890);
    }

    private void focusEditor() {
        MethodBeat.i(85891);
        editorFragment.getEditorView().requestFocus();
        KeyboardUtils.showSoftInput(editorFragment.getEditorView(), 100L);
        // The web view needs its own JS focus after the native focus, delayed 100 ms like the
        // keyboard.
        editorFragment.getEditorView().postDelayed(this::requestEditorFocusJs, 100L);
        MethodBeat.o(85891);
    }

    private void requestEditorFocusJs() {
        MethodBeat.i(85897);
        this.editorFragment.getEditorView().evaluateJs("editorFocus()");
        MethodBeat.o(85897);
    }

    public static void start(Context context, String gid, ParamBundle parameter, boolean isCommend, String cateId) {
        MethodBeat.i(85892);
        // Returns without starting when the network check fails or a recent tap is still within
        // its debounce.
        if (!CalendarUtils.checkNetworkWithDebounce(context)) {
            MethodBeat.o(85892);
            return;
        }
        Intent intent = new Intent(context, RecruitPublishH5Activity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("parameter", parameter);
        intent.putExtra("isCommend", isCommend);
        intent.putExtra("cateId", cateId);
        context.startActivity(intent);
        MethodBeat.o(85892);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dx;
    }

    @Override
    protected int getTitleResId() {
        return R.string.c6p;
    }

    @Override
    public void onResult(Object result) {
        MethodBeat.i(85893);
        if (result instanceof H5EditorFragment) {
            focusEditor();
        }
        MethodBeat.o(85893);
    }

    @Override
    public void onCategorySelected(Category model) {
        MethodBeat.i(85894);
        curCategory = model;
        exitCategoryPicker();
        MethodBeat.o(85894);
    }

    @Override
    public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
        MethodBeat.i(85895);
        // i3 is the new bottom and i7 the old; a zero means the first layout pass, which is
        // skipped.
        if (i7 == 0 || i3 == 0) {
            MethodBeat.o(85895);
            return;
        } else { //新底部减旧底部大于阈值时
            // A bottom growth larger than a third of the screen is taken as the keyboard closing,
            // so the editor menu is dismissed.
            if (i3 - i7 > keyboardThreshold && mEditorMenuView != null) {
                //隐藏编辑菜单
                mEditorMenuView.dismissMenu();
            }
            MethodBeat.o(85895);
            return;
        }
    }

    @Override
    protected void onResume() {
        MethodBeat.i(85896);
        super.onResume();
        mKeyboardLayout.addOnLayoutChangeListener(this);
        MethodBeat.o(85896);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
