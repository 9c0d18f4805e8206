package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.AbstractDateAdapter;
import com.melverel.cloudoffice.UI.user.contact.adapter.SearchInviteRecordAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactResult;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteRecord;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactEmptyView;

/**
 * @描述: 搜索审核公司邀请列表Fragment.
 */
public class ContactReviewInvitingRecordListSearchFragment extends ContactReviewInvitingFragment implements ContactEmptyView {

    private SearchRetryListener mListener;

    @BindView(R.id.contact_search_no_result_text)
    protected TextView mSearchEmptyTv;

    private ContactResult pendingResult;
    private SearchInviteRecordAdapter searchAdapter;

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(65596);
        super.onAttach(context);
        // The listener is taken only from a host that implements SearchRetryListener; otherwise
        // onRetry does nothing.
        if (context instanceof SearchRetryListener) {
            mListener = (SearchRetryListener) context;
        }
        MethodBeat.o(65596);
    }


    protected void onRetry() {
        MethodBeat.i(65597);
        if (mListener != null)
            mListener.onRetrySearch();
        MethodBeat.o(65597);
    }

    @Override
    protected AbstractDateAdapter createAdapter() {
        MethodBeat.i(65598);
        SearchInviteRecordAdapter adapter = new SearchInviteRecordAdapter(getActivity());
        // A review click opens a confirmation; approve runs only from the positive button, and the
        // negative button just dismisses.
        adapter.setOnCancelClickListener((id, r) -> {
            showConfirmDialog(id, r);
        });
        searchAdapter = adapter;
        MethodBeat.o(65598);
        return adapter;
    }

    private void showConfirmDialog(String id, InviteRecord r) {
        MethodBeat.i(65606);
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.ao4, id))
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_,
                        (dialogInterface, i) -> handleApproveChoice(r, dialogInterface, i)).create();

        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        MethodBeat.o(65606);
    }

    private void handleApproveChoice(InviteRecord r, DialogInterface dialogInterface, int i) {
        MethodBeat.i(65607);
        approve(r);
        MethodBeat.o(65607);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        MethodBeat.i(65599);
        super.onViewCreated(v, savedInstanceState);
        // Pull-to-refresh is turned off here; a retry goes through onRetry to the host activity
        // instead.
        mRefreshLayout.setEnabled(false);
        MethodBeat.o(65599);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(65600);
        super.onActivityCreated(savedInstanceState);
        // Replays a result that arrived before the adapter existed; when pendingResult is null,
        // showSearchResult returns at once.
        showSearchResult(pendingResult);
        MethodBeat.o(65600);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(65601);
        super.onDetach();
        // Dropping the host reference here means a retry after detach is a no-op instead of
        // calling into a detached activity.
        mListener = null;
        MethodBeat.o(65601);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a58;
    }

    @Override
    protected void refreshEmptyView() {
        MethodBeat.i(65602);
        if (mEmptyView != null)
            mEmptyView.setVisibility(View.GONE);
        MethodBeat.o(65602);
    }

    @Override
    protected void onListReady(ListView listview) {

    }

    public void onSearchQueryChanged(String keyword) {

    }

    /**
     * Null results are ignored. If the base adapter doesn't exist yet, the result is parked in
     * pendingResult and replayed from onActivityCreated, so only the latest early result survives.
     */
    public void showSearchResult(ContactResult result) {
        MethodBeat.i(65603);
        if (result == null) {
            MethodBeat.o(65603);
            return;
        }
        // The adapter is not created yet, keep the result until the view is ready
        if (adapter == null) {
            pendingResult = result;
            MethodBeat.o(65603);
            return;
        } else {
            pendingResult = null;
        }
        String keyword = result.keyword;
        // searchAdapter is the same object as adapter, because createAdapter stores it, so the
        // keyword is set before the data it should highlight.
        searchAdapter.setKeyword(keyword);
        adapter.setItems(result.getInvites());
        // The no-result text appears only when the list is empty and a keyword was given; an empty
        // keyword with no rows shows nothing.
        if (adapter.getCount() == 0 && !TextUtils.isEmpty(keyword)) {
            mSearchEmptyTv.setVisibility(View.VISIBLE);
            mSearchEmptyTv.setText(getString(R.string.ao7, keyword));
        } else {
            mSearchEmptyTv.setVisibility(View.GONE);
        }
        MethodBeat.o(65603);
    }

    @Override
    public void showLoading() {
        MethodBeat.i(65604);
        super.showLoading();
        MethodBeat.o(65604);
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(65605);
        hideProgress();
        MethodBeat.o(65605);
    }

    public interface SearchRetryListener {
        void onRetrySearch();
    }
}
