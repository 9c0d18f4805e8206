package com.melverel.cloudoffice.Util.prefs;

public class AppPreferences {
}
