package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactExpandableAdapter;
import com.melverel.cloudoffice.UI.user.contact.sync.ContactSyncHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactPickView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.b.PtrUtil;

/**
 * 联系人的抽象类
 */
public abstract class AbsYYWContactListFragment extends ContactBaseFragmentV2 implements
        ContactPickView, RightCharacterListView.OnLetterChangedListener, SwipeRefreshLayout.OnRefreshListener {

    protected ContactGroupResult contactGroup;

    protected ContactExpandableAdapter adapter;

    @BindView(R.id.pull_to_refresh_view)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(android.R.id.list)
    ExpandableListView mListView;

    @BindView(R.id.quick_search_list)
    RightCharacterListView mCharacterListView;

    @BindView(R.id.tv_letter_show)
    TextView mLetterTv;

    @BindView(android.R.id.empty)
    View mEmptyView;

    /**
     * Set only when the host activity implements LoadCallback, and cleared in onDetach.
     */
    private LoadCallback callback;


    public interface LoadCallback {
        void onDataLoaded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof LoadCallback) {
            callback = (LoadCallback) activity;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ah5;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setOnRefreshListener(this);
        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View view, int groupPos, int childPos, long id) {
                MethodBeat.i(65414);
                adapter.performChildClick(view, groupPos, childPos);
                MethodBeat.o(65414);
                // Returning false leaves the default child click handling in place after the
                // adapter's own handling.
                return false;
            }
        });
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                MethodBeat.i(65067);
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                } else {
                    // Groups expand without animation.
                    parent.expandGroup(groupPosition, false);
                }
                MethodBeat.o(65067);
                // Returning true stops the default group toggle, so the group does not change
                // twice.
                return true;
            }
        });
        // The letter index stays hidden on this page; onLetterSelected only shows the letter and
        // never scrolls.
        mCharacterListView.setVisibility(View.GONE);
        mCharacterListView.setOnTouchingLetterChangedListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = this.createAdapter();
        // A subclass must return an adapter; null fails here before the list is used.
        if (adapter == null) throw new RuntimeException("adapter is null，gao mao xian.");
        mListView.setAdapter(adapter);
        // The first load ignores local data and is not forced.
        loadData(true, false);
    }

    /**
     * 创建 adapter
     */
    protected abstract ContactExpandableAdapter createAdapter();


    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onProgress(int percent) {
        // Progress shows only for the first load of an empty list; during pull-to-refresh the
        // spinner is enough.
        if (!PtrUtil.isRefreshing(mRefreshLayout)) {
            if (adapter.isAllEmpty()) {
                updateRefreshProgress(percent);
                // Pull-to-refresh is disabled while progress shows and enabled again on result or
                // error.
                mRefreshLayout.setEnabled(false);
            }
        }
    }

    @Override
    public void onContactGroupResult(boolean success, ContactGroupResult result) {
        if (success) {
            mRefreshLayout.setEnabled(true);
            hideLoadingView();
            PtrUtil.setRefreshing(false, mRefreshLayout);
        }
        // A result updates the list even when the load failed; the loading state clears only on
        // success.
        if (result != null) {
            this.contactGroup = result;
            adapter.setGroups(contactGroup.getGroups());
            if (callback != null) {
                callback.onDataLoaded();
            }
            // The empty view is updated only for successful results that are not expanded.
            if (success && !result.isExpanded()) {
                updateEmptyView();
            }
        }
    }

    @Override
    public void onLoadError(ContactGroupResult result) {
        mRefreshLayout.setEnabled(true);
        hideLoadingView();
        PtrUtil.setRefreshing(false, mRefreshLayout);
        updateEmptyView();
        // Falls back to a generic message when the result carries none.
        ToastUtils.show(getActivity(), result.getErrorMessageOr(getString(R.string.akw)));
    }


    @Override
    public Context getViewContext() {
        return getActivity();
    }


    @Override
    public void onLetterSelected(int type, String letter) {
        mLetterTv.setVisibility(View.VISIBLE);
        mLetterTv.setText(letter);
    }

    @Override
    public void onTouchReleased() {
        if (mLetterTv.getVisibility() == View.VISIBLE) {
            mLetterTv.setVisibility(View.GONE);
            mCharacterListView.reset();
        }
    }

    @Override
    public void onRefresh() {
        // A manual refresh forces a sync and does not ignore local data.
        loadData(false, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.release();
        }
    }

    /**
     * no contacts tips
     */
    private void updateEmptyView() {
        if (adapter == null || adapter.getGroupCount() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    private void loadData(boolean ignoreLocal, boolean force) {
        // A false return means no sync started, so the spinners stop here and the user is told
        // there is no network.
        if (!ContactSyncHelper.syncContacts(contactGid, ignoreLocal, !force)) {
            hideLoadingView();
            PtrUtil.setRefreshing(false, mRefreshLayout);
            ToastUtils.showNoNetwork(getActivity());
        }
    }


    private void updateRefreshProgress(int percent) {
        // Zero or negative progress shows the plain loading view; otherwise the percent, e.g. 42
        // shows "42%".
        if (percent <= 0) {
            showLoadingView();
        } else {
            showLoadingViewWithMessage(percent + "%");
        }
    }

    public ContactGroupResult getContactGroup() {
        return contactGroup;
    }

    @Override
    protected boolean shouldCreatePresenter() {
        return true;
    }

    @Override
    protected ContactBaseView createPresenter() {
        return this;
    }

    /**
     * 获取ListView
     */
    @Override
    public ListView getListView() {
        return mListView;
    }
}
