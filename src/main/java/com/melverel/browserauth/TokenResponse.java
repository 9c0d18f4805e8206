package com.melverel.browserauth;

import com.melverel.account.model.BaseResponse;

import org.json.JSONObject;

/**
 * Answer to the token request of a browser authorization: the ticket handed back to the browser.
 */
public class TokenResponse extends BaseResponse {

    private String token;
    private String ticket;

    public static TokenResponse parse(String json, String token) {
        TokenResponse response = new TokenResponse();
        response.token = token;
        try {
            JSONObject root = new JSONObject(json);
            parseCommon(response, root);
            JSONObject data = root.optJSONObject("data");
            if (data != null) {
                response.ticket = data.optString("ticket", null);
            }
        } catch (Exception e) {
            response.setState(false);
            response.setMessage(json);
        }
        return response;
    }

    /** The client id of the account that asked, as the identity check takes it. */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTicket() {
        return ticket;
    }
}
