package com.melverel.cloudoffice.UI.user.setting.support;

/**
 * Holds no state or behaviour of its own.
 */
public class EmptySettingModel {
}
