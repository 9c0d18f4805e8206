package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

public class CountEvent {
     private int count;

     public int getCount() {
          return count;
     }

     public CountEvent(int count) {
          this.count = count;
     }

     public static void post(int count) {
           MethodBeat.i(78185);
          EventBus.getDefault().post(new CountEvent(count));
          MethodBeat.o(78185);
     }
}
