package com.melverel.cloudoffice.UI.Me.api.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.api.SettingsApi;
import com.melverel.cloudoffice.UI.Me.model.MemberListModel;
import com.melverel.cloudoffice.UI.Me.request4.MemberListRequest;
import com.melverel.cloudoffice.Util.AccountUtil;

import rx.Observable;

/**
 * Settings request that selects its domain from the session uid, not from any argument.
 */
public class RemoteSettingsApi implements SettingsApi {
    @Override
    public Observable<MemberListModel> loadSettings(Context context) {
        MethodBeat.i(74625);
        MemberListRequest request = new MemberListRequest(context);
        // The session uid is read on each call, so it follows the session active at that moment.
        request.toTestDomain(AccountUtil.getSessionUid());
        Observable<MemberListModel> observable = request.toObservable();
        MethodBeat.o(74625);
        return observable;
    }
}
