package com.melverel.cloudoffice.UI.user.model.service.impl;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.api.UserGetRequest;
import com.melverel.cloudoffice.UI.user.model.response.InviteStatusResponse;
import com.melverel.cloudoffice.UI.user.model.service.InviteStatusService;
import com.melverel.cloudoffice.Util.config.SettingManager;

import rx.Observable;

public class InviteStatusServiceImpl implements InviteStatusService {

    private Context context;

    public InviteStatusServiceImpl(Context context){
        this.context = context;
    }

    @Override
    public Observable<InviteStatusResponse> fetchStatus(int type, String groupId) {
        MethodBeat.i(66986);
        UserGetRequest getRequest = new UserGetRequest(context);
        // The extra type=1 parameter is sent only when the configuration flag is on and the group
        // id equals "3063"; the type argument itself is not sent.
        if (SettingManager.getInstance().getConfigureSettings().isFlagEnabled() && ("3063").equals(groupId)){
            getRequest.putParam("type", 1);
        }
        // groupId also selects the domain, so it is needed even when no parameter is added.
        getRequest.toTestDomain(groupId);
        Observable<InviteStatusResponse> result = getRequest.toObservable();
        MethodBeat.o(66986);
        return result;
    }
}
