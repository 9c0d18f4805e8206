package com.melverel.cloudoffice.UI.Attend.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Attend.model.AttendSchedule.PlanItem;
import com.melverel.cloudoffice.UI.Attend.model.AttendSchedule.StatusItem;
import com.melverel.cloudoffice.UI.Attend.model.AttendSchedule.WorkTimeItem;

import java.util.ArrayList;
import java.util.Map;

public class AttendSummary2 {
    private boolean noData;
    private long time;
    private String date;
    private ArrayList<AttendItem> items;

    public ArrayList<AttendItem> getItems() {
        return items;
    }

    public AttendItem getFirstItem() {
        MethodBeat.i(69996);
        // Throws if items is empty; items is null unless the summary was built by fromSource.
        AttendItem item = items.get(0);
        MethodBeat.o(69996);
        return item;
    }

    public boolean isNoData() {
        return noData;
    }

    public long getTime() {
        return time;
    }

    public boolean isEmpty() {
        MethodBeat.i(69997);
        // Empty means the server sent plans but no items were produced, which is different from
        // noData, where no plans were sent at all.
        boolean empty = !noData && (items == null || items.isEmpty());
        MethodBeat.o(69997);
        return empty;
    }

    public boolean hasMultipleItems() {
        MethodBeat.i(69998);
        boolean isMultiple = (items != null && items.size() > 1);
        MethodBeat.o(69998);
        return isMultiple;
    }

    /**
     * True only when there is exactly one item and it is not overdue.
     */
    public boolean isSingleItemValid() {
        boolean valid = false;
        MethodBeat.i(69999);
        if (items != null && items.size() == 1) {
            valid = items.get(0).isValid();
        }
        MethodBeat.o(69999);
        return valid;
    }

    public boolean hasLateItem() {
        MethodBeat.i(70000);
        if (items == null || items.isEmpty()) {
            MethodBeat.o(70000);
            return false;
        }

        boolean late = false;
        for (AttendItem item : items) {
            // Stops at the first late item, so the result is true if any item is late.
            late = item.isLate();
            if (late) {
                break;
            }
        }
        MethodBeat.o(70000);
        return late;
    }

    public boolean hasEarlyItem() {
        MethodBeat.i(70001);
        if (items == null || items.isEmpty()) {
            MethodBeat.o(70001);
            return false;
        }

        boolean early = false;
        for (AttendItem item : items) {
            early = item.isEarly();
            if (early) {
                break;
            }
        }
        MethodBeat.o(70001);
        return early;
    }

    /**
     * Items are gathered from yesterday, today and tomorrow in that order; time comes from today's
     * plan only.
     */
    public static AttendSummary2 fromSource(AttendSchedule source) {
        MethodBeat.i(70002);
        AttendSummary2 summary = new AttendSummary2();
        summary.date = source.getConfigHost();

        ArrayList<AttendItem> items = new ArrayList<>();
        Map<String, PlanItem> planMap = source.getPlanMap();
        if (planMap != null && planMap.size() > 0) {
            summary.noData = false;

            PlanItem todayPlan = planMap.get("today");
            long nextTime = findNextTime(todayPlan, source.getCurrentTime());
            summary.time = nextTime;

            PlanItem yesterdayPlan = planMap.get("yesterday");
            collectItems(source, yesterdayPlan, items);
            collectItems(source, todayPlan, items);
            collectItems(source, planMap.get("tomorrow"), items);
        } else {
            summary.noData = true;
        }
        summary.items = items;
        MethodBeat.o(70002);
        return summary;
    }

    /**
     * Returns the next start time after currentTime: first the earliest start of any period still
     * ahead, then a start falling in a gap between periods. Returns 0 if neither applies.
     */
    private static long findNextTime(PlanItem todayPlan, long currentTime) {
        MethodBeat.i(70003);
        if (todayPlan == null) {
            MethodBeat.o(70003);
            return 0;
        }
        ArrayList<WorkTimeItem> workTimes = todayPlan.getWorkTimes();
        if (workTimes == null || workTimes.size() == 0) {
            MethodBeat.o(70003);
            return 0;
        }

        // find the earliest time
        for (WorkTimeItem workTime : workTimes) {
            // Work times are taken in list order, so the first future start found is returned;
            // this is the soonest only if the list is sorted.
            if (workTime.getEarliest() > currentTime) {
                long result = workTime.getEarliest();
                MethodBeat.o(70003);
                return result;
            }
        }

        // find the next start falling between two work periods
        for (int i = 0; i < workTimes.size() - 1; i++) {
            // A period ends at whichever comes first, latest or sign-off. With latest 1800 and
            // sign-off 1700, a current time of 1750 lies after the end at 1700.
            long checkoutTime = Math.min(workTimes.get(i).getLatest(), workTimes.get(i).getSignOff());
            if (currentTime > checkoutTime && currentTime < workTimes.get(i + 1).getEarliest()) {
                long result = workTimes.get(i + 1).getEarliest();
                MethodBeat.o(70003);
                return result;
            }
        }

        // otherwise return zero
        MethodBeat.o(70003);
        return 0;
    }

