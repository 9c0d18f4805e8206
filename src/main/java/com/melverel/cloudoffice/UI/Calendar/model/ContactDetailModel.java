package com.melverel.cloudoffice.UI.Calendar.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.export.ContactConverter;
import com.melverel.cloudoffice.UI.user.contact.device.DeviceContact;

import org.json.JSONObject;

public class ContactDetailModel extends ApiResponse {

    private DeviceContact contact;

    public ContactDetailModel() {
    }

    public ContactDetailModel(int state, String msg) {
        super(state, msg);
    }

    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(45457);
        // The contact depends wholly on the converter's result for this JSON and may not be set.
        contact = ContactConverter.parseContact(json);
        MethodBeat.o(45457);
    }

    public DeviceContact getContact() {
        return contact;
    }

    @Override
    public String toString() {
        MethodBeat.i(45458);
        // The label text stays fixed and differs from this class name; the contact is appended
        // through its own toString.
        String s = "YunContactDetailModel{" + "contact=" + contact + '}';
        MethodBeat.o(45458);
        return s;
    }
}
