package com.melverel.cloudoffice.UI.circle.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.circle.model.ResumeOptions;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Holds either one option or a list of options, plus a position.
 */
public class ItemPositionEvent {
    private ResumeOptions.Option item;
    private int position;
    private List<ResumeOptions.Option> items;

    /**
     * In the single-item form, getItems() returns null.
     */
    public ItemPositionEvent(ResumeOptions.Option item, int position) {
        this.item = item;
        this.position = position;
    }

    /**
     * In the list form, getItem() returns null.
     */
    public ItemPositionEvent(List<ResumeOptions.Option> items, int position) {
        this.items = items;
        this.position = position;
    }

    public static void postItem(ResumeOptions.Option item, int position) {
        MethodBeat.i(88089);
        EventBus.getDefault().post(new ItemPositionEvent(item, position));
        MethodBeat.o(88089);
    }

    public static void postItems(List<ResumeOptions.Option> items, int position) {
        MethodBeat.i(88090);
        EventBus.getDefault().post(new ItemPositionEvent(items, position));
        MethodBeat.o(88090);
    }

    public ResumeOptions.Option getItem() {
        return item;
    }

    public int getPosition() {
        return position;
    }

    public List<ResumeOptions.Option> getItems() {
        return items;
    }
}
