package com.melverel.cloudoffice.UI.CRM.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.TaskRelation;

import de.greenrobot.event.EventBus;

/**
 * Mutable update event; changed can only be set through postChanged.
 */
public class DynamicUpdateEvent {
    private boolean changed;
    private TaskRelation detail;
    private int position;
    private String remark;
    private String name;
    private int total;

    public boolean isChanged() {
        return changed;
    }

    public TaskRelation getDetail() {
        return detail;
    }

    public void setDetail(TaskRelation detail) {
        this.detail = detail;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Sets the flag before posting so subscribers see the new value. This instance itself is
     * posted, so any later mutation is visible to holders of it.
     */
    public void postChanged(boolean flag) {
        MethodBeat.i(52932);
        this.changed = flag;
        EventBus.getDefault().post(this);
        MethodBeat.o(52932);
    }

}
