package com.melverel.cloudoffice.UI.user.contact.device;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Relation entry holding a single value; toString prints only that value.
 */
public class DeviceRelation extends LabeledDeviceItem {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        MethodBeat.i(63494);

        String str = "DeviceRelation{" +
                "value='" + value + '\'' +
                '}';

        MethodBeat.o(63494);
        return str;
    }
}
