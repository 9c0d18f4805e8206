package com.melverel.account.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * Response for an auth request; fromJson reads only the shared state, code and message, so ticket,
 * secret and nonce stay null unless set by a caller.
 */
public class AuthDetail extends BaseResponse {
    private String ticket;
    private String secret;
    private String nonce;
    private String mobile;
    private String country;
    private String password;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    /**
     * Never throws; malformed JSON is logged and an empty, unsuccessful response is returned.
     */
    public static AuthDetail fromJson(String json) {
        MethodBeat.i(34184);
        AuthDetail sfip = new AuthDetail();
        try {
            JSONObject root = new JSONObject(json);
            parseCommon(sfip, root);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MethodBeat.o(34184);
        return sfip;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
