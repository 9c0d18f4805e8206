package com.melverel.cloudoffice.UI.clock_in.api.proxy;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.clock_in.model.SettingModel;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockInPermission;

import rx.Observable;

/**
 * Implements SettingModel by forwarding loadPermission to the wrapped model, traced with MethodBeat on
 * entry and exit.
 */
public class ClockRemarkForwarder implements SettingModel {

    private SettingModel delegate;

    public ClockRemarkForwarder(SettingModel delegate) {
        this.delegate = delegate;
    }

    @Override
    public Observable<ClockInPermission> loadPermission(Context context, String gid) {
        MethodBeat.i(84129);
        Observable<ClockInPermission> observable =  delegate.loadPermission(context, gid);
        MethodBeat.o(84129);
        return observable;
    }
}
