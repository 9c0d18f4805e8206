package com.melverel.cloudoffice.UI.recruit.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.UI.recruit.detail.ResumeRange;

/**
 * Title, time and range event; only post can create it.
 */
public class TitleTimeEvent {
    public String getTitle() {
        return title;
    }

    private String title;

    public long getTime() {
        return time;
    }

    private long time;

    public ResumeRange getRange() {
        return range;
    }

    private ResumeRange range;

    private TitleTimeEvent(String title, long time, ResumeRange range) {
        this.title = title;
        this.time = time;
        this.range = range;
    }


    public static void post(String title, long time, ResumeRange range) {
        MethodBeat.i(41201);
        EventBusUtil.post(new TitleTimeEvent(title, time, range));
        MethodBeat.o(41201);
    }

    private String cid;

    public String getCid() {
        return cid;
    }

    private int count;

    public int getCount() {
        return count;
    }

    private String filter;

    private String id;

    public String getId() {
        return id;
    }

    private String identity;

    public String getIdentity() {
        return identity;
    }

    private String resumeRange;

    private String tag;

    public String getTag() {
        return tag;
    }
}
