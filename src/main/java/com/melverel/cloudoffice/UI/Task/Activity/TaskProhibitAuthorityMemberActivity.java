package com.melverel.cloudoffice.UI.Task.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Adapter.MemberAdapter;
import com.melverel.cloudoffice.UI.Task.Fragment.TwoItemDialogFragment;
import com.melverel.cloudoffice.UI.Task.Model.KeyValueResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategoryListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskStringLists;
import com.melverel.cloudoffice.UI.Task.api.impl.TaskApiImpl;
import com.melverel.cloudoffice.UI.Task.presenter.contract.TaskReplyContract;
import com.melverel.cloudoffice.UI.Task.presenter.impl.TaskRemotePresenter;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.view.ptr.PtrDefaultHandler;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrHandler;

import java.util.HashSet;
import java.util.Set;

/**
 * Screen listing the users and groups under the prohibit authority rule. selectedIds holds every
 * user id and cate id known to be in the list, so the picker result can skip entries already
 * present.
 */
public class TaskProhibitAuthorityMemberActivity extends BaseActivity implements TaskReplyContract.TaskReplyView {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.auto_scroll_back_layout)
    AutoScrollBackLayout auto_scroll_back_layout;
    @BindView(R.id.list_view)
    FloatingActionListViewExtensionFooter list_view;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.empty_view)
    CommonEmptyView emptyView;

    private MemberAdapter adapter;
    private TaskRemotePresenter presenter;
    private ContactSelection contactCache;
    private Set<String> selectedIds;

    public static void launch(Activity activity) {
        MethodBeat.i(79464);
        activity.startActivity(new Intent(activity, TaskProhibitAuthorityMemberActivity.class));
        MethodBeat.o(79464);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(79465);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        presenter = new TaskRemotePresenter(this, new TaskApiImpl());
        selectedIds = new HashSet<>();
        contactCache = new ContactSelection();
        initList();
        initListeners();
        if (NetworkUtils.isNetworkAvailable(this)) {
            loadMembers();
        } else {
            updateEmptyState();
        }
        MethodBeat.o(79465);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(79466);
        super.onDestroy();
        EventBusUtil.unregister(this);
        presenter.detachView();
        MethodBeat.o(79466);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(79467);
        getMenuInflater().inflate(R.menu.k, menu);
        // The add item stays enabled, so the first member can be added to an empty list;
        // invalidateOptionsMenu after each list load rebuilds the menu.
        menu.findItem(R.id.action_add).setEnabled(true);
        boolean ret = super.onCreateOptionsMenu(menu);
        MethodBeat.o(79467);
        return ret;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(79468);
        switch (item.getItemId()) {
            case R.id.action_add:
                // An empty cateId becomes the picker's toolbar title; the picker is seeded with
                // contactCache so current members show as already chosen.
                openContactPicker("");
                break;
            case R.id.action_help:
                showHelpDialog();
                break;
        }
        boolean ret = super.onOptionsItemSelected(item);
        MethodBeat.o(79468);
        return ret;
    }

    private void initList() {
        MethodBeat.i(79469);
        adapter = new MemberAdapter(this);
        list_view.setAdapter(adapter);
        list_view.setState(ListViewExtensionFooter.FooterState.HIDE);
        // A padding footer is added once here, so the adapter count is the only reliable item
        // count, not the list view's child count.
        View padding = LayoutInflater.from(this).inflate(R.layout.aic, list_view, false);
        list_view.addFooterView(padding);
        MethodBeat.o(79469);
    }

    private void initListeners() {
        MethodBeat.i(79470);
        swipe_refresh_layout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                return PtrDefaultHandler.canDoRefresh(frame, list_view, header);
            }

            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(79716);
                reloadMembers();
                MethodBeat.o(79716);
            }
        });
        // Always returns false, so the long click is not reported as consumed even though a dialog
        // is shown.
        list_view.setOnItemLongClickListener((parent, view, position, id) -> showItemActions(parent, view, position, id));
        list_view.setOnListViewLoadMoreListener(() -> loadMoreMembers());
        auto_scroll_back_layout.init();
        MethodBeat.o(79470);
    }

    private boolean showItemActions(AdapterView parent, View view, int position, long id) {
        MethodBeat.i(79487);
        TwoItemDialogFragment dialog = TwoItemDialogFragment
                .newInstance(new TwoItemDialogFragment.TwoItemDialogCallback() {
                    @Override
                    public void onRemove() {
                        MethodBeat.i(79420);
                        // position is captured when the dialog opens; if the list reloads before
                        // Remove is tapped it may point at a different item.
                        TaskCategoryListModel.CategoryItem item = adapter.getItem(position);
                        // Exactly one of userId and cateId is sent, and the other is null;
                        // showReplyUpdated relies on this to tell a user removal from a group
                        // removal.
                        if (item.isPersonal()) {
                            removeProhibitAuthority(item.getUserId(), null);
                        } else {
                            removeProhibitAuthority(null, item.getCateId());
                        }
                        MethodBeat.o(79420);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
        MethodBeat.o(79487);
        return false;
    }

    private void showHelpDialog() {
        MethodBeat.i(79471);
        View view = getLayoutInflater().inflate(R.layout.nj, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        TextView close = view.findViewById(R.id.tv_i_know);
        AlertDialog dialog = builder.create();
        // The dialog is passed into the static helper, so the click listener keeps no reference to
        // the activity beyond the dialog itself.
        close.setOnClickListener(view1 -> dismissDialog(dialog, view1));
        dialog.show();
        MethodBeat.o(79471);
    }

    private static void dismissDialog(AlertDialog dialog, View v) {
        MethodBeat.i(79486);
        dialog.dismiss();
        MethodBeat.o(79486);
    }

    /**
     * Only the initial and event-driven load shows the blocking dialog; showReply dismisses it on
     * both success and failure.
     */
    private void loadMembers() {
        MethodBeat.i(79472);
        showLoadDialog();
        presenter.loadTaskList(this, AccountUtil.getSessionUid());
        MethodBeat.o(79472);
    }

    /**
     * Requests the first page of 20 again; showReply replaces the adapter contents unless the
     * result says to append.
     */
    private void reloadMembers() {
        MethodBeat.i(79473);
        presenter.submitTask(this, AccountUtil.getSessionUid(), 0, 20, null);
        MethodBeat.o(79473);
    }

    /**
     * The offset is the current adapter count, e.g. 40 items loaded asks for items 40 to 59.
     */
    private void loadMoreMembers() {
        MethodBeat.i(79474);
        presenter.submitTask(this, AccountUtil.getSessionUid(), adapter.getCount(), 20, null);
        MethodBeat.o(79474);
    }

    private void openContactPicker(String cateId) {
        MethodBeat.i(79475);
        MultiContactChoiceMainActivity.MultiContactChoiceBuilder builder = new MultiContactChoiceMainActivity.MultiContactChoiceBuilder(this);
        builder.setGid(AccountUtil.getSessionUid());
        builder.setUseForceMenuClickableFirstIn(true);
        builder.setContactFrom(0)
                .setToolBarTitle(cateId)
                .setCateId((String) null)
                .setChoiceConfig(contactCache)
                .setCheckContactGid(false)
                .setEventBusFlag(IdentityUtils.identityString(this))
                .setFilterEmptyGroup(false)
                .setCanSwitchGroup(false)
                .setRecentShowAll(false)
                .setShowContactCombine(false)
                .setShowChatGroup(false)
                .setShowCrossGroup(false)
                .setGroupShowMasterGroup(false)
                .setCanSearchOtherGroup(false)
                .setTargetClass(MultiContactChoiceMainActivity.class);
        builder.setBackAsConfirm(false);
        builder.start();
        MethodBeat.o(79475);
    }

    /**
     * Ids are sent as comma-joined strings; an empty set joins to an empty string rather than
     * null.
     */
    private void addProhibitAuthority(Set<String> userIds, Set<String> groupIds) {
        MethodBeat.i(79476);
        presenter.submitTaskItem(this, AccountUtil.getSessionUid(), TextUtils.join(",", userIds), TextUtils.join(",", groupIds));
        MethodBeat.o(79476);
    }

    private void removeProhibitAuthority(String userId, String cateId) {
        MethodBeat.i(79477);
        showLoadDialog();
        presenter.updateTaskItem(this, AccountUtil.getSessionUid(), userId, cateId);
        MethodBeat.o(79477);
    }

    private void updateCount(int count) {
        MethodBeat.i(79478);
        // The count label is hidden at zero but its text is still updated, so it is correct when
        // shown again.
        tv_count.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tv_count.setText(String.format(getString(R.string.az5), count));
        MethodBeat.o(79478);
    }

    /**
     * Priority: no network shows the offline view, otherwise an empty adapter shows the empty
     * view; only a non-empty list with network shows the list and count.
     */
    private void updateEmptyState() {
        MethodBeat.i(79479);
        // The bound view may be null once the bindings are cleared, so nothing is touched then.
        if (emptyView != null) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                if (adapter.getCount() > 0) {
                    emptyView.setVisibility(View.GONE);
                    swipe_refresh_layout.setVisibility(View.VISIBLE);
                    tv_count.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setText(getString(R.string.bxc));
                    emptyView.setIcon(R.mipmap.gn);
                    emptyView.setVisibility(View.VISIBLE);
                    swipe_refresh_layout.setVisibility(View.GONE);
                    tv_count.setVisibility(View.GONE);
                }
            } else {
                emptyView.setText(getString(R.string.b1p));
                emptyView.setIcon(R.mipmap.ek);
                emptyView.setVisibility(View.VISIBLE);
                swipe_refresh_layout.setVisibility(View.GONE);
                tv_count.setVisibility(View.GONE);
            }
        }
        MethodBeat.o(79479);
    }

    /**
     * Picker results arrive over the event bus; the sign check drops selections started by other
     * screens.
     */
    public void onEventMainThread(ContactSelection event) {
        MethodBeat.i(79480);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            updateEmptyState();
            MethodBeat.o(79480);
            return;
        }
        if (event != null && IdentityUtils.hasIdentity(this, event.sign)) {
            Set<String> userIds = new HashSet<>();
            Set<String> groupIds = new HashSet<>();
            // Only choices not yet in the list are submitted: type 1 is a user, type 2 a group
            if (event.getChoices() != null && !event.getChoices().isEmpty()) {
                for (ContactChoice2 contact : event.getChoices()) {
                    // Choices already in selectedIds are skipped, so only new members are
                    // submitted; ids of other types are ignored.
                    if (!selectedIds.contains(contact.id)) {
                        if (contact.type == 1) {
                            userIds.add(contact.id);
                        } else if (contact.type == 2) {
                            groupIds.add(contact.id);
                        }
                    }
                }
            }
            // Nothing is sent when every choice was already present or the selection was empty.
            if (!userIds.isEmpty() || !groupIds.isEmpty()) {
                addProhibitAuthority(userIds, groupIds);
            }
        }
        MethodBeat.o(79480);
    }

    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(79481);
        // A true flag triggers a full load with the blocking dialog; false only refreshes the
        // empty state.
        if (event.getFlag()) {
            loadMembers();
        } else {
            updateEmptyState();
        }
        MethodBeat.o(79481);
    }

    @Override
    public void showReply(TaskCategoryListModel result) {
        MethodBeat.i(79482);
        // Callbacks can arrive after the screen starts finishing, so the views are left alone
        // then.
        if (isFinishing()) {
            MethodBeat.o(79482);
            return;
        }
        dismissLoadDialog();
        swipe_refresh_layout.setRefreshing(false);
        if (result.isSuccess()) {
            if (result.isModeOn()) {
                adapter.addAll(result.getItems());
            } else {
                adapter.replaceItems(result.getItems());
            }
            updateCount(result.getTotalCount());
        } else {
            ToastUtils.showWithType(this, result.getMessage(), 2);
        }
        // The footer is hidden once the adapter holds as many items as the reported total; it is
        // also evaluated after a failure, using the old count.
        if (adapter.getCount() == result.getTotalCount()) {
            list_view.setState(ListViewExtensionFooter.FooterState.HIDE);
        } else {
            list_view.setState(ListViewExtensionFooter.FooterState.RESET);
        }
        updateEmptyState();
        invalidateOptionsMenu();
        MethodBeat.o(79482);
    }

    @Override
    public void showItems(KeyValueResult result) {
        MethodBeat.i(79483);
        if (isFinishing()) {
            MethodBeat.o(79483);
            return;
        }
        dismissLoadDialog();
        if (result.isSuccess()) {
            ToastUtils.showWithType(this, getString(R.string.so), 1);
            // The key holds comma-separated user ids and the label comma-separated cate ids; each
            // is recorded in both selectedIds and contactCache so a later pick skips it.
            if (!TextUtils.isEmpty(result.getKey())) {
                for (String userId : result.getKey().split(",")) {
                    selectedIds.add(userId);
                    contactCache.selectContactWithFlag(AccountUtil.getSessionUid(), userId, null, null, false);
                }
            }
            if (!TextUtils.isEmpty(result.getValue())) {
                for (String cateId : result.getValue().split(",")) {
                    selectedIds.add(cateId);
                    contactCache.selectGroupWithFlag(AccountUtil.getSessionUid(), cateId, null, false);
                }
            }
            // The list reloads from the first page instead of inserting the new items locally.
            reloadMembers();
        } else {
            ToastUtils.showWithType(this, result.getMessage(), 2);
        }
        MethodBeat.o(79483);
    }

    @Override
    public void showReplyUpdated(KeyValueResult result) {
        MethodBeat.i(79484);
        if (isFinishing()) {
            MethodBeat.o(79484);
            return;
        }
        dismissLoadDialog();
        if (result.isSuccess()) {
            ToastUtils.showWithType(this, getString(R.string.ci9), 1);
            // A non-empty key means a user was removed; otherwise the label is taken as the cate
            // id of a removed group.
            if (!TextUtils.isEmpty(result.getKey())) {
                CloudContact cloudContact = new CloudContact();
                cloudContact.setGid(AccountUtil.getSessionUid());
                cloudContact.setUserId(result.getKey());
                contactCache.deselect(cloudContact);
                selectedIds.remove(result.getKey());
            } else {
                CloudGroup cloudGroup = new CloudGroup();
                cloudGroup.setGid(AccountUtil.getSessionUid());
                cloudGroup.setCateId(result.getValue());
                contactCache.deselect(cloudGroup);
                selectedIds.remove(result.getValue());
            }
            // The count is taken from the adapter after removal, not from the server total.
            adapter.removeMember(result.getKey(), result.getValue());
            if (adapter.getCount() == 0) {
                updateEmptyState();
            }
            updateCount(adapter.getCount());
        } else {
            ToastUtils.showWithType(this, result.getMessage(), 2);
        }
        MethodBeat.o(79484);
    }

    @Override
    public void showComments(TaskStringLists result) {
        MethodBeat.i(79485);
        if (isFinishing()) {
            MethodBeat.o(79485);
            return;
        }
        // Ids are kept only when a matching contact or group is resolved, so unresolved ids never
        // enter selectedIds.
        if (result.isSuccess()) {
            for (String userId : result.getFirst()) {
                if (CloudContactHelper.getInstance().findOrFetchContact(AccountUtil.getSessionUid(), userId) != null) {
                    selectedIds.add(userId);
                    contactCache.selectContactWithFlag(AccountUtil.getSessionUid(), userId, null, null, false);
                }
            }
            for (String userId : result.getThird()) {
                if (CloudContactHelper.getInstance().findOrFetchContact(AccountUtil.getSessionUid(), userId) != null) {
                    selectedIds.add(userId);
                    contactCache.selectContactWithFlag(AccountUtil.getSessionUid(), userId, null, null, false);
                }
            }
            for (String cateId : result.getSecond()) {
                CloudGroup cloudGroup = CloudContactHelper.getInstance().getGroup(AccountUtil.getSessionUid(), cateId);
                if (cloudGroup != null) {
                    selectedIds.add(cateId);
                    contactCache.selectGroupWithFlag(AccountUtil.getSessionUid(), cateId, cloudGroup.getCatePath(), false);
                }
            }
            reloadMembers();
        } else {
            dismissLoadDialog();
            ToastUtils.showWithType(this, result.getMessage(), 2);
            reloadMembers();
        }
        MethodBeat.o(79485);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gv;
    }

    @Override
    protected int getTitleResId() {
        return R.string.czp;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reports each window focus change to the method tracer.
        MethodBeat.at(this, hasFocus);
    }
}
