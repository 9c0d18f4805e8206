package com.melverel.cloudoffice.tcp.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.AsyncPresenter;
import com.melverel.cloudoffice.tcp.model.TcpSyncResult;

import java.util.Map;

/**
 * Parses a sync response. TcpSyncResult fills the caller's contactTypes map in place, so the
 * caller sees the contact entries once this has run.
 */
public class ContactSyncBusiness extends AsyncPresenter<TcpSyncResult> {

    private String requestData;
    private Map<String, Integer> contactTypes;

    @Override
    protected TcpSyncResult checkViewAttached() {
        MethodBeat.i(91736);
        TcpSyncResult result = buildResult();
        MethodBeat.o(91736);
        return result;
    }

    public ContactSyncBusiness(Context context, String requestData, Map<String, Integer> contactTypes) {
        super(context);
        this.requestData = requestData;
        this.contactTypes = contactTypes;
    }

    protected TcpSyncResult buildResult() {
        MethodBeat.i(91735);
        TcpSyncResult result = new TcpSyncResult(contactTypes);
        result.parse(requestData);
        MethodBeat.o(91735);
        return result;
    }
}
