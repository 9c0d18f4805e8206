package com.melverel.cloudoffice.UI.Attend.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 员工状态综合
 */
public class AttendSummary {

    private AttendSchedule schedule;

    private AttendSummary2 dayState;

    private List<DayRecord> dayItems;

    private List<AttendSchedule.StatusItem> statusItems;

    /**
     * Returns the schedule's gid, not a plan name.
     */
    public String getScheduleName() {
        MethodBeat.i(69982);
        String scheduleName = null;
        if (schedule != null) {
            scheduleName = schedule.getConfigHost();
        }
        MethodBeat.o(69982);
        return scheduleName;
    }

    public AttendSchedule getSchedule() {
        return schedule;
    }

    public AttendSummary2 getDayState() {
        return dayState;
    }

    public List<DayRecord> getDayItems() {
        return dayItems;
    }

    /**
     * Uses the server time when a schedule is present, and the device clock otherwise.
     */
    public Date getDate() {
        MethodBeat.i(69983);
        if (schedule == null) {
            Date date = new Date();
            MethodBeat.o(69983);
            return date;
        }
        Date date = new Date(schedule.getCurrentTime());
        MethodBeat.o(69983);
        return date;
    }

    public boolean isDayOff() {
        MethodBeat.i(69984);
        boolean off = dayState == null || dayState.isEmpty();
        MethodBeat.o(69984);
        return off;
    }

    public boolean canPunch() {
        MethodBeat.i(69985);
        boolean punch = dayState != null && dayState.hasMultipleItems();
        MethodBeat.o(69985);
        return punch;
    }

    /**
     * Throws if dayState is null. Check isDayOff or canPunch first.
     */
    public long getPunchTime() {
        MethodBeat.i(69986);
        long punchTime = dayState.getTime();
        MethodBeat.o(69986);
        return punchTime;
    }

    /**
     * Without plans, returns the punch records as they are. With plans, it returns only the
     * records whose name matches a work-time date, in sign-in order. A leading apply record is
     * added when there are applies, and a separator goes in each time a new label appears after
     * the first.
     */
    private static List<DayRecord> buildDayItems(List<AttendSchedule.PunchItem> items,
                                                 Map<String, AttendSchedule.PlanItem> planMap,
                                                 List<AttendSchedule.ApplyItem> applyItems) {
        MethodBeat.i(69987);
        List<DayRecord> dayItems = new ArrayList<>();
        if (items != null) {
            for (AttendSchedule.PunchItem item : items) {
                dayItems.add(DayRecord.fromDetail(item));
            }
        }
        if (planMap != null) {
            List<AttendSchedule.WorkTimeItem> timeItems = new ArrayList<>();
            for (Map.Entry<String, AttendSchedule.PlanItem> entry : planMap.entrySet()) {
                ArrayList<AttendSchedule.WorkTimeItem> items1 = entry.getValue().getWorkTimes();
                if (items1 != null && items1.size() > 0) {
                    timeItems.addAll(items1);
                }
            }
            // If no plan has any work times, the unfiltered punch records are returned.
            if (timeItems.size() == 0) {
                MethodBeat.o(69987);
                return dayItems;
            }
            Collections.sort(timeItems, (o1, o2) -> compareWorkTime(o1, o2));
            List<DayRecord> records = new ArrayList<>();
            if (applyItems != null && applyItems.size() > 0) {
                DayRecord record = new DayRecord();
                record.setMode(2);
                // The shifts make these synthetic timestamps far larger than any real time, and
                // different from one another: << 2 for the apply record, << 3 for separators.
                record.setTimestamp((System.currentTimeMillis() << 2));
                record.setItems(applyItems);
                records.add(record);
            }
            Set<String> keys = new HashSet<>();
            for (AttendSchedule.WorkTimeItem item : timeItems) {
                for (DayRecord record : dayItems) {
                    if (record.getName().equals(item.getDate())) {
                        if (keys.size() > 0 && !keys.contains(record.getLabel())) {
                            DayRecord separator = new DayRecord();
                            separator.setMode(1);
                            separator.setTimestamp((System.currentTimeMillis() << 3));
                            records.add(separator);
                        }
                        // A record can match several work times that share a date, so it is added
                        // only once.
                        if (!records.contains(record)) {
                            records.add(record);
                        }
                        keys.add(record.getLabel());
                    }
                }
            }
            MethodBeat.o(69987);
            return records;
        }
        MethodBeat.o(69987);
        return dayItems;
    }

    private static int compareWorkTime(AttendSchedule.WorkTimeItem o1, AttendSchedule.WorkTimeItem o2) {
        MethodBeat.i(69989);
        // The difference is cast to int, which overflows once sign-in times are more than about
        // 24.8 days apart in milliseconds, and then gives the wrong order.
        int result = (int) (o1.getSignIn() - o2.getSignIn());
        MethodBeat.o(69989);
        return result;
    }

    /**
     * Throws if schedule is null, since its getters are called directly.
     */
    public static AttendSummary fromSchedule(AttendSchedule schedule) {
        MethodBeat.i(69988);
        AttendSummary summary = new AttendSummary();
        summary.schedule = schedule;
        summary.dayState = AttendSummary2.fromSource(schedule);
        summary.statusItems = schedule.getStatusItems();
        summary.dayItems = buildDayItems(schedule.getPunchItems(), schedule.getPlanMap(),
                schedule.getApplyItems());
        MethodBeat.o(69988);
        return summary;
    }

}
