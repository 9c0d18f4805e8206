package com.melverel.cloudoffice.UI.app.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.app.contract.AppContract;
import com.melverel.cloudoffice.UI.app.data.AppDataSource;

import rx.functions.Action1;

/**
 * Presenter that subscribes to data source streams and pushes each result to the view; every
 * subscription is registered through addSubscription.
 */
public class AppPresenter extends RxPresenter implements AppContract.View2 {

    @NonNull
    private final AppDataSource dataSource;      // 数据源

    @NonNull
    private final AppContract.Presenter view;

    public AppPresenter(@NonNull AppContract.Presenter view, @NonNull AppDataSource dataSource) {
        MethodBeat.i(45778);
        this.view = view;
        this.dataSource = dataSource;
        // The view receives this presenter during construction, so both fields are already set
        // before the view can call back into it.
        view.setPresenter(this);
        MethodBeat.o(45778);
    }

    @Override
    public void showLoading() {
        MethodBeat.i(45779);
        // Despite the name, this loads the banner list and hands it to showBanner; an error is
        // only printed and the view is not told.
        addSubscription(dataSource.getAppList()
                .compose(ioTransformer())
                .subscribe(view::showBanner, (Action1<Throwable>) Throwable::printStackTrace));
        MethodBeat.o(45779);
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(45780);
        // Despite the name, this loads the categories and hands them to showAppList; errors are
        // only printed.
        addSubscription(
                dataSource.getCategories()
                        .compose(ioTransformer())
                        .subscribe(view::showAppList, (Action1<Throwable>) Throwable::printStackTrace));
        MethodBeat.o(45780);
    }

    @Override
    public void showError(int type, String str) {
        MethodBeat.i(45781);
        // Fetches one picture by type and code and passes the result to updateBanner; errors are
        // only printed.
        addSubscription(dataSource.fetchPicture(type, str)
                .compose(ioTransformer())
                .subscribe(view::updateBanner, (Action1<Throwable>) Throwable::printStackTrace));
        MethodBeat.o(45781);
    }
}
