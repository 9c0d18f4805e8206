package com.melverel.cloudoffice.UI.Me.event;

public class FlagEvent {
     private boolean flag;

     public FlagEvent(boolean flag) {
          this.flag = flag;
     }

}
