package com.melverel.cloudoffice.UI.Message.observer;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Single shared subject for contact changes, reached through getInstance.
 */
public class ContactNotifier extends Subject<ContactObserver> {
    public static ContactNotifier instance;

    public ContactNotifier() {
    }

    /**
     * Double-checked lazy creation; the field is public and not volatile, so it can also be
     * replaced directly.
     */
    public static ContactNotifier getInstance() {
        MethodBeat.i(61771);
        if (instance == null) {
            synchronized (ContactNotifier.class) {
                if (instance == null) {
                    instance = new ContactNotifier();
                }
            }
        }

        MethodBeat.o(61771);
        return instance;
    }

    @Override
    public void dispatch(ContactObserver observer, Object... args) {
        MethodBeat.i(61773);
        notifyObserver(observer, args);
        MethodBeat.o(61773);
    }

    public void notifyObserver(ContactObserver observer, Object... args) {
        MethodBeat.i(61772);
        observer.onChanged(this, args);
        MethodBeat.o(61772);
    }
}
