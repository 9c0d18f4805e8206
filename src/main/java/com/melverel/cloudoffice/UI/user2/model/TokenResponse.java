package com.melverel.cloudoffice.UI.user2.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.BaseResponse;

import org.json.JSONObject;

/**
 * Token response.</p>
 * <p>
 * Response carrying a token and its remaining time.
 */
public class TokenResponse extends BaseResponse {

    private TokenData data;

    /**
     * Named getData2, so the parsed token is reached through this name, not getData.
     */
    public TokenData getData2() {
        return data;
    }

    public void setData(TokenData data) {
        this.data = data;
    }

    /**
     * Never throws: bad JSON only prints the trace and returns a response whose data is null and
     * whose status code may be unset.
     */
    public static TokenResponse parseResponse(String body, int statusCode) {
        MethodBeat.i(41883);

        TokenResponse response = new TokenResponse();
        try {
            JSONObject json = new JSONObject(body);
            parseCommon(response, json);
            // Status code is set after parseCommon, so the HTTP value wins over anything
            // parseCommon may set.
            response.setStatusCode(statusCode);

            JSONObject jsonData = json.optJSONObject("data");
            // Data stays null when the "data" object is absent; missing token becomes "" and
            // missing remaining_time becomes 0.
            if (jsonData != null) {
                TokenData data = new TokenData();
                data.setToken(jsonData.optString("token"));
                data.setRemainingTime(jsonData.optLong("remaining_time"));
                response.setData(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(41883);

        return response;
    }


    public static class TokenData {

        private String token;
        private long remainingTime;

        public void setRemainingTime(long remainingTime) {
            this.remainingTime = remainingTime;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
