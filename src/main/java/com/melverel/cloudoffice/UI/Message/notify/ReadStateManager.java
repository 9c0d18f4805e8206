package com.melverel.cloudoffice.UI.Message.notify;

import com.melverel.cloudoffice.Util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the last read message id per tid in memory only, lost when the process ends. A later set
 * for the same tid replaces the earlier one.
 */
public class ReadStateManager {

    private Map<String, String> readMids;
    public volatile static ReadStateManager instance;

    public static ReadStateManager getInstance() {
        if (instance == null) {
            synchronized (ReadStateManager.class) {
                if (instance == null) {
                    instance = new ReadStateManager();
                }
            }
        }
        return instance;
    }

    private ReadStateManager() {
        readMids = new HashMap<>();
    }

    /**
     * Null when nothing was recorded for tid.
     */
    public String getLastReadMid(String tid) {
        return readMids.get(tid);
    }

    public void setLastReadMid(String tid, String mid) {
        Logger.debug("setRead setReadUtil tid="+tid+" mid="+mid);
        readMids.put(tid, mid);
    }
}
