package com.melverel.cloudoffice.UI.user.contact.device;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.export.ContactConverter;
import com.melverel.cloudoffice.UI.user.contact.export.ContactItem;

/**
 * 事件
 */

public class DeviceEvent extends LabeledDeviceItem implements ContactItem {

    private String date;


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public String toString() {
        MethodBeat.i(63446);
        String str = "DeviceEvent{" +
                "value='" + date + '\'' +
                '}';
        MethodBeat.o(63446);
        return str;
    }

    @Override
    public String getLabel() {
        // Returns the raw date string; the readable label for the event type comes from getValue.
        MethodBeat.i(63447);
        String str = getDate();
        MethodBeat.o(63447);
        return str;
    }

    @Override
    public String getValue() {
        MethodBeat.i(63448);
        String str = ContactConverter.dateLabel(this);
        MethodBeat.o(63448);
        return str;
    }

    @Override
    public int getTypeCode() {
        // Type code 8 identifies events among ContactItem kinds.
        return 8;
    }
}
