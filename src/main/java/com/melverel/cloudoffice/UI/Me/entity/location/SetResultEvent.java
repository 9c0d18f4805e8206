package com.melverel.cloudoffice.UI.Me.entity.location;

/**
 * Result of saving or deleting an attendance rule: whether it was a delete, the server state
 * (1 = done), the error code, the message and the rule's set id.
 */
public class SetResultEvent {
    private final boolean delete;
    private final int state;
    private final int errorCode;
    private final String message;
    private final int setId;

    public SetResultEvent(boolean delete, int state, int errorCode, String message, int setId) {
        this.delete = delete;
        this.state = state;
        this.errorCode = errorCode;
        this.message = message;
        this.setId = setId;
    }

    public boolean isDelete() {
        return delete;
    }

    public int getState() {
        return state;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public int getSetId() {
        return setId;
    }
}
