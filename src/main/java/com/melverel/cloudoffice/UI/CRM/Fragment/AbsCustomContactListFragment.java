package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerCompanyListActivity;
import com.melverel.cloudoffice.UI.CRM.Adapter.SectionIndexAdapter;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;
import com.melverel.cloudoffice.UI.CRM.Model.CustomerGroups;
import com.melverel.cloudoffice.UI.CRM.Model.TimedModel;
import com.melverel.cloudoffice.UI.CRM.event.BoolStringPair;
import com.melverel.cloudoffice.UI.CRM.event.CustomerAccountResponse;
import com.melverel.cloudoffice.UI.CRM.event.EmptyMarker;
import com.melverel.cloudoffice.UI.CRM.event.NameHolder;
import com.melverel.cloudoffice.UI.CRM.event.TaskListEvent;
import com.melverel.cloudoffice.UI.CRM.Dynamic.presenter.CustomerPresenter;
import com.melverel.cloudoffice.UI.CRM.Dynamic.presenter.DynamicListPresenter;
import com.melverel.cloudoffice.UI.CRM.mvp.view.CRMSelectView;
import com.melverel.cloudoffice.UI.CRM.mvp.view.RefreshableView;
import com.melverel.cloudoffice.UI.CRM.mvp.view.TaskListView;
import com.melverel.cloudoffice.UI.Message.activity.ChooseGroupShareActivity;
import com.melverel.cloudoffice.UI.Message.event.AccountSessionEvent;
import com.melverel.cloudoffice.UI.Task.Model.SortableMember;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2.AccountGroup;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.EmptyViewStub;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedListAdapter;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.b.PtrHandlerBase;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observer;

/**
 * Base screen for a contact list with pinned section headers, a letter index, pull to refresh and
 * a company switcher. Subclasses supply the adapter, the list setup, the click handling and the
 * contact type.
 */
