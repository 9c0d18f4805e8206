package com.melverel.cloudoffice.UI.Message.entity;

/**
 * Schedule-style detail holder. Only the summary, detail, place and owner getters turn null into
 * an empty string; the other getters may return null.
 */
public class ContactDetail {

    /**
     * subject and content have setters but no getters here.
     */
    private String subject;
    private String title;
    /**
     * content 内容
     */
    private String content;
    /**
     * 摘要
     */
    private String summary;
    /**
     * 详情
     */
    private String detail;
    /**
     * 地点
     */
    private String location;
    /**
     * 备注
     */
    private String remark;
    private String organizer;
    private int priority;
    private String repeatRule;
    private String attendees;
    private String remindTime;
    private String endTime;
    private String place;
    private String owner;
    private String notes;
    private int status;
    private String tag;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Returns "" rather than null so callers can use the result directly in text views.
     */
    public String getSummary() {
        return summary == null ? "" : summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDetail() {
        return detail == null ? "" : detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrganizer() {
        return organizer;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getRepeatRule() {
        return repeatRule;
    }

    public void setRepeatRule(String repeatRule) {
        this.repeatRule = repeatRule;
    }

    public String getAttendees() {
        return attendees;
    }

    public void setAttendees(String attendees) {
        this.attendees = attendees;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPlace() {
        return place == null ? "" : place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getOwner() {
        return owner == null ? "" : owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String label;
    public int type;
    public String value;

    public String getContent() {
        return content;
    }

    private boolean empty;
}
