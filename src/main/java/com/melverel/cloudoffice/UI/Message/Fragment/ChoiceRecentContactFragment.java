package com.melverel.cloudoffice.UI.Message.Fragment;

import rx.android.schedulers.AndroidSchedulers;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.ContactChoiceAdapter;
import com.melverel.cloudoffice.UI.Message.presenter.RecentContactsPresenter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageMarkCallback;
import com.melverel.cloudoffice.UI.Message.api.response.RecentContactListResponse;
import com.melverel.cloudoffice.UI.Message.api.response.UnreadRecentContactListResponse;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.RecentContactSortItem;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event.ContactPickEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.PtrHandler;
import com.melverel.view.ptr.b.PtrUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Fragment that lists recent single and group chats for picking contacts. Mode 1 hands a single
 * tap to the host activity, and mode 2 toggles checks inside the adapter.
 */
public class ChoiceRecentContactFragment extends MVPBaseFragment implements MessageMarkCallback {

    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.loading_view)
    View mLoadingView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout mAutoScrollBackLayout;

    // 1：单选，2：多选
    protected int choiceMode = 1;
    private boolean switchGroup = true;
    private boolean allGroups = false;
    private boolean showChatGroup, showCrossGroup;
    private ContactChoiceAdapter contactAdapter;
    private int maxSelectCount, maxFilterCrossGroupSum;
    private String choiceSign;
    // the organization whose recent contacts are listed; changeGid switches it
    private String groupId;
    private ContactSelection choiceCache;
    private ArrayList<String> filter;
    private ContactChoiceListener choiceListener;
    private ContactChoiceAdapter adapter;
    protected boolean showAllRecent;
    private boolean showOtherGroupCommonContact;
    /**
     *是否可以搜索其他群组
     */
    protected boolean canSearchOtherGroup = false;

    @Override
    protected MvpPresenter createPresenter() {
        return createRecentPresenter();
    }

    @Override
    public int getLayoutId() {
        // Validated here so that an unsupported mode fails fast before the layout is inflated.
        validateChoiceMode();
        return R.layout.tk;
    }

    protected void validateChoiceMode() {
        switch (choiceMode) {
            case 1:
            case 2:
                break;
            default:
                throw new IllegalArgumentException("\u8054\u7cfb\u4eba\u9875\u9762\u7684\u9009\u62e9\u6a21\u5f0f\u53c2\u6570 mChoiceMode=" + choiceMode + " \u4f20\u9519\u4e86\uff01");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments must be read before initViews, because createAdapter uses choiceMode,
        // choiceCache, filter and maxSelectCount.
        loadArguments(savedInstanceState, getArguments());
        // Registered here and unregistered in onDestroy, so pick events arrive only while the
        // fragment lives.
        EventBusUtil.register(this);

        initViews();
        loadRecentContacts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // contactAdapter 不为空时调用 reload
        Optional.ofNullable(contactAdapter).ifPresent(ContactChoiceAdapter::reload);
        EventBusUtil.unregister(this);
    }

    private void initViews() {
        mSwipeRefreshLayout.setPtrHandler(new com.melverel.view.ptr.PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrame frame) {
                loadRecentContacts();
            }
        });
        mAutoScrollBackLayout.init();
        adapter = createAdapter();
        mListView.setAdapter(adapter);
        RxAdapterView.itemClickEvents(mListView).subscribe(this::onItemClicked);
    }

    private void onItemClicked(AdapterViewItemClickEvent event) {
        // Header rows shift the adapter position, so taps on headers, or outside the item list,
        // are ignored.
        int position = event.position() - mListView.getHeaderViewsCount();
        if (position < 0 || position >= adapter.getItems().size()) {
            return;
        }
        switch (choiceMode) {
            case 1:
                // Single choice needs a host implementing ContactChoiceListener. Without one, taps
                // do nothing.
                if (choiceListener == null) {
                    return;
                }
                ContactItem item = adapter.getItems().get(position);
                if (item instanceof CloudContact) {
                    choiceListener.onContactChosen((CloudContact) item, choiceSign, choiceMode);
                } else if (item instanceof ContactGroup) {
                    choiceListener.onGroupChosen((ContactGroup) item, choiceSign, choiceMode);
                }
                break;
            case 2:
                adapter.performCheck(event.clickedView());
                break;
        }
    }

    protected void loadArguments(Bundle savedInstanceState, Bundle arguments) {
        if (arguments != null) {
            // A missing mode key yields 0, which validateChoiceMode rejects.
            groupId = arguments.getString("key_common_gid");
            choiceMode = arguments.getInt("contact_choice_mode");
            showChatGroup = arguments.getBoolean("contact_show_chat_group");
            showCrossGroup = arguments.getBoolean("contact_show_cross_group");
            choiceSign = arguments.getString("contact_choice_sign");
            maxFilterCrossGroupSum = arguments.getInt("max_filter_cross_group_sum");
            maxSelectCount = arguments.getInt("max_select_count");
            choiceCache = arguments.getParcelable("contact_choice_cache");
            filter = arguments.getStringArrayList("filter");
            // Unlike the other flags, switch_group defaults to true when absent.
            switchGroup = arguments.getBoolean("switch_group", true);
            showAllRecent = arguments.getBoolean("recent_show_all", false);
            showOtherGroupCommonContact = arguments.getBoolean("key_show_other_group_common_contact", false);
            if (showAllRecent) {
                allGroups = true;
            }
            canSearchOtherGroup = arguments.getBoolean("can_search_other_group", false);
        }
    }

    private ContactChoiceAdapter createAdapter() {
        this.contactAdapter = new ContactChoiceAdapter(getActivity(), groupId);
        contactAdapter.setChoiceMode(choiceMode);
        contactAdapter.updateSelection(choiceCache);
        contactAdapter.setExcludeList(filter);
        contactAdapter.setMaxChoice(maxSelectCount);
        return contactAdapter;
    }

    public void changeGid(String gid) {
        if (!TextUtils.isEmpty(gid)) {
            this.groupId = gid;

            // The id "0" stands for all groups. Any other non-empty id scopes the list to that
            // group. Empty ids are ignored.
            if ("0".equals(groupId)) {
                allGroups = true;
            } else {
                allGroups = false;
            }
            // Before the views exist, only the id is stored. The initial load in onActivityCreated
            // then uses it.
            if (adapter != null) {
                adapter.setGroupId(groupId);
                loadRecentContacts();
            }
        }
    }

    private void loadRecentContacts() {
        ((RecentContactsPresenter) presenter).loadContactsPage(0);
    }

    @Override
    public void onMarkComplete() {
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void onMarked(RecentContactListResponse response) {
        showRecentContacts(response.getRecentContacts());
    }

    @Override
    public void onMarkFailed(int i, String message) {
        // On failure only the refresh indicator is stopped. The loading view stays visible.
        PtrUtil.setRefreshing(false, mSwipeRefreshLayout);
    }

    @Override
    public void onRecruitContactsLoaded(UnreadRecentContactListResponse response) {
        mLoadingView.setVisibility(View.GONE);
        PtrUtil.setRefreshing(false, mSwipeRefreshLayout);
        showRecentContacts(response.getContactList());
    }

    @Override
    public void onUnmarked(RecentContactListResponse response) {
        mLoadingView.setVisibility(View.GONE);
        PtrUtil.setRefreshing(false, mSwipeRefreshLayout);
        showRecentContacts(response.getRecentContacts());
    }

    public void showRecentContacts(List<RecentContact> list) {
        // Pipeline: filter raw contacts, wrap them for sorting, collect and sort, map each to a
        // contact or group, apply the cross-group limit, then collect again. The work runs on the
        // io scheduler and results are delivered to the callback scheduler.
        Observable.from(list)
                .filter(this::shouldShowContact)
                .flatMap(ChoiceRecentContactFragment::wrapContact)
                .toList()
                .flatMap(ChoiceRecentContactFragment::sortContacts)
                .flatMap(ChoiceRecentContactFragment::resolveContact)
                .filter(this::passesCrossGroupFilter)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFilteredContacts, Throwable::printStackTrace);
    }

    // 类型 1：单聊联系人，2：群聊
    private Boolean shouldShowContact(RecentContact contact) {
        Logger.debug("ChoiceRecentContactFragment contact=" + contact.getTid() + " name=" + contact.getName());
        // Group scoping is skipped only when both showAllRecent and allGroups are set.
        // loadArguments forces allGroups on whenever showAllRecent is on, so it takes changeGid
        // with a non-"0" id to narrow the list again.
        if (!(showAllRecent && allGroups)) {
            if (showOtherGroupCommonContact) {
                if (contact.getType() == 1 &&
                        CloudContactHelper.getInstance().getContact(groupId, contact.getTid()) == null) {
                    return false;
                }
            } else if (!this.groupId.equals(contact.gID)) {
                return false;
            }
        }
        // When searching other groups is allowed, the type, exclusion, special tid and hidden
        // checks below are all bypassed. Visibility of the contact's gid alone decides.
        if (canSearchOtherGroup) {
            if (!showChatGroup && contact.getType() == 2) {
                return false;
            }
            return YYWCloudOfficeApplication.getInstance().isTaskVisible(contact.getGid());
        }
        if (!(contact.getType() == 2
                || contact.getType() == 1)) {
            return false;
        }
        if (!showChatGroup && contact.getType() == 2) {
            return false;
        }
        if (isExcluded(contact)) {
            return false;
        }
        if(RecentContact.isSpecialTid(contact.getTid())){
            return  false;
        }
        if (contact.isHide() && !MessageUtils.isRestrictedAccount()) {
            return false;
        }
        return true;
    }

    private static Observable<RecentContactSortItem> wrapContact(RecentContact contact) {
        return Observable.just(new RecentContactSortItem(contact, 0));
    }

    private static Observable<RecentContactSortItem> sortContacts(List<RecentContactSortItem> list) {
        Collections.sort(list);
        return Observable.from(list);
    }

    private static Observable<ContactItem> resolveContact(RecentContactSortItem item) {
        RecentContact contact = item.getRecentContact();
        if (contact.getType() == 1) {
            // The helper may return null for an unknown tid. That null item then reaches the
            // cross-group filter and the adapter.
            return Observable.just(CloudContactHelper.getInstance().getContact(contact.getGid(), contact.getTid()));
        }
        Tgroup tgroup = TgroupManager.getInstance().getTgroupByTid(contact.getTid());
        if (tgroup != null) {
            return Observable.just(new ContactGroup(tgroup));
        }
        // An unknown group yields an empty Observable, so only that entry is skipped.
        return Observable.empty();
    }

    private Boolean passesCrossGroupFilter(ContactItem item) {
        if (item instanceof ContactGroup) {
            ContactGroup group = (ContactGroup) item;
            // A limit of zero or less disables this filter. Otherwise a flagged group is kept only
            // when its value equals the limit exactly.
            if (maxFilterCrossGroupSum > 0 && group.getGroup().isCrossGroup()
                    && group.getGroup().getCount() != maxFilterCrossGroupSum) {
                return false;
            }
        }
        return true;
    }

    /** Hides the empty-state view once the list has rows. */
    private void hideEmptyView() {
        mLoadingView.setVisibility(View.GONE);
    }

    /** Shows the empty-state view while the list has no rows. */
    private void updateEmptyView() {
        mLoadingView.setVisibility(View.VISIBLE);
    }

    private void onFilteredContacts(List list) {
        // adapter is dereferenced before the null check below. The check therefore never guards
        // this call.
        adapter.replaceItems(list);
        if (adapter != null) {
            if (adapter.getItems().size() > 0) {
                hideEmptyView();
            } else {
                updateEmptyView();
            }
        }
    }

    private boolean isExcluded(RecentContact contact) {
        if (showOtherGroupCommonContact) {
            return !showCrossGroup && contact.isCross();
        }
        // Without showOtherGroupCommonContact, an item is kept if cross groups are shown.
        // Otherwise it is kept if it is not cross and belongs to the current group or
        // showAllRecent is set. For example, with showCrossGroup false, a cross contact is always
        // excluded.
        return !(showCrossGroup
                || (!contact.isCross()
                && (contact.getGid().equals(this.groupId)
                || showAllRecent)));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ContactChoiceListener) {
            choiceListener = (ContactChoiceListener) activity;
        }
    }

    public static class Builder {
        private String gid;
        private int choiceMode;
        private boolean showChatGroup = true;
        private boolean showFilterAccounts = true;
        private boolean showCrossGroup = true;
        private boolean switchGroup = true;
        /**
         * By default there is no practical selection limit.
         */
        private int maxSelectCount = Integer.MAX_VALUE;
        private int maxFilterCrossGroupSum;
        private String choiceSign;
        private ContactSelection choiceCache;
        protected ArrayList<String> filter;
        private Context context;
        protected boolean showAllRecent;
        protected boolean showOtherGroupCommonContact;
        /**
         *是否可以搜索其他群组
         */
        protected boolean canSearchOtherGroup = false;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setGid(String gid) {
            this.gid = gid;
            return this;
        }

        public Builder setChoiceMode(int choiceMode) {
            this.choiceMode = choiceMode;
            return this;
        }

        public Builder setChoiceSign(String choiceSign) {
            this.choiceSign = choiceSign;
            return this;
        }

        public Builder setShowChatGroup(boolean showChatGroup) {
            this.showChatGroup = showChatGroup;
            return this;
        }

        public Builder setShowFilterAccounts(boolean showFilterAccounts) {
            this.showFilterAccounts = showFilterAccounts;
            return this;
        }

        public Builder setShowCrossGroup(boolean showCrossGroup) {
            this.showCrossGroup = showCrossGroup;
            return this;
        }

        public Builder setSwitchGroup(boolean switchGroup) {
            this.switchGroup = switchGroup;
            return this;
        }

        public Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public Builder setMaxFilterCrossGroupSum(int maxFilterCrossGroupSum) {
            this.maxFilterCrossGroupSum = maxFilterCrossGroupSum;
            return this;
        }

        public Builder setChoiceCache(ContactSelection choiceCache) {
            this.choiceCache = choiceCache;
            return this;
        }

        public Builder setFilter(ArrayList<String> filter) {
            this.filter = filter;
            return this;
        }

        public Builder setShowAllRecent(boolean showAllRecent) {
            this.showAllRecent = showAllRecent;
            return this;
        }

        public Builder setShowOtherGroupCommonContact(boolean showOtherGroupCommonContact) {
            this.showOtherGroupCommonContact = showOtherGroupCommonContact;
            return this;
        }

        public Builder setCanSearchOtherGroup(boolean canSearchOtherGroup) {
            this.canSearchOtherGroup = canSearchOtherGroup;
            return this;
        }

        /**
         * Keys must match those read in loadArguments. contact_show_filter_accounts is not read
         * by this class.
         */
        protected Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putString("key_common_gid", gid);
            bundle.putInt("contact_choice_mode", choiceMode);
            bundle.putBoolean("contact_show_chat_group", showChatGroup);
            bundle.putBoolean("contact_show_cross_group", showCrossGroup);
            bundle.putInt("max_select_count", maxSelectCount);
            bundle.putInt("max_filter_cross_group_sum", maxFilterCrossGroupSum);
            bundle.putString("contact_choice_sign", choiceSign);
            bundle.putBoolean("contact_show_filter_accounts", showFilterAccounts);
            bundle.putParcelable("contact_choice_cache", choiceCache);
            bundle.putStringArrayList("filter", filter);
            bundle.putBoolean("switch_group", switchGroup);
            bundle.putBoolean("recent_show_all", showAllRecent);
            bundle.putBoolean("key_show_other_group_common_contact", showOtherGroupCommonContact);
            bundle.putBoolean("can_search_other_group", canSearchOtherGroup);
            return bundle;
        }

        /**
         * Returns null if the class cannot be instantiated, for example when it lacks a public
         * no-arg constructor.
         */
        public final <T extends ChoiceRecentContactFragment> T createFragment(Class<T> tClass) {
            T fragment = null;
            try {
                fragment = tClass.newInstance();
                fragment.setArguments(toBundle());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return fragment;
        }
    }

    public interface ContactChoiceListener {

        void onContactChosen(CloudContact contact, String sign, int choiceMode);

        void onGroupChosen(ContactGroup group, String sign, int choiceMode);
    }

    public void onEventMainThread(ContactPickEvent event) {
        // Only the first entry of the selection list is applied, keyed by its name4 value.
        if (event.getState() != null && !event.getState().getItems().isEmpty()) {
            if (event.getState().getItems().get(0).selected) {
                adapter.addSelected(event.getState().getItems().get(0).contact.getName4());
            } else {
                adapter.removeSelected(event.getState().getItems().get(0).contact.getName4());
            }
        }
    }

    protected RecentContactsPresenter createRecentPresenter() {
        return new RecentContactsPresenter();
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }
}
