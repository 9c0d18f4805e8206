package com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * Holds one task or schedule linked to a dynamic, built from JSON by fromJson.
 */
public class TaskRelation {
   private String subject;
   private String sch_id;
   private String sch_type;
   private String gid;
   private String report_name;
   private int del;
   private String url;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSchId() {
        return sch_id;
    }

    public void setSchId(String sch_id) {
        this.sch_id = sch_id;
    }

    public String getSchType() {
        return sch_type;
    }

    public void setSchType(String sch_type) {
        this.sch_type = sch_type;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setReportName(String report_name) {
        this.report_name = report_name;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Never returns null fields for missing string keys: optString gives an empty string and
     * optInt gives 0. A null object throws NullPointerException.
     */
    public static TaskRelation fromJson(JSONObject object) {
        MethodBeat.i(52819);

        TaskRelation taskRelation = new TaskRelation();
        taskRelation.setSubject(object.optString("subject"));
        taskRelation.setSchId(object.optString("sch_id"));
        taskRelation.setSchType(object.optString("sch_type"));
        taskRelation.setGid(object.optString("gid"));
        taskRelation.setReportName(object.optString("report_name"));
        taskRelation.setDel(object.optInt("del"));
        taskRelation.setUrl(object.optString("url"));

        MethodBeat.o(52819);
        return taskRelation;

    }

    /**
     * del and url are left out of the text, so two relations that differ only in them print the
     * same.
     */
    @Override
    public String toString() {
        MethodBeat.i(52820);

        String taskRelation = "TaskRelation{" +
                "subject='" + subject + '\'' +
                ", sch_id='" + sch_id + '\'' +
                ", sch_type='" + sch_type + '\'' +
                ", gid='" + gid + '\'' +
                ", report_name='" + report_name + '\'' +
                '}';

        MethodBeat.o(52820);
        return taskRelation;
    }
}
