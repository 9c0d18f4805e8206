package com.melverel.cloudoffice.UI.circle.presenter;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Task.api.BatchUploader;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.UI.circle.request.AppTitleLoader;
import com.melverel.cloudoffice.UI.circle.request.CircleListRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.CircleTopicRequest;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for forwarding, reporting, commenting and job applications; every callback checks
 * isDetached() first so nothing reaches a view that is gone.
 */
public class CirclePostPresenter extends BasePresenter<CommentContract.View> implements CommentContract.Presenter {

    public CirclePostPresenter(CommentContract.View view2) {
        super(view2);
    }

    @Override
    public void forwardMessages(List<MessageItem> messageItemList, final boolean clearSourcePath) {
        MethodBeat.i(84798);
        if (messageItemList == null || messageItemList.isEmpty()) {
            MethodBeat.o(84798);
            return;
        }
        if (isDetached()) {
            MethodBeat.o(84798);
            return;
        }
        BatchUploader uploader = new BatchUploader(getActivity(), messageItemList);
        // Each listener callback checks detachment on its own, since upload events can arrive
        // after the screen has closed.
        uploader.setListener(new BatchUploader.Listener() {
            @Override
            public void onProgress(int count, int index) {
                MethodBeat.i(84737);
                if (isDetached()) {
                    MethodBeat.o(84737);
                    return;
                }
                view.onLoadingStart();
                MethodBeat.o(84737);
            }

            @Override
            public void onItem(MessageItem errorItem) {
                MethodBeat.i(84735);
                if (isDetached()) {
                    MethodBeat.o(84735);
                    return;
                }
                // A single failed item reports its error but does not stop the batch; onComplete
                // can still follow.
                view.showCommentError(errorItem.getErrorText());
                MethodBeat.o(84735);
            }

            @Override
            public void onComplete(String content, String image) {
                MethodBeat.i(84736);
                if (isDetached()) {
                    MethodBeat.o(84736);
                    return;
                }
                view.showCommentEntry(content, image);
                MethodBeat.o(84736);
            }
        });
        uploader.start();
        MethodBeat.o(84798);
    }

