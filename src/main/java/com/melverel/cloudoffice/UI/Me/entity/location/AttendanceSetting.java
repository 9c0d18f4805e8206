package com.melverel.cloudoffice.UI.Me.entity.location;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.TextUtil;
import com.melverel.a.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Attendance location and schedule. It is parsed from the server reply and turned back into
 * request parameters by toRequestParams.
 */
public class AttendanceSetting {
    private String siteId;
    private String gid;
    private double latitude;
    private double longitude;
    private String address;
    private String workDay;
    private String workBeginTime;
    private String workEndTime;
    private String restBeginTime;
    private String restEndTime;
    private String actionUsers;
    private String actionCates;
    private ContactSelection actionMembers;
    private int state;
    private String message;
    private String workDayText;
    /**
     * -1 means "not set"; toRequestParams omits is_do while it holds this value.
     */
    private int isDo = -1;
    private WorkTimes workTimes;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWorkDay() {
        return workDay;
    }

    public void setWorkDay(String workDay) {
        this.workDay = workDay;
    }

    public String getWorkBeginTime() {
        return workBeginTime;
    }

    public void setWorkBeginTime(String workBeginTime) {
        this.workBeginTime = workBeginTime;
    }

    public String getWorkEndTime() {
        return workEndTime;
    }

    public void setWorkEndTime(String workEndTime) {
        this.workEndTime = workEndTime;
    }

    public String getRestBeginTime() {
        return restBeginTime;
    }

    public void setRestBeginTime(String restBeginTime) {
        this.restBeginTime = restBeginTime;
    }

    public String getRestEndTime() {
        return restEndTime;
    }

    public void setRestEndTime(String restEndTime) {
        this.restEndTime = restEndTime;
    }

    public String getActionUsers() {
        return actionUsers;
    }

    public void setActionUsers(String actionUsers) {
        this.actionUsers = actionUsers;
    }

    public String getActionCates() {
        return actionCates;
    }

    public void setActionCates(String actionCates) {
        this.actionCates = actionCates;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public ContactSelection getActionMembers() {
        return actionMembers;
    }

    public void setActionMembers(ContactSelection actionMembers) {
        this.actionMembers = actionMembers;
    }

    public String getWorkDayText() {
        return workDayText;
    }

    public void setWorkDayText(String workDayText) {
        this.workDayText = workDayText;
    }

    public void setIsDo(int isDo) {
        this.isDo = isDo;
    }

    public WorkTimes getWorkTimes() {
        return workTimes;
    }

    public void setWorkTimes(WorkTimes workTimes) {
        this.workTimes = workTimes;
    }

    /**
     * The data fields are read only when state is 1. Otherwise only state and message are filled,
     * and workTimes, actionMembers and the strings stay null.
     */
    public static AttendanceSetting fromJson(JSONObject json) {
        MethodBeat.i(76603);
        AttendanceSetting setting = new AttendanceSetting();
        setting.setState(json.optInt("state"));
        setting.setMessage(json.optString("message"));

        if (setting.getState() == 1) {
            // Assumes "data" is present when state is 1. A missing object makes the next line
            // throw.
            JSONObject data = json.optJSONObject("data");

            setting.setSiteId(data.optString("set_id"));
            setting.setGid(data.optString("gid"));
            setting.setLongitude(data.optDouble("longitude"));
            setting.setLatitude(data.optDouble("latitude"));
            setting.setAddress(data.optString("address"));
            setting.setWorkDay(data.optString("work_day"));
            setting.setWorkDayText(buildWorkDayText(setting.getWorkDay()));
            setting.setWorkBeginTime(data.optString("work_btime"));
            setting.setWorkEndTime(data.optString("work_etime"));
            setting.setRestBeginTime(data.optString("rest_btime"));
            setting.setRestEndTime(data.optString("rest_etime"));
            // Work and rest times must each look like "HH:MM". A missing or colon-less value makes
            // buildWorkTimes index past the split array and throw.
            setting.setWorkTimes(buildWorkTimes(setting.getWorkBeginTime(), setting.getWorkEndTime(), setting.getRestBeginTime(), setting.getRestEndTime()));
            setting.setActionUsers(data.optString("action_users"));
            JSONArray action_cates = data.optJSONArray("action_cates");
            // The same key is kept twice: once as its raw text for sending back, and once as an
            // array for building the selection.
            setting.setActionCates(data.optString("action_cates"));
            setting.setActionMembers(buildActionMembers(setting.getActionUsers(), action_cates));
        }
        MethodBeat.o(76603);
        return setting;
    }

    /**
     * User ids that are not found in the current contacts are skipped silently. Each category is
     * added as a group under the current user code.
     */
    private static ContactSelection buildActionMembers(String action_users, JSONArray action_cates) {
        MethodBeat.i(76604);
        ContactSelection contactSelection = new ContactSelection();
        if (!TextUtils.isEmpty(action_users)) {
            String[] userIds = action_users.split(",");
            if (userIds.length > 0) {
                for (int i = 0; i < userIds.length; i++) {
                    CloudContact contact = CloudContactHelper.getInstance().getCurrentContact(userIds[i]);
                    if (contact != null) {
                        contactSelection.selectContact(contact.getGid(), contact.getUserId(), contact.getUserName(), contact.getFullFaceUrl());
                    }
                }

            }
        }

        if (action_cates != null) {
            for (int i = 0; i < action_cates.length(); i++) {
                // Assumes every array element is an object; a non-object element yields null and
                // throws here.
                JSONObject category = action_cates.optJSONObject(i);
                contactSelection.selectGroup(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), category.optString("id"), category.optString("name"));
            }
        }

        MethodBeat.o(76604);
        return contactSelection;
    }

