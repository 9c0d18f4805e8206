package com.melverel.cloudoffice.UI.user.contact.choicev2.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.GroupSimpleAdapter;
import com.melverel.cloudoffice.UI.user.contact.choicev2.adapter.HighlightSelectableListAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.ChatSearchResult;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupListResult;
import com.melverel.cloudoffice.Util.KeyboardUtils;

/**
 * Search results over chat groups, highlighting the keyword and sharing selection handling with
 * the parent.
 */
public class MultiChatGroupSearchFragment extends MultiChatGroupChoiceFragment {

    private ChatSearchResult searchResult;
    private HighlightSelectableListAdapter searchAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(66453);
        super.onViewCreated(view, savedInstanceState);

        // Pull-to-refresh is turned off for search results.
        mRefreshLayout.setEnabled(false);

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                MethodBeat.i(66452);
                // Hides the keyboard as soon as the user starts dragging the list.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    KeyboardUtils.hideSoftInput(mListView);
                }
                MethodBeat.o(66452);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        mListView.setDivider(ContextCompat.getDrawable(getActivity(), R.drawable.dq));
        MethodBeat.o(66453);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(66454);
        super.onActivityCreated(savedInstanceState);

        // Replays a result that arrived before the adapter existed; null if none was stored.
        onEntityUpdated(searchResult);
        MethodBeat.o(66454);
    }

    @Override
    protected GroupSimpleAdapter createAdapter() {
        MethodBeat.i(66455);
        this.searchAdapter = new HighlightSelectableListAdapter(getActivity(), null);
        // Shares the same instance through adapter9 so the parent's click and detach code work on
        // the search adapter.
        this.adapter9 = searchAdapter;
        this.adapter9.loadSelection(choiceCache);
        MethodBeat.o(66455);
        return adapter9;
    }

    @Override
    public void onEntityUpdated(ChatSearchResult result) {
        MethodBeat.i(66456);
        // Results that arrive before createAdapter are held and shown later in onActivityCreated;
        // only the latest one is kept.
        if (adapter9 == null) {
            this.searchResult = result;
            MethodBeat.o(66456);
            return;
        }
        this.searchResult = null;
        searchAdapter.setKeyword(result != null ? result.getKeyword() : null);
        super.onEntityUpdated(result);

        // The empty notice appears only for a non-empty keyword with zero results; a null result
        // hides it.
        if (result != null && result.getMembers().size() == 0 && !TextUtils.isEmpty(result.getKeyword())) {
            mSearchEmptyTv.setVisibility(View.VISIBLE);
            mSearchEmptyTv.setText(getString(R.string.ao7, result.getKeyword()));
        } else {
            mSearchEmptyTv.setVisibility(View.GONE);
        }
        MethodBeat.o(66456);
    }

    /**
     * Left empty so search does not react to selection, open or loading callbacks from the parent.
     */
    @Override
    public void onSuccess(GroupListResult result) {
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
