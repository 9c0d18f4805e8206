package com.melverel.cloudoffice.UI.CRM.Dynamic.Hub.Model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide hub that hands changed contact cards to every added listener, in the order they
 * were added.
 */
public class CRMDynamicModelHub {
    public static CRMDynamicModelHub instance;

    private List<CRMDynamicModelListener> listeners;

    private CRMDynamicModelHub() {
        MethodBeat.i(52918);
        listeners = new ArrayList<>();
        MethodBeat.o(52918);
    }

    /**
     * Double-checked lock: the first call creates the hub and later calls return that same
     * instance.
     */
    public static CRMDynamicModelHub getInstance() {
        MethodBeat.i(52919);
        if (instance == null) {
            synchronized (CRMDynamicModelHub.class) {
                if (instance == null) {
                    instance = new CRMDynamicModelHub();
                }
            }
        }
        MethodBeat.o(52919);
        return instance;
    }

    /**
     * Duplicates are kept, so a listener added twice is notified twice; nulls are skipped at
     * dispatch.
     */
    public void addListener(CRMDynamicModelListener listener) {
        MethodBeat.i(52920);
        listeners.add(listener);
        MethodBeat.o(52920);
    }

    public void removeListener(CRMDynamicModelListener listener) {
        MethodBeat.i(52921);
        listeners.remove(listener);
        MethodBeat.o(52921);
    }

    /**
     * Listeners must not add or remove listeners from inside onRecordChanged, since that breaks
     * the running iteration.
     */
    public void dispatchRecord(ContactCard record) {
        MethodBeat.i(52922);
        for (CRMDynamicModelListener listener : listeners) {
            if (listener != null) {
                listener.onRecordChanged(record);
            }
        }
        MethodBeat.o(52922);
    }
}
