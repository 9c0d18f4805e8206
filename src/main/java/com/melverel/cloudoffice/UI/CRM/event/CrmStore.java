package com.melverel.cloudoffice.UI.CRM.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;


import java.util.HashMap;
import java.util.Map;

/**
 * Event carrying a public map of ContactCards by key. Mode has a setter but no getter.
 */
public class CrmStore extends BaseEvent {
    public Map<String, ContactCard> cache;
    private int mode;
    private String key;
    private int errorCode;

    /**
     * The map is created eagerly so that cache is never null after construction.
     */
    public CrmStore() {
        MethodBeat.i(52933);
        cache = new HashMap<>();
        MethodBeat.o(52933);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
