package com.melverel.cloudoffice.UI.user.contact.remote2;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.model.ContactFlagInfo;
import com.melverel.cloudoffice.UI.user.contact.model.ContactGroupListResponse;
import com.melverel.cloudoffice.UI.user.contact.task.ContactTagRequest;
import com.melverel.cloudoffice.UI.user.contact.task.PinyinContactRequest;

import rx.Observable;

public class DefaultContactQueryService implements ContactQueryService {

    @Override
    public Observable<ContactGroupListResponse> queryContactSummary(Context context, String packet, String uid) {
        MethodBeat.i(66362);
        ContactTagRequest request = new ContactTagRequest(context, packet);
        request.putParam("uid", uid);
        Observable<ContactGroupListResponse> observable = request.toObservable();
        MethodBeat.o(66362);
        return observable;
    }

    @Override
    public Observable<ContactFlagInfo> queryContactDetail(Context context, String packet, String uid, String pinyinKey) {
        MethodBeat.i(66363);
        // Same as queryContactSummary, except the pinyin key is also sent with the request.
        PinyinContactRequest request = new PinyinContactRequest(context, packet);
        request.putParam("uid", uid);
        request.setPinyin(pinyinKey);
        Observable<ContactFlagInfo> observable = request.toObservable();
        MethodBeat.o(66363);
        return observable;
    }
}
