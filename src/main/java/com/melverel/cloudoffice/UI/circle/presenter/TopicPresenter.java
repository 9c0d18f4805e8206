package com.melverel.cloudoffice.UI.circle.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.circle.model.CircleMemberList;
import com.melverel.cloudoffice.UI.circle.model.CirclePermission;
import com.melverel.cloudoffice.UI.circle.model.Post;
import com.melverel.cloudoffice.UI.circle.model.ValueResponse;
import com.melverel.cloudoffice.UI.circle.request.CircleDefaultRequest;
import com.melverel.cloudoffice.UI.circle.request.CircleDetailRequest;
import com.melverel.cloudoffice.UI.circle.request.CircleErrorRequest;
import com.melverel.cloudoffice.UI.circle.request.CircleTopicLoader;
import com.melverel.cloudoffice.UI.circle.request.TaskModelRequest;
import com.melverel.cloudoffice.UI.circle.request.UserIdRequest;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter for a topic's detail screen. Each action wraps one callback-based request in an
 * Observable, moves the result to the main thread and routes it to a view method. Every handler
 * first checks isDetached(), so nothing reaches a view that has gone away.
 */
public class TopicPresenter extends BasePresenter<TaskDetailContract.View> implements TaskDetailContract.Presenter {

    public TopicPresenter(TaskDetailContract.View view) {
        super(view);
    }

    /**
     * Result sink for the static loadTopicContent. onSuccess gets a post the server accepted.
     * onFinish is called only after a rejected post or a failed request, never after onSuccess.
     */
    public interface Callback<T> {
        void onSuccess(T value);

        void onFinish();
    }

    /**
     * 加载正文数据
     */
    public static void loadTopicContent(Context context, String gid, String topicId, Callback<Post> callback) {

        // create() bridges the loader's callback into the stream. observeOn ensures the handlers,
        // which show toasts and touch the callback, run on the main thread.
        Observable.<Post>create(subscriber -> requestTopicContent(gid, topicId, context, subscriber))
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(TopicPresenter::showTopicLoading)
                .subscribe(post -> handleContentSuccess(context, callback, post),
                        throwable -> handleContentError(context, callback, throwable),
                        () -> handleContentComplete(context, callback));
    }

    /**
     * The request parameters must stay the same as those built in requestContent, because both ask
     * for the same "get_content" endpoint.
     */
    private static void requestTopicContent(String gid, String topicId, Context context,
            Subscriber<? super Post> subscriber) {

        RequestParams params = new RequestParams();
        params.put("gid", gid);
        params.put("tid", topicId);
        params.put("client", "Android");
        params.put("format", "json");
        params.put("c", "topics");
        params.put("m", "get_content");

        CircleTopicLoader loader = new CircleTopicLoader(params, context);
        // The loader reports through this callback. The subscriber then emits exactly once and
        // completes, so each call gives one result.
        loader.setCallback(post -> deliverTopicContent(subscriber, post));
        loader.execute(HttpMethod.Get);
    }

    /**
     * onNext must come before onCompleted. After completion the subscriber ignores any further
     * item.
     */
    private static void deliverTopicContent(Subscriber<? super Post> subscriber, Post post) {
        subscriber.onNext(post);
        subscriber.onCompleted();
    }

