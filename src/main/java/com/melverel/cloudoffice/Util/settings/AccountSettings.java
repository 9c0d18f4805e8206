package com.melverel.cloudoffice.Util.settings;

public class AccountSettings {
}
