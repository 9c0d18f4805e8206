package com.melverel.cloudoffice.UI.Message.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.activeandroid.util.Log;
import com.annimon.stream.Optional;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.UI.CommonUI.Model.MemberListModel;
import com.melverel.cloudoffice.UI.CommonUI.Model.MemberPower;
import com.melverel.cloudoffice.UI.CommonUI.presenter.ContactSelectPresenter;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.DetailView;
import com.melverel.cloudoffice.UI.Message.activity.RenewalGroupActivityV2;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskCategoryFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskCategoryNewFragment;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategoryModel;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.user.contact.activity.MemberChooseActivity;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactInviteAdapter;
import com.melverel.cloudoffice.UI.user.contact.choicev2.activity.GroupSingleChoiceConfirmActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiGroupChoiceActivityV3;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactResponse;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteRecord;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteRemoveResult;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteResult;
import com.melverel.cloudoffice.UI.user.contact.event.ContactCacheClearEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactChangeDispatcher;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactBaseFragmentV2;
import com.melverel.cloudoffice.UI.user.contact.fragment.MemberInviteHaveTypeFragment;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenter;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactAddressView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactGroupMemberView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.InviteLimitView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactLabelView;
import com.melverel.cloudoffice.UI.user.contract.UserContract;
import com.melverel.cloudoffice.UI.user.model.response.InviteStatusResponse;
import com.melverel.cloudoffice.UI.user.model.service.InviteStatusServiceProxy;
import com.melverel.cloudoffice.UI.user.model.service.impl.InviteStatusServiceImpl;
import com.melverel.cloudoffice.UI.user.presenter.InviteStatusPresenter;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.View.materialcalendarview.CalendarDay;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrHandler;
import com.melverel.view.ptr.b.PtrUtil;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MemberInviteHaveFragment extends ContactBaseFragmentV2 implements AbsListView.OnScrollListener,
        DetailView, TaskCategoryNewFragment.CategoryCallback, ContactLabelView, ContactAddressView,
        ContactGroupMemberView, ListViewExtensionFooter.OnLoadMoreListener, InviteLimitView {

    @BindView(android.R.id.list)
    ListViewExtensionFooter mListView;
    @BindView(android.R.id.empty)
    CommonEmptyView mEmptyView;
    @BindView(android.R.id.progress)
    LoadingImageView progress;
    @BindView(R.id.loading_view)
    RelativeLayout loadingView;
    @BindView(R.id.iv_style)
    ImageView ivStyle;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.layout_style)
    View layoutStyle;
    @BindView(R.id.iv_people)
    ImageView ivPeople;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.layout_people)
    LinearLayout layoutPeople;
    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.layout_group)
    LinearLayout layoutGroup;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.layout_time)
    LinearLayout layoutTime;
    @BindView(R.id.category_layout)
    FrameLayout categoryLayout;
    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    @BindView(R.id.pull_to_refresh_view)
    SwipeRefreshLayout pullToRefreshView;
    @BindView(R.id.tv_news_count)
    TextView mNewsCountTv;
    @BindView(R.id.ll_news_count)
    LinearLayout ll_news_count;
    @BindView(R.id.contact_invite_record_time)
    TextView contactInviteRecordTime;

    private ContactPresenter memberPresenter;
    private ContactSelectPresenter commonPresenter;
    private ContactInviteAdapter memberAdapter;
    private ContactSelection presetSelection;
    private ArrayList<String> selectedIdCache = new ArrayList<>();
    private long startSeconds;
    private long endSeconds;
    protected int pageSize = 30;
    protected int pageOffset = 0;
    private int totalCount;
    private int memberLimit;
    private int statusFilter;
    private String groupId, peopleIds, groupIds, peopleFilter, groupFilter, startDate, endDate;
    private ArrayList<InviteRecord> memberItems;
    private ContactSelection memberChooseResult, groupChooseResult;
    private List<String> selectedIds;
    private List<MemberPower> selectedItems;
    private TaskCategoryModel categoryModel;
    private InviteStatusPresenter inviteManager;
    private InviteRecord selectedMember;
    private String pageToken;
    private int groupState;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * The tags are passed to the chooser screens so their result events can be matched back to the
     * people or group filter.
     */
    private String peopleEventTag = "MemberHaveInvitePeopleEventBus";
    private String groupEventTag = "MemberHaveInviteGroupEventBus";

    private MemberInviteHaveTypeFragment.ItemData typeChangeListener;
    private MemberInviteHaveTypeFragment.ItemData typeFilterListener;
    private int pendingType;
    private int pendingStatus;

    private ContactChangeDispatcher.ContactListener contactListener = new ContactChangeDispatcher.ContactListener() {
        @Override
        public void onContactChange(boolean isAll, int status, String target, String message, ContactResponse response) {

        }

        @Override
        public void onGroupChange(boolean isAll, int status, String target, String message, GroupInfo response) {
            // The remaining invite quota is kept for onRenewalSelected to decide between an invite status
            // check (quota left) and renewal.
            groupState = response.getRemain();
        }
    };


    public MemberInviteHaveFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        // On first creation the group id comes from the arguments set by newInstance. On
        // recreation it comes from the saved state written in onSaveInstanceState.
        if (savedInstanceState == null) {
            this.groupId = getArguments().getString("gid");
        } else {
            this.groupId = savedInstanceState.getString("gid");
        }

        // The listener is registered before loadGroupInfo so it can receive the group state that
        // request produces. onDestroy removes it.
        ContactChangeDispatcher.getInstance().addListener(contactListener);

        loadGroupInfo();
    }

    private void loadGroupInfo() {
        ContactChangeDispatcher.getInstance().requestRemoteSearch(groupId);

    }

    public static MemberInviteHaveFragment newInstance(String gid) {
        MemberInviteHaveFragment memberInviteHaveFragment = new MemberInviteHaveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        memberInviteHaveFragment.setArguments(bundle);
        return memberInviteHaveFragment;
    }

    @Override
    public boolean validateRange(String get_result, String message) {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ContactChangeDispatcher.getInstance().removeListener(contactListener);
        EventBusUtil.unregister(this);
        // Both presenters are created in onActivityCreated, so onDestroy relies on that method
        // having run.
        memberPresenter.detachView(this);
        commonPresenter.detachView(this);
        if (inviteManager != null) {
            inviteManager.detachView();
            inviteManager = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.akl;
    }

    @Override
    protected boolean shouldCreatePresenter() {
        return false;
    }

    @Override
    protected ContactBaseView createPresenter() {
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        commonPresenter = new ContactSelectPresenter();
        commonPresenter.attachView(this);
        memberPresenter = new ContactPresenter();
        memberPresenter.attachView(this);
        // The proxy and presenter must exist before any long press, because onRenewalSelected
        // calls inviteManager directly.
        InviteStatusServiceProxy userServiceProxy = new InviteStatusServiceProxy(new InviteStatusServiceImpl(getActivity()));
        inviteManager = new InviteStatusPresenter(inviteActionCallback, userServiceProxy);

        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        tvStyle.setText(getResources().getString(R.string.bnv));
        memberAdapter = new ContactInviteAdapter(getActivity());
        mListView.setAdapter(memberAdapter);
        mListView.setOnListViewLoadMoreListener(this);
        mListView.setHeaderDividersEnabled(false);
        if (autoScrollBackLayout != null) {
            autoScrollBackLayout.init();
        }

        // Without a network connection nothing is loaded and the long-press listener is not
        // attached, so rows cannot be acted on until the fragment is recreated. Pull to refresh
        // shows the no-network toast again.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            updateEmptyView();
            return;
        }
        commonPresenter.loadGroupMembers(groupId, "member");
        loadMembers();
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                InviteRecord member = memberAdapter.getItem(position);
                handleMemberAction(member);
                return true;
            }
        });
    }

    protected void handleMemberAction(InviteRecord member) {
        if (member == null) {
            return;
        }
        // The record is stored before the inviteType check, so selectedMember is set even when no
        // dialog is shown.
        selectedMember = member;
        // Records with inviteType 3 open no menu on long press.
        if (member.inviteType == 3) {
            return;
        }
        // Only the listed states react. The negative states offer the renewal menu, state 1 offers
        // the options menu, and any other state does nothing.
        switch (member.status) {
            case -2:
            case -9:
            case -6:
            case -7:
            case -1:
                showRenewalDialog(member);
                break;
            case 1:
                showMemberOptionsDialog(member);
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateFilterView(layoutStyle, tvStyle, ivStyle, -1);
        updateFilterView(layoutPeople, tvPeople, ivPeople, -1);
        updateFilterView(layoutGroup, tvGroup, ivGroup, -1);
        updateFilterView(layoutTime, tvTime, ivTime, -1);

        pullToRefreshView.setPtrHandler(new com.melverel.view.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                refreshList();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("gid", groupId);
    }

    private void showMemberOptionsDialog(InviteRecord member) {
        final String[] cameraSelect = new String[]{
                getResources().getString(R.string.amb),
                getResources().getString(R.string.am4)
        };

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setItems(cameraSelect, (di, which) -> onMemberOptionSelected(member, di, which))
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void onMemberOptionSelected(InviteRecord member, DialogInterface di, int which) {
        switch (which) {
            case 0:
                GroupSingleChoiceConfirmActivity.GroupSingleChoiceBuilder groupChoiceBuilder = new GroupSingleChoiceConfirmActivity.GroupSingleChoiceBuilder(getActivity());
                groupChoiceBuilder.setChoiceSign(IdentityUtils.identityString(this));
                // Choice mode 176 and this fragment's identity string are passed to the group choice
                // screen, which lists the groups of this company.
                groupChoiceBuilder.setChoiceMode(176);
                groupChoiceBuilder.setGid(groupId);
                groupChoiceBuilder.setTargetClass(GroupSingleChoiceConfirmActivity.class);
                groupChoiceBuilder.start();
                break;
            case 1:
                removeMember(member);
                break;
        }
    }

    protected void removeMember(InviteRecord member) {
        // The invite is moved to state -2, which is also the state onInviteSuccess maps to its own
        // message.
        memberPresenter.updateInviteLimit(groupId, member.inviteId, -2);
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    public void showEmpty() {
        hideLoadingView();
    }

    /**
     * Invite results reach the label view as one call; success and failure are told apart here.
     */
    @Override
    public void showLabels(InviteResult inviteResult) {
        if (inviteResult.isState()) {
            onInviteSuccess(inviteResult);
        } else {
            onInviteFail(inviteResult);
        }
    }

    /**
     * The invite state request answers through the invite-limit view; its count carries the state
     * that was asked for.
     */
    @Override
    public void onSuccess(InviteResult inviteResult) {
        onInviteSuccess(inviteResult);
    }

    @Override
    public void onFailure(InviteResult inviteResult) {
        onInviteFail(inviteResult);
    }

    public void onInviteSuccess(InviteResult userInviteResult) {
        int status = userInviteResult.count;
        String message;
        switch (status) {
            case -1:
                message = userInviteResult.getMessageFromResource(R.string.amj);
                break;
            case 2:
                message = userInviteResult.getMessageFromResource(R.string.alz);
                break;
            case -2:
                message = userInviteResult.getMessageFromResource(R.string.am5);
                break;
            default:
                message = userInviteResult.getMessageFromResource(R.string.c1i);
                break;
        }
        ToastUtils.showWithType(getActivity(), message, 1);
        // The shown count uses the total from the last list load. It updates only after the reload
        // triggered by the cache-clear event below.
        updateNewsCount(totalCount);
        ContactCacheClearEvent.post(groupId);
    }

    public void onInviteFail(InviteResult userInviteResult) {
        int status = userInviteResult.count;
        String message;
        switch (status) {
            case -1:
                message = userInviteResult.getMessageFromResource(R.string.ami);
                break;
            case 2:
                message = userInviteResult.getMessageFromResource(R.string.aly);
                break;
            case -2:
                message = userInviteResult.getMessageFromResource(R.string.am3);
                break;
            default:
                message = userInviteResult.getMessageFromResource(R.string.c1h);
                break;
        }

        ToastUtils.showErrorWithCode(getActivity(), groupId, 998, message);
    }

    public void refreshList() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            PtrUtil.setRefreshing(false, pullToRefreshView);
            updateEmptyView();
            return;
        }
        // A refresh restarts from the first page at the normal page size.
        pageOffset = 0;
        pageSize = 30;
        loadMembers();
    }

    protected void loadMembers() {
        // The constant -3 and the trailing 0 match the arguments passed by queryMembers.
        memberPresenter.loadInviteRecords(groupId, -3, pageOffset, pageSize, memberLimit, statusFilter, peopleFilter, groupFilter, startSeconds, endSeconds, 0);
    }

    protected void updateEmptyView() {
        // The count is refreshed only when the empty view is bound.
        if (mEmptyView != null) {
            if (memberAdapter == null || memberAdapter.getCount() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.GONE);
            }
            updateNewsCount(totalCount);
        }
    }

    @OnClick(R.id.layout_people)
    public void choosePeople() {
        hideTypeFragment();
        resetCategoryFragment();
        MemberChooseActivity.MemberChooseBuilder memberChoiceBuilder = new MemberChooseActivity.MemberChooseBuilder(getActivity());
        memberChoiceBuilder.setChoiceMode(0).setToolBarTitle(null).setContactFrom(2)
                .setEventBusFlag(peopleEventTag)
                .setCanSwitchGroup(false)
                .setShowChoiceViewer(true)
                .setChoiceConfig(memberChooseResult)
                .setActivityClass(MemberChooseActivity.class);
        memberChoiceBuilder.setShowViewerWithSearch(true);
        memberChoiceBuilder.setGid(groupId);
        memberChoiceBuilder.setMembers(selectedItems)
                .start();
    }

    @OnClick(R.id.layout_group)
    public void onGroupClick() {
        hideTypeFragment();
        resetCategoryFragment();
        MultiGroupChoiceActivityV3.MultiGroupChoiceBuilder groupChoiceBuilder = new MultiGroupChoiceActivityV3.MultiGroupChoiceBuilder(getActivity());
        groupChoiceBuilder.setGid(groupId);
        groupChoiceBuilder.setEventBusFlag(groupEventTag);
        groupChoiceBuilder.setChoiceMode(32);
        groupChoiceBuilder.setContactSession(groupChooseResult);
        groupChoiceBuilder.setMultiChoice(true);
        groupChoiceBuilder.setShowContacts(false);
        groupChoiceBuilder.setShowChoiceViewer(true);
        groupChoiceBuilder.setShowMasterGroup(true);
        groupChoiceBuilder.setShowSearch(true);
        groupChoiceBuilder.setShowSubGroups(true);
        groupChoiceBuilder.setShowSelectAll(true);
        groupChoiceBuilder.setTargetClass(MultiGroupChoiceActivityV3.class);
        groupChoiceBuilder.start();
    }

    @OnClick(R.id.layout_style)
    public void onStyleClick() {
        resetCategoryFragment();
        // The time filter's icon returns to the default arrow only while the time label still
        // shows the default text. Otherwise the icon is hidden.
        if (tvTime.getText().toString().equals(getResources().getString(R.string.cgi))) {
            updateFilterView(layoutTime, tvTime, ivTime, 0);
        } else {
            ivTime.setImageResource(R.mipmap.ef);
            ivTime.setVisibility(View.GONE);
        }

        String tag = "MemberInviteHaveTypeFragment";
        Fragment indexFragment = getChildFragmentManager().findFragmentByTag(tag);
        // Clicking the style filter toggles the type panel. If the panel is already present it is
        // removed instead of re-created.
        if (indexFragment == null) {
            indexFragment = new MemberInviteHaveTypeFragment();
            MemberInviteHaveTypeFragment typeFragment = (MemberInviteHaveTypeFragment) indexFragment;
            typeFragment.setSimpleMode(false);
            typeFragment.setInitialSelection(typeChangeListener, typeFilterListener, pendingStatus, pendingType);
            // commitNow attaches the type fragment before returning, so the selection listener
            // below is set on an added fragment.
            getChildFragmentManager().beginTransaction().replace(R.id.category_layout, indexFragment, tag).commitNowAllowingStateLoss();
            typeFragment.setInviteSelectListener((text, listenerType, listenerFilter, appliedType, appliedStatus) ->
                    onTypeSelected(text, listenerType, listenerFilter, appliedType, appliedStatus));
            setSortSelected(layoutStyle, tvStyle, ivStyle, true);
        } else {
            getChildFragmentManager().beginTransaction().remove(indexFragment).commitNowAllowingStateLoss();
            hideTypeFragment();
        }
    }

    private void onTypeSelected(String text, MemberInviteHaveTypeFragment.ItemData selectedType, MemberInviteHaveTypeFragment.ItemData selectedFilter, int type, int status) {
        pendingType = type;
        pendingStatus = status;
        tvStyle.setText(text);
        typeChangeListener = selectedType;
        typeFilterListener = selectedFilter;
        queryMembers();
        hideTypeFragment();
    }

    @OnClick(R.id.layout_time)
    public void onTimeClick() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }

        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideSoftInput();
        }

        hideTypeFragment();
        if (categoryModel == null) {
            categoryModel = new TaskCategoryModel();
        }

        // categoryModel.type equal to 3 marks the time panel as open, so a second click closes it
        // and resets the type to -1.
        if (categoryModel.type == 3) {
            // 选中了时间
            categoryModel.type = -1;
            resetCategoryFragment();
        } else {
            categoryModel.type = 3;
            showCategory();
            setSortSelected(layoutTime, tvTime, ivTime, true);
        }
    }

    private void hideTypeFragment() {
        Optional.ofNullable(getChildFragmentManager().findFragmentByTag("MemberInviteHaveTypeFragment"))
                .ifPresent(indexFragment -> removeFragment(indexFragment));
        // The style label counts as unfiltered when its text is contained in the default label. In
        // that case the default arrow is restored, and otherwise the icon is hidden.
        if (getResources().getString(R.string.bnv).contains(tvStyle.getText().toString())) {
            updateFilterView(layoutStyle, tvStyle, ivStyle, -1);
        } else {
            ivStyle.setImageResource(R.mipmap.ef);
            ivStyle.setVisibility(View.GONE);
        }
    }

    private void removeFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    protected void updateFilterView(View layout, TextView label, ImageView icon, int index) {
        ThemeDrawableUtils.setViewBackground(layout, getResources().getDrawable(R.drawable.o8));
        icon.setImageResource(R.mipmap.ef);
        icon.setVisibility(View.VISIBLE);
        label.setTextColor(getResources().getColor(R.color.nk));
        // A negative index restores only the default background, icon and text colour.
        if (index < 0) {
            return;
        }
        // The time label's colour is reset only for index 0 or 3, and only when a time model
        // exists with a negative periodTime.
        if (categoryModel != null && categoryModel.timeModel != null) {
            if (index == 0 && categoryModel.timeModel.periodTime < 0) {
                tvTime.setTextColor(getResources().getColor(R.color.nk));
            }

            if (categoryModel.timeModel.periodTime < 0 && index == 3) {
                tvTime.setTextColor(getResources().getColor(R.color.nk));
            }
        }
    }

    protected void showCategory() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        Fragment categoryFragment = this.getChildFragmentManager().findFragmentByTag("TaskCategoryFragment");
        if (categoryFragment == null) {
            addCategoryFragment();
        } else if (categoryFragment instanceof TaskCategoryFragment) {
            TaskCategoryFragment indexFragment = (TaskCategoryFragment) categoryFragment;
            indexFragment.setModel(this.categoryModel);
        }
    }

    public void addCategoryFragment() {
        // The current model is put in the shared memory cache under "catemodel" before creating
        // the category fragment, which has no arguments.
        MemoryCache.getInstance().put("catemodel", categoryModel);
        TaskCategoryNewFragment fragment = TaskCategoryNewFragment.newInstance();
        fragment.setCategoryCallback(this);
        this.getChildFragmentManager().beginTransaction()
                .add(R.id.category_layout, fragment, "TaskCategoryFragment")
                .commitAllowingStateLoss();
        fragment.setChooseListener((selectedText, category) -> onCategorySelected(selectedText, category));
        fragment.setAnimListener(new TaskCategoryFragment.AnimationCallbacks() {
            @Override
            public void onShowStart() {
            }

            @Override
            public void onShowEnd() {
            }

            @Override
            public void onHideStart() {
            }

            @Override
            public void onModelChanged(TaskCategoryModel model) {
                Fragment indexFragment = getChildFragmentManager().findFragmentByTag("TaskCategoryFragment");
                if (indexFragment != null && indexFragment instanceof TaskCategoryFragment) {
                    getChildFragmentManager().beginTransaction().remove(indexFragment).commitAllowingStateLoss();
                }
                // After the panel closes, the type is reset to -1 so the next time click opens it
                // again instead of treating it as open.
                categoryModel.type = -1;
                if (tvTime.getText().toString().equals(getResources().getString(R.string.cgi))) {
                    updateFilterView(layoutTime, tvTime, ivTime, 0);
                } else {
                    ivTime.setImageResource(R.mipmap.ef);
                    ivTime.setVisibility(View.GONE);
                }
            }
        });
    }

    private void onCategorySelected(String selectedText, TaskCategoryModel category) {
        categoryModel = category;
        // Only a time selection, type 3, updates the label and re-queries.
        if (categoryModel.type == 3) {
            tvTime.setText(selectedText);
            queryMembers();
        }
        int i = categoryModel.type;

    }

    public void resetCategoryFragment() {
        Fragment indexFragment = this.getChildFragmentManager().findFragmentByTag("TaskCategoryFragment");
        if (indexFragment != null && indexFragment instanceof TaskCategoryFragment) {
            TaskCategoryFragment categoryFragment = (TaskCategoryFragment) indexFragment;
            categoryFragment.hide();
        }
    }

    protected void setSortSelected(View sortLayout, TextView sortText, ImageView sortStatus, boolean selected) {
        Drawable drawable = ThemeDrawableUtils.loadThemedDrawable(getActivity(), R.mipmap.af);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        if (selected) {
            sortStatus.setImageDrawable(drawable);
            sortStatus.setVisibility(View.VISIBLE);
        } else {
            sortStatus.setImageResource(R.mipmap.ef);
            sortStatus.setVisibility(View.GONE);
        }

        ThemeDrawableUtils.setViewBackground(sortLayout, getResources().getDrawable(R.drawable.o9));
        // The background set just above is cast to GradientDrawable, so the o9 drawable must be a
        // shape drawable for this cast to work.
        GradientDrawable drawable1 = (GradientDrawable) sortLayout.getBackground();
        drawable1.setStroke(DisplayUtil.dp2px(getActivity(), 0.5f), ThemeDrawableUtils.themePrimaryColor(getActivity()));
        drawable1.setColor(getResources().getColor(R.color.ug));

        ThemeDrawableUtils.setViewBackground(sortLayout, drawable1);
        sortText.setTextColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
    }

    public void queryMembers() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideSoftInput();
        }
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        pageOffset = 0;
        // A negative pending type keeps the previous memberLimit. A pending status is always
        // copied into statusFilter.
        if (pendingType >= 0) {
            memberLimit = pendingType;
        }

        statusFilter = pendingStatus;
        // The id lists only replace the filters when they are non-null. Clearing a selection
        // yields an empty string rather than null, so it still overwrites the filter.
        if (peopleIds != null) {
            peopleFilter = peopleIds;
        }

        if (groupIds != null) {
            groupFilter = groupIds;
        }

        if (categoryModel != null && categoryModel.timeModel != null) {
            // A null start time leaves the previous startDate and startSeconds unchanged. An empty
            // string resets startSeconds to 0.
            if (categoryModel.timeModel.startTime != null) {
                startDate = categoryModel.timeModel.startTime;
                if (!"".equals(categoryModel.timeModel.startTime)) {
                    // Dates are read as eight digits: year from characters 0 to 3, month from 4 to
                    // 5, day from 6 to 7. The month is reduced by one because CalendarDay months
                    // start at zero. Dividing milliseconds by 1000 gives seconds, so
                    // 1,700,000,000,000 ms becomes 1,700,000,000.
                    startSeconds = CalendarDay.from(Integer.parseInt(startDate.substring(0, 4)),
                            Integer.parseInt(startDate.substring(4, 6)) - 1,
                            Integer.parseInt(startDate.substring(6, 8))).getDate().getTime() / 1000;
                } else {
                    startSeconds = 0;
                }
            }

            // End time follows the same rules as start time: null keeps the previous value and
            // empty resets it to 0.
            if (categoryModel.timeModel.endTime != null) {
                endDate = categoryModel.timeModel.endTime;
                if (!"".equals(categoryModel.timeModel.endTime)) {
                    endSeconds = CalendarUtils.toMillis(CalendarDay.from(Integer.parseInt(endDate.substring(0, 4)),
                            Integer.parseInt(endDate.substring(4, 6)) - 1,
                            Integer.parseInt(endDate.substring(6, 8))).getCalendar()) / 1000;
                } else {
                    endSeconds = 0;
                }
            }
        }

        memberPresenter.loadInviteRecords(
                groupId,
                -3,
                pageOffset,
                pageSize,
                memberLimit,
                statusFilter,
                peopleFilter,
                groupFilter,
                startSeconds,
                endSeconds,
                0);
    }

    public void onEventMainThread(ContactSelection event) {
        if (event == null) {
            return;
        }
        String result = "";
        List<CloudGroup> list = event.getGroups();
        // Only group selections carrying this fragment's tag with a non-null list are handled.
        if (groupEventTag.equalsIgnoreCase(event.sign) && list != null) {
            groupChooseResult = event;
            for (CloudGroup group : list) {
                // Each id is followed by a comma, so two groups produce "a,b,". An empty selection
                // produces "".
                result += group.getCateId() + ",";
            }
            groupIds = result;
            // An empty group list resets the label and style to the unfiltered look, but it still
            // triggers a new query with the empty filter.
            if (list.size() == 0) {
                tvGroup.setText(getString(R.string.cqo));
                updateFilterView(layoutGroup, tvGroup, ivGroup, -1);
            } else {
                tvGroup.setText(String.format(getString(R.string.cg5), list.size()));
                setSortSelected(layoutGroup, tvGroup, ivGroup, false);
            }
            queryMembers();
        }

    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public void showFailure(int state, String result) {
    }

    @Override
    public void onFailure(ContactResult contactResult) {
        if (pullToRefreshView.isRefreshing()) {
            pullToRefreshView.setRefreshing(false);
        }
        mListView.finishLoading();
        ToastUtils.show(getActivity(), contactResult.getMessageFromResource(R.string.am_));
        updateEmptyView();
    }

    @Override
    public void onSuccess(ContactResult result) {
        if (pullToRefreshView.isRefreshing()) {
            pullToRefreshView.setRefreshing(false);
        }
        // A short page, for example 12 rows when pageSize is 30, means the server has no more
        // rows, so the load-more footer is hidden. A full page keeps the footer available for
        // another load.
        if (result.getInvites().size() < pageSize) {
            mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        } else {
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        }
        // A response starting at 0 replaces the list. This covers refresh, filter changes and
        // cache-clear reloads. Any other start is appended as a further page.
        if (result.start == 0) {
            memberAdapter.setItems(result.getInvites());
        } else {
            memberAdapter.addItems(result.getInvites());
        }
        memberItems = result.getInvites();
        // The next page starts after the rows the adapter already holds. After a first page of 30
        // rows, the following request asks from offset 30.
        pageOffset = memberAdapter.getCount();
        totalCount = result.totalCount;
        pageSize = 30;
        // The token from the latest list response is the one passed to sendInvite in inviteMember.
        pageToken = result.getNextCursor();
        updateEmptyView();
    }

    @Override
    public void showDetail(MemberListModel model) {
        if (model != null) {
            presetSelection = model.getContacts();
            selectedIds = model.getMemberIds();
            selectedIdCache.clear();
            selectedIdCache.addAll(selectedIds);
            selectedItems = model.getPowerList();
        }

    }

    public void onEventMainThread(ChoiceFinishEvent event) {
        // Events carrying another screen's tag are ignored.
        if (!ChoiceFinishEvent.matchesFlag(peopleEventTag, event)) {
            return;
        }

        memberChooseResult = event.getEntity();

        String result = "";
        final List<CloudContact> list = event.getEntity().getContacts();
        for (CloudContact con : list) {
            result += con.getUserId() + ",";
        }

        peopleIds = result;

        // peopleIds was just built from a string, so it is non-null here. An empty selection gives
        // length 0.
        if (peopleIds != null) {
            if (peopleIds.length() == 0) {
                tvPeople.setText(getString(R.string.cyk));
                updateFilterView(layoutPeople, tvPeople, ivPeople, -1);
            } else {
                tvPeople.setText(String.format(getString(R.string.crr), list.size()));
                setSortSelected(layoutPeople, tvPeople, ivPeople, false);
            }
        }
        queryMembers();
    }

    @Override
    public void onLoadNext() {
        mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
        pageSize = 30;
        loadMembers();
    }

    public void updateNewsCount(int count) {
        // The counter shows only while the list has rows, whatever the total passed in.
        if (memberAdapter != null && memberAdapter.getCount() > 0) {
            mNewsCountTv.setVisibility(View.VISIBLE);
            ll_news_count.setVisibility(View.VISIBLE);
            mNewsCountTv.setText(getString(R.string.bu_, count));
            Log.d("resultcount", count + "");
        } else {
            mNewsCountTv.setVisibility(View.GONE);
            ll_news_count.setVisibility(View.GONE);
        }
    }

    private void showRenewalDialog(InviteRecord member) {
        final String[] cameraSelect = new String[]{
                getResources().getString(R.string.amh)
        };

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setItems(cameraSelect, (di, which) -> onRenewalSelected(member, di, which))
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void showProgress() {
        showLoadingView();
    }

    @Override
    public void hideProgress() {
        hideLoadingView();
    }

    @Override
    public void showRemoveResult(InviteRemoveResult inviteRemoveResult) {
        if (inviteRemoveResult.isState()) {
            onSuccess(inviteRemoveResult);
        } else {
            onFailure(inviteRemoveResult);
        }
    }

    @Override
    public void onSuccess(InviteRemoveResult userInviteRemoveResult) {
        ToastUtils.showWithType(getActivity(), getResources().getString(R.string.al9), 1);
        ContactCacheClearEvent.post(groupId);
    }

    @Override
    public void onFailure(InviteRemoveResult userInviteRemoveResult) {
        ToastUtils.showErrorWithCode(getActivity(), groupId, 998, userInviteRemoveResult.getMessageFromResource(R.string.al8));
    }

    public void onCategoryShow() {

    }

    public void onCategoryHide() {

    }

    public void onEventMainThread(ContactCacheClearEvent event) {
        if (event != null) {
            loadGroupInfo();
            // Posting ContactCacheClearEvent after an invite or removal brings the event back
            // here, because this fragment registered itself on the bus in onCreate.
            pageOffset = 0;
            // reload every item that is currently shown
            pageSize = memberAdapter.getCount();
            loadMembers();
        }
    }

    private void onRenewalSelected(InviteRecord member, DialogInterface di, int which) {
        if (which == 0) {
            // groupState comes only from onGroupChange, which is fed by loadGroupInfo. Before that
            // callback arrives it is 0, so the renewal screen opens.
            if (groupState > 0) {
                // Records with inviteType 3 never request an invite status here.
                if (member.inviteType != 3) {
                    inviteManager.loadStatus(0, groupId);
                }
            } else {
                RenewalGroupActivityV2.start(getActivity(), groupId);
            }
        }
    }

    UserContract.UserView inviteActionCallback = new UserContract.UserViewProxy() {
        @Override
        public void showStatus(InviteStatusResponse response, int action) {
            // Depending on the response code, this shows a warning toast or a dialog with a renew
            // button, a replace button and a close button. Code 93039 hides the replace button.
            if (response.getCode() == 93033) {
                ToastUtils.showWithType(getActivity(), response.getMessage(), 2);
            } else if (response.getCode() == 93035 || response.getCode() == 93039) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                View view = View.inflate(getActivity(), R.layout.ys, null);
                AlertDialog dialog = builder.create();
                dialog.setView(view);
                dialog.show();
                TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
                RoundedButton renew = (RoundedButton) view.findViewById(R.id.btn1);
                RoundedButton replace = (RoundedButton) view.findViewById(R.id.btn2);
                ImageView delete_view = (ImageView) view.findViewById(R.id.delete);
                tv_message.setText(response.getMessage());
                renew.setText(getResources().getString(R.string.z8));
                if (response.getCode() == 93039) {
                    replace.setVisibility(View.GONE);
                } else {
                    replace.setText(getResources().getString(R.string.ap3));
                    replace.setVisibility(View.VISIBLE);
                }
                renew.setOnClickListener(view3 -> onRenewalConfirm(dialog, view3));
                replace.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // selectedMember is the record last long-pressed in handleMemberAction.
                        inviteMember(selectedMember);
                    }
                });
                delete_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
            // This check runs after either dialog branch, so a response with canInvite equal to 1
            // re-sends the invite for selectedMember without waiting for a button.
            if (response.getCanInvite() == 1) {
                inviteMember(selectedMember);
            }
        }

        private void onRenewalConfirm(AlertDialog dialog, View view) {
            dialog.dismiss();
            RenewalGroupActivityV2.start(getActivity(), groupId);
        }

        @Override
        public void showLoading() {

        }

        @Override
        public void showError(int statusId, String message) {

        }
    };

    private void inviteMember(InviteRecord memberInvitation) {
        List<String> contactIds = new ArrayList<>();
        // For inviteType 6 the contact is preferred and the account is the fallback. For type 2
        // the contact is used only when it is present. Every other case prefers the account and
        // falls back to the contact. Exactly one entry is always added, even if it is empty.
        if (memberInvitation.inviteType == 6) {
            if (!TextUtils.isEmpty(memberInvitation.mobile)) {
                contactIds.add(memberInvitation.mobile);
            } else {
                contactIds.add(memberInvitation.account);
            }
        } else if (memberInvitation.inviteType == 2 && !TextUtils.isEmpty(memberInvitation.mobile)) {
            contactIds.add(memberInvitation.mobile);
        } else {
            if (!TextUtils.isEmpty(memberInvitation.account)) {
                contactIds.add(memberInvitation.account);
            } else {
                contactIds.add(memberInvitation.mobile);
            }
        }

        List<String> userIds = new ArrayList<>();
        // The invited user's id is sent alongside the invited contact.
        userIds.add(memberInvitation.toUserId);

        memberPresenter.removeInvitees(groupId, contactIds, userIds, memberInvitation.userId, pageToken);
    }
}
