package com.melverel.cloudoffice.UI.recruit.fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.activeandroid.util.Log;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Task.Fragment.RecruitDetailDialogFragment;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.request.TaskCacheHelper;
import com.melverel.cloudoffice.UI.recruit.activity.HistoryDeliveryActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitChangeResumeStateActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitDetailActivity;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitListAdapter2;
import com.melverel.cloudoffice.UI.recruit.utils.RecruitShareHelper;
import com.melverel.cloudoffice.UI.recruit.event.IdTextEvent;
import com.melverel.cloudoffice.UI.recruit.event.ResumeStatusEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.JobResultContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.ListContract;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitStatsPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitListPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.DeliveryList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IdResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PermissionInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult.RecruitCandidate;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeStatusList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ValueResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.RecruitRemoteDataSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeLookupRemoteSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.CombinedRecruitQueryRepository;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitStatsApi;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubResultSource;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.TextUtil;
import com.melverel.cloudoffice.Util.dialog.MenuItem2;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrDefaultHandler;
import com.melverel.view.ptr.PtrHandler;
import com.orhanobut.dialogplus.DialogPlus;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Lists only collected candidates (only_show_collect=1), loaded 20 at a time and filtered by
 * keyword; also handles the per-item action menu and resume sharing.
 */
public class TalentStartResumeFragment extends BaseFragment implements ListContract.ListView2 {
    @BindView(R.id.empty_view)
    CommonEmptyView empty_view;

    @BindView(R.id.listView)
    FloatingActionListViewExtensionFooter listView;

    @BindView(R.id.loading_view)
    RelativeLayout loadingView;

    @BindView(android.R.id.progress)
    LoadingImageView progress;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout scrollBackLayout;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private RequestParams params;
    private RecruitListAdapter2 adapter;
    private String keyword;
    private boolean loading;
    protected int pageSize = 20;
    private String sessionUid;
    private String isSearch;
    private CombinedRecruitQueryRepository repository;
    private RecruitListPresenter presenter;
    private String summary;
    private String place;
    private String zone;
    private int placeCount;
    private boolean firstLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        // Registered here and unregistered in onDestroy, so IdTextEvent and ResumeStatusEvent
        // reach this fragment only between those two calls.
        EventBusUtil.register(this);
        sessionUid = AccountUtil.getSessionUid();
        if (!NetworkUtils.isConnected(getActivity())) {
            listView.setVisibility(View.GONE);
            showState(1);
        } else {
            showState(0);
        }

        // On recreation the keyword and origin come from the saved state rather than the
        // arguments, so a search typed after creation survives a rotation.
        if (savedInstanceState == null) {
            keyword = TalentStartResumeFragment.this.getArguments().getString("keyword");
            isSearch = TalentStartResumeFragment.this.getArguments().getString("is_search");
        } else {
            keyword = savedInstanceState.getString("keyword");
            isSearch = savedInstanceState.getString("is_search");
        }

