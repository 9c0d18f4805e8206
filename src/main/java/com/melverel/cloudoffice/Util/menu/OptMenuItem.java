package com.melverel.cloudoffice.Util.menu;

/**
 * An entry of the file operation menu; its first number is also the entry's type, the action
 * that the menu's click switches on (the share entry's fourth argument carries the share type).
 */
public class OptMenuItem extends MenuItem2 {

    public OptMenuItem(int id, int icon, String title) {
        super(id, icon, title);
        setType(id);
    }

    public OptMenuItem(int id, int icon, String title, int type) {
        super(id, icon, title);
        setType(id);
    }
}
