package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitDetailActivity;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitDetailContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetailResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitDetailSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitRepository3;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubDetailSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeRemoteDataSource;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 功能：招聘详情逻辑presenter
 */

public class RecruitDetailCommentPresenter implements RecruitDetailContract.RecruitDetailCommentView {

    /**
     * Built in the constructor but not read by the load methods. Each of those creates its own
     * repository from the Context it is given.
     */
    private RecruitDetailSource source;

    private RecruitDetailContract.RecruitDetailAdapterView adapterView;

    public RecruitDetailCommentPresenter(RecruitDetailContract.RecruitDetailAdapterView view) {

        MethodBeat.i(35711);

        this.adapterView = view;
        // Dereferences the view right away, so a null view fails here rather than later.
        this.source = new RecruitRepository3(new StubDetailSource(view.getContext()), new ResumeRemoteDataSource(view.getContext()));

        MethodBeat.o(35711);
    }

    /**
     * Subscriptions below are not stored, so this does nothing to stop requests still running.
     * They can still call adapterView after the screen is gone.
     */
    @Override
    public void destroy() {
    }

    /**
     * Fetches the detail for annotation2 and, on success, writes the returned URL into
     * annotation2.content before posting DetailEvent, so event listeners see the updated
     * annotation.
     */
    @Override
    public void reply(final Context context, final RecruitDetailActivity.ReplyParams annotation2) {

        MethodBeat.i(35712);

        RecruitRepository3 remoteSource = new RecruitRepository3(new StubDetailSource(context), new ResumeRemoteDataSource(context));
        // Types 2 and 1 passed to showWithType distinguish the error toast from the success toast
        // below.
        remoteSource.fetchWithFilters(annotation2.recruitId, annotation2.author, annotation2.contactIds, annotation2.groupIds, annotation2.jobTitle).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

                MethodBeat.i(36017);

                ToastUtils.showWithType(context, context.getString(R.string.cm_), 2);

                MethodBeat.o(36017);
            }

            @Override
            public void onNext(Object o) {

                MethodBeat.i(36019);

                // The cast assumes the source emits ResumeDetailResult; any other type throws
                // ClassCastException inside onNext.
                handleDetail((ResumeDetailResult) o);

                MethodBeat.o(36019);

            }

            void handleDetail(ResumeDetailResult comments) {

                MethodBeat.i(36018);

                // A reply with a false state is delivered through onNext, not onError, so the
                // server message is shown here.
                if (comments.isState()) {
                    annotation2.content = comments.getSourceUrl();
                    ToastUtils.showWithType(context, context.getString(R.string.a54), 1);
                    adapterView.onReplySuccess(comments);
                    EventBusUtil.post(new RecruitDetailActivity.DetailEvent(annotation2, 1));
                } else {
                    ToastUtils.show(context, comments.getMessage());
                    adapterView.onDetailUpdated(comments);
                }

                MethodBeat.o(36018);
            }
        });

        MethodBeat.o(35712);

    }

    /**
     * Same flow as loadAnnotation but with no success toast. The same DetailEvent type 1 is posted
     * after content is updated.
     */
    @Override
    public void replySecond(final Context context, final RecruitDetailActivity.ReplyParams annotation2) {

        MethodBeat.i(35713);

        RecruitRepository3 remoteSource = new RecruitRepository3(new StubDetailSource(context), new ResumeRemoteDataSource(context));
        remoteSource.fetchTalents(annotation2.location, annotation2.recruitId, annotation2.author).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

                MethodBeat.i(35896);

                ToastUtils.showResString(context, R.string.cm_);

                MethodBeat.o(35896);
            }

            @Override
            public void onNext(Object o) {

                MethodBeat.i(35898);

                // Same cast assumption as in loadAnnotation.
                handleTalents((ResumeDetailResult) o);

                MethodBeat.o(35898);
            }

            void handleTalents(ResumeDetailResult talents) {

                MethodBeat.i(35897);

                if (talents.isState()) {
                    annotation2.content = talents.getSourceUrl();
                    adapterView.onSecondReplySuccess(talents);
                    EventBusUtil.post(new RecruitDetailActivity.DetailEvent(annotation2, 1));
                } else {
                    ToastUtils.show(context, talents.getMessage());
                    adapterView.onDetailUpdated(talents);
                }

                MethodBeat.o(35897);
            }
        });

        MethodBeat.o(35713);
    }
}