    /**
     * Days are comma-separated numbers. All 7 collapse to the "every day" string, and any other
     * count is rendered with "、" between items. An empty input gives "". A non-numeric day makes
     * parseInt throw.
     */
    private static String buildWorkDayText(String workDay) {
        MethodBeat.i(76605);
        StringBuffer workDayText = new StringBuffer();
        String regex = "、";
        String result = "";
        if (!TextUtils.isEmpty(workDay)) {
            String[] workDays = workDay.split(",");
            if (workDays.length == 7) {
                result = YYWCloudOfficeApplication.getInstance().getString(R.string.every_day);
            } else {
                if (workDays.length > 0) {
                    for (int i = 0; i < workDays.length; i++) {
                        workDayText.append(TextUtil.toChineseNumberWithSunday(Integer.parseInt(workDays[i]), true) + regex);
                    }
                }
                // drop the trailing separator
                result = workDayText.substring(0, workDayText.length() - 1);
            }
        }

        MethodBeat.o(76605);
        return result;
    }

    private static WorkTimes buildWorkTimes(String workBeginTime, String workEndTime, String restBeginTime, String restEndTime) {
        MethodBeat.i(76606);
        WorkTimes times = new WorkTimes();

        String[] workBeginTimes = workBeginTime.split(":");
        times.setBeginHour(parseTimeValue(workBeginTimes[0]));
        times.setBeginMinute(parseTimeValue(workBeginTimes[1]));

        String[] workEndTimes = workEndTime.split(":");
        times.setEndHour(parseTimeValue(workEndTimes[0]));
        times.setEndMinute(parseTimeValue(workEndTimes[1]));

        String[] restBeginTimes = restBeginTime.split(":");
        times.setRestBeginHour(parseTimeValue(restBeginTimes[0]));
        times.setRestBeginMinute(parseTimeValue(restBeginTimes[1]));

        String[] restEndTimes = restEndTime.split(":");
        times.setRestEndHour(parseTimeValue(restEndTimes[0]));
        times.setRestEndMinute(parseTimeValue(restEndTimes[1]));

        MethodBeat.o(76606);
        return times;
    }

    /**
     * Strips one leading zero, so "08" becomes 8. A lone "0" leaves an empty string, which makes
     * parseInt throw.
     */
    private static int parseTimeValue(String timeText) {
        MethodBeat.i(76607);
        int result;
        if (timeText.startsWith("0"))
            result = Integer.parseInt(timeText.substring(1, timeText.length()));
        else
            result = Integer.parseInt(timeText);
        MethodBeat.o(76607);
        return result;
    }

    /**
     * set_id is sent only when present, which distinguishes updating a site from creating one.
     */
    public RequestParams toRequestParams() {
        MethodBeat.i(76608);
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(this.siteId))
            params.put("set_id", this.siteId);
        params.putDouble("longitude", this.longitude);
        params.putDouble("latitude", this.latitude);
        params.put("address", this.address);
        params.put("work_day", this.workDay);
        params.put("work_btime", this.workBeginTime);
        params.put("work_etime", this.workEndTime);
        params.put("rest_btime", this.restBeginTime);
        params.put("rest_etime", this.restEndTime);
        // When actionCates is "-1", action_users is left out. actionCates must not be null here,
        // or equals throws before the emptiness check below runs.
        if (!(this.actionCates.equals("-1"))) {
            params.put("action_users", this.actionUsers);
        }
        if (!TextUtils.isEmpty(this.actionCates))
            params.put("action_cates", this.actionCates);
        if (isDo != -1)
            params.put("is_do", String.valueOf(isDo));
        MethodBeat.o(76608);
        return params;
    }

    /**
     * Hour and minute parts of the work and rest periods, as parsed by buildWorkTimes.
     */
    public static class WorkTimes {
        private int beginHour;
        private int beginMinute;
        private int endHour;
        private int endMinute;
        private int restBeginHour;
        private int restBeginMinute;
        private int restEndHour;
        private int restEndMinute;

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

        public int getRestBeginHour() {
            return restBeginHour;
        }

        public void setRestBeginHour(int restBeginHour) {
            this.restBeginHour = restBeginHour;
        }

        public int getRestBeginMinute() {
            return restBeginMinute;
        }

        public void setRestBeginMinute(int restBeginMinute) {
            this.restBeginMinute = restBeginMinute;
        }

        public int getRestEndHour() {
            return restEndHour;
        }

        public void setRestEndHour(int restEndHour) {
            this.restEndHour = restEndHour;
        }

        public int getRestEndMinute() {
            return restEndMinute;
        }

        public void setRestEndMinute(int restEndMinute) {
            this.restEndMinute = restEndMinute;
        }
    }

}
