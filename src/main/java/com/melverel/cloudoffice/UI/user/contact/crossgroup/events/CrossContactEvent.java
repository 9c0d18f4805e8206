package com.melverel.cloudoffice.UI.user.contact.crossgroup.events;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.model.CrossGroupMemberList;

import de.greenrobot.event.EventBus;

public class CrossContactEvent {

    /**
     * 请求结果
     */
    private CrossGroupMemberList result;

    public CrossGroupMemberList getResult() {
        return this.result;
    }

    public void setResult(CrossGroupMemberList result) {
        this.result = result;
    }

    /**
     * 发出请求结果事件
     *
     * @param result 请求结果
     */
    public static void postResult(CrossGroupMemberList result) {
        MethodBeat.i(64807);
        CrossContactEvent event = new CrossContactEvent();
        event.setResult(result);
        EventBus.getDefault().post(event);
        MethodBeat.o(64807);
    }

}
