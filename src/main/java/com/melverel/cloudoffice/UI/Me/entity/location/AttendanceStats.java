package com.melverel.cloudoffice.UI.Me.entity.location;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.response.AbstractJsonParser;

import org.json.JSONObject;

/**
 * Monthly attendance totals. Each duration is stored as separate hour and minute counts.
 */
public class AttendanceStats extends AbstractJsonParser {
    private String gid;
    private String userId;
    private int normalDay;//正常天数
    private int actualDay;//实际上班天数

    private int overTimeHour;//加班时间
    private int overTimeMinute;

    private int overDay;//加班天数

    //迟到时间
    private int lateHour;
    private int lateMinute;
    private int lateDay;

    //早退时间
    private int earlyHour;
    private int earlyMinute;
    private int earlyDay;

    //外勤时间
    private int stayHour;
    private int stayMinute;
    private int stayDay;//外勤天数

    private int noEnd;//未记录下班

    private int ipTip;

    //请假时间
    private int leaveHour;
    private int leaveMinute;
    private int leaveDay;
    //补签时间
    private int fillHour;
    private int fillMinute;
    private int fillDay;
    //出差
    private int travel;

    @Override
    protected Object parseObject(JSONObject json) {
        MethodBeat.i(76616);
        AttendanceStats stats = fromJson(json);
        MethodBeat.o(76616);
        return stats;
    }

    /**
     * Duration objects use "h" for hours and "i" for minutes. When an object is missing, its pair
     * stays 0, and so does any missing day count.
     */
    protected AttendanceStats fromJson(JSONObject json) {
        MethodBeat.i(76615);

        AttendanceStats stats = new AttendanceStats();
        stats.setGid(json.optString("gid"));
        stats.setUserId(json.optString("user_id"));

        stats.setNormalDay(json.optInt("normal_day"));
        // The key is spelled "actul_day" in the response; renaming it here stops actualDay from
        // being filled.
        stats.setActualDay(json.optInt("actul_day"));

        JSONObject overTimeObj = json.optJSONObject("over_time");
        if (overTimeObj != null) {
            stats.setOverTimeHour(overTimeObj.optInt("h"));
            stats.setOverTimeMinute(overTimeObj.optInt("i"));
        }
        stats.setOverDay(json.optInt("over_day"));

        JSONObject lat_time = json.optJSONObject("late_time");
        if (lat_time != null) {
            stats.setLateHour(lat_time.optInt("h"));
            stats.setLateMinute(lat_time.optInt("i"));
        }

        stats.setLateDay(json.optInt("late_day"));

        JSONObject early_time = json.optJSONObject("early_time");
        if (early_time != null) {
            stats.setEarlyHour(early_time.optInt("h"));
            stats.setEarlyMinute(early_time.optInt("i"));
        }
        stats.setEarlyDay(json.optInt("early_day"));

        JSONObject stayTime = json.optJSONObject("stay_time");
        if (stayTime != null) {
            stats.setStayHour(stayTime.optInt("h"));
            stats.setStayMinute(stayTime.optInt("i"));
        }
        stats.setStayDay(json.optInt("stay_day"));
        stats.setNoEnd(json.optInt("no_end"));
        stats.setIpTip(json.optInt("ip_tip"));

        stats.setLeaveDay(json.optInt("leave_day"));
        JSONObject leaveTime = json.optJSONObject("leave_time");
        if (leaveTime != null) {
            stats.setLeaveHour(leaveTime.optInt("h"));
            stats.setLeaveMinute(leaveTime.optInt("i"));
        }

        stats.setFillDay(json.optInt("fill_day"));
        JSONObject fillTime = json.optJSONObject("fill_time");
        if (fillTime != null) {
            stats.setFillHour(fillTime.optInt("h"));
            stats.setFillMinute(fillTime.optInt("i"));
        }

        stats.setTravel(json.optInt("travel"));


        MethodBeat.o(76615);
        return stats;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getNormalDay() {
        return normalDay;
    }

    public void setNormalDay(int normalDay) {
        this.normalDay = normalDay;
    }

    public int getActualDay() {
        return actualDay;
    }

    public void setActualDay(int actualDay) {
        this.actualDay = actualDay;
    }

    public void setOverTimeHour(int overTimeHour) {
        this.overTimeHour = overTimeHour;
    }

    public void setOverTimeMinute(int overTimeMinute) {
        this.overTimeMinute = overTimeMinute;
    }

    public void setOverDay(int overDay) {
        this.overDay = overDay;
    }

    public int getLateHour() {
        return lateHour;
    }

    public void setLateHour(int lateHour) {
        this.lateHour = lateHour;
    }

    public int getLateMinute() {
        return lateMinute;
    }

    public void setLateMinute(int lateMinute) {
        this.lateMinute = lateMinute;
    }

    public int getLateDay() {
        return lateDay;
    }

    public void setLateDay(int lateDay) {
        this.lateDay = lateDay;
    }

    public int getEarlyHour() {
        return earlyHour;
    }

    public void setEarlyHour(int earlyHour) {
        this.earlyHour = earlyHour;
    }

    public int getEarlyMinute() {
        return earlyMinute;
    }

    public void setEarlyMinute(int earlyMinute) {
        this.earlyMinute = earlyMinute;
    }

    public int getEarlyDay() {
        return earlyDay;
    }

    public void setEarlyDay(int earlyDay) {
        this.earlyDay = earlyDay;
    }

    public void setStayHour(int stayHour) {
        this.stayHour = stayHour;
    }

    public void setStayMinute(int stayMinute) {
        this.stayMinute = stayMinute;
    }

    public int getStayDay() {
        return stayDay;
    }

    public void setStayDay(int stayDay) {
        this.stayDay = stayDay;
    }

    public int getNoEnd() {
        return noEnd;
    }

    public void setNoEnd(int noEnd) {
        this.noEnd = noEnd;
    }

    public int getIpTip() {
        return ipTip;
    }

    public void setIpTip(int ipTip) {
        this.ipTip = ipTip;
    }

    public void setLeaveDay(int leaveDay) {
        this.leaveDay = leaveDay;
    }

    public void setLeaveHour(int leaveHour) {
        this.leaveHour = leaveHour;
    }

    public void setLeaveMinute(int leaveMinute) {
        this.leaveMinute = leaveMinute;
    }

    public void setFillDay(int fillDay) {
        this.fillDay = fillDay;
    }

    public void setFillHour(int fillHour) {
        this.fillHour = fillHour;
    }

    public void setFillMinute(int fillMinute) {
        this.fillMinute = fillMinute;
    }

    public void setTravel(int travel) {
        this.travel = travel;
    }
}
