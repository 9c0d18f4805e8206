package com.melverel.cloudoffice.UI.user.contact.entity;

/**
 * 联系人组保存到本地后的检查结果，state 表示是否保存成功
 */
public class ContactGroupCheckResult extends BaseResult {
}
