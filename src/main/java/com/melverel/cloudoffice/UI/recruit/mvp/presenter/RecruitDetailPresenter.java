package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitDetailActivity;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitDetailContract.RecruitDetailListView;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitDetailContract.RecruitDetailViewMarker;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetailResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitRepository3;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitDetailSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubDetailSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeRemoteDataSource;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Detail presenter that holds its view strongly and builds its own repository from a local and a
 * remote source using the view's context.
 */
public class RecruitDetailPresenter implements RecruitDetailViewMarker {
    private RecruitDetailListView view;
    private RecruitDetailSource dataSource;

    public RecruitDetailPresenter(RecruitDetailListView view) {
        this.view = view;
        dataSource = new RecruitRepository3(new StubDetailSource(view.getContext()),new ResumeRemoteDataSource(view.getContext()));
    }

    @Override
    public void destroy() {

    }

    /**
     * The request object is modified in place: content is set to the result's source URL before
     * the event is posted.
     */
    public void loadDetail(final RecruitDetailActivity.ReplyParams annotation) {
        dataSource
                .loadMemberDetail(annotation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows a single fixed string resource, whatever the cause.
                        ToastUtils.showResString(view.getContext(), R.string.c1h, new Object[0]);
                    }

                    @Override
                    public void onNext(Object value) {
                        // The subscriber is untyped, so the value is cast; anything other than a
                        // ResumeDetailResult throws ClassCastException here.
                        ResumeDetailResult result = (ResumeDetailResult) value;
                        handleDetail(result);
                    }

                    void handleDetail(ResumeDetailResult result) {
                        annotation.content = result.getSourceUrl();
                        // Only a successful state posts the detail event on the bus and shows the
                        // detail; otherwise the view gets the failed result, though content was
                        // already updated.
                        if(result.isState()) {
                            EventBusUtil.post(new RecruitDetailActivity.DetailEvent(annotation));
                            view.onListLoaded(result);
                        }else{
                            view.onListUpdated(result);
                        }
                    }
                });
    }

}
