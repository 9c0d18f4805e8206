package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class TextEvent1 {
     private final long id;
     private String text;

     public TextEvent1(long id, String text) {
          this.id = id;
          this.text = text;
     }

     public String getText() {
          return text;
     }

     public static void send(long id, String text) {
           MethodBeat.i(78162);
          EventBus.getDefault().post(new TextEvent1(id, text));
          MethodBeat.o(78162);
     }
}
