package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.config.SettingManager;

public class CrossGroupMenuBuilder extends MessageIdsBuilder {
    public CrossGroupMenuBuilder(Context context) {
        super(context);
    }

    @Override
    public void collectIds() {
        // Special content gets no switch entry; which of the two entries appears depends on the
        // chat switch setting.
        if (!DisplayUtil.isSpecialContent(message.getContent())) {
            if (SettingManager.getInstance().getChatSettings().isAnonymous()) {
                titleIds.add(R.string.brv);
                iconIds.add(R.drawable.z_);
            } else {
                titleIds.add(R.string.bsi);
                iconIds.add(R.drawable.yv);
            }
        }
        if (message.getChatType() == 0 && !DisplayUtil.isSpecialContent(message.getContent())) {
            //设置置顶按钮的显示与隐藏
            if (canPin && message.isReadable()) {
                titleIds.add(R.string.b9w);
                iconIds.add(R.drawable.yu);
            }

            // This special-content check repeats the outer condition, so in this branch only
            // canMute decides.
            if (!DisplayUtil.isSpecialContent(message.getContent()) && canMute) {
                titleIds.add(R.string.bs4);
                iconIds.add(R.drawable.z6);
            }
            // Send status 0 and 2 each add their own title with the same icon; other statuses and
            // a null send info add nothing.
            if (message.getSendInfo() != null && message.getSendInfo().getStatus() == 0) {
                titleIds.add(R.string.df3);
                iconIds.add(R.drawable.za);
            } else if (message.getSendInfo() != null && message.getSendInfo().getStatus() == 2) {
                titleIds.add(R.string.c24);
                iconIds.add(R.drawable.za);
            }
        }

        //是否是管理员 创建者
        if (MessageUtils.getMessageType(message.getGid()) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
            if (MessageUtils.isManagerOrCreator(message.getGid()) && !MessageUtils.isGroupMuted(message.getGid())) {
                titleIds.add(R.string.au7);
                iconIds.add(R.drawable.yr);
            } else if (message.getChatType() == 2) {
                titleIds.add(R.string.au7);
                iconIds.add(R.drawable.yr);
            }
        } else {
            titleIds.add(R.string.au7);
            iconIds.add(R.drawable.yr);
        }

        // Recall and remove are also held back for special content, even when they are allowed.
        if (canRecall(message) && !DisplayUtil.isSpecialContent(message.getContent())) {
            titleIds.add(R.string.dg0);
            iconIds.add(R.drawable.z5);
        }

        if (canRemove && !DisplayUtil.isSpecialContent(message.getContent())) {
            titleIds.add(R.string.a8c);
            iconIds.add(R.drawable.yy);
        }
    }

    public boolean canMute;
    public boolean canPin;
    public boolean canRemove;
}
