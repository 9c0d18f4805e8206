package com.melverel.cloudoffice.UI.Me.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.response.JsonParser;
import com.melverel.cloudoffice.Base.response.StateResponse;

/**
 * State response whose data payload is parsed as a CloudCardInfo.
 */
public class CloudCardInfoProvider extends StateResponse {

    @Override
    protected StateResponse newInstance() {
        MethodBeat.i(76791);
        CloudCardInfoProvider provider = new CloudCardInfoProvider();
        MethodBeat.o(76791);
        return provider;
    }

    /**
     * Override point; returns a new CloudCardInfo on each call, so parsed fields never leak
     * between responses.
     */
    protected CloudCardInfo createCloudCardInfo() {
        MethodBeat.i(76792);
        CloudCardInfo info = new CloudCardInfo();
        MethodBeat.o(76792);
        return info;
    }

    @Override
    protected JsonParser getDataParser() {
        MethodBeat.i(76793);
        CloudCardInfo info = createCloudCardInfo();
        MethodBeat.o(76793);
        return info;
    }
}
