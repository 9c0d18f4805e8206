package com.melverel.cloudoffice.UI.Message.event2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Immutable once built; length has no getter, so subscribers cannot read it.
 */
public class MediaFileEvent {
    public String getUrl() {
        return url;
    }

    public boolean getStarred() {
        return starred;
    }

    private String path;
    private String name;
    private long length;
    private boolean starred;
    private String url;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    private int width;
    private int height;

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    /**
     * Arguments are stored as given with no checks, so null path, name or url and zero sizes pass
     * through.
     */
    public MediaFileEvent(String path, String name, long length, boolean starred, String url, int width, int height) {
        this.path = path;
        this.name = name;
        this.length = length;
        this.starred = starred;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    /**
     * Convenience that builds and posts in one call with the same argument order as the
     * constructor.
     */
    public static void post(String path, String name, long length, boolean starred, String url, int width, int height) {
        MethodBeat.i(61968);
        EventBusUtil.post(new MediaFileEvent(path, name, length, starred, url, width, height));
        MethodBeat.o(61968);
    }
}
