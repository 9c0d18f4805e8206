package com.melverel.cloudoffice.UI.user.contact.entity;

/**
 * 禁用或启用联系人的结果；状态取自请求的操作
 */
public class ContactForbidResult extends ContactGroup2 {
}
