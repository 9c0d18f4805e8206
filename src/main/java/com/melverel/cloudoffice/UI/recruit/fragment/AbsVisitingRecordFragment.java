package com.melverel.cloudoffice.UI.recruit.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.orhanobut.dialogplus.DialogPlus;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.activity.CommunicateRecruitActivity;
import com.melverel.cloudoffice.UI.recruit.activity.TalentStartResumeDetailActivity;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitResumeListAdapter;
import com.melverel.cloudoffice.UI.recruit.event.CountEvent;
import com.melverel.cloudoffice.UI.recruit.event.RefreshAllEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.PanelContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitDetailContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.ToggleContract;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.JobApplyPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.ResumeSearchPresenterImpl;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.JobListRemote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ChannelDeleteRemote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.WrappedRecruitInfoSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.WrappedRecruitStatusProvider;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ValueResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitAllowResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeStatusList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusResult2;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IdResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StringResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LinkResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.BaseResponse;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetailResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeNote;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.dialog.MenuItem2;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrDefaultHandler;
import com.melverel.view.ptr.PtrHandler;

import java.util.List;

/**
 * Base list screen for resume records: loads pages through the job-apply presenter, toggles stars
 * through the search presenter, and opens a resume's detail page or a chat. Subclasses may replace
 * createAdapter, loadData or onListLoaded.
 */
public abstract class AbsVisitingRecordFragment extends BaseFragment implements RecruitDetailContract.RecruitDetailDataView {

    @BindView(R.id.listView)
    FloatingActionListViewExtensionFooter listView;

    @BindView(R.id.empty_view)
    CommonEmptyView empty_view;

    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout scrollBackLayout;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(android.R.id.progress)
    LoadingImageView progress;

    @BindView(R.id.loading_view)
    RelativeLayout loadingView;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    protected RequestParams requestParams;
    protected RecruitResumeListAdapter adapter;
    /**
     * Page size sent as "limit"; a page returning exactly this many rows is taken to mean more may
     * follow.
     */
    protected int pageSize = 20;
    private ResumeSearchPresenterImpl starPresenter;
    private JobApplyPresenter presenter;
    private ResumeList.ResumeSummary selectedItem;
    private String currentUserId;
    /**
     * Holds only the most recently loaded page, not the whole list; showActionDialog just checks
     * it is non-null.
     */
    private List<ResumeList.ResumeSummary> items;
    private ToggleContract.ToggleView listCallback = new ToggleContract.ToggleForwarder() {
        @Override
        public void onLoaded(ResumeList resumeList, boolean append) {
            MethodBeat.i(40997);
            setViewState(0);
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(true);
            hideLoading();
            onListLoaded(resumeList, append);
            MethodBeat.o(40997);
        }

        @Override
        public void onError(int totalCount, String label) {
            MethodBeat.i(40998);
            swipeRefreshLayout.setRefreshing(false);
            hideLoading();
            // An error keeps the existing rows visible and shows the error state only when nothing
            // is loaded yet.
            setViewState(adapter.getCount() == 0 ? 2 : 0);
            listView.setState(ListViewExtensionFooter.FooterState.HIDE);
            ToastUtils.showWithType(getActivity(), label, 2);
            MethodBeat.o(40998);
        }

        @Override
        public void onStart() {

        }
    };
    private PanelContract.PanelView starCallback = new PanelContract.PanelView() {


        @Override
        public void setPresenter(PanelContract.PanelListener panel) {

        }



        @Override
        public void onError(int code, String msg) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onStatusLoaded(StatusResult2 result, boolean deleteSomething, int which, int position) {
            MethodBeat.i(40409);
            // Only status 1 changes the row. "which" is the star value the row had when the
            // request was sent, so a positive value means the star was just removed.
            if (result.getStatus() == 1) {
                if (which > 0) {
                    ToastUtils.showWithType(getActivity(), getResources().getString(R.string.aqc), 1);
                    adapter.getItem(position).setStar(0);
                } else {
                    ToastUtils.showWithType(getActivity(), getResources().getString(R.string.b32), 1);
                    adapter.getItem(position).setStar(1);
                }
                adapter.notifyDataSetChanged();
                // Other screens listening for RefreshAllEvent reload after a star change, and this
                // one does too through its own RefreshAllEvent handler.
                RefreshAllEvent.post();
            }
            MethodBeat.o(40409);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events can arrive while the
        // view is gone; setViewState guards against the unbound view fields being null.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.apk;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When offline the list is hidden and the no-network state is shown before the views and
        // presenters exist.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            listView.setVisibility(View.GONE);
            setViewState(1);
        } else {
            setViewState(0);
        }
        // initViews must run before initPresenters is relied on; the refresh handler and load-more
        // listener call fetchResumes, which creates presenters lazily if they are still missing.
        initViews();
        initPresenters();
    }

