package com.melverel.cloudoffice.UI.recruit.activity;

import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiGroupChoiceActivityV3;
import com.annimon.stream.Optional;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransform;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.cache.SessionCache;
import com.melverel.cloudoffice.UI.recruit.event.RecruitInfoEvent;
import com.melverel.cloudoffice.UI.recruit.event.RecruitListEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitSalaryContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ManageList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.CombinedRecruitPageSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubStatusSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.RecruitSettingsRemoteDataSource;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitDataPresenter;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.DefaultGroupChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactManagePresenter;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactField;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactAvatarView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 招聘管理
 */

public class RecruitManageEditActivity extends RecruitBaseActivity implements
        RecruitSalaryContract.RecruitSalaryView, ContactBaseView, ContactAvatarView {

    @BindView(R.id.iv_face)
    CircleImageView mFace;


    private RecruitDataPresenter recruitPresenter;

    @BindView(R.id.iv_choose_position_image)
    ImageView mChoosePositionImage;

    @BindView(R.id.iv_all_position_image)
    ImageView mAllPositionImage;

    @BindView(R.id.rl_assign_position)
    RelativeLayout mAssignPosition;

    @BindView(R.id.rl_all_position)
    RelativeLayout mChooseAllPosition;

    @BindView(R.id.tv_choose_position)
    TextView mChoosePosition;

    @BindView(R.id.iv_choose_member)
    ImageView mChooseMember;

    @BindView(R.id.ll_choose_member)
    LinearLayout mLl_choose_member;

    @BindView(R.id.tv_choose_name)
    TextView mChooseName;

    @BindView(R.id.et_manage_phone)
    EditText mManagePhone;

    @BindView(R.id.et_manage_position)
    EditText mManagePosition;

    @BindView(R.id.et_manage_email)
    EditText mManageEmail;

    private ArrayList<String> selectedMemberIds;

    private List<JobCategoryResult.JobCategoryGroup.JobCategoryItem> selectedPositions = new ArrayList();
    private ManageList.ManageItem editModel;
    private ManageList.ManageItem detailModel;

    private boolean addMode;
    private boolean canSave;

    private String memberId, memberName;

    protected ContactManagePresenter presenter;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        bindListeners();
        EventBusUtil.register(this);
    }

    /**
     * 选择部分岗位
     */
    @OnClick(R.id.rl_assign_position)
    public void onClick(View view) {
        // Marks the partial-positions option and sets status 2 without opening the group chooser.
        updatePositionImages(R.drawable.a2d, R.drawable.aa8, 2);
    }

    /**
     * 更新位置相关的图片显示，设置岗位类型
     */
    private void updatePositionImages(int choosePositionImageRes, int allPositionImageRes, int positionType) {
        if (mChoosePositionImage != null) {
            mChoosePositionImage.setBackgroundResource(choosePositionImageRes);
        }
        if (mAllPositionImage != null) {
            mAllPositionImage.setBackgroundResource(allPositionImageRes);
        }
        if (editModel != null) {
            editModel.setStatus(positionType);
        }
    }

    private void bindListeners() {
        mChooseAllPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting all positions sets status 1; any department already chosen stays on
                // the model until a successful save clears it.
                updatePositionImages(R.drawable.aa8, R.drawable.a2d, 1);
            }
        });

        mChoosePosition.setOnClickListener(view -> handleToolbarClick(view));
        // Focus is requested on the member icon, presumably so none of the edit fields grabs it
        // first.
        mChooseMember.requestFocus();

        // Text watchers keep the edit model in step with the fields, so filling the fields from
        // code also updates the model.
        mManagePosition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String nameText = s.toString();
                if (editModel != null) {
                    editModel.setPositionName(nameText);
                }
            }
        });

        mManagePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String numText = s.toString();
                if (editModel != null) {
                    editModel.setPhone(numText);
                }
            }
        });

        mManageEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String emailText = s.toString();
                if (editModel != null) {
                    editModel.setEmail(emailText);
                }
            }
        });
    }

    /**
     * 选择部分岗位，并打开岗位分组选择界面
     *
     * @param v view
     */
    private void handleToolbarClick(View v) {
        // Opening the group chooser also switches to partial mode, so cancelling still leaves
        // status 2 with the previous department.
        updatePositionImages(R.drawable.a2d, R.drawable.aa8, 2);
        if (editModel != null) {
            getPlaceCountText(editModel.getDepartment());
        }
    }

    /**
     * 打开岗位分组选择界面，预选当前已选的分组
     */
    public void getPlaceCountText(String groupId) {
        MultiGroupChoiceActivityV3.MultiGroupChoiceBuilder builder = new MultiGroupChoiceActivityV3.MultiGroupChoiceBuilder(this);
        builder.setGid(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        builder.setChoiceMode(32);
        builder.setEventBusFlag("choose_group_sign");
        // Preselects the groups whose comma-joined ids are in the department string.
        builder.setContactSession(ContactSelection.fromIdList(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), groupId, ""));
        builder.setFilterEmptyGroup(false);
        builder.setShowCrossGroup(true);
        builder.setTargetClass(MultiGroupChoiceActivityV3.class);
        builder.start();
    }

    private void onChooseMemberClick(Void aVoid) {
        openContactChooser();
    }

    /**
     * Save is allowed only once a non-empty member name is chosen; callers must call
     * invalidateOptionsMenu for the menu to refresh.
     */
    private void updateSaveEnabled(String nameText) {
        if (!TextUtils.isEmpty(nameText)) {
            canSave = true;
        } else {
            canSave = false;
        }
    }

    private void initData() {
        // Missing extra means edit mode.
        addMode = getIntent().getBooleanExtra("isAdd", false);
        editModel = new ManageList.ManageItem();
        // Member ids are handed over through SessionCache by startWithMembers, not through the
        // Intent; they preselect members in the contact chooser.
        selectedMemberIds = (ArrayList<String>) SessionCache.getInstance().get("RecruitManageEditActivity");
        if (addMode) {
            setTitle(getString(R.string.ccv));
            editModel.setStatus(1);
            // Only add mode can pick a member; edit mode hides and disables the member chooser
            // further down.
            RxUtils.subscribeClick(mLl_choose_member, v -> onChooseMemberClick(v));
        } else {
            // Edit mode may save at once, since the name comes from the existing record.
            canSave = true;
            setTitle(getString(R.string.ccx));
            detailModel = (ManageList.ManageItem) SessionCache
                    .getInstance().get("RecruitManageDetailActivity");
            if (detailModel != null) {
                fillBasicInfo();
                loadFace(detailModel.getAvatarUrl());
                // 1：全部岗位，2：部分岗位
                int checkStatus = detailModel.getStatus() == 1 ? 1 : 2;

                if (mChoosePositionImage != null) {
                    mChoosePositionImage.setBackgroundResource(checkStatus == 2
                            ? R.drawable.a2d : R.drawable.aa8);
                }

                if (mAllPositionImage != null) {
                    mAllPositionImage.setBackgroundResource(checkStatus == 2
                            ? R.drawable.aa8 : R.drawable.a2d);
                }

                // The copy replaces the blank model created above, so the watchers and listeners
                // must write into this copy; detailModel is left untouched until a save succeeds.
                editModel = detailModel.copy(detailModel);
                // In edit mode the remark carries the admin id, matching add mode where the remark
                // is set to the chosen member id.
                editModel.setRemark(String.valueOf(detailModel.getAdminId()));
                editModel.setAdminId(detailModel.getAdminId());

                // Partial mode with no job names falls back to the "all" label; the status stays
                // as copied from the detail model.
                if (checkStatus != 1 && detailModel.getJobCateNames().size() > 0) {
                    fillSelectedPositions();
                } else {
                    mChoosePosition.setText(getString(R.string.aob));
                    mChoosePosition.setTextColor(getResources().getColor(R.color.cp));
                }
            }
            mChooseMember.setEnabled(false);
            mChooseMember.setClickable(false);
            mChooseMember.setVisibility(View.GONE);
        }

        CombinedRecruitPageSource combinedRecruitPageSource = new CombinedRecruitPageSource(
                new RecruitSettingsRemoteDataSource(this), new StubStatusSource(this));

        recruitPresenter = new RecruitDataPresenter(this, combinedRecruitPageSource);

        presenter = ContactPresenter.create(this);
    }

    /**
     * 填充岗位
     */
    private void fillSelectedPositions() {
        if (detailModel == null || editModel == null) {
            return;
        }
        List<String> names = detailModel.getJobCateNames();
        List<String> ids = detailModel.getJobIds();
        List<JobCategoryResult.JobCategoryGroup.JobCategoryItem> filledPositions = new ArrayList<>();
        // The count shown comes from the names list while the loop walks the ids list, so the two
        // lists are expected to be the same length.
        int filledSize = names.size();
        mChoosePosition.setText(getString(R.string.a5b, filledSize));
        mChoosePosition.setTextColor(getResources().getColor(R.color.kn));
        editModel.setStatus(2);
        StringBuffer groupIds = new StringBuffer();
        // Builds a comma-joined id string, e.g. ids ["3","7"] give "3,7", stored as the department
        // so saveRecruit sees a non-empty selection.
        for (int i = 0; i < ids.size(); i++) {
            if (i == 0) {
                groupIds.append(ids.get(i));
            } else {
                groupIds.append(",");
                groupIds.append(ids.get(i));
            }
            JobCategoryResult.JobCategoryGroup.JobCategoryItem item =
                    new JobCategoryResult.JobCategoryGroup.JobCategoryItem();
            // Each id must parse as an integer; a non-numeric id throws NumberFormatException and
            // aborts initialisation.
            item.setJobId(Integer.parseInt(ids.get(i)));
            filledPositions.add(item);
        }
        selectedPositions.clear();
        selectedPositions.addAll(filledPositions);
        editModel.setDepartment(groupIds.toString());
        editModel.setJobIds(ids);
        editModel.setJobCateNames(names);
    }

    /**
     * 填充基本信息
     */
    private void fillBasicInfo() {
        mManagePhone.setText(detailModel.getPhone());
        mManageEmail.setText(detailModel.getEmail());
        mManagePosition.setText(detailModel.getPositionName());
        mChooseName.setText(detailModel.getName());
    }

    private void loadFace(String url) {
        GlideApp.with(this).asDrawable()
                .load(ImageUrlHelper.getInstance().resolve(url))
                .placeholder(R.drawable.a08)
                .transform(new RoundedCornersTransform(this, DisplayUtil.dpToPx(this, 10.0F), 0))
                .apply(RequestOptions.signatureOf(new ObjectKey(UrlUtils.resolveUrl(url))))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(mFace);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bx, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Runs after invalidateOptionsMenu, so the enabled state follows canSave.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (canSave) {
            menu.findItem(R.id.action_save).setEnabled(true);
        } else {
            menu.findItem(R.id.action_save).setEnabled(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            if (!NetworkChecker.isConnected(this)) {
                ToastUtils.showWithType(getApplicationContext(), getString(R.string.bt_), 3);
            } else if (!DisplayUtil.isFastClick(500L)) {
                hideSoftInput();
                saveRecruit();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void saveRecruit() {
        if (editModel != null) {
            // Add mode requires a chosen member; partial mode requires at least one group id,
            // otherwise a toast is shown and nothing is sent.
            if (addMode && TextUtils.isEmpty(editModel.getName())) {
                ToastUtils.showWithType(getApplicationContext(), getString(R.string.ccz), 3);
                return;
            } else if (editModel.getStatus() == 2
                    && TextUtils.isEmpty(editModel.getDepartment())) {
                ToastUtils.showWithType(getApplicationContext(), getString(R.string.anq), 3);
                return;
            }
            // The dialog is dismissed in onSaveResult or showError.
            showLoadDialog();
            recruitPresenter.loadRecruitsByCondition(editModel);
        }
    }

    /**
     * Passes data through SessionCache under the key read back in initData; both keys must stay in
     * step with initData.
     */
    public static void startWithMembers(Context context, boolean isAdd, List<String> managers) {
        Intent intent = new Intent(context, RecruitManageEditActivity.class);
        intent.putExtra("isAdd", isAdd);
        SessionCache.getInstance().put("RecruitManageEditActivity", managers);
        context.startActivity(intent);
    }

    public static void startWithDetail(Context context, boolean isAdd, ManageList.ManageItem item) {
        Intent intent = new Intent(context, RecruitManageEditActivity.class);
        intent.putExtra("isAdd", isAdd);
        SessionCache.getInstance().put("RecruitManageDetailActivity", item);
        context.startActivity(intent);
    }


    /**
     * Handles results from both choosers, told apart by the event flag each chooser was given.
     */
    public void onEventMainThread(ContactSelection selection) {
        if (selection == null) {
            return;
        }

        if (!NetworkChecker.isConnected(this)) {
            ToastUtils.showWithType(getApplicationContext(),
                    getString(R.string.bt_), 3);
            return;
        }

        if ("choose_member_sign".equalsIgnoreCase(selection.sign)) {
            // Only the first choice is used; an empty choice list would throw here.
            ContactChoice2 contactChoice = selection.getChoices().get(0);
            if (contactChoice == null) {
                return;
            }
            // Picking a member always puts the screen in add mode.
            addMode = true;
            memberName = contactChoice.getChoiceName();
            memberId =  contactChoice.getChoiceId();
            String faceUrl = contactChoice.show;

            String uid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();

            // Loads the member's contact details, which arrive in onSuccess to fill
            // position, phone and email.
            presenter.loadByTag(uid, memberId, (ContactEntity) null);

            mChooseName.setText(memberName);

            editModel.setRemark(memberId);

            editModel.setName(memberName);

            loadFace(faceUrl);
            updateSaveEnabled(memberName);
            invalidateOptionsMenu();

        } else if ("choose_group_sign".equalsIgnoreCase(selection.sign)) {
            List<CloudGroup> groupList = selection.getGroups();
            int count = groupList.size();
            if (count > 0) {
                CloudGroup cloudGroup = groupList.get(0);

                if (cloudGroup == null) {
                    return;
                }

                // The status is not changed here; it was already set to 2 when the chooser was
                // opened.
                String groupId = CloudGroup.joinCateIds(groupList);
                mChoosePosition.setText(getString(R.string.a5b, groupList.size()));
                mChoosePosition.setTextColor(getResources().getColor(R.color.kn));
                if (editModel != null) {
                    saveSelectedGroups(groupList.size(), groupId, groupList);
                }
            } else {
                mChoosePosition.setText(getString(R.string.aob));
                mChoosePosition.setTextColor(getResources().getColor(R.color.cp));
                if (editModel != null) {
                    saveSelectedGroups(groupList.size(), "", groupList);
                }
            }

        }
    }

    private void saveSelectedGroups(int size, String groupId, List<CloudGroup> cloudGroups) {
        if (editModel == null) {
            return;
        }

        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < cloudGroups.size(); i++) {
            ids.add(String.valueOf(cloudGroups.get(i).getCateId()));
            names.add(cloudGroups.get(i).getCateName());
        }
        editModel.setDepartment(groupId);
        editModel.setJobIds(ids);
        editModel.setJobCateNames(names);
    }

    /**
     * An empty item list falls back to "all positions" with status 1; a non-empty one switches to
     * status 2.
     */
    public void onEventMainThread(RecruitListEvent event) {
        if (event == null) {
            return;
        }
        if (selectedPositions == null) {
            selectedPositions = new ArrayList<>();
        }
        selectedPositions.clear();
        selectedPositions.addAll(event.getItems());
        int selectCount = selectedPositions.size();
        if (selectCount > 0) {
            mChoosePosition.setText(getString(R.string.a5b, selectCount));
            mChoosePosition.setTextColor(getResources().getColor(R.color.kn));
            if (editModel != null) {
                saveSelectedPositions(selectCount);
            }
        } else {
            if (mChoosePositionImage != null) {
                mChoosePositionImage.setBackgroundResource(R.drawable.aa8);
            }

            if (mAllPositionImage != null) {
                mAllPositionImage.setBackgroundResource(R.drawable.a2d);
            }
            mChoosePosition.setText(getString(R.string.aob));
            mChoosePosition.setTextColor(getResources().getColor(R.color.cp));
            if (editModel != null) {
                editModel.setStatus(1);
            }
        }
    }

    private void saveSelectedPositions(int selectCount) {
        if (editModel == null) {
            return;
        }
        editModel.setStatus(2);
        StringBuffer groupIds = new StringBuffer();
        List<String> groupIdList = new ArrayList<>();
        List<String> groupNameList = new ArrayList<>();
        // Reads the first selectCount entries of selectedPositions, so the count must not be
        // larger than the list.
        for (int i = 0; i < selectCount; i++) {
            if (i == 0) {
                groupIds.append(selectedPositions.get(i).getJobId());
            } else {
                groupIds.append(",");
                groupIds.append(selectedPositions.get(i).getJobId());
            }
            groupIdList.add(String.valueOf(selectedPositions.get(i).getJobId()));
            groupNameList.add(selectedPositions.get(i).getJobName());
        }
        editModel.setDepartment(groupIds.toString());
        editModel.setJobIds(groupIdList);
        editModel.setJobCateNames(groupNameList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoadDialog();
        if (recruitPresenter != null) {
            recruitPresenter.detachView();
        }

        ContactPresenter.attachTo(presenter, this);
        EventBusUtil.unregister(this);
    }

    private void openContactChooser() {
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder builder =
                new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(this);
        builder.setGid(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        builder
                .setContactFrom(0)
                .setToolBarTitle(getString(R.string.ccy))
                .setCateId((String) null)
                .setEventBusFlag("choose_member_sign")
                .setFilterEmptyGroup(false)
                .setFilterAccounts(selectedMemberIds)
                .setCanSwitchGroup(false)
                .setShowContactCombine(false)
                .setShowChatGroup(false)
                .setShowCrossGroup(false)
                .setGroupShowMasterGroup(false)
                .setShowViewerWithSearch(true)
                .setAutoSearch(true)
                .setShowFilterAccounts(true)
                .setActivityClass(SingleContactChoiceMainActivity.class);
        builder.start();
    }

    @Override
    public void setPresenter(RecruitSalaryContract.RecruitSalaryViewContract data) {

    }

    @Override
    public void onCategoryListLoaded(JobCategoryList result) {
        dismissLoadDialog();
        if (result != null && result.isState()) {
            // On success in "all positions" mode the department is cleared before the model is
            // broadcast, so no stale partial selection is passed on.
            Optional.ofNullable(editModel).ifPresent(m -> clearDepartmentIfStatusOne(m));
            // The edited copy becomes the detail model only after the server confirms the save.
            detailModel = editModel;
            EventBusUtil.post(new RecruitInfoEvent(true, addMode, editModel));
            if (addMode) {
                ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(), getString(R.string.aim), 1);
            } else {
                ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(),
                        getString(R.string.al0), 1);
            }
            navigateBack();
        } else if (result != null) {
            ToastUtils.show(getApplicationContext(), result.getMessage());
        }
    }

    /**
     * 全部管理时移除岗位差异信息
     *
     * @param model 数据
     */
    private static void clearDepartmentIfStatusOne(ManageList.ManageItem model) {
        if (model.getStatus() == 1) {
            model.setDepartment("");
        }
    }

    @Override
    public void onCategoryListUpdated(JobCategoryList result) {

    }

    @Override
    public void onManageLoaded(ManageList model) {

    }

    @Override
    public void onCategoryResultLoaded(JobCategoryResult model) {

    }

    @Override
    public void onCategoryError(int code, String msg) {

    }

    @Override
    public void onCategoryResultError(int code, String msg) {

    }

    @Override
    public void onManageError(int code, String msg) {

    }

    @Override
    public void onError(int errorCode, String errMsg) {
        dismissLoadDialog();
        // Offline errors get the generic network toast instead of the server message.
        if (!NetworkChecker.isConnected(this)) {
            ToastUtils.showWithType(getApplicationContext(), getString(R.string.bt_), 3);
        } else {
            ToastUtils.showWithType(getApplicationContext(), errMsg, 2);
        }
    }

    @Override
    public void showLoading() {
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadDialog();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void onSuccess(ContactInfo contact) {
        if (contact == null) {
            return;
        }
        String positionName = "";
        String phone = "";
        String email = "";


        List<ContactField> contactAccounts = contact.getDetails().get(1);
        if (contactAccounts != null && contactAccounts.size() > 0) {
            phone = contactAccounts.get(0).value;
        }

        List<ContactField> contactEmails = contact.getDetails().get(2);
        if (contactEmails != null && contactEmails.size() > 0) {
            email = contactEmails.get(0).value;
        }

        List<ContactField> contactPositions = contact.getDetails().get(4);
        if (contactPositions != null && contactPositions.size() > 0) {
            positionName = contactPositions.get(0).value;
        }

        // Setting the texts also fires the watchers, which update the model; the explicit setters
        // below write the same values again.
        mManagePosition.setText(positionName);
        mManagePhone.setText(phone);
        mManageEmail.setText(email);

        editModel.setPositionName(positionName);
        editModel.setPhone(phone);
        editModel.setEmail(email);

    }

    @Override
    public void onFailure(ContactInfo contact) {

    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.e2;
    }

}
