package com.melverel.cloudoffice.UI.Message.b.callbacks;

import android.view.MenuItem;

import android.view.Menu;

import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

/**
 * Chat screen view; each per-message event passes the affected ChatMessage3, so the view can
 * update that one item.
 */
public interface MessageView extends MvpView {

    /**
     * Warnings and toasts arrive as plain text through separate methods, showWarning and
     * showToast2.
     */
    void showWarning(String warning);

    void showEmpty();

    void setEditable(boolean enable);

    void onRefreshDone();

    void showTitle(String title);

    void showSubtitle(String subtitle);

    void onMessagePinned(ChatMessage3 chatMessage3);

    void onMessageStarred(ChatMessage3 chatMessage3);

    void onMessageForwarded(ChatMessage3 chatMessage3);

    void onMessageDeleted(ChatMessage3 chatMessage3);

    void onMessageRecalled(ChatMessage3 chatMessage3);

    void onMessageRead(ChatMessage3 chatMessage3);

    void onMessageEdited(ChatMessage3 chatMessage3);

    void onMessageReplied(ChatMessage3 chatMessage3);

    void onMessageCopied(ChatMessage3 chatMessage3);

    void showToast2(String message);

    /**
     * Marking and unmarking come through separate callbacks rather than one method with a flag.
     */
    void onMessageMarked(ChatMessage3 chatMessage3);

    void onMessageUnmarked(ChatMessage3 chatMessage3);

    // Manager-list and voice-playback callbacks: only the screens that list managers or play
    // voice messages override them; the others ignore them.
    default void loadManagerList(String arg0, int arg1) {
    }
    default void removeManager(String arg0, String arg1) {
    }

    boolean onCreateOptionsMenu(Menu menu);
    default void setRecordingUi(boolean isPlaying) {
    }
    default void onVoiceAutoPlay(MsgVoice msgVoice, boolean b) {
    }
    default void onVoiceStart(MsgVoice voice) {
    }
    default void onVoicePlay(MsgVoice voice) {
    }
    default void onVoiceReset(MsgVoice voice) {
    }
    default void onVoicePlaying(MsgVoice voice, int errorType) {
    }
    int getTitleResId();
    default void onVoiceStopped(MsgVoice voice) {
    }
    default void onVoiceVolume(MsgVoice voice, double diff) {
    }
    default void onVoiceCompleted(MsgVoice voice) {
    }
}
