package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.orhanobut.dialogplus.DialogPlus;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactBaseUiActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactGroupMoveListActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactListShowActivity;
import com.melverel.cloudoffice.UI.user.contact.adapter.AbsGroupMixedAdapter;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactGroupListAdapterV2;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactCacheBusiness;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.EditGroupActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CategoryMoveResult;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event.ContactBlacklistEvent;
import com.melverel.cloudoffice.UI.user.contact.event.MemberSelectEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.model.ContactCountResult;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.TextViewUtils;
import com.melverel.cloudoffice.Util.dialog.MenuItem2;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.b.PtrHandlerBase;
import com.melverel.view.ptr.b.PtrUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 联系人管理页面，包含一级、二级组
 */

public abstract class AbsGroupListFragment extends ContactBaseFragment implements
        ContactGroupListAdapterV2.GroupActionListener, ContactCallbackView,
        RightCharacterListView.OnLetterChangedListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG_CONTACT_CHOICE_VIEWER = "AbsContactGroupListFragment_ContactChoiceViewerFragment";
    private static final String TAG_CATEGORY_ITEM_LIST = "AbsContactGroupListFragment_AbsContactListFragment";

    @BindView(R.id.tv_letter_show)
    @Nullable
    TextView mLetterTv;

    @BindView(R.id.quick_search_list)
    @Nullable
    RightCharacterListView mCharacterListView;

    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout autoScrollBackLayout;

    private boolean popPending;
    protected int choiceMode;

    protected String contactGid;
    protected String cateId;
    protected ContactSelection choiceCache;
    protected ContactChoiceViewerFragment choiceViewerFragment;
    protected boolean paused;

    @BindView(android.R.id.list)
    protected PinnedHeaderListView mListView;

    @BindView(R.id.loading_view)
    View mLoading;

    @BindView(R.id.pull_to_refresh_view)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(android.R.id.empty)
    CommonEmptyView mEmptyView;

    @BindView(R.id.tv_all_layout)
    View mAllLayout;

    @BindView(R.id.tv_all)
    TextView mAllNum;

    @BindView(R.id.tv_all_check)
    View mAllCheck;

    protected boolean showCallChat = true;
    protected boolean gotoInfo = true;
    protected boolean showAllCountBottom = false;
    protected int maxSelectCount = Integer.MAX_VALUE;
    protected boolean showAddMemberEnter;
    protected boolean showMoreOpt;
    protected int groupEnterCount = Integer.MAX_VALUE;
    protected boolean showContactCount;
    protected String tarGid;
    protected boolean canClickDefaultGroup;

    protected ContactItem pendingSelection;
    protected AbsGroupMixedAdapter adapter;
    protected String searchKeyword;
    protected CloudContact currentContact;
    protected CloudGroup currentGroup;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(savedInstanceState, getArguments());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setPtrHandler(new PtrHandlerBase(android.R.id.list) {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                AbsGroupListFragment.this.onRefresh();
            }
        });

        if (mCharacterListView != null){
            mCharacterListView.setOnTouchingLetterChangedListener(this);
        }

        mListView.setOnItemLongClickListener(new LongClickListener());
        mListView.setOnItemClickListener(new ItemClickListener());
        setupListView(mListView);
        updateEmptyHint();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        EventBusUtil.register(this);
        // On the first creation the headless viewer child is added. After a restore, the fragment
        // manager has already re-created it, so it is looked up by tag; adding it again would
        // create a duplicate.
        if (savedInstanceState == null) {
            ContactChoiceViewerFragment.ViewerFragmentBuilder builder = new ContactChoiceViewerFragment.ViewerFragmentBuilder();
            builder.setContactGid(contactGid);
            builder.setChoiceCache(getChoiceCache());
            builder.setShowUi(false);
            choiceViewerFragment = builder.create(ContactChoiceViewerFragment.class);
            getChildFragmentManager().beginTransaction().add(choiceViewerFragment, TAG_CONTACT_CHOICE_VIEWER).commit();
        } else {
            choiceViewerFragment = (ContactChoiceViewerFragment) getChildFragmentManager().findFragmentByTag(TAG_CONTACT_CHOICE_VIEWER);
        }

        // Subclasses must return a non-null adapter; everything below and most callbacks
        // dereference it without a check.
        adapter = createAdapter();
        if (adapter == null) {
            throw new RuntimeException("contact group adapter is null，gao mao xian.");
        }

        adapter.setMaxSelectCount(maxSelectCount);
        adapter.setSelectMode(getChoiceMode());
        // The choice cache must be applied after the choice mode and max count are set, so the
        // adapter interprets it under the right mode.
        applyChoiceCache(getChoiceCache());

        mListView.setAdapter(adapter);

        mLoading.setVisibility(View.VISIBLE);
        loadGroups(true);
        autoScrollBackLayout.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // A pop requested while the fragment was paused is replayed here, because popping the back
        // stack after onSaveInstanceState can fail.
        if (popPending) {
            popAllBackStack();
        }
    }

    public void selectGroupInActivity(CloudGroup group) {
        if (getActivity() instanceof ContactBaseUiActivity) {
            ((ContactBaseUiActivity) getActivity()).onGroupSelected(group);
        }
    }

    protected void onGroupSelected(CloudGroup group) {

    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        paused = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (adapter != null) {
            adapter.releaseSelectionHelper();
        }
    }

    @Override
    public int getLayoutResId() {
        // The choice mode is validated here because this runs before any view is inflated, so a
        // bad argument fails fast with IllegalArgumentException instead of showing a half-working
        // screen.
        checkChoiceMode();
        return R.layout.a_w;
    }

    protected abstract void setupListView(ListView list);

    protected void readArguments(Bundle savedInstanceState, Bundle arguments) {
        if (arguments != null) {
            contactGid = arguments.getString("contact_gid");
            cateId = arguments.getString("contact_cate_id");
            choiceMode = arguments.getInt("contact_choice_mode");
            choiceCache = arguments.getParcelable("contact_choice_cache");
            showCallChat = arguments.getBoolean("show_call_chat", true);
            gotoInfo = arguments.getBoolean("goto_info", true);
            showAllCountBottom = arguments.getBoolean("show_all_count_bottom", false);
            maxSelectCount = arguments.getInt("max_select_count", Integer.MAX_VALUE);
            showAddMemberEnter = arguments.getBoolean("show_add_member_enter");
            showMoreOpt = arguments.getBoolean("show_more_opt",true);
            groupEnterCount = arguments.getInt("group_enter_count", Integer.MAX_VALUE);
            showContactCount = arguments.getBoolean("show_contact_count");
            tarGid = arguments.getString("tar_gid");
            canClickDefaultGroup = arguments.getBoolean("can_click_default_group", true);

            // tarGid is read twice with the same key; the second read has no further effect.
            tarGid = arguments.getString("tar_gid");
        }


        // A gid that the current user does not belong to, including a null one when no arguments
        // are given, falls back to the user's own code, so contactGid is always a group of the
        // current user.
        if (!YYWCloudOfficeApplication.getInstance().getCurrentUser().hasGroup(contactGid)) {
            contactGid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
    }

    protected void checkChoiceMode() {
        int choiceMode = getChoiceMode();
        switch (choiceMode) {
            case 0:
            case 3:
            case 16:
            case 32:
            case 64:
            case 128:
            case 160:
            case 176:
                break;
            default:
                throw new IllegalArgumentException("联系人组页面的选择模式参数 mChoiceMode=" + choiceMode + " 传错了！");
        }
    }

    public void loadGroups(boolean showLoading) {
        // Without a network the refresh spinner is stopped and the empty state is shown at once,
        // so no loading view is left spinning. The showLoading parameter is not read here.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            PtrUtil.setRefreshing(false, mRefreshLayout);
            ToastUtils.showNoNetwork(getActivity());
            showEmptyState();
            return;
        }

        if (presenter != null) {
            presenter.selectUser(contactGid, 0);
        }

    }

    public void applyChoiceCache(ContactSelection choiceCache) {
        if (adapter != null) {
            adapter.updateSelectionState(copyChoiceCache(choiceCache));
        }
    }

    protected boolean isNormalGroup(CloudGroup group) {
        final int backStackCount = getChildFragmentManager().getBackStackEntryCount();
        // A group counts as normal only at the top level (empty child back stack) and when its
        // parent is not the special "-1150" category.
        return backStackCount == 0 && !TextUtils.equals(group.getParentId(), "-1150");
    }

    protected ContactSelection copyChoiceCache(ContactSelection source) {
        if (source != null) {
            ContactSelection cache = new ContactSelection();
            // Filter accounts are always kept, even when no choice matches.
            cache.setFilterAccounts(source.getFilterAccounts());
            for (ContactChoice2 choice : source.getChoices()) {
                // Only choices belonging to this contact group, or those with id "-115", are
                // carried over. The adapter gets a fresh copy so that its edits do not change the
                // cache held in the arguments.
                if (TextUtils.equals(choice.gid, contactGid) || "-115".equals(choice.id)) {
                    cache.restoreChoice(choice, choice.isCancelable());
                }
            }
            return cache;
        }
        // A null source leaves the adapter with a null cache.
        return null;
    }

    protected void showEmptyState() {
        // Results may arrive after the fragment is detached or its views are gone; this check
        // keeps the method from touching views that no longer exist.
        if (isDetached() || getActivity() == null || mLoading == null || mEmptyView == null) {
            return;
        }

        mLoading.setVisibility(View.GONE);
        // Offline with no data shows the no-network empty view. Offline with data keeps the list
        // and only shows a toast.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            if (adapter == null || adapter.getCount() == 0) {
                mEmptyView.setIcon(R.mipmap.zj);
                mEmptyView.setText(R.string.bpp);
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showNoNetwork(getActivity());
            }

        } else {

            if (adapter == null || adapter.getCount() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
                mEmptyView.setText(R.string.bxc);
                // The hint may replace the text just set, so it must run after setText.
                updateEmptyHint();
                mEmptyView.setIcon(R.mipmap.gn);
            } else {
                mEmptyView.setVisibility(View.GONE);
            }

        }
    }

    protected void updateEmptyHint() {
        int mode = getChoiceMode();
        switch (mode) {
            case 3:
            case 16:
            case 32:
            case 176:
                mEmptyView.setText(getString(R.string.atf));
                break;
            default:
                break;
        }
    }

    // ContactCallbackView: the presenter's callbacks go to the list's own handlers; a failed
    // result goes to onDataEvent too, which checks the result state.

    @Override
    public void onSuccess(int what, Object obj) {
        onDataEvent(what, obj);
    }

    @Override
    public void onFailure(int what, Object obj) {
        onDataEvent(what, obj);
    }

    @Override
    public void onMessage(int what, String message) {
        onLoadStateChanged(what, message);
    }

    @Override
    public void onProgress(int progress) {
        onSectionChanged(progress);
    }

    @Override
    public void showLoading(int what, String text) {
        onLoadStateChanged(what, text);
    }

    @Override
    public void finishLoading(int what) {
        onSectionChanged(what);
    }

    @Override
    public void onLoadSuccess(int what, com.melverel.cloudoffice.UI.user.contact.entity.BaseResult result) {
        onDataEvent(what, result);
    }

    @Override
    public void onLoadFailed(int what, com.melverel.cloudoffice.UI.user.contact.entity.BaseResult result) {
        onDataEvent(what, result);
    }

    public void onLoadStateChanged(int actionType, String message) {
        switch (actionType) {
            case 998:
            case 1001:
            case 1002:
                // During pull-to-refresh the spinner of the refresh layout already shows progress,
                // so the full loading view is not shown as well.
                if (!PtrUtil.isRefreshing(mRefreshLayout)) {
                    Optional.ofNullable(mLoading)
                            .ifPresent(view -> showView(view));
                }
                break;
            default:
                break;
        }
    }

    private static void showView(View loading) {
        loading.setVisibility(View.VISIBLE);
    }

    public void onSectionChanged(int actionType) {
        switch (actionType) {
            case 998:
            case 1001:
            case 1002:
                mLoading.setVisibility(View.GONE);
                hideLoading();
                break;
            default:
                break;
        }
    }

    public void onDataEvent(int actionType, Object data) {
        switch (actionType) {
            case 998:
                ContactGroupResult2 groupResult = (ContactGroupResult2) data;
                // Results for another fragment instance sharing the presenter event are ignored;
                // the group result is matched by identity, while 1001 and 1002 are matched by
                // their signature string.
                if (IdentityUtils.hasIdentity(this, groupResult)) {
                    PtrUtil.setRefreshing(false, mRefreshLayout);
                    onGroupsReady(groupResult);
                    onGroupsLoaded(groupResult);
                    showEmptyState();
                    updateLetterList();
                }
                break;
            case 1002: {
                CategoryMoveResult response = (CategoryMoveResult) data;
                if (IdentityUtils.hasIdentity(this, response.signature)) {
                    PtrUtil.setRefreshing(false, mRefreshLayout);
                    // A successful move changes group membership, so the whole group list is
                    // reloaded rather than patched locally.
                    if (response.success) {
                        loadGroups(true);
                    }
                }
            }
            break;

            case 1001: {
                ContactListResult response = (ContactListResult) data;
                if (IdentityUtils.hasIdentity(this, response.signature)) {
                    PtrUtil.setRefreshing(false, mRefreshLayout);
                    onContactsLoaded(response);
                    showEmptyState();
                    updateLetterList();
                }
            }
            break;

            case 972: {
                // A deleted group changes the list, so it is loaded again; a failure shows the
                // server message.
                com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupDeleteResult response = (com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupDeleteResult) data;
                if (response.success) {
                    loadGroups(true);
                } else {
                    ToastUtils.show(getActivity(), response.messageOrDefault(getResources().getString(R.string.b_j)), 2);
                }
            }
            break;
        }
    }

    public void onDataError(int actionType, Object data) {
        switch (actionType) {
            case 998:
            case 1001:
            case 1002:
                // All three action types cast the error payload to ContactGroupResult2, so a
                // presenter reporting an error for 1001 or 1002 must pass that type, or this
                // throws ClassCastException.
                ContactGroupResult2 result = (ContactGroupResult2) data;
                if (IdentityUtils.hasIdentity(this, result)) {
                    PtrUtil.setRefreshing(false, mRefreshLayout);
                    ToastUtils.show(getActivity(), result.getErrorMessageOr(getResources().getString(R.string.b_j)), 2);
                    showEmptyState();
                    updateLetterList();
                }
                break;
            default:
                break;
        }
    }

    protected abstract void onGroupsReady(ContactGroupResult2 result);

    protected void onGroupsLoaded(ContactGroupResult2 result) {
        if (showAllCountBottom && mAllLayout != null) {
            // The count is loaded for the parent of the first group, and falls back to cateId when
            // there are no groups.
            if (result.getGroups().size() > 0) {
                loadAllCount(result.getGroups().get(0).getParentId());
            } else {
                loadAllCount(cateId);
            }
        }
        CloudGroup group = null;
        // Moves the first forbid-list group, if any, to the end of the list. The loop breaks right
        // after removing it, so the iterator is never used after the removal; only the first such
        // group is moved.
        Iterator<CloudGroup> iterator = result.getGroups().iterator();
        while (iterator.hasNext()) {
            group = iterator.next();
            if (CloudGroup.isContactForbidGroup(group)) {
                iterator.remove();
                break;
            } else {
                group = null;
            }
        }
        // group is non-null only when the loop broke on a forbid-list group, because every
        // non-matching element resets it to null.
        if (group != null) {
            result.getGroups().add(group);
        }
        adapter.setFilteredGroups(result.getGroups());
    }

    @Override
    protected final ContactCallbackView createPresenter() {
        return this;
    }

    protected void onContactsLoaded(ContactListResult response) {
        if (response != null) {
            if (showAllCountBottom && mAllLayout != null) {
                String id = cateId;
                if (response.getItems().size() > 0) {
                    ContactItem item = response.getItems().get(0);
                    if (item instanceof CloudGroup) {
                        id = ((CloudGroup) item).getParentId();
                    }
                }
                loadAllCount(id);
            }

            onSelectionUpdated(response.getItems());

            adapter.setGroupedItems(response.getItems(), false);
        }
    }

    protected void onSelectionUpdated(List<ContactItem> contactItems) {
    }

    protected void updateLetterList() {
        if (mCharacterListView == null){
            return;
        }
        if (adapter != null && adapter.getLetters() != null && adapter.getLetters().size() != 0) {//有联系人才显示
            mCharacterListView.setVisibility(View.VISIBLE);
            mCharacterListView.setCharacterNormal(adapter.getLetters());
        } else {
            mCharacterListView.setVisibility(View.GONE);
        }
    }


    public final void onListItemClick(AdapterView<?> l, View v, int section, int position, long id) {
        final ContactItem item = adapter.getContactItem(section, position);
        if (item instanceof CloudGroup) {
            // Only group clicks are debounced (400 ms), which prevents opening the same group
            // twice. Contact clicks always go through.
            if (!isDoubleClick(400)) {
                onGroupItemClick(l, v, section, position, (CloudGroup) item, getChoiceMode());
            }
        } else {
            // Any non-group item is cast to CloudContact, so the adapter must only hold these two
            // item types.
            onContactItemClick(l, v, section, position, (CloudContact) item, getChoiceMode());
        }
    }

    private long lastClickTime = 0;

    private boolean isDoubleClick(long duration) {
        // A negative duration falls back to a 1000 ms window. The difference must be positive, so
        // a clock that moved backwards never blocks a click.
        long interval = duration < 0 ? 1000 : duration;
        long time = System.currentTimeMillis();
        long timeDuration = time - lastClickTime;
        if (timeDuration > 0 && timeDuration < interval) {
            return true;
        }
        // The time is recorded only for accepted clicks, so repeated taps inside the window do not
        // extend it.
        lastClickTime = time;
        return false;
    }

    protected abstract void onGroupItemClick(AdapterView<?> l, View v, int section, int position, CloudGroup item, int choiceMode);

    protected void onContactItemClick(AdapterView<?> l, View v, int section, int position, CloudContact item, int choiceMode) {
        if (gotoInfo) {
            CloudContactHelper.openContactDetailDefault(getActivity(), item.getGid(), item.getUserId());
        } else {
            MessageUtils.openGroupDetail(getActivity(), item, 0);
        }
    }

    public final boolean onListItemLongClick(AdapterView<?> l, View v, int section, int position, long id) {
        final ContactItem item = adapter.getContactItem(section, position);
        // Long press is handled only for contacts; groups and null items return false so the
        // default handling continues.
        if (item != null && !(item instanceof CloudGroup)) {
            return onContactLongClick(l, v, position, (CloudContact) item, getChoiceMode());
        }
        return false;
    }

    protected boolean onContactLongClick(AdapterView<?> l, View v, int position, CloudContact item, int choiceMode) {
        return false;
    }

    @Override
    public void onRefresh() {
        if (!NetworkUtil.isNetworkConnected((Context) getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            PtrUtil.setRefreshing(false, mRefreshLayout);
        } else {
            PtrUtil.setRefreshing(true, mRefreshLayout);
            loadGroups(false);
        }
    }

    public void onEventMainThread(ContactBlacklistEvent event) {
        Optional.ofNullable(event).ifPresent(this::onBlacklistChanged);
    }

    // Reloads the groups one second after the blacklist changed
    private void onBlacklistChanged(ContactBlacklistEvent event) {
        // A one-second delay before reloading gives the blacklist change time to take effect
        // before the groups are read again.
        RxUtils.delayedTimer(1000, TimeUnit.MILLISECONDS).subscribe(this::reloadGroupsDelayed);
    }

    private void reloadGroupsDelayed(Long time) {
        loadGroups(false);
    }

    public void onEventMainThread(MemberSelectEvent event) {
        if (event != null) {
            if (adapter != null) {
                // The selection is cleared before the new one is applied, so a previous choice is
                // not shown alongside the new one.
                adapter.clearSelection();
            }
            if (event.isSelected()) {
                pendingSelection = event.getMember();
            } else {
                pendingSelection = null;
            }
            if (adapter != null) {
                adapter.onGroupOperation(event, pendingSelection);
            }
            onChoiceChanged(event);
        }
    }

    protected abstract void onChoiceChanged(MemberSelectEvent event);

    protected ContactSelection buildSelectedCache() {
        // A single pending member selection takes precedence over the viewer fragment's cache;
        // with neither, this returns null.
        if (pendingSelection != null) {
            return ContactSelection.create(pendingSelection, "", MemberSelectEvent.requestCode);
        }

        if (choiceViewerFragment != null) {
            return choiceViewerFragment.getChoiceCache();
        }

        return null;
    }

    public void onEventMainThread(ContactSelection selection) {
        if (selection != null && IdentityUtils.hasIdentity(this, selection.sign)) {
            final List<CloudGroup> groups = selection.getGroups();
            if (groups.size() > 0) {
                String groupIds = CloudGroup.joinCateIds(groups);
                // The move request is sent only when the chosen groups differ from the contact's
                // current category ids; an empty selection sends nothing.
                if (currentContact != null && !currentContact.getCateIds().equals(groupIds)) {
                    presenter.selectUsers(contactGid, java.util.Collections.singletonList(currentContact.getUserId()), null, groupIds, false);
                }
            }
        }
    }

    //A-Z 相关接口实现
    @Override
    public void onLetterSelected(int section, String s) {
        mLetterTv.setVisibility(View.VISIBLE);
        TextViewUtils.setText(mLetterTv, s);
        // The adapter position excludes list headers, so the header count is added before
        // scrolling; -1 means the letter has no entry and nothing scrolls.
        final int position = adapter.getFlatOffset(adapter.getGroupNames().indexOf(s), s);
        if (position != -1) {
            final int pos = position + mListView.getHeaderViewsCount();
            mListView.setSelection(pos);
        }
    }

    @Override
    public void onTouchReleased() {
        if (mCharacterListView == null){
            return;
        }
        // mLetterTv is dereferenced here without a check, so layouts that have the index list must
        // also have the letter view.
        if (mLetterTv.getVisibility() == View.VISIBLE) {
            mLetterTv.setVisibility(View.GONE);
            mCharacterListView.reset();
        }
    }

    protected void loadAllCount(String cateId) {
        if (mAllLayout == null) {
            return;
        }
        // The cache lookup runs on an io thread and the layout updates on the main thread; errors
        // are only printed, which leaves the count layout unchanged.
        Observable.just(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId())
                .map(gid -> searchContacts(cateId, gid))
                .map(AbsGroupListFragment::buildAllCountResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showAllCountLayout(cateId, result),
                        Throwable::printStackTrace);
    }

    private ContactListResult2 searchContacts(String cateId, String gid) {
        // cateId must be non-null here, because equals is called on it. The "-1150" category reads
        // the whole contact page; any other id reads that category's list.
        if (cateId.equals("-1150")) {
            return ContactCacheBusiness.getInstance().findContactPage(gid, this.contactGid, false);
        } else {
            return ContactCacheBusiness.getInstance().findContactList(gid, getContactGid(), cateId, false, false);
        }
    }

    private static ContactCountResult buildAllCountResult(ContactListResult2 result2) {
        int count = result2.getCount();
        List<CloudContact> list = new ArrayList<>();
        for (CloudContact contact : result2.getMembers()) {
            // Only members of several groups are collected. For example, a total of 12 with 3 such
            // members shows the two-number text and the check button; with 0 only the total is shown.
            if (contact != null && contact.isMulCates()) {
                list.add(contact);
            }
        }

        return new ContactCountResult(count, list);
    }

    private void showAllCountLayout(String cateId, ContactCountResult result) {
        // A total of zero hides the whole bar.
        if (result.total > 0) {
            mAllLayout.setVisibility(View.VISIBLE);
            if (result.contacts != null && result.contacts.size() > 0) {
                mAllNum.setText(getString(R.string.fe, result.total, result.contacts.size()));
                mAllCheck.setVisibility(View.VISIBLE);
                mAllCheck.setOnClickListener(view -> onAllCheckClick(cateId, result, view));
            } else {
                mAllNum.setText(getString(R.string.fc, result.total));
                mAllCheck.setVisibility(View.GONE);
            }
        } else {
            mAllLayout.setVisibility(View.GONE);
        }
    }

    private void onAllCheckClick(String cateId, ContactCountResult result, View view) {
        showContactList(cateId, result.contacts);
    }

    private void showContactList(String cateId, List<CloudContact> contacts) {
        ContactListShowActivity.ListShowIntentBuilder builder = new ContactListShowActivity.ListShowIntentBuilder(getActivity());
        builder.setGid(getContactGid());
        builder.setContacts(contacts);
        builder.setCateId(cateId);
        builder.setTargetClass(ContactListShowActivity.class);
        builder.start();
    }

    protected abstract AbsGroupMixedAdapter createAdapter();

    @Override
    protected final boolean shouldCreatePresenter() {
        return true;
    }

    public void popAllBackStack() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // While paused, the pop is only recorded and is carried out later by onResume.
            if (paused) {
                popPending = true;
                return;
            }
            popPending = false;
            // The count is read once before the loop. popBackStack is asynchronous, so re-reading
            // it inside the loop would not drop, and the loop would not end.
            int count = getFragmentManager().getBackStackEntryCount();
            while (count > 0) {
                getFragmentManager().popBackStack();
                count--;
            }
        }
    }

    /**
     * Returns "0" at top level. With a back stack, it returns the category id of the list fragment
     * tagged TAG_CATEGORY_ITEM_LIST.
     */
    public String getCurrentListKey() {
        String listKey = "0";
        int backStackCount = getFragmentManager().getBackStackEntryCount();
        if (backStackCount > 0) {
            Fragment fragment = getFragmentManager().findFragmentByTag(TAG_CATEGORY_ITEM_LIST);
            if (fragment != null) {
                if (fragment instanceof AbsContactListFragment) {
                    listKey = ((AbsContactListFragment) fragment).getCateId();
                } else if (fragment instanceof AbsGroupListFragment) {
                    listKey = ((AbsGroupListFragment) fragment).getCateId();
                }
            }
        }
        return listKey;
    }

    public interface OnGroupActionListener {
        void onItemAction(boolean result, ContactItem item, String gid, int action);

        void onDataChanged();

        /**
         * A group was opened; hosts that track the path override it.
         */
        default void onGroupSelected(CloudGroup group) {
        }

        /**
         * The user went back up; count is the remaining depth and title the group now shown.
         */
        default void onGroupChanged(int count, String title) {
        }
    }

    @Override
    public void onContactCall(CloudContact contact) {
        if (contact != null) {
            String[] phones = contact.getMobiles();
            if (phones == null || phones.length == 0) {
                return;
            }
            CloudContactHelper.getInstance().showMobilePhoneChooser(getChildFragmentManager(), contact);
        }
    }

    @Override
    public void onContactChat(CloudContact contact) {
        if (contact != null) {
            MessageUtils.openChat(getActivity(), contact.getUserId(), 0);
        }
    }

    @Override
    public void onGroupArrowClicked(CloudGroup group) {
        currentGroup = group;
        showGroupMenu(group);
    }

    private void showGroupMenu(CloudGroup group) {
        ActionDialog.Builder builder = new ActionDialog.Builder(getActivity());
        builder.setHeaderLayout(0);
        builder.setItemCount(3);
        builder.addItem(1,R.mipmap.rx,R.string.azl);
        builder.addItem(2,R.mipmap.p1,R.string.bqu);
        builder.addItem(3,R.mipmap.oz,R.string.au7);
        builder.setItemClickListener((actionSheetItem, position, item) -> onGroupMenuItem(group, actionSheetItem, position, item)).build().show();
    }

    private boolean onGroupMenuItem(CloudGroup group, DialogPlus actionSheetItem, int position, MenuItem2 item) {
        switch (position) {
            case 1:
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    break;
                }
                editGroup(group);
                break;
            case 2:
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    break;
                }
                moveGroup(group);
                break;
            case 3:
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    break;
                }
                deleteGroup(group);
                break;
            default:
                break;
        }
        // The sheet is dismissed for every choice, including those refused because there is no
        // network.
        actionSheetItem.dismiss();
        return true;
    }

    protected void editGroup(CloudGroup group) {
        if (group == null) {
            return;
        }
        EditGroupActivity.start(getActivity(), group, group.getParentId());
    }

    protected void moveGroup(CloudGroup group) {
        if (group == null) {
            return;
        }
        ContactGroupMoveListActivity.start(getActivity(), contactGid, group.getCateId());
    }

    protected void deleteGroup(CloudGroup group) {
        if (group == null) {
            return;
        }

        // Grade 1 groups get a different confirmation message from lower grades.
        int resId = group.getGrade() == 1 ? R.string.afa : R.string.afb;
        final AlertDialog confirm = new AlertDialog.Builder(getActivity(), R.style.j3)
                .setMessage(resId)
                .setPositiveButton(R.string.al2, (dialog, which) -> confirmDeleteGroup(group, dialog, which))
                .setNegativeButton(R.string.a6l, null)
                .create();
        confirm.setCancelable(true);
        confirm.setCanceledOnTouchOutside(true);
        confirm.show();
    }

    private void confirmDeleteGroup(CloudGroup group, DialogInterface dialog, int which) {
        // The network is checked again on confirmation, because it may have dropped while the
        // dialog was open.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        presenter.deleteGroup(group);
    }

    protected int getChoiceMode() {
        return choiceMode;
    }

    protected String getContactGid() {
        return contactGid;
    }

    @Override
    public android.content.Context getContext() {
        return getActivity();
    }

    @Override
    public ListView getListView() {
        return mListView;
    }

    protected ContactSelection getChoiceCache() {
        return choiceCache;
    }

    protected String getCateId() {
        // An empty or null category id is normalised to "0" and stored, so later reads stay
        // consistent.
        if (TextUtils.isEmpty(cateId)) {
            cateId = "0";
        }
        return cateId;
    }

    /**
     * The category id of the group being shown ("0" at the top level).
     */
    public String getCurrentGid() {
        return getCateId();
    }

    public void setContactGid(String gid) {
        this.contactGid = gid;
        // Also written into the arguments, so the new gid survives re-creation; this throws if the
        // fragment was made without arguments.
        getArguments().putString("contact_gid", contactGid);
    }

    public void clearAdapterData(){
        adapter.clear();
    }

    private class LongClickListener extends PinnedHeaderListView.PinnedItemLongClickListener {
        @Override
        public boolean onSectionLongClick(AdapterView<?> l, View v, int position, long id) {
            return false;
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> l, View v, int section, int position, long id) {
            return onListItemLongClick(l, v, section, position, id);
        }
    }

    private class ItemClickListener extends PinnedHeaderListView.PinnedItemClickListener {

        @Override
        public void onSectionClick(AdapterView<?> l, View v, int position, long id) {
        }

        @Override
        public void onItemClick(AdapterView<?> l, View v, int section, int position, long id) {
            onListItemClick(l, v, section, position, id);
        }
    }

    public static class Builder {
        private String gid;
        private String cateId;
        private int choiceMode;
        private ContactSelection choiceCache;
        private boolean showCallChat = true;
        private boolean gotoInfo = true;
        private boolean showAllCountBottom = false;
        private int maxSelectCount = Integer.MAX_VALUE;
        private boolean showAddMemberEnter;
        private int groupEnterCount = Integer.MAX_VALUE;
        private boolean showContactCount;
        private String tarGid;
        private boolean canClickDefaultGroup = true;
        private boolean showMoreOpt = true;

        public Builder setContactGid(String gid) {
            this.gid = gid;
            return this;
        }

        public Builder setCateId(String cateId) {
            this.cateId = cateId;
            return this;
        }

        public Builder setChoiceMode(int choiceMode) {
            this.choiceMode = choiceMode;
            return this;
        }

        public Builder setChoiceCache(ContactSelection choiceCache) {
            this.choiceCache = choiceCache;
            return this;
        }

        public Builder setShowCallChat(boolean showCallChat) {
            this.showCallChat = showCallChat;
            return this;
        }

        public Builder setGotoInfo(boolean gotoInfo) {
            this.gotoInfo = gotoInfo;
            return this;
        }

        public Builder setShowAllCountBottom(boolean showAllCountBottom) {
            this.showAllCountBottom = showAllCountBottom;
            return this;
        }

        public Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public Builder setShowAddMemberEnter(boolean showAddMemberEnter) {
            this.showAddMemberEnter = showAddMemberEnter;
            return this;
        }

        public Builder setShowMoreOpt(boolean showMoreOpt) {
            this.showMoreOpt = showMoreOpt;
            return this;
        }

        public Builder setGroupEnterCount(int groupEnterCount) {
            this.groupEnterCount = groupEnterCount;
            return this;
        }

        public Builder setShowContactCount(boolean showContactCount) {
            this.showContactCount = showContactCount;
            return this;
        }

        public Builder setTarGid(String tarGid) {
            this.tarGid = tarGid;
            return this;
        }

        public Builder setCanClickDefaultGroup(boolean canClickDefaultGroup) {
            this.canClickDefaultGroup = canClickDefaultGroup;
            return this;
        }

        /**
         * The keys here must match those read in readArguments. showAddMemberEnter has no setter,
         * so it is always written as false.
         */
        protected Bundle buildArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("contact_gid", gid);
            bundle.putString("contact_cate_id", cateId);
            bundle.putInt("contact_choice_mode", choiceMode);
            bundle.putParcelable("contact_choice_cache", choiceCache);
            bundle.putBoolean("show_call_chat", showCallChat);
            bundle.putBoolean("goto_info", gotoInfo);
            bundle.putBoolean("show_all_count_bottom", showAllCountBottom);
            bundle.putInt("max_select_count", maxSelectCount);
            bundle.putBoolean("show_add_member_enter", showAddMemberEnter);
            bundle.putBoolean("show_more_opt", showMoreOpt);
            bundle.putInt("group_enter_count", groupEnterCount);
            bundle.putBoolean("show_contact_count", showContactCount);
            bundle.putString("tar_gid", tarGid);
            bundle.putBoolean("can_click_default_group", canClickDefaultGroup);
            return bundle;
        }

        @SuppressWarnings("unchecked")
        public final <T extends AbsGroupListFragment> T create(Class<T> clazz) {
            T fragment = null;
            try {
                // The class needs a public no-arg constructor. On failure this returns null after
                // printing the error, so callers must check the result.
                fragment = clazz.newInstance();
                fragment.setArguments(buildArguments());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return fragment;
        }
    }
}
