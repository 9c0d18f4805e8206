package com.melverel.cloudoffice.UI.File.event;

import java.util.ArrayList;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;

import de.greenrobot.event.EventBus;

public class FileListEvent {
    ArrayList<MessageItem> items;

    public ArrayList<MessageItem> getItems() {
        return items;
    }

    public static void post(ArrayList<MessageItem> items) {
        MethodBeat.i(50619);
        FileListEvent event = new FileListEvent();
        // The list reference is passed as is, so subscribers and the poster share the same
        // ArrayList.
        event.items = items;

        EventBus.getDefault().post(event);
        MethodBeat.o(50619);
    }
}
