package com.melverel.cloudoffice.UI.Message.entity;

import com.melverel.cloudoffice.UI.Message.presenter2.ChatContract.ChatListener;
import com.melverel.cloudoffice.UI.Message.presenter3.MessageGroupPresenter;

import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;
import com.melverel.cloudoffice.UI.Message.builder.UploadItem;

import com.melverel.cloudoffice.UI.Message.api.response.FallbackResponse;
import com.melverel.cloudoffice.UI.Message.api.response.GenericResponse;
import com.melverel.cloudoffice.UI.Message.api.response.NoOpResponse;

import android.view.View;

import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiNetItemMessage;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;

import java.util.List;

/**
 * Callbacks from chat logic to the chat screen. They cover showing messages, popups, the keyboard,
 * loading state and per-message status.
 */
public interface ChatView {
    boolean isScrolling();

    void showMessage(MessageListResponse2 paramMessagePullResponse);

    void showError(int percent);

    void showToast(String text);

    void setUnreadCount(int delay);

    void setMessages(List<ChatMessage3> list);

    void onMessageClick(MsgVoice msgVoice);

    void dismissPopup();

    void resendMessage(MsgVoice item);

    void uploadFile(UploadItem item, UploadInfo result, String chatId);

    void reloadMessages();

    void clearInput();

    void pauseRefresh();

    void showOption(TaggedText tag);

    void showPopupAt(View view);

    void setRefreshing(boolean isRefreshing);

    void hideKeyboard();

    void showKeyboard();

    void markAllRead();

    void showContacts(List<RecentContact> results);

    void showAlbum(String cid, AlbumGroup albumGroup);

    void showEmojiMessage(EmojiNetItemMessage msg);

    void showDialog(String tid, String mid);

    void onLoadFinish();

    void onLoadStart();

    void showAttachment(ContactCard contactCard);

    void setInputEnabled(boolean isSelectMode);

    void setVisible(boolean visible);

    void setEnabled(boolean b);

    void scrollToTop();

    /**
     * Sets a status code on the given message. The meaning of each code is defined by the caller.
     */
    void updateStatus(MsgVoice item, int position);

    /**
     * Progress is passed through as a double. Its scale is set by the caller.
     */
    void updateProgress(MsgVoice item, double progress);
    
    void updateSelected(MsgVoice voice, boolean isSelected);

    void deleteMessage(MsgVoice item);

    /**
     * Items are found by content position together with the item text. findItemView uses the same
     * pair of arguments.
     */
    void updateItemText(int position, String response);

    View findItemView(int contentPosition, String itemText);

    void copyMessage(ChatMessage3 chatMessage);
    

    void setListener(ChatListener listener);
    void setChatListener(MessageGroupPresenter chatListener);
    void setLoading(boolean loading);
    void showMessages(String arg0, FallbackResponse arg1);
    void showMembers(String arg0, String arg1, FallbackResponse arg2);
    void showRecords(String arg0, String arg1, NoOpResponse arg2);
    void showStatus(String arg0, String arg1, GenericResponse arg2);
}
