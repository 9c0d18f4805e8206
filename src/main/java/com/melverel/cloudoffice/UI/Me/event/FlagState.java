package com.melverel.cloudoffice.UI.Me.event;

public class FlagState {

     private boolean enabled;
     private boolean dirty;

     public FlagState() {
     }

     public FlagState(boolean flag) {
          this.enabled = flag;
     }

     public void setDirty(boolean dirty) {
          this.dirty = dirty;
     }

}
