package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.GroupListAdapter2;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupListResult;
import com.melverel.cloudoffice.Util.TextViewUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.b.PtrUtil;

/**
 * Group list with pinned section headers and a right-side letter index; tapping a letter jumps to
 * that section.
 */
public class ChatGroupAZListFragment extends AbsChatGroupListFragment implements RightCharacterListView.OnLetterChangedListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.pull_to_refresh_view)
    protected SwipeRefreshLayout mRefreshLayout;
    @BindView(android.R.id.list)
    protected PinnedHeaderListView mListView;
    @BindView(android.R.id.empty)
    protected CommonEmptyView mEmptyView;
    @BindView(R.id.search_no_result_text)
    protected TextView mSearchEmptyTv;

    @BindView(R.id.quick_search_list)
    protected RightCharacterListView mCharacterListView;
    @BindView(R.id.tv_letter_show)
    protected TextView mLetterTv;

    protected GroupListAdapter2 adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.a93;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(65453);
        super.onViewCreated(view, savedInstanceState);

        mCharacterListView.setOnTouchingLetterChangedListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mListView.setOnItemClickListener(new PinnedHeaderListView.OnPinnedItemClickListener() {
            @Override
            public void onPinnedHeaderClick(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onPinnedItemClick(AdapterView<?> parent, View view, int groupPosition, int childPosition, long id) {
                MethodBeat.i(65717);
                ChatGroupAZListFragment.this.onPinnedItemClick(parent, view, groupPosition, childPosition, id);
                MethodBeat.o(65717);
            }
        });
        // The adapter is created only after the view exists, so renderGroups before this point
        // just stores groupData and returns early.
        adapter = createAdapter();
        // maxSelectCount is pushed into the adapter once here, so later changes to it do not reach
        // this adapter.
        adapter.setMaxCount(maxSelectCount);
        mListView.setAdapter(adapter);
        MethodBeat.o(65453);
    }

    /**
     * 创建适配器
     */
    protected GroupListAdapter2 createAdapter() {
        MethodBeat.i(65454);
        GroupListAdapter2 groupListAdapter = new GroupListAdapter2(getActivity());
        MethodBeat.o(65454);
        return groupListAdapter;
    }

    @Override
    public void onLetterSelected(final int position, final String s) {
        MethodBeat.i(65455);
        mLetterTv.setVisibility(View.VISIBLE);
        TextViewUtils.setSpannableText(mLetterTv, s);
        // Returns -1 when no section matches the letter.
        int sectionForSection = adapter.getSectionPosition(s);

        // With no matching section the list jumps to position 0, the very top.
        int headerViewsCount = 0;

        if (sectionForSection != -1) {
            // The section position counts adapter rows only, so list header views are added to
            // land on the right row.
            headerViewsCount = sectionForSection + mListView.getHeaderViewsCount();
        }

        mListView.setSelection(headerViewsCount);
        MethodBeat.o(65455);
    }

    @Override
    public void onTouchReleased() {
        MethodBeat.i(65456);
        // Only hides and resets once per touch, so a finish without a prior letter change does
        // nothing.
        if (mLetterTv.getVisibility() == View.VISIBLE) {
            mLetterTv.setVisibility(View.GONE);
            mCharacterListView.reset();
        }
        MethodBeat.o(65456);
    }

    @Override
    public void onRefresh() {
        MethodBeat.i(65457);
        if (groupSelectListener != null) {
            groupSelectListener.onClearSelection();
        }
        MethodBeat.o(65457);
    }

    @Override
    public ListView getListView() {
        return mListView;
    }

    @Override
    public void renderGroups(GroupListResult data) {
        MethodBeat.i(65458);
        // Stored before the adapter check so a later buildFilteredGroupData call still sees the
        // latest data.
        groupData = data;

        if (adapter == null) {
            MethodBeat.o(65458);
            return;
        }

        GroupListResult groupListResult = buildFilteredGroupData();
        if (groupListResult != null) {
            adapter.setGroups(groupListResult.getItems());
        }

        // Clears both the loading view and any pull-to-refresh spinner, since either may have
        // started this load.
        hideLoadingView();
        if (PtrUtil.isRefreshing(mRefreshLayout)) {
            PtrUtil.setRefreshing(false, mRefreshLayout);
        }
        // Empty view and letter index are updated after setGroups, because both read the adapter's
        // new contents.
        updateEmptyView();
        updateCharacterList();
        MethodBeat.o(65458);
    }

    protected void updateEmptyView() {
        MethodBeat.i(65459);
        // Text is set only when exactly one of the two group kinds is shown; with both or neither,
        // the layout's existing text stays.
        if (showChatGroup != showCrossGroup) {
            mEmptyView.setText(showChatGroup ? R.string.bww : R.string.bx4);
        }

        if (adapter.getCount() > 0) {
            mEmptyView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(65459);
    }

    protected void updateCharacterList() {
        MethodBeat.i(65460);
        if (mCharacterListView == null) {
            MethodBeat.o(65460);
            return;
        }

        // The letter index is hidden when there are no section names, including when the adapter
        // is not yet created.
        if (adapter == null || adapter.getSectionNames() == null || adapter.getSectionNames().size() == 0) {
            mCharacterListView.setVisibility(View.GONE);
        } else {
            mCharacterListView.setVisibility(View.VISIBLE);
            mCharacterListView.setCharacter(adapter.getSectionNames());
        }
        MethodBeat.o(65460);
    }

    public void onPinnedItemClick(AdapterView<?> parent, View view, int groupPosition, int childPosition, long id) {
        MethodBeat.i(65461);
        if (groupSelectListener != null) {
            // Passes childPosition as the position, not a flat list index.
            groupSelectListener.canSelectItem(childPosition, adapter.getItem(groupPosition, childPosition));
        }
        MethodBeat.o(65461);
    }
}
