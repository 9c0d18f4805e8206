package com.melverel.cloudoffice.UI.Message.audio;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Message.business.VoiceDownloadBusiness;
import com.melverel.cloudoffice.UI.Message.b.callbacks.BookmarkView;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.model.DetailedMessage;
import com.melverel.cloudoffice.UI.Message.model.ItemWrapper;

/**
 * Requests voice downloads for chat and collection messages through VoiceDownloadBusiness.
 */
public class MessageSender {

    private Context context;

    private static volatile MessageSender instance;

    public MessageSender(Context context) {
        this.context = context;
    }

    /**
     * Double-checked lazy singleton; the volatile field makes the published instance visible to
     * other threads. The application context is kept, so the calling Activity is not held.
     */
    public static MessageSender getInstance(Context context) {
        if (instance == null) {
            synchronized (MessageSender.class) {
                if (instance == null) {
                    instance = new MessageSender(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void sendMessage(ChatMessage3 msg) {
        sendMessageWithCallback(msg, null);
    }

    /**
     * Returns without a request when the message or its voice is null, or the voice is already
     * downloaded; the callback is then never called.
     */
    public void sendMessageWithCallback(ChatMessage3 msg, BookmarkView callback) {
        if (msg == null || msg.getVoice() == null) {
            return;
        }
        MsgVoice msgVoice = msg.getVoice();
        if (msgVoice.isDownloaded()) {
            return;
        }
        final String gid = msg.getGid();
        final String mid = msg.getMid();
        // A copy of the voice is handed to the download, not the message's own object.
        final MsgVoice voice = msgVoice.copy();
        final int msgType = msg.getMsgType();
        sendContactRequest(gid, mid, voice, msgType, callback);
    }

    /**
     * Collection messages take the same early returns but report no result to a callback.
     */
    public void sendMessage(DetailedMessage msg) {
        if (msg == null || msg.getVoice() == null) {
            return;
        }
        MsgVoice msgVoice = msg.getVoice();
        if (msgVoice.isDownloaded()) {
            return;
        }

        final String gid = msg.getGid();
        final String mid = msg.getMid();
        final MsgVoice voice = msgVoice.copy();
        final int collectionId = msg.getCollectionId();

        sendCollectionRequest(gid, mid, voice, collectionId);
    }


    private void sendCollectionRequest(final String gid, final String mid, final MsgVoice voice, final int collectionId) {

        RequestParams params = new RequestParams();
        params.put("contact_id", gid);
        params.put("mid", mid);
        // collection_id is sent as an int alongside the contact and message ids.
        params.putInt("collection_id", collectionId);

        VoiceDownloadBusiness business = new VoiceDownloadBusiness(params, context);
        business.setVoice(voice);
        business.execute(HttpMethod.Get);
    }

    private void sendContactRequest(final String gid, final String mid, final MsgVoice voice, final int msgType, final BookmarkView callback) {

        RequestParams params = new RequestParams();
        params.put("contact_id", gid);
        params.put("mid", mid);
        // The parsed message type is sent as job_chat_contact.
        params.putInt("job_chat_contact", msgType);

        VoiceDownloadBusiness business = new VoiceDownloadBusiness(params, context);
        business.setVoice(voice);

        business.setCallback(itemWrapper -> notifyCallback(callback, itemWrapper));

        business.execute(HttpMethod.Get);
    }


    /**
     * A null callback drops the result; otherwise success and error go to separate methods.
     */
    private static void notifyCallback(BookmarkView callback, ItemWrapper wrapper) {
        if (callback != null) {
            if (wrapper.isSuccess()) {
                callback.onVoiceLoaded(wrapper);
            } else {
                callback.onVoiceLoadError(wrapper, wrapper.getErrorCode(), wrapper.getErrorMessage());
            }
        }
    }


    public void release() {
    }

}
