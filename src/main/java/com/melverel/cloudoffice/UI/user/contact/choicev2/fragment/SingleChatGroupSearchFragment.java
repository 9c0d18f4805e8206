package com.melverel.cloudoffice.UI.user.contact.choicev2.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.GroupSimpleAdapter;
import com.melverel.cloudoffice.UI.user.contact.choicev2.adapter.HighlightPlainListAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.ChatSearchResult;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupListResult;

/**
 * Search results tab: same list as the choice fragment, with keyword highlighting and an
 * empty-result message.
 */
public class SingleChatGroupSearchFragment extends SingleChatGroupChoiceFragment {

    private HighlightPlainListAdapter searchAdapter;
    private ChatSearchResult pendingResult;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(66430);
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is turned off here; results arrive through onEntityUpdated instead of a
        // reload.
        mRefreshLayout.setEnabled(false);
        MethodBeat.o(66430);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(66431);
        super.onActivityCreated(savedInstanceState);
        // Replays a result that arrived before the adapter existed; with nothing pending, null is
        // passed and the empty message is hidden.
        onEntityUpdated(pendingResult);
        MethodBeat.o(66431);
    }

    @Override
    protected GroupSimpleAdapter createAdapter() {
        MethodBeat.i(66432);
        searchAdapter = new HighlightPlainListAdapter(getActivity());
        MethodBeat.o(66432);
        return searchAdapter;
    }

    @Override
    public void onEntityUpdated(ChatSearchResult result) {
        MethodBeat.i(66433);
        // Results can arrive before the view is built; only the latest one is kept.
        if (adapter == null) {
            // keep the result until the adapter exists
            this.pendingResult = result;
            MethodBeat.o(66433);
            return;
        }
        pendingResult = null;
        // Keyword is set before the list renders, so the highlighting matches the rows shown.
        searchAdapter.setKeyword(result != null ? result.getKeyword() : null);
        // render ui
        super.onEntityUpdated(result);
        // The empty message needs a non-empty keyword, so a blank query with no rows shows
        // nothing.
        if (result != null && result.getMembers().size() == 0 && !TextUtils.isEmpty(result.getKeyword())) {
            mSearchEmptyTv.setVisibility(View.VISIBLE);
            mSearchEmptyTv.setText(getString(R.string.ao7, result.getKeyword()));
        } else {
            mSearchEmptyTv.setVisibility(View.GONE);
        }
        MethodBeat.o(66433);
    }

    /**
     * Load and group callbacks are left empty, so this tab shows no loading dialog or error toast.
     */
    @Override
    public void renderGroups(GroupListResult result) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onFailure(GroupListResult result) {
    }
}
