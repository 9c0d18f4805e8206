package com.melverel.cloudoffice.UI.recruit.activity;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.TedPermission.PermissionHelper;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarAddSetTimeActivity;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Message.activity.CommunicateRecruitActivity;
import com.melverel.cloudoffice.UI.Message.entity.ShareEntity;
import com.melverel.cloudoffice.UI.Message.event.ShareEntries;
import com.melverel.cloudoffice.UI.Task.Fragment.RecruitDetailDialogFragment;
import com.melverel.cloudoffice.UI.Task.View.CustomReplyView;
import com.melverel.cloudoffice.UI.Task.View.HistoryListConfigurator;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.request.TaskCacheHelper;
import com.melverel.cloudoffice.UI.Task.event.TaskChangedEvent;
import com.melverel.cloudoffice.UI.Task.event.ToggleEvent;
import com.melverel.cloudoffice.UI.recruit.event.RefreshEvent;
import com.melverel.cloudoffice.UI.recruit.event.BooleanFlagEvent;
import com.melverel.cloudoffice.UI.recruit.event.DelayedEvent;
import com.melverel.cloudoffice.UI.recruit.event.RecruitStateEvent;
import com.melverel.cloudoffice.UI.recruit.event.RecruitTextEvent;
import com.melverel.cloudoffice.UI.recruit.event.ReloadEvent;
import com.melverel.cloudoffice.UI.recruit.event.ResumeChangedEvent;
import com.melverel.cloudoffice.UI.recruit.event.ResumeLoadFailedEvent;
import com.melverel.cloudoffice.UI.recruit.event.ResumeRefreshHelper;
import com.melverel.cloudoffice.UI.recruit.event.ResumeUpdateEvent;
import com.melverel.cloudoffice.UI.recruit.event.VisibilityEvent;
import com.melverel.cloudoffice.UI.recruit.event.ResumeStatusEvent;
import com.melverel.cloudoffice.UI.recruit.event.IdTextEvent;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitDetailFragment;
import com.melverel.cloudoffice.UI.recruit.helper.RecruitDialogHelper;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitDetailContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.ResumeSettingContract;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.ResumeSettingPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitDetailPresenter3;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.RecruitRemoteDataSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitAllowList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.AnnotationResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CalendarInfoResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.FavorAddResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.FavorCancelResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitAllowResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.BaseResponse;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetail;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetailResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeOperationResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeSettingResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeStatusList;
import com.melverel.cloudoffice.UI.recruit.view.ColorDotView;
import com.melverel.cloudoffice.UI.recruit.view.RecruitMemberDialog;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactCardOptions;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user2.floatWindowModel.FloatWindowToResumeDetailsModel;
import com.melverel.cloudoffice.UI.user2.model.FloatWindowModel;
import com.melverel.cloudoffice.UI.user2.utils.FloatWindowManager;
import com.melverel.cloudoffice.UI.user2.utils.ReadFloatWindowUtils;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ImageLoaderUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ShareUtil;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.Util.TextUtil;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.dialog.MenuItem2;
import com.melverel.cloudoffice.Util.message.MessageUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.View.materialcalendarview.CalendarDay;
import com.melverel.cloudoffice.plugin.gallery.CameraIntentHelper;
import com.melverel.cloudoffice.plugin.gallery.ImageFileUtils;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.c.MediaSelectEvent;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;
import com.melverel.cloudoffice.plugin.gallery.crop.CropBuilder;
import com.melverel.cloudoffice.plugin.gallery.crop.CropEvent;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 应用中心 - 招聘 - 简历详情
 */

public class RecruitDetailActivity extends RecruitBaseActivity implements RecruitDetailContract.RecruitDetailDataView {
    /**
     * pickMode is static, so it is shared by every open instance of this screen. It records which
     * picker flow (0 handler, 1 managers, 2 annotation members) the next ContactSelection belongs
     * to.
     */
    public static int pickMode = -1;

    protected RecruitResult.RecruitCandidate recruitModel;
    private static final int REQ_SHOW_IMAGE = 2015;
    protected String groupId;

    RecruitDetailPresenter3 resumePresenter;

    @BindView(R.id.crv_bottom_reply)
    CustomReplyView customReplyView;

    @BindView(R.id.dotView)
    ColorDotView dotView;

    @BindView(R.id.level_name_text)
    TextView level_name_text;

    private RecruitAllowResult manageInfo;
    private String summary;
    MenuItem manageMenuItem;
    private FloatWindowModel floatWindowModel;
    private RecruitDetailFragment detailFragment;
    private boolean selectionMode = false;
    private int age;
    private String educationName;
    private String majorName;
    private ActionDialog manageDialog;
    private ResumeSettingContract.Presenter presenter;
    private Annotation2 editingAnnotation;
    private Annotation2 pendingAnnotation;
    private ContactSelection contactSelection;
    private ResumeStatusList statusList;
    private String title;
    private String calendarSubject;
    private int currentStatus = -1;
    private ActionDialog actionPopup;
    private Uri cameraUri;
    private ResumeDetail resume;
    private ResumeDetailResult resultDetail;
    private boolean flagged = false;
    private RecruitDetailDialogFragment stateDialog;
    private int sequence = 0;

    public static void startWithModel(Context context, RecruitResult.RecruitCandidate model) {
        startWithGid(context, "", model);
    }

    public static void startWithGid(Context context, String groupId, RecruitResult.RecruitCandidate model) {
        Intent intent = new Intent(context, RecruitDetailActivity.class);
        intent.putExtra("gid", groupId);
        intent.putExtra("model", model);
        // A non-Activity context, such as the application or a service, can only start an activity
        // in a new task. Without this flag startActivity throws.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startFromFloatWindow(Context context, FloatWindowToResumeDetailsModel com, FloatWindowModel model) {
        if (context == null) return;
        Intent intent = new Intent(context, RecruitDetailActivity.class);
        intent.putExtra("gid", com.getGid());
        intent.putExtra("is_float_window_list_click", true);
        intent.putExtra("model", com.getItemModel());
        intent.putExtra("float_window_model", model);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }


