package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

import java.util.List;

/**
 * Posts the list through EventBusUtil without copying it.
 */
public class ListEvent2 {
    private List<String> list;

    public List<String> getList() {
        return this.list;
    }

    public ListEvent2(List<String> list) {
        this.list = list;
    }

    public static void postList(List<String> list) {
        MethodBeat.i(61986);
        ListEvent2 event = new ListEvent2(list);
        EventBusUtil.post(event);
        MethodBeat.o(61986);
    }
}