public abstract class AbsCustomContactListFragment extends MVPBaseFragment
        implements RefreshableView, TaskListView, CRMSelectView, RightCharacterListView.OnLetterChangedListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = AbsCustomContactListFragment.class.getSimpleName();
    @Nullable
    @BindView(R.id.loading_view)
    View mLoadingView;
    @Nullable
    @BindView(R.id.quick_search_list)
    RightCharacterListView mCharacterListView;
    @Nullable
    @BindView(R.id.tv_letter_show)
    TextView mLetterTv;
    @Nullable
    @BindView(R.id.pull_to_refresh_view)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    @Nullable
    protected EmptyViewStub mEmptyView;
    @BindView(R.id.listView)
    @Nullable
    PinnedHeaderListView mListView;

    @BindView(R.id.tv_dynamic_count)
    TextView mDynamicCountTv;

    @Nullable
    @BindView(R.id.ll_group)
    LinearLayout mSelectGroup;

    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout autoScrollBackLayout;

    @BindView(R.id.company_layout)
    LinearLayout company_layout;

    @BindView(R.id.iv_group_avatar)
    ImageView company_logo;

    @BindView(R.id.tv_group_name)
    TextView company_name;

    @Override
    protected MvpPresenter createPresenter() {
        return createPresenter2();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.km;
    }

    @Override
    public Activity getActivity2() {
        return getActivity();
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public PinnedHeaderListView getListView() {
        return mListView;
    }

    /**
     * The title view returned here is the footer text view created in onViewCreated; it stays null
     * until then.
     */
    @Override
    public TextView getTitleView() {
        return footerView;
    }

    private TextView footerView;

    /**
     * Most recent contacts from onContactsLoaded; changeCompany posts this list.
     */
    private List<SortableMember> contacts = new ArrayList<>();

    protected boolean shouldBindViews() {
        return true;
    }

    protected CrmGroup customerCompany;

    protected String circleId;

    /**
     * 联系人列表适配器
     */
    protected SectionIndexAdapter adapter;
    protected DynamicListPresenter presenter2;

    public List<ContactCard> getCommonContacts() {
        return presenter2.getServerItems();
    }

    public List<ContactCard> getStarContacts() {
        return presenter2.getMatchedItems();
    }

    public List<ContactCard> getAllContacts() {
        return presenter2.getMergedItems();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        // Pull to refresh and the refresh callback both go through onRefresh, so they always load
        // the first page.
        mRefreshLayout.setPtrHandler(new PtrHandlerBase(R.id.listView) {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(52562);
                onRefresh();
                MethodBeat.o(52562);
            }
        });

        if (mCharacterListView != null) {
            mCharacterListView.setOnTouchingLetterChangedListener(this);
        }
        mListView.setOnItemLongClickListener(new ContactItemLongClickListener());
        mListView.setOnScrollListener(new EmptyScrollListener());

        // The footer is added before setupListView and before the header, so subclasses see it
        // already in place.
        footerView = new TextView(getActivity());
        footerView.setTextColor(getResources().getColor(R.color.c9));
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(8, 8, 8, 8);
        footerView.setOnClickListener(null);
        mListView.addFooterView(footerView);

        setupListView(mListView);

        final ContactItemClickListener itemClickListener = new ContactItemClickListener();

        // Item clicks arrive through a stream limited to one per 1000 ms, which drops fast
        // repeated taps. Errors are only logged.
        RxAdapterView.itemClickEvents(mListView)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new rx.Observer<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        MethodBeat.i(52695);
                        Log.d(TAG, "e.getMessage()--" + e.getMessage());
                        MethodBeat.o(52695);
                    }

                    @Override
                    public void onNext(Object o) {
                        MethodBeat.i(52697);
                        handleItemClick((AdapterViewItemClickEvent) o);
                        MethodBeat.o(52697);
                    }

                    private void handleItemClick(AdapterViewItemClickEvent event) {
                        MethodBeat.i(52696);
                        // The raw position counts header rows, so the header count is subtracted
                        // first. For example, with one header a tap at 3 becomes adapter position
                        // 2.
                        int position = event.position();
                        if (mListView instanceof ListView) {
                            position -= ((ListView) mListView).getHeaderViewsCount();
                        }
                        PinnedListAdapter adapter;
                        // Once header or footer views exist, the list wraps the adapter, so the
                        // PinnedListAdapter is unwrapped before sections are looked up.
                        if (mListView.getAdapter().getClass().equals(HeaderViewListAdapter.class)) {
                            HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) mListView.getAdapter();
                            adapter = (PinnedListAdapter) headerAdapter.getWrappedAdapter();
                        } else {
                            adapter = (PinnedListAdapter) mListView.getAdapter();
                        }
                        //把ListView的位置转化为适配器的position
                        int sectionPosition = adapter.getSectionForPosition(position);
                        int itemPosition = adapter.getPositionInSectionForPosition(position);
                        // A position of -1 within a section means the section header itself was
                        // tapped.
                        if (itemPosition == -1) {
                            itemClickListener.onSectionClick(mListView, view, sectionPosition, event.id());
                        } else {
                            itemClickListener.onItemClick(mListView, view, sectionPosition,
                                    itemPosition, event.id());
                        }
                        MethodBeat.o(52696);
                    }
                });

        // The company header row opens the company list, with clicks limited to one per 800 ms;
        // nothing happens offline.
        View headerView = View.inflate(getActivity(), R.layout.l2, null);
        mListView.addHeaderView(headerView);
        com.jakewharton.rxbinding.view.RxView.clicks(headerView)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(this::onCompanyLayoutClick);
    }

    private void onCompanyLayoutClick(Void v) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }

        CustomerCompanyListActivity.launch(getActivity(), circleId);
    }


    public void updateDynamicCount(int totalCount) {
        // The count text is hidden for zero or negative totals.
        if (totalCount > 0) {
            mDynamicCountTv.setText(String.format(getResources().getString(R.string.asd), totalCount));
            mDynamicCountTv.setVisibility(View.VISIBLE);
        } else {
            mDynamicCountTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration here is matched by the unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        adapter = createAdapter();
        // Without arguments, customerCompany and circleId stay null, and the cache key becomes
        // "key_position" followed by "null".
        if (getArguments() != null) {
            customerCompany = getArguments().getParcelable("customer_company");
            circleId = getArguments().getString("circleID");
        }

        // The adapter is created, typed and set before the presenter is made; the presenter then
        // receives the adapter in both branches below.
        adapter.setMode(getContactType());
        mListView.setAdapter(adapter);
        presenter2 = new DynamicListPresenter(getActivity(), this);


        // Cached lists from an earlier onDestroy for this circle are shown at once.
        // checkNewContacts then asks whether anything changed since the stored last time.
        CustomerGroups listWrapper = (CustomerGroups) MemoryCache.getInstance().get("key_position" + circleId);
        if (listWrapper == null) {
            //缓存为空，加载联系人
            Logger.log(TAG, "获取服务端联系人列表---");
            loadContacts();
        } else {
            presenter2.bindDataWithCache(circleId, customerCompany, adapter, listWrapper.getFirstList(), listWrapper.getSecondList());
            presenter2.renderItems(listWrapper.getMergedList());
            Logger.log(TAG, "内存缓存数据不为空，取缓存listWrapper.getStarContactsList()---" + listWrapper.getSecondList().size());
            Logger.log(TAG, "内存缓存数据不为空，取缓存listWrapper.getCommonContactsList()---" + listWrapper.getFirstList().size());
            Logger.log(TAG, "内存缓存数据不为空，取缓存listWrapper.getAllContactsList()---" + listWrapper.getMergedList().size());
            checkNewContacts();
        }


        // Company contacts load in both branches; their count decides whether the company switcher
        // is shown.
        loadCompanyContacts();
        autoScrollBackLayout.setup();
    }

    protected void checkNewContacts() {
        Logger.log(TAG, "检测是否有新联系人---");

        ((CustomerPresenter) presenter).loadDynamicList(circleId, (String) MemoryCache.getInstance().get("key_last_time" + circleId));
    }

    protected void loadContacts() {
        presenter2.bindData(circleId, customerCompany, adapter, true);
    }

    @Override
    public void onTouchReleased() {
        if (mLetterTv.getVisibility() == View.VISIBLE) {
            mLetterTv.setVisibility(View.GONE);
            mCharacterListView.reset();
        }
    }

    @Override
    public void showLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessageRes(int messageRes) {
        ToastUtils.show(getActivity(), getString(messageRes));
    }

    @Override
    public void hideLoading17() {
        hideLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The comparison runs only when circleId is set. The result of the comparison is not
        // used.
        if (circleId != null) {
            circleId.equalsIgnoreCase(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        }
        // Stores the star and common lists under the circle key for the next onActivityCreated. No
        // merged list is set on this wrapper.
        CustomerGroups listWrapper = new CustomerGroups();
        listWrapper.setSecondList(getStarContacts());
        listWrapper.setFirstList(getCommonContacts());
        MemoryCache.getInstance().put("key_position" + circleId, listWrapper);
        Logger.log(TAG, "onDestroy: star size------" + getStarContacts().size());
        Logger.log(TAG, "onDestroy: common size------" + getCommonContacts().size());
        Logger.log(TAG, "onDestroy: all size------" + getAllContacts().size());

    }

    @Override
    public void showEmpty() {
        // The letter index is hidden when the adapter has no letters and shown with them
        // otherwise.
        if (adapter == null || adapter.getSectionNames() == null || adapter.getSectionNames().size() == 0) {
            mCharacterListView.setVisibility(View.GONE);
        } else {
            mCharacterListView.setVisibility(View.VISIBLE);
            mCharacterListView.setCharacter(getCharacterList());
        }
    }

    protected List<String> getCharacterList() {
        return adapter.getSectionNames();
    }

    @Override
    public void onRefresh() {
        presenter2.loadFirstPage();
    }


    public void onContactCountLoaded(int count) {
        if (count > 0) {
            mEmptyView.setVisibilityAndHint(View.GONE, true);
        } else {
            mEmptyView.setVisibilityAndHint(View.VISIBLE, true);
        }

        updateDynamicCount(count);
        getActivity().supportInvalidateOptionsMenu();

    }

    @Override
    public void onLetterSelected(int sectionPosition, String contactName) {
        // A letter that is not found jumps to the top. A found letter is shifted past the header
        // rows, then placed 10 px above the top edge.
        int position = adapter.getSectionPosition(contactName);
        if (position == -1) {
            position = 0;
        } else {
            position += mListView != null ? mListView.getHeaderViewsCount() : 0;
        }
        if (mListView != null) {
            mListView.setSelectionFromTop(position, -10);
        }

        adapter.getInitialsOf(contactName).add(0, contactName);
    }

    public void onEventMainThread(NameHolder event) {
        onRefresh();
    }


    public void onEventMainThread(EmptyMarker event) {
        CrmGroup group = (CrmGroup) event.getData();
        // With no company selected, every such event refreshes; otherwise only events for the same
        // company id do.
        if (customerCompany != null) {
            if (customerCompany.getCompanyId().equals(group.getCompanyId())) {
                onRefresh();
            }
        } else {
            onRefresh();

        }
    }

    /**
     * The account name becomes the new circleId, and the presenter's group id is set before the
     * first page is reloaded.
     */
    public void onEventMainThread(CustomerAccountResponse response) {
        circleId = response.getAccount().getName();
        presenter2.setGroupId(circleId);
        presenter2.loadFirstPage();
        onCircleIdChanged(circleId);
    }

    protected void loadCompanyContacts() {
        ((CustomerPresenter) presenter).markAsCustomer(circleId);
    }

    protected void updateCompanyLayout(int customerCount) {
        // The company switcher appears only when more than one contact is loaded; a load failure
        // passes 0 and hides it.
        company_layout.setVisibility(customerCount > 1 ? View.VISIBLE : View.GONE);
        AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (currentUser == null) {
            return;
        }
        // The switcher shows the group's URL image and its name.
        AccountGroup current = currentUser.findGroup(circleId);
        if (current != null) {
            UrlUtils.loadImage(company_logo, current.getUrl());
            company_name.setText(current.getTitle());
        }
    }

    @OnClick(R.id.company_layout)
    public void changeCompany() {
        TaskListEvent.post(contacts);

        new ChooseGroupShareActivity.ChooseGroupShareBuilder(getActivity())
                .setCircleId(circleId)
                .setSign("OTHER")
                .start();
    }

    /**
     * On a group switch, the circle id and subclasses are updated first. The list is then cleared
     * and the footer dropped before the reload.
     */
    public void onEventMainThread(AccountSessionEvent event) {
        AccountGroup group = event.getAccount();
        if (group != null) {

            circleId = group.getName();
            onCircleIdChanged(circleId);
            onCompanyChanged();

            UrlUtils.loadImage(company_logo, group.getUrl());
            company_name.setText(group.getTitle());
            mEmptyView.setVisibilityAndHint(View.GONE, true);
            adapter.clearAll();
            if (mListView.getFooterViewsCount() > 0) {
                mListView.removeFooterView(footerView);
            }
            presenter2.setGroupId(circleId);
            onRefresh();
            showLoading();
        }
    }

    public void onEventMainThread(BoolStringPair pair) {
        loadCompanyContacts();
    }

    public void onEventMainThread(FlagEvent event) {
        if (event.getFlag()) {
            loadCompanyContacts();
        }
    }

    @Override
    public void onTasksLoaded(List<SortableMember> contacts) {
        this.contacts.clear();
        this.contacts.addAll(contacts);

        updateCompanyLayout(this.contacts.size());
    }

    @Override
    public void onError(int code, String error) {
        updateCompanyLayout(0);
    }

    @Override
    public void onLoaded(TimedModel model) {
        hideLoading();
        // A time that is empty or equal to "false", ignoring case, means nothing new. Otherwise
        // the list is refreshed and the time is cached as the next check point.
        if (!TextUtils.isEmpty(model.getLastUpdateTime()) && !model.getLastUpdateTime().equalsIgnoreCase("false")) {
            onRefresh();
            MemoryCache.getInstance().put("key_last_time" + circleId, model.getLastUpdateTime());
        }
    }


    @Override
    public void onUpdated(TimedModel model) {
        hideLoading();
        ToastUtils.show(getActivity(), model.getMessage());
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    private class EmptyScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView listView, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    }

    private class ContactItemLongClickListener extends PinnedHeaderListView.PinnedItemLongClickListener {

        @Override
        public boolean onSectionLongClick(AdapterView<?> parent, View view, int position, long id) {
            return true;
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int section, int position, long id) {
            MethodBeat.i(52576);
            ContactCard contact = adapter.getItem(section, position);
            // A missing contact returns false, so the long press is not consumed.
            if (contact == null) {
                MethodBeat.o(52576);
                return false;
            }

            boolean result = onContactItemLongClick(parent, view, section, position, contact, getContactType());

            MethodBeat.o(52576);
            return result;
        }
    }

    private class ContactItemClickListener extends PinnedHeaderListView.PinnedItemClickListener {

        @Override
        public void onSectionClick(AdapterView<?> parent, View view, int position, long id) {

        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
            MethodBeat.i(52620);
            // A position of -1 is the pinned header, and it is ignored.
            if (position == -1) {
                //点击了固定头部
                MethodBeat.o(52620);
                return;
            }


            ContactCard contact = adapter.getItem(section, position);
            onContactItemClick(parent, view, section, position, contact, getContactType());
            MethodBeat.o(52620);
        }

    }

    protected CustomerPresenter createPresenter2() {
        return new CustomerPresenter();
    }

    protected abstract SectionIndexAdapter createAdapter();

    protected abstract void setupListView(ListView listView);

    protected abstract void onContactItemClick(AdapterView<?> parent, View view, int section, int position, ContactCard contact, int type);

    protected abstract void onCircleIdChanged(String circleId);

    protected abstract void onCompanyChanged();

    protected abstract int getContactType();

    protected abstract boolean onContactItemLongClick(AdapterView<?> parent, View view, int section, int position, ContactCard contact, int type);


}
