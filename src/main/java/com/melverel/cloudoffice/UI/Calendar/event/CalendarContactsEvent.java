package com.melverel.cloudoffice.UI.Calendar.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * The list reference is stored as given, so later changes to it are seen by receivers.
 */
public class CalendarContactsEvent {

    private ArrayList<OfficeLocation> locations;

    public ArrayList<OfficeLocation> getLocations() {
        return locations;
    }

    public void setLocations(ArrayList<OfficeLocation> locations) {
        this.locations = locations;
    }


    public static void post(ArrayList<OfficeLocation> locations) {
        MethodBeat.i(45744);
        CalendarContactsEvent event = new CalendarContactsEvent();
        event.setLocations(locations);

        EventBus.getDefault().post(event);
        MethodBeat.o(45744);
    }
}
