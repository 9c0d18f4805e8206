package com.melverel.cloudoffice.UI.map.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;
import com.melverel.cloudoffice.Util.EventBusUtil;

import java.util.ArrayList;

/**
 * 携带地理位置列表的事件
 */

public class LocationListEvent {
    private ArrayList<OfficeLocation> locations;

    public ArrayList<OfficeLocation> getLocations() {
        return locations;
    }

    public void setLocations(ArrayList<OfficeLocation> locations) {
        this.locations = locations;
    }

    /**
     * Wraps the given list in a new event and posts it. The list reference is stored as passed, so
     * later changes by the caller show in the event.
     */
    public static void post(ArrayList<OfficeLocation> locations){
        MethodBeat.i(70664);
        LocationListEvent event = new LocationListEvent();
        event.setLocations(locations);
        EventBusUtil.post(event);
        MethodBeat.o(70664);
    }
}