    /**
     * View states: 0 shows the list, 1 the no-network empty view, 2 the no-data empty view. Any
     * other value hides both.
     */
    protected void setViewState(int mCurrentState) {
        if (empty_view == null)
            return;
        if (listView == null)
            return;
        empty_view.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        switch (mCurrentState) {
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
                empty_view.setText(getActivity().getResources().getString(R.string.ceo));
                empty_view.setIcon(R.mipmap.gn);
                break;
        }
    }

    @Override
    public void onAllowLoaded(RecruitAllowResult data) {

    }

    @Override
    public void onLinkLoaded(LinkResult data) {

    }

    @Override
    public void onDetailUpdated(ResumeDetailResult data) {

    }

    @Override
    public void onStatusListLoaded(ResumeStatusList data) {

    }

    @Override
    public void onDetailLoaded(ResumeDetailResult data) {

    }

    @Override
    public void onNoteLoaded(ResumeNote data) {

    }

    @Override
    public void onResponseLoaded(BaseResponse data) {

    }

    @Override
    public void onResponseUpdated(BaseResponse data) {

    }

    @Override
    public void onIdUpdated(IdResult data) {

    }

    @Override
    public void onIdLoaded(IdResult data) {

    }

    @Override
    public void onNoteUpdated(ResumeNote data) {

    }

    @Override
    public void onValueLoaded(ValueResult data) {

    }

    @Override
    public void onValueUpdated(ValueResult data) {

    }

    @Override
    public void onAllowUpdated(RecruitAllowResult data) {

    }

    @Override
    public void onStringLoaded(StringResult data) {

    }

    private void initPresenters() {
        WrappedRecruitStatusProvider storageProvider = new WrappedRecruitStatusProvider(new ChannelDeleteRemote(getActivity()));
        presenter = new JobApplyPresenter(listCallback, storageProvider);
        WrappedRecruitInfoSource infoSource = new WrappedRecruitInfoSource(new JobListRemote(getActivity()));
        starPresenter = new ResumeSearchPresenterImpl(starCallback, infoSource);
    }

    public void onEventMainThread(FlagEvent event) {
    }

