package com.melverel.cloudoffice.Util.popupmenu;

public class ViewHolder {
}
