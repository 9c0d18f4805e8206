package com.melverel.cloudoffice.UI.Me.entity.location;

import com.melverel.cloudoffice.Base.response.CountedListResponse;
import com.melverel.cloudoffice.Base.response.JsonParser;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Counted list of AttendanceRecord2 items that also carries the begin and end times from the
 * response's "tip" object.
 */
public class AttendanceListModel extends CountedListResponse{
    @Override
    protected JsonParser getItemParser() {
        return newItem();
    }
    @Override
    protected CountedListResponse newInstance() {
        return newModel();
    }

    /**
     * Subclasses can override newModel and newItem to swap the concrete model and item types that
     * parseResponse builds.
     */
    protected AttendanceListModel newModel(){
        return new AttendanceListModel();
    }
    protected AttendanceRecord2 newItem(){
        return new AttendanceRecord2();
    }
    @Override
    protected CountedListResponse parseResponse(JSONObject json) {
        AttendanceListModel model=newModel();
        model.setCount(json.optInt("count"));
        // When "list" is absent the items are never set, so callers see whatever the base class
        // holds by default.
        if (json.has("list") && json.optJSONArray("list")!=null){
            List<AttendanceRecord2> list=newItem().parseList(json,"list");
            model.setItems(list);
        }
        JSONObject tip=json.optJSONObject("tip");
        // An empty or missing "tip" leaves all four time fields at 0.
        if (tip != null && tip.length()>0) {
            JSONObject atimeBegin=tip.optJSONObject("b_time");
            if (atimeBegin != null && atimeBegin.length()>0) {
                // Hours come from "h" and minutes from "i"; a missing key reads as 0.
                model.setBeginHour(atimeBegin.optInt("h"));
                model.setBeginMinute(atimeBegin.optInt("i"));
            }
            JSONObject atimeEnd=tip.optJSONObject("e_time");
            if (atimeEnd != null && atimeEnd.length()>0) {
                model.setEndHour(atimeEnd.optInt("h"));
                model.setEndMinute(atimeEnd.optInt("i"));
            }
        }
        return model;
    }
    private int beginHour;
    private int beginMinute;
    private int endHour;
    private int endMinute;

    public int getBeginHour() {
        return beginHour;
    }

    public void setBeginHour(int beginHour) {
        this.beginHour = beginHour;
    }

    public int getBeginMinute() {
        return beginMinute;
    }

    public void setBeginMinute(int beginMinute) {
        this.beginMinute = beginMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }
    /**
     * A time of exactly 00:00 cannot be told apart from no time, because zero is used as the
     * "unset" marker.
     */
    public boolean hasAnyTime(){return beginHour != 0 || beginMinute != 0 || endHour!=0 || endMinute!=0;}
    public boolean hasBeginTime(){return beginHour != 0 || beginMinute != 0;}
    public boolean hasEndTime(){return endHour !=  0 || endMinute != 0;}

    /** The punch records of the day, in the order the server lists them. */
    @SuppressWarnings("unchecked")
    public List<AttendanceRecord2> getRecords() {
        List<AttendanceRecord2> items = getItems();
        return items != null ? items : new java.util.ArrayList<>();
    }
}
