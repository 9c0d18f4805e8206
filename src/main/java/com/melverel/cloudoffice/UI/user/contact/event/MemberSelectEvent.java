package com.melverel.cloudoffice.UI.user.contact.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.SelectedContact;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;

import de.greenrobot.event.EventBus;

/**
 * requestCode is a mutable static field, so it is shared by every user of the class.
 */
public class MemberSelectEvent {
    public static int requestCode = 176;

    private SelectedContact selection;
    /**
     * Tag is never assigned here, so getTag() always returns null.
     */
    private String tag;

    public ContactItem getMember() {
        return selection != null ? selection.contact : null;
    }

    public boolean isSelected() {
        return selection != null && selection.selected;
    }

    public static void post(boolean checked, ContactItem member) {
        MethodBeat.i(66486);
        // A null member posts nothing at all, so subscribers never see a null member from this
        // path.
        if (member != null) {
            MemberSelectEvent event = new MemberSelectEvent();
            event.selection = new SelectedContact(checked, member);
            EventBus.getDefault().post(event);
        }
        MethodBeat.o(66486);
    }

    public String getTag() {
        return tag;
    }
}
