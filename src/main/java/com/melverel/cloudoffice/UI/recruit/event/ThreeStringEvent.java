package com.melverel.cloudoffice.UI.recruit.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Three-string event; only post can create it, since the constructor is private.
 */
public class ThreeStringEvent {
    private String first;
    private String second;
    private String third;

    /**
     * Plain field assignment through setters; any value, null included, is accepted.
     */
    private ThreeStringEvent(String first, String second, String third) {
        MethodBeat.i(41197);
        this.setFirst(first);
        this.setSecond(second);
        this.setThird(third);
        MethodBeat.o(41197);
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public String getThird() {
        return third;
    }

    public void setThird(String third) {
        this.third = third;
    }

    /**
     * Builds and posts in one step, so no instance escapes unposted.
     */
    public static void post(String first, String second, String third) {
        MethodBeat.i(41198);
        EventBusUtil.post(new ThreeStringEvent(first, second, third));
        MethodBeat.o(41198);
    }
}
