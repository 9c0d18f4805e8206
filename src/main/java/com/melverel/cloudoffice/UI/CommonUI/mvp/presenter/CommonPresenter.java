package com.melverel.cloudoffice.UI.CommonUI.mvp.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxPresenter;

import rx.functions.Action1;

/**
 * Runs the loads and passes each result to the receiver given at construction.
 */
public class CommonPresenter extends RxPresenter implements CommonContract.View2 {
    @NonNull
    private final DataSource dataSource;

    @NonNull
    private final CommonContract.Presenter view;

    /**
     * Links itself to the receiver before returning, so a load can be started as soon as the
     * presenter exists.
     */
    public CommonPresenter(@NonNull CommonContract.Presenter view, @NonNull DataSource dataSource) {
        MethodBeat.i(73118);
        this.view = view;
        this.dataSource = dataSource;

        view.setPresenter(this);
        MethodBeat.o(73118);
    }

    @Override
    public void load() {
        MethodBeat.i(73119);
        // The subscription is added to the presenter so it can be ended along with it; errors are
        // only printed, and the receiver is not told of them.
        addSubscription(dataSource.loadDefault()
                .compose(ioTransformer())
                .subscribe(view::onDataLoaded, (Action1<Throwable>) Throwable::printStackTrace));
        MethodBeat.o(73119);
    }

    @Override
    public void loadTrusted(boolean trusted) {
        MethodBeat.i(73120);
        // Same path as the default load, so the receiver cannot tell which call produced a result.
        addSubscription(dataSource.loadTrusted(trusted)
                .compose(ioTransformer())
                .subscribe(view::onDataLoaded, (Action1<Throwable>) Throwable::printStackTrace));
        MethodBeat.o(73120);
    }
}
