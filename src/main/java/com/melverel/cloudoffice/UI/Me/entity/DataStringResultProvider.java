package com.melverel.cloudoffice.UI.Me.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.response.JsonParser;
import com.melverel.cloudoffice.Base.response.StateResponse;

/**
 * State response whose data payload is parsed as a DataStringResult.
 */
public class DataStringResultProvider extends StateResponse {

    @Override
    protected StateResponse newInstance() {
        MethodBeat.i(76629);
        DataStringResultProvider provider = new DataStringResultProvider();
        MethodBeat.o(76629);
        return provider;
    }

    /**
     * Override point; returns a new DataStringResult parser on each call.
     */
    protected DataStringResult createDataStringResult() {
        MethodBeat.i(76630);
        DataStringResult result = new DataStringResult();
        MethodBeat.o(76630);
        return result;
    }

    @Override
    protected JsonParser getDataParser() {
        MethodBeat.i(76631);
        DataStringResult result = createDataStringResult();
        MethodBeat.o(76631);
        return result;
    }
}
