package com.melverel.cloudoffice.UI.diary.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.diary.activty.AbsSearchActivityWithTag;
import com.melverel.cloudoffice.UI.diary.activty.DiaryDetailActivity;
import com.melverel.cloudoffice.UI.diary.activty.DiarySearchActivity;
import com.melverel.cloudoffice.UI.diary.adapter.DiarySearchAdapter;
import com.melverel.cloudoffice.UI.diary.events.ModeEvent;
import com.melverel.cloudoffice.UI.diary.events.MonthChangeEvent;
import com.melverel.cloudoffice.UI.diary.model.DiaryItem;
import com.melverel.cloudoffice.UI.diary.model.DiaryListResponse;
import com.melverel.cloudoffice.UI.diary.data.DiaryApi;
import com.melverel.cloudoffice.UI.diary.data.DiaryApiImpl;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.diary.view.RecyclerRefreshLayout;
import com.melverel.cloudoffice.Util.EventBusUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Lists diary search results with paging; offset counts the items already loaded and is reset to 0
 * by each new search.
 */
public class DiarySearchFragment extends DiaryBaseFragment implements DiarySearchAdapter.OnDiaryActionListener, RecyclerRefreshLayout.RecyclerListener {

    DiarySearchAdapter adapter;
    CalendarDay calendarDate;
    DiaryApi dataSource;
    boolean showButton, isSearch;
    TopicTagList topic;

    @BindView(R.id.sticky_layout)
    RecyclerRefreshLayout sticky_layout;
    @BindView(R.id.empty_view)
    TextView empty_view;

    String keyword;
    int offset = 0;

    public static Fragment newInstance(boolean isSearch, TopicTagList topic) {
        MethodBeat.i(88422);
        DiarySearchFragment fragment = new DiarySearchFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("search", isSearch);
        bundle.putParcelable("topic", topic);
        fragment.setArguments(bundle);
        MethodBeat.o(88422);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(88423);
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);
        readArguments();
        initListener();
        initAdapter();
        if (isSearch) {
            loadResults("", topic);

            // In tag mode the activity is cast without a check, so that mode needs an
            // AbsSearchActivityWithTag host.
            if (getActivity() instanceof AbsSearchActivityWithTag) {
                ((AbsSearchActivityWithTag) getActivity()).hideSearchFragment();
            }
        } else {
            ((AbsSearchActivityWithTag) getActivity()).bindTagGroup();
        }