    /**
     * A null context or callback, or an Activity that is already finishing, drops the result
     * silently. This avoids toasting on a screen that is closing. The && binds tighter than ||, so
     * isFinishing is checked only when the context is an Activity.
     */
    private static void handleContentSuccess(Context context, Callback<Post> callback, Post post) {
        if (context == null || callback == null || context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        // A post the server rejected is still delivered through onNext, so success and failure are
        // told apart here, not in the error path.
        if (post.isSuccess()) {
            callback.onSuccess(post);
        } else {
            ToastUtils.show(context, post.getMessage());

            callback.onFinish();
        }
    }

    /**
     * Reached when the request throws, not when the server rejects a post. It shows a generic
     * string resource instead of a server message, then ends the caller's wait through onFinish.
     */
    private static void handleContentError(Context context, Callback<Post> callback, Throwable throwable) {
        if (context == null || callback == null || context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        ToastUtils.show(context, context.getString(R.string.bt_));
        callback.onFinish();
    }

    private static void showTopicLoading() {
    }

    /**
     * Runs after a successful emission. It only logs and does not call the callback, so callers
     * must not expect onFinish after onSuccess.
     */
    private static void handleContentComplete(Context context, Callback<Post> callback) {
        if (context == null || callback == null || context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        Logger.debug("onFinished");
    }

    /**
     * Same request as loadTopicContent, but the result goes to the attached view. The subscription
     * is not added to subscriptions.
     */
    @Override
    public void loadContent(String gid, String topicId) {
        Observable.<Post>create(subscriber -> requestContent(gid, topicId, subscriber))
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(TopicPresenter::showContentLoading)
                .subscribe(post -> onContentLoaded(post), throwable -> onContentLoadError(throwable),
                        () -> onContentComplete());
    }

    private void requestContent(String gid, String topicId, Subscriber<? super Post> subscriber) {

        RequestParams params = new RequestParams();
        params.put("gid", gid);
        params.put("tid", topicId);
        params.put("client", "Android");
        params.put("format", "json");
        params.put("c", "topics");
        params.put("m", "get_content");

        // The loader takes its Context from the view, so the view must be attached when this runs.
        CircleTopicLoader loader = new CircleTopicLoader(params, view.getContainerActivity());
        loader.setCallback(post -> deliverContent(subscriber, post));
        loader.execute(HttpMethod.Get);
    }

    private static void deliverContent(Subscriber<? super Post> subscriber, Post post) {
        subscriber.onNext(post);
        subscriber.onCompleted();
    }

    private static void showContentLoading() {
    }

    private void onContentLoaded(Post post) {
        if (isDetached()) {
            return;
        }

        // A successful post goes to showAttachment. A rejection shows the server's code and
        // message instead.
        if (post.isSuccess()) {
            view.showAttachment(post);
        } else {
            view.showMessage(post.code, post.getMessage());
        }
    }

    private void onContentLoadError(Throwable throwable) {
        if (isDetached()) {
            return;
        }

        // 2000 is the code this presenter passes with every transport failure, paired with the
        // shared network-error text. Every other error handler uses the same pair.
        view.showMessage(2000, getErrorMessage());
    }

    /**
     * hideLoading is reached only through onCompleted, which follows a delivered result. The error
     * handlers do not call it.
     */
    private void onContentComplete() {
        if (isDetached()) {
            return;
        }

        view.hideLoading();
    }

    /**
     * The subscription is kept in subscriptions, so it can be dropped together with the
     * presenter's others.
     */
    @Override
    public void addFavorite(String gid, String topicId) {
        Observable<ValueResponse> requestAddFavorite = Observable.create(subscriber ->
                requestAddFavorite(gid, topicId, subscriber));
        subscriptions.add(requestAddFavorite.observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onAddFavoriteResult(response), throwable -> onAddFavoriteError(throwable),
                        () -> onAddFavoriteComplete()));
    }

    /**
     * Favoriting is addressed by group and topic, while removeFavorite addresses the favorite by
     * its own fid.
     */
    private void requestAddFavorite(String gid, String topicId, Subscriber<? super ValueResponse> subscriber) {
        RequestParams params = new RequestParams();
        params.put("c", "topics");
        params.put("m", "fav");
        // "op" selects add here and "del" in requestRemoveFavorite; both use the same "fav"
        // method.
        params.put("op", "add");
        params.put("gid", gid);
        params.put("tid", topicId);

        CircleDefaultRequest request = new CircleDefaultRequest(params, view.getContainerActivity());
        request.setCallback(response -> deliverAddFavorite(subscriber, (ValueResponse) response));
        request.execute(HttpMethod.Get);
    }

    private static void deliverAddFavorite(Subscriber<? super ValueResponse> subscriber, ValueResponse response) {
        subscriber.onNext(response);
        subscriber.onCompleted();
    }

    private void onAddFavoriteResult(ValueResponse response) {
        if (isDetached()) {
            return;
        }

        if (response.isSuccess()) {
            view.showFiles(response);
        } else {
            view.showMessage(response.code, response.message);
        }
    }

    private void onAddFavoriteError(Throwable throwable) {
        if (isDetached()) {
            return;
        }

        view.showMessage(2000, getErrorMessage());
    }

    private void onAddFavoriteComplete() {
        if (isDetached()) {
            return;
        }

        view.hideLoading();
    }

    @Override
    public void removeFavorite(String fid) {
        Observable<ValueResponse> requestRemoveFavorite = Observable.create(subscriber -> requestRemoveFavorite(fid,
                subscriber));
        subscriptions.add(requestRemoveFavorite.observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onRemoveFavoriteResult(response), throwable -> onRemoveFavoriteError(throwable),
                        () -> onRemoveFavoriteComplete()));
    }

    /**
     * Only fid is sent; no group or topic id goes with the delete.
     */
    private void requestRemoveFavorite(String fid, Subscriber<? super ValueResponse> subscriber) {
        RequestParams params = new RequestParams();
        params.put("c", "topics");
        params.put("m", "fav");
        params.put("op", "del");
        params.put("fid", fid);

        CircleErrorRequest request = new CircleErrorRequest(params, view.getContainerActivity());
        request.setCallback(response -> deliverRemoveFavorite(subscriber, (ValueResponse) response));
        request.execute(HttpMethod.Get);
    }

    private static void deliverRemoveFavorite(Subscriber<? super ValueResponse> subscriber, ValueResponse response) {
        subscriber.onNext(response);
        subscriber.onCompleted();
    }

    private void onRemoveFavoriteResult(ValueResponse response) {
        if (isDetached()) {
            return;
        }

        if (response.isSuccess()) {
            // The response is cast to TaskResult before it is handed to the view. A ValueResponse
            // of any other runtime type would throw ClassCastException here.
            view.showTask((TaskResult) response);
        } else {
            view.showMessage(response.code, response.message);
        }
    }

    private void onRemoveFavoriteError(Throwable throwable) {
        if (isDetached()) {
            return;
        }

        view.showMessage(2000, getErrorMessage());
    }

    private void onRemoveFavoriteComplete() {
        if (isDetached()) {
            return;
        }

        view.hideLoading();
    }

    @Override
    public void loadPurviews(String gid, String uid) {
        Observable<CirclePermission> loadPurviews = Observable.create(subscriber -> requestPurviews(gid, uid,
                subscriber));
        subscriptions.add(loadPurviews.observeOn(AndroidSchedulers.mainThread()).subscribe(permissions -> onPurviewsLoaded(permissions),
                throwable -> onPurviewsError(throwable),
                () -> onPurviewsComplete()));
    }

    /**
     * The parameter set is named rp here, while the other requests call it params.
     */
    private void requestPurviews(String gid, String uid, Subscriber<? super CirclePermission> subscriber) {
        RequestParams rp = new RequestParams();
        rp.put("m", "get_purviews");
        rp.put("c", "misc");
        rp.put("gid", gid);
        // uid is optional. A null or empty uid leaves the parameter out entirely instead of
        // sending an empty value.
        if (!TextUtils.isEmpty(uid)) {
            rp.put("uid", uid);
        }

        UserIdRequest request = new UserIdRequest(rp, view.getContainerActivity());
        request.setCallback(permissions -> deliverPurviews(subscriber, (CirclePermission) permissions));
        request.execute(HttpMethod.Get);
    }

    private static void deliverPurviews(Subscriber<? super CirclePermission> subscriber, CirclePermission permissions) {
        subscriber.onNext(permissions);
        subscriber.onCompleted();
    }

    private void onPurviewsLoaded(CirclePermission permissions) {
        if (isDetached()) {
            return;
        }

        // This model reports its outcome through isSuccess and getErrorCode, not through the
        // state, code and message fields of TaskResult.
        if (permissions.isSuccess()) {
            view.showMembers(permissions);
        } else {
            view.showMessage(permissions.getErrorCode(), permissions.getMessage());
        }
    }

    private void onPurviewsError(Throwable throwable) {
        if (isDetached()) {
            return;
        }

        view.showMessage(2000, getErrorMessage());
    }

    private void onPurviewsComplete() {
        if (isDetached()) {
            return;
        }

        view.hideLoading();
    }

    /**
     * isTop is sent as its decimal string. The same value then picks which view method shows the
     * result.
     */
    @Override
    public void setTopicTop(String gid, String topicId, int isTop) {
        Observable<TaskResult> requestSetTopicTop = Observable.create(subscriber -> requestSetTopicTop(gid, topicId,
                isTop, subscriber));
        subscriptions.add(requestSetTopicTop.observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onSetTopicTopResult(isTop,
                result), throwable -> onSetTopicTopError(throwable),
                () -> onSetTopicTopComplete()));
    }

