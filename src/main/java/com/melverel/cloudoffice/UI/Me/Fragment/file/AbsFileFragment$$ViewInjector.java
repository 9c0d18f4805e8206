package com.melverel.cloudoffice.UI.Me.Fragment.file;

import butterknife.internal.Finder;

import android.widget.ListView;

import com.melverel.cloudoffice.R;

/**
 * Binds the folder list of AbsFileFragment; the list is optional, a layout without it shows only
 * the subclass's own views.
 */
public class AbsFileFragment$$ViewInjector {
    public static void inject(Finder finder, final AbsFileFragment target, Object source) {
        target.listView = (ListView) finder.findOptionalView(source, R.id.listView, "field 'listView'");
    }

    public static void reset(AbsFileFragment target) {
        target.listView = null;
    }
}
