package com.melverel.cloudoffice.Util.menu;

/**
 * The action dialog entry (Util.dialog.MenuItem2) under the name its importers use here.
 */
public class MenuItem2 extends com.melverel.cloudoffice.Util.dialog.MenuItem2 {

    public MenuItem2(int id, int icon, String title) {
        super(id, icon, title);
    }

    public MenuItem2(int id, String title) {
        super(id, title);
    }
}
