package com.melverel.cloudoffice.UI.Me.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Activity.OperateRecordActivity;
import com.melverel.cloudoffice.UI.Me.Activity.RecycleManagerActivity;
import com.melverel.cloudoffice.UI.Me.event.FlagState;
import com.melverel.cloudoffice.UI.Me.event.SettingsEvent;
import com.melverel.cloudoffice.UI.Me.presenter.MeDataPresenter;
import com.melverel.cloudoffice.UI.Me.view2.ErrorNotifyView;
import com.melverel.cloudoffice.UI.Me.view2.ErrorReportView;
import com.melverel.cloudoffice.UI.Me.view2.NewsView;
import com.melverel.cloudoffice.UI.Me.view2.TaskDetailView;
import com.melverel.cloudoffice.UI.Message.Fragment.AdminOperationSelectTimeFragment;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.News.Activity.NewsDetailActivity;
import com.melverel.cloudoffice.UI.News.Adapter.RecycleBinAdapter;
import com.melverel.cloudoffice.UI.News.model.BaseResponse;
import com.melverel.cloudoffice.UI.News.model.NewsItem;
import com.melverel.cloudoffice.UI.News.model.NewsListResponse;
import com.melverel.cloudoffice.UI.Task.Model.UserListResult;
import com.melverel.cloudoffice.UI.Task.View.SearchTabUILinearLayout;
import com.melverel.cloudoffice.UI.user.contact.activity.InterOrganizationTaskAnotherActivity;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.model.CrossGroupMember;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.Md5Util;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrHandler;
import com.melverel.view.ptr.b.PtrUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 回收站页面
 */