    private void requestSetTopicTop(String gid, String topicId, int isTop, Subscriber<? super TaskResult> subscriber) {

        RequestParams params = new RequestParams();
        params.put("c", "topics");
        params.put("m", "manage_topics");
        params.put("gid", gid);
        params.put("tids", topicId);
        // manage_topics takes a single actions[...] key for each call. The top, priority, lock and
        // category setters differ only in this key and its value.
        params.put("actions[top]", String.valueOf(isTop));

        TaskModelRequest request = new TaskModelRequest(params, view.getContainerActivity());
        request.setCallback(result -> deliverSetTopicTop(subscriber, result));
        // The manage_topics and del_topics calls in this class all use POST, while the lookups and
        // favorites use GET.
        request.execute(HttpMethod.Post);
    }

    private static void deliverSetTopicTop(Subscriber<? super TaskResult> subscriber, TaskResult result) {
        subscriber.onNext(result);
        subscriber.onCompleted();
    }

    private void onSetTopicTopResult(int isTop, TaskResult result) {
        if (isDetached()) {
            return;
        }

        if (result.state) {
            // Only 1 counts as "on". Any other value, including 0 or a negative number, takes the
            // else branch.
            if (isTop == 1) {
                view.showProgress(result);
            } else {
                view.showPriority(result);
            }
        } else {
            view.showMessage(result.code, result.message);
        }
    }

