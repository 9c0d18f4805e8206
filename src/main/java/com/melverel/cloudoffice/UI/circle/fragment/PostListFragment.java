package com.melverel.cloudoffice.UI.circle.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.activity.PostDetailsActivity;
import com.melverel.cloudoffice.UI.circle.activity.PostListByCategoryActivity;
import com.melverel.cloudoffice.UI.circle.activity.PostMainActivity;
import com.melverel.cloudoffice.UI.circle.adapter.PostListAdapter;
import com.melverel.cloudoffice.UI.circle.event.DetailEvent;
import com.melverel.cloudoffice.UI.circle.event.EntryEvent;
import com.melverel.cloudoffice.UI.circle.event.StartEvent;
import com.melverel.cloudoffice.UI.circle.model.CategoryList;
import com.melverel.cloudoffice.UI.circle.model.Category;
import com.melverel.cloudoffice.UI.circle.model.PostListResult;
import com.melverel.cloudoffice.UI.circle.model.ForumTopic;
import com.melverel.cloudoffice.UI.circle.model.CircleGroup;
import com.melverel.cloudoffice.UI.circle.presenter.TopicListContract;
import com.melverel.cloudoffice.UI.circle.presenter.TopicListPresenter;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrDefaultHandler;
import com.melverel.view.ptr.PtrHandler;

import de.greenrobot.event.EventBus;

/**
 * 帖子列表
 */
public class PostListFragment extends BaseFragment implements TopicListContract.View2 {
    /**
     * Only set when hosted in PostMainActivity; stays null otherwise, and onScroll checks for
     * that.
     */
    View mainTopView;
    CircleGroup group;
    @BindView(R.id.list_post)
    FloatingActionListViewExtensionFooter mListView;

