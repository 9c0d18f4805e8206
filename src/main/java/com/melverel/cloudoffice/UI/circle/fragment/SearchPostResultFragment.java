package com.melverel.cloudoffice.UI.circle.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.activity.PostDetailsActivity;
import com.melverel.cloudoffice.UI.circle.activity.PostSearchActivity;
import com.melverel.cloudoffice.UI.circle.adapter.PostListAdapter;
import com.melverel.cloudoffice.UI.circle.event.DetailEvent;
import com.melverel.cloudoffice.UI.circle.event.GroupPositionEvent;
import com.melverel.cloudoffice.UI.circle.model.ForumTopic;
import com.melverel.cloudoffice.UI.circle.model.PostListResult;
import com.melverel.cloudoffice.UI.circle.presenter.TopicListContract;
import com.melverel.cloudoffice.UI.circle.presenter.TopicListPresenter;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import de.greenrobot.event.EventBus;

/**
 * Shows search results page by page; offset is the count of posts already shown and decides
 * whether a response replaces the list or adds to it.
 */
public class SearchPostResultFragment extends BaseFragment implements TopicListContract.View2 {
    PostListAdapter adapter;
    String groupId;
    String keyword;
    TopicListPresenter presenter;

    @BindView(R.id.empty_text)
    CommonEmptyView mEmptyTextView;

    @BindView(R.id.list_post)
    FloatingActionListViewExtensionFooter mListView;
    int offset = 0;
    int pageSize;
    String scope;

    @Override
    public int getLayoutResource() {
        return R.layout.vd;
    }

    @Override
    @Nullable
    public Activity getHostActivity() {
        MethodBeat.i(87424);
        FragmentActivity activity = super.getActivity();
        MethodBeat.o(87424);
        return activity;
    }

    /**
     * The arguments are plain fields and are not saved to the state bundle, so they are lost if
     * the system recreates the fragment.
     */
    public static SearchPostResultFragment newInstance(String groupId, String str, int i, String keyword) {
        MethodBeat.i(87410);
        SearchPostResultFragment searchPostResultFragment = new SearchPostResultFragment();
        searchPostResultFragment.groupId = groupId;
        searchPostResultFragment.scope = str;
        searchPostResultFragment.pageSize = i;
        searchPostResultFragment.keyword = keyword;
        MethodBeat.o(87410);
        return searchPostResultFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(87411);
        super.onActivityCreated(savedInstanceState);
        // Registers for the events; onDestroyView unregisters. Those two calls must stay paired.
        EventBus.getDefault().register(this);
        setupList();
        MethodBeat.o(87411);
    }

    void setupList() {
        MethodBeat.i(87412);
        presenter = new TopicListPresenter(this);
        adapter = new PostListAdapter(getActivity(), 1);
        mListView.setAdapter(adapter);
        mListView.setOnListViewLoadMoreListener(() -> loadMore());
        // The footer stays hidden until the first page says whether more results exist.
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        mListView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
        // Searches at once only when a keyword came in through newInstance.
        if (!TextUtils.isEmpty(this.keyword)) {
            search(this.keyword);
        }

        MethodBeat.o(87412);
    }

