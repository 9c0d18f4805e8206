package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.entity.CertifiedFounderInfo;

import de.greenrobot.event.EventBus;

public class TitledPayloadEvent {
     private String title;
     private CertifiedFounderInfo payload;

     public static void send(String title, CertifiedFounderInfo payload){
           MethodBeat.i(78182);
         TitledPayloadEvent event = new TitledPayloadEvent();
         event.setTitle(title);
         event.setPayload(payload);
         EventBus.getDefault().post(event);

         MethodBeat.o(78182);
     }

     public String getTitle() {
          return title;
     }

     public void setTitle(String title) {
          this.title = title;
     }

     /** The title names the kind of payload, e.g. "0" for the founder's verification. */
     public String getType() {
          return title;
     }

     public CertifiedFounderInfo getInfo() {
          return payload;
     }

     public CertifiedFounderInfo getPayload() {
          return payload;
     }

     public void setPayload(CertifiedFounderInfo payload) {
          this.payload = payload;
     }

}
