package com.melverel.cloudoffice.UI.recruit.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;

/**
 * Pairs an enabled flag with request parameters for the selection.
 */
public class RecruitSelectionEvent {

    private boolean enabled;

    private RequestParams selection;

    public RequestParams getSelection() {
        MethodBeat.i(41171);
        // Created lazily and stored, so later calls return the same object and edits to it are
        // kept.
        if (selection == null) {
            selection = new RequestParams();
        }
        RequestParams result = selection;
        MethodBeat.o(41171);
        return result;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public RecruitSelectionEvent(boolean enabled, RequestParams selection) {
        this.enabled = enabled;
        this.selection = selection;
    }

    /**
     * This constructor leaves enabled false and selection null until getSelection fills it.
     */
    public RecruitSelectionEvent(){

    }
}
