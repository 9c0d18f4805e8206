package com.melverel.cloudoffice.UI.recruit.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.orhanobut.dialogplus.DialogPlus;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.activity.CommunicateRecruitActivity;
import com.melverel.cloudoffice.UI.recruit.activity.TalentStartResumeDetailActivity;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitResumeAdapter;
import com.melverel.cloudoffice.UI.recruit.event.CountEvent;
import com.melverel.cloudoffice.UI.recruit.event.RefreshAllEvent;
import com.melverel.cloudoffice.UI.recruit.event.StringEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.PanelContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitDetailContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.SettingContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusResult2;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ChannelUpdateRemote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.JobListRemote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.WrappedRecruitInfoSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.WrappedRecruitStatusSource;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.ResumeSearchPresenterImpl;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.ResumeSharePresenterImpl;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.dialog.MenuItem2;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.PtrDefaultHandler;
import com.melverel.view.ptr.PtrHandler;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for a paged list of resume summaries with pull-to-refresh, load-more, starring and chat.
 * Subclasses can swap the adapter via createAdapter and the query via requestParams.
 */
public abstract class AbsTallentCommentListFragment extends BaseFragment implements RecruitDetailContract.RecruitDetailDataView{


    @BindView(R.id.empty_view)
    CommonEmptyView empty_view;
    @BindView(R.id.listView)
    FloatingActionListViewExtensionFooter listView;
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

    protected RecruitResumeAdapter adapter;

    protected RequestParams requestParams;

    protected int pageSize = 20;

    private ResumeSharePresenterImpl searchPresenter;

    private ResumeSearchPresenterImpl starPresenter;

    private List<ResumeList.ResumeSummary> talentItems;

    private String currentUserId;

    private SettingContract.SettingView searchListener = new SettingContract.SettingView(){

        @Override
        public void onLoaded(ResumeList data, boolean isRefresh) {
            if (swipeRefreshLayout == null) {
                return;
            }
            // Show the list before handing over the data, so an earlier empty or no-network state
            // does not hide the new results.
            setViewState(0);
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(true);
            hideLoading();
            showResult(data,isRefresh);
        }

        @Override
        public void onError(int state, String msg) {
            if (swipeRefreshLayout == null) {
                return;
            }
            swipeRefreshLayout.setRefreshing(false);
            hideLoading();
            // The error page appears only when nothing is listed yet. Otherwise the rows already
            // loaded stay visible and only a toast reports the failure.
            setViewState(adapter.getCount() == 0 ? 2 : 0);
            listView.setState(ListViewExtensionFooter.FooterState.HIDE);
            ToastUtils.showWithType(getActivity(), msg, 2);
        }

        @Override
        public void setPresenter(SettingContract.SettingListener setting) {

        }

        @Override
        public void onStart() {

        }
    };

    private PanelContract.PanelView starListener = new PanelContract.PanelView(){

        @Override
        public void onStatusLoaded(StatusResult2 data, boolean isStar_cancel, int currentStar, int position) {
            // Status 1 marks success. The new star value is derived from currentStar, the value
            // sent with the request, so a failed call leaves the row as it was.
            if(data.getStatus() == 1){
                if(currentStar > 0){
                    ToastUtils.showWithType(getActivity(),getResources().getString(R.string.aqc),1);
                    talentItems.get(position).setStar(0);
                }else{
                    ToastUtils.showWithType(getActivity(),getResources().getString(R.string.b32),1);
                    talentItems.get(position).setStar(1);
                }
                adapter.notifyDataSetChanged();
                // Other lists showing the same resumes reload. This fragment also receives the
                // event and reloads its first page.
                RefreshAllEvent.post();
            }

        }

        @Override
        public void onError(int state, String msg) {

        }

        @Override
        public void setPresenter(PanelContract.PanelListener panel) {

        }

        @Override
        public void onStart() {

        }
    };


