package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

public class SearchRequest {
    private String name;
    private String value;

    public SearchRequest() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

     public void setValue(String value) {
          this.value = value;
     }

    public static void send(String name, String value){
           MethodBeat.i(78180);
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.setValue(value);
        searchRequest.setName(name);
        EventBusUtil.post(searchRequest);

        MethodBeat.o(78180);
    }
}
