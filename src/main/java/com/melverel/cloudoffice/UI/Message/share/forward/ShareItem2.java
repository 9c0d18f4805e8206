package com.melverel.cloudoffice.UI.Message.share.forward;

/**
 * 封装转发的对象
 */

public class ShareItem2 {

    /**
     * 转发消息实体
     */
    private Object content;

    /**
     * 转发消息类型
     */
    private int kind;

    /**
     * The argument order is kind first, then content, which is the reverse of the field order.
     */
    public ShareItem2(int kind, Object content) {
        this.content = content;
        this.kind = kind;
    }

    public Object getContent() {
        return content;
    }

    public int getKind() {
        return kind;
    }
}
