package com.melverel.account.model;

/**
 * 三方授权结果
 */
public class AuthResult extends BaseResponse {
    private String code;

    /**
     * The string code; getCode is left to the numeric code from the base class.
     */
    public String getCode2() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