    /**
     * Appends items to the given list. A plan without work times still adds one placeholder with
     * groupId "-1".
     */
    private static void collectItems(AttendSchedule source, PlanItem item, ArrayList<AttendItem> items) {
        MethodBeat.i(70004);
        if (item == null) {
            MethodBeat.o(70004);
            return;
        }

        ArrayList<WorkTimeItem> workTimes = item.getWorkTimes();
        if (workTimes == null || workTimes.isEmpty()) {
            AttendItem attend = new AttendItem();
            attend.uid = source.getConfigHost();
            attend.groupId = "-1";
            attend.groupName = item.getName();
            attend.date = item.getDate();
            // late and early are copied from the plan's map and wifi check flags, not computed
            // from punch times.
            attend.late = item.isCheckMaps();
            attend.early = item.isCheckWifi();
            // Status items may be null or empty here; the status then stays at its default.
            ArrayList<StatusItem> placeholderStatus = source.getStatusItems();
            if (placeholderStatus != null && !placeholderStatus.isEmpty()) {
                attend.status = placeholderStatus.get(0).getType();
            }
            attend.count = item.getType();

            items.add(attend);

            MethodBeat.o(70004);
            return;
        }

        ArrayList<StatusItem> statusItems = source.getStatusItems();
        if (statusItems == null || statusItems.isEmpty()) {
            MethodBeat.o(70004);
            return;
        }

        String date = item.getDate();
        long currentTime = source.getCurrentTime();
        for (WorkTimeItem workTime : workTimes) {
            // Skips periods where neither sign-in nor sign-off is possible now.
            if (!workTime.canSignInNow() && !workTime.canSignOffNow()) {
                continue;
            }

            StatusItem statusItem = source.findStatus(workTime.getOrderId(), date);
            // Status type 0 means no item is produced for that period.
            if (statusItem == null || statusItem.getType() == 0) {
                continue;
            }

            AttendItem attend = new AttendItem();
            attend.uid = source.getConfigHost();
            attend.groupId = workTime.getOrderId();
            attend.groupName = workTime.getName();
            attend.date = date;
            attend.late = item.isCheckMaps();
            attend.early = item.isCheckWifi();
            attend.status = statusItem.getType();
            attend.count = item.getType();
            attend.punchTime = currentTime;
            attend.shiftStartTime = workTime.getSignIn();
            attend.deadline = workTime.getSignOff();
            attend.workStart = workTime.getEarliest();
            attend.workEnd = workTime.getLatest();

            items.add(attend);
        }
        MethodBeat.o(70004);
    }

    public static class AttendItem {
        private String uid;
        private String groupId;
        private String groupName;
        private String date;
        private boolean late;
        private boolean early;
        private int status;
        private int count;
        private long punchTime;
        private long shiftStartTime;
        private long deadline;
        private long workStart;
        private long workEnd;

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setLate(boolean late) {
            this.late = late;
        }

        public void setEarly(boolean early) {
            this.early = early;
        }

        public String getUid() {
            return uid;
        }

        public boolean isLate() {
            return late;
        }

        public boolean isEarly() {
            return early;
        }

        public String getDate() {
            return date;
        }

        public int getStatus() {
            return status;
        }

        public boolean isNormalStatus() {
            return status == 1;
        }

        public boolean isAbnormalStatus() {
            return status == 2;
        }

        public String getGroupId() {
            return groupId;
        }

        public int getCount() {
            return count;
        }

        public String getGroupName() {
            return groupName;
        }

        public boolean isValid() {
            MethodBeat.i(69936);
            boolean isOverdue = isOverdue();
            MethodBeat.o(69936);
            return !isOverdue;
        }

        /**
         * Overdue means status 2 and the punch time is still before the deadline.
         */
        public boolean isOverdue() {
            return this.status == 2 && this.punchTime < this.deadline;
        }
    }
}
