package com.melverel.cloudoffice.UI.Task.presenter;

/**
 * 任务时间段选择
 */
public interface TaskTimeSlotView extends TaskViewCallback {
    /**
     * 显示
     *
     * @param slot
     */
    void showTimeSlot(TimeSlot slot);

    /**
     * Plain holder for one time slot. Every field is public and mutable, so callers may edit it
     * after building.
     */
    class TimeSlot {
        // 名称
        public String name;
        // 描述
        public String desc;
        // 类型
        public int type;
        // 开始时间
        public long startTime;
        // 结束时间
        public long endTime;
        // 时长
        public long duration;
        // 任务编号
        public String code;
        // 额外数据
        public String extra;

        public TimeSlot(String name, String desc, int type, long startTime,
                        long endTime) {
            this.name = name;
            this.desc = desc;
            this.type = type;
            this.startTime = startTime;
            this.endTime = endTime;
            // Derived once here; later changes to startTime or endTime do not update it. For
            // example, start 1000 and end 4000 give 3000, and an end before the start gives a
            // negative value.
            this.duration = endTime - startTime;
        }
    }
}
