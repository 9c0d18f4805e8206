package com.melverel.cloudoffice.UI.user.contact.event2;

import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Per column, keeps each key's width, a use count per key, and the views to resize.
 */
public class ColumnWidthCache {
    private Map<Integer, Map<String, Integer>> maxWidths;
    private Map<Integer, Map<String, Integer>> counts;
    private Map<Integer, List<TextView>> views;


    public ColumnWidthCache() {
        MethodBeat.i(62387);

        this.maxWidths = new HashMap();
        this.counts = new HashMap();
        this.views = new HashMap();
        MethodBeat.o(62387);
    }

    /**
     * True only once setWidth has stored the key for that column.
     */
    public boolean hasEntry(int columnId, String color) {
        MethodBeat.i(62388);

        Map colors = this.maxWidths.get(columnId);
        boolean result = colors != null && colors.containsKey(color);

        MethodBeat.o(62388);

        return result;
    }

    public void increment(int columnId, String color) {
        MethodBeat.i(62389);

        Map map;
        if (!this.counts.containsKey(columnId)) {
            map = new HashMap<>();
            this.counts.put(columnId, map);
        } else {
            map = this.counts.get(columnId);
        }

        Integer val = (Integer) map.get(color);
        if (val == null) {
            map.put(color, 1);
        } else {
            map.put(color, val + 1);
        }

        MethodBeat.o(62389);
    }

    /**
     * The count never drops below zero; a missing column or key is ignored.
     */
    public void decrement(int columnId, String color) {
        MethodBeat.i(62390);

        Map map = this.counts.get(columnId);
        if (map == null) {
            MethodBeat.o(62390);
            return;
        }

        Integer val = (Integer) map.get(color);
        if (val != null && val > 0) {
            map.put(color, val - 1);
        }

        MethodBeat.o(62390);
    }

    public void setWidth(int columnId, String color, int width) {
        MethodBeat.i(62391);

        Map map;
        if (!this.maxWidths.containsKey(columnId)) {
            map = new HashMap<>();
            this.maxWidths.put(columnId, map);
        } else {
            map = this.maxWidths.get(columnId);
        }

        map.put(color, width);

        MethodBeat.o(62391);
    }

    /**
     * A view is registered at most once per column.
     */
    public void registerView(int columnId, TextView view) {
        MethodBeat.i(62392);

        List list;
        if (!this.views.containsKey(columnId)) {
            list = new ArrayList<>();
            this.views.put(columnId, list);
        } else {
            list = this.views.get(columnId);
        }

        if (!list.contains(view)) {
            list.add(view);
        }

        MethodBeat.o(62392);
    }

    /**
     * Returns -2, WRAP_CONTENT, when the column has no widths; stored widths below -2 never win.
     */
    public int getMaxWidth(int columnId) {
        MethodBeat.i(62393);


        Map<String, Integer> colors = maxWidths.get(columnId);
        if (colors == null) {

            MethodBeat.o(62393);

            return -2;
        }

        int maxWidth = -2;
        for (Map.Entry<String, Integer> stringIntegerEntry : colors.entrySet()) {
            Map.Entry entry = (Map.Entry) stringIntegerEntry;
            maxWidth = Math.max((int) entry.getValue(), maxWidth);
        }

        MethodBeat.o(62393);

        return maxWidth;
    }

    public void remove(int columnId, String color) {
        MethodBeat.i(62394);

        Map colors = this.maxWidths.get(columnId);
        if (colors == null) {
            MethodBeat.o(62394);
            return;
        }

        Integer n;

        // keep the width while other users of the same key remain
        Map<String, Integer> n1 = counts.get(columnId);
        if (n1 != null
                && (n = n1.get(color)) != null
                && n > 1) {

            decrement(columnId, color);
            MethodBeat.o(62394);

            return;
        }
        decrement(columnId, color);
        colors.remove(color);

        MethodBeat.o(62394);
    }

    public void clear() {
        MethodBeat.i(62395);

        this.maxWidths.clear();
        this.counts.clear();
        this.views.clear();

        MethodBeat.o(62395);
    }

    /**
     * Only layout params are changed here; a single requestLayout posted 10 ms later applies them
     * all.
     */
    public void applyWidths(ViewGroup viewGr) {
        MethodBeat.i(62396);

        Iterator entries = this.views.entrySet().iterator();

        while (true) {
            while (true) {
                List list;
                Integer key;
                do {
                    if (!entries.hasNext()) {
                        viewGr.postDelayed(() -> viewGr.requestLayout(), 10);

                        MethodBeat.o(62396);
                        return;
                    }

                    Map.Entry entry = (Map.Entry) entries.next();
                    key = (Integer) entry.getKey();
                    list = (List) entry.getValue();
                } while (list == null);

                if (list.size() != 0) {
                    int width = this.getMaxWidth(key);
                    Iterator viewIterator = list.iterator();

                    while (viewIterator.hasNext()) {
                        TextView view = (TextView) viewIterator.next();

                        android.view.ViewGroup.LayoutParams lp =  view.getLayoutParams() ;
                        lp.width = width;
                    }
                }
            }
        }
    }

    /**
     * Throws on a column with no registered views; each view gets its params set back directly.
     */
    public void applyWidth(int columnId) {
        MethodBeat.i(62397);

        List<TextView> list = this.views.get(columnId);
        int width = this.getMaxWidth(columnId);
        Iterator viewIterator = list.iterator();

        while (viewIterator.hasNext()) {
            TextView v = (TextView) viewIterator.next();
            ViewGroup.LayoutParams lp =  v.getLayoutParams() ;
            lp.width = width;
            v.setLayoutParams(lp);
        }

        MethodBeat.o(62397);
    }
}
