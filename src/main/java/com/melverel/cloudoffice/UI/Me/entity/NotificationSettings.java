package com.melverel.cloudoffice.UI.Me.entity;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Field defaults apply only before parsing; after parseObject every missing key becomes 0 or an
 * empty string, not these defaults.
 */
public class NotificationSettings extends JsonResponse {
    private String taskSms;
    private String calendarSms;

    /**
     * taskSign and jobOpen start at 0, and the other flags start at 1.
     */
    private int taskSign = 0;
    private int calSign = 1;
    private int newsSign = 1;
    private int memberSign = 1;
    private int festivalSign = 1;
    private String msgReadAck;
    private int jobOpen = 0;
    private int jobFirstOpen = 1;
    private int interviewGid = 1;
    private int attendOpen = 1;
    private int attendFirstOpen = 1;


    public String getMsgReadAck() {
        return msgReadAck;
    }

    public int getAttendFirstOpen() {
        return attendFirstOpen;
    }

    @Override
    protected void parseObject(JSONObject response) {
        taskSms = response.optString("task_sms");
        calendarSms = response.optString("calendar_sms");
        // optInt gives 0 for a missing key, which overrides the default of 1 set above.
        taskSign = response.optInt("task_sign");
        calSign = response.optInt("cal_sign");
        newsSign = response.optInt("news_sign");
        memberSign = response.optInt("member_sign");
        festivalSign = response.optInt("festival_sign");
        jobOpen = response.optInt("job_open");
        jobFirstOpen = response.optInt("job_first_open");
        interviewGid = response.optInt("is_interview_gid");
        attendOpen =  response.optInt("attend_open");
        attendFirstOpen = response.optInt("attend_first_open");
        msgReadAck = response.optString("msg_read_ack");

    }

    public int getInterviewGid() {
        return interviewGid;
    }


    public int getJobFirstOpen() {
        return jobFirstOpen;
    }

    public int getJobOpen() {
        return jobOpen;
    }

    public String getTaskSms() {
        return taskSms;
    }

    public String getCalendarSms() {
        return calendarSms;
    }

    public int getTaskSign() {
        return taskSign;
    }

    public int getCalSign() {
        return calSign;
    }

    public int getMemberSign() {
        return memberSign;
    }

    public int getFestivalSign() {
        return festivalSign;
    }

    public int getAttendOpen() {
        return attendOpen;
    }
}
