package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitDetailActivity;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitDetailContract.RecruitDetailModelView;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitDetailContract.RecruitDetailPresenterView;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StringResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitDetailSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitRepository3;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubDetailSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeRemoteDataSource;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 简历详情Presenter类的实现，主要负责逻辑事件处理和Model层的交互
 */
public class RecruitDetailPresenter2 implements RecruitDetailPresenterView {

    /**
     * Held strongly, unlike the weak references in the other presenters, so pending requests keep
     * the view reachable until they finish.
     */
    private RecruitDetailModelView view;

    // 简历详情数据仓库
    private RecruitDetailSource repository;

    public RecruitDetailPresenter2(RecruitDetailModelView view, String data) {
        this.view = view;
        // The repository combines a local stub source and a remote source; both take the view's
        // context, and the remote one also takes the data string.
        this.repository = new RecruitRepository3(
                new StubDetailSource(this.view.getContext()),
                new ResumeRemoteDataSource(this.view.getContext(), data));
    }

    @Override
    public void destroy() {

    }

    @Override
    public void addAnnotation(RecruitDetailActivity.Annotation2 annotation) {
        // The subscription is not kept, so it cannot be cancelled and will call the view even
        // after the screen closes.
        this.repository.loadDetailSummary(annotation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StringResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure shows the same fixed string resource; the throwable itself
                        // is not inspected.
                        ToastUtils.showResString(RecruitDetailPresenter2.this.view.getContext(), R.string.c1h);
                    }

                    @Override
                    public void onNext(StringResult model) {
                        handleDetail(model);
                    }

                    private void handleDetail(StringResult model) {
                        // Both branches show the result, so a failed state is passed to the view
                        // as well and the view has to check isState.
                        if (model.isState()) {
                            RecruitDetailPresenter2.this.view.onStringLoaded(model);
                        } else {
                            RecruitDetailPresenter2.this.view.onStringLoaded(model);
                        }
                    }
                });
    }

    @Override
    public void loadSecondaryDetail(RecruitDetailActivity.Annotation2 annotation) {
        this.repository.loadDetail(annotation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StringResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showResString(RecruitDetailPresenter2.this.view.getContext(), R.string.c1h);
                    }

                    @Override
                    public void onNext(StringResult model) {
                        handleSecondary(model);
                    }

                    private void handleSecondary(StringResult model) {
                        // Unlike the summary load, a failed state here only shows the server
                        // message as a toast, and the view is not updated.
                        if (model.isState()) {
                            RecruitDetailPresenter2.this.view.onStringUpdated(model);
                        } else {
                            ToastUtils.show(RecruitDetailPresenter2.this.view.getContext(), model.getMessage());
                        }
                    }
                });
    }
}
