package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import com.melverel.cloudoffice.UI.Message.entity.MemberInfo;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ItemsEvent {
    private List<MemberInfo> items;
    private String title;

    public ItemsEvent(List<MemberInfo> items, String title) {
        this.items = items;
        this.title = title;
    }

    /**
     * Takes title before items while the constructor takes items before title, so swapping them at
     * a call site compiles silently.
     */
    public static void post(String title, List<MemberInfo> items) {
        MethodBeat.i(61910);
        ItemsEvent event=new ItemsEvent(items, title);
        EventBus.getDefault().post(event);
        MethodBeat.o(61910);
    }

    public List<MemberInfo> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

}
