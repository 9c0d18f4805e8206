package com.melverel.cloudoffice.UI.Message.event2;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Event with a public text field and a count readable through getCount.
 */
public class TextCountEvent {

    public TextCountEvent(String text, int count) {
        this.text = text;
        this.count = count;
    }

    public String text;

    public int getCount() {
        return count;
    }

    private int count;


    public static void post(String text, int count) {
        MethodBeat.i(61964);

        EventBus.getDefault().post(new TextCountEvent(text, count));

        MethodBeat.o(61964);
    }

    private int category;

    public int getCategory() {
        return category;
    }
}
