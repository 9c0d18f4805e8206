package com.melverel.cloudoffice.UI.Calendar.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.DayEventInfo;
import com.melverel.calendar.library.meeting.MeetingEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * One day's data: its events, tags, labels, per-item info and meetings.
 */
public class CalendarDayModel extends BaseResponse {
    private ArrayList<CalendarEvent2> events=new ArrayList<>();
    public long beginTime;
    public long finishTime;
    public long lastModified;
    private String title;
    private boolean visible=true;
    private String summary; //概要信息
    private Set<String> tagSet;
    private Set<String> labelSet;
    private HashMap<String, DayEventInfo> itemMap=new HashMap<>();
    private ArrayList<MeetingEvent> meetings;

    public CalendarDayModel() {

    }
    /**
     * 异常构造
     */
    public CalendarDayModel(int state,String message) {
        super(state,message);

    }
    public ArrayList<CalendarEvent2> getEvents() {
        return events;
    }

    /**
     * The day's events that can still be acted on now, the count the home badge shows (the same
     * rule as CalendarOneDayCardListAdapter2.countFlagged).
     */
    public int getTodoCount() {
        int count = 0;
        for (CalendarEvent2 event : getEvents()) {
            if (event.canEditNow()) {
                count++;
            }
        }
        return count;
    }

    public void addEvent(CalendarEvent2 event2){
        MethodBeat.i(45546);
        events.add(event2);
        MethodBeat.o(45546);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * The set is created lazily. The set itself is returned, so changes the caller makes are kept
     * in this model.
     */
    public Set<String> getTagSet() {
        MethodBeat.i(45547);
        if(tagSet==null)
        {
            tagSet = new HashSet<>();
        }
        MethodBeat.o(45547);
        return tagSet;
    }

    public Set<String> getLabelSet() {
        MethodBeat.i(45548);
        if(labelSet==null)
        {
            labelSet = new HashSet<>();
        }
        MethodBeat.o(45548);
        return labelSet;
    }

    /**
     * Tags and labels are sets, so adding the same value twice keeps a single copy.
     */
    public void addTag(String tag){
        MethodBeat.i(45549);
        if(tagSet ==null)
        {
            tagSet = new HashSet<>();
        }
        tagSet.add(tag);
        MethodBeat.o(45549);
    }
    public void addLabel(String label){
        MethodBeat.i(45550);
        if(labelSet==null)
        {
            labelSet = new HashSet<>();
        }
        labelSet.add(label);
        MethodBeat.o(45550);
    }

    public HashMap<String, DayEventInfo> getItemMap() {
        return itemMap;
    }

    /**
     * The list is created on first access, so this never returns null.
     */
    public ArrayList<MeetingEvent> getMeetings() {
        MethodBeat.i(45551);
        if(meetings == null){
            meetings = new ArrayList<>();
        }
        MethodBeat.o(45551);
        return meetings;
    }

    /**
     * Counts the events whose canEditNow() is true. An empty list gives 0.
     */
    public int countDone() {
        MethodBeat.i(45552);
        int unCount=0;
        if(events!=null&&!events.isEmpty()){
            for (CalendarEvent2 calendarEvent2 : events) {
                if(calendarEvent2.canEditNow()){
                    unCount++;
                }
            }

        }
        MethodBeat.o(45552);
        return unCount;
    }
}
