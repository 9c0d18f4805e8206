package com.melverel.cloudoffice.UI.recruit.fragment;

import com.annimon.stream.Optional;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarFlagEvent;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.GyTriggerView;
import com.melverel.cloudoffice.UI.Calendar.model.StateModel;
import com.melverel.cloudoffice.UI.Calendar.presenter.impl.CalendarPresenterImpl;
import com.melverel.cloudoffice.UI.Calendar.presenter.impl.CalendarSyncApi;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitListAdapter2;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitResultAdapter;
import com.melverel.cloudoffice.UI.recruit.event.IntEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PermissionInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.RecruitRemoteDataSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.CombinedRecruitQueryRepository;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubResultSource;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitListPresenter;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

/**
 * Search result list for recruit candidates; when opened in union mode, confirming a row toggles
 * that candidate's union state through a calendar presenter.
 */
public class RecruitSearchListFragment extends AbsRecruitSearchListFragment implements GyTriggerView {

    private int selectedIndex;

    AlertDialog dialog;

    protected CalendarSyncApi presenter;

    private String groupId;
    private boolean unionResume;
    private String calendarId;
    private String userId;
    private boolean searchMode;
    private boolean fromFlag;

    /**
     * Arguments are stored under fixed keys ("gid", "calendarId", "userId", "isUnionResume",
     * "is_search", "is_from") that loadMore reads back, so the keys must stay in step.
     */
    public static RecruitSearchListFragment newInstance(String groupId, String calendarId, String userId, boolean unionResume, boolean fromFlag, boolean searchMode) {
        MethodBeat.i(40495);
        RecruitSearchListFragment fragment = new RecruitSearchListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gid", groupId);
        bundle.putString("calendarId", calendarId);
        bundle.putString("userId", userId);
        bundle.putBoolean("isUnionResume", unionResume);
        bundle.putBoolean("is_search", searchMode);
        bundle.putBoolean("is_from", fromFlag);
        fragment.setArguments(bundle);
        MethodBeat.o(40495);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(40496);
        // Must run before super.onViewCreated, which presumably builds the presenter and adapter;
        // groupId and unionResume have to be set first because initPresenter and createAdapter
        // read them.
        loadMore();
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout.setEnabled(false);
        MethodBeat.o(40496);
    }

    /**
     * Despite its name this only reads arguments. calendarId, userId and the calendar presenter
     * are set only in union mode, so presenter stays null otherwise.
     */
    private void loadMore() {
        MethodBeat.i(40497);
        unionResume = getArguments().getBoolean("isUnionResume", false);
        fromFlag = getArguments().getBoolean("is_from", false);
        searchMode = getArguments().getBoolean("is_search", false);

        if (unionResume) {
            groupId = getArguments().getString("gid");
            calendarId = getArguments().getString("calendarId");
            userId = getArguments().getString("userId");
            // Only union mode creates the presenter; onUnionConfirmed dereferences it, which is
            // reached only through the dialog.
            presenter = new CalendarPresenterImpl();
            presenter.attachView(this);
        }
        if(fromFlag) {
            groupId = getArguments().getString("gid");
        }
        if(searchMode){
            groupId = getArguments().getString("gid");
        }
        MethodBeat.o(40497);
    }


    @Override
    protected void initPresenter() {
        MethodBeat.i(40498);
        // groupId must already be filled by loadMore, or the remote source is built with null.
        dataModel = new CombinedRecruitQueryRepository(
                new RecruitRemoteDataSource(getActivity(), groupId), new StubResultSource(getActivity()));
        listPresenter = new RecruitListPresenter(listCallback, dataModel);
        MethodBeat.o(40498);
    }

    @Override
    protected RecruitListAdapter2 createAdapter() {
        MethodBeat.i(40499);
        // Passes the inverse of unionResume, so the flag is true outside union mode.
        RecruitResultAdapter adapter = new RecruitResultAdapter(getActivity(), !unionResume);
        MethodBeat.o(40499);
        return adapter;
    }

    @Override
    public void bindParams(RequestParams requestParams) {
        MethodBeat.i(40500);
        super.bindParams(requestParams);
        // Forwards the search keyword to the adapter, guarded because bindParams can run before
        // the adapter exists or without a keyword.
        if (this.requestParams != null && this.requestParams.has("keyword") && resumeAdapter != null) {
            ((RecruitResultAdapter) resumeAdapter).setKeyword2((String) this.requestParams.get("keyword"));
        }
        MethodBeat.o(40500);
    }

