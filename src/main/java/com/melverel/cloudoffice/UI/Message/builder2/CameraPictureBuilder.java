package com.melverel.cloudoffice.UI.Message.builder2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MsgUploadFile;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.HashUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.io.File;
import java.util.Date;

/**
 * Builds a type 5 picture message from a LocalPhoto with an upload file attached.
 */
public class CameraPictureBuilder extends MessageBuilder {

    /**
     * 发出摄像头拍照消息
     *
     * @param originId 所属组织Id
     * @param groupId 消息接收者Id
     */
    public CameraPictureBuilder(String originId, String groupId) {
        super(originId, groupId);
    }

    public CameraPictureBuilder() {
        super();
    }

    @Override
    public ChatMessage3 build(Object data) {
        MethodBeat.i(58558);
        if(data instanceof LocalPhoto) {
            LocalPhoto photo = (LocalPhoto) data;
            File file = new File(photo.path);
            // A missing or empty file shows a toast and returns null, so nothing is queued.
            if (!file.exists() || file.length() == 0) {
                ToastUtils.show(YYWCloudOfficeApplication.getInstance(), YYWCloudOfficeApplication.getInstance().getString(R.string.b5e));
                MethodBeat.o(58558);
                return null;
            }
            PictureMessage pictureMessage = new PictureMessage();
            String picAddress;
            if (photo.path.contains("file://")) {
                picAddress = photo.path;
            } else {
                picAddress = "file:///" + photo.path;
            }
            // All picture and gif urls point to the same local file until upload.
            pictureMessage.setThumbPicUrl(picAddress);
            pictureMessage.setSrcPicUrl(picAddress);
            pictureMessage.setMiddlePicUrl(picAddress);
            pictureMessage.setRawPicUrl(picAddress);
            pictureMessage.setThumbGif(picAddress);
            pictureMessage.setMiddleGif(picAddress);
            pictureMessage.setFileName(file.getName());
            pictureMessage.setSize(file.length());
            // GIF content gives type 1, another image name type 2, anything else 0.
            if (DisplayUtil.isGifFile(file)) {
                pictureMessage.setPicType(1);
            } else if (DisplayUtil.isImageName(file.getName())) {
                pictureMessage.setPicType(2);
            } else {
                pictureMessage.setPicType(0);
            }
            // This send time is in milliseconds, unlike the message time in seconds.
            pictureMessage.setSendTime(new Date().getTime());
            pictureMessage.setPrimaryKeyId(message.getGroupId());
            pictureMessage.setMid(message.getMid());
            pictureMessage.setWidth(photo.getWidth());
            pictureMessage.setHeight(photo.getHeight());
            MessageItem item = new MessageItem(message.getUserId(), "-2", photo.path, file.getName());
            // The hash mixes the path with the current time, so repeated sends of one photo get
            // different hashes.
            item.setHash(HashUtil.hash(item.getPath() + "/" + new Date().getTime()));
            item.setPath(photo.path);
            item.setOriginal(photo.original);
            Logger.debug("MsgBuilderCameraPicture origin="+item.getOriginal());
            message.setPicture(pictureMessage);
            message.setUploadFile(new MsgUploadFile.UploadFileConverter().fromUI(item));
            // Sync flag is false until the upload finishes.
            message.setSyncFlag(false);
            message.setMsgType(5);
            MethodBeat.o(58558);
            return message;
        }
        MethodBeat.o(58558);
        return null;
    }
}
