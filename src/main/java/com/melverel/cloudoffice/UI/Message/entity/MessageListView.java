package com.melverel.cloudoffice.UI.Message.entity;

import android.view.View;
import android.widget.ListView;

import com.melverel.cloudoffice.UI.Message.view.OnTouchCallback;

/**
 * Contract for a message list view. It covers binding, refreshing, selection mode, editing and
 * scrolling.
 */
public interface MessageListView {

    public void bindListView(ListView listView);

    public void refreshMessages();

    public void enterSelectionMode();

    public void exitSelectionMode();

    public void selectAll();

    public void deleteSelected();

    public void addMessage(ChatMessage3 msg);

    /**
     * Both flags are passed to the implementation. The first asks for a scroll to the bottom, the
     * second marks the load as an append.
     */
    public void setRefreshing(boolean scrollToBottom, boolean append);

    public void showTitle(String title);

    public void scrollToBottom();

    public void removeMessage(ChatMessage3 messageItem);

    public void setEditable(boolean editable);

    public void scrollToPosition(int idx);

    public void onMessageClick(View title, String messageId, String key);

    public boolean handleLongPress(View view);

    public boolean isEditMode();

    public void clearSelection();

    public boolean isSelectionMode();

    public OnTouchCallback getMessageView();

    public MsgVoice getMessageHolder();
}
