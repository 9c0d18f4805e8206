package com.melverel.cloudoffice.plugin.emotion.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiEntry;

import de.greenrobot.event.EventBus;

/**
 * EventBus message posted when an emoji is picked. It carries the pack face id, the position and
 * the entry.
 */
public class EmojiSelectedEvent {
    private String faceId;

    public String getFaceId() {
        return faceId;
    }

    public int getPosition() {
        return position;
    }

    public EmojiEntry getEmoji() {
        return emoji;
    }

    private int position;

    private EmojiEntry emoji;

    /**
     * Package-private, so code outside this package can create the event only through post.
     */
    EmojiSelectedEvent(String faceId, int position, EmojiEntry emoji) {
        this.faceId = faceId;
        this.position = position;
        this.emoji = emoji;
    }

    public static void post(String faceId, int position, EmojiEntry emoji) {
        MethodBeat.i(91483);
        EventBus.getDefault().post(new EmojiSelectedEvent(faceId, position, emoji));
        MethodBeat.o(91483);
    }
}
