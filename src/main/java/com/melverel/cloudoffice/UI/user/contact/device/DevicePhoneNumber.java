package com.melverel.cloudoffice.UI.user.contact.device;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.export.ContactConverter;
import com.melverel.cloudoffice.UI.user.contact.export.ContactItem;

/**
 * Phone entry used for export; getLabel returns the raw number, while getValue returns the
 * formatted label plus any extension.
 */
public class DevicePhoneNumber extends LabeledDeviceItem implements ContactItem {
    private String value;

    private String extension;

    public String getValue2() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    private String location;

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public String toString() {
        // MethodBeat.i and MethodBeat.o are paired with the same id on every exit path; an added
        // return must also call MethodBeat.o.
        MethodBeat.i(63461);

        String str = "DevicePhoneNumber{" +
                "value='" + value + '\'' +
                '}';

        MethodBeat.o(63461);

        return str;
    }

    @Override
    public String getLabel() {
        MethodBeat.i(63462);

        String value2 = getValue2();

        MethodBeat.o(63462);

        return value2;
    }

    @Override
    public String getValue() {
        MethodBeat.i(63463);

        // An empty or null extension yields only the formatted label; otherwise one space
        // separates label and extension.
        if(TextUtils.isEmpty(extension)){
            String phoneLabel = ContactConverter.phoneLabel(this);

            MethodBeat.o(63463);

            return phoneLabel;
        }else {
            String phoneLabelWithExt = ContactConverter.phoneLabel(this) +" "+extension;

            MethodBeat.o(63463);

            return phoneLabelWithExt;
        }
    }

    /**
     * Type code 1 marks this item as a phone number for ContactItem consumers.
     */
    @Override
    public int getTypeCode() {
        return 1;
    }
}
