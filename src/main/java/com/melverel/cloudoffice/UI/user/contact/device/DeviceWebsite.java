package com.melverel.cloudoffice.UI.user.contact.device;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.export.ContactConverter;
import com.melverel.cloudoffice.UI.user.contact.export.ContactItem;

/**
 * Website entry for export; getLabel returns the raw value and getValue returns ContactConverter's
 * formatted label.
 */
public class DeviceWebsite extends LabeledDeviceItem implements ContactItem {
    private String value;

    public String getValue3() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        MethodBeat.i(63458);

        String str = "DeviceWebsite{" +
                "value='" + value + '\'' +
                '}';

        MethodBeat.o(63458);

        return str;
    }

    @Override
    public String getLabel() {
        MethodBeat.i(63459);

         String value3 = getValue3();

        MethodBeat.o(63459);

        return value3;
    }

    @Override
    public String getValue() {
        MethodBeat.i(63460);

        String urlLabel = ContactConverter.urlLabel(this);

        MethodBeat.o(63460);

        return urlLabel;
    }

    /**
     * Type code 6 marks this item as a website for ContactItem consumers.
     */
    @Override
    public int getTypeCode() {
        return 6;
    }
}
