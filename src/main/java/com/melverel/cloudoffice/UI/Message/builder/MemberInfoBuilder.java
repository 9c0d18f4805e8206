package com.melverel.cloudoffice.UI.Message.builder;

import com.melverel.cloudoffice.UI.Message.entity.GroupMemberCard;

/**
 * 群成员信息构建类
 *
 */

public abstract class MemberInfoBuilder {

    protected String tid;
    protected String gid;
    protected String uid;

    /**
     * The return is cast to the caller's expected type. A mismatched type fails with
     * ClassCastException at the call site.
     */
    @SuppressWarnings("unchecked")
    public <T extends MemberInfoBuilder> T setTid(String tid) {
        this.tid = tid;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends MemberInfoBuilder> T setGid(String gid) {
        this.gid = gid;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends MemberInfoBuilder> T setUid(String uid) {
        this.uid = uid;
        return (T) this;
    }

    public abstract GroupMemberCard build();

    private String conversationId;
    private String fromId;
    private String userId;

    public MemberInfoBuilder setFromId(String fromId) {
        this.fromId = fromId;
        return this;
    }

    public MemberInfoBuilder setUserId(String userId) {
        this.userId = userId;
        this.uid = userId;
        return this;
    }

    private String circleId;

    public MemberInfoBuilder setCircleId(String circleId) {
        this.circleId = circleId;
        return this;
    }
}
