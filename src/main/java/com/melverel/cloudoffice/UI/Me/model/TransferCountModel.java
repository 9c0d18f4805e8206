package com.melverel.cloudoffice.UI.Me.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class TransferCountModel extends BaseModel {
    private int transferNum;

    public TransferCountModel(boolean success, int code, String message) {
        super(success, code, message);
    }

    public TransferCountModel() {

    }

    @Override
    protected void parseJson(JSONObject object) {
        MethodBeat.i(74885);
        // Without the key, transferNum keeps its earlier value (0 on a fresh model) instead of
        // being reset.
        if (object.has("transfer_num")) {
            transferNum = object.optInt("transfer_num");
        }
        MethodBeat.o(74885);
    }

    public int getTransferNum() {
        return transferNum;
    }
}
