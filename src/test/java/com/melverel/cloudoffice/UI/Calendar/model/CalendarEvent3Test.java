/*
 * Feeds parseEvent one detail reply and checks the fields it maps onto CalendarEvent3: id,
 * subject, start time, the repeat type from ctype, the repeat end from runtil, and the locations.
 */
package com.melverel.cloudoffice.UI.Calendar.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Calendar: an event's detail reply becomes the event the detail and edit screens show. */
@RunWith(RobolectricTestRunner.class)
public class CalendarEvent3Test {

    @Test
    public void detailReplyGivesTheEventItsRepeatEndAndOnlyPlacesWithCoordinates() {
        // The second map entry has empty latitude and longitude, so it is the one that must be
        // dropped; the first keeps its coordinates.
        String reply = "{\"state\":true,\"data\":{\"detail\":{\"cal_id\":\"c9\",\"subject\":\"Weekly sync\","
                + "\"start_time\":1500000000,\"end_time\":1500003600,\"ctype\":2,\"runtil\":1502000000,"
                + "\"maps\":[{\"latitude\":\"31.2\",\"longitude\":\"121.5\",\"location\":\"Room A\",\"mid\":\"m1\",\"address\":\"HQ\"},"
                + "{\"latitude\":\"\",\"longitude\":\"\",\"location\":\"Online\"}]}}}";
        CalendarEvent3 event = CalendarEvent3.parseEvent(reply);
        assertEquals("c9", event.calendarId);
        assertEquals("Weekly sync", event.subject);
        assertEquals(1500000000L, event.startTime);
        assertEquals(2, event.repeatChoice.getRepeatType());
        // runtil arrives in seconds but the repeat end is kept in milliseconds: 1502000000 × 1000
        // = 1502000000000. startTime, by contrast, stays in seconds.
        assertEquals(1502000000000L, event.repeatChoice.getRepeatFinishTime());
        assertEquals(1, event.mLocationList.size());
    }
}
