package com.melverel.cloudoffice.UI.Message.share.forward;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.TaggedText;

import java.util.ArrayList;

/**
 * Picks one handler from the action id at construction; an unknown id leaves the handler null and
 * every forward call does nothing.
 */
public class ForwardHandlerFactory {
    private ForwardHandler handler;

    public ForwardHandlerFactory(Context context, int actionId) {
        MethodBeat.i(62096);
        // Without a mode argument the mode is 0, which matters only for the merge handler.
        createHandler(context, actionId, 0);
        MethodBeat.o(62096);
    }

    public ForwardHandlerFactory(Context context, int actionId, int mode) {
        MethodBeat.i(62097);
        createHandler(context, actionId, mode);
        MethodBeat.o(62097);
    }

    private void createHandler(Context context, int share_id, int mode) {
        MethodBeat.i(62098);
        if (share_id == R.id.share_mul_msg) {
            handler = new MultiMsgForwardHandler(context, share_id);
        } else if (share_id == R.id.share_business_card || share_id == R.id.share_dynamic || share_id == R.id.share_115_home_url) {
            handler = new ShareCardSender(context, share_id);
        } else if (share_id == R.id.share_upload_pic_screen_shot || share_id == R.id.share_upload_pic) {
            handler = new ShareUploadPicSender(context, share_id);
        } else if (share_id == R.id.forward_single_marge_msg
                || share_id == R.id.forward_marge_msg
                || share_id == R.id.forward_single_marge_msg_from_note) {
            handler = new MergeMsgForwardHandler(context, share_id, mode);
        } else if (share_id == R.id.forward_mul_msg) {
            // The handler built here is overwritten on the next line, so forward_mul_msg always
            // ends up using the merge handler.
            handler = new MultiMsgForwardHandler(context, share_id);
            // replaced right away by the merge handler
            handler = new MergeMsgForwardHandler(context, share_id, mode);
        } else if (share_id == R.id.forward_multi_chat) {
            handler = new MultiChatForwardHandler(context, share_id);
        } else if (share_id == R.id.share_pic
                || share_id == R.id.forward_pic) {
            handler = new PicForwardHandler(context, share_id);
        } else if (share_id == R.id.share_file_pic) {
            handler = new ShareUploadPicSender(context, share_id);
        } else if (share_id == R.id.forward_single_msg
                || share_id == R.id.share_single_msg) {
            handler = new SingleMsgForwardHandler(context, share_id);
        } else if (share_id == R.id.forward_dynamic
                || share_id == R.id.forward_business_card
                || share_id == R.id.forward_url
                || share_id == R.id.share_url) {
            handler = new ShareCardSender(context, share_id);
        } else if (share_id == R.id.forward_customer_card
                || share_id == R.id.share_customer_card) {
            handler = new ShareEntityHandler(context, share_id);
        } else if (share_id == R.id.forward_location) {
            handler = new ShareCardSender(context, share_id);
        } else if (share_id == R.id.forward_single_officefile_msg
                || share_id == R.id.share_group_file) {
            handler = new FileForwardHandler(context, share_id);
        } else if (share_id == R.id.share_file) {
            handler = new MsgListShareHandler(context, share_id);
        }  else if (share_id == R.id.share_wifi) {
            handler = new SingleMsgForwardHandler(context, share_id);
        }
        MethodBeat.o(62098);
    }

    public void forwardMessages(ArrayList<ShareItem> items, Object object, TaggedText taggedText) {
        MethodBeat.i(62099);
        if(handler != null){
            handler.forwardMessages(items, object, taggedText);
        }
        MethodBeat.o(62099);
    }

    /**
     * Only valid when the action id chose a MergeMsgForwardHandler; any other handler type throws
     * ClassCastException on the cast.
     */
    public void forwardMessagesWithNames(ArrayList<ShareItem> items, Object object, TaggedText taggedText, String srcName, String dstName) {
        MethodBeat.i(62100);
        if(handler != null){
            ((MergeMsgForwardHandler)handler).forwardMessagesWithNames(items, object, taggedText, srcName, dstName);
        }
        MethodBeat.o(62100);
    }
}
