package com.melverel.cloudoffice.UI.clock_in.model2;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * One day's clock-in state for a date, parsed from a JSON object; every field keeps its default
 * when json is null.
 */
public class ClockDayInfo {
    private String clockRule;

    private String groupId;
    private String groupName;
    private boolean freeAttend;
    private boolean rest;
    private boolean needClock;

    private List<ClockRecord> records;
    private String needResult;
    private boolean freeAttendance;
    private boolean workDay;
    private int clockNumber;
    private int workTotalTime;

    private int clockInRange;

    private boolean outAttend; //是否外勤打卡

    private ClockInGroup groupInfo; // 排班打卡组信息
    private ShiftInfo shiftInfo; // 排班打卡班次信息

    private String clockResult;

    private String date;

    public boolean isFreeAttendance() {
        return freeAttendance;
    }

    public boolean isOutAttend() {
        return outAttend;
    }

    public void setClockInRange(int clockInRange) {
        this.clockInRange = clockInRange;
    }

    public boolean isWorkDay() {
        return workDay;
    }

    public int getClockNumber() {
        return clockNumber;
    }

    public int getWorkTotalTime() {
        return workTotalTime;
    }

    public ClockInGroup getGroupInfo() {
        return groupInfo;
    }

    public ShiftInfo getShiftInfo() {
        return shiftInfo;
    }

    public ClockDayInfo(String date, JSONObject json) {
        MethodBeat.i(84188);
        this.date = date;
        if (json != null) {
            clockRule = json.optString("clock_rule");
            groupId = json.optString("group_id");
            groupName = json.optString("group_name");
            freeAttend = json.optBoolean("is_free_attendance");
            rest = json.optBoolean("today_is_rest");
            needClock = json.optBoolean("need_clock");
            needResult = json.optString("need_result");
            // freeAttendance and workDay are both read from is_work_day, while freeAttend comes
            // from is_free_attendance.
            freeAttendance = json.optBoolean("is_work_day");
            workDay = json.optBoolean("is_work_day");
            clockNumber = json.optInt("clock_number");
            workTotalTime = json.optInt("work_total_time");

            clockInRange = json.optInt("clock_in_range");
            outAttend = json.optBoolean("is_out_attend");


            // clock_list is an object keyed by entry, and records follow the order of its keys.
            JSONObject array = json.optJSONObject("clock_list");
            clockResult = json.optString("clock_result");

            if (array != null) {
                Iterator<String> keys = array.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // A non-object value yields a null argument, and ClockRecord then throws
                    // NullPointerException.
                    ClockRecord item = new ClockRecord(array.optJSONObject(key));
                    addRecord(item);
                }
            }

            JSONObject jsonGroup = json.optJSONObject("group_info");
            if (jsonGroup != null) {
                groupInfo = new ClockInGroup(jsonGroup);
            }

            JSONObject jsonShift = json.optJSONObject("shift_info");

            if (jsonShift != null) {
                shiftInfo = new ShiftInfo(jsonShift);
            }


        }
        MethodBeat.o(84188);
    }

    public String getClockResult() {
        return clockResult;
    }

    /**
     * Returns null rather than an empty list when clock_list was missing or empty.
     */
    public List<ClockRecord> getRecords() {
        return records;
    }

    public String getClockRule() {
        return clockRule;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean isFreeAttend() {
        return freeAttend;
    }

    public boolean isRest() {
        return rest;
    }

    public boolean needClock() {
        return needClock;
    }

    private void addRecord(ClockRecord record) {
        MethodBeat.i(84189);
        if (records == null) {
            records = new ArrayList<ClockRecord>();
        }
        records.add(record);
        MethodBeat.o(84189);
    }

    public int getClockInRange() {
        return clockInRange;
    }


    /**
     * A single punch in a day; fields keep their JSON defaults when keys are missing, and flagged
     * starts false.
     */
    public static class ClockRecord {
        private int clockStatus;
        private int clockId;
        private long clockTime;
        private int clockType;
        private long earliestClockTime;
        private long lastClockTime;
        private String location;
        private long prescribedTime;

        private String remark;
        private String remarkId;
        private String remarkImg;

        private String wifiMac;
        private boolean flagged;
        private boolean freeAttendance;
        private boolean outAttendance;
        private int automatic;
        private AddressItem gpsInfo;
        private WifiRecord wifiInfo;


        private String remarkHighDefinition;


        public ClockRecord(JSONObject json) {
            MethodBeat.i(84198);
            flagged = false;
            clockStatus = json.optInt("clock_status");
            clockId = json.optInt("clock_id");

            automatic = json.optInt("automatic");
            clockTime = json.optLong("clock_time");
            clockType = json.optInt("clock_type");
            earliestClockTime = json.optLong("earliest_clock_time");
            lastClockTime = json.optLong("last_clock_time");
            location = json.optString("location");
            prescribedTime = json.optLong("prescribed_time");
            remark = json.optString("remark");
            remarkId = json.optString("remark_id");
            remarkImg = json.optString("remark_img");

            freeAttendance = json.optBoolean("is_free_attendance");
            outAttendance = json.optBoolean("is_out_attendance");

            remarkHighDefinition = json.optString("remark_high_definition");

            // wifi_info is read twice, once for the MAC string and once for the full WifiRecord.
            JSONObject jsonWifi = json.optJSONObject("wifi_info");
            if (jsonWifi != null) {
                wifiMac = jsonWifi.optString("wifi_mac");
            }
            JSONObject jsonGps = json.optJSONObject("gps_info");
            if (jsonGps != null) {
                gpsInfo = new AddressItem();
                // Missing coordinates become NaN, because optDouble returns NaN by default.
                gpsInfo.setLatitude(jsonGps.optDouble("latitude"));
                gpsInfo.setLongitude(jsonGps.optDouble("longitude"));
                gpsInfo.setAddress(jsonGps.optString("address"));
            }

            JSONObject jsonWifi1 = json.optJSONObject("wifi_info");
            if (jsonWifi1 != null) {
                wifiInfo = new WifiRecord(jsonWifi1);
            }
            MethodBeat.o(84198);
        }

        public void setClockStatus(int clockStatus) {
            this.clockStatus = clockStatus;
        }

        public void setClockId(int clockId) {
            this.clockId = clockId;
        }

        public void setClockTime(long clockTime) {
            this.clockTime = clockTime;
        }

        public String getRemarkHighDefinition() {
            return remarkHighDefinition;
        }

        public boolean isFlagged() {
            return flagged;
        }

        public boolean isFreeAttendance() {
            return freeAttendance;
        }

        public boolean isOutAttendance() {
            return outAttendance;
        }

        public WifiRecord getWifiInfo() {
            return wifiInfo;
        }

        public int getAutomatic() {
            return automatic;
        }

        public AddressItem getGpsInfo() {
            return gpsInfo;
        }

        public int getClockStatus() {
            return clockStatus;
        }

        public int getClockId() {
            return clockId;
        }

        public long getClockTime() {
            return clockTime;
        }

        public int getClockType() {
            return clockType;
        }

        public long getEarliestClockTime() {
            return earliestClockTime;
        }

        public long getLastClockTime() {
            return lastClockTime;
        }

        public long getPrescribedTime() {
            return prescribedTime;
        }

        public String getRemark() {
            return remark;
        }

        public String getRemarkImg() {
            return remarkImg;
        }

        public String getWifiMac() {
            return wifiMac;
        }

        public void setFlagged(boolean flagged) {
            this.flagged = flagged;
        }
    }

}
