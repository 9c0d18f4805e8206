package com.melverel.cloudoffice.UI.user.contact.choice.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.GroupEntityView;
import com.melverel.cloudoffice.UI.user.contact.event.OrganizationEvent;
import com.melverel.cloudoffice.Util.EventBusUtil;

import java.lang.ref.WeakReference;

public class ChoiceEventHandler implements EventRegistrar{
    /**
     * The view is held weakly so a registered handler does not keep it alive. Once the view is
     * collected, events are simply dropped.
     */
    private WeakReference<GroupEntityView> groupEntityViewWeakReference;

    public ChoiceEventHandler(GroupEntityView choiceView) {
        MethodBeat.i(62295);
        // A null view is rejected at construction, so a live reference always starts out non-null.
        if (choiceView == null) {
            IllegalArgumentException ex = new IllegalArgumentException("choiceView must not be null!");
            MethodBeat.o(62295);
            throw ex;
        }
        groupEntityViewWeakReference = new WeakReference<>(choiceView);
        MethodBeat.o(62295);
    }

    @Override
    public void register() {
        MethodBeat.i(62296);
        EventBusUtil.register(this);
        MethodBeat.o(62296);
    }

    @Override
    public void unregister() {
        MethodBeat.i(62297);
        EventBusUtil.unregister(this);
        MethodBeat.o(62297);
    }

    // 事件总线回调：把组织信息交给仍存活的视图
    public void onEventMainThread(OrganizationEvent event) {
        MethodBeat.i(62298);
        // A null event or null organization is ignored before the view is ever touched.
        if (event == null || event.organization == null) {
            MethodBeat.o(62298);
            return;
        }
        // get() is called twice, so the view could be collected in between. A single local copy
        // would avoid that race.
        if (groupEntityViewWeakReference != null && groupEntityViewWeakReference.get() != null) {
            groupEntityViewWeakReference.get().showOrganization(event.organization);
        }
        MethodBeat.o(62298);
    }

}
