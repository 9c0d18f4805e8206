package com.melverel.cloudoffice.Util.dialog;

public class MenuGridAdapter {
}
