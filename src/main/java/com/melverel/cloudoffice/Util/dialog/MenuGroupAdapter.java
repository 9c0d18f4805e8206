package com.melverel.cloudoffice.Util.dialog;

import android.content.Context;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of an action dialog in groups, one group after the other; a group after the first
 * starts with a divider row (a MenuItem2 of type TYPE_HEADER without title).
 */
public class MenuGroupAdapter extends MenuListAdapter {

    public MenuGroupAdapter(Context context, List<? extends MenuItem2> items) {
        super(context, items);
    }

    public MenuGroupAdapter(Context context, SparseArray<? extends List<? extends MenuItem2>> groups) {
        super(context, flatten(groups));
    }

    private static List<MenuItem2> flatten(SparseArray<? extends List<? extends MenuItem2>> groups) {
        List<MenuItem2> all = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            if (i > 0) {
                MenuItem2 divider = new MenuItem2(0, "");
                divider.setType(MenuItem2.TYPE_HEADER);
                all.add(divider);
            }
            all.addAll(groups.valueAt(i));
        }
        return all;
    }
}
