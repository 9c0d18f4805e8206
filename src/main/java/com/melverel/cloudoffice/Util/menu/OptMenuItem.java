package com.melverel.cloudoffice.Util.menu;

/**
 * An entry of the file operation menu; the four-argument form also gives the entry's type
 * (the share entry carries the share type).
 */
public class OptMenuItem extends MenuItem2 {

    public OptMenuItem(int id, int icon, String title) {
        super(id, icon, title);
    }

    public OptMenuItem(int id, int icon, String title, int type) {
        super(id, icon, title);
        setType(type);
    }
}