    private void onSetTopicTopError(Throwable throwable) {
        if (isDetached()) {
            return;
        }

        view.showMessage(2000, getErrorMessage());
    }

    private void onSetTopicTopComplete() {
        if (isDetached()) {
            return;
        }

        view.hideLoading();
    }

    @Override
    public void setTopicPriority(String gid, String topicId, int priority) {
        Observable<TaskResult> setTopicPriority = Observable.create(subscriber -> requestSetTopicPriority(gid,
                topicId, priority, subscriber));
        subscriptions.add(setTopicPriority.observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onSetTopicPriorityResult
                        (priority, result),
                throwable -> onSetTopicPriorityError(throwable),
                () -> onSetTopicPriorityComplete()));
    }

    private void requestSetTopicPriority(String gid, String topicId, int priority,
            Subscriber<? super TaskResult> subscriber) {

        RequestParams params = new RequestParams();
        params.put("c", "topics");
        params.put("m", "manage_topics");
        params.put("gid", gid);
        params.put("tids", topicId);
        params.put("actions[priority]", String.valueOf(priority));

        TaskModelRequest request = new TaskModelRequest(params, view.getContainerActivity());
        request.setCallback(result -> deliverSetTopicPriority(subscriber, result));
        request.execute(HttpMethod.Post);
    }

    private static void deliverSetTopicPriority(Subscriber<? super TaskResult> subscriber, TaskResult result) {
        subscriber.onNext(result);
        subscriber.onCompleted();
    }

    private void onSetTopicPriorityResult(int priority, TaskResult result) {
        if (isDetached()) {
            return;
        }

        if (result.state) {
            // The shown view method depends on whether priority equals exactly 1. Any other value,
            // for example 2, goes to showMilestone.
            if (priority == 1) {
                view.showLabels(result);
            } else {
                view.showMilestone(result);
            }
        } else {
            view.showMessage(result.code, result.message);
        }
    }

    private void onSetTopicPriorityError(Throwable throwable) {
        if (isDetached()) {
            return;
        }

        view.showMessage(2000, getErrorMessage());
    }

    private void onSetTopicPriorityComplete() {
        if (isDetached()) {
            return;
        }

        view.hideLoading();
    }

    @Override
    public void setTopicLocked(String gid, String topicId, int isLocked) {
        Observable<TaskResult> setTopicLocked = Observable.create(subscriber -> requestSetTopicLocked(gid, topicId,
                isLocked, subscriber));
        subscriptions.add(setTopicLocked.observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onSetTopicLockedResult(isLocked,
                result), throwable -> onSetTopicLockedError(throwable),
                () -> onSetTopicLockedComplete()));
    }

    private void requestSetTopicLocked(String gid, String topicId, int isLocked, Subscriber<? super TaskResult> subscriber) {

        RequestParams params = new RequestParams();
        params.put("c", "topics");
        params.put("m", "manage_topics");
        params.put("gid", gid);
        params.put("tids", topicId);
        params.put("actions[lock]", String.valueOf(isLocked));

        TaskModelRequest request = new TaskModelRequest(params, view.getContainerActivity());
        request.setCallback(result -> deliverSetTopicLocked(subscriber, result));
        request.execute(HttpMethod.Post);
    }

    private static void deliverSetTopicLocked(Subscriber<? super TaskResult> subscriber, TaskResult result) {
        subscriber.onNext(result);
        subscriber.onCompleted();
    }

    private void onSetTopicLockedResult(int isLocked, TaskResult result) {
        if (isDetached()) {
            return;
        }

        if (result.state) {
            // isLocked == 1 reports through showAssignee, and every other value through showTags.
            if (isLocked == 1) {
                view.showAssignee(result);
            } else {
                view.showTags(result);
            }
        } else {
            view.showMessage(result.code, result.message);
        }
    }

    private void onSetTopicLockedError(Throwable throwable) {
        if (isDetached()) {
            return;
        }

        view.showMessage(2000, getErrorMessage());
    }

    private void onSetTopicLockedComplete() {
        if (isDetached()) {
            return;
        }

        view.hideLoading();
    }

    @Override
    public void deleteTopics(String gid, String topicId) {
        Observable<TaskResult> deleteTopics = Observable.create(subscriber -> requestDeleteTopics(gid, topicId,
                subscriber));
        subscriptions.add(deleteTopics.observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onDeleteTopicsResult(result),
                throwable -> onDeleteTopicsError(throwable),
                () -> onDeleteTopicsComplete()));
    }

    private void requestDeleteTopics(String gid, String topicId, Subscriber<? super TaskResult> subscriber) {
        RequestParams params = new RequestParams();
        params.put("c", "topics");
        params.put("m", "del_topics");
        params.put("gid", gid);
        // "tids" receives one topic id string. Whatever the caller passes is sent unchanged.
        params.put("tids", topicId);

        TaskModelRequest request = new TaskModelRequest(params, view.getContainerActivity());
        request.setCallback(result -> deliverDeleteTopics(subscriber, result));
        request.execute(HttpMethod.Post);
    }

    private static void deliverDeleteTopics(Subscriber<? super TaskResult> subscriber, TaskResult result) {
        subscriber.onNext(result);
        subscriber.onCompleted();
    }

    private void onDeleteTopicsResult(TaskResult result) {
        if (isDetached()) {
            return;
        }

        if (result.state) {
            view.showSubtasks(result);
        } else {
            view.showMessage(result.code, result.message);
        }
    }

    private void onDeleteTopicsError(Throwable throwable) {
        if (isDetached()) {
            return;
        }

        view.showMessage(2000, getErrorMessage());
    }

    private void onDeleteTopicsComplete() {
        if (isDetached()) {
            return;
        }

        view.hideLoading();
    }

    @Override
    public void setTopicCategory(String gid, String topicId, String cateId) {
        Observable<TaskResult> setTopicCategory = Observable.create(subscriber -> requestSetTopicCategory(gid, topicId,
                cateId, subscriber));
        subscriptions.add(setTopicCategory.observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onSetTopicCategoryResult(result),
                throwable -> onSetTopicCategoryError(throwable),
                () -> onSetTopicCategoryComplete()));
    }

    private void requestSetTopicCategory(String gid, String topicId, String cateId, Subscriber<? super TaskResult> subscriber) {

        RequestParams params = new RequestParams();
        params.put("c", "topics");
        params.put("m", "manage_topics");
        params.put("gid", gid);
        params.put("tids", topicId);
        // String concatenation turns a null cateId into the text "null", not an absent parameter.
        params.put("actions[category]", "" + cateId);

        TaskModelRequest request = new TaskModelRequest(params, view.getContainerActivity());
        request.setCallback(result -> deliverSetTopicCategory(subscriber, result));
        request.execute(HttpMethod.Post);
    }

    private static void deliverSetTopicCategory(Subscriber<? super TaskResult> subscriber, TaskResult result) {
        subscriber.onNext(result);
        subscriber.onCompleted();
    }

    /**
     * Reached only with the server's reply. The category id is not passed along, so the view gets
     * only the result.
     */
    private void onSetTopicCategoryResult(TaskResult result) {
        if (isDetached()) {
            return;
        }

        if (result.state) {
            view.showAttachments(result);
        } else {
            view.showMessage(result.code, result.message);
        }
    }

    private void onSetTopicCategoryError(Throwable throwable) {
        if (isDetached()) {
            return;
        }

        view.showMessage(2000, getErrorMessage());
    }

    private void onSetTopicCategoryComplete() {
        if (isDetached()) {
            return;
        }

        view.hideLoading();
    }

    @Override
    public void loadMemberInfo(String gid, String uid) {
        Observable<CircleMemberList> loadMemberInfo = Observable.create(subscriber -> requestMemberInfo(gid, uid,
                subscriber));
        subscriptions.add(loadMemberInfo.observeOn(AndroidSchedulers.mainThread()).subscribe(members -> onMemberInfoLoaded(members),
                throwable -> onMemberInfoError(throwable),
                () -> onMemberInfoComplete()));
    }

    /**
     * show_joined is always sent as "1" for this lookup, and uid is sent even when it is empty.
     */
    private void requestMemberInfo(String gid, String uid, Subscriber<? super CircleMemberList> subscriber) {
        RequestParams params = new RequestParams();
        params.put("m", "get_member_info");
        params.put("gid", gid);
        params.put("uid", uid);
        params.put("c", "misc");
        params.put("show_joined", "1");

        CircleDetailRequest request = new CircleDetailRequest(params, view.getContainerActivity());
        request.setCallback(members -> deliverMemberInfo(subscriber, (CircleMemberList) members));
        request.execute(HttpMethod.Get);
    }

    private static void deliverMemberInfo(Subscriber<? super CircleMemberList> subscriber, CircleMemberList members) {
        subscriber.onNext(members);
        subscriber.onCompleted();
    }

    private void onMemberInfoLoaded(CircleMemberList members) {
        if (isDetached()) {
            return;
        }

        // A member list the server accepted goes to showComments. Otherwise the view gets the
        // list's own error code and message.
        if (members.isSuccess()) {
            view.showComments(members);
        } else {
            view.showMessage(members.getErrorCode(), members.getMessage());
        }
    }

    private void onMemberInfoError(Throwable throwable) {
        if (isDetached()) {
            return;
        }

        view.showMessage(2000, getErrorMessage());
    }

    private void onMemberInfoComplete() {
        if (isDetached()) {
            return;
        }

        view.hideLoading();
    }
}
