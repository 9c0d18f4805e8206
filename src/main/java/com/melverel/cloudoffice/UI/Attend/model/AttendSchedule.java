package com.melverel.cloudoffice.UI.Attend.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 考勤打卡记录
 */
public class AttendSchedule extends BaseResponse {

    private long currentTime;

    private Map<String, PlanItem> planMap;

    private ArrayList<PunchItem> punchItems;

    private ArrayList<ApplyItem> applyItems;

    private ArrayList<StatusItem> statusItems;

    private boolean privileged;

    /**
     * The map is created on the first insert, so getPlanMap returns null when no plan was parsed.
     */
    private void putPlan(String key, PlanItem planItem) {
        MethodBeat.i(70015);
        if (planMap == null) {
            planMap = new HashMap<>();
        }
        planMap.put(key, planItem);
        MethodBeat.o(70015);
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public ArrayList<PunchItem> getPunchItems() {
        return punchItems;
    }

    public ArrayList<StatusItem> getStatusItems() {
        return statusItems;
    }

    public Map<String, PlanItem> getPlanMap() {
        return planMap;
    }

    public ArrayList<ApplyItem> getApplyItems() {
        return applyItems;
    }

    /**
     * Returns the first status item whose order id and date both match, or null when no item
     * matches or either argument is null.
     */
    public StatusItem findStatus(String orderId, String date) {
        MethodBeat.i(70016);
        if (orderId == null || date == null) {
            MethodBeat.o(70016);
            return null;
        }
        if (statusItems == null || statusItems.isEmpty()) {
            MethodBeat.o(70016);
            return null;
        }
        for (StatusItem item : statusItems) {
            if (orderId.equals(item.orderId) && date.equals(item.date)) {
                MethodBeat.o(70016);
                return item;
            }
        }
        MethodBeat.o(70016);
        return null;
    }

    public boolean isPrivileged() {
        return privileged;
    }

    /**
     * Data is parsed only when the header reports success. Any exception, including a null element
     * inside a list, is only logged, which can leave the schedule partly filled.
     */
    public static AttendSchedule fromJson(String json) {
        MethodBeat.i(70017);
        AttendSchedule schedule = new AttendSchedule();
        try {
            JSONObject jsonObj = new JSONObject(json);
            parseHeader(schedule, jsonObj);
            if (schedule.isSuccess()) {
                JSONObject dataObj = jsonObj.optJSONObject("data");
                if (dataObj != null) {
                    // The server sends seconds, which are converted to milliseconds here:
                    // 1700000000 becomes 1700000000000.
                    schedule.currentTime = dataObj.optLong("current") * 1000;

                    JSONObject planObj = dataObj.optJSONObject("plan_list");
                    if (planObj != null) {
                        Iterator<String> iterator = planObj.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            // Keys are kept as sent. A key whose value is not an object passes
                            // null to PlanItem, which throws and stops the rest of the parsing.
                            schedule.putPlan(key, new PlanItem(planObj.optJSONObject(key)));
                        }
                    }

                    JSONArray punchArr = dataObj.optJSONArray("punch_list");
                    if (punchArr != null) {
                        int nLen = punchArr.length();
                        if (nLen > 0) {
                            ArrayList<PunchItem> punchItems = new ArrayList<>(nLen);
                            for (int i = 0; i < nLen; i++) {
                                punchItems.add(new PunchItem(punchArr.optJSONObject(i)));
                            }
                            schedule.punchItems = punchItems;
                        }
                    }

                    JSONArray applyArr = dataObj.optJSONArray("apply_list");
                    if (applyArr != null) {
                        int nLen = applyArr.length();
                        if (nLen > 0) {
                            ArrayList<ApplyItem> applyItems = new ArrayList<>(nLen);
                            for (int i = 0; i < nLen; i++) {
                                applyItems.add(new ApplyItem(applyArr.optJSONObject(i)));
                            }
                            schedule.applyItems = applyItems;
                        }
                    }

                    JSONArray statusArr = dataObj.optJSONArray("status");
                    if (statusArr != null) {
                        int nLen = statusArr.length();
                        if (nLen > 0) {
                            ArrayList<StatusItem> items = new ArrayList<>(nLen);
                            for (int i = 0; i < nLen; i++) {
                                items.add(new StatusItem(statusArr.optJSONObject(i)));
                            }
                            schedule.statusItems = items;
                        }
                    }

                    // Only the value 1 counts as privileged. Any other value, or a missing key,
                    // gives false.
                    schedule.privileged = dataObj.optInt("is_privilege") == 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(70017);
        return schedule;
    }

    public static class StatusItem {
        private String orderId;
        private String date;
        private int type;

        public StatusItem(JSONObject object) {
            MethodBeat.i(69926);
            orderId = object.optString("order_id");
            date = object.optString("adate");
            type = object.optInt("atype");
            MethodBeat.o(69926);
        }

        public int getType() {
            return type;
        }
    }

    public static class ApplyItem {
        private String applyId;
        private String gid;
        private long createTime;
        private int checkStatus;
        private String subject;
        private String checkData;
        private int status;
        private String userName;

        public String getApplyId() {
            return applyId;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public String getSubject() {
            return subject;
        }

        public ApplyItem(JSONObject object) {
            MethodBeat.i(69964);
            applyId = object.optString("apply_id");
            gid = object.optString("gid");
            // The creation time is read from "create_uid" and scaled from seconds to milliseconds.
            createTime = object.optLong("create_uid") * 1000;
            checkStatus = object.optInt("attend_check_status");
            subject = object.optString("subject");
            checkData = object.optString("check_data");
            status = object.optInt("status");
            userName = object.optString("user_name");
            MethodBeat.o(69964);
        }
    }

    public static class PunchItem {
        private int id;
        private String gid;
        private String userId;
        private String adate;
        private long atime;
        private int atype;
        private int attendStatus;
        private String orderId;
        private String address;
        private double longitude;
        private double latitude;
        private int applyId;
        private String ip;
        private String wifiName;
        private String wifiMac;

        public PunchItem(JSONObject object) {
            MethodBeat.i(69925);
            id = object.optInt("id");
            gid = object.optString("gid");
            userId = object.optString("user_id");
            adate = object.optString("adate");
            // atime is converted from seconds to milliseconds. A missing key gives 0.
            atime = object.optLong("atime") * 1000;
            atype = object.optInt("atype");
            attendStatus = object.optInt("attend_status");
            orderId = object.optString("order_id");
            address = object.optString("address");
            // optDouble gives NaN, not 0, when the key is missing, so callers comparing
            // coordinates must allow for NaN.
            longitude = object.optDouble("longitude");
            latitude = object.optDouble("latitude");
            applyId = object.optInt("apply_id");
            ip = object.optString("ip");
            wifiName = object.optString("wifi_name");
            wifiMac = object.optString("wifi_mac");
            MethodBeat.o(69925);
        }

        public int getApplyId() {
            return applyId;
        }

        public String getAdate() {
            return adate;
        }

        public long getAtime() {
            return atime;
        }

        public int getAtype() {
            return atype;
        }

        public int getAttendStatus() {
            return attendStatus;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getAddress() {
            return address;
        }

        public int getId() {
            return id;
        }
    }

    public static class WorkTimeItem {
        private String date;
        private String orderId;
        private String name;
        private long signIn;
        private long signOff;
        private long earliest;
        private long latest;
        private long flexible;
        private boolean canSignIn;
        private boolean canSignOff;

        /**
         * The date is not in the JSON. It is set afterwards from the owning plan.
         */
        public WorkTimeItem(JSONObject object) {
            MethodBeat.i(70014);
            orderId = object.optString("order_id");
            name = object.optString("name");
            signIn = object.optLong("sign_in") * 1000;
            signOff = object.optLong("sign_off") * 1000;
            earliest = object.optLong("earliest") * 1000;
            latest = object.optLong("latest") * 1000;
            // Unlike the other times, flexible is kept in the units the server sends and is not
            // multiplied by 1000.
            flexible = object.optLong("flexible");
            canSignIn = object.optInt("can_sign_in") == 1;
            canSignOff = object.optInt("can_sign_off") == 1;
            MethodBeat.o(70014);
        }

        public String getOrderId() {
            return orderId;
        }

        public String getName() {
            return name;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public long getSignIn() {
            return signIn;
        }

        public long getSignOff() {
            return signOff;
        }

        public long getEarliest() {
            return earliest;
        }

        public long getLatest() {
            return latest;
        }

        public boolean canSignInNow() {
            return canSignIn;
        }

        public boolean canSignOffNow() {
            return canSignOff;
        }
    }

    public static class PlanItem {
        private int ruleId;
        private String name;
        private String date;
        private int type;
        private boolean checkMaps;
        private boolean checkWifi;
        private long flexibleTime;
        private long lateTime;
        private boolean isRest;
        private ArrayList<WorkTimeItem> workTimes;

        /**
         * Times in "unusual" are not scaled. Without that object both stay 0.
         */
        public PlanItem(JSONObject object) {
            MethodBeat.i(70006);
            ruleId = object.optInt("rule_id");
            name = object.optString("name");
            date = object.optString("date");
            type = object.optInt("type");
            checkMaps = object.optInt("check_maps") == 1;
            checkWifi = object.optInt("check_wifi") == 1;
            //灵活工时和允许迟到时间
            JSONObject jsonObject = object.optJSONObject("unusual");
            if (jsonObject != null) {
                flexibleTime = jsonObject.optLong("flexible");
                lateTime = jsonObject.optLong("late");
            }
            isRest = object.optInt("is_rest") == 1;
            JSONArray workArr = object.optJSONArray("work_time");
            if (workArr != null) {
                int nLen = workArr.length();
                if (nLen > 0) {
                    workTimes = new ArrayList<>(nLen);
                    for (int i = 0; i < nLen; i++) {
                        WorkTimeItem time = new WorkTimeItem(workArr.optJSONObject(i));
                        // Each work time takes the plan's date, which buildDayItems later matches
                        // against record names.
                        time.setDate(date);
                        workTimes.add(time);
                    }
                }
            }
            MethodBeat.o(70006);
        }

        public String getName() {
            return name;
        }

        public String getDate() {
            return date;
        }

        public int getType() {
            return type;
        }

        public boolean isRest() {
            return isRest;
        }

        public boolean isCheckMaps() {
            return checkMaps;
        }

        public boolean isCheckWifi() {
            return checkWifi;
        }

        /**
         * Null when "work_time" is absent or empty.
         */
        public ArrayList<WorkTimeItem> getWorkTimes() {
            return workTimes;
        }
    }
}
