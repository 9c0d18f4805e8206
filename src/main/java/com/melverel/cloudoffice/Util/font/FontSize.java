package com.melverel.cloudoffice.Util.font;

public class FontSize {
}
