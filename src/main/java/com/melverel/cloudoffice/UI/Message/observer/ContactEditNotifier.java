package com.melverel.cloudoffice.UI.Message.observer;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Shares ContactObserver with ContactNotifier, but keeps its own separate observer list.
 */
public class ContactEditNotifier extends Subject<ContactObserver> {
    public static ContactEditNotifier instance;

    public ContactEditNotifier() {
    }

    /**
     * Double-checked lazy creation; the field is public and not volatile, so it can also be
     * replaced directly.
     */
    public static ContactEditNotifier getInstance() {
        MethodBeat.i(61768);
        if (instance == null) {
            synchronized (ContactEditNotifier.class) {
                if (instance == null) {
                    instance = new ContactEditNotifier();
                }
            }
        }
        MethodBeat.o(61768);
        return instance;
    }

    @Override
    public void dispatch(ContactObserver observer, Object... args) {
        MethodBeat.i(61770);
        notifyObserver(observer, args);
        MethodBeat.o(61770);
    }

    public void notifyObserver(ContactObserver observer, Object... args) {
        MethodBeat.i(61769);
        observer.onChanged(this, args);
        MethodBeat.o(61769);
    }
}