    @BindView(R.id.pull_to_refresh_view)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.empty_text)
    TextView mEmptyTextView;

    private View headerView;
    private View categoryContainer;
    private View emptyHintView;
    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout scrollBackLayout;

    Unbinder unbinder;
    String groupId;
    String categoryId;
    int recommend;
    String keyword;

    boolean topViewEnabled = false;

    CategoryList categoryList;
    PostListAdapter adapter;
    TopicListPresenter presenter;
    Category selectedCategory;
    int scrollState;

    /**
     * Start index for the next request: 0 means a first page, which clears the adapter when
     * results arrive.
     */
    int offset = 0;

    /**
     * groupId is taken from entry.gid, so entry must not be null here.
     */
    public static PostListFragment newInstance(CircleGroup entry, CategoryList categoryList) {
        MethodBeat.i(87378);
        PostListFragment fragment = new PostListFragment();
        fragment.group = entry;
        fragment.categoryList = categoryList;
        fragment.groupId = entry.gid;
        MethodBeat.o(87378);
        return fragment;
    }

    public static PostListFragment newInstanceWithCategoryId(CircleGroup entry, CategoryList categoryList, String categoryId) {
        MethodBeat.i(87379);
        PostListFragment fragment = new PostListFragment();
        fragment.group = entry;
        fragment.categoryId = categoryId;
        fragment.categoryList = categoryList;
        fragment.groupId = entry.gid;
        MethodBeat.o(87379);
        return fragment;
    }

    /**
     * No categoryList is set, so the category strip is hidden and updateEmptyState must not reach
     * categoryList.
     */
    public static PostListFragment newInstanceWithIds(CircleGroup entry, String groupId, String categoryId, int recommend) {
        MethodBeat.i(87380);
        PostListFragment fragment = new PostListFragment();
        fragment.group = entry;
        fragment.groupId = groupId;
        fragment.categoryId = categoryId;
        fragment.recommend = recommend;
        MethodBeat.o(87380);
        return fragment;
    }

    @Nullable
    @Override
    public Activity getHostActivity() {
        MethodBeat.i(87398);
        FragmentActivity activity = super.getActivity();
        MethodBeat.o(87398);
        return activity;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(87381);
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView; both must stay paired or a second
        // registration follows on view recreation.
        EventBus.getDefault().register(this);
        setupViews();
        // Runs after setupViews because it reads categoryContainer from the inflated header.
        updateCategoryFragment();
        loadFirstPage();
        MethodBeat.o(87381);
    }

    void setupViews() {
        MethodBeat.i(87382);
        if (getActivity() instanceof PostMainActivity) {
            mainTopView = ((PostMainActivity) getActivity()).getMainTopView();
            topViewEnabled = ((PostMainActivity) getActivity()).isTopViewEnabled();
        }
        presenter = new TopicListPresenter(this);
        adapter = new PostListAdapter(getActivity(), 1);
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.je, null);
        categoryContainer = headerView.findViewById(R.id.category_list);
        emptyHintView = headerView.findViewById(R.id.list_empty_hint);
        // The header occupies list position 0, so item positions are shifted by one.
        mListView.addHeaderView(headerView);
        mListView.setAdapter(adapter);
        mListView.setOnListViewLoadMoreListener(() -> {
            loadNextPage();
        });
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(87407);
                loadFirstPage();
                MethodBeat.o(87407);
            }
        });
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            onItemClick(parent, view, position, id);
        });
        mListView.setOnExtensionScrollListnter(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                PostListFragment.this.scrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                MethodBeat.i(87160);
                // Members never have the top view touched by scrolling.
                if (group != null && group.isMember()) {
                    MethodBeat.o(87160);
                    return;
                }
                // Scrolling down changes nothing visible; scrolling up shows the top view again
                // for non-members.
                if (firstVisibleItem > lastFirstVisibleItem) {
                    View topView = mainTopView;
                    boolean byCategory = getActivity() instanceof PostListByCategoryActivity;
                } else if (firstVisibleItem < lastFirstVisibleItem && mainTopView != null
                        && group != null && !group.isMember()) {
                    mainTopView.setVisibility(View.VISIBLE);
                }
                lastFirstVisibleItem = firstVisibleItem;
                MethodBeat.o(87160);
            }

        });
        if (scrollBackLayout != null) {
            scrollBackLayout.init();
        }
        MethodBeat.o(87382);
    }

    int lastFirstVisibleItem = 0;

    private void onItemClick(AdapterView parent, View view, int position, long id) {
        MethodBeat.i(87404);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
        } else {
            // Clicks within 1000 ms of the last are ignored to avoid opening the detail twice.
            if (!DisplayUtil.isFastDoubleClick(1000)) {
                // Subtracts the header row; position 0 is the header and is skipped.
                if (position < 1) {
                    MethodBeat.o(87404);
                    return;
                }
                ForumTopic topic = adapter.getItem(position - 1);
                PostDetailsActivity.startWithLoginCheck(getActivity(), topic.gid, topic.tid);
                adapter.markAsRead(topic);
            }
        }
        MethodBeat.o(87404);
    }

    public void loadFirstPage() {
        MethodBeat.i(87383);
        // Without network the refresh spinner is stopped here, since no request will end it.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(false);
            }
            ToastUtils.showNoNetwork(getActivity());
        } else {
            offset = 0;
            presenter.loadTopics(groupId, categoryId, keyword, offset, recommend);
        }
        MethodBeat.o(87383);
    }

    void loadNextPage() {
        MethodBeat.i(87384);
        // The next page starts after the rows already shown; e.g. 20 loaded items request from
        // offset 20.
        offset = adapter.getCount();
        presenter.loadTopics(groupId, categoryId, keyword, offset, recommend);
        mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
        MethodBeat.o(87384);
    }

    public void onCategorySelected(Category category) {
        MethodBeat.i(87385);
        selectedCategory = category;
        groupId = category.getGid();
        // State is stored before this check, so a later recreation still sees the chosen category.
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(87385);
            return;
        }
        // A type-0 category in a recommended list rebuilds the category strip instead of loading
        // posts.
        if (selectedCategory.getType() == 0 && categoryList.isCommended()) {
            updateCategoryFragment();
        } else {
            categoryId = String.valueOf(selectedCategory.getId());
            loadFirstPage();
        }
        MethodBeat.o(87385);
    }

    public Category getSelectedCategory() {
        return selectedCategory;
    }

    private void updateCategoryFragment() {
        MethodBeat.i(87386);
        // The strip needs at least two categories; zero or one, or a topic-only list, hides it.
        if (categoryList == null || categoryList.isTopicOnly() || categoryList.getCategories().isEmpty() || categoryList.getCategories().size() == 1) {
            categoryContainer.setVisibility(View.GONE);
        } else {
            categoryContainer.setVisibility(View.VISIBLE);
            FragmentManager fm = getChildFragmentManager();
            Fragment fragment = fm.findFragmentByTag("category");
            // Reuses an existing child fragment so only one "category" fragment exists; the
            // listener is reset because it is not saved with the fragment.
            if (fragment == null) {
                fragment = PostListCategoryFragment.newInstance(categoryList, recommend, categoryId);
            }
            ((PostListCategoryFragment) fragment).setCategoryClickListener((category, position) -> {
                onCategoryItemClick(category, position);
            });
            int containerId = categoryContainer.getId();
            // State loss is allowed because this can run from callbacks after the state is saved.
            fm.beginTransaction().replace(containerId, fragment, "category").commitAllowingStateLoss();
        }
        MethodBeat.o(87386);
    }

    private void onCategoryItemClick(Category category, int position) {
        MethodBeat.i(87403);
        selectedCategory = category;
        categoryId = String.valueOf(selectedCategory.getId());
        loadFirstPage();
        MethodBeat.o(87403);
    }

    @Override
    public void showTopics(PostListResult result) {
        MethodBeat.i(87387);

        // Results arriving after the fragment left its activity or lost its view are dropped.
        if (isDetached() || getView() == null) {
            MethodBeat.o(87387);
            return;
        }
        // A first page replaces the list and scrolls to the top after the new rows are laid out.
        if (offset == 0) {
            adapter.clear();
            mListView.post(() -> {
                scrollListToTop();
            });
        }
        adapter.addAll(result.getPostList());
        Optional.ofNullable(mListView).ifPresent(footer -> {
            updateFooterState(result, footer);
        });
        updateEmptyState();
        MethodBeat.o(87387);
    }

    private static void scrollToTop(FloatingActionListViewExtensionFooter footer) {
        MethodBeat.i(87402);
        footer.setSelection(0);
        MethodBeat.o(87402);
    }

    private void scrollListToTop() {
        MethodBeat.i(87401);
        Optional.ofNullable(mListView).ifPresent(footer -> {
            scrollToTop(footer);
        });
        MethodBeat.o(87401);
    }

    private void updateFooterState(PostListResult result, FloatingActionListViewExtensionFooter footer) {
        MethodBeat.i(87400);
        // The footer hides once loaded rows reach the server total; otherwise it stays ready for
        // another page.
        if (adapter.getCount() >= result.getSubjectTotalCount()) {
            footer.setState(ListViewExtensionFooter.FooterState.HIDE);
        } else {
            footer.setState(ListViewExtensionFooter.FooterState.RESET);
        }
        MethodBeat.o(87400);
    }

    void updateEmptyState() {
        MethodBeat.i(87388);
        mEmptyTextView.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
        if (adapter.isEmpty()) {
            Optional.ofNullable(mListView).ifPresent(footer -> {
                hideFooter(footer);
            });
        }
        // The hint needs the strip visible, which guarantees categoryList is non-null here, and
        // more than 16 categories.
        if (adapter.isEmpty() && categoryContainer.getVisibility() == View.VISIBLE && categoryList.getCategories().size() > 16) {
            // 版块较多且列表为空时显示提示
            emptyHintView.setVisibility(View.VISIBLE);
        } else {
            emptyHintView.setVisibility(View.GONE);
        }
        MethodBeat.o(87388);
    }

    private static void hideFooter(FloatingActionListViewExtensionFooter footer) {
        MethodBeat.i(87399);
        footer.setState(ListViewExtensionFooter.FooterState.HIDE);
        MethodBeat.o(87399);
    }

    @Override
    public void showLoading() {
        MethodBeat.i(87389);
        mRefreshLayout.setRefreshing(true);
        MethodBeat.o(87389);
    }

    @Override
    public Activity getContainerActivity() {
        return getHostActivity();
    }

    @Override
    public void onLoadingStart() {
        showLoading();
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(87390);
        mRefreshLayout.setRefreshing(false);
        updateEmptyState();
        MethodBeat.o(87390);
    }

    /**
     * A failed request resets the footer so loading more can be retried.
     */
    @Override
    public void showMessage(int messageId, String message) {
        MethodBeat.i(87391);
        ToastUtils.show(getContext(), message);
        mRefreshLayout.setRefreshing(false);
        mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        updateEmptyState();
        MethodBeat.o(87391);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(87392);
        // Called before unregistering and unbinding the views.
        if (presenter != null) {
            presenter.refresh();
        }

        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
        MethodBeat.o(87392);
    }

    public void onEventMainThread(DetailEvent event) {
        MethodBeat.i(87393);
        // getActivity() is assumed non-null while events arrive; registration ends in
        // onDestroyView.
        if (getActivity().isFinishing()) {
            MethodBeat.o(87393);
            return;
        }
        adapter.removePost(event.detail);
        updateEmptyState();
        MethodBeat.o(87393);
    }

    public void onEventMainThread(StartEvent event) {
        MethodBeat.i(87394);
        // The reload waits 300 ms.
        mListView.postDelayed(() -> {
            loadFirstPage();
        }, 300);
        MethodBeat.o(87394);
    }

    /**
     * Only replaces group; the list is not reloaded.
     */
    public void onEventMainThread(EntryEvent event) {
        MethodBeat.i(87395);
        group = event.getEntry();
        MethodBeat.o(87395);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        MethodBeat.i(87396);
        View view = super.onCreateView(inflater, parent, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        MethodBeat.o(87396);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.uk;
    }

    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(87397);
        if (event.getFlag()) {
            mListView.postDelayed(() -> {
                loadFirstPage();
            }, 300);
        }
        MethodBeat.o(87397);
    }
}
