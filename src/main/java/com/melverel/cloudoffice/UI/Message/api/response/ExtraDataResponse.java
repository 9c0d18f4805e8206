package com.melverel.cloudoffice.UI.Message.api.response;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.DefaultResponse;
import com.melverel.cloudoffice.Base.Validatable;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 得到额外数据
 */
public class ExtraDataResponse extends DefaultResponse implements Validatable {

    private ExtraData extra;

    @Override
    protected void parseData(JSONObject d) {
        // The response body is ignored; extra is always a fresh empty ExtraData.
        MethodBeat.i(53610);
        extra = new ExtraData();
        MethodBeat.o(53610);
    }

    public static class ExtraData implements Serializable {

    }

    /** A failed answer is an invalid result, which the request turns into an error. */
    @Override
    public boolean isFailed() {
        return !isSuccess();
    }
}
