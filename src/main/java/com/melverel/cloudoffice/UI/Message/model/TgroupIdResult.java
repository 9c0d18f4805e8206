package com.melverel.cloudoffice.UI.Message.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;

import org.json.JSONObject;

/**
 * 讨论组id
 *
 */

public class TgroupIdResult extends JsonResponse {

    private String tgroupId; //讨论组id

    private Tgroup tgroup; //讨论组

    public TgroupIdResult() {
    }

    public TgroupIdResult(boolean state, int code,
                          String message) {
        super(state, code, message);
    }

    /**
     * A missing tid gives an empty string; tgroup is never set here.
     */
    @Override
    protected void onParseSuccessResult(JSONObject dataObj) {
        MethodBeat.i(53674);
        tgroupId = dataObj.optString("tid");
        MethodBeat.o(53674);
    }

    public String getTgroupId() {
        return tgroupId;
    }

    public void setTgroup(Tgroup tgroup) {
        this.tgroup = tgroup;
    }
}
