package com.melverel.cloudoffice.UI.Me.entity;

import com.melverel.cloudoffice.Base.response.AbstractJsonParser;

import org.json.JSONObject;

/**
 * Per-module integer flags; missing keys give 0.
 */
public class ModuleSettings extends AbstractJsonParser {
    private int member;

    @Override
    protected Object parseObject(JSONObject object) {
        return parseModules(object);
    }

    protected ModuleSettings parseModules(JSONObject object) {

        // A fresh object is filled here so that the parser instance itself is never changed.
        ModuleSettings settings = new ModuleSettings();
        settings.setMember(object.optInt("member"));
        settings.setArchitect(object.optInt("architect"));
        settings.setSchedules(object.optInt("schedules"));
        settings.setCalendar(object.optInt("calendar"));
        settings.setInformation(object.optInt("information"));
        settings.setCustomer(object.optInt("customer"));
        settings.setAttendance(object.optInt("attendance"));
        settings.setFiles(object.optInt("files"));
        settings.setSms(object.optInt("sms"));
        return settings;
    }

    public int getMember() {
        return member;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public int getArchitect() {
        return architect;
    }

    public void setArchitect(int architect) {
        this.architect = architect;
    }

    public int getSchedules() {
        return schedules;
    }

    public void setSchedules(int schedules) {
        this.schedules = schedules;
    }

    public int getCalendar() {
        return calendar;
    }

    public void setCalendar(int calendar) {
        this.calendar = calendar;
    }

    public int getInformation() {
        return information;
    }

    public void setInformation(int information) {
        this.information = information;
    }

    public int getCustomer() {
        return customer;
    }

    public void setCustomer(int customer) {
        this.customer = customer;
    }

    public int getAttendance() {
        return attendance;
    }

    public void setAttendance(int attendance) {
        this.attendance = attendance;
    }

    public int getFiles() {
        return files;
    }

    public void setFiles(int files) {
        this.files = files;
    }

    public int getSms() {
        return sms;
    }

    public void setSms(int sms) {
        this.sms = sms;
    }

    private int architect;
    private int schedules;
    private int calendar;
    private int information;
    private int customer;
    private int attendance;
    private int files;
    private int sms;
}
