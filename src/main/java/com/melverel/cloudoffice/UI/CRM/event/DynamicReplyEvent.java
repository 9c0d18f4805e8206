package com.melverel.cloudoffice.UI.CRM.event;

/**
 * Posted after a comment of a dynamic was sent or deleted: the reply state, message and code of
 * the server, the feed and comment ids, and the "is_del" flag (1 when the comment was deleted).
 */
public class DynamicReplyEvent {
    private final int state;
    private final String message;
    private final String feedId;
    private final String commentId;
    private final int isDeleted;
    private final int code;

    public DynamicReplyEvent(int state, String message, String feedId, String commentId, int isDeleted, int code) {
        this.state = state;
        this.message = message;
        this.feedId = feedId;
        this.commentId = commentId;
        this.isDeleted = isDeleted;
        this.code = code;
    }

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public int getErrorCode() {
        return code;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getCommentId() {
        return commentId;
    }

    /**
     * The action the reply reports: 1 when the comment was deleted.
     */
    public int getActionType() {
        return isDeleted;
    }
}
