package com.melverel.cloudoffice.UI.File.callback;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an ordered list of labels, each tagged with a fixed index from 0 to 5, and converts them
 * to and from a single joined string.
 */
public class ItemChoiceSetA extends NamedFileBase {

    private List<IndexedLabel> items;

    public ItemChoiceSetA() {
        MethodBeat.i(50320);
        items = new ArrayList<>();
        MethodBeat.o(50320);
    }

    public void setItems(List<IndexedLabel> items) {
        this.items = items;
    }

    /**
     * Never returns an empty list: if nothing is set, the cid label with index 0 is added to the
     * stored list itself, so the default stays once it has been read.
     */
    public List<IndexedLabel> getItems() {
        MethodBeat.i(50321);
        if (items.size() == 0) {
            items.add(new IndexedLabel(0, YYWCloudOfficeApplication.getInstance().getString(R.string.cid)));
        }
        MethodBeat.o(50321);
        return items;
    }

    /**
     * Concatenates labels with no separator, so the result only splits back through parseItems,
     * which looks for the known labels.
     */
    public String joinText() {
        MethodBeat.i(50322);
        StringBuilder stringBuilder = new StringBuilder();
        for (IndexedLabel item : items) {
            stringBuilder.append(item.getLabel());
        }
        String s = stringBuilder.toString();
        MethodBeat.o(50322);
        return s;
    }

    /**
     * Appends to the current items and never clears them, so parsing twice into the same object
     * duplicates entries. Empty or null input leaves the list unchanged.
     */
    public void parseItems(String itemString) {
        MethodBeat.i(50323);
        if (TextUtils.isEmpty(itemString)) {
            MethodBeat.o(50323);
            return;
        }
        // Put a space after every known label so the joined text can be split back into labels
        itemString = itemString.replace(YYWCloudOfficeApplication.getInstance().getString(R.string.cid), YYWCloudOfficeApplication.getInstance().getString(R.string.cid) + " ")
                .replace(YYWCloudOfficeApplication.getInstance().getString(R.string.cie), YYWCloudOfficeApplication.getInstance().getString(R.string.cie) + " ")
                .replace(YYWCloudOfficeApplication.getInstance().getString(R.string.cin), YYWCloudOfficeApplication.getInstance().getString(R.string.cin) + " ")
                .replace(YYWCloudOfficeApplication.getInstance().getString(R.string.cik), YYWCloudOfficeApplication.getInstance().getString(R.string.cik) + " ")
                .replace(YYWCloudOfficeApplication.getInstance().getString(R.string.cij), YYWCloudOfficeApplication.getInstance().getString(R.string.cij) + " ")
                .replace(YYWCloudOfficeApplication.getInstance().getString(R.string.cip), YYWCloudOfficeApplication.getInstance().getString(R.string.cip) + " ");
        // A label that itself contains a space would split into pieces and match nothing. Text
        // that is not a known label is dropped silently.
        String[] split = itemString.split(" ");
        for (String s : split) {
            // The index given to each label here must match the one in getRemainingItems, or
            // remove() below will not find the entry.
            if (TextUtils.equals(s, YYWCloudOfficeApplication.getInstance().getString(R.string.cid))) {
                items.add(new IndexedLabel(0, YYWCloudOfficeApplication.getInstance().getString(R.string.cid)));
            } else if (TextUtils.equals(s, YYWCloudOfficeApplication.getInstance().getString(R.string.cie))) {
                items.add(new IndexedLabel(1, YYWCloudOfficeApplication.getInstance().getString(R.string.cie)));
            } else if (TextUtils.equals(s, YYWCloudOfficeApplication.getInstance().getString(R.string.cin))) {
                items.add(new IndexedLabel(2, YYWCloudOfficeApplication.getInstance().getString(R.string.cin)));
            } else if (TextUtils.equals(s, YYWCloudOfficeApplication.getInstance().getString(R.string.cik))) {
                items.add(new IndexedLabel(3, YYWCloudOfficeApplication.getInstance().getString(R.string.cik)));
            } else if (TextUtils.equals(s, YYWCloudOfficeApplication.getInstance().getString(R.string.cij))) {
                items.add(new IndexedLabel(4, YYWCloudOfficeApplication.getInstance().getString(R.string.cij)));
            } else if (TextUtils.equals(s, YYWCloudOfficeApplication.getInstance().getString(R.string.cip))) {
                items.add(new IndexedLabel(5, YYWCloudOfficeApplication.getInstance().getString(R.string.cip)));
            }
        }
        MethodBeat.o(50323);
    }

    /**
     * Lists the labels not yet chosen, in a fixed display order that differs from the index order.
     * The cid label is never offered.
     */
    public List<IndexedLabel> getRemainingItems() {
        MethodBeat.i(50324);
        ArrayList<IndexedLabel> list = new ArrayList<>();
        list.add(new IndexedLabel(3, YYWCloudOfficeApplication.getInstance().getString(R.string.cik)));
        list.add(new IndexedLabel(2, YYWCloudOfficeApplication.getInstance().getString(R.string.cin)));
        list.add(new IndexedLabel(4, YYWCloudOfficeApplication.getInstance().getString(R.string.cij)));
        list.add(new IndexedLabel(1, YYWCloudOfficeApplication.getInstance().getString(R.string.cie)));
        list.add(new IndexedLabel(5, YYWCloudOfficeApplication.getInstance().getString(R.string.cip)));
        for (IndexedLabel item : items) {
            // Removal depends on IndexedLabel equality. Only the first matching copy is removed,
            // and chosen items with no equal entry here are ignored.
            list.remove(item);
        }
        MethodBeat.o(50324);
        return list;
    }
}
