package com.melverel.cloudoffice.UI.Me.api.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.data.api.SettingsApi;
import com.melverel.cloudoffice.UI.Me.data.model.MemberListModel;
import com.melverel.cloudoffice.UI.Me.data.request4.MemberListRequest;
import com.melverel.cloudoffice.Util.AccountUtil;

import rx.f_2;

/**
 * Settings request that selects its domain from the session uid, not from any argument.
 */
public class RemoteSettingsApi implements SettingsApi {
    @Override
    public f_2<MemberListModel> loadSettings(Context context) {
        MethodBeat.i(74625);
        MemberListRequest request = new MemberListRequest(context);
        // The session uid is read on each call, so it follows the session active at that moment.
        request.toTestDomain(AccountUtil.getSessionUid());
        f_2<MemberListModel> observable = request.execute();
        MethodBeat.o(74625);
        return observable;
    }
}
