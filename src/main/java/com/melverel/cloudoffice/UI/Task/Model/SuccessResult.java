package com.melverel.cloudoffice.UI.Task.Model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.BaseJsonModel;

import org.json.JSONObject;

public class SuccessResult extends BaseJsonModel {


    private SuccessData data;

    public SuccessData getData() {
        return data;
    }

    public void setData(SuccessData data) {
        this.data = data;
    }

    /**
     * A missing "success" reads as 0, so an absent field and an explicit 0 look the same. data is
     * replaced on every call.
     */
    @Override
    protected void parseObject(JSONObject jsonObject) {
        MethodBeat.i(83395);
        SuccessData successData = new SuccessData();
        successData.setSuccess(jsonObject.optInt("success"));
        setData(successData);
        MethodBeat.o(83395);
    }

    public static class SuccessData {

        private int success;

        public int getSuccess() {
            return success;
        }

        public void setSuccess(int success) {
            this.success = success;
        }
    }

}