    @Override
    public void reportUser(final String user_id, final String brief, final String reason,
                           final String path, final boolean isToAllUser) {
        MethodBeat.i(84799);
        // The request runs inside OnSubscribe, so nothing is sent until the observable is
        // subscribed to.
        Observable<ListResponse> observable = Observable.create(
                (Observable.OnSubscribe<ListResponse>) subscriber -> {
                    RequestParams params = new RequestParams();
                    params.put("report_user_id", user_id);
                    params.put("report_type", brief);
                    params.put("reason", reason);
                    // "come" is 1 when the report goes to all users and 2 otherwise.
                    params.putInt("come", isToAllUser ? 1 : 2);
                    params.put("method", "report_new");
                    params.put("image", path);
                    // The current user code is read when the request is built, not when reportUser
                    // is called.
                    params.put("user_id", YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode());
                    CircleListRequest request = new CircleListRequest(params,
                            view.getContainerActivity());
                    // The response is delivered before the POST method is set; the loader is only
                    // configured here, and the callback runs once the response arrives.
                    request.a(listResponse -> emitResult(subscriber, listResponse));
                    request.b(HttpMethod.Post);
                });

        // Results are observed on the Android main thread because the handlers touch the view; the
        // subscription is kept in subscriptions.
        subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread()).subscribe(listResponse -> handleReportResponse(listResponse), throwable -> handleReportError(throwable), () -> onReportFinished()));
        MethodBeat.o(84799);
    }

    // Passes the single response on and completes the stream.
    private static void emitResult(Subscriber subscriber, ListResponse listResponse) {
        MethodBeat.i(84816);
        subscriber.onNext(listResponse);
        subscriber.onCompleted();
        MethodBeat.o(84816);
    }

    private void handleReportResponse(ListResponse listResponse) {
        MethodBeat.i(84814);
        if (isDetached()) {
            MethodBeat.o(84814);
            return;
        }
        // A false state is a server-side rejection; its message is shown instead of the result.
        if (listResponse.state) {
            view.showReplyResult(listResponse);
        } else {
            view.showCommentError(listResponse.message);
        }
        MethodBeat.o(84814);
    }

    private void handleReportError(Throwable throwable) {
        MethodBeat.i(84813);
        if (isDetached()) {
            MethodBeat.o(84813);
            return;
        }
        throwable.printStackTrace();
        // Network or parse failures show a generic error message for 2000 instead of the server
        // text.
        view.showMessage(2000, getErrorMessage());
        MethodBeat.o(84813);
    }

    private void onReportFinished() {
        MethodBeat.i(84812);
        if (isDetached()) {
            MethodBeat.o(84812);
            return;
        }
        // Loading is hidden only on completion, so the error path above leaves it to the view.
        view.hideLoading();
        MethodBeat.o(84812);
    }

    @Override
    public void sendTopicComment(String tid, String uid, int type, String content, String image_info, String image_hash) {
        MethodBeat.i(84800);
        RequestParams params = new RequestParams();
        // Empty tid or uid is left out of the request, while type, contact, content and image_hash
        // are always sent even when null.
        if (!TextUtils.isEmpty(tid)) {
            params.put("tid", tid);
        }
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }
        params.putInt("type", type);
        // image_info is sent under the "contact" key.
        params.put("contact", image_info);
        params.put("content", content);
        params.put("image_hash", image_hash);
        params.put("user_id", YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode());
        // No observeOn is applied here, so the handlers run on whatever thread the loader delivers
        // on.
        subscriptions.add(Observable.create(new Observable.OnSubscribe<ListResponse>() {
            @Override
            public void call(Subscriber<? super ListResponse> subscriber) {
                MethodBeat.i(84781);
                doSubscribe((Subscriber) subscriber);
                MethodBeat.o(84781);
            }

            public void doSubscribe(Subscriber<? super ListResponse> subscriber) {
                MethodBeat.i(84780);
                // The third argument is false here and true in reportTopic; both post to
                // AppTitleLoader.
                AppTitleLoader loader = new AppTitleLoader(params, view.getContainerActivity(), false);
                loader.b(HttpMethod.Post);
                loader.a(detailResult -> emitResult(subscriber, detailResult));
                MethodBeat.o(84780);
            }

            private void emitResult(Subscriber subscriber, ListResponse detailResult) {
                MethodBeat.i(84782);
                subscriber.onNext(detailResult);
                subscriber.onCompleted();
                MethodBeat.o(84782);
            }

        }).subscribe(listResponse -> handleCommentResult(listResponse),
                throwable -> handleCommentError(throwable),
                () -> onCommentFinished()));
        MethodBeat.o(84800);
    }

    private void handleCommentResult(ListResponse listResponse) {
        MethodBeat.i(84811);
        if (isDetached()) {
            MethodBeat.o(84811);
            return;
        }
        if (listResponse.v()) {
            view.showReplyResult(listResponse);
        } else {
            view.showCommentError(listResponse.w());
        }
        MethodBeat.o(84811);
    }

    private void handleCommentError(Throwable throwable) {
        MethodBeat.i(84810);
        if (isDetached()) {
            MethodBeat.o(84810);
            return;
        }
        // Transport failures show a fixed string resource rather than the server message.
        view.showCommentError(view.getContainerActivity().getString(R.string.bt_));
        MethodBeat.o(84810);
    }

    private void onCommentFinished() {
        MethodBeat.i(84809);
        if (isDetached()) {
            MethodBeat.o(84809);
            return;
        }
        view.hideLoading();
        MethodBeat.o(84809);
    }

    @Override
    public void applyForJob(String tid, String uid, String content, int type, String hash, String image_info, String image_hash) {
        MethodBeat.i(84801);
        RequestParams params = new RequestParams();
        // tid, uid and content are carried as resume_id, job_id and page_id; each is omitted when
        // empty.
        if (!TextUtils.isEmpty(tid)) {
            params.put("resume_id", tid);
        }
        if (!TextUtils.isEmpty(uid)) {
            params.put("job_id", uid);
        }
        if (!TextUtils.isEmpty(content)) {
            params.put("page_id", content);
        }
        params.putInt("type", type);
        // hash goes under "content" and image_hash under "image", so the argument names do not
        // match the keys.
        params.put("content", hash);
        params.put("contact", image_info);
        params.put("image", image_hash);
        CircleTopicRequest request = new CircleTopicRequest(params, view.getContainerActivity());
        subscriptions.add(request
                .f()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listResponse -> handleApplyResult(listResponse),
                        throwable -> handleApplyError(throwable),
                        () -> onApplyFinished()));
        MethodBeat.o(84801);
    }

    private void handleApplyResult(ListResponse listResponse) {
        MethodBeat.i(84808);
        if (isDetached()) {
            MethodBeat.o(84808);
            return;
        }
        if (listResponse.v()) {
            view.showReplyResult(listResponse);
        } else {
            view.showCommentError(listResponse.w());
        }
        MethodBeat.o(84808);
    }

    private void handleApplyError(Throwable throwable) {
        MethodBeat.i(84807);
        if (isDetached()) {
            MethodBeat.o(84807);
            return;
        }
        view.showCommentError(view.getContainerActivity().getString(R.string.bt_));
        MethodBeat.o(84807);
    }

    private void onApplyFinished() {
        MethodBeat.i(84806);
        if (isDetached()) {
            MethodBeat.o(84806);
            return;
        }
        view.hideLoading();
        MethodBeat.o(84806);

    }

    @Override
    public void reportTopic(String gid, String uid, String tid, int code, String content, String image_info, String image_hash) {
        MethodBeat.i(84802);
        RequestParams params = new RequestParams();
        // "c" and "m" pick the topics report action on the server.
        params.put("c", "topics");
        params.put("m", "report");
        params.put("gid", gid);
        // The uid argument is sent as "tid" and the tid argument as "pid"; callers must pass them
        // in that order.
        params.put("tid", uid);
        if (!TextUtils.isEmpty(tid)) {
            params.put("pid", tid);
        }
        // The report code is sent as a string, unlike type in the other requests.
        params.put("type", String.valueOf(code));
        if (!TextUtils.isEmpty(content)) {
            params.put("report_text", content);
        }

        // Optional text, contact and image fields are added only when non-empty, so the server
        // never receives empty values for them.
        if (!TextUtils.isEmpty(image_info)) {
            params.put("contact", image_info);
        }

        if (!TextUtils.isEmpty(image_hash)) {
            params.put("image", image_hash);
        }
        subscriptions.add(Observable.create(new Observable.OnSubscribe<ListResponse>() {
            @Override
            public void call(Subscriber<? super ListResponse> subscriber) {
                MethodBeat.i(84720);
                doSubscribe((Subscriber) subscriber);
                MethodBeat.o(84720);
            }

            public void doSubscribe(Subscriber<? super ListResponse> subscriber) {
                MethodBeat.i(84719);
                AppTitleLoader loader = new AppTitleLoader(params, view.getContainerActivity(), true);
                loader.b(HttpMethod.Post);
                loader.a(detailResult -> emitResult(subscriber, detailResult)
                );
                MethodBeat.o(84719);
            }

            private void emitResult(Subscriber subscriber, ListResponse detailResult) {
                MethodBeat.i(84721);
                subscriber.onNext(detailResult);
                subscriber.onCompleted();
                MethodBeat.o(84721);
            }
        }).subscribe(listResponse -> handleTopicReportResult(listResponse)
                , throwable -> handleTopicReportError(throwable),
                () -> onTopicReportFinished()));
        MethodBeat.o(84802);
    }

    private void handleTopicReportResult(ListResponse listResponse) {
        MethodBeat.i(84805);
        if (isDetached()) {
            MethodBeat.o(84805);
            return;
        }
        if (listResponse.v()) {
            view.showReplyResult(listResponse);
        } else {
            view.showCommentError(listResponse.w());
        }
        MethodBeat.o(84805);
    }

    private void handleTopicReportError(Throwable throwable) {
        MethodBeat.i(84804);
        if (isDetached()) {
            MethodBeat.o(84804);
            return;
        }
        view.showCommentError(view.getContainerActivity().getString(R.string.bt_));
        MethodBeat.o(84804);
    }

    private void onTopicReportFinished() {
        MethodBeat.i(84803);
        if (isDetached()) {
            MethodBeat.o(84803);
            return;
        }
        view.hideLoading();
        MethodBeat.o(84803);
    }
}
