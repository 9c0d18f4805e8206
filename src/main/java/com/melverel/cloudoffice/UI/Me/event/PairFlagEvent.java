package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class PairFlagEvent {
     private boolean first;

     public boolean getFirst() {
          return first;
     }

     public void setFirst(boolean first) {
          this.first = first;
     }

     private boolean second;

     public void setSecond(boolean second) {
          this.second = second;
     }

     public static void send(boolean second, boolean first) {
           MethodBeat.i(78188);
          PairFlagEvent event = new PairFlagEvent();
          event.setSecond(second);
          event.setFirst(first);
          EventBus.getDefault().post(event);
          MethodBeat.o(78188);
     }
}
