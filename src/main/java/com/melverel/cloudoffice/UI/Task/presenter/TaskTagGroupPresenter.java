/*
 * Extends NewsPresenter with tag loading, searching and deletion. setFilter stores a copy of the
 * tag names already chosen and the group id. loadTags drops those names from the loaded list
 * before handing it to the view, while searchTags passes its results through unfiltered. Both
 * requests run through CalendarUtils.ioToMainTransformer and report success or failure to the
 * bound NewsShareTargetView according to the response state. deleteTags uses the inherited
 * deleteNewsTags, with one call per name.
 */
package com.melverel.cloudoffice.UI.Task.presenter;

import com.melverel.cloudoffice.UI.News.callback.NewsShareTargetView;
import com.melverel.cloudoffice.UI.News.model.TopicListResponse;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.presenter.NewsPresenter;
import com.melverel.cloudoffice.UI.Note.request.NoteTagListApi;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Tag presenter of TaskTagGroupFragment: loads the latest tags (get_latest_tags), searches them by
 * keyword and deletes them (del_tags) through the app's tag requests. The filter holds the group
 * and the tags already picked, which are left out of the loaded list.
 */
public class TaskTagGroupPresenter extends NewsPresenter {

    private List<String> filterTags = new ArrayList<>();
    private String gid = "";

    public void setFilter(List<String> tags, String gid) {
        // The list is copied, so later changes to the caller's list leave the filter alone. A null
        // list becomes an empty filter, and a null gid becomes an empty one.
        this.filterTags = tags == null ? new ArrayList<>() : new ArrayList<>(tags);
        this.gid = gid == null ? "" : gid;
    }

    public void loadTags() {
        // Passes 50 in the position where searchTags passes its limit.
        new NoteTagListApi(getContext(), "", 50)
                .toObservable()
                .compose(CalendarUtils.ioToMainTransformer())
                .subscribe(
                        result -> onTagsLoaded((TopicListResponse) result),
                        throwable -> ((Throwable) throwable).printStackTrace()
                );
    }

    private void onTagsLoaded(TopicListResponse result) {
        NewsShareTargetView view = (NewsShareTargetView) getView();
        // The view may be detached by the time the response arrives; the result is then dropped.
        if (view == null) {
            return;
        }
        if (result.isState()) {
            List<TopicTag> tags = result.getDailyTopics();
            if (tags != null) {
                // Removes through the iterator so the list can shrink while it is walked. A name
                // in the filter removes every tag with that name.
                for (Iterator<TopicTag> it = tags.iterator(); it.hasNext(); ) {
                    if (filterTags.contains(it.next().getName())) {
                        it.remove();
                    }
                }
            }
            view.onTopicsLoaded(result);
        } else {
            view.onTopicsFailed(result);
        }
    }

    public void searchTags(String keyword, int start, int limit) {
        new NoteTagListApi(getContext(), keyword, limit)
                .toObservable()
                .compose(CalendarUtils.ioToMainTransformer())
                .subscribe(
                        result -> onTagsSearched((TopicListResponse) result),
                        throwable -> ((Throwable) throwable).printStackTrace()
                );
    }

    private void onTagsSearched(TopicListResponse result) {
        NewsShareTargetView view = (NewsShareTargetView) getView();
        if (view == null) {
            return;
        }
        if (result.isState()) {
            view.onTopicsSearched(result);
        } else {
            view.onTopicsSearchFailed(result);
        }
    }

    /**
     * Each tag goes in its own del_tags request, so each answer removes its tag from the lists.
     */
    public void deleteTags(String gid, String[] tagNames) {
        for (String tagName : tagNames) {
            // A null gid falls back to the one given to setFilter.
            deleteNewsTags(gid == null ? this.gid : gid, new String[]{tagName});
        }
    }
}
