package com.melverel.cloudoffice.UI.circle.pay;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;

import org.json.JSONObject;

public class PayResponse implements Serializable {

    private boolean success;
    private String message;
    private int code;
    private PayData data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean state) {
        this.success = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public PayData getData() {
        return data;
    }

    public void setData(PayData data) {
        this.data = data;
    }

    /**
     * Instance method that builds a new object and leaves this one untouched. Any failure,
     * including a non-integer "state", returns null instead of a partial model.
     */
    public PayResponse parse(String responseText) {
        MethodBeat.i(86166);
        PayResponse responseModel = null;
        try {
            JSONObject mainObj = new JSONObject(responseText);
            responseModel = new PayResponse();

            // Only an integer state of 1 counts as success; an absent state leaves success false.
            if (mainObj.has("state"))
                responseModel.setSuccess(mainObj.getInt("state") == 1);

            if (mainObj.has("message"))
                responseModel.setMessage(mainObj.getString("message"));
            if (mainObj.has("code"))
                responseModel.setCode(mainObj.getInt("code"));

            // PayData is created whenever "data" exists, even if gid and type are both absent.
            if (mainObj.has("data")) {
                JSONObject dataObj = mainObj.getJSONObject("data");
                PayData data = new PayData();
                if (dataObj.has("gid"))
                    data.setGid(dataObj.getString("gid"));
                if (dataObj.has("type"))
                    data.setType(dataObj.getString("type"));

                responseModel.setData(data);
            }
        } catch (Exception e) {
            MethodBeat.o(86166);
            return null;
        }
        MethodBeat.o(86166);
        return responseModel;
    }

    public static class PayData {

        private String gid;
        private String type;

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}
