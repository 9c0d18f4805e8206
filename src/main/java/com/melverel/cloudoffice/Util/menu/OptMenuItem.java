package com.melverel.cloudoffice.Util.menu;

public class OptMenuItem {
}
