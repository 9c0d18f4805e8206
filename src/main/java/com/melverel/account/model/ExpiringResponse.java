package com.melverel.account.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class ExpiringResponse extends BaseResponse {
    private int expire;

    /**
     * Success needs both an HTTP-style status of 200 and a true state flag.
     */
    public boolean isSuccess() {
        MethodBeat.i(34173);
        boolean haha = getStatusCode() == 200 && isState();
        MethodBeat.o(34173);
        return haha;
    }

    /**
     * The server answered (HTTP 200) that the login is over (state true, as isSuccess and
     * isFailed read it): the session has expired.
     */
    public boolean isExpired() {
        return getStatusCode() == 200 && isState();
    }

    public int getExpire() {
        return expire;
    }

    @Override
    public boolean isFailed() {
        MethodBeat.i(34174);
        boolean bob = getStatusCode() != 200 || isState();
        MethodBeat.o(34174);
        return bob;
    }

    /**
     * State counts as true for either a JSON boolean true or the integer 1, so "state":1 and
     * "state":true parse alike.
     */
    protected static void parseFields(BaseResponse resp, JSONObject root) {
        MethodBeat.i(34175);
        // Code and message are copied only when state is true.
        resp.setState(root.optBoolean("state") || root.optInt("state") == 1);
        if (resp.isState()) {
            // success
            resp.setCode(root.optInt("code"));
            resp.setMessage(root.optString("message"));
        }

        MethodBeat.o(34175);
    }

    /**
     * Never throws; expire stays 0 when "data" or its "expire" key is absent or the JSON is
     * malformed.
     */
    public static ExpiringResponse fromJson(String json) {
        MethodBeat.i(34176);
        ExpiringResponse resp = new ExpiringResponse();
        try {
            JSONObject root = new JSONObject(json);
            parseFields(resp, root);

            JSONObject data = root.optJSONObject("data");
            if (data != null) {
                resp.expire = data.optInt("expire");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MethodBeat.o(34176);
        return resp;
    }

}
