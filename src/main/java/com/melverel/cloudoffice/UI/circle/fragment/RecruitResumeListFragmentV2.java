package com.melverel.cloudoffice.UI.circle.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.OnIndexChangeListener;
import com.melverel.cloudoffice.UI.Task.Model.ResumeModel;
import com.melverel.cloudoffice.UI.circle.activity.RecruitResumeH5Activity;
import com.melverel.cloudoffice.UI.circle.activity.RecruitResumeH5ActivityV2;
import com.melverel.cloudoffice.UI.circle.activity.RecruitSearchActivity;
import com.melverel.cloudoffice.UI.circle.adapter.ResumeListAdapter;
import com.melverel.cloudoffice.UI.circle.event.NotifyEvent;
import com.melverel.cloudoffice.UI.circle.event.ToastEvent;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.UI.circle.presenter.CircleMarker;
import com.melverel.cloudoffice.UI.circle.presenter.ResumePresenter;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

/**
 * 简历列表
 */

public class RecruitResumeListFragmentV2 extends RecruiResumeListFragment implements OnIndexChangeListener, CircleMarker {

    /**
     * 0 is own resumes, 1 starred resumes, anything else, 2 included, is a search over the group.
     */
    int listType;
    String keyword;
    String workExperience;
    String education;
    String salaryRange;
    String location;
    private boolean firstLoad = true;
    ResumeListAdapter adapter;
    ResumePresenter presenter;
    /** Resume last opened; its star state picks the failure message in showCircleDetail. */
    ResumeModel currentResume;
    /** Offset of the request in flight (also written to the parent's paging offset). */
    int startIndex;
    int pageLimit = pageSize;
    /** Set by a host that wants the community screen told when the list has loaded. */
    boolean notifyCommunity;

    public static RecruitResumeListFragmentV2 newInstance(int type, String gid) {
        MethodBeat.i(87213);
        RecruitResumeListFragmentV2 fragment = new RecruitResumeListFragmentV2();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("gid", gid);
        fragment.setArguments(args);
        MethodBeat.o(87213);
        return fragment;
    }

    @Override
    protected void hideRefreshing() {
        MethodBeat.i(87214);
        listAdapter = adapter = new ResumeListAdapter(getActivity(), listType);
        MethodBeat.o(87214);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(87215);
        super.onCreate(savedInstanceState);
        // The saved state wins over the arguments, so the type put in onSaveInstanceState is kept
        // after recreation.
        if (savedInstanceState != null) {
            listType = savedInstanceState.getInt("type");
        } else if (getArguments() != null) {
            listType = getArguments().getInt("type");
        }
        MethodBeat.o(87215);
    }

    @Override
    protected void onLoadMore() {
        MethodBeat.i(87216);
        super.onLoadMore();
        if (listType == 2) {
            mListView.setDivider(null);
        }
        MethodBeat.o(87216);
    }

    @Override
    protected void initPresenter() {
        MethodBeat.i(87217);
        // Only type 2 keeps its own group id; the other types query with group "0".
        if (listType != 2) {
            groupId = "0";
        }
        resumePresenter = presenter = new ResumePresenter(this, 2, getActivity(), groupId);
        MethodBeat.o(87217);
    }

    @Override
    protected void onResumeItemClick(int position, int viewId) {
        MethodBeat.i(87218);

        if (!CalendarUtils.checkNetworkAvailable(getActivity())) {
            MethodBeat.o(87218);
            return;
        }

        // Kept in a field so showCircleDetail can choose its failure message from the star state.
        currentResume = adapter.getItem(position, viewId);

        //处理无spliceUrl的情况
        if (TextUtils.isEmpty(currentResume.getViewUrl())) {
            buildResumeUrl(currentResume);
        }
        RecruitResumeH5ActivityV2.startWithModel(getActivity(), currentResume.getViewUrl(), groupId, currentResume);

        MethodBeat.o(87218);

    }

