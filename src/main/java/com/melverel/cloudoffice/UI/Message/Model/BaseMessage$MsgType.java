package com.melverel.cloudoffice.UI.Message.Model;

/**
 * The chat kinds that a target id can resolve to.
 */
public enum BaseMessage$MsgType {
    MSG_TYPE_FRIEND, // 好友
    MSG_TYPE_GROUP, // 群组
    MSG_TYPE_CIRCLE, // 圈子(群)
    OTHER
}
