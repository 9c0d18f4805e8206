package com.melverel.cloudoffice.Util.menu;

public class ActionMenuItem {
}
