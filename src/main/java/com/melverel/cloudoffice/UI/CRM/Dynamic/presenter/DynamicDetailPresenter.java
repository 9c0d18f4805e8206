/*
 * Sends the detail screen's requests to one FeedApi: loading a feed, deleting a comment, and
 * relating a task to a feed or to an attendance record. It routes the FeedApi callbacks back to
 * the DetailView. The view is held only weakly, so a result that arrives after the view has been
 * garbage-collected is dropped. Both onMessage and onRequestFailed reach the view as
 * onFeedLoadFailed with the message, whichever request caused them.
 */
package com.melverel.cloudoffice.UI.CRM.Dynamic.presenter;

import android.content.Context;

import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.UI.CRM.feed.CRMViewCallback;
import com.melverel.cloudoffice.UI.CRM.feed.FeedApi;

import java.lang.ref.WeakReference;

/**
 * 动态详情：加载一条动态，删除评论，关联任务。结果交给 DetailView；删除评论的结果由 DynamicReplyEvent 发出。
 */
public class DynamicDetailPresenter {

    public interface DetailView {
        void onFeedLoaded(DynamicFeed feed);

        void onFeedLoadFailed(String message);
    }

    private final FeedApi api;

    public DynamicDetailPresenter(Context context, DetailView view) {
        // Only the anonymous callback captures the view, and only through this weak reference, so
        // the presenter and FeedApi hold no strong reference to it.
        final WeakReference<DetailView> viewRef = new WeakReference<>(view);
        api = new FeedApi(context, new CRMViewCallback() {
            @Override
            public void onDetailLoaded(DynamicFeed feed) {
                DetailView v = viewRef.get();
                if (v != null) {
                    v.onFeedLoaded(feed);
                }
            }

            @Override
            public void onMessage(String message) {
                DetailView v = viewRef.get();
                if (v != null) {
                    v.onFeedLoadFailed(message);
                }
            }

            // The authError value is not passed on; the view gets only the message, the same as
            // for onMessage.
            @Override
            public void onRequestFailed(int authError, String message) {
                DetailView v = viewRef.get();
                if (v != null) {
                    v.onFeedLoadFailed(message);
                }
            }
        });
    }

    public void loadDynamicDetail(String feedId, String gid) {
        api.loadFeedInfo(feedId, gid);
    }

    public void deleteComment(String feedId, String commentId, String gid) {
        api.deleteComment(feedId, commentId, gid);
    }

    /**
     * Relates the task (scheduleId of scheduleType) to the feed.
     */
    public void addTaskRelation(String feedId, String scheduleId, int scheduleType, String gid) {
        api.addFeedRelation(feedId, scheduleId, scheduleType, gid);
    }

    /**
     * Relates the task to the attendance record (aoid) shown by the detail.
     */
    public void relateTask(String aoid, String scheduleId, int scheduleType, String gid) {
        api.addAttendRelation(aoid, scheduleId, scheduleType, gid);
    }
}
