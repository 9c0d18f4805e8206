package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.activeandroid.util.Log;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.New.CountResponse;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.MemberPower;
import com.melverel.cloudoffice.UI.CommonUI.Model.MemberListModel;
import com.melverel.cloudoffice.UI.CommonUI.Model.MemberPowerResult;
import com.melverel.cloudoffice.UI.CommonUI.presenter.ContactSelectPresenter;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.DetailView;
import com.melverel.cloudoffice.UI.Message.Fragment.MemberInviteIngStyleFragment;
import com.melverel.cloudoffice.UI.Message.model.SettingItem;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskCategoryFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskCategoryNewFragment;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategoryModel;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.user.account.entity.Account;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.activity.MemberChooseActivity;
import com.melverel.cloudoffice.UI.user.contact.adapter.AbstractDateAdapter;
import com.melverel.cloudoffice.UI.user.contact.choicev2.activity.GroupSingleChoiceConfirmActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiGroupChoiceActivityV3;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactResponse;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteRecord;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteRemoveResult;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteResult;
import com.melverel.cloudoffice.UI.user.contact.event.ContactCacheClearEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactChangeDispatcher;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactAddressView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactErrorView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactGroupMemberView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactLabelView;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ActivityHelper;
import com.melverel.cloudoffice.Util.BitmapUtils;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.materialcalendarview.CalendarDay;
import com.melverel.cloudoffice.pay.event.PayStatusEvent;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrDefaultHandler;
import com.melverel.view.ptr.PtrHandler;
import com.melverel.view.ptr.b.PtrUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsContactInviteRecordListFragment extends ContactBaseFragmentV2 implements AbsListView.OnScrollListener, AdapterView.OnItemLongClickListener, DetailView, TaskCategoryNewFragment.CategoryCallback, ContactErrorView, ContactLabelView, ContactAddressView, ContactGroupMemberView, ListViewExtensionFooter.OnLoadMoreListener
        , SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.ll_news_count)
    LinearLayout ll_news_count;
    @BindView(R.id.tv_news_count)
    TextView mNewsCountTv;
    @BindView(R.id.layout_group)
    @Nullable
    LinearLayout layoutGroup;
    @BindView(R.id.iv_group)
    @Nullable
    ImageView ivGroup;
    @BindView(R.id.tv_group)
    @Nullable
    TextView tvGroup;
    @BindView(R.id.layout_time)
    @Nullable
    LinearLayout layoutTime;
    @BindView(R.id.tv_time)
    @Nullable
    TextView tvTime;
    @BindView(R.id.iv_time)
    @Nullable
    ImageView ivTime;
    @BindView(R.id.layout_style)
    @Nullable
    View layoutStyle;
    @BindView(R.id.iv_style)
    @Nullable
    ImageView ivStyle;
    @BindView(R.id.tv_style)
    @Nullable
    TextView tvStyle;
    @BindView(R.id.layout_people)
    @Nullable
    LinearLayout layoutPeople;
    @BindView(R.id.iv_people)
    @Nullable
    ImageView ivPeople;
    @BindView(R.id.tv_people)
    @Nullable
    TextView tvPeople;

    @Nullable
    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout autoScrollBackLayout;

    @BindView(android.R.id.empty)
    @Nullable
    protected View mEmptyView;

    @BindView(android.R.id.list)
    protected ListViewExtensionFooter mListView;

    @BindView(R.id.pull_to_refresh_view)
    protected SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.contact_invite_record_time)
    @Nullable
    protected TextView contact_invite_record_time;

    @BindView(R.id.category_layout)
    @Nullable
    FrameLayout categoryLayout;
    private TaskCategoryModel timeFilter;
    private SettingItem styleFilter;
    private ContactSelection groupChoice;
    private ContactSelection choiceData;
    protected AbstractDateAdapter adapter;
    protected int inviteStatus;
    private ContactSelection sourceData;
    private List<String> selectedIds;
    private List<MemberPower> itemModels;
    protected int pageSize = 30;
    private int sortType = 0;
    private int selectedCount;
    protected int offset = 0;
    private int totalCount, styleCode;
    private InviteRecord pendingRecord;
    private ArrayList<String> pendingIds = new ArrayList<>();
    private String shareCode, nextPageToken;
    private String peopleEventKey = "MemberIngInvitePeopleEventBus";
    private String groupEventKey = "MemberIngInviteGroupEventBus";
    private String peopleSelection;
    private String groupSelection;
    private String peopleIds, groupIds;
    private String startDate, endDate;
    private long startTimeMillis, endTimeMillis;
    protected int userRole;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        ContactChangeDispatcher.getInstance().addListener(contactChangeListener);
        refreshGroupInfo();
    }

    private void refreshGroupInfo() {
        ContactChangeDispatcher.getInstance().refreshContacts(contactGid);
    }

    @Override
    protected void readArguments(Bundle data) {
        super.readArguments(data);
        if (data != null) {
            inviteStatus = data.getInt("contact_invite_record_status");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setDefaultStyle(layoutStyle, tvStyle, ivStyle, -1);
        setDefaultStyle(layoutPeople, tvPeople, ivPeople, -1);
        setDefaultStyle(layoutGroup, tvGroup, ivGroup, -1);
        setDefaultStyle(layoutTime, tvTime, ivTime, -1);
        ll_news_count.setVisibility(View.GONE);
        mNewsCountTv.setVisibility(View.GONE);
        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                AbsContactInviteRecordListFragment.this.onRefresh();
            }
        });
        hideLoadingView();
    }

    private ContactChangeDispatcher.ContactListener contactChangeListener = new ContactChangeDispatcher.ContactListener() {
        @Override
        public void onContactChange(boolean changed, int flag, String reason, String cid, ContactResponse response) {
        }

        @Override
        public void onGroupChange(boolean changed, int flag, String reason, String cid, GroupInfo groupInfo) {
            // The user's role is only updated for this fragment's own group. It gates the retry
            // actions.
            if (contactGid.equals(cid)) {
                AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(cid);
                AbsContactInviteRecordListFragment.this.userRole = group != null && group.isManaged() ? 1 : 0;
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ContactSelectPresenter presenter = new ContactSelectPresenter();
        presenter.attachView(this);
        onListReady(mListView);
        styleFilter = new SettingItem();
        mListView.setOnListViewLoadMoreListener(this);
        mListView.setOnItemLongClickListener(this);
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        adapter = createAdapter();
        mListView.setAdapter(adapter);
        mListView.setHeaderDividersEnabled(false);
        if (autoScrollBackLayout != null) {
            autoScrollBackLayout.init();
        }
        // With no network, the empty view is shown at once and no request is made.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            refreshEmptyView();
        } else {
            presenter.loadGroupMembers(contactGid, "member");
            loadRecords();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ContactChangeDispatcher.getInstance().removeListener(contactChangeListener);
        EventBusUtil.unregister(this);
    }

    @Override
    public void onRefresh() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            PtrUtil.setRefreshing(false, mRefreshLayout);
            refreshEmptyView();
        } else {
            // A pull-to-refresh starts again from the first page, with the page size reset to 30.
            offset = 0;
            pageSize = 30;
            loadRecords();
        }
    }

    protected abstract AbstractDateAdapter createAdapter();

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The list positions include header views. They are shifted back so they line up with the
        // adapter's item indices.
        InviteRecord record = adapter.getItem(position - mListView.getHeaderViewsCount());
        showRecordActions(record);
        return true;
    }

    @Override
    public void onLoadNext() {
        mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
        // Load-more keeps the current offset, so the next page follows the rows already loaded.
        pageSize = 30;
        loadRecords();
    }

    @Override
    public void showAddressLoading() {
        // The full loading view is only shown for a first-page load that the pull gesture did not
        // start.
        if (!PtrUtil.isRefreshing(mRefreshLayout) && offset == 0) {
            showLoadingView();
        }
    }

    @Override
    public void hideAddressLoading() {
        hideLoadingView();
        PtrUtil.setRefreshing(false, mRefreshLayout);
    }

    @Override
    public void onSuccess(ContactResult result) {
        // A page shorter than pageSize means there is nothing more to load, so the load-more
        // footer is hidden. A full page leaves the footer ready for the next load.
        if (result.getInvites().size() < pageSize) {
            mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        } else {
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        }
        // A reply with start 0 is a fresh first page and replaces the list. Any other start is
        // appended. The next request then continues from the adapter's current count.
        if (result.start == 0) {
            adapter.setItems(result.getInvites());
        } else {
            adapter.addItems(result.getInvites());
        }
        // offset follows what is actually in the adapter, not the server total. The total is kept
        // only for the count label.
        offset = adapter.getCount();
        totalCount = result.totalCount;
        pageSize = 30;
        nextPageToken = result.getNextCursor();
        refreshEmptyView();
    }

    @Override
    public void onFailure(ContactResult result) {
        pageSize = 30;
        ToastUtils.show(getActivity(), result.getMessageFromResource(R.string.am_));
        refreshEmptyView();
    }

    @Override
    public void showMemberLoading() {
        showLoadingView();
    }

    @Override
    public void hideMemberLoading() {
        hideLoadingView();
    }

    @Override
    public void onSuccess(InviteRemoveResult result) {
        ToastUtils.showWithType(getActivity(), getResources().getString(R.string.al9), 1);
        ContactCacheClearEvent.post(contactGid);
    }

    @Override
    public void onFailure(InviteRemoveResult result) {
        ToastUtils.showErrorWithCode(getActivity(), contactGid, 998, result.getMessageFromResource(R.string.al8));
    }

    @Override
    public void showLabelLoading() {
        showLoadingView();
    }

    @Override
    public void hideLabelLoading() {
        hideLoadingView();
    }

    @Override
    public void showLabels(InviteResult result) {
        int msgRes;
        switch (result.count) {
            case -2:
                msgRes = R.string.am5;
                break;
            case -1:
                msgRes = R.string.amj;
                break;
            case 2:
                msgRes = R.string.alz;
                break;
            default:
                msgRes = R.string.c1i;
                break;
        }
        ToastUtils.showWithType(getActivity(), result.getMessageFromResource(msgRes), 1);
        updateCountLabel(totalCount);
        ContactCacheClearEvent.post(contactGid);
    }

    @Override
    public void updateLabels(InviteResult result) {
        int msgRes;
        switch (result.count) {
            case -2:
                msgRes = R.string.am3;
                break;
            case -1:
                msgRes = R.string.ami;
                break;
            case 2:
                msgRes = R.string.aly;
                break;
            default:
                msgRes = R.string.c1h;
                break;
        }
        ToastUtils.showErrorWithCode(getActivity(), contactGid, 998, result.getMessageFromResource(msgRes));
    }

    @Override
    public void showCount(CountResponse response) {
        hideLoadingView();
        ToastUtils.showWithType(getActivity(), getResources().getString(R.string.al9), 1);
        offset = 0;
        loadRecords();
    }

    @Override
    public void showError(int state, String error) {
        hideLoadingView();
        ToastUtils.showErrorWithCode(getActivity(), contactGid, 998, error);
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    protected void loadRecords() {
        // The presenter is null until it has been created, so calls made before then are dropped.
        if (presenter == null) {
            return;
        }
        presenter.loadInviteRecords(contactGid, 1, offset, pageSize, styleCode, sortType, peopleIds, groupIds, startTimeMillis, endTimeMillis, 0);
    }

    protected void refreshEmptyView() {
        if (mEmptyView != null) {
            if (adapter == null || adapter.getCount() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.GONE);
            }
            updateCountLabel(totalCount);
        }
    }

    /**
     * The record is kept before a dialog opens, so later events can act on it. State 1 offers
     * approve or cancel. States -1, -2, -6 and -9 offer a retry. Any other state does nothing.
     */
    protected void showRecordActions(InviteRecord record) {
        if (record == null) {
            return;
        }
        pendingRecord = record;
        switch (record.status) {
            case 1:
                showApproveDialog(record);
                break;
            case -1:
            case -2:
            case -6:
            case -9:
                showRetryDialog(record);
                break;
            default:
                break;
        }
    }

    private void showRetryDialog(final InviteRecord record) {
        String[] items = new String[]{getResources().getString(R.string.amh)};
        final AlertDialog dialog = new MessageDialogs.ListDialogBuilder(getActivity())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handleRetryChoice(record, dialog, which);
                    }
                }).buildListDialog();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void handleRetryChoice(InviteRecord record, DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // A retry is only sent when the user's role in the group is above 0. userRole is
                // filled in from group change callbacks. Invite type 3 goes through the share-link
                // flow, and every other type is sent again directly.
                if (userRole > 0) {
                    if (record.inviteType == 3) {
                        checkPermissionAndInvite();
                    } else {
                        resendInvite(record);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void showApproveDialog(final InviteRecord record) {
        String[] items = new String[]{getResources().getString(R.string.amb), getResources().getString(R.string.am4)};
        final AlertDialog dialog = new MessageDialogs.ListDialogBuilder(getActivity())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handleApproveChoice(record, dialog, which);
                    }
                }).buildListDialog();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void handleApproveChoice(InviteRecord record, DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                approve(record);
                break;
            case 1:
                cancelRecord(record);
                break;
            default:
                break;
        }
    }

    /**
     * Approving opens the group picker for the record's group.
     */
    protected void approve(InviteRecord record) {
                GroupSingleChoiceConfirmActivity.GroupSingleChoiceBuilder builder = new GroupSingleChoiceConfirmActivity.GroupSingleChoiceBuilder(getActivity());
                builder.setGid(record.groupId);
                builder.setChoiceSign(IdentityUtils.identityString(this));
                // Request code 176 starts the group picker. The chosen group comes back as a
                // ContactSelection that carries this fragment's identity sign.
                builder.setChoiceMode(176);
                builder.setCateId(record.cateId);
                builder.setTargetClass(GroupSingleChoiceConfirmActivity.class);
                builder.start();
    }

    protected void cancelRecord(InviteRecord record) {
        // -2 is the state passed to cancel an invite. The result comes back through
        // onInviteCancelled or onInviteCancelFailed.
        presenter.updateInviteLimit(contactGid, record.inviteId, -2);
    }

    private void resendInvite(InviteRecord record) {
        List<String> users = new ArrayList<>();
        // The invitee is addressed by id when one is present. Otherwise the account string is
        // used.
        users.add(TextUtils.isEmpty(record.toUserId) ? record.account : record.toUserId);
        presenter.removeInvitees(contactGid, users, null, record.cateId, nextPageToken);
    }

    /**
     * These checks run in order: group permission 32, then a check that the current user's contact
     * is not expired, then share readiness. Any failure shows a message and stops before a link is
     * requested.
     */
    private void checkPermissionAndInvite() {
        if (!ContactAuthorityUtil.hasPermission(contactGid, 32)) {
            ToastUtils.showErrorWithCode(getActivity(), contactGid, 90019, null);
            return;
        }

        CloudContactHelper helper = CloudContactHelper.getInstance();
        CloudContact contact = helper.findOrFetchContact(contactGid, AccountUtil.getLoginUid());
        if (contact != null && contact.isYunExpired()) {
            ToastUtils.showErrorWithCode(getActivity(), contactGid, 90019, null);
            return;
        }
        ActivityHelper activityHelper = new ActivityHelper(getActivity());
        String errMsg = activityHelper.getShareErrorMessage();
        // checkShareReady reports success with the exact string "OK". Any other value is shown to
        // the user as the error.
        if (!"OK".equals(errMsg)) {
            ToastUtils.show(getActivity(), errMsg);
            return;
        }
        submitInvite();
    }

    private boolean submitInvite() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return false;
        }
        showLoadingView();
        CloudContactHelper.getInstance().postContactData(getActivity(), contactGid, info -> onContactResult(info));
        return true;
    }

    private void onContactResult(InviteInfo info) {
        // The contact callback arrives after a network call. If the activity is gone or finishing
        // by then, the callback is ignored so it does not touch a dead UI.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (info.isSuccess()) {
            shareCode = info.getInviteUrl();
            ContactCacheClearEvent.post(contactGid);
            loadAvatarAndShare();
        } else {
            hideLoadingView();
            ToastUtils.showErrorWithCode(getActivity(), contactGid, info.getErrorCode(), info.getErrorMessage());
        }
    }

    /**
     * The group logo is used as the share thumbnail. If it is cleared or fails to load, the
     * launcher icon is shared in its place, so a share always goes ahead once loading ends.
     */
    private void loadAvatarAndShare() {
        String iconUrl = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(contactGid).getLogo();
        GlideApp.with(this).asBitmap().load(iconUrl).into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                hideLoadingView();
                shareInviteCard(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                hideLoadingView();
                shareInviteCard(BitmapUtils.loadLauncherIcon(getActivity()));
            }

            @Override
            public void onLoadStarted(@Nullable Drawable errorDrawable) {
                super.onLoadStarted(errorDrawable);
                showLoadingView();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                hideLoadingView();
                shareInviteCard(BitmapUtils.loadLauncherIcon(getActivity()));
            }
        });
    }

    private void shareInviteCard(Bitmap bitmap) {
        ActivityHelper helper = new ActivityHelper(getActivity());
        AccountManager2 accountManager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        String domainName = accountManager.getSecondaryDomain();
        // An empty group id falls back to the current user's code for looking up the group name.
        String cid = TextUtils.isEmpty(contactGid) ? YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : contactGid;
        String groupName = accountManager.findGroup(cid).getName();
        String imageUrl = shareCode;
        String summary = getString(R.string.am2, domainName, groupName);
        String title = getString(R.string.bfy);
        // The sharing flag is set on the application just before the share screen is launched.
        YYWCloudOfficeApplication.getInstance().setSharing(true);
        helper.shareWebpageBitmap(imageUrl, bitmap, title, summary, 0);
    }

    public void onEventMainThread(ContactSelection entity) {
        if (entity == null) {
            return;
        }
        // Only selections that carry groupEventKey come from the group filter. The chosen ids are
        // joined with a trailing comma, for example "g1,g2,". An empty list gives "", which still
        // replaces the group filter on reload.
        if (groupEventKey.equalsIgnoreCase(entity.sign)) {
            List<CloudGroup> list = entity.getGroups();
            if (list != null) {
                groupChoice = entity;
                String selectionId = "";
                for (CloudGroup item : list) {
                    selectionId += item.getCateId() + ",";
                }
                groupSelection = selectionId;
                if (list.size() == 0) {
                    tvGroup.setText(getString(R.string.cqo));
                    setDefaultStyle(layoutGroup, tvGroup, ivGroup, -1);
                } else {
                    tvGroup.setText(String.format(getString(R.string.cg5), list.size()));
                    setSelectedStyle(layoutGroup, tvGroup, ivGroup, false);
                }
                reloadInviteList();
            }
        }

        // The group picker was started from handleApproveChoice with this fragment's identity
        // sign. The pick is only sent when it differs from the record's current group, so choosing
        // the same group does nothing.
        if (IdentityUtils.hasIdentity(this, entity.sign)) {
            List<CloudGroup> list = entity.getGroups();
            if (list.size() > 0) {
                CloudGroup group = list.get(0);
                // This step relies on pendingRecord still holding the record that was
                // long-pressed. The line below clears it after every ContactSelection event,
                // including ones that carry another sign.
                if (group != null && !pendingRecord.cateId.equals(group.getCateId())) {
                    showLoadingView();
                    presenter.approveInvite(pendingRecord.groupId, pendingRecord.inviteId, group.getCateId());
                }
            }
        }
        // pendingRecord is cleared after any selection event. A PayStatusEvent that comes later
        // will then no longer retry this record.
        pendingRecord = null;
    }

    /**
     * A cache clear refreshes the group info and reloads the first page.
     */
    public void onEventMainThread(ContactCacheClearEvent event) {
        if (event != null) {
            refreshGroupInfo();
            onRefresh();
        }
    }

    /**
     * After a payment that succeeds, the retry for the pending record is run again, following the
     * same type-3 split as the retry dialog.
     */
    public void onEventMainThread(PayStatusEvent event) {
        if (event != null && event.getPaid() && pendingRecord != null) {
            if (pendingRecord.inviteType == 3) {
                checkPermissionAndInvite();
            } else {
                resendInvite(pendingRecord);
            }
        }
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
        dismissStyleFragment();
        if (timeFilter == null) {
            timeFilter = new TaskCategoryModel();
        }
        // Tapping the time filter while it is open, which is type 3, closes the panel. Otherwise
        // it opens or updates the panel and marks the tab as selected.
        if (timeFilter.type == 3) {
            timeFilter.type = -1;
            hideTaskCategory();
        } else {
            timeFilter.type = 3;
            toggleTaskCategory();
            setSelectedStyle(layoutTime, tvTime, ivTime, true);
        }
    }

    @OnClick(R.id.layout_group)
    public void onGroupClick() {
        dismissStyleFragment();
        hideTaskCategory();
        MultiGroupChoiceActivityV3.MultiGroupChoiceBuilder choiceBuilder = new MultiGroupChoiceActivityV3.MultiGroupChoiceBuilder(getActivity());
        choiceBuilder.setGid(contactGid);
        choiceBuilder.setEventBusFlag(groupEventKey);
        choiceBuilder.setChoiceMode(32);
        choiceBuilder.setContactSession(groupChoice);
        choiceBuilder.setMultiChoice(true);
        choiceBuilder.setShowContacts(false);
        choiceBuilder.setShowCrossGroup(false);
        choiceBuilder.setShowOuterGroup(false);
        choiceBuilder.setUnzipCloudGroupToContact(false);
        choiceBuilder.setShowGroupPath(true);
        choiceBuilder.setShowSelectAll(true);
        choiceBuilder.setShowSubGroups(true);
        choiceBuilder.setShowOkMenuCount(true);
        choiceBuilder.setShowOkMenu(true);
        choiceBuilder.setShowSearch(true);
        choiceBuilder.setChoiceFlags(15);
        choiceBuilder.setForceMenuUnClickIfSelectNone(false);
        choiceBuilder.setShowCloudGroup(true);
        choiceBuilder.setOnlySearchCloudGroup(true);
        choiceBuilder.setUseForceMenuClickableFirstIn(true);
        choiceBuilder.setCanClickDefaultGroup(false);
        choiceBuilder.setTargetClass(MultiGroupChoiceActivityV3.class);
        choiceBuilder.start();
    }

    @OnClick(R.id.layout_people)
    public void choosePeople() {
        dismissStyleFragment();
        hideTaskCategory();
        MemberChooseActivity.MemberChooseBuilder builder = new MemberChooseActivity.MemberChooseBuilder(getActivity());
        builder.setChoiceMode(0)
                .setToolBarTitle((String) null)
                .setContactFrom(2)
                .setEventBusFlag(peopleEventKey)
                .setShowCloudGroup(false)
                .setChoiceConfig(choiceData)
                .setActivityClass(MemberChooseActivity.class);
        builder.setShowOkMenuCount(true)
                .setForceMenuUnClickIfSelectNone(false);
        builder.setShowFilterAccounts(true);
        builder.setGid(contactGid);
        builder.setMembers(itemModels).start();
    }

    public void showTaskCategory() {
        MemoryCache.getInstance().put("catemodel", timeFilter);
        TaskCategoryNewFragment fragment = TaskCategoryNewFragment.newInstance();
        fragment.setCategoryCallback(this);
        getChildFragmentManager().beginTransaction().add(R.id.category_layout, fragment, "TaskCategoryFragment").commitAllowingStateLoss();
        fragment.setChooseListener((category, model) -> applyTimeFilter(category, model));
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
                Fragment timeFragment = getChildFragmentManager().findFragmentByTag("TaskCategoryFragment");
                if (timeFragment != null && timeFragment instanceof TaskCategoryFragment) {
                    getChildFragmentManager().beginTransaction().remove(timeFragment).commitAllowingStateLoss();
                }
                timeFilter.type = -1;
                // When the label still shows the default text, the time tab goes back to its
                // default look. Otherwise only the arrow is hidden, so the chosen range stays
                // shown.
                if (tvTime.getText().toString().equals(getResources().getString(R.string.cgi))) {
                    setDefaultStyle(layoutTime, tvTime, ivTime, 0);
                } else {
                    ivTime.setImageResource(R.mipmap.ef);
                    ivTime.setVisibility(View.GONE);
                }
            }
        });
    }

    private void applyTimeFilter(String category, TaskCategoryModel model) {
        timeFilter = model;
        // Only a time model of type 3 applies a date range and triggers a reload.
        if (model.type == 3) {
            tvTime.setText(category);
            reloadInviteList();
        }
    }

    public void hideTaskCategory() {
        Fragment timeFragment = getChildFragmentManager().findFragmentByTag("TaskCategoryFragment");
        if (timeFragment != null && timeFragment instanceof TaskCategoryFragment) {
            ((TaskCategoryFragment) timeFragment).hide();
        }
    }

    protected void toggleTaskCategory() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }

        Fragment timeFragment = getChildFragmentManager().findFragmentByTag("TaskCategoryFragment");
        if (timeFragment == null) {
            showTaskCategory();
        } else if (timeFragment instanceof TaskCategoryFragment) {
            ((TaskCategoryFragment) timeFragment).setModel(timeFilter);
        }
    }

    protected void setSelectedStyle(View layout, TextView tv, ImageView iv, boolean isTime) {
        Drawable mExpandDrawable = ThemeDrawableUtils.loadThemedDrawable(getActivity(), R.mipmap.af);
        mExpandDrawable.setBounds(0, 0, mExpandDrawable.getIntrinsicWidth(), mExpandDrawable.getIntrinsicHeight());
        if (isTime) {
            iv.setImageDrawable(mExpandDrawable);
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setImageResource(R.mipmap.ef);
            iv.setVisibility(View.GONE);
        }
        ThemeDrawableUtils.setViewBackground(layout, getResources().getDrawable(R.drawable.o9));
        // The background set just above is cast to GradientDrawable so its stroke and fill can
        // take the theme color.
        GradientDrawable myGrad = (GradientDrawable) layout.getBackground();
        myGrad.setStroke(DisplayUtil.dp2px(getActivity(), 0.5f), ThemeDrawableUtils.themePrimaryColor(getActivity()));
        myGrad.setColor(getResources().getColor(R.color.ug));
        ThemeDrawableUtils.setViewBackground(layout, myGrad);
        tv.setTextColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
    }

    protected void setDefaultStyle(View layout, TextView tv, ImageView iv, int time) {
        ThemeDrawableUtils.setViewBackground(layout, getResources().getDrawable(R.drawable.o8));
        iv.setImageResource(R.mipmap.ef);
        iv.setVisibility(View.VISIBLE);
        tv.setTextColor(getResources().getColor(R.color.nk));
        // A negative time value only resets the tab's look and leaves the time label color alone.
        if (time < 0) return;
        // This reads timeFilter.timeModel with no null check. Any time value of 0 or above needs
        // timeFilter to have been created first.
        if (time == 0 && timeFilter.timeModel.periodTime < 0) {
            tvTime.setTextColor(getResources().getColor(R.color.nk));
        }
        if (timeFilter.timeModel.periodTime < 0 && time == 3) {
            tvTime.setTextColor(getResources().getColor(R.color.nk));
        }
    }

    @OnClick(R.id.layout_style)
    public void onPositionClick() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideSoftInput();
        }
        hideTaskCategory();
        Fragment childFragmentList = getChildFragmentManager().findFragmentByTag("MemberInviteIngStyleFragment");
        if (childFragmentList == null) {
            // When there is no style filter, 998 is passed as the starting max count. A second tap
            // while the panel is open closes it.
            childFragmentList = MemberInviteIngStyleFragment.newInstance(styleFilter == null ? 998 : styleFilter.getMaxCount());
            ((MemberInviteIngStyleFragment) childFragmentList).setSelectedStateListener(new MemberInviteIngStyleFragment.SelectedStateListener() {
                @Override
                public void onSelectedState(SettingItem item) {
                    AbsContactInviteRecordListFragment.this.applyStyleFilter(item);
                }
            });
            ((MemberInviteIngStyleFragment) childFragmentList).setResultListener(new MemberInviteIngStyleFragment.ResultListener() {
                @Override
                public void onResult(int maxCount) {
                    styleFilter.setMaxCount(maxCount);
                    // A max count of 999 shows the "all" label. Any other value shows the setting
                    // name.
                    tvStyle.setText(styleFilter.getMaxCount() == 999 ? getResources().getString(R.string.bnu) : styleFilter.getSettingName());
                    styleCode = 0;
                    reloadInviteList();
                    dismissStyleFragment();
                }
            });
            ((MemberInviteIngStyleFragment) childFragmentList).setResetListener(new MemberInviteIngStyleFragment.ResetListener() {
                @Override
                public void onReset(int maxCount) {
                    styleFilter.setMaxCount(maxCount);
                }
            });
            getChildFragmentManager().beginTransaction()
                    .add(R.id.category_layout, childFragmentList, "MemberInviteIngStyleFragment")
                    .commitAllowingStateLoss();
            setSelectedStyle(layoutStyle, tvStyle, ivStyle, true);
        } else {
            dismissStyleFragment();
        }
    }

    private void applyStyleFilter(SettingItem item) {
        if (item != null) {
            styleFilter = item;
            tvStyle.setText(getResources().getString(R.string.bnu));
        } else {
            dismissStyleFragment();
        }
    }

    private void dismissStyleFragment() {
        com.annimon.stream.Optional.ofNullable(getChildFragmentManager().findFragmentByTag("MemberInviteIngStyleFragment")).ifPresent(styleFragment -> removeFragment(styleFragment));
        // The style tab goes back to its default look only while its label is the default text.
        // Otherwise the arrow is hidden and the chosen style stays shown.
        if (getResources().getString(R.string.bnu).contains(tvStyle.getText().toString())) {
            setDefaultStyle(layoutStyle, tvStyle, ivStyle, -1);
        } else {
            ivStyle.setImageResource(R.mipmap.ef);
            ivStyle.setVisibility(View.GONE);
        }
    }

    private void removeFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss();
    }

    public void reloadInviteList() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideSoftInput();
        }
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        offset = 0;
        // A style code of 999 means "all styles", so it is never sent. The code from the last
        // non-999 choice stays in styleCode, because onResult resets it to 0 before calling here.
        if (styleFilter != null && styleFilter.getMaxCount() != 999) {
            styleCode = styleFilter.getMaxCount();
        }
        // The people and group selections are only copied into the request fields on a reload. A
        // null selection keeps the ids that were sent last time.
        if (peopleSelection != null) {
            peopleIds = peopleSelection;
        }
        if (groupSelection != null) {
            groupIds = groupSelection;
        }
        // dates come as yyyyMMdd and are sent as seconds
        if (timeFilter != null && timeFilter.timeModel != null) {
            if (timeFilter.timeModel.startTime != null) {
                startDate = timeFilter.timeModel.startTime;
                if (!"".equals(timeFilter.timeModel.startTime)) {
                    int year = Integer.parseInt(startDate.substring(0, 4));
                    int month = Integer.parseInt(startDate.substring(4, 6));
                    int day = Integer.parseInt(startDate.substring(6, 8));
                    startTimeMillis = CalendarDay.from(year, month - 1, day).getDate().getTime() / 1000;
                } else {
                    startTimeMillis = 0;
                }
            }
            if (timeFilter.timeModel.endTime != null) {
                endDate = timeFilter.timeModel.endTime;
                if (!"".equals(timeFilter.timeModel.endTime)) {
                    int year = Integer.parseInt(endDate.substring(0, 4));
                    int month = Integer.parseInt(endDate.substring(4, 6));
                    int day = Integer.parseInt(endDate.substring(6, 8));
                    // The end bound runs to the end of the chosen day, so records made later on
                    // that date still fall inside the range. The milliseconds are divided by 1000
                    // to give seconds, the same as the start bound.
                    endTimeMillis = CalendarUtils.getEndOfDay((CalendarDay.from(year, month - 1, day).getCalendar())) / 1000;
                } else {
                    endTimeMillis = 0;
                }
            }
        }
        // offset was reset to 0 above, so this always asks for the first page. The reply then
        // replaces the adapter data and does not append to it. The sort type is always 0 here,
        // whatever sortType holds.
        presenter.loadInviteRecords(contactGid, 1, offset, pageSize, styleCode, 0, peopleIds, groupIds, startTimeMillis, endTimeMillis, 0);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.a57;
    }

    protected void onListReady(ListView listView) {

    }

    @Override
    protected boolean shouldCreatePresenter() {
        return true;
    }

    @Override
    protected ContactBaseView createPresenter() {
        return this;
    }

    @Override
    public void showDetail(MemberListModel event) {
        if (event != null) {
            sourceData = event.getContacts();
            selectedIds = event.getMemberIds();
            // pendingIds is refilled from the new selection and does not add to the old one.
            pendingIds.clear();
            pendingIds.addAll(selectedIds);
            itemModels = event.getPowerList();
        }
    }

    @Override
    public void showFailure(int totalCount, String label) {
        ToastUtils.showWithType(getActivity(), label, 2);
    }

    public void onEventMainThread(ChoiceFinishEvent event) {
        // Only choices tagged with peopleEventKey belong to the people filter. The ids are joined
        // as "a,b,". An empty choice gives "", which shows the default label and clears the people
        // filter on reload.
        if (ChoiceFinishEvent.matchesFlag(peopleEventKey, event)) {
            choiceData = event.getEntity();
            String selectionPeopleIds = "";
            selectedCount = event.getEntity().getChoices().size();
            for (ContactChoice2 contactChoice : event.getEntity().getChoices()) {
                selectionPeopleIds += contactChoice.getChoiceId() + ",";
            }
            peopleSelection = selectionPeopleIds;
            // selectionPeopleIds is built from "" and can never be null, so a reload always
            // follows a people choice.
            if (peopleSelection != null) {
                if (peopleSelection.length() == 0) {
                    tvPeople.setText(getString(R.string.cyk));
                    setDefaultStyle(layoutPeople, tvPeople, ivPeople, -1);
                } else {
                    String inviteCountText = getString(R.string.crr);
                    tvPeople.setText(String.format(inviteCountText, selectedCount));
                    setSelectedStyle(layoutPeople, tvPeople, ivPeople, false);
                }
                reloadInviteList();
            }
        }
    }

    /**
     * The total label is shown only while the list has rows, and it uses the server total rather
     * than the row count.
     */
    public void updateCountLabel(int totalCount) {
        if (adapter != null && adapter.getCount() > 0) {
            mNewsCountTv.setVisibility(View.VISIBLE);
            ll_news_count.setVisibility(View.VISIBLE);
            mNewsCountTv.setText(getString(R.string.bu_, totalCount));
            Log.d("resultcount", totalCount + "");
        } else {
            mNewsCountTv.setVisibility(View.GONE);
            ll_news_count.setVisibility(View.GONE);
        }
    }

    public static class InviteStatusBuilder extends ContactBaseFragmentV2.ArgsBuilder {
        private int inviteStatus;

        public InviteStatusBuilder setInviteStatus(int status) {
            inviteStatus = status;
            return this;
        }

        /**
         * The invite status is stored under "contact_invite_record_status", which is the key
         * readArguments reads back.
         */
        @Override
        protected void fillArguments(Bundle args) {
            MethodBeat.i(64986);
            super.fillArguments(args);
            args.putInt("contact_invite_record_status", inviteStatus);
            MethodBeat.o(64986);
        }
    }
}