    private void initViews() {
        currentUserId = AccountUtil.getSessionUid();
        empty_view.setText(getActivity().getResources().getString(R.string.cem));
        empty_view.setIcon(R.mipmap.gn);
        adapter = createAdapter();
        listView.setAdapter(adapter);
        listView.setState(ListViewExtensionFooter.FooterState.HIDE);
        swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(40430);
                fetchResumes(false);
                MethodBeat.o(40430);
            }

        });

        listView.setOnListViewLoadMoreListener(
                this::loadMore
        );

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                MethodBeat.i(41069);
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    MethodBeat.o(41069);
                    return;
                }

                selectedItem = adapter.getItem(position);
                // On the test server the scheme is downgraded to http and the host is swapped
                // before the query parameters are appended.
                String detailUrl = "https://job.jobsite.example/m/" + YYWCloudOfficeApplication.getInstance().getCurrentUserCode() + "/user_resume/own_resume?";
                if (SettingManager.getInstance().getConfigureSettings().isTestServer()) {
                    detailUrl = detailUrl.replaceAll("https://", "http://");
                    detailUrl = detailUrl.replaceAll("jobsite.example", "jobsite-test.example");
                }
                detailUrl += "user_id=" + selectedItem.getUid();
                detailUrl += "&resume_id=" + selectedItem.getResumeId();
                TalentStartResumeDetailActivity.launchWithSummary(getActivity(), detailUrl, "" + selectedItem.getUid(), selectedItem);
                MethodBeat.o(41069);
            }
        });

        adapter.setListener(new RecruitResumeListAdapter.OnResumeMoreClickListener() {
            @Override
            public void onMoreClick(int position) {
                MethodBeat.i(40285);
                selectedItem = adapter.getItem(position);
                showActionDialog(position);
                MethodBeat.o(40285);
            }
        });
    }

    private void loadMore() {
        listView.setState(ListViewExtensionFooter.FooterState.LOADING);
        loadData();
    }

    private void showActionDialog(final int position) {
        ActionDialog.Builder actionDialog = new ActionDialog.Builder(getActivity());
        actionDialog.setHeaderLayout(0);
        actionDialog.setItemCount(2);
        // Returns without showing the dialog until at least one non-empty page has loaded.
        if (items == null) return;
        // The first item's label follows the current star: a starred row offers unstar, an
        // unstarred row offers star. Both labels are also used as the item ids checked in the
        // click handler.
        if (selectedItem.getStar() > 0) {
            actionDialog.addItem(R.string.bhi, R.mipmap.uj, R.string.bhi);
        } else {
            actionDialog.addItem(R.string.b6o, R.mipmap.uj, R.string.b6o);
        }
        actionDialog.addItem(R.string.cc0, R.mipmap.vl, R.string.cc0).setItemClickListener(new ActionDialog.OnDialogItemClickListener() {
            @Override
            public boolean onDialogItemClick(DialogPlus item, int index, MenuItem2 menuItem) {
                MethodBeat.i(40776);
                // The index passed here is the id given to addItem, so it is compared against
                // string resource ids rather than positions.
                if (index == R.string.b6o || index == R.string.bhi) {
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        ToastUtils.showNoNetwork(getActivity());
                    } else {
                        RequestParams params = new RequestParams();
                        params.putInt("resume_id", selectedItem.getResumeId());
                        if (selectedItem.getStar() > 0) {
                            params.put("type", "unstar");
                        } else {
                            params.put("type", "star");
                        }
                        // The old star value and the row position are passed through so
                        // onPanelResult can flip that row locally.
                        starPresenter.loadResumeSearch(params, false, selectedItem.getStar(), position);
                    }
                } else if (index == R.string.cc0) {
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        ToastUtils.showNoNetwork(getActivity());
                    } else {
                        openChat(position);
                    }
                }
                MethodBeat.o(40776);
                // Returns false for every item.
                return false;
            }
        });
        actionDialog.build().show();
    }


    /**
     * load data
     */

    protected void loadData() {
        fetchResumes(true);
    }

    protected RecruitResumeListAdapter createAdapter() {
        return new RecruitResumeListAdapter(getActivity());
    }


    /**
     * open chat
     */

    public void openChat(int position) {
        // The uid is concatenated to a string before the emptiness check. A uid of 0 is also
        // treated as having no user to chat with.
        if (selectedItem == null || TextUtils.isEmpty("" + selectedItem.getUid())) {
            return;
        }

        if (Integer.valueOf(selectedItem.getUid()) == 0) {
            return;
        }

        CommunicateRecruitActivity.CommunicateRecruitBuilder b = new CommunicateRecruitActivity.CommunicateRecruitBuilder(getActivity());
        CloudContact contact = new CloudContact();
        contact.setUserId("" + selectedItem.getUid());
        contact.setUserName(selectedItem.getName());
        contact.setFaceUrl(selectedItem.getHead());
        contact.setGid(currentUserId);
        b.setContact(contact);
        b.setChatType(3);
        b.setResumeId(selectedItem.getResumeId());
        b.setResumeType(1);
        // Type 3 with resume type 1 opens the recruit chat for this resume without a
        // linked job.
        b.start(CommunicateRecruitActivity.class);
    }

    protected void onListLoaded(ResumeList jobs, boolean append) {
        // An empty first page clears the list and shows the no-data state. An empty appended page
        // only hides the footer and keeps the rows already shown.
        if (jobs.getResumes() == null || jobs.getResumes().size() <= 0) {
            if (!append) {
                adapter.clearItems();
                setViewState(2);
            }
            listView.setState(ListViewExtensionFooter.FooterState.HIDE);
            return;
        }
        items = jobs.getResumes();
        if (append) {
            adapter.addAll(jobs.getResumes());
        } else {
            adapter.replaceItems(jobs.getResumes());
        }

        // Example: with pageSize 20, a page of 20 rows resets the footer for another load, while a
        // page of 13 hides it.
        if (jobs.getResumes().size() == pageSize) {
            listView.setState(ListViewExtensionFooter.FooterState.RESET);
        } else {
            listView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
    }

    protected void fetchResumes(boolean append) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            hideLoading();
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // When offline with rows already shown, the rows stay and only a toast appears; with
            // no rows, the no-network state is shown.
            if (adapter != null && adapter.getCount() > 0) {
                ToastUtils.showNoNetwork(getActivity());
            } else {
                setViewState(1);
            }
            return;
        }
        if (requestParams == null) {
            requestParams = new RequestParams();
        }
        if (presenter == null) {
            initPresenters();
        }
        // Appending starts at the current row count. Example: with 40 rows shown, the next request
        // uses start=40 and limit=20. A refresh starts at 0.
        requestParams.putInt("start", append ? adapter.getCount() : 0);
        requestParams.putInt("limit", pageSize);
        // Both branches send format 1.
        requestParams.putInt("format", (append ? 1 : 1));
        presenter.loadList(requestParams, append);
    }

    public void onEventMainThread(RefreshAllEvent event) {
        fetchResumes(false);
    }

    public void onEventMainThread(CountEvent event) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            // Marks the first row with a matching resume id as updated and then loads another
            // page. Events for resumes not in the list are ignored.
            if (event.getResumeId() == adapter.getItems().get(i).getResumeId()) {
                adapter.getItems().get(i).setUpdated(true);
                adapter.notifyDataSetChanged();
                fetchResumes(true);
                break;
            }
        }
    }

}