        MethodBeat.o(88423);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(88424);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(88424);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tz;
    }

    private void readArguments() {
        MethodBeat.i(88425);
        if (getArguments() != null) {
            // "showbtn" and "calenday" are never put by newInstance, so they keep false and null
            // unless some other caller supplies them.
            showButton = getArguments().getBoolean("showbtn");
            calendarDate = getArguments().getParcelable("calenday");
            isSearch = getArguments().getBoolean("search");
            topic = getArguments().getParcelable("topic");
        }
        // A missing topic becomes an empty list, so loadResults can read its tags without a null
        // check.
        if (topic == null) {
            topic = new TopicTagList();
        }
        keyword = "";
        dataSource = new DiaryApiImpl(getActivity());
        MethodBeat.o(88425);
    }

    private void initAdapter() {
        MethodBeat.i(88426);
        adapter = new DiarySearchAdapter(getActivity(), keyword, topic, this);
        sticky_layout.setAdapter(adapter);
        MethodBeat.o(88426);
    }

    private void initListener() {
        MethodBeat.i(88427);
        sticky_layout.setListener(this);
        MethodBeat.o(88427);
    }

    /**
     * Resetting offset makes onSearchLoaded replace the adapter contents instead of appending to
     * them.
     */
    public void search(String keyword, TopicTagList topic) {
        MethodBeat.i(88428);
        offset = 0;
        this.keyword = keyword;
        this.topic = topic;
        loadResults(keyword, topic);
        MethodBeat.o(88428);
    }

    private void loadResults(final String keyword, TopicTagList topic) {
        MethodBeat.i(88429);
        // Clears the refresh spinner and load-more footer even when skipping the request, so they do
        // not stay visible.
        if (isActivityFinishing() || showNetworkErrorIfUnavailable()) {
            sticky_layout.setRefreshState(RecyclerRefreshLayout.RefreshState.NONE);
            sticky_layout.setLoadState(RecyclerRefreshLayout.LoadState.RESET);
            MethodBeat.o(88429);
            return;
        }

        adapter.setKeyword(keyword);
        adapter.setTopics(topic);
        String topics = topic.getTagNamesText();
        // The flag is 1 only when both the keyword and the tag list are empty, meaning everything
        // is requested; otherwise 0.
        int allTopics = TextUtils.isEmpty(keyword) && topic.getTags().size() == 0 ? 1 : 0;
        dataSource.searchDiaries(keyword, topics, offset, 0, allTopics)
                .compose(CalendarUtils.ioToMainTransformer())
                .subscribe(this::onResultReceived, this::onLoadError, DiarySearchFragment::doNothing);
        MethodBeat.o(88429);
    }

    private void onResultReceived(DiaryListResponse listResponse) {
        MethodBeat.i(88440);
        if (listResponse.isSuccess()) {
            onSearchLoaded(listResponse);
        } else {
            showToast(listResponse.getMessage());
        }
        MethodBeat.o(88440);
    }

    private void onLoadError(Throwable e) {
        MethodBeat.i(88439);
        showToast(e.getMessage());
        sticky_layout.setRefreshState(RecyclerRefreshLayout.RefreshState.NONE);
        sticky_layout.setLoadState(RecyclerRefreshLayout.LoadState.RESET);
        MethodBeat.o(88439);
    }

    private void onSearchLoaded(DiaryListResponse response) {
        MethodBeat.i(88430);
        int total = response.getTotal();
        int count = response.getItems().size();
        // An offset of 0 marks the first page, whose results replace the list; later pages are
        // appended.
        if (offset == 0) {
            adapter.setItems(response.getItems());
        } else {
            adapter.appendItems(response.getItems());
        }
        // The offset grows by the number of items returned. For example, with a total of 45 after
        // pages of 20, 20 and 5, offset reaches 45 and load-more is hidden.
        offset += count;
        if (getActivity() instanceof AbsSearchActivityWithTag) {
            ((AbsSearchActivityWithTag) getActivity()).showDynamicCount(total);
            ((AbsSearchActivityWithTag) getActivity()).hideLoading();
            ((AbsSearchActivityWithTag) getActivity()).updateTagVisibility();
        }
        sticky_layout.setRefreshState(RecyclerRefreshLayout.RefreshState.NONE);
        if (offset < total) {
            sticky_layout.setLoadState(RecyclerRefreshLayout.LoadState.RESET);
        } else {
            sticky_layout.setLoadState(RecyclerRefreshLayout.LoadState.HIDE);
        }
        // Checks only this page's count, so an empty later page also shows the empty view and
        // hides the list.
        updateEmptyView(count);
        MethodBeat.o(88430);
    }

    private void updateEmptyView(int count) {
        MethodBeat.i(88431);
        if (count > 0) {
            empty_view.setVisibility(View.GONE);
            sticky_layout.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(keyword)) {
                empty_view.setText(getString(R.string.a59, keyword));
            } else {
                empty_view.setText(getString(R.string.awo));
            }
            sticky_layout.setVisibility(View.GONE);
        }
        MethodBeat.o(88431);
    }

    @Override
    public void onLoadMore() {
        MethodBeat.i(88432);
        // The loading state is set before the request starts; a skipped request resets it.
        sticky_layout.setLoadState(RecyclerRefreshLayout.LoadState.LOADING);
        loadResults(keyword, topic);
        MethodBeat.o(88432);
    }

    @Override
    public void onRefresh() {
        MethodBeat.i(88433);
        search(keyword, topic);
        MethodBeat.o(88433);
    }

    @Override
    public void onTagAction(View trigger, View anchor, Object target, String type, boolean checked) {
        MethodBeat.i(88434);
        if (getActivity() instanceof DiarySearchActivity
                && target instanceof TopicTag) {
            ((DiarySearchActivity) getActivity()).onTopicSelected((TopicTag) target);
        }
        MethodBeat.o(88434);
    }

    @Override
    public void onItemSelected(DiaryItem item) {
        MethodBeat.i(88435);
        if (getActivity() instanceof DiarySearchActivity) {
            DiaryDetailActivity.launch(getActivity(), item.getDiaryId());
        }
        MethodBeat.o(88435);
    }

    public void onEventMainThread(MonthChangeEvent event) {
        MethodBeat.i(88436);
        if (event != null) {
            switch (event.getValue()) {
                case 1:
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        search(keyword, topic);
                    }
                    break;
                case 2:
                    // Unlike case 1, there is no null check on the activity here.
                    getActivity().finish();
                    break;
                default:
                    break;
            }
        }
        MethodBeat.o(88436);
    }

    public void onEventMainThread(ModeEvent event) {
        MethodBeat.i(88437);
        if (event != null) {
            // The reload is delayed two seconds and checks again that the activity is still alive
            // before searching.
            Observable.timer(2L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::reloadIfActive);
        }
        MethodBeat.o(88437);
    }

    private void reloadIfActive(Long aLong) {
        MethodBeat.i(88438);
        if (getActivity() != null && !getActivity().isFinishing()) {
            search(keyword, topic);
        }
        MethodBeat.o(88438);
    }

    private static void doNothing() {
    }

}
