package com.melverel.cloudoffice.UI.Me.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.UI.Me.presenter.ContactPresenter;
import com.melverel.cloudoffice.UI.Me.request3.MeRequester;
import com.melverel.cloudoffice.UI.Me.request3.StatsPresenter;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceListLoader;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceStatsLoader;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceTimeListLoader;
import com.melverel.cloudoffice.UI.Me.view2.ProfileDataView;

/**
 * Forwards three kinds of attendance requests to MeRequester and routes each kind of result back
 * to the matching view method.
 */
public class AccountPresenter extends ContactPresenter {
    public AccountPresenter(ProfileDataView view) {
        super(view);
        MethodBeat.i(74667);
        // The callback must exist before the repository is built, because MeRequester receives it
        // in its constructor.
        callback = new StatsPresenter(this) {

            @Override
            public void onResult(ProfileDataView view, ResultHolder<AttendanceListLoader> context, AttendanceListLoader result) {
                MethodBeat.i(74671);
                view.onListLoaded(context, result);
                MethodBeat.o(74671);
            }

            @Override
            public void onDailyLoaded(ProfileDataView view, ResultHolder<AttendanceStatsLoader> context, AttendanceStatsLoader result) {
                MethodBeat.i(74672);
                // The view argument may be null here, so the result is dropped instead of shown;
                // every early return closes the MethodBeat it opened.
                if (view == null) {
                    MethodBeat.o(74672);
                    return;
                }
                view.onStatsLoaded(context, result);
                MethodBeat.o(74672);
            }

            @Override
            public void onMonthLoaded(ProfileDataView view, ResultHolder<AttendanceTimeListLoader> context, AttendanceTimeListLoader result) {
                MethodBeat.i(74673);
                if (view == null) {
                    MethodBeat.o(74673);
                    return;
                }
                view.onTimeListLoaded(context, result);
                MethodBeat.o(74673);
            }
        };
        // Uses the constructor argument rather than a stored field, so a null view fails here at
        // construction.
        repository = new MeRequester(view.getHostActivity(), callback);
        MethodBeat.o(74667);
    }

    PresenterListener callback;
    private MeRequester repository;

    @Override
    public void onSuccess(int month, String uid) {
        MethodBeat.i(74668);
        repository.requestDaily(month, uid);
        MethodBeat.o(74668);
    }

    @Override
    public void onFailure(int month, String uid) {
        MethodBeat.i(74669);
        repository.requestMonthly(month, uid);
        MethodBeat.o(74669);
    }

    @Override
    public void onUpdate(int month, String uid) {
        MethodBeat.i(74670);
        repository.requestMonthSummary(month, uid);
        MethodBeat.o(74670);
    }
}
