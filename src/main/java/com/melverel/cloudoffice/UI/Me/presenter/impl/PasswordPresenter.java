package com.melverel.cloudoffice.UI.Me.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.UI.Me.presenter.RoleFilterPresenter;
import com.melverel.cloudoffice.UI.Me.request3.MeRequester;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceRecordLoader;
import com.melverel.cloudoffice.UI.Me.view2.ImageView2;

/**
 * Sends a month and year filter to MeRequester and shows the returned record list.
 */
public class PasswordPresenter extends RoleFilterPresenter {
    public PasswordPresenter(ImageView2 view) {
        super(view);
        MethodBeat.i(74685);
        // Unlike the other callbacks, this one shows the record without checking the view for
        // null.
        callback = new PresenterListener<AttendanceRecordLoader, PasswordPresenter, ImageView2>(this) {
            @Override
            public void onResult(ImageView2 view, ResultHolder<AttendanceRecordLoader> context, AttendanceRecordLoader result) {
                MethodBeat.i(74726);
                view.onRecordLoaded(context, result);
                MethodBeat.o(74726);
            }
        };
        // The callback is assigned first because MeRequester takes it at construction.
        repository = new MeRequester(view.getHostActivity(), callback);
        MethodBeat.o(74685);
    }

    PresenterListener callback;
    private MeRequester repository;

    @Override
    public void onFilter(int month, int year) {
        MethodBeat.i(74686);
        repository.requestByAid(month, year);
        MethodBeat.o(74686);
    }
}
