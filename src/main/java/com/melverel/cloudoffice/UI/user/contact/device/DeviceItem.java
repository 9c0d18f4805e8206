package com.melverel.cloudoffice.UI.user.contact.device;

/**
 * 联系人条目信息基类
 */

public abstract class DeviceItem {
}
