package com.melverel.cloudoffice.UI.user2.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.user2.model.RideRecord;

import rx.Subscription;

/**
 * 用户详情 Presenter
 */
public class UserDetailPresenter extends RxPresenter implements UserContract.UserPresenterApi {

    @NonNull
    private final UserContract.UserView view;
    @NonNull
    private com.melverel.cache.FallbackCloudService dataSource;

    /**
     * The view is given the presenter before the data source is set, so the view must not load
     * from inside setPresenter.
     */
    public UserDetailPresenter(@NonNull UserContract.UserView view, @NonNull com.melverel.cache.FallbackCloudService dataSource) {
        MethodBeat.i(41300);
        this.view = view;
        this.view.setPresenter(this);
        this.dataSource = dataSource;
        MethodBeat.o(41300);
    }

    @Override
    public void loadUser(RideRecord userRecord) {
        MethodBeat.i(41301);
        Subscription o = dataSource.fetchRideRecord(userRecord.toRequestParams())
                .compose(ioTransformer())
                .doOnSubscribe(this::showLoading)
                .subscribe(this::handleDetail, this::handleError);
        addSubscription(o);
        MethodBeat.o(41301);
    }

    private void showLoading() {
        MethodBeat.i(41304);
        view.setLoading(true);
        MethodBeat.o(41304);
    }

    /**
     * A successful response shows the empty state; a failed one reports its message and code.
     */
    private void handleDetail(RideRecord response) {
        MethodBeat.i(41303);
        view.setLoading(false);
        if (response.isSuccess()) {
            view.showEmpty();
        } else {
            view.showError(response.getErrorMessage(), response.getErrorCode());
        }
        MethodBeat.o(41303);
    }

    /**
     * Loading is cleared before the null check, so the spinner stops even when nothing is
     * reported.
     */
    private void handleError(Throwable error) {
        MethodBeat.i(41302);
        view.setLoading(false);
        Object o = RxSimpleThrowable.unwrap(error);
        if (o == null) {
            MethodBeat.o(41302);
            return;
        }
        // Only a wrapped RideRecord is shown as an error; other failures are dropped silently.
        if (o instanceof RideRecord) {
            RideRecord response = (RideRecord) o;
            view.showError(response.getErrorMessage(), response.getErrorCode());
        }
        MethodBeat.o(41302);
    }
}
