package com.melverel.cloudoffice.UI.Attend.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one entry of the "sch" array in a schedule list response; the header fields come from
 * BaseResponse.parseHeader and the rest from the entry itself.
 */
public class ScheduleItem extends BaseResponse {
    private String gid;
    private String schId;
    private String applyId;
    private int applyType;
    private int attendCheckStatus;
    private String subject;
    private int status;
    private String cate;
    private long createTime;
    private int createUid;
    private int scdType;
    private String time;
    private String type;
    private String userName;

    /**
     * Never returns null: when the text is not valid JSON the stack trace is printed and a blank
     * item with success false comes back. Absent keys become "" or 0 through optString and optInt.
     */
    public static ScheduleItem parse(String json) {
        MethodBeat.i(69927);
        ScheduleItem item = new ScheduleItem();
        try {
            JSONObject object = new JSONObject(json);

            BaseResponse.parseHeader(item, object);

            // "gid" is kept in the payload slot. setPayload is overridden to write the gid field,
            // so getPayload returns the group id rather than BaseResponse.payload.
            item.setPayload(object.optString("gid"));
            item.setSchId(object.optString("schId"));
            item.setSubject(object.optString("subject"));
            item.setApplyId(object.optString("apply_id"));
            item.setApplyType(object.optInt("apply_type"));
            item.setAttendCheckStatus(object.optInt("attend_check_status"));
            // This sets subject a second time with the same key, so the result is the same as the
            // earlier call.
            item.setSubject(object.optString("subject"));
            item.setStatus(object.optInt("status"));
            item.setCate(object.optString("cate"));
            item.setCreateTime(object.optLong("create_time"));
            item.setCreateUid(object.optInt("create_uid"));
            item.setScdType(object.optInt("scd_type"));
            item.setTime(object.optString("time"));
            item.setType(object.optString("type"));
            item.setUserName(object.optString("user_name"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(69927);
        return item;
    }

    @Override
    public String getPayload() {
        return gid;
    }

    @Override
    public void setPayload(String payload) {
        this.gid = payload;
    }

    public void setSchId(String schId) {
        this.schId = schId;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public int getAttendCheckStatus() {
        return attendCheckStatus;
    }

    public void setAttendCheckStatus(int attendCheckStatus) {
        this.attendCheckStatus = attendCheckStatus;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUid(int createUid) {
        this.createUid = createUid;
    }

    public void setScdType(int scdType) {
        this.scdType = scdType;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