    /**
     * State 0 shows the list, 1 the no-network page and 2 the empty page. Views are null once
     * unbound, and a late callback then does nothing.
     */
    protected void setViewState(int state) {
        if (empty_view == null || listView == null) {
            return;
        }
        empty_view.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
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
                empty_view.setText(getActivity().getResources().getString(R.string.cen));
                empty_view.setIcon(R.mipmap.gn);
                break;

        }
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with the unregister in onDestroy, or the event bus keeps a destroyed
        // fragment alive and delivers events to it.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        if(searchPresenter != null){
            // Detaching stops presenter callbacks from reaching listeners whose views are gone.
            searchPresenter.detachView();
        }
        if(starPresenter != null){
            starPresenter.detachView();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.apk;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The initial state reflects connectivity only. Data is requested later, from
        // onActivityCreated in subclasses.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            listView.setVisibility(View.GONE);
            setViewState(1);
        } else {
            setViewState(0);
        }
        // The adapter must exist before the presenters or any load runs, because loadData and the
        // callbacks read adapter.getCount().
        initViews();
        initPresenters();

    }

    protected void initPresenters() {
        WrappedRecruitStatusSource channelUpdateStoreInfo = new WrappedRecruitStatusSource(new ChannelUpdateRemote(getActivity()));
        searchPresenter = new ResumeSharePresenterImpl(searchListener,channelUpdateStoreInfo);

        WrappedRecruitInfoSource recruitInfoStore = new WrappedRecruitInfoSource(new JobListRemote(getActivity()));
        starPresenter = new ResumeSearchPresenterImpl(starListener,recruitInfoStore);
    }

    protected void initViews() {
        currentUserId = AccountUtil.getSessionUid();
        empty_view.setText(getActivity().getResources().getString(R.string.cem));
        empty_view.setIcon(R.mipmap.gn);
        adapter = createAdapter();
        listView.setAdapter(adapter);
        listView.setState(ListViewExtensionFooter.FooterState.HIDE);

        swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                loadData(false);
            }
        });

        listView.setOnListViewLoadMoreListener(() -> loadMoreData());

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    return;
                }
                // The query string is opened here, and user_id and resume_id are appended below.
                String url = "https://job.corp.example/m/" + YYWCloudOfficeApplication.getInstance().getCurrentUserCode() + "/user_resume/own_resume?";
                // The test environment is served over plain http on its own host
                if (SettingManager.getInstance().getConfigureSettings().isTestEnvironment()) {
                    // Both the scheme and the host are rewritten, so this only works while the
                    // base URL keeps the host text it replaces.
                    url = url.replaceAll("https://", "http://").replaceAll("corp.example", "corp-test.example");
                }
                // The row can be the footer or a stale position, so a null item launches nothing.
                if (adapter != null && adapter.getItem(position) != null) {
                    ResumeList.ResumeSummary talentInfo = adapter.getItem(position);
                    url += "user_id=" + talentInfo.getUid();
                    url += "&resume_id=" + talentInfo.getResumeId();
                    TalentStartResumeDetailActivity.launchWithSummary(getActivity(), url, talentInfo.getUid() + "", talentInfo);
                }
            }
        });

        adapter.setListener(new RecruitResumeAdapter.OnResumeMoreListener() {
            @Override
            public void onMoreClick(int position) {
                showItemMenu(position);
            }
        });
    }

    private void loadMoreData() {
        // The footer shows loading until onResult or onError resets it. refreshData then appends
        // the next page.
        listView.setState(ListViewExtensionFooter.FooterState.LOADING);
        refreshData();
    }

    private void showItemMenu(int position) {
        ActionDialog.Builder builder = new ActionDialog.Builder(getActivity());
        // A final copy is needed for the dialog's anonymous listener.
        final int pos = position;
        builder.setHeaderLayout(0);
        builder.setItemCount(2);
        // The first entry toggles. It offers unstar when the item is starred and star otherwise,
        // and the click handler below branches on the same string ids.
        if(talentItems.get(position).getStar() > 0){
            builder.addItem(R.string.bhi, R.mipmap.uk, R.string.bhi);
        }else{
            builder.addItem(R.string.b6o, R.mipmap.uj, R.string.b6o);
        }
        builder.addItem(R.string.cc0, R.mipmap.vl, R.string.cc0).setItemClickListener(new ActionDialog.OnDialogItemClickListener() {
            @Override
            public boolean onDialogItemClick(DialogPlus item, int id, MenuItem2 menuItem2) {
                if (id == R.string.b6o || id == R.string.bhi) {
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        ToastUtils.showNoNetwork(getActivity());
                    }else{
                        RequestParams params = new RequestParams();
                        params.put("resume_id",talentItems.get(pos).getResumeId());
                        if(talentItems.get(pos).getStar() > 0){
                            params.put("type","unstar");
                        }else{
                            params.put("type","star");
                        }
                        // The current star value travels with the request and comes back in
                        // onStatusChanged to decide the toggle direction.
                        starPresenter.loadResumeSearch(params,false,talentItems.get(pos).getStar(),pos);
                    }
                }else if (id == R.string.cc0) {
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        ToastUtils.showNoNetwork(getActivity());
                    }else {
                        startCommunicate(pos);
                    }
                }

                // Returning false leaves dismissal of the dialog to ActionDialog's default
                // handling.
                return false;
            }
        });
        builder.build().show();
    }

    protected void refreshData() {
        loadData(true);
    }

    protected RecruitResumeAdapter createAdapter() {
        return new RecruitResumeAdapter(getActivity());
    }


    /**
     * A resume opened elsewhere is marked read locally, then the first page reloads. Only the
     * first matching id is handled.
     */
    public void onEventMainThread(CountEvent event) {
        if (talentItems == null) {
            return;
        }
        for(int i = 0;i<talentItems.size();i++){
            if(event.getResumeId() == talentItems.get(i).getResumeId()){
                talentItems.get(i).setRead(true);
                loadData(false);
                break;
            }

        }
    }

    public void onEventMainThread(FlagEvent event) {
    }

    public void onEventMainThread(RefreshAllEvent event) {
        loadData(false);
    }

    public void onEventMainThread(StringEvent event) {
        loadData(false);
    }

    public void startCommunicate(int position) {
        if (talentItems == null || TextUtils.isEmpty(talentItems.get(position).getUid() + "")) {
            return;
        }
        // A uid of 0 means there is no user to chat with. Integer.valueOf throws if the uid is not
        // numeric.
        if(Integer.valueOf(talentItems.get(position).getUid()) == 0){
            return;
        }
        CommunicateRecruitActivity.CommunicateRecruitBuilder builder = new CommunicateRecruitActivity.CommunicateRecruitBuilder(getActivity());
        CloudContact contact = new CloudContact();
        contact.setUserId(talentItems.get(position).getUid() + "");
        contact.setUserName(talentItems.get(position).getName());
        contact.setFaceUrl(talentItems.get(position).getHead());
        contact.setGid(currentUserId);
        builder.setContact(contact);
        // Fixed chat type, resume type and status values for a recruit chat opened from this list.
        builder.setChatType(3);
        builder.setResumeId(talentItems.get(position).getResumeId());
        builder.setResumeType(1);
        builder.setResumeStatus(0);
        builder.start(CommunicateRecruitActivity.class);
    }



    /**
     * With isRefresh true, a page is appended. With false, the page replaces all rows.
     */
    protected void showResult(ResumeList result,boolean isRefresh){
        if(result.getResumes() != null && result.getResumes().size() > 0){
            if(isRefresh && talentItems != null){
                talentItems = new ArrayList<>(talentItems);
                talentItems.addAll(result.getResumes());
            }else{
                talentItems = result.getResumes();
            }
            if(isRefresh){
                adapter.addAll(result.getResumes());
            }else{
                adapter.replaceItems(result.getResumes());
            }

            // A full page suggests more data, so load-more is re-armed. A short page ends paging.
            if(result.getResumes().size() == pageSize){
                listView.setState(ListViewExtensionFooter.FooterState.RESET);
            }else{
                listView.setState(ListViewExtensionFooter.FooterState.HIDE);
            }

        }else{
            // An empty follow-up page keeps the rows already shown. Only an empty first page
            // clears the list and shows the empty state.
            if(!isRefresh){
                adapter.clearItems();
                setViewState(2);
            }
            listView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
    }



    // isRefresh requests the page after the items already shown
    protected void loadData(boolean isRefresh){
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            hideLoading();
            if(swipeRefreshLayout != null){
                swipeRefreshLayout.setRefreshing(false);
            }
            if (adapter != null && adapter.getCount() > 0) {
                ToastUtils.showNoNetwork(getActivity());
            } else {
                setViewState(1);
            }
        } else {
            // Params may be null here when a search was started with no filter, so a fresh empty
            // query is used.
            if(requestParams == null){
                requestParams = new RequestParams();
            }
            // Presenters are created lazily in case an event triggers a load before onViewCreated
            // has run.
            if(searchPresenter == null){
                initPresenters();
            }
            // Offset paging: with 40 rows shown, the next request is start=40, limit=20. A
            // first-page load always uses start=0.
            requestParams.putInt("start", isRefresh ? adapter.getCount() : 0);
            requestParams.putInt("limit", pageSize);
            searchPresenter.loadResumeShare(requestParams,isRefresh);
        }
    }
}
