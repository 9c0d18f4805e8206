package com.melverel.cloudoffice.UI.Message.audio;

/**
 * Keeps the voice controller of the open chat, so other parts can ask whether a voice message is playing.
 */
public class AudioManager {

    private static AudioPlaybackController current;

    public static void setCurrent(AudioPlaybackController controller) {
        current = controller;
    }

    public static void clear(AudioPlaybackController controller) {
        if (current == controller) {
            current = null;
        }
    }

    /**
     * True while the current chat's voice message is audibly playing.
     */
    public static boolean isActive() {
        AudioPlaybackController controller = current;
        return controller != null && controller.isActive();
    }
}
