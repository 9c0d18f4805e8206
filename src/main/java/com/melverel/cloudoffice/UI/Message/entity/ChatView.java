package com.melverel.cloudoffice.UI.Message.entity;

import android.view.View;

import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Upload.task.data.model.UploadInfo;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiNetItemMessage;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;

import java.util.List;

/**
 * Callbacks from chat logic to the chat screen. They cover showing messages, popups, the keyboard,
 * loading state and per-message status.
 */
public interface ChatView {
    boolean isScrolling();

    void showMessage(MsgVoice msg);

    void showError(int reason);

    void showToast(String msg);

    void setUnreadCount(int count);

    void setMessages(final List<ChatMessage3> messages);

    void onMessageClick(final MsgVoice msgVoice);

    void dismissPopup();

    void resendMessage(MsgVoice etMsg);

    void uploadFile(MessageItem fileInfo, UploadInfo uploadFile, String str);

    void reloadMessages();

    void clearInput();

    void pauseRefresh();

    void showOption(TaggedText tag);

    void showPopupAt(View inputbar);

    void setRefreshing(boolean refreshing);

    void hideKeyboard();

    void showKeyboard();

    void markAllRead();

    void showContacts(List<RecentContact> contactList);

    void showAlbum(String cid, AlbumGroup albumGroup);

    void showEmojiMessage(EmojiNetItemMessage emojiNetItemMessage);

    void showDialog(String title, String message);

    void onLoadFinish();

    void onLoadStart();

    void showAttachment(ContactCard contactCard);

    void setInputEnabled(boolean enabled);

    void setVisible(boolean visible);

    void setEnabled(boolean t);

    void scrollToTop();

    /**
     * Sets a status code on the given message. The meaning of each code is defined by the caller.
     */
    void updateStatus(MsgVoice etMsg, int status);

    /**
     * Progress is passed through as a double. Its scale is set by the caller.
     */
    void updateProgress(MsgVoice etMsg, double progress);
    
    void updateSelected(MsgVoice etMsg, boolean selected);

    void deleteMessage(MsgVoice etMsg);

    /**
     * Items are found by content position together with the item text. findItemView uses the same
     * pair of arguments.
     */
    void updateItemText(int contentPosition, String itemText);

    View findItemView(int contentPosition, String itemText);

    void copyMessage(ChatMessage3 quotedMsg);
    

    void setListener(ChatListener listener);
    void setChatListener(MessageGroupPresenter chatListener);
    void setLoading(boolean loading);
    void showMessages(String arg0, FallbackResponse arg1);
    void showMembers(String arg0, String arg1, FallbackResponse arg2);
    void showRecords(String arg0, String arg1, NoOpResponse arg2);
    void showStatus(String arg0, String arg1, GenericResponse arg2);
}
