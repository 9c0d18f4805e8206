package com.melverel.cloudoffice.UI.Attend.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 考勤统计
 */
public class AttendStats extends BaseResponse {

    /**正常考勤列表**/
    private List<String> normalList;
    /**迟到考勤列表**/
    private List<String> belateList;
    /**早退列表**/
    private List<String> earlyRetireList;
    /**未打卡列表**/
    private List<String> notPunchList;
    /**外勤打卡**/
    private List<String> outworkList;
    /**出差**/
    private List<String> travelworkList;

    private int normalCount;
    private int belateCount;
    private int earlyRetireCount;
    private int notPunchCount;
    private int outworkCount;
    private int travelworkCount;

    public List<String> getNormalList() {
        return normalList;
    }

    public List<String> getBelateList() {
        return belateList;
    }

    public List<String> getEarlyRetireList() {
        return earlyRetireList;
    }

    public List<String> getNotPunchList() {
        return notPunchList;
    }



    public List<String> getOutworkList() {
        return outworkList;
    }

    public List<String> getTravelworkList() {
        return travelworkList;
    }

    public int getNormalCount() {
        return normalCount;
    }

    public int getBelateCount() {
        return belateCount;
    }

    public int getEarlyRetireCount() {
        return earlyRetireCount;
    }

    public int getNotPunchCount() {
        return notPunchCount;
    }


    public int getOutworkCount() {
        return outworkCount;
    }


    public int getTravelworkCount() {
        return travelworkCount;
    }

    /**
     * An instance method that returns a new AttendStats and never modifies this object.
     */
    public AttendStats parse(String data) {
        MethodBeat.i(69976);
        AttendStats res = new AttendStats();
        try {
            Logger.debug(data);
            JSONObject json = new JSONObject(data);
            parseHeader(res, json);

            if (res.isSuccess()) {
                JSONObject objData = json.optJSONObject("data");
                if (objData != null) {
                    // A missing category object reads as a count of 0 and an empty list.
                    res.normalCount = parseCount(objData.optJSONObject("normal"));
                    res.belateCount = parseCount(objData.optJSONObject("belate"));
                    res.earlyRetireCount = parseCount(objData.optJSONObject("early_retire"));
                    res.notPunchCount = parseCount(objData.optJSONObject("not_punch"));
                    res.outworkCount = parseCount(objData.optJSONObject("outwork"));
                    res.travelworkCount = parseCount(objData.optJSONObject("travelwork"));

                    // Lists are parsed from the same category objects as the counts, so the two
                    // can disagree if num differs from the list length.
                    res.normalList = parseList(objData.optJSONObject("normal"));
                    res.belateList = parseList(objData.optJSONObject("belate"));
                    res.earlyRetireList = parseList(objData.optJSONObject("early_retire"));
                    res.notPunchList = parseList(objData.optJSONObject("not_punch"));
                    res.outworkList = parseList(objData.optJSONObject("outwork"));
                    res.travelworkList = parseList(objData.optJSONObject("travelwork"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(69976);
        return res;
    }

    /**
     * A null object or a missing num reads as 0.
     */
    private int parseCount(JSONObject json) {
        MethodBeat.i(69977);
        int count = json == null ? 0 : json.optInt("num");
        MethodBeat.o(69977);
        return count;
    }

    /**
     * Elements are stored as strings via toString, so numbers and nested objects are stringified.
     * An element that fails to read is skipped, not the whole list.
     */
    private List<String> parseList(JSONObject json) {
        MethodBeat.i(69978);
        List<String> list = new ArrayList<>();
        JSONArray arr = json == null ? null : json.optJSONArray("list");
        if (arr != null) {
            for (int i = 0, count = arr.length(); i < count; i++) {
                try {
                    Object object = arr.get(i);
                    list.add(object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        MethodBeat.o(69978);
        return list;
    }
}
