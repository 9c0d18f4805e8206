package com.melverel.cloudoffice.UI.recruit.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.OptionLabel;
import com.melverel.cloudoffice.Util.EventBusUtil;

import java.util.List;

/**
 * Carries one string value; null is passed through unchanged.
 */
public class SingleStringEvent {

    private String value;


    public static void post(String value) {
        MethodBeat.i(41172);
        SingleStringEvent event = new SingleStringEvent();
        event.setValue(value);
        EventBusUtil.post(event);
        MethodBeat.o(41172);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** Chosen option labels, when the event carries a choice list instead of one string. */
    private List<OptionLabel> items;

    public List<OptionLabel> getItems() {
        return items;
    }
}
