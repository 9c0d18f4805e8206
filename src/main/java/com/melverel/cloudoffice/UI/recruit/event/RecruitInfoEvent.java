package com.melverel.cloudoffice.UI.recruit.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ManageList;

/**
 * Carries loaded and editable flags with one manage item.
 */
public class RecruitInfoEvent {

    private boolean loaded;

    private boolean editable;

    private ManageList.ManageItem info;

    public ManageList.ManageItem getInfo() {
        MethodBeat.i(41167);
        // A missing item is replaced by an empty one and stored, so this getter never returns
        // null.
        if (info == null) {
            info = new ManageList.ManageItem();
        }
        ManageList.ManageItem result = info;
        MethodBeat.o(41167);
        return result;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public RecruitInfoEvent(boolean loaded, boolean editable, ManageList.ManageItem info) {
        this.loaded = loaded;
        this.editable = editable;
        this.info = info;
    }

    /**
     * With this constructor both flags stay false and the item is created on first getInfo call.
     */
    public RecruitInfoEvent(){

    }
}
