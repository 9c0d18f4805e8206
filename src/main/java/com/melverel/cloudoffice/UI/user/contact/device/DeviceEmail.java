package com.melverel.cloudoffice.UI.user.contact.device;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.export.ContactConverter;
import com.melverel.cloudoffice.UI.user.contact.export.ContactItem;

/**
 * 电子邮件信息
 */

public class DeviceEmail extends LabeledDeviceItem implements ContactItem {

    private String email;


    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String toString() {
        MethodBeat.i(63496);
        String str = "DeviceEmail{" +
                "value='" + email + '\'' +
                '}';
        MethodBeat.o(63496);
        return str;
    }

    /**
     * getLabel returns the raw address, while getValue returns the formatted type label from
     * ContactConverter. The naming is inverted compared with what it returns.
     */
    @Override
    public String getLabel() {
        MethodBeat.i(63497);
        String str = getEmail();
        MethodBeat.o(63497);
        return str;
    }

    @Override
    public String getValue() {
        MethodBeat.i(63498);
        String str = ContactConverter.emailLabel(this);
        MethodBeat.o(63498);
        return str;
    }

    @Override
    public int getTypeCode() {
        // Type code 2 identifies emails among ContactItem kinds.
        return 2;
    }
}
