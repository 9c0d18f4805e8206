package com.melverel.cloudoffice.UI.CRM.Dynamic.Hub;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAtModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide registry that fans each event out to every added listener, in the order they were
 * added.
 */
public class CRMDynamicHub implements CRMDynamicRegistry {
    /**
     * Public and not volatile, so code can read or overwrite it directly; use getInstance to get
     * the shared hub.
     */
    public static CRMDynamicHub instance;

    private List<CRMDynamicListener> listeners;

    private CRMDynamicHub() {
        MethodBeat.i(52913);
        listeners = new ArrayList<>();
        MethodBeat.o(52913);
    }

    /**
     * Double-checked lock: the first call creates the hub and later calls return that same
     * instance.
     */
    public static CRMDynamicHub getInstance() {
        MethodBeat.i(52914);
        if (instance == null) {
            synchronized (CRMDynamicHub.class) {
                if (instance == null) {
                    instance = new CRMDynamicHub();
                }
            }
        }
        MethodBeat.o(52914);
        return instance;
    }

    @Override
    public void addListener(CRMDynamicListener listener) {
        MethodBeat.i(52915);
        listeners.add(listener);
        MethodBeat.o(52915);
    }

    @Override
    public void removeListener(CRMDynamicListener listener) {
        MethodBeat.i(52916);
        listeners.remove(listener);
        MethodBeat.o(52916);
    }

    @Override
    public void dispatchEvent(DynamicAtModel event) {
        MethodBeat.i(52917);
        for (CRMDynamicListener listener : listeners) {
            if (listener != null) {
                listener.onDynamicEvent(event);
            }
        }
        MethodBeat.o(52917);
    }
}
