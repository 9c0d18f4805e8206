package com.melverel.cloudoffice.Util.setting;

public class SettingManager {
}
