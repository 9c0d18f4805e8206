package com.melverel.cloudoffice.UI.user.contact.device;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.export.ContactItem;

/**
 * 标签信息
 */

public class DeviceLabel extends LabeledDeviceItem implements ContactItem {

    private String text;

    /**
     * The constructor's type doubles as the type code, unlike the other items, whose codes are
     * fixed constants.
     */
    public DeviceLabel(int type) {
        MethodBeat.i(63453);
        setType(type);
        MethodBeat.o(63453);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        MethodBeat.i(63454);
        String str = "DeviceLabel{" +
                "value='" + text + '\'' +
                '}';
        MethodBeat.o(63454);
        return str;
    }

    @Override
    public int getTypeCode() {
        // Returns the constructor type, so the caller decides which kind this label represents.
        MethodBeat.i(63455);
        int type = getType();
        MethodBeat.o(63455);
        return type;
    }

    @Override
    public String getLabel() {
        MethodBeat.i(63456);
        String text = getText();
        MethodBeat.o(63456);
        return text;
    }

    @Override
    public String getValue() {
        // Returns the stored label string directly rather than formatting it through
        // ContactConverter as the other items do.
        MethodBeat.i(63457);
        String label = getCustomLabel();
        MethodBeat.o(63457);
        return label;
    }
}
