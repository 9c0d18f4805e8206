package com.melverel.cloudoffice.UI.Message.observer;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Single shared subject for message changes, reached through getInstance.
 */
public class MessageNotifier extends Subject<MessageObserver> {
    public static MessageNotifier instance;

    public MessageNotifier() {
    }

    /**
     * Double-checked lazy creation; the field is public and not volatile, so it can also be
     * replaced directly.
     */
    public static MessageNotifier getInstance() {
        MethodBeat.i(61778);
        if (instance == null) {
            synchronized (MessageNotifier.class) {
                if (instance == null) {
                    instance = new MessageNotifier();
                }
            }
        }
        MethodBeat.o(61778);
        return instance;
    }

    @Override
    public void dispatch(MessageObserver observer, Object... args) {
        MethodBeat.i(61780);
        notifyObserver(observer, args);
        MethodBeat.o(61780);
    }

    public void notifyObserver(MessageObserver observer, Object... args) {
        MethodBeat.i(61779);
        observer.onChanged(this, args);
        MethodBeat.o(61779);
    }

}
