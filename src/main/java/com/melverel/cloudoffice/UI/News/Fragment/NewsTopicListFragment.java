/*
 * Runs a topic picker on views it expects its subclass to assign: onActivityCreated wires the tag
 * groups' clicks, shows the picked tags and starts loading the topic lists through the presenter.
 * The picked list is built from the arguments in onCreate and then changes only through addTagName
 * and removeTagName, always in step with the addTag group's views. Answers from the presenter
 * arrive through the NewsEditView and NewsShareTargetView callbacks, and several share one
 * handler: list results end in showTopicList and list or search failures in openTopicDetail. Every
 * view field must be set before onActivityCreated, which uses them without null checks.
 */
package com.melverel.cloudoffice.UI.News.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.callback.NewsEditView;
import com.melverel.cloudoffice.UI.News.callback.NewsShareTargetView;
import com.melverel.cloudoffice.UI.News.model.NewsResponse;
import com.melverel.cloudoffice.UI.News.model.TagSearchResult;
import com.melverel.cloudoffice.UI.News.model.TopicListResponse;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.News.view.TagScrollView;
import com.melverel.cloudoffice.UI.News.view.TopicTagGroup;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.TagGroup;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Topic (tag) picker: the picked tags on top (addTag), the recent and all topics below, and the
 * search results of the typed keyword (searchTag). Tapping a topic picks it, tapping a picked one
 * drops it; submitSelection hands the picked list back to the host as "key_topic_list".
 * Arguments: "key_common_gid", "key_topic_list" (the tags picked so far), "type", "haacolor".
 */
public abstract class NewsTopicListFragment extends NewsBaseFragment implements NewsShareTargetView, NewsEditView {

    /**
     * Serves both as the argument key for the tags picked so far and as the extra key of the
     * returned result.
     */
    public static final String KEY_TOPIC_LIST = "key_topic_list";

    protected LinearLayout content;
    protected TopicTagGroup addTag;
    protected TextView last;
    protected TextView all;
    protected TopicTagGroup lastTag;
    protected TopicTagGroup allTag;
    protected TopicTagGroup searchTag;
    protected View root_layout;
    protected SwipeRefreshLayout refreshLayout;
    protected TagScrollView mScrollVIew;

