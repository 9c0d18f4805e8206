package com.melverel.cloudoffice.UI.Message.api.impl;


import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.api.SearchMessageService;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;
import com.melverel.cloudoffice.UI.Message.loaders.ContactFetchLoader;

import rx.Observable;

/**
 * Fetches a page of messages; parent ids are optional filters.
 */
public class IndexedMessageApi implements SearchMessageService {
    @Override
    public Observable<MessageListResponse2> loadSearchResults(String index_id, String contact_id, String from_mid, String start, int limit, String parent_index_id, String parent_from_mid) {
        MethodBeat.i(53553);
        ContactFetchLoader contactFetchLoader = new ContactFetchLoader(YYWCloudOfficeApplication.getInstance());
        // These five params are always sent, even when null.
        contactFetchLoader.addParam("index_id", index_id);
        contactFetchLoader.addParam("contact_id", contact_id);
        contactFetchLoader.addParam("from_mid", from_mid);
        contactFetchLoader.addParam("start", start);
        contactFetchLoader.putParam("limit", limit);
        // The parent params are left out when null or empty, so a top-level fetch sends neither.
        if (!TextUtils.isEmpty(parent_index_id)) {
            contactFetchLoader.addParam("parent_index_id", parent_index_id);
        }
        if (!TextUtils.isEmpty(parent_from_mid)) {
            contactFetchLoader.addParam("parent_from_mid", parent_from_mid);
        }
        Observable<MessageListResponse2> message_list_response2 = contactFetchLoader.toObservable();
        MethodBeat.o(53553);
        return message_list_response2;
    }
}
