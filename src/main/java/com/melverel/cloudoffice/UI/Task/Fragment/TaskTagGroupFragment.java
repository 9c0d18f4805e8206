/*
 * Shows task tags in groups by reusing NewsTopicListFragment and swapping in a
 * TaskTagGroupPresenter in onCreate. onCreate reads the picked tag names from the arguments, adds
 * them to tagObjects and replaces the parent's presenter, so the parent's loads, deletes and
 * searches go through the task presenter. Answers come back to onTopicsLoaded, which uses offset
 * to choose between refreshing and appending. Each load resets offset to 0, and each answer then
 * sets offset or adds to it the number of tags returned.
 */
package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;
import android.view.View;

import com.melverel.cloudoffice.UI.News.Fragment.NewsTopicListFragment;
import com.melverel.cloudoffice.UI.News.model.TopicListResponse;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.view.TopicTagGroup;
import com.melverel.cloudoffice.UI.Task.presenter.TaskTagGroupPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tag list in groups (picked, latest, all, search results) whose tags come from the tag presenter.
 * Arguments besides those of NewsTopicListFragment: "key_task_list" (the names of the tags picked
 * so far) and "tag".
 */
public class TaskTagGroupFragment extends NewsTopicListFragment {

    TopicTagGroup searchTag;
    TopicTagGroup addTag;
    TopicTagGroup lastTag;
    TopicTagGroup allTag;
    View root_layout;

    protected TaskTagGroupPresenter presenter;
    protected List<String> taskList = new ArrayList<>();
    protected String tag;
    /** How many tags the list holds; 0 means the next answer refreshes it. */
    protected int offset;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing list keeps the empty default, so the loop below and setFilter never get
            // null.
            List<String> names = getArguments().getStringArrayList("key_task_list");
            if (names != null) {
                taskList = names;
            }
            tag = getArguments().getString("tag");
        }
        // The contains check keeps a name already in tagObjects from being added twice, as far as
        // TopicTag's equality decides.
        for (String name : taskList) {
            TopicTag topicTag = new TopicTag(name, 1);
            if (!tagObjects.contains(topicTag)) {
                tagObjects.add(topicTag);
            }
        }
        // The parent's presenter is detached before it is replaced, and the new one is stored in
        // super.presenter so the parent's code uses the same instance.
        if (super.presenter != null) {
            super.presenter.detachView(this);
        }
        presenter = new TaskTagGroupPresenter();
        presenter.setView(this);
        super.presenter = presenter;
    }

    @Override
    protected void loadTags() {
        loadFirstPage();
    }

    protected void loadFirstPage() {
        showLoading();
        // Setting offset to 0 makes the next answer refresh the list, and setFilter runs before
        // loadTags so the request uses the current picks.
        offset = 0;
        presenter.setFilter(taskList, gid);
        presenter.loadTags();
    }

    @Override
    protected void loadTopics() {
        // Unlike loadFirstPage, this shows no loading view and keeps the filter set by the last
        // setFilter.
        offset = 0;
        presenter.loadTags();
    }

    @Override
    protected void deleteTag(int position, String tag_name, TopicTag tagRelation) {
        showLoadDialog(null, true, false);
        presenter.deleteTags(gid, new String[]{tag_name});
    }

    @Override
    protected void loadSearchResults(String keyword) {
        // The search always passes 0 and 50 and leaves offset as it is.
        presenter.searchTags(keyword, 0, 50);
    }

    @Override
    public void onTopicsLoaded(TopicListResponse topicListResponse) {
        // For example, a first answer with 20 tags refreshes and sets offset to 20; a next answer
        // with 15 appends and makes it 35.
        if (offset == 0) {
            onRefreshSuccess(topicListResponse);
        } else {
            onLoadMoreSuccess(topicListResponse);
        }
    }

    public void onRefreshSuccess(TopicListResponse topicListResponse) {
        onTopicsRefreshed(topicListResponse);
        offset = sizeOf(topicListResponse);
    }

    public void onLoadMoreSuccess(TopicListResponse topicListResponse) {
        onTopicsLoadedMore(topicListResponse);
        offset += sizeOf(topicListResponse);
    }

    /**
     * A missing list counts as 0, so appending leaves offset unchanged, and a refresh with no list
     * leaves 0, so the next answer refreshes again.
     */
    private static int sizeOf(TopicListResponse topicListResponse) {
        List<TopicTag> tags = topicListResponse.getDailyTopics();
        return tags == null ? 0 : tags.size();
    }
}
