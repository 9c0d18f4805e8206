package com.melverel.cloudoffice.UI.user.contact.device;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.export.ContactConverter;
import com.melverel.cloudoffice.UI.user.contact.export.ContactItem;

/**
 * 即时通讯信息
 */

public class DeviceIm extends LabeledDeviceItem implements ContactItem {

    /**
     * This is a ContactsContract.Im protocol value, where -1 means custom; only in that case is
     * customProtocol exported.
     */
    private int protocol;

    private String customProtocol;

    private String handle;


    /**
     * Defaults to 0 when never set, which is not the custom value, so customProtocol is ignored
     * unless the protocol is set to -1.
     */
    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public String getCustomProtocol() {
        return customProtocol;
    }

    public void setCustomProtocol(String customProtocol) {
        this.customProtocol = customProtocol;
    }

    public String getHandle() {
        return handle;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    @Override
    public String toString() {
        MethodBeat.i(63491);
        String str = "DeviceIm{" +
                "protocol=" + protocol +
                ", customProtocol='" + customProtocol + '\'' +
                ", value='" + handle + '\'' +
                '}';
        MethodBeat.o(63491);
        return str;
    }

    @Override
    public String getLabel() {
        MethodBeat.i(63492);
        String str = getHandle();
        MethodBeat.o(63492);
        return str;
    }

    @Override
    public String getValue() {
        MethodBeat.i(63493);
        String str = ContactConverter.imLabel(this);
        MethodBeat.o(63493);
        return str;
    }

    @Override
    public int getTypeCode() {
        // Type code 7 identifies IM entries among ContactItem kinds.
        return 7;
    }
}
