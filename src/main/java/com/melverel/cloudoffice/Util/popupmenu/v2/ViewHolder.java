package com.melverel.cloudoffice.Util.popupmenu.v2;

public class ViewHolder {
}
