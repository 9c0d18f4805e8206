package com.melverel.cloudoffice.UI.Message.voice;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.entity.BaseMessage;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The voice manager of the chat part: keeps the voice messages shown in the chat, keyed by mid,
 * so the player can find the message whose voice is playing.
 */
public class VoiceManager {

    private static volatile VoiceManager instance;

    private final Context context;

    private final Map<String, BaseMessage> messages = new LinkedHashMap<>();

    public VoiceManager(Context context) {
        this.context = context;
    }

    public static VoiceManager getInstance(Context context) {
        if (instance == null) {
            synchronized (VoiceManager.class) {
                if (instance == null) {
                    instance = new VoiceManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * A message shown again replaces the older object of the same mid.
     */
    public synchronized void attach(BaseMessage message) {
        if (message != null && message.getVoice() != null) {
            messages.put(message.getMid(), message);
        }
    }
}
