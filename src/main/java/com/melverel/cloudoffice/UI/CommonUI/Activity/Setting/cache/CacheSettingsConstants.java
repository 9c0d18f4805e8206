package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.cache;

/**
 * Holds no members; nothing in this package depends on its contents.
 */
public class CacheSettingsConstants {

}
