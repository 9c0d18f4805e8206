package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.ChooseCustomerGroupActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerDetailActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerDetailEditActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerGroupAuthorityListActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerGroupDynamicActivity;
import com.melverel.cloudoffice.UI.CRM.Adapter.CrmContactAdapter;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.CRM.Model.ContactOrGroup;
import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;
import com.melverel.cloudoffice.UI.CRM.event.ApiResponse;
import com.melverel.cloudoffice.UI.CRM.event.BusinessCardResponse;
import com.melverel.cloudoffice.UI.CRM.event.CardRecord;
import com.melverel.cloudoffice.UI.CRM.event.CustomerEvent;
import com.melverel.cloudoffice.UI.CRM.event.EmptyRecord;
import com.melverel.cloudoffice.UI.CRM.event.ItemBase;
import com.melverel.cloudoffice.UI.CRM.event.NameHolder;
import com.melverel.cloudoffice.UI.CRM.Dynamic.presenter.CustomerPresenter;
import com.melverel.cloudoffice.UI.CRM.mvp.view.CRMDetailView;
import com.melverel.cloudoffice.UI.CRM.mvp.view.CRMInfoView;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.EmptyViewStub;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.view.ptr.SwipeRefreshLayout;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 客户组详情
 */
public class CustomerGroupDetailFragment extends MVPBaseFragment
        implements View.OnClickListener, CRMDetailView, CRMInfoView,
        RightCharacterListView.OnLetterChangedListener, SwipeRefreshLayout.OnRefreshListener {

    private String circleId;
    private String customerGroupId;
    /** 客户列表 */
    private CrmContactAdapter adapter;
    private View headerView;
    /** 跟进动态界面和权限设置界面容器*/
    private View authorityContainer, dynamicContainer, subGroupContainer;
    private GroupInfoListener groupInfoListener;
    private CustomerDynamicDesFragment dynamicFragment;
    private CustomerGroupAuthorityFragment authorityFragment;
    private CustomerSubGroupListFragment subGroupFragment;
    private View authorityDivider;
    private View dynamicDivider;
    private boolean hasDynamic;
    private boolean hasAuthority;
    private boolean hasSubGroup;

    @BindView(R.id.swipe_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.listView)
    public PinnedHeaderListView mListView;
    @BindView(R.id.quick_search_list)
    RightCharacterListView mCharacterListView;
    @BindView(R.id.tv_letter_show)
    TextView mLetterTv;
    @BindView(R.id.loading_view)
    View mLoadingView;
    @BindView(android.R.id.empty)
    @Nullable
    protected EmptyViewStub mEmptyView;
    @BindView(R.id.tv_dynamic_count)
    TextView mDynamicCountTv;

    private CrmGroup groupDetail;
    private ContactCard pendingCustomer;
    private boolean awaitingGroupChoice;

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(52729);
        CustomerPresenter customerPresenter = newPresenter();
        MethodBeat.o(52729);
        return customerPresenter;
    }

    public CrmGroup getGroupDetail() {
        return groupDetail;
    }

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(52698);
        super.onAttach(activity);
        if (activity instanceof GroupInfoListener) {
            groupInfoListener = (GroupInfoListener) activity;
        }
        MethodBeat.o(52698);
    }

    /**
     * Both keys must match the ones read back in onActivityCreated; a mismatch leaves circleId or
     * customerGroupId null and loadFeed gets null ids.
     */
    public static CustomerGroupDetailFragment newInstance(String circleId, String customerGroupId) {
        MethodBeat.i(52699);
        Bundle bundle = new Bundle();
        bundle.putString("circleID", circleId);
        bundle.putString("customer_group_id", customerGroupId);
        CustomerGroupDetailFragment fragment = new CustomerGroupDetailFragment();
        fragment.setArguments(bundle);
        MethodBeat.o(52699);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(52700);
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        initHeaderView();
        bindListeners();

        // The adapter must exist before any load callback arrives, because onGroupInfo,
        // updateCharacterList and onLetterSelected all read it.
        adapter = new CrmContactAdapter(getActivity(), false);
        mListView.setAdapter(adapter);
        adapter.setCallListener(this::onCallClicked);
        // After recreation the child fragments are restored by the child FragmentManager, so they
        // are looked up by container id rather than added again; adding them here would stack a
        // second copy in each container.
        if (savedInstanceState != null) {
            circleId = getArguments().getString("circleID");
            customerGroupId = getArguments().getString("customer_group_id");
            // These lookups only find something if initHeaderView has already inflated the header
            // that holds these container ids.
            dynamicFragment = (CustomerDynamicDesFragment) getChildFragmentManager().findFragmentById(R.id.header_dynamic_container);
            authorityFragment = (CustomerGroupAuthorityFragment) getChildFragmentManager().findFragmentById(R.id.header_authority_container);
            subGroupFragment = (CustomerSubGroupListFragment) getChildFragmentManager().findFragmentById(R.id.header_sub_group_container);

        } else {
            circleId = getArguments().getString("circleID");
            customerGroupId = getArguments().getString("customer_group_id");

            // On first creation each header section gets its own child fragment, one per
            // container. Later code shows, hides and fills them, so these references must not stay
            // null.
            dynamicFragment = new CustomerDynamicDesFragment();
            getChildFragmentManager().beginTransaction().add(R.id.header_dynamic_container, dynamicFragment).commit();
            authorityFragment = CustomerGroupAuthorityFragment.newInstance(circleId);
            getChildFragmentManager().beginTransaction().add(R.id.header_authority_container, authorityFragment).commit();
            subGroupFragment = new CustomerSubGroupListFragment();
            getChildFragmentManager().beginTransaction().add(R.id.header_sub_group_container, subGroupFragment).commit();
        }

        // All three header sections start hidden and are only shown once onGroupInfo finds
        // data for them.
        authorityContainer.setVisibility(View.GONE);
        dynamicContainer.setVisibility(View.GONE);
        subGroupContainer.setVisibility(View.GONE);

        showLoading();
        ((CustomerPresenter) presenter).loadCompany(circleId, customerGroupId);
        MethodBeat.o(52700);
    }

    private void onCallClicked(ContactCard contact) {
        MethodBeat.i(52732);
        ((CustomerPresenter) presenter).callCustomer(contact);
        MethodBeat.o(52732);
    }

    /**
     * Inflates the list header that holds the dynamic, authority and sub-group containers and
     * their dividers. It must run before bindListeners and before the child fragments are looked
     * up or added, because those use these views.
     */
    private void initHeaderView() {
        MethodBeat.i(52701);
        // With a null parent the root's layout params are not taken from a parent; the list
        // applies its own when the view is added as a header.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.x6, null);
        authorityContainer = headerView.findViewById(R.id.header_authority_container);
        dynamicContainer = headerView.findViewById(R.id.header_dynamic_container);
        subGroupContainer = headerView.findViewById(R.id.header_sub_group_container);
        authorityDivider = headerView.findViewById(R.id.divider_deader_authority);
        dynamicDivider = headerView.findViewById(R.id.divider_deader_dynamic);
        // Header views shift adapter positions, so any code that maps a section to a list row must
        // add getHeaderViewsCount.
        mListView.addHeaderView(headerView);
        MethodBeat.o(52701);
    }

    private void bindListeners() {
        MethodBeat.i(52702);
        authorityContainer.setOnClickListener(this);
        dynamicContainer.setOnClickListener(this);
        mCharacterListView.setOnTouchingLetterChangedListener(this);
        mListView.setOnItemClickListener(new ItemClickHandler());
        mListView.setOnItemLongClickListener(new ItemLongClickHandler());
        mSwipeRefreshLayout.setOnRefreshListener(this);
        MethodBeat.o(52702);
    }

    /**
     * Each of these events reloads the whole group detail instead of patching the list in place.
     */
    public void onEventMainThread(EmptyRecord event) {
        MethodBeat.i(52703);
        onRefresh();
        MethodBeat.o(52703);
    }

    public void onEventMainThread(NameHolder holder) {
        MethodBeat.i(52704);
        onRefresh();
        MethodBeat.o(52704);
    }

    public void onEventMainThread(ApiResponse response) {
        MethodBeat.i(52705);
        onRefresh();
        MethodBeat.o(52705);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(52706);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(52706);
    }

    protected CustomerPresenter newPresenter() {
        MethodBeat.i(52707);
        CustomerPresenter customerPresenter = new CustomerPresenter();
        MethodBeat.o(52707);
        return customerPresenter;
    }

    @Override
    public Context getViewContext() {
        MethodBeat.i(52708);
        FragmentActivity context = getActivity();
        MethodBeat.o(52708);
        return context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.qb;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    public void onRefresh() {
        MethodBeat.i(52709);
        ((CustomerPresenter) presenter).loadCompany(circleId, customerGroupId);
        MethodBeat.o(52709);
    }

    /**
     * Shows the empty view only when there are no contacts and no sub-groups. When the authority
     * section is visible the empty view is pushed down by a dimension, so it does not sit under
     * the header.
     */
    public void updateEmptyState(boolean forceRehearsal) {
        MethodBeat.i(52710);
        // A null sub-group list counts as empty, as in onGroupInfo.
        if ((adapter == null || adapter.getCount() == 0) && (groupDetail == null || groupDetail.getSubGroups() == null || groupDetail.getSubGroups().size() == 0)) {

            if (authorityContainer.getVisibility() == View.GONE) {
                mEmptyView.setPadding(0, 0, 0, 0);
            } else {
                mEmptyView.setPadding(0, (int) getActivity().getResources().getDimension(R.dimen.e9), 0, 0);
            }
            mEmptyView.setVisibilityAndHint(View.VISIBLE, forceRehearsal);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }

        // The number shown beside the dynamic entry is the contact count, and updateDynamicCount
        // hides it when that count is 0.
        updateDynamicCount(groupDetail.getContacts() == null ? 0 : groupDetail.getContacts().size());
        // Rebuilds the options menu so items that depend on groupDetail reflect the new load.
        getActivity().supportInvalidateOptionsMenu();
        MethodBeat.o(52710);
    }

    public void onLetterSelected(int i, String letter) {
        MethodBeat.i(52711);
        mLetterTv.setVisibility(View.VISIBLE);
        mLetterTv.setText(letter);
        // -1 means the letter has no section and the list is left where it is. For example, a
        // section at adapter index 4 with one header view gives row 5.
        int pos = adapter.getSectionPosition(letter);
        if (pos != -1) {
            pos = pos + mListView.getHeaderViewsCount();
            mListView.setSelection(pos);
        }
        MethodBeat.o(52711);
    }

    public void updateDynamicCount(int count) {
        MethodBeat.i(52712);
        // Zero or a negative count hides the badge instead of showing "0".
        if (count > 0) {
            mDynamicCountTv.setText(String.format(getResources().getString(R.string.asd), count));
            mDynamicCountTv.setVisibility(View.VISIBLE);
        } else {
            mDynamicCountTv.setVisibility(View.GONE);
        }
        MethodBeat.o(52712);
    }

    @Override
    public void onTouchReleased() {
        MethodBeat.i(52713);
        if (mLetterTv.getVisibility() == View.VISIBLE) {
            mLetterTv.setVisibility(View.GONE);
            mCharacterListView.reset();
        }
        MethodBeat.o(52713);
    }

    @Override
    public void showLoading() {
        MethodBeat.i(52714);
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(52714);
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(52715);
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        MethodBeat.o(52715);
    }

    /**
     * Applies one loaded group. It stores the detail, fills the contact list, then shows or hides
     * each header section with its child fragment. The order is dividers, then the letter index,
     * then the empty state, because the empty state reads the authority visibility and the adapter
     * count set here.
     */
    @Override
    public void onGroupInfo(CrmGroup detail) {
        MethodBeat.i(52716);
        // Reports the jur flag and grade to the host activity, if it implements GroupInfoListener.
        if (groupInfoListener != null) {
            groupInfoListener.onGroupInfoChanged(detail.isJur(), detail.getGrade());
        }
        hideLoading();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.finishRefreshing();
        }
        this.groupDetail = detail;
        getActivity().setTitle(detail.getName());

        // Null contacts become an empty list, so the adapter always receives a non-null list.
        if (detail.getContacts() != null) {
            adapter.updateItems(detail.getContacts());
        } else {
            adapter.updateItems(new ArrayList<>());
        }

        if (detail.getFeedInfos() != null) {
            dynamicContainer.setVisibility(View.VISIBLE);
            hasDynamic = true;
            // commitAllowingStateLoss lets a result that arrives after state is saved still update
            // the fragments; the show or hide may be lost if the state is restored.
            if (dynamicFragment.isHidden()) {
                getChildFragmentManager().beginTransaction().show(dynamicFragment).commitAllowingStateLoss();
            }
            dynamicFragment.loadItems(detail.getFeedInfos());
        } else {
            hasDynamic = false;
            dynamicContainer.setVisibility(View.GONE);
            getChildFragmentManager().beginTransaction().hide(dynamicFragment).commitAllowingStateLoss();
        }

        // The authority section shows when either list is present. Both lists are merged into one,
        // groups first and then users.
        if (detail.getAllowGroups() == null && detail.getAllowUids() == null) {
            hasAuthority = false;
            authorityContainer.setVisibility(View.GONE);
            getChildFragmentManager().beginTransaction().hide(authorityFragment).commitAllowingStateLoss();
        } else {
            authorityContainer.setVisibility(View.VISIBLE);
            hasAuthority = true;
            ArrayList<ContactOrGroup> items = new ArrayList<>();
            if (detail.getAllowGroups() != null) {
                items.addAll(detail.getAllowGroups());
            }
            if (detail.getAllowUids() != null) {
                items.addAll(detail.getAllowUids());
            }
            if (authorityFragment.isHidden()) {
                getChildFragmentManager().beginTransaction().show(authorityFragment).commitAllowingStateLoss();
            }
            authorityFragment.loadItems(items);
        }

        // Unlike feeds, an empty sub-group list counts as absent.
        if (detail.getSubGroups() != null && detail.getSubGroups().size() > 0) {
            subGroupContainer.setVisibility(View.VISIBLE);
            hasSubGroup = true;
            if (subGroupFragment.isHidden()) {
                getChildFragmentManager().beginTransaction().show(subGroupFragment).commitAllowingStateLoss();
            }
            subGroupFragment.setGroups(detail.getSubGroups());
        } else {
            hasSubGroup = false;
            subGroupContainer.setVisibility(View.GONE);
            getChildFragmentManager().beginTransaction().hide(subGroupFragment).commitAllowingStateLoss();
        }
        updateDividers();

        updateCharacterList();
        updateEmptyState(true);

        setupEmptyViewClick();
        MethodBeat.o(52716);
    }

    /**
     * Sets divider visibility from the three has* flags, so it must run after all three are set
     * for this load. In the middle branches only one divider is set and the other keeps its
     * previous visibility.
     */
    private void updateDividers() {
        MethodBeat.i(52717);
        // True when authority appears together with at least one other section.
        boolean onlyAuthority = hasAuthority && (hasDynamic || hasSubGroup);
        if (hasDynamic && hasSubGroup && hasAuthority) {
            dynamicDivider.setVisibility(View.VISIBLE);
            authorityDivider.setVisibility(View.VISIBLE);
        } else if (hasDynamic && hasSubGroup) {
            dynamicDivider.setVisibility(View.VISIBLE);
        } else if (onlyAuthority) {
            authorityDivider.setVisibility(View.VISIBLE);
        } else {
            dynamicDivider.setVisibility(View.GONE);
            authorityDivider.setVisibility(View.GONE);
        }
        MethodBeat.o(52717);
    }

    /**
     * Subscribes a click handler on the empty view's first child. A new subscription is made on
     * every load, and 500 ms is passed as the interval.
     */
    public void setupEmptyViewClick() {
        MethodBeat.i(52718);
        com.jakewharton.rxbinding.view.RxView.clicks(mEmptyView.getChildAt(0)).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(click -> onEmptyViewClicked(click));
        MethodBeat.o(52718);
    }

    private void onEmptyViewClicked(Void click) {
        MethodBeat.i(52731);
        // Opens the edit screen in mode 1 with an empty contact id and no contact, and posts the
        // current group under the edit screen's class name.
        CustomerDetailEditActivity.launchWithContact(getActivity(), circleId, "", 1, null);
        CustomerEvent.post(getGroupDetail(), CustomerDetailEditActivity.class.getSimpleName());
        MethodBeat.o(52731);
    }

    public void updateCharacterList() {
        MethodBeat.i(52719);
        // The letter index is hidden when the adapter has no section names, whether the list is
        // null or empty.
        if (adapter == null || adapter.getSectionNames() == null || adapter.getSectionNames().size() == 0) {
            mCharacterListView.setVisibility(View.GONE);
        } else {
            mCharacterListView.setVisibility(View.VISIBLE);
            mCharacterListView.setCharacter(adapter.getSectionNames());
        }
        MethodBeat.o(52719);
    }

    public void onError(String error) {
        MethodBeat.i(52720);
        hideLoading();
        ToastUtils.show(getActivity(), error);
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.finishRefreshing();
        }
        MethodBeat.o(52720);
    }

    /**
     * Only acts after a "move to group" choice set pendingCustomer. The chosen group's name and
     * company id are written onto that contact and saved. Only the first CardRecord after that
     * choice is applied.
     */
    public void onEventMainThread(CardRecord event) {
        MethodBeat.i(52721);
        if (pendingCustomer != null && awaitingGroupChoice) {
            awaitingGroupChoice = false;
            CrmGroup groupData = event.getCard();
            pendingCustomer.setCompany(groupData.getName());
            pendingCustomer.setCompanyId(groupData.getCompanyId());
            ((CustomerPresenter) presenter).saveCustomer(getActivity(), pendingCustomer.getGId(), pendingCustomer, null);
        }
        MethodBeat.o(52721);
    }

    @Override
    public void onClick(View v) {
        MethodBeat.i(52722);
        switch (v.getId()) {
            case R.id.header_authority_container:
                CustomerGroupAuthorityListActivity.start(getActivity(), circleId, customerGroupId, groupDetail);
                break;
            case R.id.header_dynamic_container:
                // groupDetail is not null-checked here, unlike openDynamicPage; a click before the
                // first load would fail.
                CustomerGroupDynamicActivity.start(getActivity(), groupDetail, groupDetail.getGid());
                break;
            default:
                break;
        }
        MethodBeat.o(52722);
    }

    public void openDynamicPage() {
        MethodBeat.i(52723);
        if (groupDetail != null) {
            CustomerGroupDynamicActivity.start(getActivity(), groupDetail, groupDetail.getGid());
        }
        MethodBeat.o(52723);
    }

    public void openAuthorityPage() {
        MethodBeat.i(52724);
        if (groupDetail != null) {
            CustomerGroupAuthorityListActivity.start(getActivity(), circleId, customerGroupId, groupDetail);
        }
        MethodBeat.o(52724);
    }

    @Override
    public void onBusinessCard(BusinessCardResponse response) {
        MethodBeat.i(52725);
        // On failure a NameHolder for the pending contact is posted, and this fragment's own
        // NameHolder handler then reloads the feed.
        ToastUtils.showErrorWithCode(getActivity(), circleId, response.getErrorCode(), getString(R.string.ang));
        if (pendingCustomer != null) {
            EventBus.getDefault().post(new NameHolder(pendingCustomer.getCid()));
        }
        MethodBeat.o(52725);
    }

    @Override
    public void onError(int code, String error) {
        MethodBeat.i(52726);
        ToastUtils.showErrorWithCode(getActivity(), circleId, code, error);
        MethodBeat.o(52726);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void onTitle(String title) {
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    public void onRetry() {
        MethodBeat.i(52727);
        ((CustomerPresenter) presenter).loadCompany(circleId, customerGroupId);
        MethodBeat.o(52727);
    }

    public void onEventMainThread(ItemBase event) {
        MethodBeat.i(52728);
        // Only type 1 triggers a reload, delayed by 800 ms and posted on the letter index view.
        if (event.getType() == 1) {
            mCharacterListView.postDelayed(() -> reloadData(), 800);
        }
        MethodBeat.o(52728);
    }

    private void reloadData() {
        MethodBeat.i(52730);
        ((CustomerPresenter) presenter).loadCompany(circleId, customerGroupId);
        MethodBeat.o(52730);
    }

    /**
     * Implemented by the host activity to receive the group's jur flag and grade after each load.
     */
    public interface GroupInfoListener {
        void onGroupInfoChanged(boolean isJur, int permission);
    }

    private class ItemClickHandler extends PinnedHeaderListView.PinnedItemClickListener {

        @Override
        public void onGroupClick(AdapterView<?> parent, View view, int groupPosition, long id) {
        }

        @Override
        public void onChildClick(AdapterView<?> parent, View view, int groupPosition, int childPosition, long id) {
            MethodBeat.i(52428);
            // The list handler passes section and child positions, so items are fetched by pair
            // rather than by flat position.
            ContactCard customerItem = adapter.getItem(groupPosition, childPosition);
            CustomerDetailActivity.launch(getActivity(), customerItem.getGId(), customerItem.getCid());
            MethodBeat.o(52428);
        }
    }

    private class ItemLongClickHandler extends PinnedHeaderListView.PinnedItemLongClickListener {

        @Override
        public boolean onGroupLongClick(AdapterView<?> parent, View view, int groupPosition, long id) {
            // Returning true consumes long presses on section headers, so nothing else handles
            // them.
            return true;
        }

        /**
         * Builds the menu from the contact's flags. Editable contacts get edit and move, deletable
         * contacts get delete, and one entry is always added last. resIds is kept in the same
         * order as items, so a dialog index maps to its action.
         */
        @Override
        public boolean onChildLongClick(AdapterView<?> parent, View view, int groupPosition, int childPosition, long id) {
            MethodBeat.i(52517);
            ContactCard contact = adapter.getItem(groupPosition, childPosition);
            List<String> items = new ArrayList<>();
            List<Integer> resIds = new ArrayList<>();
            if (contact.isEdit()) {
                items.add(getActivity().getString(R.string.azl));
                items.add(getActivity().getString(R.string.ane));
                resIds.add(R.string.azl);
                resIds.add(R.string.ane);
            }
            if (contact.isDel()) {
                items.add(getActivity().getString(R.string.aik));
                resIds.add(R.string.aik);
            }
            items.add(getActivity().getString(R.string.a6l));
            resIds.add(R.string.a6l);

            String[] its = new String[items.size()];
            its = items.toArray(its);
            String[] finalIts = its;
            // With only the always-present entry, no dialog is shown; the press is still consumed.
            if (its.length > 1) {
                new MessageDialogs.ListDialogBuilder(getActivity())
                        .setItems(finalIts, (dialog, which) -> onActionSelected(resIds, contact, dialog, which)).create().show();
            }

            MethodBeat.o(52517);
            return true;
        }

        private void onActionSelected(List<Integer> resIds, ContactCard contact, DialogInterface dialog, int which) {
            MethodBeat.i(52518);
            // Positive-button presses are ignored; only list indexes, which start at 0, are looked
            // up in resIds.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                MethodBeat.o(52518);
                return;
            }
            int resId = resIds.get(which);
            switch (resId) {
                case R.string.aik:
                    ((CustomerPresenter) presenter).deleteCustomer(circleId, contact);
                    break;
                case R.string.ane:
                    // Stores the contact so the CardRecord that comes back with the chosen group
                    // can apply it.
                    ChooseCustomerGroupActivity.start(getActivity(), circleId, IdentityUtils.identityString(this));
                    pendingCustomer = contact;
                    awaitingGroupChoice = true;
                    break;
                case R.string.azl:
                    CustomerDetailEditActivity.launchWithContact(getActivity(), contact.getGId(), contact.getCid(), 3, contact);
                    break;
            }
            MethodBeat.o(52518);
        }
    }
}
