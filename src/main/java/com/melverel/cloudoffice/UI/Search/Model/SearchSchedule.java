package com.melverel.cloudoffice.UI.Search.Model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class SearchSchedule extends SearchHighlight {

    private String lastDesc;

    private long plannedTime;

    private String subject;

    private int status;

    private int scdType;

    private int id;

    private boolean fav;

    private boolean replied;
    private long createTime;
    private int manageUid;
    private int schId;
    private long endTime;
    private int gid;
    private int userId;
    private int readState;
    private boolean read;
    private boolean attachment;
    private int level;
    private String manageUsername;
    private String itemType;
    private int finishedState;
    private int showLine;

    public void setLastDesc(String str) {
        this.lastDesc = str;
    }

    public long getPlannedTime() {
        return this.plannedTime;
    }

    public void setPlannedTime(long j) {
        this.plannedTime = j;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int i) {
        this.status = i;
    }

    public String getSubject() {
        return this.subject;
    }

    public void setSubject(String str) {
        this.subject = str;
    }

    public int getScdType() {
        return this.scdType;
    }

    public void setScdType(int i) {
        this.scdType = i;
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setManageUid(int i) {
        this.manageUid = i;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long j) {
        this.endTime = j;
    }

    public int getSchId() {
        return this.schId;
    }

    public void setSchId(int i) {
        this.schId = i;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long j) {
        this.createTime = j;
    }

    public int getGid() {
        return this.gid;
    }

    public void setGid(int i) {
        this.gid = i;
    }

    public String getManageUsername() {
        return this.manageUsername;
    }

    public void setManageUsername(String str) {
        this.manageUsername = str;
    }

    public void setUserId(int i) {
        this.userId = i;
    }

    public void setIsRead(int i) {
        this.readState = i;
    }

    public void setIsFinished(int i) {
        this.finishedState = i;
    }

    public void setItemType(String str) {
        this.itemType = str;
    }

    public int getShowLine() {
        return this.showLine;
    }

    /** 0 hides the divider under the row. */
    public int getDividerFlag() {
        return getShowLine();
    }

    public void setShowLine(int i) {
        this.showLine = i;
    }

    public boolean isFav() {
        return this.fav;
    }

    public void setFav(boolean z) {
        this.fav = z;
    }

    public boolean hasAttachment() {
        return this.attachment;
    }

    public boolean isRead() {
        return this.read;
    }

    public void setRead(boolean z) {
        this.read = z;
    }

    public boolean isFinished() {
        return this.finishedState == 1;
    }

    public int getLevel() {
        return this.level;
    }

    /**
     * The server sends times in seconds. They are multiplied by 1000 to give milliseconds, so
     * planned_time 1700000000 becomes 1700000000000. Missing times become 0.
     */
    public static SearchSchedule parse(JSONObject jSONObject, String str, int i) {
        MethodBeat.i(70632);
        SearchSchedule searchSchedule = new SearchSchedule();
        searchSchedule.setLastDesc(jSONObject.optString("last_desc"));
        searchSchedule.setPlannedTime(jSONObject.optLong("planned_time") * 1000);
        searchSchedule.setStatus(jSONObject.optInt("status"));
        searchSchedule.setSubject(jSONObject.optString("subject"));
        // Must follow setSubject, because the highlight is built from the subject.
        searchSchedule.applyHighlight(searchSchedule.getSubject(), str, i);
        searchSchedule.setScdType(jSONObject.optInt("scd_type"));
        searchSchedule.setId(jSONObject.optInt("id"));
        searchSchedule.setManageUid(jSONObject.optInt("manage_uid"));
        searchSchedule.setEndTime(jSONObject.optLong("end_time") * 1000);
        searchSchedule.setSchId(jSONObject.optInt("sch_id"));
        searchSchedule.setCreateTime(jSONObject.optLong("create_time") * 1000);
        searchSchedule.setGid(jSONObject.optInt("gid"));
        searchSchedule.setManageUsername(jSONObject.optString("manage_username"));
        searchSchedule.setUserId(jSONObject.optInt("user_id"));
        // is_read is stored twice: here as the raw int, and below as the boolean read, which is
        // true only for exactly 1.
        searchSchedule.setIsRead(jSONObject.optInt("is_read"));
        searchSchedule.setIsFinished(jSONObject.optInt("is_finished"));
        searchSchedule.setItemType(jSONObject.optString("item_type"));
        searchSchedule.setShowLine(jSONObject.optInt("show_line"));
        searchSchedule.fav = jSONObject.optInt("is_fav") == 1;
        // Any count of 1 or more counts as having attachments, while the other flags require
        // exactly 1.
        searchSchedule.attachment = jSONObject.optInt("has_attachment") >= 1;
        searchSchedule.replied = jSONObject.optInt("is_replied") == 1;
        searchSchedule.read = jSONObject.optInt("is_read") == 1;
        searchSchedule.level = jSONObject.optInt("level");
        MethodBeat.o(70632);
        return searchSchedule;
    }
}