        initViews();
        initPresenters();
        // Separate presenter for the resume status list; its results come back through
        // onStatusList and onError on this fragment.
        browsePresenter = new RecruitStatsPresenter(this, new RecruitStatsApi(new ResumeLookupRemoteSource(getContext())));
    }

    protected JobResultContract.JobResultViewContract callback = new JobResultContract.JobResultPresenter() {

        @Override
        public void onStart() {
        }

        @Override
        public void onResultLoaded(RecruitResult result, boolean loadMore) {
            showState(0);
            loading = false;

            swipeRefreshLayout.setRefreshing(false);
            // Pull-to-refresh is re-enabled only after a successful result.
            swipeRefreshLayout.setEnabled(true);
            hideLoading();
            handleResult(result, loadMore);
        }

        @Override
        public void onError(int code, String error) {
            loading = false;
            swipeRefreshLayout.setRefreshing(false);
            hideLoading();
            if (!NetworkUtils.isConnected(TalentStartResumeFragment.this.getActivity())) {
                showState(1);
            } else {
                // With a connection, an error keeps the rows already shown and switches to the
                // empty state only when the adapter has nothing.
                showState(adapter.getCount() == 0 ? 2 : 0);
            }
            listView.setState(ListViewExtensionFooter.FooterState.HIDE);
            // Only code 745 shows the server's message; other errors just change the visible
            // state.
            if (code == 745) {
                ToastUtils.show(getActivity(), error);
            }
        }

        @Override
        public void onDeliveriesLoaded(DeliveryList items2, boolean isAppend) {

        }

        @Override
        public void onLoadMoreError(int code, String errorMessage) {

        }

        @Override
        public void onIdLoaded(IdResult result, boolean isLoadMore, int position) {
            if (result != null) {
                ToastUtils.showWithType(getActivity(), getResources().getString(R.string.a5r), 1);
                adapter.updateItemState(position, result.getItemId());

            }
        }

        @Override
        public void onRefreshError(int code, String error) {
            ToastUtils.showWithType(getActivity(), getResources().getString(R.string.cwk), 2);

        }

        @Override
        public void onValueLoaded(ValueResult result, boolean isLoadMore, int position) {
            if (result != null) {
                ToastUtils.showWithType(getActivity(), getResources().getString(R.string.a5p), 1);
                adapter.updateItemState(position, result.getValue());
            }

        }

        @Override
        public void onDeleteError(int code, String message) {
            ToastUtils.show(getActivity(), message);

        }
    };
    private RecruitStatsPresenter browsePresenter;
    private ResumeStatusList statusList;
    private RecruitDetailDialogFragment detailDialog;
    private RecruitCandidate selectedCandidate;

    /**
     * Clears the rows at once so results from the old keyword never show under the new one. A
     * request is sent even for an empty keyword, with the list hidden.
     */
    public void setKeyword(String searchWord) {
        keyword = searchWord;
        adapter.clearItems();
        adapter.notifyDataSetChanged();
        adapter.setKeyword(keyword);
        if (empty_view != null && empty_view.getVisibility() == View.VISIBLE) {
            empty_view.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(keyword) || keyword == null) {
            listView.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.GONE);

        } else {
            listView.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        // A keyword change always starts again from offset 0.
        requestList(false);
    }

    public void hideList() {
        listView.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("keyword", keyword);
        outState.putString("is_search", isSearch);
    }

    /**
     * msg becomes the keyword and from becomes is_search; initPresenters loads on open only when
     * from is "RecruitActivity".
     */
    public static TalentStartResumeFragment newInstance(String msg, String from) {
        TalentStartResumeFragment recruitListFragment2 = new TalentStartResumeFragment();
        Bundle args = new Bundle();
        args.putString("keyword", msg);
        args.putString("is_search", from);
        recruitListFragment2.setArguments(args);
        return recruitListFragment2;
    }

    private void initViews() {
        empty_view.setText(getActivity().getResources().getString(R.string.cem));
        empty_view.setIcon(R.mipmap.gn);
        adapter = new RecruitListAdapter2(getContext());
        adapter.setKeyword(keyword);
        listView.setAdapter(adapter);
        listView.setState(ListViewExtensionFooter.FooterState.HIDE);
        swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                requestList(false);
            }
        });
        // The footer is set to LOADING before the request so it shows progress until handleResult
        // or onError resets it.
        listView.setOnListViewLoadMoreListener(() -> loadMore());

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (!NetworkUtils.isConnected(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    return;
                }
                RecruitCandidate candidate = adapter.getItem(position);
                RecruitDetailActivity.startWithModel(getActivity(), candidate);

            }
        });
        adapter.setMoreClickListener(position -> showItemMenu(position));

    }

    private void loadMore() {
        listView.setState(ListViewExtensionFooter.FooterState.LOADING);
        requestList(true);
    }

    private AdapterView.OnItemClickListener dialogItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Compares only when the index is within the dialog options; the option key is then
            // passed as a string to the state change screen.
            if (i < detailDialog.getOptions().size()) {
                // the chosen state is the one the resume already has
                if (TextUtils.equals(String.valueOf(detailDialog.getResumeState()), (detailDialog.getOptions().get(i).key))) {
                    ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(),
                        getString(R.string.cax), 2);
                    return;
                }
            }

            RecruitChangeResumeStateActivity.startWithItem(getContext(),
                selectedCandidate, statusList, "" + detailDialog.getOptions().get(i).key, -1,
                sessionUid, selectedCandidate.getName());
            // The dialog closes only after the change screen has been started.
            detailDialog.dismiss();

        }
    };

    /**
     * Builds the per-candidate action sheet. Role-based items from addMenuItems come first, then
     * share and open link, then delivery history when the candidate has earlier submissions.
     */
    private void showItemMenu(final int itemPosition) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideSoftInput();
        }

        RecruitCandidate item = adapter.getItem(itemPosition);
        Log.d("detail_url", item.getDetailUrl());
        ActionDialog.Builder builder = new ActionDialog.Builder(getActivity());
        builder.setHeaderLayout(0);
        builder.setItemCount(4);
        addMenuItems(item, builder);
        builder.addItem(R.string.cup, R.mipmap.ru, R.string.cup)
            .addItem(R.string.a_q, R.mipmap.y6, R.string.a_q);

        if (item.getHasHistorySubmit() == 1) {
            builder.addItem(R.string.bcp, R.mipmap.ml, R.string.bcp);
        }

        // The lambda captures this item, so the pick applies to the row that was tapped even if
        // the list changes while the sheet is open.
        builder.setItemClickListener((dialog, menuId, v) -> onMenuItemPick(item, dialog, menuId, v)).build().show();

    }

    /**
     * Always returns false, including after a network failure or a handled item.
     */
    private boolean onMenuItemPick(RecruitCandidate item, DialogPlus dialog, int menuId, MenuItem2 v) {
        switch (menuId) {
            case R.string.cb1: {
                if (!NetworkUtils.isConnected(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    return false;
                }
                // The status list is fetched once and kept. The first tap stores the candidate and
                // waits for onStatusList to open the dialog; later taps open it straight away.
                if (statusList == null) {
                    showLoading();
                    selectedCandidate = item;
                    browsePresenter.loadStates();
                } else {
                    selectedCandidate = item;
                    detailDialog = RecruitShareHelper.showRecruitDetailDialog(getContext(), getFragmentManager(), item, statusList, dialogItemListener);

                }
                break;
            }
            case R.string.bh7: {
                RecruitShareHelper.showShareDialog(item, getActivity(), AccountUtil.getAccountInfo(YYWCloudOfficeApplication.getInstance().getCurrentUserCode()));
                break;
            }
            case R.string.cup: {
                shareResume(item);
                break;
            }
            case R.string.a_q: {
                openLink(item.getDetailUrl(), getActivity());
                break;
            }
            case R.string.bcp: {
                if (!NetworkUtils.isConnected(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    return false;
                }
                HistoryDeliveryActivity.start(getActivity(), item.getUid());
                break;
            }
        }
        return false;
    }

    private static void openLink(String url, Context context) {
        DisplayUtil.openUrl(url, context, true);
    }

    private void shareResume(RecruitCandidate item) {
        // The gid query parameter decides whether the current user code must be appended to the
        // link.
        Uri uri = Uri.parse(item.getDetailUrl());
        String group_id = uri.getQueryParameter("gid");
        String key = TaskCacheHelper.recruitKey(item.getResumeId());
        MemoryCache.getInstance().put(key, item);
        // For example, name "Li" and position "Designer" give "Li(应聘-Designer)".
        String title = item.getName() + "(应聘-" + item.getJobPosition() + ")";
        // place, zone and placeCount are fields, so they are set only when profile info exists,
        // and placeCount only when its count is above 0.
        place = null;
        zone = null;
        placeCount = 0;
        if (item.getProfileInfo() != null) {
            place = item.getProfileInfo().getArea();
            zone = item.getProfileInfo().getCity();
            if (item.getProfileInfo().getCount() > 0)
                placeCount = item.getProfileInfo().getCount();
        }

        RecruitCandidate.EducationInfo educationInfo = item.getEducationInfo();
        ArrayList<String> summaryParts = new ArrayList<>();
        // Empty education, school or major values are skipped, so the summary holds only the parts
        // that exist, joined by RecruitShareHelper.joinWithPipe.
        summary = null;
        if (educationInfo != null) {
            String education = educationInfo.getEducation();
            String school = educationInfo.getSchool();
            String major = educationInfo.getMajor();
            if (!TextUtils.isEmpty(education))
                RecruitShareHelper.addTrimmedItem(education, summaryParts);
            if (!TextUtils.isEmpty(school))
                RecruitShareHelper.addTrimmedItem(school, summaryParts);
            if (!TextUtils.isEmpty(major))
                RecruitShareHelper.addTrimmedItem(major, summaryParts);
            summary = RecruitShareHelper.joinWithPipe(summaryParts);
        }

        // The card takes the plain string, so the color span does not carry into the share.
        SpannableString share_title = TextUtil.colorText(title, Color.parseColor("#4F74AA"));
        MessageCard messageCard;
        // With a summary, the card text is "area | city | count text" followed by a newline and
        // the summary. Without one, only the first line is sent.
        if (!TextUtils.isEmpty(summary) && !summary.equals("")) {
            if (!TextUtils.isEmpty(group_id)) {
                messageCard = MessageCard.create(share_title.toString(), item.getAvatar(), item.getDetailUrl(), 14, place + " | " + zone + " | " + getResources().getString(R.string.cf9, placeCount) + "\n" + summary);
            } else {
                // The link gets "&gid=" plus the current user code, appended with "&" to the
                // existing detail URL.
                messageCard = MessageCard.create(share_title.toString(), item.getAvatar(), item.getDetailUrl() + "&gid=" + YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), 14, place + " | " + zone + " | " + getResources().getString(R.string.cf9, placeCount) + "\n" + summary);
            }
            ShareHelper.share(getActivity(), R.id.share_url, messageCard, sessionUid, false, true, false);
        } else {
            if (!TextUtils.isEmpty(group_id)) {
                messageCard = MessageCard.create(share_title.toString(), item.getAvatar(), item.getDetailUrl(), 14, place + " | " + zone + " | " + getResources().getString(R.string.cf9, placeCount));
            } else {
                messageCard = MessageCard.create(share_title.toString(), item.getAvatar(), item.getDetailUrl() + "&gid=" + YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), 14, place + " | " + zone + " | " + getResources().getString(R.string.cf9, placeCount));
            }
            ShareHelper.share(getActivity(), R.id.share_url, messageCard, sessionUid, false, true, false);
        }
    }

    private void initPresenters() {
        // The list presenter reports back through callback, not through this fragment's ListView2
        // methods.
        repository = new CombinedRecruitQueryRepository(new RecruitRemoteDataSource(getActivity()), new StubResultSource(getActivity()));
        presenter = new RecruitListPresenter(callback, repository);
        // only load right away when opened from the recruit screen
        if ("RecruitActivity".equals(isSearch)) {
            requestList(false);
            listView.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);

        } else {
            listView.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * True when the candidate record marks the user as job manager, owner or admin of this job;
     * any one of the three is enough.
     */
    protected boolean isSpecialCandidate(RecruitCandidate item) {
        return item.getIsJobManager() == 1 || item.getIsOwner() == 1 || item.getIsThisJobAdmin() == 1;
    }

    protected void addMenuItems(RecruitCandidate item, ActionDialog.Builder builder) {
        if (item != null && isSpecialCandidate(item)) {
            // The state change item needs permission 1 and a status other than 4 or 6. Share is
            // offered only at status 6.
            if (item.getStatus() != 4 && item.getStatus() != 6 && item.getPowerInfo().getPermissions() == 1) {
                builder.addItem(R.string.cb1, R.mipmap.oy, R.string.cb1);
            }
            if (item.getStatus() == 6) {
                builder.addItem(R.string.bh7, R.mipmap.vf, R.string.bh7);
            }
        }
    }

    @Override
    public void onWarning(int state, String error) {
    }

    public void requestList(boolean isLoadMore) {
        params = new RequestParams();
        if (!TextUtils.isEmpty(keyword) && keyword != null)
            params.put("keyword", keyword);
        // The load-more offset is the number of rows already in the adapter, so a removed row
        // shifts the next page by one.
        params.putInt("start", isLoadMore ? adapter.getCount() : 0);
        params.putInt("limit", pageSize);
        params.putInt("only_show_collect", 1);
        // Every request builds new params; ResumeStatusEvent reads the last ones.
        presenter.loadResult(params, isLoadMore);
    }

    private void handleResult(RecruitResult result, boolean isLoadMore) {
        if (result.getList() != null && result.getList().size() > 0) {
            if (isLoadMore) {
                adapter.addAll(result.getList());
            } else {
                adapter.replaceItems(result.getList());
            }

            // A full page of exactly pageSize rows means more may exist, so the load-more footer
            // is reset. A shorter page ends paging.
            if (result.getList().size() == pageSize) {
                listView.setState(ListViewExtensionFooter.FooterState.RESET);
            } else {
                listView.setState(ListViewExtensionFooter.FooterState.HIDE);
            }
        } else {
            // An empty load-more page keeps the existing rows and only hides the footer. An empty
            // first page clears them and shows "no results".
            if (!isLoadMore) {
                adapter.clearItems();
                showState(2);
            }
            listView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
    }

    // 0: show the list, 1: no network, 2: no results
    protected void showState(int state) {
        if (empty_view == null || listView == null) {
            return;
        }
        empty_view.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        // Letter spacing is reset on every call because state 2 widens it to 1.
        empty_view.setLetterSpacing(0.1f);

        switch (state) {
            case 0:
                empty_view.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                break;
            case 1:
                empty_view.setVisibility(View.VISIBLE);
                empty_view.setIcon(R.mipmap.zj);
                empty_view.setText(getActivity().getResources().getString(R.string.b1p));
                break;
            case 2:
                empty_view.setVisibility(View.VISIBLE);
                empty_view.setText(getActivity().getResources().getString(R.string.cej));
                empty_view.setLetterSpacing(1);
                empty_view.setIcon(R.mipmap.gn);

                break;
        }
    }

    public void onEventMainThread(IdTextEvent event) {
        if (event != null) {
            requestList(false);
        }
    }

    @Override
    public int getLayoutResId() {
        // The layout must contain every @BindView id above, including android.R.id.progress.
        return R.layout.anh;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStatusLoaded(ResumeStatusList statusList) {
        hideLoading();
        this.statusList = statusList;
        detailDialog = RecruitShareHelper.showRecruitDetailDialog(getContext(), getFragmentManager(), selectedCandidate, this.statusList, dialogItemListener);
    }

    @Override
    public void onPermissionLoaded(PermissionInfo info) {

    }

    @Override
    public void onError(int code, String error) {
        hideLoading();
        ToastUtils.show(getContext(), error);
    }

    public void onEventMainThread(ResumeStatusEvent event) {
        // A negative code only starts the refresh indicator and does not change any row.
        if (event.getCode() < 0) {
            swipeRefreshLayout.setRefreshing(true);
        } else {
            for (RecruitCandidate item : adapter.getItems()) {
                // Resume ids are compared as strings, because the event carries text.
                if (event.getResumeId().equals(item.getResumeId() + "")) {

                    // Whether the row is removed depends on the last request's
                    // only_show_new_resume param being "1". Otherwise the row is updated in place
                    // and its new flag is cleared.
                    if (adapter.isSpecialState(Integer.parseInt(event.getStatus())) && "1".equals(params.get("only_show_new_resume"))) {
                        adapter.removeItem(item);
                    } else {
                        // Status and manager uid are parsed with Integer.parseInt, so non-numeric
                        // event values throw here.
                        adapter.getItem(adapter.getItems().indexOf(item)).setStatus(Integer.parseInt(event.getStatus()));
                        adapter.getItem(adapter.getItems().indexOf(item)).setManagerUid(Integer.parseInt(event.getManagerUid()));
                        adapter.getItem(adapter.getItems().indexOf(item)).getManagerInfo().setName(event.getManagerName());
                        adapter.getItem(adapter.getItems().indexOf(item)).setIsNew(0);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
