package com.melverel.cloudoffice.UI.Message.observer;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.ReadStateManager;

/**
 * Single shared subject for message status changes; each change also updates ReadStateManager.
 */
public class MessageStatusNotifier extends Subject<MessageStatusObserver> {
    public static MessageStatusNotifier instance;

    public MessageStatusNotifier() {
    }

    /**
     * Double-checked lazy creation; the field is public and not volatile, so it can also be
     * replaced directly.
     */
    public static MessageStatusNotifier getInstance() {
        MethodBeat.i(61774);
        if (instance == null) {
            synchronized (MessageStatusNotifier.class) {
                if (instance == null) {
                    instance = new MessageStatusNotifier();
                }
            }
        }
        MethodBeat.o(61774);
        return instance;
    }

    @Override
    public void dispatch(MessageStatusObserver observer, Object... args) {
        MethodBeat.i(61777);
        notifyObserver(observer, args);
        MethodBeat.o(61777);
    }

    public void notifyObserver(MessageStatusObserver observer, Object... args) {
        MethodBeat.i(61775);
        observer.onChanged(this, args);
        MethodBeat.o(61775);
    }

    @Override
    public void notifyChanged(Object... args) {
        MethodBeat.i(61776);
        super.notifyChanged(args);
        // args[0] is the message id, args[1] the message itself
        ChatMessage3 message;
        // Needs at least two args with a ChatMessage3 second; fewer args or another type throws
        // after observers already ran.
        message = (ChatMessage3) args[1];
        // String.valueOf turns a null id into "null" rather than throwing.
        String mid = String.valueOf(args[0]);
        ReadStateManager.getInstance().setLastReadMid(message.getTid(), mid);
        MethodBeat.o(61776);
    }
}
