package com.melverel.cloudoffice.UI.File.video.model;

import android.text.TextUtils;

import com.melverel.cloudoffice.Util.Logger;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayResponse implements Serializable {

    private String message = "";
    private int code = 0;
    private double duration;
    private boolean playable;
    private ArrayList<PlayItem> items;
    private String fileName;
    ArrayList<Integer> resolutions = new ArrayList<>();
    private QueueInfo queueInfo = null;

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isPlayable() {
        return playable;
    }

    public void setPlayable(boolean playable) {
        this.playable = playable;
    }

    public ArrayList<PlayItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<PlayItem> items) {
        this.items = items;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public ArrayList<Integer> getResolutions() {
        return resolutions;
    }

    public QueueInfo getQueueInfo() {
        return queueInfo;
    }

    public void setQueueInfo(QueueInfo queueInfo) {
        this.queueInfo = queueInfo;
    }

    public boolean isQueueing() {
        // Queueing needs both code 409 and queue info; a 409 without queue info counts as an
        // ordinary failure.
        return (getCode() == 409) && getQueueInfo() != null;
    }

    public static class PlayItem implements Serializable {
        private String pickCode;
        private int width;
        private int height;
        private String name;
        private int index;
        private long timestamp;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setPickCode(String pickCode) {
            this.pickCode = pickCode;
        }

        public String getPickCode() {
            return pickCode;
        }
    }

    public static class QueueInfo implements Serializable {
        private int count;
        private String url;
        private String fileId;
        private int maxProgress = 100;
        private String title;
        private int priority;
        private boolean success;
        private String detail;
        private int status;
        /**
         * -1 means no wait time was reported.
         */
        private int waitTime = -1;
        private String token;

        public QueueInfo(String url, int maxProgress, String title, String token) {
            this.url = url;
            this.maxProgress = maxProgress;
            // The file id is derived once from the URL here; changing the URL later would not
            // update it.
            this.fileId = extractFid(url);
            this.title = title;
            this.token = token;
        }

        public String getToken() {
            return token;
        }

        public String getUrl() {
            return url;
        }

        public int getMaxProgress() {
            return maxProgress;
        }

        public String getFileId() {
            return fileId;
        }

        protected String extractFid(String url) {
            String fid = "";
            if (!TextUtils.isEmpty(url) && url.contains("fid=")) {
                // The search starts at index 10, so a "fid=" within the first ten characters is
                // skipped. If the only match lies there, start is -1 and substring(3) returns text
                // that is not a file id.
                int start = url.indexOf("fid=", 10);
                int end = url.indexOf("&", start);
                if (end != -1) {
                    fid = url.substring(start + 4, end);
                } else {
                    fid = url.substring(start + 4);
                }
            }
            return fid;
        }

        public void parseQueueInfo(String queueDataString) throws JSONException {
            Logger.debug("setQueueInfo:" + queueDataString);
            // An empty response leaves every previous value unchanged.
            if (!TextUtils.isEmpty(queueDataString)) {
                JSONObject json = new JSONObject(queueDataString);
                // Missing keys fall back to -1 for priority, result and time, so an absent result
                // never counts as success.
                priority = json.optInt("priority", -1);
                success = json.optInt("result", -1) == 0;
                status = json.optInt("status");
                count = json.optInt("count");
                waitTime = json.optInt("time", -1);
                detail = json.optString("detail");
            }
        }


        /**
         * Returns 0 when priority is non-zero, otherwise 2 for status 2, 3 for status 127, and 1
         * for any other status.
         */
        public int getState() {
            if (priority != 0) {
                return 0;
            }
            if (status == 2) {
                return 2;
            }
            if (status == 127) {
                return 3;
            }
            return 1;
        }

        public int getWaitTime() {
            return waitTime;
        }

        public String getTitle() {
            return title;
        }

    }
}
