package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Calendar.model.ContactDetailModel;
import com.melverel.cloudoffice.UI.user.contact.export.ContactExporter;

public class MemberSnapshotRequest extends CalendarRequest<ContactDetailModel> {

    public MemberSnapshotRequest(Context context) {
        super(context, "");
    }

    @Override
    public Object parseResponse(int code, String json) {
        MethodBeat.i(43473);
        ContactDetailModel model = new ContactDetailModel();
        onResult((ContactDetailModel) model.parse(json));
        MethodBeat.o(43473);
        return null;
    }

    @Override
    public void onFailure(int code, String msg) {
        MethodBeat.i(43474);
        ContactDetailModel model = new ContactDetailModel(code, msg);
        onResult(model);
        MethodBeat.o(43474);
    }

    public void toTestDomain(String userId) {
        MethodBeat.i(43475);
        params.put("", userId);
        params.put("from", "qandroid");
        ContactExporter.addDeviceInfo(context, params);
        executeRequest(HttpMethod.Get);
        MethodBeat.o(43475);
    }

    @Override
    public String detach() {
        return "https://contacts.example/app/1/android/26.0.0/snapshot/get_one_member";
    }
}
