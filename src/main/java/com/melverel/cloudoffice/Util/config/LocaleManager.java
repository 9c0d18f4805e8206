package com.melverel.cloudoffice.Util.config;

public class LocaleManager {
}
