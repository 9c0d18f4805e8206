package com.melverel.cloudoffice.UI.Message.builder2;

import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.cache.GifDownloadStore;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.SmileyMessage;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiNetItemMessage;
import com.melverel.cloudoffice.plugin.emotion.utils.EmojiImageUrls;

/**
 * Builds a type 8 smiley message from a network emoji item; other input types yield null.
 */
public class EmojiBuilder extends MessageBuilder {

    public EmojiBuilder(String gid, String uid, boolean isCrossGroup) {
        super(gid, uid, isCrossGroup);
    }

    public EmojiBuilder() {
        super();
    }

    @Override
    public ChatMessage3 build(Object data) {
        if (data instanceof EmojiNetItemMessage) {
            EmojiNetItemMessage emoji = (EmojiNetItemMessage) data;
            SmileyMessage smiley = new SmileyMessage();
            smiley.setPath(emoji.getPath());
            smiley.setName(emoji.getName());
            // Long.valueOf also accepts a String, so the size may arrive as text; non-numeric text
            // throws NumberFormatException.
            smiley.setFileSize(Long.valueOf(emoji.getFileSize()).longValue());
            smiley.setWidth(emoji.getWidth());
            smiley.setHeight(emoji.getHeight());
            // Every source type other than 1 counts as custom.
            smiley.setCustom(emoji.getSourceType() != 1);
            String hdUrl = EmojiImageUrls.buildHdImageUrlForDetail(smiley.getName(), smiley.getPath(), YYWCloudOfficeApplication.getInstance());
            smiley.setLocalFile(GifDownloadStore.getInstance().getFile(hdUrl));
            message.setSmiley(smiley);
            // Paths under "custom/" show the emoji title, or a fixed label when the title is
            // empty; others show the smiley name.
            if (smiley.getPath().startsWith("custom/")) {
                if (TextUtils.isEmpty(emoji.getTitle())) {
                    message.setContent(YYWCloudOfficeApplication.getInstance().getString(R.string.bsh, YYWCloudOfficeApplication.getInstance().getString(R.string.b0e)));
                } else {
                    message.setContent(YYWCloudOfficeApplication.getInstance().getString(R.string.bsh, emoji.getTitle()));
                }
            } else {
                message.setContent(YYWCloudOfficeApplication.getInstance().getString(R.string.bsh, smiley.getName()));
            }
            message.setMessageType(8);
            return message;
        }
        return null;
    }

    /**
     * Unlike build, this never uses a title for custom paths and does not set the message type.
     */
    public ChatMessage3 buildFromEmoji(SmileyMessage smiley) {
        message.setSmiley(smiley);
        if (smiley.getPath().startsWith("custom/")) {
            message.setContent(YYWCloudOfficeApplication.getInstance().getString(R.string.bsh, YYWCloudOfficeApplication.getInstance().getString(R.string.b0e)));
        } else {
            message.setContent(YYWCloudOfficeApplication.getInstance().getString(R.string.bsh, smiley.getName()));
        }
        return message;
    }
}
