package com.melverel.cloudoffice.UI.user.account.event;

/**
 * 安全密钥验证通过，验证令牌已更新
 */
public class ValidateTokenEvent {
}
