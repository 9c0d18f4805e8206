package com.melverel.cloudoffice.UI.Message.event2;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

/**
 * Event ordered by time with the newest first, through a raw Comparable.
 */
public class SortableEvent implements Comparable {


    @Override
    public int compareTo(Object another) {

        MethodBeat.i(61938);

        // Casting throws ClassCastException if another is not a SortableEvent, and compareByTime
        // throws on null.
        int every = compareByTime((SortableEvent) another);

        MethodBeat.o(61938);

        return every;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public long getDuration() {
        return duration;
    }

    public int getPriority() {
        return priority;
    }

    private String name;
    private long time;
    private long duration;
    private int priority;

    public SortableEvent(String name, long time, long duration, int priority) {
        this.name = name;
        this.time = time;
        this.duration = duration;
        this.priority = priority;
    }


    public static void post(String name, long time, long duration, int priority) {
        MethodBeat.i(61937);

        SortableEvent event = new SortableEvent(name, time, duration, priority);
        EventBus.getDefault().post(event);

        MethodBeat.o(61937);
    }

    /**
     * 按时间倒序排列
     */
    public int compareByTime(SortableEvent mAnother) {
        // Fields are compared directly rather than by subtraction, so large long values cannot
        // overflow; time 200 sorts before 100.
        if (time > mAnother.time) {
            return -1;
        } else if (time < mAnother.time) {
            return 1;
        } else {
            return 0;
        }
    }

    private int category;
    private String mid;
    private String readTime;
    private String role;
    private String tid;

    public int getCategory() {
        return category;
    }

    public String getTid() {
        return tid;
    }
}
