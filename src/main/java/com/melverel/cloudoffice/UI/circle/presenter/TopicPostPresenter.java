package com.melverel.cloudoffice.UI.circle.presenter;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.circle.model.CirclePost;
import com.melverel.cloudoffice.UI.circle.model.FeedPost;
import com.melverel.cloudoffice.UI.circle.request.CircleRecordLoader;
import com.melverel.cloudoffice.UI.circle.request.CircleReplyLoader;
import com.melverel.cloudoffice.UI.circle.request.CircleTaskRequest;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Presenter for replies, comments and follow state on a topic; each action wraps one loader
 * request in an Observable and reports back to the view on the main thread.
 */
public class TopicPostPresenter extends BasePresenter<GroupSettingContract.View> implements GroupSettingContract.Presenter {
    public TopicPostPresenter(GroupSettingContract.View view) {
        super(view);
    }

    @Override
    public void sendReply(final String gid, final String topicId, final String message, final boolean anonymous, final String serverId, final String atUsers, final String... validate) {
        // The request starts only when the observable is subscribed below, so building it here
        // sends nothing by itself.
        Observable<FeedPost> observable = Observable.create(new Observable.OnSubscribe<FeedPost>() {

            @Override
            public void call(Subscriber<? super FeedPost> subscriber) {
                requestReply(gid, topicId, message, serverId, atUsers, anonymous, validate, subscriber);
            }
        });

        // Results are moved to the main thread because the handlers touch the view; the
        // subscription is kept in subscriptions so it can be dropped with the presenter.
        subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<FeedPost>() {
                    @Override
                    public void call(FeedPost feedPost) {
                        handleReplyResult(feedPost);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleReplyError(throwable);
                    }
                },
                new Action0() {
                    @Override
                    public void call() {
                        handleReplyDone();
                    }
                }));
    }

    /**
     * validate is used only when it holds exactly two entries, taken as validate then sign; any
     * other length sends the reply without them.
     */
    private void requestReply(String gid, String topicId, String message, String serverId
            , String atUsers, boolean anonymous, String[] validate, final Subscriber<? super FeedPost> subscriber) {
        RequestParams params = new RequestParams();
        params.put("c", "topics");
        params.put("m", "add_reply");
        params.put("gid", gid);
        params.put("tid", topicId);
        params.put("content", message);
        params.put("sha1", serverId);
        // post_from is always sent as the fixed value "4".
        params.put("post_from", "4");
        params.put("at_uids", atUsers);
        params.put("anonymous", anonymous ? "1" : "0");
        if (validate != null && validate.length == 2) {
            params.put("validate", validate[0]);
            params.put("sign", validate[1]);
        }
        // The loader needs the host activity, so the view must still be attached when the request
        // is built.
        CircleReplyLoader request = new CircleReplyLoader(params, view.getHostActivity());
        request.setCallback(new NetPresenter.FinishCallback<FeedPost>() {
            @Override
            public void onFinish(FeedPost feedPost) {
                deliverReplyResult(subscriber, feedPost);
            }
        });
        request.executeRequest(HttpMethod.Post);
    }

    /**
     * Emits the single loader result and completes, so the done handler runs right after the
     * result handler.
     */
    private static void deliverReplyResult(Subscriber<? super FeedPost> subscriber, FeedPost feedPost) {
        subscriber.onNext(feedPost);
        subscriber.onCompleted();
    }

    private void handleReplyResult(FeedPost feedPost) {
        // The response can arrive after the view is gone; every handler returns early when
        // detached rather than touching it.
        if (isDetached()) {
            return;
        }
        // A response that arrives but reports failure is shown with its own code and message;
        // transport errors go to handleReplyError instead.
        if (feedPost.isSuccess()) {
            view.showReplyResult(feedPost);
        } else {
            view.showMessage(feedPost.code, feedPost.message);
        }
    }

    private void handleReplyError(Throwable throwable) {
        if (isDetached()) {
            return;
        }
        // Every transport failure is shown with the fixed code 2000 and the generic error text;
        // the throwable itself is not shown.
        view.showMessage(2000, getErrorMessage());
    }

    private void handleReplyDone() {
        if (isDetached()) {
            return;
        }
        // onCompleted is the only place loading is hidden; on error the completed callback never
        // runs, so loading stays up unless the view hides it.
        view.hideLoading();
    }

    @Override
    public void postReply(String gid, String topicId, String message) {
        // Convenience form: not anonymous, no file hash, no mentioned users and no validation
        // pair.
        sendReply(gid, topicId, message, false, null, null);
    }

    @Override
    public void postComment(String gid, String topicId, String postId, String comment) {
        // Convenience form: not anonymous and sent without a validation pair.
        sendComment(gid, topicId, postId, comment, false);
    }

    @Override
    public void sendComment(final String gid, final String topicId, final String postId
            , final String comment, final boolean anonymous, final String... validate) {
        Observable<CirclePost> observable = Observable.create(new Observable.OnSubscribe<CirclePost>() {

            @Override
            public void call(Subscriber<? super CirclePost> subscriber) {
                requestComment(gid, topicId, postId, comment, anonymous, validate, subscriber);
            }
        });

        subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CirclePost>() {
                    @Override
                    public void call(CirclePost circlePost) {
                        handleCommentResult(circlePost);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleCommentError(throwable);
                    }
                },
                new Action0() {
                    @Override
                    public void call() {
                        handleCommentDone();
                    }
                }));
    }

    private void requestComment(String gid, String topicId, String postId, String comment
            , boolean anonymous, String[] validate, final Subscriber<? super CirclePost> subscriber) {
        RequestParams params = new RequestParams();
        params.put("c", "topics");
        params.put("m", "add_comment");
        params.put("gid", gid);
        params.put("tid", topicId);
        params.put("pid", postId);
        params.put("content", comment);
        params.put("anonymous", anonymous ? "1" : "0");
        // Same rule as replies: validate and sign are added only for a two-entry array.
        if (validate != null && validate.length == 2) {
            params.put("validate", validate[0]);
            params.put("sign", validate[1]);
        }
        CircleRecordLoader request = new CircleRecordLoader(params, view.getHostActivity());
        request.setCallback(new NetPresenter.FinishCallback<CirclePost>() {
            @Override
            public void onFinish(CirclePost circlePost) {
                deliverCommentResult(subscriber, circlePost);
            }
        });
        request.executeRequest(HttpMethod.Post);
    }

    private static void deliverCommentResult(Subscriber<? super CirclePost> subscriber, CirclePost circlePost) {
        subscriber.onNext(circlePost);
        subscriber.onCompleted();
    }

    private void handleCommentResult(CirclePost circlePost) {
        if (isDetached()) {
            return;
        }
        if (circlePost.isSuccess()) {
            view.showCommentResult(circlePost);
        } else {
            view.showMessage(circlePost.code, circlePost.message);
        }
    }

    private void handleCommentError(Throwable throwable) {
        if (isDetached()) {
            return;
        }
        view.showMessage(2000, getErrorMessage());
    }

    private void handleCommentDone() {
        if (isDetached()) {
            return;
        }
        view.hideLoading();
    }

    /**
     * Unlike the other actions this subscription is not added to subscriptions, so it cannot be
     * cancelled when the presenter is dropped.
     */
    @Override
    public void setFollow(String gid, final boolean value) {
        Observable.create(new Observable.OnSubscribe<TaskResult>() {
            @Override
            public void call(Subscriber<? super TaskResult> subscriber) {
                requestFollow(value, gid, subscriber);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<TaskResult>() {
                    @Override
                    public void call(TaskResult taskResult) {
                        handleFollowResult(value, taskResult);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleFollowError(throwable);
                    }
                },
                new Action0() {
                    @Override
                    public void call() {
                        handleFollowDone();
                    }
                });
    }

    private void requestFollow(boolean followState, String gid, final Subscriber<? super TaskResult> subscriber) {
        RequestParams params = new RequestParams();
        params.put("c", "misc");
        // The same endpoint group handles both directions; value picks follow or unfollow.
        if (followState) {
            params.put("m", "follow");
        } else {
            params.put("m", "unfollow");
        }
        params.put("gid", gid);
        CircleTaskRequest request = new CircleTaskRequest(params, view.getHostActivity());
        request.setCallback(new NetPresenter.FinishCallback<TaskResult>() {
            @Override
            public void onFinish(TaskResult taskResult) {
                deliverFollowResult(subscriber, taskResult);
            }
        });
        request.executeRequest(HttpMethod.Post);
    }

    private static void deliverFollowResult(Subscriber<? super TaskResult> subscriber, TaskResult taskResult) {
        subscriber.onNext(taskResult);
        subscriber.onCompleted();
    }

    private void handleFollowResult(boolean followState, TaskResult taskResult) {
        if (isDetached()) {
            return;
        }
        // A successful follow goes to showFollowResult; a successful unfollow only shows the
        // server message, as a failure does.
        if (taskResult.state) {
            if (followState) {
                view.showFollowResult(taskResult);
            } else {
                view.showMessage(taskResult.getCode(), taskResult.getMessage());
            }
        } else {
            view.showMessage(taskResult.getCode(), taskResult.getMessage());
        }
    }

    private void handleFollowError(Throwable throwable) {
        if (isDetached()) {
            return;
        }
        view.showMessage(2000, getErrorMessage());
    }

    private void handleFollowDone() {
        if (isDetached()) {
            return;
        }
        view.hideLoading();
    }
}