public class RecycleNewsListFragment extends AbsRecycleFragment
        implements View.OnClickListener, ErrorReportView, ErrorNotifyView, NewsView, TaskDetailView {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.scroll_back_layout)
    @Nullable
    AutoScrollBackLayout autoScrollBackLayout;

    @BindView(R.id.recycle_list)
    ListViewExtensionFooter mListView;

    @BindView(R.id.recycle_empty_view)
    CommonEmptyView mEmptyView;

    @BindView(R.id.tv_list_number)
    TextView tvListNumber;

    /**
     * 搜索条件选取
     */
    @BindView(R.id.layout_bg_choose)
    SearchTabUILinearLayout layoutBgChoose;
    @BindView(R.id.category_choose_layout)
    LinearLayout categoryChooseLayout;
    @BindView(R.id.category_choose)
    TextView mMemberChooseTv;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.layout_bg_time)
    SearchTabUILinearLayout layoutBgTime;
    @BindView(R.id.category_time_layout)
    LinearLayout categoryTimeLayout;
    @BindView(R.id.category_time)
    TextView categoryTime;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.category_type)
    TextView categoryType;

    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.category_type_layout)
    LinearLayout categoryTypeLayout;

    @BindView(R.id.layout_bg_type)
    SearchTabUILinearLayout layoutBgType;
    @BindView(R.id.v_line)
    View vLine;

    private UserListResult taskModel;
    private AdminOperationSelectTimeFragment.TimeFilter timeFilter;
    private RecycleFilterTypeFragment.FilterType typeFilter;

    private RecycleBinAdapter adapter;
    NewsItem selectedItem;
    LoadDialog loadDialog;
    String keyword = null;
    private final int pageSize = 30;
    private int pageOffset = 0;
    protected String memberId;
    private String groupId;
    private int lastCount = 0;
    private Parcelable listState;
    private int scrollState = 0;
    private ContactSelection selectedContactEvent = null;

    private boolean timeDefault = true;

    @Override
    public int getLayoutId() {
        return R.layout.v4;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(77704);
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The group whose recycle bin is shown, as passed to newInstance.
        groupId = getArguments() != null ? getArguments().getString("gid") : null;
        MethodBeat.o(77704);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(77705);
        super.onViewCreated(view, savedInstanceState);
        adapter = new RecycleBinAdapter(getActivity());
        adapter.setListener(this::showItemMenu);
        mListView.setAdapter(adapter);
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        mListView.setOnListViewLoadMoreListener(this::loadMore);
        mListView.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.aic, mListView, false));
        mListView.setOnExtensionScrollListnter(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                MethodBeat.i(77503);
                // Both values are kept on each scroll state change. listState is what onListLoaded
                // restores after a reload.
                RecycleNewsListFragment.this.scrollState = scrollState;
                listState = view.onSaveInstanceState();
                MethodBeat.o(77503);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //不需要用到
            }
        });
        mRefreshLayout.setPtrHandler(new com.melverel.view.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(77622);
                refreshList();
                MethodBeat.o(77622);
            }
        });

        // onViewCreated can run more than once for the same fragment instance, so registration is
        // checked first to avoid registering twice.
        if (!EventBus.getDefault()
                .isRegistered(this)) {
            EventBus.getDefault()
                    .register(this);
        }

        // item clicks, throttled to one per second
        com.jakewharton.rxbinding.widget.RxAdapterView.itemClickEvents(mListView).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(viewClickEvent -> {
            MethodBeat.i(77749);
            int position = viewClickEvent.position();
            // Taps on the added footer can report a position past the last item. Those taps, and
            // taps made while the adapter's firstBind flag is set, are only logged.
            if (position < adapter.getCount() && !adapter.firstBind) {
                NewsItem item = adapter.getItem(position);
                // Flagged items do not open and are not marked as read.
                if (item.isFlagged()) {
                    MethodBeat.o(77749);
                    return;
                }
                adapter.markAsRead(viewClickEvent.clickedView(), position);
                NewsDetailActivity.startRecycledNewsDetail(getContext(), item.getNewsId(), true, true);
            } else {
                Logger.debug("position is larger than adapter count!,position = " + position);
            }
            MethodBeat.o(77749);

        });

        timeFilter = new AdminOperationSelectTimeFragment.TimeFilter();
        // The type filter starts from this label. hideFilter treats type 0 as the unfiltered
        // state.
        typeFilter = new RecycleFilterTypeFragment.FilterType(getString(R.string.cyq));
        if (autoScrollBackLayout != null) {
            autoScrollBackLayout.reset();
        }
        // The first page is requested as soon as the view is set up. timeFilter and typeFilter
        // must be assigned before this call because refreshList reads typeFilter without a null
        // check.
        refreshList();

        bindCategoryClicks();

        requestInitialPage();

        MethodBeat.o(77705);
    }

    private void requestInitialPage() {
        MethodBeat.i(77706);
        ((MeDataPresenter) presenter).loadTaskStats(1);
        MethodBeat.o(77706);
    }

    protected void bindCategoryClicks() {
        MethodBeat.i(77707);
        categoryChooseLayout.setOnClickListener(this);
        categoryTimeLayout.setOnClickListener(this);
        categoryTypeLayout.setOnClickListener(this);
        MethodBeat.o(77707);
    }

    /**
     * @param gid 为群打开
     */
    public static RecycleNewsListFragment newInstance(String gid) {
        MethodBeat.i(77708);
        RecycleNewsListFragment fragment = new RecycleNewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        fragment.setArguments(bundle);
        MethodBeat.o(77708);
        return fragment;
    }

    void refreshList() {
        MethodBeat.i(77709);
        // Starts again from the first page. The offset is cleared before the request because
        // onListLoaded reads pageOffset == 0 to replace the adapter contents instead of appending
        // to them.
        pageOffset = 0;
        ((MeDataPresenter) presenter).loadNewsList(groupId, pageOffset, pageSize, keyword, memberId, timeFilter != null ? timeFilter.getStartTime() : 0L, timeFilter != null ? timeFilter.getEndTime() : 0L, typeFilter.getType());
        MethodBeat.o(77709);
    }

    /**
     * Restarts at offset 0 but asks for as many rows as are on screen now, so that after a restore
     * or clear the list comes back at about the same length and position. Unlike refreshList, it
     * also shows the loading dialog.
     */
    void reloadList(int pageSize) {
        MethodBeat.i(77710);
        pageOffset = 0;
        ((MeDataPresenter) presenter).loadNewsList(groupId, pageOffset, pageSize, keyword, memberId, timeFilter != null ? timeFilter.getStartTime() : 0L, timeFilter != null ? timeFilter.getEndTime() : 0L, typeFilter.getType());
        showLoading();
        MethodBeat.o(77710);
    }

    void loadMore() {
        MethodBeat.i(77711);
        // The next page starts at the number of rows already loaded. With 30 rows shown, the
        // request asks for offset 30 and size 30. Rows that are removed on the server between
        // pages shift this offset.
        pageOffset = adapter.getCount();
        ((MeDataPresenter) presenter).loadNewsList(groupId, pageOffset, pageSize, keyword, memberId, timeFilter != null ? timeFilter.getStartTime() : 0L, timeFilter != null ? timeFilter.getEndTime() : 0L, typeFilter.getType());
        mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
        MethodBeat.o(77711);
    }

    @Override
    public void showLoading() {
        MethodBeat.i(77712);
        // One dialog is created lazily and reused for every request. hideLoading17 only dismisses
        // it.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(getActivity());
        }
        loadDialog.show();
        MethodBeat.o(77712);
    }

    protected void hideLoading17() {
        MethodBeat.i(77713);
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
        MethodBeat.o(77713);
    }

    public void showItemMenu(final NewsItem item) {
        MethodBeat.i(77714);
        selectedItem = item;
        String[] menuItems = {
                getActivity().getResources()
                        .getString(R.string.av9),
                getActivity().getResources()
                        .getString(R.string.cna),
                getActivity().getResources()
                        .getString(R.string.au7)};

        // The position of each menu entry must match its string array index: 0 opens the operation
        // record, 1 asks to restore, 2 asks to delete.
        AlertDialog dialog = new MessageDialogs.ListDialogBuilder(getActivity()).setItems(menuItems, (dialog1, which) -> {
            MethodBeat.i(77748);
            switch (which) {
                case 0:
                    openOperateRecord(item);
                    break;
                case 1:
                    confirmRestore(item);
                    break;
                case 2:
                    confirmDelete(item);
                    break;
            }
            MethodBeat.o(77748);
        }).setNegativeButton(R.string.a6l, null).buildListDialog();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(77714);
    }

    private void openOperateRecord(NewsItem item) {
        MethodBeat.i(77715);
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showNoNetwork(getContext());
            MethodBeat.o(77715);
            return;
        }
        // 15 is passed to OperateRecordActivity together with the news id and the id of the user
        // who deleted the item.
        OperateRecordActivity.start(getActivity(), item.getNewsId(), 15, item.getDelUid());
        MethodBeat.o(77715);
    }

    void confirmDelete(NewsItem item) {
        MethodBeat.i(77716);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.j3);
        builder.setMessage(getString(R.string.c86) + "\n" + getString(R.string.afq));
        builder.setNegativeButton(R.string.a6l, null);
        builder.setPositiveButton(R.string.au7, (dialog, which) -> {
            MethodBeat.i(77747);
            ((MeDataPresenter) presenter).loadNewsByOwner(item.getGid(), item.getNewsId());
            showLoading();
            MethodBeat.o(77747);
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        MethodBeat.o(77716);
    }

    void confirmRestore(NewsItem item) {
        MethodBeat.i(77717);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.c89);
        builder.setNegativeButton(R.string.a6l, null);
        builder.setPositiveButton(R.string.co5, (dialog, which) -> {
            MethodBeat.i(77746);
            ((MeDataPresenter) presenter).loadNewsSummary(item.getGid(), item.getNewsId());
            showLoading();
            MethodBeat.o(77746);
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(77717);
    }

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(77718);
        MeDataPresenter presenter = new MeDataPresenter();
        MethodBeat.o(77718);
        return presenter;
    }

    @Override
    public void showNewsList(NewsListResponse response) {
        MethodBeat.i(77719);
        hideLoading17();
        // Every item's flag is read once before it goes into the adapter, and the result is
        // discarded.
        for (NewsItem item : response.getNewsList()) {
            item.isFlagged();
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // pageOffset is the offset of the most recent request, so a load-more that comes back
        // after a refresh was started is still treated as a first page.
        if (pageOffset == 0) {
            adapter.replaceItems(response.getNewsList());
        } else {
            adapter.addAll(response.getNewsList());
        }
        tvListNumber.setText(getString(R.string.bur, response.getCount()));
        // The footer offers "load more" only while fewer rows are loaded than the server total.
        // Once the adapter reaches response.getCount(), paging stops.
        if (adapter.getCount() < response.getCount()) {
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        } else {
            mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
        updateEmptyState();
        // The first load records the list position. Later loads restore the position saved in the
        // scroll listener, so appending or reloading does not jump back to the top.
        if (listState == null) {
            listState = mListView.onSaveInstanceState();
        } else {
            mListView.onRestoreInstanceState(listState);
        }
        // The options menu is rebuilt only while the activity is still alive, so a response that
        // arrives during teardown does not touch it.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().supportInvalidateOptionsMenu();
        }
        MethodBeat.o(77719);
    }

    public void requestByKeyword(String keyword, boolean isEnc) {
        MethodBeat.i(77720);
        MeDataPresenter meDataPresenter = (MeDataPresenter) presenter;
        meDataPresenter.loadNewsItem(groupId, keyword, isEnc);
        showLoading();
        MethodBeat.o(77720);
    }

    private void updateEmptyState() {
        MethodBeat.i(77721);
        // The count label's parent row is hidden together with the list when nothing is loaded,
        // and the empty view takes its place.
        View parent = (View) tvListNumber.getParent();
        if (adapter.getCount() > 0) {
            mEmptyView.setVisibility(View.GONE);
            parent.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            parent.setVisibility(View.GONE);
        }
        MethodBeat.o(77721);
    }

    /**
     * Any flag change reloads the list from the first page.
     */
    public void onEventMainThread(FlagState event) {
        MethodBeat.i(77722);
        if (event != null) {
            refreshList();
        }
        MethodBeat.o(77722);
    }

    public void onEventMainThread(SettingsEvent event) {
        MethodBeat.i(77723);
        if (event != null) {
            scrollToTopAndRefresh();
        }
        MethodBeat.o(77723);
    }

    /**
     * Scrolls to the top and starts the pull-to-refresh animation, and that refresh handler then
     * reloads the list. Nothing happens once the views are gone.
     */
    public void scrollToTopAndRefresh() {
        MethodBeat.i(77724);
        if (mListView != null && mRefreshLayout != null) {
            ListScrollHelper.scrollListToPosition(mListView, 0);
            PtrUtil.setRefreshing(true, mRefreshLayout);
        }
        MethodBeat.o(77724);
    }

    @Override
    public void onLoadError(BaseResponse response) {
        MethodBeat.i(77725);
        hideLoading17();
        ToastUtils.show(getContext(), response.message);
        // A failed load also stops the pull-to-refresh spinner, so the refresh indicator is not
        // left running.
        mRefreshLayout.setRefreshing(false);
        MethodBeat.o(77725);
    }


    @Override
    public void onDataUpdated(String keyword, boolean isEnc) {
        MethodBeat.i(77726);
        // When isEnc is set the keyword is hashed with MD5 before it is sent. Otherwise it goes
        // out as typed.
        requestByKeyword(isEnc ? Md5Util.md5(keyword) : keyword, isEnc);
        MethodBeat.o(77726);
    }

    @Override
    public void onNewsItemLoaded(BaseResponse response) {
        MethodBeat.i(77727);
        hideLoading17();
        refreshList();
        ToastUtils.showWithType(getActivity(), getString(R.string.adw), 1);
        MethodBeat.o(77727);
    }

    @Override
    public void onNewsItemFailed(BaseResponse response) {
        MethodBeat.i(77728);
        hideLoading17();
        // Error code 90017 gets a fixed message asking for the correct login password. Any other
        // code shows the server message.
        if (response.errorCode == 90017) {
            ToastUtils.showWithType(getActivity(), "请输入正确的登录密码", 2);
        } else {
            ToastUtils.showWithType(getActivity(), response.message, 2);
        }
        MethodBeat.o(77728);
    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(77729);
        Context context2 = getContext();
        MethodBeat.o(77729);
        return context2;
    }

    @Override
    public int getTotalCount() {
        MethodBeat.i(77730);
        // Returns the adapter's row count. It is 0 before onViewCreated has
        // created the adapter.
        if (adapter == null) {
            MethodBeat.o(77730);
            return 0;
        }

        int countOfAdapter = adapter.getCount() != 0 ? adapter.getCount() : 0;
        MethodBeat.o(77730);
        return countOfAdapter;
    }

    @Override
    public void onRestoreSuccess(BaseResponse response) {
        MethodBeat.i(77731);
        hideLoading17();
        // Reloads with the current row count as page size so the rows already paged in stay
        // loaded. If the adapter is empty this asks for a page of size 0.
        reloadList(adapter.getCount());
        ToastUtils.showResString(getContext(), R.string.adx, new Object[0]);
        // After a restore, a password dialog left open under this tag is closed.
        // dismissAllowingStateLoss is used because the callback can arrive after the state has
        // been saved.
        PaySlipSelectFragment checkPwdDialog = (PaySlipSelectFragment) getActivity().getFragmentManager().findFragmentByTag("check_pwd_dialog");
        if (checkPwdDialog != null) {
            checkPwdDialog.dismissAllowingStateLoss();
        }
        MethodBeat.o(77731);
    }

    @Override
    public void onRestoreFailed(String message) {
        MethodBeat.i(77732);
        hideLoading17();
        ToastUtils.show(getContext(), message);
        MethodBeat.o(77732);
    }

    @Override
    public void onDeleteSuccess(BaseResponse response) {
        MethodBeat.i(77733);
        hideLoading17();
        reloadList(adapter.getCount());
        ToastUtils.showResString(getContext(), R.string.cnb, new Object[0]);
        MethodBeat.o(77733);
    }

    @Override
    public void onDeleteFailed(String message) {
        MethodBeat.i(77734);
        hideLoading17();
        ToastUtils.show(getContext(), message);
        MethodBeat.o(77734);
    }

    private void openMemberPicker() {
        MethodBeat.i(77735);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(77735);
            return;
        }
        // The last argument tells the picker whether a member filter is already active.
        InterOrganizationTaskAnotherActivity.startWithOptions(getActivity(), getString(R.string.a9q), "RecycleNewsListFragment", getSelectedContacts(taskModel), !TextUtils.isEmpty(memberId));
        MethodBeat.o(77735);
    }

    public void onEventMainThread(ContactSelection contactSelection) {
        MethodBeat.i(77736);
        // Contact results are broadcast on the event bus. Only the ones tagged with this
        // fragment's sign, the same string passed to the picker, are handled here.
        if (!"RecycleNewsListFragment".equalsIgnoreCase(contactSelection.sign)) {
            MethodBeat.o(77736);
            return;
        }

        selectedContactEvent = contactSelection;
        List<CloudContact> selectedContacts = contactSelection.getContacts();
        // An empty selection clears the member filter. memberId becomes the empty string, the
        // label goes back to its default text and the list reloads.
        if (selectedContacts == null || selectedContacts.isEmpty() ) {
            memberId = "";
            mMemberChooseTv.setText(R.string.cyk);
            mMemberChooseTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.nk));
            applyFilterState(layoutBgChoose, categoryChooseLayout, mMemberChooseTv, ivChoose);
            refreshList();
            MethodBeat.o(77736);
            return;
        }
        // After filtered contacts are deselected, only the first remaining contact becomes the
        // filter. If none remain, nothing changes.
        contactSelection.deselectFiltered();
        List<CloudContact> contacts2 = contactSelection.getContacts();
        if (contacts2 != null && !contacts2.isEmpty()) {
            applyContact(contacts2.get(0));
        }
        MethodBeat.o(77736);
    }

    private void applyContact(CloudContact contact) {
        MethodBeat.i(77737);
        if (contact == null) {
            MethodBeat.o(77737);
            return;
        }
        // Stores the chosen contact in a new ContactSelection that holds only that contact, then
        // reloads the list filtered by its user id.
        memberId = contact.getUserId();
        selectedContactEvent = new ContactSelection();
        selectedContactEvent.select(contact);
        mMemberChooseTv.setText(contact.getUserName());
        mMemberChooseTv.setTextColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
        applyFilterStateWithFlags(layoutBgChoose, categoryChooseLayout, mMemberChooseTv, ivChoose, true, false, false);
        refreshList();
        MethodBeat.o(77737);
    }

    private void applyFilterStateWithFlags(SearchTabUILinearLayout bg, LinearLayout container, TextView label, ImageView arrow, boolean selected, boolean expanded, boolean light) {
        MethodBeat.i(77738);
        // Tab appearance is delegated to the host activity. Under any other host these calls do
        // nothing.
        if (getActivity() instanceof RecycleManagerActivity) {
            ((RecycleManagerActivity) getActivity()).updateTabState(bg, container, label, arrow, selected, expanded, light);
        }
        MethodBeat.o(77738);
    }

    public void applyFilterState(SearchTabUILinearLayout bg, LinearLayout container, TextView label, ImageView arrow) {
        MethodBeat.i(77739);
        if (getActivity() instanceof RecycleManagerActivity) {
            ((RecycleManagerActivity) getActivity()).resetTabState(bg, container, label, arrow);
        }
        MethodBeat.o(77739);
    }


    @Override
    public void onClick(View v) {
        MethodBeat.i(77740);
        // Every filter tab needs the network, so a click while offline shows a toast and opens
        // nothing.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(77740);
            return;
        }
        switch (v.getId()) {
            case R.id.category_choose_layout:
                hideFilter();
                openMemberPicker();
                break;
            case R.id.category_time_layout:
                // All filter panels share one tag and one container, so at most one is shown.
                // Clicking the tab of the open panel closes it. Clicking the other tab closes the
                // current panel and opens the new one after 200 ms, which lets the removal commit
                // before the replace.
                Fragment timeFragment = getChildFragmentManager().findFragmentByTag("tag_news_filter_fragment");
                boolean openTime = true;
                if (timeFragment != null) {
                    openTime = !(timeFragment instanceof AdminOperationSelectTimeFragment);
                    hideFilter();
                }
                if (openTime) {
                    categoryTimeLayout.postDelayed(this::showTimeFilter, 200);
                }
                break;
            case R.id.category_type_layout:
                Fragment typeFragment = getChildFragmentManager().findFragmentByTag("tag_news_filter_fragment");
                boolean openType = true;
                if (typeFragment != null) {
                    openType = !(typeFragment instanceof RecycleFilterTypeFragment);
                    hideFilter();
                }
                if (openType) {
                    categoryTypeLayout.postDelayed(this::showTypeFilter, 200);
                }
                break;
        }
        MethodBeat.o(77740);
    }

    private void showTimeFilter() {
        MethodBeat.i(77741);
        vLine.setVisibility(View.GONE);
        // An existing panel under the tag is reused instead of building a new one with fresh
        // listeners. Normally onClick has already removed it before this runs.
        Fragment existing = getChildFragmentManager().findFragmentByTag("tag_news_filter_fragment");
        Fragment fragment = existing != null ? existing : AdminOperationSelectTimeFragment.newInstance(timeFilter, new AdminOperationSelectTimeFragment.TimeFilterListener() {
            @Override
            public void onTimeSelected(AdminOperationSelectTimeFragment.TimeFilter filter) {
                MethodBeat.i(77505);
                timeFilter = filter;
                categoryTime.setText(timeFilter.getDisplayText());
                // Tracks whether the time filter is back at its default. hideFilter uses this to
                // decide between the reset and the highlighted tab style.
                timeDefault = filter.isDefault();
                hideFilter();
                refreshList();
                MethodBeat.o(77505);
            }

            @Override
            public void onDismiss() {
                MethodBeat.i(77506);
                hideFilter();
                MethodBeat.o(77506);
            }
        });
        // commitAllowingStateLoss is used because this runs from a delayed post, which can fire
        // after state has been saved.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_content, fragment, "tag_news_filter_fragment").commitAllowingStateLoss();
        applyFilterStateWithFlags(layoutBgTime, categoryTimeLayout, categoryTime, ivTime, true, true, true);
        MethodBeat.o(77741);
    }

    private void showTypeFilter() {
        MethodBeat.i(77742);
        vLine.setVisibility(View.GONE);
        Fragment existing = getChildFragmentManager().findFragmentByTag("tag_news_filter_fragment");
        Fragment fragment = existing != null ? existing : RecycleFilterTypeFragment.newInstance(typeFilter, true, new RecycleFilterTypeFragment.FilterListener() {
            @Override
            public void onFilterChanged(RecycleFilterTypeFragment.FilterType filter) {
                MethodBeat.i(77535);
                typeFilter = filter;
                categoryType.setText(typeFilter.getName());
                hideFilter();
                refreshList();
                MethodBeat.o(77535);
            }

            @Override
            public void onDismiss() {
                MethodBeat.i(77536);
                hideFilter();
                MethodBeat.o(77536);
            }
        });
        getChildFragmentManager().beginTransaction().replace(R.id.fl_content, fragment, "tag_news_filter_fragment").commitAllowingStateLoss();
        applyFilterStateWithFlags(layoutBgType, categoryTypeLayout, categoryType, ivType, true, true, true);
        MethodBeat.o(77742);
    }

    private void hideFilter() {
        MethodBeat.i(77743);
        // The divider is hidden while a panel is open and shown again here.
        vLine.setVisibility(View.VISIBLE);
        Fragment filterFragment = getChildFragmentManager().findFragmentByTag("tag_news_filter_fragment");
        if (filterFragment != null) {
            getChildFragmentManager().beginTransaction().remove(filterFragment).commitAllowingStateLoss();
        }
        // Closing a panel restyles both tabs. Each stays highlighted only while its filter is not
        // at the default: a non-default time range, or a type other than 0.
        if (timeDefault) {
            applyFilterState(layoutBgTime, categoryTimeLayout, categoryTime, ivTime);
        } else {
            applyFilterStateWithFlags(layoutBgTime, categoryTimeLayout, categoryTime, ivTime, true, false, false);
        }
        if (typeFilter.getType() == 0) {
            applyFilterState(layoutBgType, categoryTypeLayout, categoryType, ivType);
        } else {
            applyFilterStateWithFlags(layoutBgType, categoryTypeLayout, categoryType, ivType, true, false, false);
        }
        MethodBeat.o(77743);
    }

    @Override
    public void onTaskStatsLoaded(UserListResult taskModel) {
        this.taskModel = taskModel;
    }

    @Override
    public void onTaskStatsFailed(UserListResult userListResult) {
        MethodBeat.i(77744);
        hideLoading17();
        // A task error with no message is shown as a no-network toast.
        if (!TextUtils.isEmpty(userListResult.getMessage())) {
            ToastUtils.showWithType(getActivity(), userListResult.getMessage(), 2);
        } else {
            ToastUtils.showNoNetwork(getActivity());
        }
        MethodBeat.o(77744);
    }


    protected ArrayList<CrossGroupMember> getSelectedContacts(UserListResult userList) {
        MethodBeat.i(77745);
        // With no task model yet, the picker receives an empty preselection instead of null.
        if (userList == null) {
            ArrayList<CrossGroupMember> arrayList = new ArrayList<>();
            MethodBeat.o(77745);
            return arrayList;
        } else {
            ArrayList<CrossGroupMember> crossGroupUsers = userList.toCrossGroupUsers();
            MethodBeat.o(77745);
            return crossGroupUsers;
        }
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }
}
