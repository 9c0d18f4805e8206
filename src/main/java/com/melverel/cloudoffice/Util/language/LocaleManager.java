package com.melverel.cloudoffice.Util.language;

public class LocaleManager {
}