    private void loadIntentExtras() {
        recruitModel = (RecruitResult.RecruitCandidate) getIntent().getSerializableExtra("model");
        floatWindowModel = getIntent().getParcelableExtra("float_window_model");
        groupId = getIntent().getStringExtra("gid");
        // The group id is resolved in order: the intent extra, then the candidate's gid, then the
        // application's current gid. The literal string "null" is treated the same as an empty
        // gid.
        if (TextUtils.isEmpty(groupId)) {
            groupId = recruitModel.getGid();
            if (TextUtils.isEmpty(groupId) || "null".equals(groupId)) {
                groupId = YYWCloudOfficeApplication.getInstance().getCurrentGid();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before any loading starts, so events posted while the first
        // requests are running still reach this screen. It is matched by the unregister in
        // onDestroy.
        EventBusUtil.register(this);
        loadIntentExtras();
        initView();
        resumePresenter = new RecruitDetailPresenter3(this, groupId);
        refreshDetail(false);
        detailFragment = RecruitDetailFragment.newInstance(recruitModel, groupId);
        detailFragment.setDetailView(this);
        detailFragment.setPresenter(resumePresenter);
        // commitAllowingStateLoss lets the fragment be attached even if the state has already been
        // saved. In that case it may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, detailFragment, getClass().getSimpleName())
                .commitAllowingStateLoss();

        RecruitRemoteDataSource repository = new RecruitRemoteDataSource(this);
        presenter = new ResumeSettingPresenter(repository, presenterCallback);
        presenter.start();

        // In selection mode the toolbar's back arrow only leaves selection mode and reloads the
        // page. It does not close the screen, which matches onBackPressed.
        Optional.ofNullable(toolbar).ifPresent((Toolbar bar) -> {
            bar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectionMode) {
                        setSelectionMode(!selectionMode);
                        detailFragment.reloadPage(false);
                    } else {
                        navigateBack();
                    }
                }
            });
        });
    }

    @Override
    protected void addFloatWindow() {
        if (ReadFloatWindowUtils.hasPermission(this)) {
            if (FloatWindowManager.getInstance().canAddFloatWindow(this)) {
                floatWindowModel = FloatWindowManager.getInstance().addFloatWindow(9, recruitModel.getResumeId(),
                        recruitModel != null ? recruitModel.getName() : resume != null ? resume.getName() : "", new Gson().toJson(new FloatWindowToResumeDetailsModel(recruitModel, groupId)));
                floatWindowShown = true;
                super.addFloatWindow();
            }
        } else {
            ReadFloatWindowUtils.getInstance().requestPermission(this);
        }
    }

    /**
     * The reply bar and the level label stay hidden until the detail has loaded
     * (onDetailLoaded shows the bar); the title starts as the candidate's name.
     */
    private void initView() {
        customReplyView.setVisibility(View.GONE);
        level_name_text.setVisibility(View.GONE);
        if (recruitModel != null) {
            setTitle(recruitModel.getName());
        }
    }

    private void syncFloatWindowState() {
        FloatWindowManager.getInstance().updateFloatWindow(9, recruitModel != null ? recruitModel.getName() : resume != null ? resume.getName() : "", recruitModel.getResumeId());
    }

    void refreshDetail(boolean isForce) {
        // The conditional binds looser than the string concatenation, so the empty-string prefix
        // applies only to the fallback branch. The loaded resume's id is used as is, and the
        // candidate's id is turned into a String only when no resume has been loaded yet. The same
        // pattern recurs in the other resume-id fallbacks in this class.
        resumePresenter.loadResumeDetail(groupId, resume != null ? resume.getResumeId() : "" + recruitModel.getResumeId());
        resumePresenter.loadManagers(resume != null ? resume.getResumeId() : "" + recruitModel.getResumeId(), 1);
        bindReplyView();
        if (isForce) {
            detailFragment.reloadPage(false);
        }
        if (statusList != null && statusList.getStatusList() != null) {
            // The status value is used directly as an index into the status list. It is
            // bounds-checked first, so an unknown status leaves the title unchanged instead of
            // throwing.
            if (resume != null && resume.getStatus() >= 0 && resume.getStatus() < statusList.getStatusList().size()) {
                title = statusList.getStatusList().get(resume.getStatus()).getName();
                setTitle(title);
            } else if (recruitModel != null && recruitModel.getStatus() >= 0 && recruitModel.getStatus() < statusList.getStatusList().size()) {
                title = statusList.getStatusList().get(recruitModel.getStatus()).getName();
                setTitle(title);
            }
        }
        onDataRefreshed();
    }

    public void onEventMainThread(ResumeStatusEvent event) {
        if (recruitModel != null && event.getResumeId().equals("" + recruitModel.getResumeId())) {
            selectStatus(event.getStatus());
            // The event status must be numeric, and it updates both the list model and the loaded
            // resume.
            recruitModel.setStatus(Integer.parseInt(event.getStatus()));
            Optional.ofNullable(resume).ifPresent(detail -> detail.setStatus(Integer.parseInt(event.getStatus())));
            refreshDetail(false);
        }
    }

    private void selectStatus(String id) {
        try {
            currentStatus = Integer.parseInt(id);
        } catch (Exception e) {
            currentStatus = recruitModel.getStatus();
        }
        if (statusList == null || statusList.getStatusList() == null) return;
        // The title comes from the entry whose id equals the given string. If the id is not
        // numeric, the current status falls back to the list model's.
        Stream.of(statusList.getStatusList()).filter(st -> st.getId().equals(id)).findFirst().ifPresent(s -> {
            title = s.getName();
            setTitle(title);
            detailFragment.reloadPage(false);
        });
    }

    public String getDisplayTitle() {
        return title;
    }

    private void bindReplyView() {

        customReplyView.setFavorStart(recruitModel.getFavorId() > 0);
        customReplyView.setOnReplyClickListener(new CustomReplyView.ReplyClickListener() {

            @Override
            public void onReplyClick() {
                RecruitReplyActivity.launch(RecruitDetailActivity.this, groupId, recruitModel.getResumeId() + "");
            }

            @Override
            public void onLocateClick() {
                detailFragment.mWebContentView.callJavascript("toggle_locate_reply_list();");
            }

            @Override
            public void onMoreClick() {
                showMoreMenu();
            }

            @Override
            public void onFavorClick() {
                // The favor id decides the toggle. A positive id cancels that favor, and otherwise
                // a new favor is added for the resume.
                if (recruitModel.getFavorId() > 0) {
                    resumePresenter.cancelFavor(recruitModel.getFavorId() + "", recruitModel.getGid());
                } else {
                    resumePresenter.addFavor(recruitModel.getResumeId() + "", recruitModel.getGid());
                }
            }

            @Override
            public void onExtraClick() {

            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ci, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        manageMenuItem = menu.findItem(R.id.action_manage);

        // Code 745 on a failed detail load hides both the manage item and the reply bar. Selection
        // mode hides them as well. Zero manage power hides only the manage item.
        if (selectionMode || (resume != null && resume.getManagePower() == 0) || (resultDetail != null && resultDetail.getCode() == 745)) {
            manageMenuItem.setVisible(false);
            if ((resultDetail != null && resultDetail.getCode() == 745) || selectionMode) {
                customReplyView.setVisibility(View.GONE);
            } else {
                customReplyView.setVisibility(View.VISIBLE);
            }
        } else {
            if (resume != null && resume.getManagePower() != 0) {
                manageMenuItem.setVisible(true);
            } else {
                manageMenuItem.setVisible(false);
            }
            customReplyView.setVisibility(View.VISIBLE);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_manage) {
            showManagePopup();
        }
        return super.onOptionsItemSelected(item);
    }

    public void addAnnotation(Annotation2 annotation) {
        annotation.resumeId = recruitModel.getResumeId() + "";
        RecruitAddAnnotationActivity.launch(this, groupId, annotation);
    }

    public void showManagers() {
        // Manager info is reused once loaded successfully. Otherwise it is requested and the
        // progress indicator stays until a manager callback hides it.
        if (manageInfo != null && manageInfo.isSuccess()) {
            runOnUiThread(this::showManagePopupOnUi);

        } else {
            showProgress();
            resumePresenter.loadManagers(recruitModel.getResumeId() + "", 1);
        }
    }

    private void showManagePopupOnUi() {
        buildManageList();
    }

    public class ManagerListAdapter extends BaseListAdapter<RecruitAllowList.RecruitNamedItem> {

        int maxHeight = 0;

        public ManagerListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.a3p;
        }

        @Override
        public View getItemView(int position, View convertView, BaseListAdapter.ViewHolder holder) {

            ImageView ivFace = (ImageView) holder.findView(R.id.iv_face);
            TextView tvName = (TextView) holder.findView(R.id.tv_manager_name);
            TextView tvTime = (TextView) holder.findView(R.id.tv_finish_time);
            View ivExtra = holder.findView(R.id.iv_extra);

            RecruitAllowList.RecruitNamedItem item = getItem(position);
            tvName.setMaxLines(1);

            if (TextUtils.isEmpty(item.getFace())) {
                if (item.getId() != null) {
                    ivFace.setImageResource(R.drawable.a08);
                }
                // A row with no face, no id, sitting at position 0 and named with one of the two
                // "all members" strings is the placeholder set up in showListPopup. It gets its
                // own icon instead of the default avatar.
                if (TextUtils.isEmpty(item.getId()) && position == 0 && (TextUtils.equals(item.getName(), RecruitDetailActivity.this.getString(R.string.aih)) || TextUtils.equals(item.getName(), RecruitDetailActivity.this.getString(R.string.cay)))) {
                    ivFace.setImageResource(R.mipmap.bt);
                }

            } else {
                ImageLoaderUtil.load(ivFace, UrlUtils.fixUrl(item.getFace()), ImageLoaderUtil.Corner.mRoundRadius_50);
            }

            tvName.setText(item.getName());
            tintItemName(tvName, item);
            tvTime.setVisibility(View.GONE);
            ivExtra.setVisibility(View.GONE);

            // Tracks the tallest row measured so far. A row that has not been measured yet reports
            // 0.
            maxHeight = maxHeight > convertView.getMeasuredHeight() ? maxHeight : convertView.getMeasuredHeight();
            convertView.setOnClickListener(v1 -> onItemClicked(item, v1));

            return convertView;
        }

        public void setMode(int status) {

        }

        private void onItemClicked(RecruitAllowList.RecruitNamedItem item, View v1) {
            if (!NetworkUtil.isNetworkAvailable(RecruitDetailActivity.this)) {
                ToastUtils.showNoNetwork(RecruitDetailActivity.this);
            } else {
                // Rows with a face are contacts and open a contact card. A row with neither face
                // nor id is the placeholder and opens the multi-contact picker. A group row has an
                // id but no face, so tapping it does nothing.
                if (!TextUtils.isEmpty(item.getFace())) {
                    dismissManageDialog();
                    CloudContactHelper.openCard(RecruitDetailActivity.this, groupId,
                            item.getId(), (ContactCardOptions) null);
                } else {
                    if (TextUtils.isEmpty(item.getId())) {
                        dismissManageDialog();
                        showMultiContactPicker();
                    }
                }
            }
        }

        private void tintItemName(TextView name, RecruitAllowList.RecruitNamedItem item) {

            // The color is applied only while the hosting activity is not finishing.
            if (name != null && (!(name.getContext() instanceof Activity) || !((Activity) name.getContext()).isFinishing())) {
                name.setTextColor(name.getResources().getColor(R.color.ni));
            }
        }
    }

    private void buildManageList() {

        List<RecruitAllowList.RecruitNamedItem> items = new ArrayList<>();
        //加上全部人员
        if (resume != null && resume.getManagePower() == 1) {
            items.add(new RecruitAllowList.RecruitNamedItem());
        }
        int groupSize = 0;
        int contactSize = 0;
        if (manageInfo.getAllowList().getAllowCategories() != null) {
            items.addAll(manageInfo.getAllowList().getAllowCategories());
            groupSize = manageInfo.getAllowList().getAllowCategories().size();
        }
        if (manageInfo.getAllowList().getAllowUsers() != null) {
            items.addAll(manageInfo.getAllowList().getAllowUsers());
            contactSize = manageInfo.getAllowList().getAllowUsers().size();
        }
        contactSelection = toSelection(items);
        showListPopup(items, 1, contactSize, groupSize);
    }

    private void showListPopup(List<RecruitAllowList.RecruitNamedItem> items, int mode, int contactSize, int groupSize) {

        RecruitDetailActivity.pickMode = mode;
        RecruitAllowList.RecruitNamedItem allMember = new RecruitAllowList.RecruitNamedItem();
        // Slot 0 of items is overwritten, not inserted. buildManageList (when manage power is 1)
        // and showAnnotationMembers (always) reserve that slot with an empty placeholder row. In
        // mode 1 the row becomes the "all members" entry only when both all-member power and
        // manage power are 1. In mode 2 it becomes that entry whenever a resume is loaded.
        if (RecruitDetailActivity.pickMode == 1 && resume != null && resume.getAllMemberPower() == 1 && resume.getManagePower() == 1) {
            allMember.setName(this.getString(R.string.aih));
            items.set(0, allMember);
        } else if (RecruitDetailActivity.pickMode == 2 && resume != null) {
            allMember.setName(this.getString(R.string.cay));
            items.set(0, allMember);
        }

        ManagerListAdapter adapter = new ManagerListAdapter(this);
        adapter.setItems(items);
        adapter.setMode(mode);

        ActionDialog.Builder builder = new ActionDialog.Builder(this);
        builder.setStyle(4);
        builder.setTitleColor(R.color.nf);
        builder.setConfigurator(new HistoryListConfigurator(4));
        if (RecruitDetailActivity.pickMode == 1) {
            builder.setTitle(getString(R.string.zm));
        } else {
            builder.setTitle(getString(R.string.zm));
        }
        if (items.size() > 0) {
            if (RecruitDetailActivity.pickMode == 1 && resume != null && resume.getManagePower() != 1) {
                builder.setTitle(getString(R.string.zm));
            } else {
                if (items.size() > 1) {

                    if (contactSize > 0 && groupSize > 0) {

                        // The count is appended to the title only when there are rows besides the
                        // placeholder. Each wording depends on which of users and groups is
                        // non-zero.
                        builder.setTitle(getString(R.string.zm) + "(" + getString(R.string.buv, contactSize, groupSize) + ")");
                    } else if (contactSize > 0) {
                        builder.setTitle(getString(R.string.zm) + "(" + getString(R.string.bb3, contactSize) + ")");
                    } else if (groupSize > 0) {
                        builder.setTitle(getString(R.string.zm) + "(" + getString(R.string.atl, groupSize) + ")");
                    }
                }
            }
        }

        // More than 8 rows caps the list height at 240 dp, so it scrolls.
        if (items.size() > 8) {
            builder.setMaxHeight(DisplayUtil.dp2px(this, 240.0F));
        }

        builder.setHeaderLayout(R.layout.afw);
        builder.setFooterLayout(R.layout.afv);
        builder.setAdapter(adapter);

        manageDialog = builder.build();
        manageDialog.show();
    }

    private ContactSelection toSelection(List<RecruitAllowList.RecruitNamedItem> items) {
        ContactSelection selection = new ContactSelection();
        for (int i = 0; i < items.size(); i++) {

            RecruitAllowList.RecruitNamedItem item = items.get(i);
            // Entries with an empty id are skipped, which drops the placeholder row. Among the
            // rest, having a face is what marks an entry as a contact rather than a group.
            if (!TextUtils.isEmpty(item.getId()))
                if (!TextUtils.isEmpty(item.getFace())) {
                    selection.selectContact(groupId, item.getId(), item.getName(), item.getFace());
                } else {
                    selection.selectGroup(groupId, item.getId(), item.getName());
                }
        }
        return selection;
    }

    private ContactSelection buildSelectionFrom(RecruitAllowResult manageInfo) {
        ContactSelection selection = new ContactSelection();
        if (manageInfo != null) {

            if (manageInfo.getAllowList().getAllowCategories() != null) {
                for (RecruitAllowList.AllowCategory category : manageInfo.getAllowList().getAllowCategories()) {
                    selection.selectGroup(groupId, category.getId(), category.getName());
                }
            }

            if (manageInfo.getAllowList().getAllowUsers() != null) {
                for (RecruitAllowList.AllowUser user : manageInfo.getAllowList().getAllowUsers()) {
                    selection.selectContact(groupId, user.getId(), user.getName(), user.getFace());
                }
            }
        }

        return selection;

    }

    public void showAnnotationMembers(Annotation2 annotation) {
        editingAnnotation = annotation;
        List<RecruitAllowList.RecruitNamedItem> items = new ArrayList<>();
        items.add(new RecruitAllowList.RecruitNamedItem());
        ContactSelection selection = new ContactSelection();
        int groupSize = 0;
        int contactSize = 0;

        // groupIds and contactIds are comma-separated id lists. Ids that resolve to no known group
        // or contact are dropped silently and are not counted in the title totals.
        if (!TextUtils.isEmpty(annotation.groupIds)) {
            String[] groupIds = annotation.groupIds.split(",");
            for (int i = 0; i < groupIds.length; i++) {
                RecruitAllowList.RecruitNamedItem item = new RecruitAllowList.RecruitNamedItem();
                CloudGroup group = CloudContactHelper.getInstance()
                        .getGroup(groupId, groupIds[i]);
                if (group != null) {
                    item.setId(groupIds[i]);
                    item.setName(group.getCateName());
                    items.add(item);
                    selection.selectGroup(groupId, group.getCateId(), group.getCateName());
                    groupSize++;
                } else if ("-115".equals(groupIds[i])) {
                    CloudGroup privateGroup = CloudGroup.createMasterGroup(groupId);
                    item.setId(groupIds[i]);
                    item.setName(privateGroup.getCateName());
                    items.add(item);
                    selection.selectGroup(groupId, privateGroup.getCateId(), privateGroup.getCateName());
                    groupSize++;
                }
            }
        }
        if (!TextUtils.isEmpty(annotation.contactIds)) {
            String[] contactIds = annotation.contactIds.split(",");
            for (int i = 0; i < contactIds.length; i++) {
                RecruitAllowList.RecruitNamedItem item = new RecruitAllowList.RecruitNamedItem();
                CloudContact contact = CloudContactHelper.getInstance().findContact(groupId, contactIds[i]);
                if (contact != null) {
                    item.setId(contactIds[i]);
                    item.setFaceUrl(contact.getFaceUrl());
                    item.setName(contact.getUserName());
                    items.add(item);
                    selection.selectContact(groupId, contact.getUserId(), contact.getUserName(), contact.getFaceUrl());
                    contactSize++;
                }
            }
        }

        contactSelection = selection;
        showListPopup(items, 2, contactSize, groupSize);
    }

    //选中人员后更新人员信息
    public void onEventMainThread(ResumeUpdateEvent event) {

        if (recruitModel.getResumeId().equals(event.getResumeId())) {
            resume.setHandlerUid(event.getHandlerUid());
            onDataRefreshed();
            MessageUtils.show(this, R.string.bu2);
        }
    }

    private void showMoreMenu() {
        ListPopupMenu.Builder builder = new ListPopupMenu.Builder(this).setAnchor(customReplyView.getMoreBtn());
        // The float window may have been removed elsewhere. If the helper no longer contains it,
        // the local reference and the shown flag are cleared so the menu offers "add" again.
        if (floatWindowModel != null && !FloatWindowManager.getInstance().isFloatWindowExist(floatWindowModel)) {
            floatWindowModel = null;
            floatWindowShown = false;
        }
        if (floatWindowShown) {
            builder.addItem(getString(R.string.b9g), R.drawable.aan, () -> {
                FloatWindowManager.getInstance().removeFloatWindow(floatWindowModel);
                floatWindowShown = false;
                floatWindowModel = null;
            });
        } else {
            builder.addItem(getString(R.string.b9c), R.drawable.aam, this::addFloatWindow);
        }
        if (resume != null && resume.getHistoryPower() == 1) {
            builder.addItem(getString(R.string.cc2), R.mipmap.ti, this::openResumeHistory);
        }
        // Direct contact is offered only when the resume's status is not 6 and communicate power
        // is 1.
        if (resume != null && resume.getStatus() != 6 && resume.getCommunicatePower() == 1)
            builder.addItem(getString(R.string.ag0), R.mipmap.p_, this::communicateWithCandidate);
        builder.addItem(getString(R.string.ap_), R.mipmap.pb, () -> {
            DisplayUtil.copyText(detailFragment.getUrlWithTitle(), this, true);
        });
        builder.addItem(getString(R.string.cup), R.drawable.aaq, () -> shareRecruit(null, null));
        // The menu offsets are given in dp and scaled by the screen density. For example, at
        // density 3 they become -15 px and 9 px.
        builder.build().showAt((int) (-5f * DisplayUtil.getDensity(this)), (int) (3f * DisplayUtil.getDensity(this)), 5);
    }

    public void openResumeHistory() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        if (resume != null)
            RecruitResumeHistoryActivity.launch(this, resume.getResumeId(), resume.getHistoryId(), resume.getGid());
    }

    public void onEventMainThread(RecruitStateEvent event) {
        if (event != null && event.isSuccess()) {
            detailFragment.reloadUrl(false, event.getData());
        }
    }

    /**
     * 刷新简历信息
     */
    public void reloadResume() {
        if (resumePresenter == null || recruitModel == null || isFinishing())
            return;
        resumePresenter.loadResumeDetail(groupId, resume != null ? resume.getResumeId() : "" + recruitModel.getResumeId());
    }

    /**
     * 分享应聘
     */
    public void shareRecruit(String annotationText, String label) {
        String urlKey = Uri.parse(detailFragment.getDetailUrl()).getQueryParameter("gid");
        String resumeUrl;
        String recruitTitle = recruitModel.getName() + "(应聘-" + recruitModel.getJobName() + ")";
        List<String> images = new ArrayList<>();
        if (recruitModel.getBasicInfo() != null) {
            educationName = recruitModel.getBasicInfo().getEducation();
            majorName = recruitModel.getBasicInfo().getMajor();
            if (recruitModel.getBasicInfo().getAge() > 0) {
                age = recruitModel.getBasicInfo().getAge();
            }
        }

        if (recruitModel.getSummary() != null) {
            summary = recruitModel.getSummary();
        }
        // The basic info and summary above are copied into fields even when this return is taken.
        // Sharing itself needs a loaded resume with an id.
        if (resume == null || resume.getResumeId() == null) {
            return;
        }
        String id = TaskCacheHelper.recruitKey(resume.getResumeId());
        // The resume is cached under a key built from its id before the share sheet opens.
        MemoryCache.getInstance().put(id, resume);
        SpannableString titleSe = TextUtil.highlight(recruitTitle, Color.parseColor("#4F74AA"));
        if (TextUtils.isEmpty(urlKey)) {
            // If the page URL carries no gid parameter, the current gid is appended so the shared
            // link opens in that group.
            resumeUrl = detailFragment.getDetailUrl() + "&gid=" + YYWCloudOfficeApplication.getInstance().getCurrentGid();
        } else {
            resumeUrl = detailFragment.getDetailUrl();
        }

        if (!TextUtils.isEmpty(annotationText)) {
            // When an annotation is being shared, its floor text and label are appended as query
            // parameters. The values are not encoded.
            resumeUrl += "&floor=" + annotationText + "&follow=1&cid=" + label;
        }

        if (!TextUtils.isEmpty(summary) && !summary.equals("")) {
            ShareHelper.share(this, R.id.share_url, MessageCard.create(titleSe.toString(), resume.getAvatar(), resumeUrl, 7,
                    educationName + " | " + majorName + " | " + age + "岁" + "\n" + summary), groupId, false, true, false);
        } else {
            ShareHelper.share(this, R.id.share_url, MessageCard.create(titleSe.toString(), resume.getAvatar(), resumeUrl, 7,
                    educationName + " | " + majorName + " | " + age + "岁"), groupId, false, true, false);
        }
    }

    /**
     * 跟候选人直接沟通
     */
    public void communicateWithCandidate() {
        // Sharing is skipped when no candidate user id is present or the id is 0. The id must
        // parse as an integer.
        if (resume == null || TextUtils.isEmpty(resume.getCandidateUid()) || Integer.valueOf(resume.getCandidateUid()) == 0) {
            return;
        }
        CommunicateRecruitActivity.CommunicateRecruitBuilder builder = new CommunicateRecruitActivity.CommunicateRecruitBuilder(this);
        CloudContact contact = new CloudContact();
        contact.setUserId(resume.getCandidateUid());
        contact.setUserName(resume.getName());
        contact.setFaceUrl(resume.getAvatar());
        contact.setGid(groupId);
        builder.setContact(contact);
        builder.setChatType(3);
        builder.setResumeId(Integer.valueOf(resume.getResumeId()));
        builder.setUnreadCount(0);
        builder.setResumeStatus(resume.getStatus());
        builder.start(CommunicateRecruitActivity.class);

        // Opening a chat while the status is 0 or 5 moves the resume to status "1".
        if (resume.getStatus() == 0 || resume.getStatus() == 5) {
            resumePresenter.updateResumeState(resume.getResumeId(), "1", null, resume.getHandlerUid(), resume.getJobId(), resume.getJobName());
        }
    }

    public void showManagePopup() {
        ActionDialog.Builder builder = new ActionDialog.Builder(this);
        builder.setHeaderLayout(0);
        List<MenuItem2> items = new ArrayList<>();
        if (resume != null) {
            if (resume.getChangeStatePower() == 1) {
                items.add(new MenuItem2(R.string.cb1, R.mipmap.oy, getString(R.string.cb1)));
            }
            if (resume.getForwardPower() == 1) {
                items.add(new MenuItem2(R.string.bh7, R.mipmap.vf, getString(R.string.bh7)));
            }
        } else {
            if (recruitModel != null) {
                // With no detail loaded, change-state is also hidden for statuses 4 and 6. The
                // candidate's own power flags decide the rest.
                if (recruitModel.getStatus() != 4 && recruitModel.getStatus() != 6 && recruitModel.getPower().getChangeStatePower() == 1) {
                    items.add(new MenuItem2(R.string.cb1, R.mipmap.oy, getString(R.string.cb1)));
                }
                if (recruitModel.getPower().getForwardPower() == 1) {
                    items.add(new MenuItem2(R.string.bh7, R.mipmap.vf, getString(R.string.bh7)));
                }
            }
        }
        // The handler action is shown unless the status is 4.
        if ((resume != null && resume.getStatus() != 4) || (recruitModel != null && recruitModel.getStatus() != 4)) {
            items.add(new MenuItem2(R.string.cys, R.drawable.a_1, getString(R.string.cys)));
        }
        items.add(new MenuItem2(R.string.d09, R.mipmap.p5, getString(R.string.d09)));
        if (resume != null && resume.getDeletePower() == 1)
            items.add(new MenuItem2(R.string.bg5, R.mipmap.uh, getString(R.string.bg5)));
        if (resume != null && resume.getOfferPower() == 1)
            items.add(new MenuItem2(R.string.aq2, R.mipmap.ui, getString(R.string.aq2)));

        builder.setItemClickListener((dialog, action, data) -> {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.showNoNetwork(this);

            } else {
                switch (action) {
                    case R.string.cb1:
                        stateDialog = RecruitDialogHelper.showStateDialog(getContext(), getSupportFragmentManager(), recruitModel, statusList, (parent, view, position, id) -> {
                            // Choosing the state the dialog already shows gives a message and
                            // keeps the dialog open. Any other state opens the change-state
                            // screen.
                            if (position < stateDialog.getOptions().size() && TextUtils.equals(String.valueOf(stateDialog.getResumeState()), stateDialog.getOptions().get(position).key)) {
                                MessageUtils.show(YYWCloudOfficeApplication.getInstance(), getString(R.string.cax),
                                        2);
                                return;
                            }
                            RecruitChangeResumeStateActivity.launch(getContext(), recruitModel, statusList, stateDialog.getOptions().get(position).key + "", -1, groupId, recruitModel.getName());
                            stateDialog.dismiss();
                        });
                        break;
                    case R.string.bh7:
                        RecruitDialogHelper.transferResume(recruitModel, this, AccountUtil.getGroupName(YYWCloudOfficeApplication.getInstance().getCurrentGid()));
                        break;
                    case R.string.bg5:
                        if (recruitModel != null && recruitModel.getStatus() != 4) {
                            resumePresenter.removeResume(resume != null ? resume.getResumeId() : "" + recruitModel.getResumeId());
                        }
                        break;
                    case R.string.cys:
                        pickMode = 0;
                        // pickMode 0 tells the ContactSelection handler to treat the pick as a new
                        // handler. The sign passed here is this activity's toString().
                        onSingleContactPick(groupId, toString());
                        break;
                    case R.string.d09:
                        pickMode = 1;
                        // The picker is preset with the current managers' categories and users
                        // taken from manageInfo.
                        contactSelection = buildSelectionFrom(manageInfo);
                        showMultiContactPicker();
                        break;
                    case R.string.aq0:
                        // Returning false here skips the popup dismissal below for this action.
                        if (resume == null) return false;
                        ResumeDetail.Settings2 resumeSettings = resume.getSettings();
                        RecruitH5InviteActivity.launch(this, "", groupId, resume.getResumeId(), resume.getCandidateUid(), resumeSettings.getInviteAddress(), resumeSettings.getInviteTime(), resume.getName());
                        break;
                    case R.string.aq2:
                        RecruitNewOfferH5Activity.launch(this, resume != null ? resume.getResumeId() : "");
                        break;
                }

                if (actionPopup != null && actionPopup.isShowing())
                    actionPopup.dismiss();
            }
            return true;
        });
        builder.addItemGroup(items);
        builder.setUseDefaultAdapter(true);
        builder.setCancelable(true);
        actionPopup = builder.build();
        actionPopup.show();
    }

    private void openCalendarAdd() {
        Calendar day = Calendar.getInstance();
        CalendarDay date = CalendarDay.today();
        day.set(Calendar.YEAR, date.getYear());
        day.set(Calendar.MONTH, date.getMonth());
        day.set(Calendar.DAY_OF_MONTH, date.getDay());
        day.set(Calendar.SECOND, 0);
        // The start time is rounded up to the next half hour and the seconds are cleared. For
        // example, 10:40 becomes 11:00 and 10:10 becomes 10:30. The end time passed below is one
        // hour (3,600,000 ms) after the start.
        if (day.get(Calendar.MINUTE) >= 30) {
            day.add(Calendar.HOUR_OF_DAY, 1);
            day.set(Calendar.MINUTE, 0);
        } else {
            day.set(Calendar.MINUTE, 30);
        }
        String id = resume != null ? resume.getResumeId() : "" + recruitModel.getResumeId();
        CalendarAddSetTimeActivity.launchWithResume(this, resume != null ? resume.getGid() : recruitModel.getGid(), id, calendarSubject, day.getTimeInMillis(),
                day.getTimeInMillis() + 3600000L);
    }

    public final void onSingleContactPick(String gid, String signKey) {
        List<String> notSelectable = null;
        // The current handler cannot be picked again.
        if (resume != null) {
            notSelectable = new ArrayList<>();
            notSelectable.add(resume.getHandlerUid());
        } else if (recruitModel != null) {
            notSelectable = new ArrayList<>();
            notSelectable.add(recruitModel.getHandlerUid() + "");
        }
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder builder = new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(this);
        builder.setGid(resume != null ? resume.getGid() : YYWCloudOfficeApplication.getInstance().getCurrentGid());
        builder.setChoiceMode(0)
                .setToolBarTitleRes(R.string.cys)
                .setShowViewerWithSearch(false)
                .setShowCrossGroup(false)
                .setShowChatGroup(false)
                .setEventBusFlag(signKey)
                .setTargetClass(SingleContactChoiceMainActivity.class);
        builder.start();
    }

    private void showMultiContactPicker() {
        String desc = getString(R.string.aih);
        MultiContactChoiceMainActivity.MultiContactChoiceBuilder builder = new MultiContactChoiceMainActivity.MultiContactChoiceBuilder(this);
        builder.setGid(resume != null ? resume.getGid() : YYWCloudOfficeApplication.getInstance().getCurrentGid());
        builder.setChoiceMode(0).setToolBarTitle(desc).setChoiceConfig(contactSelection).setEventBusFlag(toString()).setShowViewerWithSearch(false).setShowChatGroup(false).setShowCrossGroup(true).setTargetClass(MultiContactChoiceMainActivity.class);
        builder.start();
    }

    public void showManagePanel() {
        if (manageInfo != null && manageInfo.isSuccess()) {
            this.showManagePanelOnUi();
        } else {
            showProgress();
            resumePresenter.loadManagers(recruitModel.getResumeId() + "", 0);
        }
    }

    public void showManagePanelOnUi() {
        runOnUiThread(this::openManagePanelOnUi);
    }

    private void openManagePanelOnUi() {
        new RecruitMemberDialog.Builder().setContext(this).setRecruitModel(manageInfo.getAllowList())
                .build().dismissDialog();
    }

    @Override
    public void onAnnotationAdded(AnnotationResult event) {
        if (event.isSuccess()) {
            event.resumeId = recruitModel.getResumeId();
            EventBus.getDefault().post(event);
            // The call is posted to the web view so the JavaScript runs on its thread after the
            // current event.
            detailFragment.mWebContentView.post(() -> loadAnnotationCallback(event));
        } else {
            MessageUtils.show(this, event.getMessage(), 2);
        }
    }

    private void loadAnnotationCallback(AnnotationResult event) {
        if (pendingAnnotation != null && !isFinishing()) {
            // The page's callback function is called with the server data as its argument. It runs
            // only while an annotation is pending and the screen is not finishing.
            detailFragment.mWebContentView.loadUrl("javascript:" + pendingAnnotation.callback + "(" + event.data + ")");
            MessageUtils.show(this, getString(R.string.d_f), 1);
        }
    }

    @Override
    public void onResponseLoaded(BaseResponse result) {
        // The resume id from the loaded detail is used when present, otherwise the candidate's id.
        resumePresenter.loadManagers(Optional.ofNullable(resume).map(ResumeDetail::getResumeId).orElse(recruitModel.getResumeId()), 1);
        detailFragment.reloadPage(false);
        refreshDetail(false);
        ResumeChangedEvent.post();
        hideProgress();
    }

    @Override
    public void onResponseUpdated(BaseResponse response) {
        hideProgress();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open manage popup, then leaves selection mode, and only after that
        // closes the activity.
        if (actionPopup != null && actionPopup.isShowing()) {
            actionPopup.dismiss();
        } else if (selectionMode) {
            setSelectionMode(!selectionMode);
            detailFragment.reloadPage(false);
        } else
            super.onBackPressed();
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onOperationResult(ResumeOperationResult result) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    private ResumeSettingContract.Callback presenterCallback = new ResumeSettingContract.SimpleCallback() {

        @Override
        public void onSettingLoaded(ResumeSettingResult results) {
            super.onSettingLoaded(results);
            flagged = results.isEnabled();
        }

        @Override
        public void onSettingFailed(ResumeSettingResult results) {
            super.onSettingFailed(results);
        }
    };

    @Override
    public void onStatusListLoaded(ResumeStatusList result) {
        statusList = result;
        // The loaded resume's status takes priority. The candidate model's status is used only
        // before the detail has arrived.
        currentStatus = resume != null ? resume.getStatus() : recruitModel.getCurrentStatus();
        for (ResumeStatusList.StatusItem si : result.getStatuses()) {
            // Status ids arrive as numeric strings and are compared to the current status as ints.
            // If several entries match, the last one sets the title.
            if (Integer.parseInt(si.getKey()) == currentStatus) {
                title = si.getValue();
            }
        }
        setTitle(title);
    }

    @Override
    public void onFavorAdded(FavorAddResult results) {
        MessageUtils.show(this, getString(R.string.a5r), 1);
        recruitModel.setFavorId(results.getFavorId());
        customReplyView.setFavorStart(results.getFavorId() > 0);
        IdTextEvent event = new IdTextEvent(results.getFavorId(), recruitModel.getResumeId());
        EventBus.getDefault().post(event);
    }

    @Override
    public void onFavorAddFailed(FavorAddResult response) {
        customReplyView.setFavorStart(false);
        MessageUtils.show(this, response.getMessage(), 2);
    }

    @Override
    public void onFavorCanceled(FavorCancelResult results) {
        MessageUtils.show(this, getString(R.string.a5p), 1);
        recruitModel.setFavorId(results.getFavorId());
        customReplyView.setFavorStart(results.getFavorId() > 0);
        IdTextEvent event = new IdTextEvent(results.getFavorId(), recruitModel.getResumeId());
        EventBus.getDefault().post(event);
    }

    @Override
    public void onFavorCancelFailed(FavorCancelResult response) {
        MessageUtils.show(this, response.getMessage(), 2);
    }

    @Override
    public void onDetailLoaded(ResumeDetailResult results) {
        resume = results.getResume();
        if (resume != null) {
            // The loaded detail is merged with the list model passed in the intent, so fields
            // known only to the list item are kept.
            resume.mergeFrom(resume, recruitModel);
        }
        syncFloatWindowState();
        customReplyView.setFavorStart(recruitModel.getFavorId() > 0);
        detailFragment.setAttachmentInfo(results.getDetail());
        onDataRefreshed();
        resumePresenter.loadStatusList();
        // pendingRefresh is set by RefreshEvent. After the next successful detail load, others are
        // told the resume changed, once.
        if (pendingRefresh) {
            pendingRefresh = false;
            ResumeRefreshHelper.notifyChanged(results.getDetail());
        }
        // The menu is rebuilt so onPrepareOptionsMenu can apply the new manage power.
        invalidateOptionsMenu();
        customReplyView.setVisibility(View.VISIBLE);
    }

    //加载简历详情失败状态时回调走这个
    @Override
    public void onDetailUpdated(ResumeDetailResult results) {
        resultDetail = results;
        syncFloatWindowState();
        pendingRefresh = false;
        hideProgress();
        if (manageMenuItem != null && customReplyView != null) {
            manageMenuItem.setVisible(false);
            customReplyView.setVisibility(View.GONE);
        }
        MessageUtils.show(this, results.getMessage(), 2);
        ResumeLoadFailedEvent.post();

        // Any failure to load the detail closes the screen after the message is shown.
        finish();
    }

    //获取招聘管理权限权限信息列表信息
    @Override
    public void onAllowLoaded(RecruitAllowResult results) {
        manageInfo = results;
        hideProgress();
    }

    @Override
    public void onManagerInfoFailed(RecruitAllowResult response) {
        hideProgress();
    }

    @Override
    public void onCalendarInfoLoaded(CalendarInfoResult results) {
        if (results != null && results.isSuccess()) {
            calendarSubject = results.getContent();
            results.getResumeId();
            results.getState();
            openCalendarAdd();
        }
    }

    @Override
    public void onCalendarInfoFailed(CalendarInfoResult response) {
        MessageUtils.show(this, response.getMessage());
    }

    private boolean pendingRefresh = false;

    public void onEventMainThread(CalendarChangeEvent event) {
        if (event != null) {
            refreshDetail(false);
        }
    }

    public void onEventMainThread(RecruitTextEvent event) {
        if (recruitModel == null || statusList == null || isFinishing()) return;
        if (TextUtils.equals(recruitModel.getResumeId(), event.getResumeId())) {

            // Status 2 is set directly and then the title is looked up. The handler returns early
            // until the status list has loaded.
            recruitModel.setStatus(2);
            selectStatus("2");
        }
    }

    public void onEventMainThread(MediaSelectEvent event) {
        // Only media picked with this activity's sign is handled, and only the first photo of the
        // group is used.
        if (event != null && IdentityUtils.identityString(this).equals(event.getItem().getSign())) {
            LocalPhoto photo = event.getItem().getPhotos().get(0);
            if (pendingAnnotation != null)
                pendingAnnotation.imagePath = photo.getPath();
            // The candidate uid and gid come from the list model first and fall back to the loaded
            // resume. The gid falls back further to groupId.
            String resumeId = recruitModel.getCandidateUid();
            if (TextUtils.isEmpty(resumeId)) {
                resumeId = resume != null ? resume.getCandidateUid() : "";
            }
            String userId = recruitModel.getGid();
            if (TextUtils.isEmpty(userId)) {
                userId = resume != null ? resume.getGid() : groupId;
            }
            resumePresenter.uploadAnnotationImage(userId, resumeId, recruitModel.getResumeId(), photo.getPath());
        }
    }

    public void onEventMainThread(ContactSelection selection) {
        // The pickers are started with this activity's toString() as the sign. Selections posted
        // by other screens carry a different sign and are ignored here.
        if (selection != null && toString().equals(selection.sign)) {
            dismissManageDialog();
            selection.markHandled();
            List<CloudContact> contacts = selection.getContacts();
            // Mode 0 (single handler pick) needs at least one chosen contact, because it reads
            // contacts.get(0). Modes 1 and 2 continue even with an empty choice, which clears the
            // managers or members.
            if (contacts != null && !contacts.isEmpty() || pickMode != 0) {

                String resumeUserId = resume != null ? resume.getGid() : AccountUtil.getCurrentGid();
                switch (pickMode) {
                    case 0:
                        RecruitChangeResumeStateActivity.launch(this, recruitModel.getResumeId() + "", recruitModel.getStatus() + "", contacts.get(0).getUserId() + "", contacts.get(0).getUserName(), recruitModel.getJobId(), -1, 1, resumeUserId, statusList, recruitModel.getName());
                        break;
                    case 1:
                        String userNames = "";
                        String groupNames = "";
                        for (CloudContact c : contacts) {
                            // Ids are joined with a trailing comma. For example, users 12 and 34
                            // give "12,34,", and no users give "".
                            userNames += c.getUserId() + ",";
                        }
                        List<CloudGroup> groups = selection.getGroups();
                        if (groups != null && !groups.isEmpty()) {
                            for (CloudGroup g : groups) {
                                groupNames += g.getId() + ",";
                            }
                        }
                        resumePresenter.setManagers(recruitModel.getResumeId() + "", userNames, groupNames);
                        break;
                    case 2:
                        String recruitUser = "";
                        String recruitGroup = "";
                        for (CloudContact c : contacts) {
                            recruitUser += c.getUserId() + ",";
                        }
                        List<CloudGroup> g = selection.getGroups();
                        if (g != null && !g.isEmpty()) {
                            for (CloudGroup gr : g) {
                                recruitGroup += gr.getId() + ",";
                            }
                        }
                        editingAnnotation.contactIds = recruitUser;
                        editingAnnotation.groupIds = recruitGroup;
                        resumePresenter.updateAnnotation(editingAnnotation);
                        break;
                }
                // pickMode is reset only after a selection has been handled. A later
                // ContactSelection carrying the same sign then falls through the switch without
                // acting.
                pickMode = -1;
            }
        }
    }

    public void updateMessageCount(int count) {
        // The count may be set from a non-UI thread, so it is posted to the UI thread. A null
        // reply view is skipped.
        Optional.ofNullable(customReplyView).ifPresent(v -> runOnUiThread(() -> v.setMessageCount(count)));
    }

    public void openProposedSalary(String salary) {
        RecruitProposedSalaryActivity.launch(this, groupId, recruitModel.getResumeId() + "", salary);
    }

    public static class DetailEvent {
        public int state = -1;
        public Annotation2 annotation;

        public DetailEvent(Annotation2 annotation) {
            this.annotation = annotation;
        }

        public DetailEvent(Annotation2 annotation, int state) {
            this.annotation = annotation;
            this.state = state;
        }
    }

    public void onEventMainThread(DetailEvent event) {
        // State 1 only refreshes the reply list with the annotation content. Any other state
        // reloads the resume and hands the annotation to the page.
        if (event.state == 1) {
            detailFragment.refreshReplyList(event.annotation.content);
        } else {
            reloadResume();
            detailFragment.callJsFunction(event.annotation);
        }
    }

    public void onEventMainThread(BaseResponse result) {
        if (result instanceof ResumeDetailResult) {
            detailFragment.refreshReplyList(((ResumeDetailResult) result).getData());
        }
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    public void onEventMainThread(ReloadEvent event) {
        refreshDetail(true);
    }

    public void onEventMainThread(VisibilityEvent event) {
        if (event != null && event.isSuccess()) {
            refreshDetail(true);
        }
    }

    public void onEventMainThread(ToggleEvent event) {
        refreshDetail(true);
    }

    public void onEventMainThread(TaskChangedEvent event) {
        refreshDetail(true);
    }

    public void onEventMainThread(DelayedEvent event) {
        // Only delayed events tagged "change_manager" are handled. They reselect the status when
        // one is present and then reload the detail, managers and page.
        if (event.getTag() instanceof String && event.getTag() != null && "change_manager".equals(event.getTag())) {
            Optional.ofNullable(event.getStatus()).ifPresent(status -> reselectStatus(status));
            resumePresenter.loadResumeDetail(groupId, Optional.ofNullable(resume).map(ResumeDetail::getResumeId).orElse(recruitModel.getResumeId()));
            resumePresenter.loadManagers(Optional.ofNullable(resume).map(ResumeDetail::getResumeId).orElse(recruitModel.getResumeId()), 1);
            detailFragment.reloadPage(false);
        }
    }

    private void reselectStatus(String no) {
        selectStatus(no);
    }

    public void onEventMainThread(BooleanFlagEvent event) {
        if (event != null && event.isSuccess())
            refreshDetail(true);
    }

    public void chooseAnnotationImage(Annotation2 annotation) {
        pendingAnnotation = annotation;
        String[] items = getResources().getStringArray(R.array.b);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("").setItems(items,
                        (DialogInterface di, int i) -> {
                            switch (i) {
                                case 0:
                                    // The app lock is suspended so returning from the camera does
                                    // not ask to unlock.
                                    YYWCloudOfficeApplication.getInstance().setIgnoreLock(true);
                                    openCamera();
                                    break;
                                case 1:
                                    MediaChoiceActivity.MediaChoiceBuilder chooser = new MediaChoiceActivity.MediaChoiceBuilder(this);
                                    // Gallery picks are single, cropped to 800 by 800, and written
                                    // to the external cache directory.
                                    chooser.setMultiChoice(false).setShowCamera(false).setCrop(true);
                                    chooser.setSign(
                                            IdentityUtils.identityString(this))
                                            .setMaxCount(-1)
                                            .setMaxSize(-1L)
                                            .setMinSize(-1L)
                                            .setAlbumData(null)
                                            .setMode(3)
                                            .setCropWidth(
                                                    800)
                                            .setCropHeight(
                                                    800)
                                            .setOutputUri(Uri.fromFile(getExternalCacheDir()))
                                            .setShowOriginal(false)
                                            .setTargetActivity(MediaChoiceActivity.class);
                                    chooser.start();
                                    break;
                            }
                        }).show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    public void openReply(String annotationId, String bundle, String groupId) {
        RecruitReplyActivity.launch(this, this.groupId, String.valueOf(recruitModel.getResumeId()), annotationId, bundle, groupId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // cameraUri is set when the camera is launched. A result without it is ignored.
        if (requestCode == REQ_SHOW_IMAGE && resultCode == RESULT_OK) {
            if (cameraUri != null) {
                onCameraResult(cameraUri);
            }
        }
    }

    /**
     * A cropped camera photo is wrapped as a single-photo album group and re-posted as a
     * MediaSelectEvent. That routes it through the same upload path as gallery picks.
     */
    public void onEventMainThread(CropEvent event) {
        if (event == null)
            return;
        if (!IdentityUtils.hasIdentity(this, event.message))
            return;
        AlbumGroup group = new AlbumGroup("album_local_device");
        ArrayList<LocalPhoto> photos = new ArrayList<>();
        LocalPhoto photo = new LocalPhoto();
        photo.path = event.path;
        photo.mimeType = 1;
        photos.add(photo);
        group.setPhotos(photos);
        group.setSign(event.message);
        MediaSelectEvent.post(group);
    }

    private void onCameraResult(Uri uri) {
        if (uri == null || TextUtils.isEmpty(uri.getPath())) {
            return;
        }
        previewPickedImage(uri);
        // The file is scanned into the media store before cropping, and the crop writes back to
        // the same URI.
        cropPickedImage(uri);
    }

    private void cropPickedImage(Uri uri) {

        LocalPhoto localPhoto = new LocalPhoto();
        localPhoto.path = uri.getPath();

        CropBuilder cropBuilder = new CropBuilder(uri);
        cropBuilder.setOutput(uri)
                .setSign(IdentityUtils
                        .identityString(this))
                .start(this, 0);
    }

    private void previewPickedImage(Uri uri) {

        ImageFileUtils.notifyMediaScanner(this, uri);

    }

    protected void openCamera() {
        requestPermission("android.permission.CAMERA", getString(R.string.c4b), new PermissionHelper.PermissionListener() {
            @Override
            public boolean onGranted(PermissionHelper helper, String[] pms, int scene, int requestCode, boolean proxyPermissions) {
                // Returning false from both callbacks leaves further handling to the permission
                // helper.
                cameraUri = CameraIntentHelper.openCameraForActivity(RecruitDetailActivity.this, REQ_SHOW_IMAGE);
                return false;
            }

            @Override
            public boolean onDenied(PermissionHelper helper, String[] pms, int scene, int requestCode) {
                return false;
            }
        });
    }

    public void editAnnotation(Annotation2 annotation) {
        annotation.resumeId = recruitModel.getResumeId() + "";
        RecruitAddAnnotationActivity.launchWithEditFlag(this, groupId, annotation, true);
    }

    /**
     * Entering selection mode hides the reply bar and disables pull-to-refresh. Leaving it
     * restores both and the status title. The menu is rebuilt in both cases.
     */
    public void setSelectionMode(boolean mode) {
        this.selectionMode = mode;
        if (mode) {
            level_name_text.setVisibility(View.GONE);
            customReplyView.setVisibility(View.GONE);
            setTitle(detailFragment.getPageTitle());
            detailFragment.setPullEnabled(!mode);
        } else {
            detailFragment.setPullEnabled(!mode);
            level_name_text.setVisibility(View.GONE);
            customReplyView.setVisibility(View.VISIBLE);
            setTitle(title);
            onDataRefreshed();
        }
        invalidateOptionsMenu();
    }

    private void dismissManageDialog() {
        if (manageDialog != null) {
            manageDialog.dismiss();
        }
    }

    public void onEventMainThread(RefreshEvent event) {

        pendingRefresh = true;
        refreshDetail(false);
    }

    public void onEventMainThread(ShareEntries event) {
        if (event != null) {
            resumePresenter.loadManagers(Optional.ofNullable(resume).map(ResumeDetail::getResumeId).orElse(recruitModel.getResumeId()), 1);
            detailFragment.reloadPage(false);
            refreshDetail(false);
        }
    }

    public void onEventMainThread(IdTextEvent event) {
        // The favor state shown on the reply bar follows the favor id, where greater than 0 means
        // favored.
        recruitModel.setFavorId(event.getFavorId());
        bindReplyView();
    }

    private void onDataRefreshed() {

    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    /**
     * Serializable so it can be passed to the add-annotation screen through an intent. contactIds
     * and groupIds default to empty strings, which showAnnotationMembers treats as no members.
     */
    public static class Annotation2 implements Serializable {

        public String extra = "";
        public String content;
        public String author;
        public String callback;
        public String resumeId;
        public String topic;
        public String replyId;
        public String position;
        public String imagePath;
        public String address;
        public String remark;
        public long startTime;
        public long endTime;
        public String dateText;
        public String timeText;
        public String remindText;
        public RecruitAllowList.RecruitNamedItem member;
        public String contactIds = "";
        public String groupIds = "";
        public String type;
        public String recruitId;
        public String authorId;
        public String rootText;
        public String tag;
        public String location;
        public String jobTitle;
        public String phone;
        public String unit;
        public String email;
        public RecruitAllowList.RecruitNamedItem schedule;

        /**
         * Fills a single instance. build returns that same object, so calls after build change the
         * returned annotation.
         */
        public static class AnnotationBuilder {
            Annotation2 annotation;

            public AnnotationBuilder() {
                this.annotation = new Annotation2();
            }

            public AnnotationBuilder setType(String type) {
                annotation.type = type;
                return this;
            }

            public AnnotationBuilder setPosition(String position) {
                annotation.position = position;
                return this;
            }

            public AnnotationBuilder setAddress(String address) {
                annotation.address = address;
                return this;
            }

            public AnnotationBuilder setContent(String content) {
                annotation.content = content;
                return this;
            }

            public AnnotationBuilder setContactIds(String contactIds) {
                annotation.contactIds = contactIds;
                return this;
            }

            public AnnotationBuilder setGroupIds(String groupIds) {
                annotation.groupIds = groupIds;
                return this;
            }

            public AnnotationBuilder setAuthor(String author) {
                annotation.author = author;
                return this;
            }

            public AnnotationBuilder setCallback(String callback) {
                annotation.callback = callback;
                return this;
            }

            public AnnotationBuilder setResumeId(String resumeId) {
                annotation.resumeId = resumeId;
                return this;
            }

            public AnnotationBuilder setTopic(String topic) {
                annotation.topic = topic;
                return this;
            }

            public AnnotationBuilder setReplyId(String replyId) {
                annotation.replyId = replyId;
                return this;
            }

            public AnnotationBuilder setExtra(String extra) {
                annotation.extra = extra;
                return this;
            }

            public AnnotationBuilder setRecruitId(String recruitId) {
                annotation.recruitId = recruitId;
                return this;
            }

            public AnnotationBuilder setAuthorId(String authorId) {
                annotation.authorId = authorId;
                return this;
            }

            public AnnotationBuilder setRootText(String rootText) {
                annotation.rootText = rootText;
                return this;
            }

            public Annotation2 build() {
                return annotation;
            }
        }
    }

    /**
     * 回复/评价的参数：简历 id、内容、可见人员和群组、职位等，发送后的结果同样以 DetailEvent 通知。
     */
    public static class ReplyParams extends Annotation2 {

        public static class Builder {
            ReplyParams params = new ReplyParams();

            public Builder setRecruitId(String recruitId) {
                params.recruitId = recruitId;
                return this;
            }

            public Builder setAuthor(String author) {
                params.author = author;
                return this;
            }

            public Builder setAuthorId(String authorId) {
                params.authorId = authorId;
                return this;
            }

            public Builder setLocation(String location) {
                params.location = location;
                return this;
            }

            public Builder setJobTitle(String jobTitle) {
                params.jobTitle = jobTitle;
                return this;
            }

            public Builder setContactIds(String contactIds) {
                params.contactIds = contactIds;
                return this;
            }

            public Builder setGroupIds(String groupIds) {
                params.groupIds = groupIds;
                return this;
            }

            public Builder setTag(String tag) {
                params.tag = tag;
                return this;
            }

            public ReplyParams build() {
                return params;
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.f8;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }


}