    public void onResumeClick(ResumeModel resume) {
        MethodBeat.i(87219);

        if (!CalendarUtils.checkNetworkAvailable(getActivity())) {
            MethodBeat.o(87219);
            return;
        }

        // For type 2 the click is used up here and the parent handler is not called.
        if (listType != 2) {
            RecruitResumeH5Activity.start(getActivity(), resume.getViewUrl(), groupId, resume.getJianliSnap(), "");
        }
        MethodBeat.o(87219);
    }

    /**
     * 处理简历URL
     */
    void buildResumeUrl(ResumeModel resume) {
        MethodBeat.i(87220);
        // The RC setting switches the host to the RC domain; the query string stays the same.
        String url_base = SettingManager.getInstance().getConfigureSettings().isRcEnabled() ? "http://jianli.office.example/?ac=snap_view".replace("office.example", "office-rc.example") : "http://jianli.office.example/?ac=snap_view";
        StringBuilder urlBuilder = new StringBuilder(url_base);
        urlBuilder.append("&_s=3");
        urlBuilder.append("&gid=" + resume.getQid());
        urlBuilder.append("&_id=" + resume.getJianliSnap());
        urlBuilder.append("&u=" + resume.getAuthorId());
        urlBuilder.append("&group_id=" + groupId);
        CalendarUtils.reportEvent("", "  iniUrl " + urlBuilder.toString());
        resume.setViewUrl(urlBuilder.toString());
        MethodBeat.o(87220);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(87221);
        super.onSaveInstanceState(outState);
        outState.putInt("type", listType);
        MethodBeat.o(87221);
    }

    /**
     * 从指定位置加载简历
     */
    protected void loadNextPage(int currentPage) {
        MethodBeat.i(87222);
        // refreshing blocks a second request until the loaded or error callback clears it.
        if (!refreshing) {

            CalendarUtils.reportEvent("", " refesh " + currentPage + " isRefresh " + refreshing);

            this.start = this.startIndex = currentPage;
            if (listType == 0) {//自己的简历
                refreshing = true;
                presenter.loadTopics("0", currentPage);
            } else if (listType == 1) {//收藏的简历
                refreshing = true;
                presenter.loadStarredTopics("0", currentPage);
            } else {//查询其他简历
                // startLoad sets refreshing itself, and also stores the search filters used by
                // later pages.
                startLoad(groupId, keyword, currentPage, workExperience, education, salaryRange, location);
            }
        }
        MethodBeat.o(87222);
    }

    /**
     * 加载简历
     */
    private void loadPageRange(int pageFrom, int limit) {
        MethodBeat.i(87223);
        if (!refreshing) {
            CalendarUtils.reportEvent("", " start " + pageFrom + " isRefresh " + refreshing + " limit " + limit);
            this.start = this.startIndex = pageFrom;
            if (listType == 0) {//自己的简历
                refreshing = true;
                presenter.loadTopicsPaged("0", pageFrom, limit);
            } else if (listType == 1) {//收藏的简历
                refreshing = true;
                presenter.loadStarredTopicsPaged("0", pageFrom, limit);
            } else {//查询简历
                startLoadWithLimit(keyword, pageFrom, workExperience, education, salaryRange, location, limit);
            }
        }

        MethodBeat.o(87223);
    }

    public void resetAdapter() {
        MethodBeat.i(87224);
        adapter.clear();
        MethodBeat.o(87224);
    }

    /**
     * Returns at once while a load is in flight, so filters set during a load are dropped, not
     * queued.
     */
    public void startLoad(String groupId, String keyword, int currentPage, String workExperience, String education, String salaryRange, String location) {
        MethodBeat.i(87225);
        if (refreshing) {
            MethodBeat.o(87225);
            return;
        }
        this.groupId = groupId;
        refreshing = true;
        this.start = this.startIndex = currentPage;
        this.keyword = keyword;
        this.workExperience = workExperience;
        this.education = education;
        this.salaryRange = salaryRange;
        this.location = location;
        adapter.setKeyword(keyword);
        presenter.searchResumes(this.groupId, keyword, this.startIndex, workExperience, education, salaryRange, location, pageLimit);

        MethodBeat.o(87225);
    }

