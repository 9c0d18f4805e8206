package com.melverel.cloudoffice.UI.recruit.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitSearchActivity;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitDismissedAdapter;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitListAdapter2;
import com.melverel.cloudoffice.UI.recruit.event.IdTextEvent;
import com.melverel.cloudoffice.UI.recruit.event.IntEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PermissionInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

/**
 * Shows at most three resumes filtered by the arguments from newInstance, plus a show-all link
 * that opens the search screen.
 */
public class RecruitFirstPageResumeListFragment extends AbsRecruitListFragment {
    private boolean hasMoreResults;

    // -1 means the filter was not passed and is not sent with the request
    private int collectFilter = -1;
    private int manageFilter = -1;
    private int allowResumeFilter = -1;

    /**
     * Each filter is sent only when it is not -1; the keys here must match the ones loadArguments
     * reads back.
     */
    public static RecruitFirstPageResumeListFragment newInstance(int collect, int manage, int allowResume) {
        MethodBeat.i(39960);
        RecruitFirstPageResumeListFragment fragment = new RecruitFirstPageResumeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("only_show_collect", collect);
        bundle.putInt("only_show_mange", manage);
        bundle.putInt("only_show_allow_resume", allowResume);
        fragment.setArguments(bundle);
        MethodBeat.o(39960);
        return fragment;
    }

    @Override
    protected void initViews() {
        MethodBeat.i(39961);
        super.initViews();
        if (listView != null) {
            listView.setDivider(null);
            listView.setDividerHeight(0);
        }
        if (mRlRoot != null) {
            mRlRoot.setBackgroundColor(getActivity().getResources().getColor(R.color.ug));
        }
        MethodBeat.o(39961);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(39962);
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh stays off because this list is reloaded only by events, never by the
        // user.
        swipeRefreshLayout.setEnabled(false);
        // Arguments must be read before onPagerReady, or the filters would still be -1 and be left
        // out of the request.
        loadArguments(savedInstanceState);
        onPagerReady();
        bindParams(requestParams);
        if (resumeAdapter != null && resumeAdapter instanceof RecruitDismissedAdapter) {
            ((RecruitDismissedAdapter) resumeAdapter).setMoreClickListener(new RecruitDismissedAdapter.OnDismissedShowAllListener() {
                @Override
                public void onShowAllClick() {
                    MethodBeat.i(40151);
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        ToastUtils.showNoNetwork(getActivity());
                        MethodBeat.o(40151);
                        return;
                    }
                    // search type chosen by the active filter
                    int type = -1;
                    // Only the first filter equal to 1 is used, checked in the order collect,
                    // manage, allow-resume; with none set the type stays -1.
                    if (collectFilter == 1) {
                        type = 3;
                    } else if (manageFilter == 1) {
                        type = 1;
                    } else if (allowResumeFilter == 1) {
                        type = 2;
                    }
                    RecruitSearchActivity.launchForJobType(getActivity(), type, true);
                    MethodBeat.o(40151);
                }
            });
        }
        MethodBeat.o(39962);
    }

    /**
     * Creates the params if missing, then adds the filters that were passed, plus the new-resume
     * flag on every request.
     */
    private void onPagerReady() {
        MethodBeat.i(39963);
        if (requestParams == null) {
            requestParams = new RequestParams();
        }
        if (manageFilter != -1) {
            requestParams.putInt("only_show_mange", manageFilter);
        }
        if (collectFilter != -1) {
            requestParams.putInt("only_show_collect", collectFilter);
        }
        if (allowResumeFilter != -1) {
            requestParams.putInt("only_show_allow_resume", allowResumeFilter);
        }

        requestParams.putInt("only_show_new_resume", 1);
        MethodBeat.o(39963);
    }

    @Override
    public void bindParams(RequestParams params) {
        MethodBeat.i(39964);
        // The caller's params replace the current ones, so the filters and the new-resume flag are
        // added again before the fetch.
        this.requestParams = params;
        onPagerReady();
        // A page of 10 is requested, though showResumeList keeps only three rows; the count beyond
        // three decides whether show-all appears.
        this.pageSize = 10;
        fetchResumes(false);
        MethodBeat.o(39964);
    }

    @Override
    public void onEventMainThread(IdTextEvent event) {
        MethodBeat.i(39965);
        // Reloads only in the collected-only view.
        if (event != null && collectFilter == 1) {
            bindParams(requestParams);
        }
        MethodBeat.o(39965);
    }

    public void onEventMainThread(CalendarChangeEvent event) {
        MethodBeat.i(39966);
        // Reloads only for finish or update changes; other calendar changes are ignored.
        if (event != null && (event.isFinishType() || event.isUpdateType())) {
            bindParams(requestParams);
        }
        MethodBeat.o(39966);
    }

    private void loadArguments(Bundle savedInstanceState) {
        MethodBeat.i(39967);
        // getArguments() is assumed non-null, so the fragment must be built through newInstance.
        // The saved state is not used.
        collectFilter = getArguments().getInt("only_show_collect", -1);
        manageFilter = getArguments().getInt("only_show_mange", -1);
        allowResumeFilter = getArguments().getInt("only_show_allow_resume", -1);
        MethodBeat.o(39967);
    }

    @Override
    protected RecruitListAdapter2 createAdapter() {
        MethodBeat.i(39968);
        RecruitDismissedAdapter adapter = new RecruitDismissedAdapter(getActivity());
        MethodBeat.o(39968);
        return adapter;
    }

    @Override
    public void onResumeFetched(PermissionInfo info) {

    }

    @Override
    public void onWarning(int errorCode, String message) {
    }

    @Override
    protected void showResumeList(RecruitResult result, boolean append) {
        MethodBeat.i(39969);
        swipeRefreshLayout.setEnabled(false);
        if (result.getList() != null && result.getList().size() > 0) {
            if (resumeAdapter != null && resumeAdapter instanceof RecruitDismissedAdapter) {
                // More than three results turns on show-all and trims the list to the first three,
                // e.g. 7 results shows rows 0 to 2.
                hasMoreResults = (result.getList().size() > 3);
                ((RecruitDismissedAdapter) resumeAdapter).setShowAll(hasMoreResults);
                if (append) {
                    resumeAdapter.addAll(hasMoreResults ? result.getList().subList(0, 3) : result.getList());
                } else {
                    resumeAdapter.replaceItems(hasMoreResults ? result.getList().subList(0, 3) : result.getList());
                }
            }
        } else {
            // An empty append page leaves the current rows; only an empty first load clears the
            // list and shows the empty state.
            if (!append) {
                resumeAdapter.clearItems();
                updateEmptyState(2);
            }
        }

        // The footer is always hidden, so this list never loads further pages.
        listView.setState(ListViewExtensionFooter.State.HIDE);
        MethodBeat.o(39969);
    }

    @Override
    public void onEventMainThread(IntEvent event) {
        MethodBeat.i(39970);
        hidePushNew();
        MethodBeat.o(39970);
    }

}
