package com.melverel.cloudoffice.UI.Message.observer;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Single shared subject for group changes, reached through getInstance.
 */
public class GroupNotifier extends Subject<GroupObserver> {
    public static GroupNotifier instance;

    public GroupNotifier() {
    }

    /**
     * Double-checked lazy creation; the field is public and not volatile, so it can also be
     * replaced directly.
     */
    public static GroupNotifier getInstance() {
        MethodBeat.i(61765);
        if (instance == null) {
            synchronized (GroupNotifier.class) {
                if (instance == null) {
                    instance = new GroupNotifier();
                }
            }
        }
        MethodBeat.o(61765);
        return instance;
    }

    /**
     * Tells every observer that the draft of a chat changed: the chat id comes first, followed by
     * what the caller passes about the draft (the saved draft or null when it was deleted, ...).
     */
    public void notifyDraftChanged(String tid, Object... details) {
        if (details == null) {
            details = new Object[]{null};
        }
        Object[] args = new Object[details.length + 1];
        args[0] = tid;
        System.arraycopy(details, 0, args, 1, details.length);
        notifyChanged(args);
    }

    @Override
    public void dispatch(GroupObserver observer, Object... args) {
        MethodBeat.i(61767);
        notifyObserver(observer, args);
        MethodBeat.o(61767);
    }

    public void notifyObserver(GroupObserver observer, Object... args) {
        MethodBeat.i(61766);
        observer.onChanged(this, args);
        MethodBeat.o(61766);
    }
}