    /**
     * Same as startLoad but keeps the stored groupId and uses the given limit in place of
     * pageLimit.
     */
    public void startLoadWithLimit(String keyword, int currentPage, String workExperience, String education, String salaryRange, String location, int limit) {
        MethodBeat.i(87226);
        if (refreshing) {
            MethodBeat.o(87226);
            return;
        }
        refreshing = true;
        this.start = this.startIndex = currentPage;
        this.keyword = keyword;
        this.workExperience = workExperience;
        this.education = education;
        this.salaryRange = salaryRange;
        this.location = location;
        adapter.setKeyword(keyword);
        presenter.searchResumes(this.groupId, keyword, this.startIndex, workExperience, education, salaryRange, location, limit);
        MethodBeat.o(87226);
    }

    public void onSearchShown() {
        MethodBeat.i(87227);
        if (getActivity() instanceof RecruitSearchActivity) {
            ((RecruitSearchActivity) getActivity()).hideSearchFragment();
        }
        MethodBeat.o(87227);
    }

    @Override
    public void showCircleDetail(ListResponse result) {
        MethodBeat.i(87228);
        if (TextUtils.isEmpty(result.getMessage())) {
            if (currentResume != null) {
                ToastUtils.show(getActivity(), currentResume.isStar() ? getActivity().getResources().getString(R.string.resume_operation_failed_starred) : getActivity().getResources().getString(R.string.resume_operation_failed_unstarred));
            }
        } else {
            ToastUtils.show(getActivity(), result.getMessage());
        }
        ToastEvent.show(IdentityUtils.identityString(this), 7);
        MethodBeat.o(87228);

    }

    @Override
    public void showJobList(ResumeModel r) {
        MethodBeat.i(87229);
        if (notifyCommunity) {
            NotifyEvent.post();
            ToastEvent.show("CommuniMainActivity", 5);
        }
        super.showJobList(r);

        // Type 2 jumps back to the top when a fresh load from offset zero arrives.
        if (startIndex == 0 && listType == 2) {
            mListView.setSelection(0);
        }

        MethodBeat.o(87229);
    }

    protected void onListReady() {
    }

    protected void showLoading(boolean show) {
        MethodBeat.i(87230);
        if (show) {
            super.showLoading();
        } else {
            hideLoading();
        }
        if (show && listType != 2) {
            ToastEvent.show("CommuniMainActivity", 4);
        }
        MethodBeat.o(87230);
    }

    @Override
    public void showMessage(int code, String error) {
        MethodBeat.i(87231);
        refreshing = false;
        refreshLayout.setRefreshing(false);
        hideLoading();
        // Code 70005 hides the footer and shows the loading state without any toast; other codes
        // show the server message.
        if (code == 70005) {
            mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
            showLoading(true);
        } else {
            ToastUtils.show(getActivity(), error);
            mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
        MethodBeat.o(87231);
    }

    @Override
    public void onIndexChanged(int index) {
        MethodBeat.i(87232);
        // The refresh spinner shows on the first call, even at index 0, and later only for
        // positive indexes.
        if (firstLoad || index > 0) {
            refreshLayout.setRefreshing(true);
            firstLoad = false;
        }
        MethodBeat.o(87232);
    }

    @Override
    public void onEventMainThread(ToastEvent event) {
        MethodBeat.i(87233);
        int duration = event.getDuration();
        switch (duration) {
            case 6:
            case 7:
            case 8:
                // Reloads at least pageLimit items, or the current count if that is more, so the
                // list keeps its length. For example, 45 items shown with pageLimit 20 gives limit
                // 45.
                int limit = adapter.getCount() > pageLimit ? adapter.getCount() : pageLimit;
                loadPageRange(0, limit);
                break;
            case 1:
                // Duration 1 reloads from page 0 with the usual paging.
                loadNextPage(0);
                break;
        }
        MethodBeat.o(87233);
    }
}