    @Override
    @SuppressWarnings("WeakerAccess")
    protected void onResumeChanged(RecruitResult.RecruitCandidate resume, int index) {
        MethodBeat.i(40501);
        super.onResumeChanged(resume, index);
        showUnionDialog(resume, index);
        MethodBeat.o(40501);
    }

    @SuppressWarnings("WeakerAccess")
    public void showUnionDialog(RecruitResult.RecruitCandidate resume, final int index) {
        MethodBeat.i(40502);
        // Ignores taps while a dialog is already up, so only one confirmation is pending and
        // selectedIndex is not overwritten mid-request.
        if (dialog != null && dialog.isShowing()) {
            MethodBeat.o(40502);
            return;
        } else {
            // Drops stale indexes that lie beyond the current list, e.g. after the list shrank.
            if (index >= resumeAdapter.getCount()) {
                MethodBeat.o(40502);
                return;
            }

            // Remembered so onSuccess can update the same row; the row is looked up by index,
            // so a list reload before the reply would hit whichever item sits there then.
            selectedIndex = index;
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            String message = getString(R.string.a60);
            // Message and later action both depend on the candidate's current state: already
            // united means the choice removes it.
            if (resume.isUnion()) {
                message = getString(R.string.a5z);
            }
            builder.setMessage(message);
            builder.setPositiveButton(R.string.c0_, (dialog, which) -> onUnionConfirmed(resume, dialog, which));
            builder.setNegativeButton(R.string.a6l, null);
            dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
        MethodBeat.o(40502);
    }

    @SuppressWarnings("WeakerAccess")
    private void onUnionConfirmed(RecruitResult.RecruitCandidate resume, DialogInterface dialog, int which) {
        MethodBeat.i(40509);
        // No request is sent and no loading is shown when offline, so there is nothing to hide
        // later.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(40509);
            return;
        }
        showLoading();
        if (resume.isUnion()) {
            // The action string is echoed back in StateModel.getAction and decides the new flag in
            // onSuccess.
            presenter.changeUnion(calendarId, resume.getResumeId(), "remove", groupId, userId);
        } else {
            presenter.changeUnion(calendarId, resume.getResumeId(), "union", groupId, userId);
        }
        MethodBeat.o(40509);
    }

    @Override
    public void onSuccess(StateModel model) {
        MethodBeat.i(40503);
        hideLoading();
        // Loading is hidden first so it clears even when the reply is empty or unsuccessful.
        if (model == null || !model.isSuccess()) {
            MethodBeat.o(40503);
            return;
        }

        // Any action other than "union" is treated as a removal.
        if (TextUtils.equals("union", model.getType())) {
            resumeAdapter.getItem(selectedIndex).setUnion(true);
            ToastUtils.showWithType(getActivity(), getActivity().getString(R.string.cx5), 1);
        } else {
            resumeAdapter.getItem(selectedIndex).setUnion(false);
            ToastUtils.showWithType(getActivity(), getActivity().getString(R.string.a1d), 1);
        }
        resumeAdapter.notifyDataSetChanged();
        // Tells other screens that calendar flags changed.
        CalendarFlagEvent.post(true);
        MethodBeat.o(40503);
    }

    @Override
    public void onFailure(StateModel model) {
        MethodBeat.i(40504);
        hideLoading();
        if (model != null) {
            ToastUtils.show(getActivity(), model.getMessage());
        }
        MethodBeat.o(40504);
    }

    @Override
    public void onPagerReady() {
        MethodBeat.i(40505);
        super.onPagerReady();
        // Hides the empty view only when it is non-null.
        Optional.ofNullable(empty_view).ifPresent(view -> hideEmptyView(view));

        if (listView != null && swipeRefreshLayout != null) {
            listView.setState(ListViewExtensionFooter.FooterState.HIDE);
            // Pull-to-refresh stays disabled here and after each list show, because the base class
            // may enable it again.
            swipeRefreshLayout.setEnabled(false);
        }
        MethodBeat.o(40505);
    }

    @Override
    public void onResumeFetched(PermissionInfo permissionInfo) {

    }

    @Override
    public void onWarning(int resumeId, String error) {

    }

    private static void hideEmptyView(CommonEmptyView empty_view) {
        MethodBeat.i(40508);
        empty_view.setVisibility(View.GONE);
        MethodBeat.o(40508);
    }

    @Override
    protected void showResumeList(RecruitResult result, boolean append) {
        MethodBeat.i(40506);
        super.showResumeList(result, append);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
        }
        MethodBeat.o(40506);
    }

    @Override
    public void onEventMainThread(IntEvent intEvent) {
        MethodBeat.i(40507);
        hidePushNew();
        MethodBeat.o(40507);
    }
}
