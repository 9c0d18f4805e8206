/*
 * Result of the safe-key check; the two-argument constructor builds a failed result with state
 * false and the given code and message.
 */
package com.melverel.cloudoffice.UI.diary.model;

/**
 * 安全密钥校验结果：成功时带回访问令牌
 */
public class SafeKeyVerifyResult extends TokenResponse {

    public SafeKeyVerifyResult() {
    }

    public SafeKeyVerifyResult(int code, String message) {
        setState(false);
        setCode(code);
        setMessage(message);
    }
}
