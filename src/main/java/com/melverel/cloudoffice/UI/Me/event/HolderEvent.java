package com.melverel.cloudoffice.UI.Me.event;

import com.melverel.cloudoffice.UI.Me.entity.location.BaseResponse;

public class HolderEvent {

     private BaseResponse data;

     public HolderEvent(BaseResponse data) {
          this.data = data;
     }
}
