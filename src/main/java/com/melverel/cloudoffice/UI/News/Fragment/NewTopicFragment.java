package com.melverel.cloudoffice.UI.News.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CRMSearchActivityV2;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarSearchWithTagActivity;
import com.melverel.cloudoffice.UI.News.Activity.NewsTopicsSearchActivity;
import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.callback.NewsCommentView;
import com.melverel.cloudoffice.UI.News.callback.NewsEditView;
import com.melverel.cloudoffice.UI.News.callback.NewsShareTargetView;
import com.melverel.cloudoffice.UI.News.event.NewsListTextEvent;
import com.melverel.cloudoffice.UI.News.model.NewsResponse;
import com.melverel.cloudoffice.UI.News.model.NewsTopicList;
import com.melverel.cloudoffice.UI.News.model.TopicListResponse;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.view.TopicTagGroup;
import com.melverel.cloudoffice.UI.Search.Model.SearchHistory;
import com.melverel.cloudoffice.UI.Search.controller.SearchDispatcher;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.TagGroup;

import java.util.ArrayList;

/**
 * Shows recent and all topic tags for a group; tapping searches by tag, and a long press deletes
 * it when the user has the right permission.
 */
public class NewTopicFragment extends NewsBaseFragment implements OnLoadMoreListener,
        NewsCommentView, NewsEditView, NewsShareTargetView {

    @BindView(R.id.tv_last)
    TextView last;
    @BindView(R.id.tag_last)
    TopicTagGroup lastTag;
    @BindView(R.id.tv_all)
    TextView all;
    @BindView(R.id.tag_all)
    TopicTagGroup allTag;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(android.R.id.empty)
    CommonEmptyView empty;

    private int offset = 0;
    private boolean saveMode;
    private int type;
    private boolean subSelect;

    private SearchDispatcher searchHistoryManager;

    private boolean lastLoaded;
    private boolean allLoaded;

    /**
     * type chooses the search target and permission bit: 2 opens CRM search, 3 opens calendar
     * search, any other value opens news topic search.
     */
    public static NewTopicFragment newInstance(boolean isSave, String gid, int type, boolean subSelect) {
        MethodBeat.i(72118);
        NewTopicFragment fragment = new NewTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_save", isSave);
        bundle.putString("key_common_gid", gid);
        bundle.putInt("type", type);
        bundle.putBoolean("sub_select", subSelect);
        fragment.setArguments(bundle);
        MethodBeat.o(72118);
        return fragment;
    }

    public Context getContext5() {
        MethodBeat.i(72119);
        FragmentActivity activity = getActivity();
        MethodBeat.o(72119);
        return activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(72120);
        super.onCreate(savedInstanceState);
        // getArguments() is assumed non-null, so this fragment must be created through
        // newInstance.
        saveMode = getArguments().getBoolean("is_save");
        type = getArguments().getInt("type");
        subSelect = getArguments().getBoolean("sub_select");
        MethodBeat.o(72120);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(72121);
        super.onActivityCreated(savedInstanceState);

        lastTag.setOnTagClickListener(createTagClickListener());
        allTag.setOnTagClickListener(createTagClickListener());

        // Long-press delete is offered only when the permission bit for the current type is held:
        // 256 for type 1, 8 for type 2, 4 for type 3.
        if ((type == 1 && ContactAuthorityUtil.hasPermission(gid, 256))
                || (type == 2 && ContactAuthorityUtil.hasPermission(gid, 8))
                || (type == 3 && ContactAuthorityUtil.hasPermission(gid, 4))) {

            String message = getActivity().getString(R.string.aue);
            // The second argument is the tag kind passed on to deleteTag: 0 for the all list, 1
            // for the recent list.
            allTag.setOnTagLongClickListener(createTagLongClickListener(message, 0));

            message = getActivity().getString(R.string.aul);
            lastTag.setOnTagLongClickListener(createTagLongClickListener(message, 1));
        }


        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        searchHistoryManager = new SearchDispatcher(getActivity());
        searchHistoryManager.loadHistory(getSearchType(), gid);
        // Recent tags and the first page of all topics load in parallel; updateEmptyState waits
        // until both have reported.
        presenter.fetchTopics(gid);
        // Pages are 50 topics long, starting at offset 0.
        presenter.fetchAllTopics(gid, 0, 50);
        MethodBeat.o(72121);
    }

    private TagGroup.OnTagClickListener createTagClickListener() {

        MethodBeat.i(72122);
        TagGroup.OnTagClickListener onTagClickListener = (view, view1, tag, text, fromSelf) -> onTagClick(view, view1, tag, text, fromSelf);
        MethodBeat.o(72122);
        return onTagClickListener;

    }

    private void onTagClick(View view, View view1, Object tag, String text, boolean fromSelf) {
        MethodBeat.i(72136);

        TopicTag model = (TopicTag) tag;
        // The trimmed text is used both for history and as the search query.
        text = text.trim();
        if (saveMode) {
            saveSearchHistory(text);
        }

        if (type == 2) {
            CRMSearchActivityV2.startWithDefaults(getActivity(), text, gid);
        } else if (type == 3) {
            CalendarSearchWithTagActivity.startForChoice(getActivity(), gid, text);
        } else {
            ArrayList<String> topics = new ArrayList<>();
            topics.add(model.getName());
            if (subSelect
                    ) {

                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    NewsListTextEvent.post(topics, text, tag);
                } else {
                    ToastUtils.showNoNetwork(getContext());
                }
            } else {
                NewsTopicsSearchActivity.launch(getActivity(), gid, topics, null, 0, null);
            }

            // All tag taps finish the hosting activity, except for types 2 and 3.
            if (!getActivity().isFinishing()) {
                getActivity().finish();
            }

        }
        MethodBeat.o(72136);

    }

    private TagGroup.OnTagLongClickListener createTagLongClickListener(final String message, final int type) {
        MethodBeat.i(72123);
        TagGroup.OnTagLongClickListener onTagLongClickListener = (view, view1, tag, text) -> showTagLongClickDialog(message, type, view, view1, tag, text);
        MethodBeat.o(72123);
        return onTagLongClickListener;
    }

    private void showTagLongClickDialog(final String message, final int type, View view, View view1, Object tag, String text) {
        MethodBeat.i(72134);
        TopicTag model = (TopicTag) tag;
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, (dialogInterface, which) -> onTagDeleteConfirmed(model, text, type, dialogInterface, which))
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(72134);
    }

    private void onTagDeleteConfirmed(TopicTag model, String text, int type, DialogInterface dialogInterface, int which) {
        MethodBeat.i(72135);
        showLoadDialog(null, true, false);
        // this.type is the screen type; the type parameter is the tag kind chosen when the
        // listener was built.
        presenter.deleteNewsTags(gid, new String[]{text});
        MethodBeat.o(72135);
    }

    // Module id under which search history is kept for the current type
    private int getSearchType() {
        switch (type) {
            case 2:
                return 4;
            case 3:
                return 6;
            default:
                return 5;

        }
    }

    private void saveSearchHistory(String text) {

        MethodBeat.i(72124);

        // Blank or whitespace-only text is never written to history.
        if (TextUtils.isEmpty(text.trim())) {
            MethodBeat.o(72124);
            return;
        }

        SearchHistory history = new SearchHistory();
        history.setModuleID(getSearchType());
        history.setSearchHistoryText(text.trim());
        history.setGid(gid);
        searchHistoryManager.saveHistory(history);
        MethodBeat.o(72124);
    }


    private void updateEmptyState() {

        MethodBeat.i(72125);
        // The empty view is decided only after both loads have reported, so a fast first result
        // cannot briefly show it.
        if (lastLoaded && allLoaded) {
            dismissLoadDialog();
            if (last.getVisibility() == View.GONE
                    && all.getVisibility() == View.GONE
                    && lastTag.getVisibility() == View.GONE
                    && allTag.getVisibility() == View.GONE) {
                empty.setVisibility(View.VISIBLE);
            } else {
                empty.setVisibility(View.GONE);
            }

        }
        MethodBeat.o(72125);
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(72126);

        dismissLoadDialog();
        MethodBeat.o(72126);
    }

    @Override
    public void showLoading() {

        // This marks the recent-tags load as done, which feeds the empty-state check.
        lastLoaded = true;
    }

    @Override
    public void onTopicsLoaded(TopicListResponse listResponse) {
        MethodBeat.i(72127);
        if (listResponse.hasDailyTopics()) {
            last.setVisibility(View.VISIBLE);
            lastTag.setVisibility(View.VISIBLE);
            lastTag.showTags(listResponse.getDailyTopics(), false);
        } else {
            last.setVisibility(View.GONE);
            lastTag.setVisibility(View.GONE);
        }
        updateEmptyState();
        MethodBeat.o(72127);
    }

    @Override
    public void onTopicsFailed(TopicListResponse listResponse) {
        MethodBeat.i(72128);
        last.setVisibility(View.GONE);
        lastTag.setVisibility(View.GONE);
        updateEmptyState();
        ToastUtils.showErrorWithCode(getActivity(), gid, listResponse.getCode(), listResponse.getMessage());
        MethodBeat.o(72128);
    }

    @Override
    public void addComment(NewsTopicList listResponse) {

        MethodBeat.i(72129);
        allLoaded = true;
        // The next offset is this page's start plus the page size, e.g. start 50 gives 100; an
        // offset of 50 means this was the first page.
        offset = listResponse.getStart() + 50;

        if (listResponse.getAllTopics().size() > 0) {
            all.setVisibility(View.VISIBLE);
            allTag.setVisibility(View.VISIBLE);
            if (offset == 50) {
                // The first page replaces the shown tags; later pages go through setTags instead.
                allTag.showTags(listResponse.getAllTopics(), false);
            } else {
                allTag.setTags(listResponse.getAllTopics());
            }
        } else {
            // An empty later page keeps the tags already shown; only an empty first page hides the
            // section.
            if (offset == 50) {
                all.setVisibility(View.GONE);
                allTag.setVisibility(View.GONE);
            }
        }
        swipeToLoadLayout.setLoadingMore(false);
        // Load-more stays enabled while the server total exceeds what has been requested, e.g.
        // count 120 with offset 100.
        swipeToLoadLayout.setLoadMoreEnabled(listResponse.getCount() > offset);
        updateEmptyState();
        MethodBeat.o(72129);

    }

    @Override
    public void removeComment(NewsTopicList tagList) {


        MethodBeat.i(72130);
        allLoaded = true;
        // The section is hidden only when the failed response reports a limit of 0.
        if (tagList.getLimit() == 0) {
            all.setVisibility(View.GONE);
            allTag.setVisibility(View.GONE);
            swipeToLoadLayout.setLoadMoreEnabled(false);
        }
        updateEmptyState();
        ToastUtils.showErrorWithCode(getActivity(), gid, tagList.getCode(), tagList.getMessage());
        MethodBeat.o(72130);

    }

    @Override
    public void showTopics(TopicListResponse listResponse) {

    }

    @Override
    public void hideTopics(TopicListResponse listResponse) {

    }

    @Override
    public void showHotTopics(TopicListResponse listResponse) {


    }

    @Override
    public void onTagOperationResult(NewsResponse result) {

        MethodBeat.i(72131);
        // The removed title is dropped from both lists, since one tag can appear in both.
        lastTag.removeTag(result.getTitle());
        allTag.removeTag(result.getTitle());
        if (lastTag.getChildCount() == 0) {
            last.setVisibility(View.GONE);
            lastTag.setVisibility(View.GONE);
        }
        if (allTag.getChildCount() == 0) {
            all.setVisibility(View.GONE);
            allTag.setVisibility(View.GONE);
        }
        updateEmptyState();
        dismissLoadDialog();
        ToastUtils.showResString(getActivity(), R.string.bvj);
        MethodBeat.o(72131);
    }

    @Override
    public void onTagOperationError(NewsResponse result) {
        MethodBeat.i(72132);
        dismissLoadDialog();
        ToastUtils.showErrorWithCode(getActivity(), gid, result.getCode(), result.getMessage());
        MethodBeat.o(72132);
    }

    @Override
    public void showDailyTopics(TopicListResponse listResponse) {

    }

    @Override
    public void hideDailyTopics(TopicListResponse listResponse) {

    }

    @Override
    public void showTargetError(String result) {

    }

    @Override
    public void onLoadMore() {

        MethodBeat.i(72133);
        // Continues from the offset set by the last addComment.
        presenter.fetchAllTopics(gid, offset, 50);
        MethodBeat.o(72133);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ads;
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }


    @Override
    protected NewsBaseView getDataSource() {
        return this;
    }
}
