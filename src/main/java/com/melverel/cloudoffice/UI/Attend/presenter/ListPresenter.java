package com.melverel.cloudoffice.UI.Attend.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Attend.request.ContactListLoader;
import com.melverel.cloudoffice.UI.Attend.model.AttendContactList;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 列表页面
 *
 */

public class ListPresenter extends RxPresenter implements ListContract.Presenter {

    private ListContract.View2 view;

    public ListPresenter(ListContract.View2 view) {
        MethodBeat.i(69344);
        this.view = view;
        this.view.setPresenter(this);
        MethodBeat.o(69344);
    }

    /**
     * Each call adds a new subscription; earlier loads still in progress are not cancelled here.
     */
    public void loadContacts(String aid, List<String> uids) {
        MethodBeat.i(69345);
        ContactListLoader loader = new ContactListLoader(view.getContext(), aid, uids);
        Observable<AttendContactList> observable = loader.toObservable().map(result -> (AttendContactList) result).compose(ioTransformer());
        addSubscription(observable.subscribe(new Subscriber<AttendContactList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                MethodBeat.i(69354);
                Object o = RxSimpleThrowable.unwrap(throwable);
                // Other error types are dropped silently, so the view stays in its loading state
                // for them.
                if (o != null && o instanceof AttendContactList) {
                    AttendContactList star = (AttendContactList) o;
                    // Code and message come from the list object carried inside the error.
                    ListPresenter.this.view.onLoadError(star.getCode(), star.getMessage());
                }
                MethodBeat.o(69354);
            }

            @Override
            public void onNext(AttendContactList star) {
                MethodBeat.i(69355);
                ListPresenter.this.view.onLoaded(star);
                MethodBeat.o(69355);
            }
        }));
        MethodBeat.o(69345);
    }

}
