package com.melverel.cloudoffice.UI.File.callback;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Same scheme as ItemChoiceSetA, but with its own set of five labels using indices 0 to 4.
 */
public class ItemChoiceSetB extends NamedFileBase {

    private List<IndexedLabel> items;


    public ItemChoiceSetB() {
        MethodBeat.i(50305);
        items = new ArrayList<>();
        MethodBeat.o(50305);
    }

    public void setItems(List<IndexedLabel> items) {
        this.items = items;
    }

    /**
     * Never returns an empty list: if nothing is set, cid with index 0 is inserted into the stored
     * list and stays there.
     */
    public List<IndexedLabel> getItems() {
        MethodBeat.i(50306);
        if (items.size() == 0) {
            items.add(new IndexedLabel(0, YYWCloudOfficeApplication.getInstance().getString(R.string.cid)));
        }
        MethodBeat.o(50306);
        return items;
    }

    /**
     * Labels are joined with no separator, so parseItems can only recover labels it knows.
     */
    public String joinText() {
        MethodBeat.i(50307);
        StringBuilder stringBuilder = new StringBuilder();
        for (IndexedLabel item : items) {
            stringBuilder.append(item.getLabel());
        }
        String s = stringBuilder.toString();
        MethodBeat.o(50307);
        return s;
    }

    /**
     * Adds to the existing items without clearing them first. Empty or null input does nothing.
     */
    public void parseItems(String itemString) {
        MethodBeat.i(50308);
        if (TextUtils.isEmpty(itemString)) {
            MethodBeat.o(50308);
            return;
        }
        // Put a space after every known label so the joined text can be split back into labels
        itemString = itemString.replace(YYWCloudOfficeApplication.getInstance().getString(R.string.cid), YYWCloudOfficeApplication.getInstance().getString(R.string.cid) + " ")
                .replace(YYWCloudOfficeApplication.getInstance().getString(R.string.cie), YYWCloudOfficeApplication.getInstance().getString(R.string.cie) + " ")
                .replace(YYWCloudOfficeApplication.getInstance().getString(R.string.cir), YYWCloudOfficeApplication.getInstance().getString(R.string.cir) + " ")
                .replace(YYWCloudOfficeApplication.getInstance().getString(R.string.cis), YYWCloudOfficeApplication.getInstance().getString(R.string.cis) + " ")
                .replace(YYWCloudOfficeApplication.getInstance().getString(R.string.civ), YYWCloudOfficeApplication.getInstance().getString(R.string.civ) + " ");
        // Whatever is left between or after known labels is dropped, including the trailing empty
        // piece.
        String[] split = itemString.split(" ");
        for (String s : split) {
            // Indices here must stay in line with those in getRemainingItems so that remove() can
            // match entries.
            if (TextUtils.equals(s, YYWCloudOfficeApplication.getInstance().getString(R.string.cid))) {
                items.add(new IndexedLabel(0, YYWCloudOfficeApplication.getInstance().getString(R.string.cid)));
            } else if (TextUtils.equals(s, YYWCloudOfficeApplication.getInstance().getString(R.string.cie))) {
                items.add(new IndexedLabel(1, YYWCloudOfficeApplication.getInstance().getString(R.string.cie)));
            } else if (TextUtils.equals(s, YYWCloudOfficeApplication.getInstance().getString(R.string.cir))) {
                items.add(new IndexedLabel(2, YYWCloudOfficeApplication.getInstance().getString(R.string.cir)));
            } else if (TextUtils.equals(s, YYWCloudOfficeApplication.getInstance().getString(R.string.cis))) {
                items.add(new IndexedLabel(3, YYWCloudOfficeApplication.getInstance().getString(R.string.cis)));
            } else if (TextUtils.equals(s, YYWCloudOfficeApplication.getInstance().getString(R.string.civ))) {
                items.add(new IndexedLabel(4, YYWCloudOfficeApplication.getInstance().getString(R.string.civ)));
            }
        }
        MethodBeat.o(50308);
    }

    /**
     * Returns labels 1 to 4 minus those already chosen. cid is never offered.
     */
    public List<IndexedLabel> getRemainingItems() {
        MethodBeat.i(50309);
        ArrayList<IndexedLabel> list = new ArrayList<>();
        list.add(new IndexedLabel(1, YYWCloudOfficeApplication.getInstance().getString(R.string.cie)));
        list.add(new IndexedLabel(2, YYWCloudOfficeApplication.getInstance().getString(R.string.cir)));
        list.add(new IndexedLabel(3, YYWCloudOfficeApplication.getInstance().getString(R.string.cis)));
        list.add(new IndexedLabel(4, YYWCloudOfficeApplication.getInstance().getString(R.string.civ)));
        for (IndexedLabel item : items) {
            list.remove(item);
        }
        MethodBeat.o(50309);
        return list;
    }
}
