package com.melverel.cloudoffice.UI.user.contact.entity;

/**
 * token is not parsed from JSON here; it is only set through setToken.
 */
public class ContactAuthorityInfo extends BaseResponse {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
