package com.melverel.cloudoffice.UI.Message.builder2;

import android.webkit.URLUtil;

import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.ItemInfo;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.UrlUtils;

import java.util.Date;

/**
 * Builds a picture message from an ItemInfo wrapping a remote file; other input types yield null.
 */
public class NetPictureBuilder extends MessageBuilder {

    public NetPictureBuilder(String gid, String uid) {
        super(gid, uid);
    }

    @Override
    public ChatMessage3 build(Object data) {
        if (data instanceof ItemInfo) {
            ItemInfo itemInfo = (ItemInfo) data;
            FileModel2 mo = itemInfo.getFile();
            PictureMessage pic = new PictureMessage();
            Logger.debug("MsgBuilderNetPicture src=" + mo.getSourceUrl() + " 800=" + mo.getLargeUrl() + " thumb=" + mo.getThumbUrl());
            pic.setThumbUrl(mo.getThumbUrl());
            pic.setSourceUrl(mo.getSourceUrl());
            pic.setLargeUrl(mo.getLargeUrl());
            String sourceUrl;
            // Category 0 without a network url: build the original image url from the file key
            if (mo.getCategory() == 0 && !URLUtil.isNetworkUrl(mo.getUrl())) {
                sourceUrl = UrlUtils.normalize(mo.buildThumbPath(mo.getFileKey(), "_0", mo.getThumbSource()));
            } else {
                sourceUrl = mo.getUrl();
            }
            Logger.debug("MsgBuilderNetPicture sourceUrl=" + sourceUrl);
            pic.setOriginalUrl(sourceUrl);

            pic.setName(mo.getName());
            pic.setTitle(mo.getName());
            pic.setUserId(mo.getUserId());
            pic.setSize(mo.getFileSize());

            // Image type is 1 for gif, 2 for files DisplayUtil marks special, else 0; the
            // extension is lower-cased so "GIF" also counts.
            String ext = DisplayUtil.getExtension(pic.getFileName()).toLowerCase();
            if (ext.equals("gif")) {
                pic.setImageType(1);
            } else if (DisplayUtil.isSpecialFile(pic.getFileName())) {
                pic.setImageType(2);
            } else {
                pic.setImageType(0);
            }

            pic.setTime(new Date().getTime());
            pic.setWidth(itemInfo.getWidth());
            pic.setHeight(itemInfo.getHeight());
            pic.setFileKey(mo.getFileKey());
            pic.setFilePath(mo.getFilePath());
            message.setPicture(pic);
            message.setMessageType(2);
            return message;
        }
        return null;
    }
}
