/*
 * Holds the outcome of a group topic request: a success flag, a message text, the topic name and
 * its tid. All are filled through setters, and all but the name are read back through getters.
 */
package com.melverel.cloudoffice.UI.Message.Model;

/**
 * The group topic of the chat part.
 */
public class GroupTopic {

    public GroupTopic() {
    }

    private String message;
    private String name;
    private boolean success;
    private String tid;

    public String getMessage() {
        return message;
    }

    public String getTid() {
        return tid;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
