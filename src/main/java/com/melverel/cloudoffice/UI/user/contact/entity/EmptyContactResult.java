package com.melverel.cloudoffice.UI.user.contact.entity;

/**
 * 空消息结果
 */
public class EmptyContactResult extends BaseResponse {
}
