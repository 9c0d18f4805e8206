package com.melverel.cloudoffice.UI.Message.builder;

import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

/**
 * 显示内容构建类
 *
 */

public abstract class ContentBuilder<T> extends ResultBuilder<T> {

    protected String tid;
    protected String gid;
    protected String content;
    protected boolean pinned;
    protected boolean groupChat;
    protected String senderId;
    protected String targetId;
    /**
     * showAt defaults to true, so tags are drawn unless turned off.
     */
    protected boolean showAt = true;
    protected long seq;
    protected boolean showHint;

    @SuppressWarnings("unchecked")
    public ContentBuilder<T> setTid(String tid) {
        this.tid = tid;
        return this;
    }

    @SuppressWarnings("unchecked")
    public ContentBuilder<T> setGid(String gid) {
        this.gid = gid;
        return this;
    }

    @SuppressWarnings("unchecked")
    public ContentBuilder<T> setContent(String content) {
        // null stays null; any other value is trimmed of ideographic spaces.
        this.content = content != null ? MessageUtils.trimIdeographicSpaces(content) : content;
        return this;
    }

    @SuppressWarnings("unchecked")
    public ContentBuilder<T> setPinned(boolean pinned) {
        this.pinned = pinned;
        return this;
    }

    @SuppressWarnings("unchecked")
    public ContentBuilder<T> setGroupChat(boolean groupChat) {
        this.groupChat = groupChat;
        return this;
    }

    @SuppressWarnings("unchecked")
    public ContentBuilder<T> setSenderId(String senderId) {
        this.senderId = senderId;
        return this;
    }

    @SuppressWarnings("unchecked")
    public ContentBuilder<T> setTargetId(String targetId) {
        this.targetId = targetId;
        return this;
    }

    @SuppressWarnings("unchecked")
    public ContentBuilder<T> setShowAt(boolean showAt) {
        this.showAt = showAt;
        return this;
    }

    @SuppressWarnings("unchecked")
    public ContentBuilder<T> setSeq(long seq) {
        this.seq = seq;
        return this;
    }

    @SuppressWarnings("unchecked")
    public ContentBuilder<T> setShowHint(boolean showHint) {
        this.showHint = showHint;
        return this;
    }

    private String fromId;
    private boolean highlight;

    public ContentBuilder setHighlight(boolean highlight) {
        this.highlight = highlight;
        return this;
    }

    private int colorRes;

    public ContentBuilder setColorRes(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    private String keyword;
    private String suffix;

    public ContentBuilder setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public ContentBuilder setSuffix(String suffix) {
        this.suffix = suffix;
        return this;
    }

    protected String circleId;
    protected String draft;
    protected int fixed;
    protected int atMe;
    protected boolean showSender = true;

    public ContentBuilder<T> setCircleId(String circleId) {
        this.circleId = circleId;
        return this;
    }

    public ContentBuilder<T> setDraft(String draft) {
        this.draft = draft;
        return this;
    }

    public ContentBuilder<T> setFixed(int fixed) {
        this.fixed = fixed;
        return this;
    }

    /**
     * 1 when the chat mentions the current user; the @ tag is then drawn in front of the content.
     */
    public ContentBuilder<T> setAtMe(int atMe) {
        this.atMe = atMe;
        this.groupChat = atMe != 0;
        return this;
    }

    public ContentBuilder<T> setShowSender(boolean showSender) {
        this.showSender = showSender;
        return this;
    }
}
