package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.api.response.IconTitleArrays;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建消息菜单
 *
 */

public abstract class MessageIdsBuilder {

    protected ChatMessage3 message;
    protected List<Integer> icons = new ArrayList<>();
    protected List<Integer> titles = new ArrayList<>();
    // the same lists under the names the menu builders use
    protected List<Integer> iconIds = icons;
    protected List<Integer> titleIds = titles;
    protected List<Integer> textIds = titles;
    protected Context context;
    // 菜单项是否可用，默认为true
    protected boolean enabled = true;
    // 是否显示说话人
    protected boolean showSender = true;
    // 是否显示已读等信息
    protected boolean showTime = true;
    // 是否可以扩展显示
    protected boolean expandable = false;

    public MessageIdsBuilder(Context context) {
        this.context = context;
    }

    public MessageIdsBuilder setMessage(ChatMessage3 message) {
        this.message = message;
        return this;
    }

    public MessageIdsBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * collectIds fills titles and icons. Each build call appends to the same lists.
     */
    public IconTitleArrays build() {
        collectIds();
        IconTitleArrays ids = new IconTitleArrays(icons.toArray(new Integer[icons.size()]), titles.toArray(new Integer[titles.size()]));
        return ids;
    }

    protected boolean canRecall(ChatMessage3 message) {
        // sendTime is in seconds. The window is 2*24*60*60 = 172800 s, which is 48 hours. Because
        // of abs, send times in the future also count as within the window.
        long diff = Math.abs(System.currentTimeMillis() / 1000 - message.getSendTime());
        // Recall needs all of these: your own message, state 0, not revoked, inside the window,
        // and no reply of type 13.
        return message.isSelfSent() && message.getMsgState() == 0 && message.getRevokeInfo() == null && diff < 2 * 24 * 60 * 60
                && (message.getReplyInfo() == null || message.getReplyInfo().getReplyType() != 13);
    }


    public abstract void collectIds();

    @SuppressWarnings("unchecked")
    public MessageIdsBuilder setShowSender(boolean showSender) {
        this.showSender = showSender;
        return this;
    }

    @SuppressWarnings("unchecked")
    public MessageIdsBuilder setShowTime(boolean showTime) {
        this.showTime = showTime;
        return this;
    }

    public MessageIdsBuilder setExpandable(boolean expandable) {
        this.expandable = expandable;
        return this;
    }
}