    private void onItemClick(AdapterView parent, android.view.View view, int position, long id) {
        MethodBeat.i(87425);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(87425);
            return;
        }
        ForumTopic item = adapter.getItem(position);
        PostDetailsActivity.startWithLoginCheck(getActivity(), item.gid, item.tid);
        MethodBeat.o(87425);
    }

    void reloadSearch() {
        MethodBeat.i(87413);
        // Resetting offset to 0 makes the next showTopics replace the list instead of appending.
        offset = 0;
        // An empty keyword sends no request; it only clears and hides both the list and the empty
        // view.
        if (TextUtils.isEmpty(this.keyword)) {
            this.adapter.clearPosts();
            this.mListView.setVisibility(View.GONE);
            this.mEmptyTextView.setVisibility(View.GONE);
        } else {
            this.presenter.loadTopics(this.groupId, this.scope, this.keyword, this.offset, this.pageSize);
            showLoading();
        }
        MethodBeat.o(87413);
    }

    void loadMore() {
        MethodBeat.i(87414);
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showDefaultError(getContext());
            MethodBeat.o(87414);
            return;
        }
        // The next page starts at the number of posts already shown, for example 20 posts gives
        // offset 20.
        this.offset = this.adapter.getCount();
        this.presenter.loadTopics(this.groupId, this.scope, this.keyword, this.offset, this.pageSize);
        this.mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
        MethodBeat.o(87414);
    }

    public void search(String keyword) {
        MethodBeat.i(87415);
        this.keyword = keyword;
        reloadSearch();
        MethodBeat.o(87415);
    }

    @Override
    public void showTopics(PostListResult result) {
        MethodBeat.i(87416);
        // With offset 0 this is a fresh search: old posts are cleared and the list scrolls back to
        // the top.
        if (this.offset == 0) {
            this.adapter.clearPosts();
            this.adapter.addPosts(result.getPostList(), this.keyword);
            this.mListView.setSelection(0);
        } else {
            this.adapter.addPosts(result.getPostList(), this.keyword);
        }
        // The footer hides once the shown count reaches the server total, for example 40 of 40;
        // otherwise it resets to allow another load.
        if (this.adapter.getCount() >= result.getSubjectTotalCount()) {
            this.mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        } else {
            this.mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        }
        updateEmptyState();
        MethodBeat.o(87416);
    }

    void updateEmptyState() {
        MethodBeat.i(87417);
        // Exactly one of the list and the empty view is visible; the message repeats the keyword.
        this.mListView.setVisibility(this.adapter.isEmpty() ? View.GONE : View.VISIBLE);
        if (this.adapter.isEmpty()) {
            this.mEmptyTextView.setVisibility(View.VISIBLE);
            this.mEmptyTextView.setText(getString(R.string.acl, keyword));
        } else {
            this.mEmptyTextView.setVisibility(View.GONE);
        }
        if (getActivity() instanceof PostSearchActivity) {
            ((PostSearchActivity) getActivity()).removeHistoryFragmentDelayed();
        }
        MethodBeat.o(87417);
    }

    @Override
    public void showLoading() {
        MethodBeat.i(87418);
        if (getActivity() instanceof PostSearchActivity) {
            ((PostSearchActivity) getActivity()).showLoadDialog();
        }
        MethodBeat.o(87418);
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(87419);
        if (getActivity() instanceof PostSearchActivity) {
            ((PostSearchActivity) getActivity()).dismissLoadDialog();
            ((PostSearchActivity) getActivity()).clearSearchFocus();
        }
        updateEmptyState();
        MethodBeat.o(87419);
    }

    @Override
    public void showMessage(int i, String str) {
        MethodBeat.i(87420);
        ToastUtils.show(getContext(), str);
        // After an error the footer goes back to its idle state so a later scroll can retry.
        this.mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        updateEmptyState();
        MethodBeat.o(87420);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(87421);
        if (this.presenter != null) {
            // The presenter is refreshed while the view is torn down, before unregistering.
            this.presenter.refresh();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        MethodBeat.o(87421);
    }

    public void onEventMainThread(DetailEvent detailEvent) {
        MethodBeat.i(87422);
        // Events that arrive while the activity finishes are dropped.
        if (getActivity().isFinishing()) {
            MethodBeat.o(87422);
            return;
        }
        this.adapter.removePost(detailEvent.getDetail());
        updateEmptyState();
        MethodBeat.o(87422);
    }

    /**
     * Any group position change reruns the search from the first page.
     */
    public void onEventMainThread(GroupPositionEvent groupPositionEvent) {
        MethodBeat.i(87423);
        reloadSearch();
        MethodBeat.o(87423);
    }

    @Override
    public android.app.Activity getContainerActivity() {
        return getActivity();
    }

    @Override
    public void onLoadingStart() {
        showLoading();
    }
}
