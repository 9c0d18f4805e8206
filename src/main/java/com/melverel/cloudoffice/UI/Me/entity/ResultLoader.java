package com.melverel.cloudoffice.UI.Me.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.response.JsonParser;
import com.melverel.cloudoffice.Base.response.StateResponse;

/**
 * 包含状态的返回信息实体
 */
public class ResultLoader extends StateResponse {
    @Override
    protected StateResponse newInstance() {
        MethodBeat.i(76775);
        ResultLoader loader = new ResultLoader();
        MethodBeat.o(76775);
        return loader;
    }

    @Override
    protected JsonParser getDataParser() {
        MethodBeat.i(76777);
        // Each call returns a new ValueResult to act as the data parser.
        ValueResult result = createEntity();
        MethodBeat.o(76777);
        return result;
    }

    protected ValueResult createEntity() {
        MethodBeat.i(76776);
        ValueResult result = new ValueResult();
        MethodBeat.o(76776);
        return result;
    }
}
