package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Tracks one message's send state; statusCode and result together decide the outcome checks.
 */
public class MessageSendState {
    private String clientId;
    private long time;
    private int statusCode = 0;
    private int type;
    private String content;
    private int result;
    private String fileId;
    private int stage;
    private int progress;
    private String path;
    private String url;
    private String thumb;
    private boolean visible = true;

    public String getClientId() {
        return this.clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    // Derives the stage from the known status codes; other codes leave it unchanged.
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
        switch (statusCode) {
            case 200:
                stage = 1;
                break;
            case 300:
                stage = 2;
                break;
            case 309:
                stage = 4;
                break;
            case 400:
                stage = 3;
                break;
        }
    }

    public int getResult() {
        return this.result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getFileId() {
        return this.fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public int getStage() {
        return this.stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumb() {
        return this.thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * A status code alone is not enough; result must also be 1 for failed, success or waiting.
     */
    public boolean isFailed() {
        return this.statusCode == 309 && this.result == 1;
    }

    public boolean isSuccess() {
        // Both 200 and 400 count as success, given result 1.
        return (this.statusCode == 200 || this.statusCode == 400) && this.result == 1;
    }

    public boolean isWaiting() {
        return this.statusCode == 300 && this.result == 1;
    }

    /**
     * Compares only time, statusCode, result, stage, clientId, fileId and path; type, content,
     * progress, url, thumb and visible are ignored.
     */
    @Override
    public boolean equals(Object o) {
        MethodBeat.i(61981);
        // Each return goes through MethodBeat.o so the trace stays balanced.
        if (this == o) {
            MethodBeat.o(61981);
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            MessageSendState that = (MessageSendState) o;
            if (this.time != that.time) {
                MethodBeat.o(61981);
                return false;
            } else if (this.statusCode != that.statusCode) {
                MethodBeat.o(61981);
                return false;
            } else if (this.result != that.result) {
                MethodBeat.o(61981);
                return false;
            } else if (this.stage != that.stage) {
                MethodBeat.o(61981);
                return false;
            } else if (this.clientId != null ? !this.clientId.equals(that.clientId) : that.clientId != null) {
                MethodBeat.o(61981);
                return false;
            } else if (this.fileId != null ? !this.fileId.equals(that.fileId) : that.fileId != null) {
                MethodBeat.o(61981);
                return false;
            } else if (this.path != null ? !this.path.equals(that.path) : that.path != null) {
                MethodBeat.o(61981);
                return false;
            } else {
                MethodBeat.o(61981);
                return true;
            }
        } else {
            MethodBeat.o(61981);
            return false;
        }
    }

    /**
     * Uses the same fields as equals to keep the two consistent.
     */
    @Override
    public int hashCode() {
        MethodBeat.i(61982);
        int result = this.clientId != null ? this.clientId.hashCode() : 0;
        // Folds the 64-bit time into an int by XOR of its high and low halves.
        int result2 = 31 * result + ((int) (this.time ^ (this.time >>> 32)));
        int result3 = 31 * result2 + this.statusCode;
        int result4 = 31 * result3 + this.result;
        int result5 = 31 * result4 + (this.fileId != null ? this.fileId.hashCode() : 0);
        int result6 = 31 * result5 + this.stage;
        int result7 = 31 * result6 + (this.path != null ? this.path.hashCode() : 0);
        MethodBeat.o(61982);
        return result7;
    }

    private int category;
    private String code;
    private String itemId;
    private boolean notice;
    private boolean reportNotice;
    private int state;
    private boolean taskNotice;
    private String uid;

    public int getCategory() {
        return category;
    }

    public String getCode() {
        return code;
    }

    public String getItemId() {
        return itemId;
    }

    public int getState() {
        return state;
    }

    public String getUid() {
        return uid;
    }

    public boolean hasNotice() {
        return notice;
    }

    public boolean hasReportNotice() {
        return reportNotice;
    }

    public boolean hasTaskNotice() {
        return taskNotice;
    }
}
