package com.melverel.cloudoffice.Util.locale;

public class FontSize {
}
