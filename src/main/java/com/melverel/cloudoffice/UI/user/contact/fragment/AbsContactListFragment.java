package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.annimon.stream.function.Predicate;
import com.annimon.stream.Stream;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactListShowActivity;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactSelectAdapter;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactCacheBusiness;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGidEvent;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.model.ContactListResult;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.View.CharBarLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrDefaultHandler;
import com.melverel.view.ptr.PtrHandler;
import com.melverel.view.ptr.b.PtrUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 联系人列表界面的基类
 */
public abstract class AbsContactListFragment extends ContactBaseFragment implements
        ContactCallbackView, CharBarLayout.OnCharBarItemClickListener, RightCharacterListView.OnLetterChangedListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.charBar)
    @Nullable
    CharBarLayout charBar;
    @Nullable
    @BindView(android.R.id.empty)
    protected CommonEmptyView mEmptyView;
    @Nullable
    @BindView(R.id.pull_to_refresh_view)
    protected SwipeRefreshLayout mRefreshLayout;
    @Nullable
    @BindView(android.R.id.list)
    protected PinnedHeaderListView mListView;
    @Nullable
    @BindView(R.id.quick_search_list)
    RightCharacterListView mCharacterListView;
    @Nullable
    @BindView(R.id.tv_letter_show)
    TextView mLetterTv;
    @Nullable
    @BindView(R.id.loading_view)
    View mLoadingView;
    @Nullable
    @BindView(R.id.tv_all)
    TextView mAllNum;
    @Nullable
    @BindView(R.id.tv_all_check)
    View mAllCheck;

    @BindView(R.id.root_layout)
    @Nullable
    View root_layout;
    @Nullable
    @BindView(R.id.tv_all_layout)
    protected View mAllLayout;

    protected ContactListResult2 contactData;
    protected ContactSelectAdapter adapter;
    private ImageView footerView;
    private boolean showHeader = true;
    private InputMethodManager inputMethodManager;
    private boolean showAllCountBottom;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    protected int waitReviewCount;
    protected boolean showAddMemberEnter;

    protected int contactFrom = 0;
    protected int choiceMode = 0;
    protected ContactSelection choiceCache;
    protected boolean showStarContact = true;
    protected boolean showCallChat = true;
    protected boolean showMore = false;
    protected boolean gotoInfo = true;
    protected int maxSelectCount = Integer.MAX_VALUE;
    protected boolean keySwitchGroup = true;

    protected String gid;

    protected String cateId;
    protected String choiceSign;
    protected String tarName;
    protected String tarSign;
    protected String tarGid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(savedInstanceState, getArguments());
    }

    protected void readArguments(Bundle savedInstanceState, Bundle args) {
        if (args != null) {
            gid = args.getString("contact_gid");
            tarGid = args.getString("tar_gid");
            contactFrom = args.getInt("contact_from", 0);
            cateId = args.getString("contact_cate_id");
            if (TextUtils.isEmpty(cateId)) {
                // An empty category id is normalized to "-1", the same rule setCateId applies.
                cateId = "-1";
            }
            choiceMode = args.getInt("contact_choice_mode");
            choiceCache = args.getParcelable("contact_choice_cache");
            showStarContact = args.getBoolean("contact_show_star_contact", true);
            showCallChat = args.getBoolean("show_call_chat", true);
            showMore = args.getBoolean("show_more", false);
            gotoInfo = args.getBoolean("goto_info", true);
            maxSelectCount = args.getInt("max_select_count", Integer.MAX_VALUE);
            showAddMemberEnter = args.getBoolean("show_add_member_enter");
            showAllCountBottom = args.getBoolean("show_all_count_bottom");
            choiceSign = args.getString("contact_choice_sign", null);
            waitReviewCount = args.getInt("wait_review_count", 0);
            showHeader = args.getBoolean("isshowheader");
            keySwitchGroup = args.getBoolean("key_show_switch_group");
        }
        // With no current user, gid is kept as passed. If the user does not belong to gid, it
        // falls back to the current user's code.
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser() == null) {  //当前用户信息为空
        } else if (!YYWCloudOfficeApplication.getInstance().getCurrentUser().containsGroup(gid)) {//当前群不存在时跳到默认群
            gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
    }

    protected void setGid(String gid) {
        this.gid = gid;
        // Keeps the arguments in step with the field, so recreation restores this gid.
        getArguments().putString("contact_gid", this.gid);
    }

    /**
     * Only modes 0, 1 and 2 are accepted. This runs from getLayoutResId, so a bad argument fails
     * before any view is inflated.
     */
    protected void checkChoiceMode() {
        switch (choiceMode) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                throw new IllegalArgumentException("联系人页面的选择模式参数 mChoiceMode=" + choiceMode + " 传错了！");
        }
    }

    @Override
    public int getLayoutResId() {
        checkChoiceMode();
        return R.layout.aa3;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Pull-to-refresh is routed to onRefresh, the same entry used by the refresh listener.
        if (mRefreshLayout != null) {
            mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrame frame) {
                    AbsContactListFragment.this.onRefresh();
                }
            });
        }
        if (mCharacterListView != null) {
            mCharacterListView.setOnTouchingLetterChangedListener(this);
        }
        if (mListView != null) {
            mListView.setOnItemClickListener(new ItemClickListener());
            mListView.setOnItemLongClickListener(new ItemLongClickListener());
            // Subclass headers are bound only when "isshowheader" was set in the arguments.
            if (showHeader) {
                bindListView(mListView);
            }
        }
        hideLoading();
        if (charBar != null) {
            charBar.setOnCharBarItemClickListener(this);
        }
    }

    private class ItemClickListener extends PinnedHeaderListView.PinnedItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
            // The section and position from the pinned list are resolved through the adapter, not
            // the raw list index.
            CloudContact contact = adapter.getItem(section, position);
            AbsContactListFragment.this.onItemClick(parent, view, section, position, contact, choiceMode);
        }

        @Override
        public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {
        }
    }

    private class ItemLongClickListener extends PinnedHeaderListView.PinnedItemLongClickListener {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int section, int position, long id) {
            CloudContact contact = adapter.getItem(section, position);
            return AbsContactListFragment.this.onItemLongClick(parent, view, section, position, contact, choiceMode);
        }

        @Override
        public boolean onSectionLongClick(AdapterView<?> parent, View view, int section, long id) {
            // Long clicks on section headers are consumed and do nothing.
            return true;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Subclasses must return an adapter; a null one stops here, before the list is set up.
        adapter = createAdapter();
        if (adapter == null) {
            throw new RuntimeException("adapter is null，gao mao xian.");
        }
        adapter.setMode(choiceMode);
        // Applied after the adapter exists so the initial selection reaches it. Calls made before
        // this only store the cache.
        setChoiceCache(choiceCache);
        footerView = new ImageView(getActivity());

        if (mAllLayout != null) {
            // measure(0, 0) asks for the unconstrained size, so the bottom bar's height is known
            // before layout. The footer takes that height so the last rows can scroll clear of the
            // bar.
            mAllLayout.measure(0, 0);

            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, mAllLayout.getMeasuredHeight());
            footerView.setLayoutParams(layoutParams);
        }

        footerView.setBackgroundColor(Color.TRANSPARENT);
        // The footer is added before setAdapter. Older ListView versions reject footers added
        // after the adapter is set.
        mListView.addFooterView(footerView);
        mListView.setAdapter(adapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The keyboard is hidden only when the user starts dragging, not on fling or idle.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    hideSoftKeyboard(mCharacterListView);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        loadInitialData();
    }

    protected void loadInitialData() {
        loadContacts();
    }

    public void showLoading() {
        showProgressLoading();
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        hideProgressLoading();
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    protected void updateEmptyView() {
        if (adapter == null || adapter.getCount() == 0) {
            if (mEmptyView != null) {
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    mEmptyView.setIcon(R.mipmap.zj);
                    mEmptyView.setVisibility(View.VISIBLE);
                    mEmptyView.setText(R.string.b1p);
                } else {
                    mEmptyView.setIcon(R.mipmap.gn);
                    mEmptyView.setVisibility(View.VISIBLE);
                    mEmptyView.setText(R.string.bxc);
                }
            }
        } else {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.GONE);
            }
        }
    }

    public void loadContacts() {
        requestContacts(gid, contactFrom, cateId, true, showStarContact);
    }

    protected void requestContacts(String gid, int resMode, String cateId, boolean showLoading, boolean showStar) {
        if (isAutoLoad()) {
            if (presenter != null) {
                presenter.selectUser(gid, resMode, cateId, showLoading, showStar);
            }
        }
    }

    protected void requestContactsFull(String gid, int resMode, String cateId, boolean showLoading, boolean showStar, boolean isNewSearch) {
        if (isAutoLoad()) {
            if (presenter != null) {
                presenter.selectUser(gid, resMode, cateId, showLoading, showStar, true, isNewSearch);
            }
        }
    }

    @Override
    public void onItemClick(int which, String letter, String section) {
//        letter 点击的首字母
//        section 点击的分组名称

//        根据 letter 和 section 找到集合的position
        int position = adapter.findPosition(section, letter);
        // An unknown letter or section falls back to the top. A found position is shifted past the
        // list headers: found at 5 with 2 headers gives 7.
        if (position == -1) {
            position = 0;
        } else {
            //        集合数大于 0 的解决方法是加上页头的数量
            position += mListView != null ? mListView.getHeaderViewsCount() : 0;
        }

        if (mListView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On Lollipop and above, a non-zero "which" offsets the row by the pinned header
                // height so the target row is not hidden under the pinned header.
                mListView.setSelectionFromTop(position, which != 0 ? (int) mListView.getPinnedHeaderHeight() : 0);
            } else {
                mListView.setSelection(position);
            }
        }
    }

    @Override
    public void onLetterSelected(int sections, String letter) {

        int position = 0;
        int selectPosition = adapter.getSectionPosition(letter);
        if (selectPosition == -1) {
            position = 0;
        } else {
            //        集合数大于 0 的解决方法是加上页头的数量
            position += selectPosition + (mListView != null ? mListView.getHeaderViewsCount() : 0);
        }

        if (mListView != null) {
            mListView.setSelection(position);
        }

        List<String> list = adapter.getSectionNames(letter);
        // The tapped letter is put first in the char bar, ahead of its section names. This
        // requires getSectionNames to return a mutable list.
        list.add(0, letter);
        if (null != charBar) {
            charBar.showItems(list, false);
        }

        hideSoftKeyboard(mCharacterListView);
    }

    @Override
    public void onTouchReleased() {
        if (null != charBar) {
            charBar.hideDelayed(2000L);
        }
    }

    // ContactCallbackView: the presenter's callbacks go to the list's own handlers.

    @Override
    public void onSuccess(int what, Object obj) {
        onDataEvent(what, obj);
    }

    @Override
    public void onFailure(int what, Object obj) {
        onDataRefreshed(what, obj);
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
        onDataRefreshed(what, result);
    }

    public void onSectionChanged(int sections) {

    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    public void onLoadStateChanged(int state, String error) {
        // State 999 shows the loading view only when pull-to-refresh is not already spinning, so
        // two indicators never show at once.
        if (state == 999) {
            if (!PtrUtil.isRefreshing(mRefreshLayout)) {
                showLoading();
            }
        }
    }

    public void onDataEvent(int state, Object data) {
        switch (state) {
            case 999:
                hideLoading();
                ContactListResult2 result = (ContactListResult2) data;
                if (result != null) {
                    if (result.getMembers() != null) {
                        Stream
                                .of(result.getMembers())
                                .filter((Predicate<CloudContact>) AbsContactListFragment::isContactIncomplete)
                                .forEach(this::onChatClicked);
                    }
                }
                // Only responses for the group currently shown, and that pass the identity check,
                // are applied; a late reply for a previously selected group is dropped here.
                if (result != null && gid.equals(result.getGroupId()) && IdentityUtils.hasIdentity(this, result)) {
                    contactData = result;
                    PtrUtil.setRefreshing(false, mRefreshLayout);
                    // contactData is stored either way, but the adapter is rebound only when the
                    // result is fully loaded or matches this gid and category.
                    if (result.isLoaded() || result.matchesUser(gid, cateId)) {
                        bindContactData(result);
                    }

                    loadAllCount(cateId);
                    updateCharacterList();
                    updateEmptyView();
                }

                break;
            case 995:
                ContactGidEvent contactGidEvent = (ContactGidEvent) data;
                String gid_t1 = contactGidEvent.getGid();
                if (gid_t1 != null && gid_t1.equals(this.gid)) {
                    // A group-change event for this gid reloads with mode 1. The refresh path uses
                    // mode 2 for the same event.
                    requestContacts(gid, 1, cateId, true, showStarContact);
                }
                break;
        }
    }

    /**
     * A contact is incomplete when its group name or its avatar is empty.
     */
    private static boolean isContactIncomplete(CloudContact contact) {
        return TextUtils.isEmpty(contact.getGroupName()) || TextUtils.isEmpty(contact.getAvatar());
    }

    /**
     * Overwrites the contact's group name and avatar with the current search target's name and
     * sign.
     */
    private void onChatClicked(CloudContact entry) {
        entry.setGroupName(tarName);
        entry.setAvatar(tarSign);
    }

    public void onDataRefreshed(int state, Object data) {
        switch (state) {
            case 999:
                PtrUtil.setRefreshing(false, mRefreshLayout);
                hideLoading();
                ContactListResult2 result = (ContactListResult2) data;
                if (gid.equals(result.getGroupId()) && IdentityUtils.hasIdentity(this, result)) {
                    PtrUtil.setRefreshing(false, mRefreshLayout);

                    updateEmptyView();
                }

                break;
            case 995:
                ContactGidEvent cloudGroupEvent = (ContactGidEvent) data;
                String gid_t1 = cloudGroupEvent.getGid();
                if (gid_t1 != null && gid_t1.equals(this.gid)) {
                    requestContacts(gid, 2, cateId, true, showStarContact);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // The adapter reloads its data as the fragment goes away; pending count work is then
            // cancelled below.
            adapter.reloadData();
        }

        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    public void setSearchParams(String tarGid, String cateId, String tarName, String tarSign) {
        this.tarGid = tarGid;
        this.tarName = tarName;
        this.tarSign = tarSign;
        setCateId(cateId);

        // The search always runs against the current gid, with the normalized category id.
        presenter.selectUser(gid, tarGid, cateId);

    }

    public boolean changeGid(String gid) {
        // The search target and category are cleared before the check. An empty gid therefore
        // still resets the search but keeps the old gid and returns false.
        tarGid = null;
        setCateId(null);

        if (TextUtils.isEmpty(gid)) {
            return false;
        }
        this.gid = gid;
        // Written back into the arguments so a recreated fragment reads the new group.
        getArguments().putString("contact_gid", this.gid);
        loadContacts();
        return true;
    }

    public void setChoiceCache(ContactSelection choiceCache) {
        this.choiceCache = choiceCache;
        if (adapter != null) {
            adapter.applySelectionInfo(transformChoiceCache(choiceCache));
        }
    }

    protected ContactSelection transformChoiceCache(ContactSelection choiceCache) {
        return choiceCache;
    }

    @Override
    public void onRefresh() {
        PtrUtil.setRefreshing(true, mRefreshLayout);
        // Without a search target, a full reload of the group runs without the loading view. With
        // one, the last search is repeated.
        if (TextUtils.isEmpty(tarGid)) {
            requestContactsFull(gid, 2, cateId, false, showStarContact, false);
        } else {
            setSearchParams(tarGid, cateId, tarName, tarSign);
        }
    }

    @Override
    public ListView getListView() {
        return mListView;
    }

    protected int getListViewId() {
        return android.R.id.list;
    }

    protected abstract void bindListView(ListView listView);

    protected abstract ContactSelectAdapter createAdapter();

    protected abstract void onItemClick(AdapterView<?> parent, View view, int section, int position, CloudContact contact, int choiceMode);

    protected abstract boolean onItemLongClick(AdapterView<?> parent, View view, int section, int position, CloudContact contact, int choiceMode);

    protected void bindContactData(ContactListResult2 contactData) {
        fillGroupNames(contactData.getMembers());
        adapter.bindBundle(contactData);
        loadAllCount(cateId);
    }

    protected void fillGroupNames(List<CloudContact> groupNames) {
        if (groupNames != null && groupNames.size() > 0) {
            for (CloudContact contact : groupNames) {
                // contains() is a substring test on the cateIds string. Matching contacts take the
                // activity title as their category name.
                if (getCateId() != null && contact != null && !TextUtils.isEmpty(contact.getCateIds()) && contact.getCateIds().contains(getCateId())) {
                    contact.setCateName(getActivity().getTitle().toString());
                }
            }
        }
    }

    protected void loadAllCount(String cateId) {
        if (mAllLayout == null || !showAllCountBottom) {
            return;
        }
        // The cache read and filtering run off the main thread. The count is delivered on the main
        // thread, where it touches views.
        Subscription subscription = Observable
                .just(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId())
                .map(userId -> fetchContactData(cateId, userId))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(AbsContactListFragment::collectSelectable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> updateAllCount(cateId, result), Throwable::printStackTrace);
        // Kept in the composite so onDestroy can unsubscribe a pending count update.
        subscriptions.add(subscription);
    }

    private ContactListResult2 fetchContactData(String cateId, String userId) {
        // The category "-1150" is read with findContactPage; every other category id is read with
        // findContactList.
        if (cateId.equals("-1150")) {
            return ContactCacheBusiness.getInstance().findContactPage(userId, gid, false);
        } else {
            return ContactCacheBusiness.getInstance().findContactList(userId, gid, cateId, false, false);
        }
    }

    /**
     * total is the count reported by the data. The list keeps only non-null members that are
     * selectable.
     */
    private static ContactListResult collectSelectable(ContactListResult2 contactData) {
        int total = contactData.getCount();
        List<CloudContact> cloudContactList = new ArrayList<>();
        for (CloudContact g : contactData.getMembers()) {
            if (g != null) {
                if (!g.isForbidden()) {
                    cloudContactList.add(g);
                }
            }
        }
        return new ContactListResult(total, cloudContactList);
    }

    private void updateAllCount(String cateId, ContactListResult result) {

        if (footerView == null || mAllNum == null || mAllCheck == null || mAllLayout == null) {
            return;
        }

        // The bottom bar and its spacer footer are hidden together when there is nothing to count
        // or the list is empty.
        if (result.total <= 0 || adapter.getCount() <= 0) {
            mAllLayout.setVisibility(View.GONE);
            footerView.setVisibility(View.GONE);
        } else {
            mAllLayout.setVisibility(View.VISIBLE);
            footerView.setVisibility(View.VISIBLE);

            // With selectable members, both numbers are shown and the check entry opens them:
            // total 20 with 5 selectable shows 20 and 5. Otherwise only the total is shown.
            if (result.contacts != null && result.contacts.size() > 0) {
                mAllNum.setText(getString(R.string.fe, result.total, result.contacts.size()));
                mAllCheck.setVisibility(View.VISIBLE);
                mAllCheck.setOnClickListener(v -> onAllCountClick(cateId, result, v));
            } else {
                mAllNum.setText(getString(R.string.fc, result.total));
                mAllCheck.setVisibility(View.GONE);
            }
        }

    }

    private void onAllCountClick(String cateId, ContactListResult result, View view) {
        openContactList(cateId, result.contacts);
    }

    private void openContactList(String cateId, List<CloudContact> contacts) {
        ContactListShowActivity.ListShowIntentBuilder builder = new ContactListShowActivity.ListShowIntentBuilder(getActivity());
        builder.setGid(gid);
        builder.setContacts(contacts);
        builder.setCateId(cateId);
        builder.setTargetClass(ContactListShowActivity.class);
        builder.start();
    }

    protected void updateCharacterList() {
        if (!isLetterNavigationEnabled() || adapter == null || adapter.getSectionNames() == null || adapter.getSectionNames().size() == 0) {
            if (mCharacterListView != null) {
                // The index bar is hidden when the adapter has no letters, including before the
                // adapter exists.
                mCharacterListView.setVisibility(View.GONE);
            }
        } else {
            if (mCharacterListView != null) {
                mCharacterListView.setVisibility(View.VISIBLE);
                mCharacterListView.setCharacter(getCharacterList());
            }
        }

    }

    protected List<String> getCharacterList() {
        return adapter.getSectionNames();
    }

    /**
     * Whether the letter index bar is shown; subclasses without letter navigation return false.
     */
    protected boolean isLetterNavigationEnabled() {
        return true;
    }

    public void hideSoftKeyboard(View view) {
        if (inputMethodManager != null && inputMethodManager.isActive() && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    protected boolean isAutoLoad() {
        return true;
    }

    public String getCateId() {
        return cateId;
    }

    private void setCateId(String t) {
        if (TextUtils.isEmpty(t)) {
            cateId = "-1";
        } else {
            cateId = t;
        }
    }

    @Override
    protected ContactCallbackView createPresenter() {
        return this;
    }

    @Override
    protected boolean shouldCreatePresenter() {
        return true;
    }

    public static class Builder {
        private String gid;
        private int contactFrom;
        private String cateId;
        protected String tarGid;
        private int choiceMode;
        private ContactSelection choiceCache;
        private boolean showStarContact = true;
        private boolean showCallChat = true;
        private boolean showMore = false;
        private boolean gotoInfo = true;
        private int maxSelectCount = Integer.MAX_VALUE;
        private boolean showAddMemberEnter;
        private boolean showAllCountBottom = false;
        private String choiceSign;
        private boolean showHeader = true;
        protected boolean keySwitchGroup = true;

        public void setShowHeader(boolean isShowHeader) {
            this.showHeader = isShowHeader;
        }

        public Builder setGid(String gid) {
            this.gid = gid;
            return this;
        }

        public Builder setContactFrom(int contactFrom) {
            this.contactFrom = contactFrom;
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

        public Builder setShowMore(boolean showMore) {
            this.showMore = showMore;
            return this;
        }

        public Builder setGotoInfo(boolean gotoInfo) {
            this.gotoInfo = gotoInfo;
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

        public Builder setShowAllCountBottom(boolean showAllCountBottom) {
            this.showAllCountBottom = showAllCountBottom;
            return this;
        }

        public Builder setChoiceSign(String choiceSign) {
            this.choiceSign = choiceSign;
            return this;
        }

        public Builder setTarGid(String tarGid) {
            this.tarGid = tarGid;
            return this;
        }

        public Builder setKeySwitchGroup(boolean keySwitchgroup) {
            this.keySwitchGroup = keySwitchgroup;
            return this;
        }

        /**
         * The keys here must match those read in readArguments. showStarContact has no setter, so
         * it is always passed as true.
         */
        protected Bundle buildArguments() {
            Bundle args = new Bundle();
            args.putString("contact_gid", gid);
            args.putInt("contact_from", contactFrom);
            args.putString("contact_cate_id", cateId);
            args.putInt("contact_choice_mode", choiceMode);
            args.putParcelable("contact_choice_cache", choiceCache);
            args.putBoolean("contact_show_star_contact", showStarContact);
            args.putBoolean("show_call_chat", showCallChat);
            args.putBoolean("show_more", showMore);
            args.putBoolean("goto_info", gotoInfo);
            args.putInt("max_select_count", maxSelectCount);
            args.putBoolean("show_add_member_enter", showAddMemberEnter);
            args.putBoolean("show_all_count_bottom", showAllCountBottom);
            args.putString("contact_choice_sign", choiceSign);
            args.putBoolean("isshowheader", showHeader);
            args.putString("tar_gid", tarGid);
            args.putBoolean("key_show_switch_group", keySwitchGroup);
            return args;
        }

        /**
         * Returns null if the class cannot be instantiated, for example without a public
         * no-argument constructor; callers must check.
         */
        public final <T extends AbsContactListFragment> T newFragment(Class<T> clazz) {
            T fragment = null;
            try {
                fragment = clazz.newInstance();
                fragment.setArguments(buildArguments());
            } catch (Exception e) {
                e.printStackTrace();
            }

            return fragment;
        }

    }
}
