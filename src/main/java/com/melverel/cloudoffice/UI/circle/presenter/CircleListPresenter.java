package com.melverel.cloudoffice.UI.circle.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.ParamBundle;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Presenter for a generic list screen; the data source decides what is loaded and on which
 * threads.
 */
public class CircleListPresenter extends BasePresenter<ReplyContract.View> implements ReplyContract.Presenter {
    Context context;

    CircleDataSource dataSource;

    public CircleListPresenter(@NonNull ReplyContract.View view, @NonNull CircleDataSource dataSource, @NonNull Context context) {
        super(view);
        this.context = context;
        this.dataSource = dataSource;
    }

    public void loadData(ParamBundle paramBundle) {
        // No subscribeOn or observeOn here: the data source must deliver on the main thread, as
        // CircleRemoteSource does.
        dataSource.loadCircleData(paramBundle).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                onLoadStarted();
            }
        }).subscribe(new Action1<ListResponse>() {
                         @Override
                         public void call(ListResponse result) {
                             onLoadSuccess(result);
                         }
                     },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onLoadError(throwable);
                    }
                },
                new Action0() {
                    @Override
                    public void call() {
                        onLoadFinished();
                    }
                });
    }

    private void onLoadStarted() {

        if (isDetached()) {
            return;
        }
        view.onLoadingStart();
    }

    private void onLoadSuccess(ListResponse result) {
        if (isDetached()) {
            return;
        }
        // Failed responses are passed whole to showError so the view can read its own fields.
        if (result.isSuccess()) {
            view.showData(result);
        } else {
            view.showError(result);
        }
    }

    private void onLoadError(Throwable throwable) {
        if (isDetached()) {
            return;
        }
        // Load errors use code 0 and a string resource, unlike the other presenters, which use
        // code 2000.
        view.showMessage(0, getActivity().getResources().getString(R.string.bt_));
    }

    private void onLoadFinished() {
        if (isDetached()) {
            return;
        }
        view.hideLoading();
    }
}
