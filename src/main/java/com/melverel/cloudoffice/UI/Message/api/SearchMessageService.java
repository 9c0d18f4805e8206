package com.melverel.cloudoffice.UI.Message.api;

import rx.Observable;

import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;

/**
 * The search message service of the chat part.
 */
public interface SearchMessageService {

    Observable<MessageListResponse2> loadSearchResults(String index_id, String contact_id, String from_mid, String start, int limit, String parent_index_id, String parent_from_mid);
}
