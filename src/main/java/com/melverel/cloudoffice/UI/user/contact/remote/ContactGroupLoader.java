package com.melverel.cloudoffice.UI.user.contact.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactDetailRequest2;

public class ContactGroupLoader {
    Context context;
    ContactListener listener;

    public ContactGroupLoader(Context context, ContactListener contactListener) {
        this.context = context;
        this.listener = contactListener;
    }

    /**
     * Requests one page of groups. The response goes to presenterListener, tagged with resultId.
     * start and limit are sent as strings, for example start 0 and limit 20 for the first twenty
     * groups.
     */
    public void loadGroups(PresenterListener presenterListener, int resultId, int start, int limit) {
        MethodBeat.i(64855);
        RequestParams params = new RequestParams();
        params.put("start", String.valueOf(start));
        params.put("limit", String.valueOf(limit));
        new ContactDetailRequest2(params, this.context, resultId, presenterListener).executeRequest(HttpMethod.Get);
        MethodBeat.o(64855);
    }
}