    /** The tags picked when the screen opened. */
    protected TopicTagList topicList;
    /** The tags picked now, in the order they were picked. */
    protected List<TopicTag> tagObjects = new ArrayList<>();
    /**
     * Trimmed and never null; empty means the topic lists show rather than search results.
     */
    protected String searchKeyword = "";
    protected TagSearchResult searchResult;
    protected int type;
    protected boolean haacolor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments topicList stays null and is replaced just below by an empty list.
            topicList = getArguments().getParcelable(KEY_TOPIC_LIST);
            type = getArguments().getInt("type");
            haacolor = getArguments().getBoolean("haacolor");
        }
        if (topicList == null) {
            topicList = new TopicTagList();
        }
        // Copied into a separate list, so picking and dropping tags leaves topicList as it was on
        // opening.
        tagObjects.addAll(topicList.getTags());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A tap on a picked tag drops it; the recent, all and search groups share one pick
        // handler.
        addTag.setOnTagClickListener(this::onPickedTagClick);
        TagGroup.OnTagClickListener pick = this::onTopicClick;
        lastTag.setOnTagClickListener(pick);
        allTag.setOnTagClickListener(pick);
        searchTag.setOnTagClickListener(pick);
        // A long press deletes the topic on the server; the first argument is 1 for the recent
        // list and 0 for the all list, and data that is not a TopicTag is passed as null.
        lastTag.setOnTagLongClickListener((parent, view, data, text) -> deleteTag(1, text, data instanceof TopicTag ? (TopicTag) data : null));
        allTag.setOnTagLongClickListener((parent, view, data, text) -> deleteTag(0, text, data instanceof TopicTag ? (TopicTag) data : null));
        // Pull to refresh requests the topics again without the loading screen that loadTags
        // shows.
        refreshLayout.setOnRefreshListener(this::loadTopics);
        // The picked tags are shown before any list loads, so the top row is ready at once.
        addTag.showTags(tagObjects, false);
        searchTag.setVisibility(View.GONE);
        loadTags();
    }

    private void onPickedTagClick(View parent, View view, Object data, String text, boolean checked) {
        // The model is updated before the view so tagObjects and addTag stay in step.
        removeTagName(data, text);
        addTag.removeTag(text);
    }

    private void onTopicClick(View parent, View view, Object data, String text, boolean checked) {
        // A topic whose text is already shown among the picked tags is ignored, so the same name
        // from another list can't be picked twice.
        if (addTag.getTagView(text) != null) {
            return;
        }
        // The view gets the tag only when addTagName reports it was added to the list.
        if (addTagName(data, text)) {
            addTag.addTag(text, data, false);
        }
    }

    /** A tap on the empty area closes the search and shows the topic lists again. */
    public void onContentClick() {
        KeyboardUtils.hideSoftInput(root_layout);
        // Only an open search is closed; search("") hides the result group.
        if (!TextUtils.isEmpty(searchKeyword)) {
            search("");
        }
    }

    /** Shows the topics matching the keyword; an empty keyword goes back to the topic lists. */
    public void search(String keyword) {
        // Null becomes empty and spaces are trimmed, so "  news " searches "news" and a keyword of
        // only spaces closes the search.
        searchKeyword = keyword == null ? "" : keyword.trim();
        if (searchKeyword.isEmpty()) {
            // Resetting the keyword also makes late results drop out, because showSearchResult
            // returns at once while it is empty.
            searchResult = null;
            searchTag.setVisibility(View.GONE);
            return;
        }
        searchTag.setVisibility(View.VISIBLE);
        loadSearchResults(searchKeyword);
    }

    protected void removeTagName(Object object, String name) {
        if (object instanceof TopicTag) {
            // A TopicTag is removed by equals, so it has to match the object that was added.
            tagObjects.remove(object);
        } else {
            // A topic picked without tag data was added as a tag built from its name.
            for (TopicTag tag : tagObjects) {
                // Only a tag with no id and the same name matches, and the loop stops at the
                // first, so one tap drops one copy.
                if (tag.getId() == null && name.equals(tag.getName())) {
                    tagObjects.remove(tag);
                    break;
                }
            }
        }
    }

    protected boolean addTagName(Object object, String name) {
        // Data that is not a TopicTag is stored as a new tag built from the shown name.
        return tagObjects.add(object instanceof TopicTag ? (TopicTag) object : new TopicTag(name, 1));
    }

    protected void submitSelection() {
        TopicTagList tagList = new TopicTagList();
        tagList.setTags(tagObjects);
        submitResult(tagList);
    }

    /** Returns the picked tags to the host screen and closes it. */
    protected void submitResult(TopicTagList tagList) {
        Activity activity = getActivity();
        // Once the fragment has no activity the result is dropped.
        if (activity == null) {
            return;
        }
        Intent data = new Intent();
        data.putExtra(KEY_TOPIC_LIST, tagList);
        // The host reads the picked list from the returned intent under KEY_TOPIC_LIST.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    protected void loadTopics() {
        presenter.fetchTopics(gid);
    }

    protected void reloadSearchResults() {
        // Nothing is requested while no search is open.
        if (!TextUtils.isEmpty(searchKeyword)) {
            loadSearchResults(searchKeyword);
        }
    }

    protected void loadTags() {
        // The loading state ends in hideLoading, called from the result and failure callbacks.
        showLoading();
        loadTopics();
    }

    protected void deleteTag(int requestId, String deleteTagName, TopicTag tag) {
        // The dialog stays until onTagOperationResult or onTagOperationError dismisses it; only
        // the name is sent, as a one-element array.
        showLoadDialog(null, true, false);
        presenter.deleteNewsTags(gid, new String[]{deleteTagName});
    }

    protected void loadSearchResults(String key) {
        presenter.searchNewsTags(gid, key);
    }

    /** Recent topics go to the upper list, the hot ones to the "all" list. */
    protected void showTopicList(TopicListResponse topicListResponse) {
        hideLoading();
        List<TopicTag> daily = topicListResponse.getDailyTopics();
        // A null or empty list hides both the heading and its tag group.
        boolean hasDaily = daily != null && !daily.isEmpty();
        last.setVisibility(hasDaily ? View.VISIBLE : View.GONE);
        lastTag.setVisibility(hasDaily ? View.VISIBLE : View.GONE);
        lastTag.showTags(daily, false);
        List<TopicTag> hot = topicListResponse.getHotTopics();
        boolean hasHot = hot != null && !hot.isEmpty();
        all.setVisibility(hasHot ? View.VISIBLE : View.GONE);
        allTag.setVisibility(hasHot ? View.VISIBLE : View.GONE);
        allTag.showTags(hot, false);
    }

    public void onTopicsRefreshed(TopicListResponse topicListResponse) {
        showTopicList(topicListResponse);
    }

    public void onTopicsLoadedMore(TopicListResponse topicListResponse) {
        hideLoading();
        // Load-more replaces the all group with the response's daily topics, after which the
        // scroll view reports no further pages.
        allTag.setTags(topicListResponse.getDailyTopics());
        mScrollVIew.setHasMore(false);
    }

    public void showSearchResult(TopicListResponse topicListResponse) {
        // A result arriving after the search was closed is thrown away.
        if (searchKeyword.isEmpty()) {
            return;
        }
        searchResult = new TagSearchResult();
        searchResult.setTags(topicListResponse.getDailyTopics());
        searchTag.filterTags(topicListResponse.getDailyTopics(), searchKeyword);
    }

    /** A failed topic request: its error is shown. */
    public void openTopicDetail(TopicListResponse topicListResponse) {
        hideLoading();
        // The server's error code and message are shown, with the group id passed along.
        ToastUtils.showErrorWithCode(getActivity(), gid, topicListResponse.getErrorCode(), topicListResponse.getMessage());
    }

    @Override
    public void onTopicsLoaded(TopicListResponse topicListResponse) {
        onTopicsRefreshed(topicListResponse);
    }

    @Override
    public void onTopicsTagged(TopicListResponse topicListResponse) {
        showTopicList(topicListResponse);
    }

    @Override
    public void onTopicsFailed(TopicListResponse topicListResponse) {
        openTopicDetail(topicListResponse);
    }

    @Override
    public void onTopicsSearched(TopicListResponse topicListResponse) {
        showSearchResult(topicListResponse);
    }

    @Override
    public void onTopicsSearchFailed(TopicListResponse topicListResponse) {
        openTopicDetail(topicListResponse);
    }

    @Override
    public void onTagFailed(String message) {
        // Also stops the pull-to-refresh spinner through hideLoading.
        hideLoading();
        ToastUtils.show(getActivity(), message);
    }

    @Override
    public void onTagOperationResult(NewsResponse result) {
        dismissLoadDialog();
        // The deleted topic is removed by title from the recent and all lists; a picked copy in
        // addTag and tagObjects stays.
        lastTag.removeTag(result.getTitle());
        allTag.removeTag(result.getTitle());
        ToastUtils.showResString(getActivity(), R.string.bvj);
    }

    @Override
    public void onTagOperationError(NewsResponse result) {
        dismissLoadDialog();
        ToastUtils.showErrorWithCode(getActivity(), gid, result.getCode(), result.getMessage());
    }

    @Override
    public void showTopics(TopicListResponse topicListResponse) {
        showTopicList(topicListResponse);
    }

    @Override
    public void hideTopics(TopicListResponse topicListResponse) {
        openTopicDetail(topicListResponse);
    }

    @Override
    public void showDailyTopics(TopicListResponse topicListResponse) {
        showTopicList(topicListResponse);
    }

    @Override
    public void showHotTopics(TopicListResponse topicListResponse) {
        showTopicList(topicListResponse);
    }

    @Override
    public void hideDailyTopics(TopicListResponse topicListResponse) {
        openTopicDetail(topicListResponse);
    }

    @Override
    public void showTargetError(String errMsg) {
        ToastUtils.show(getActivity(), errMsg);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Null-checked so hideLoading does nothing extra when there is no refresh layout.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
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
        // The fragment itself receives the presenter's callbacks.
        return this;
    }
}
