/*
 * Declares two calls for a contactId, each returning an rx Observable: the read status as a
 * ReadStatusResponse and the notice as a NoticeResponse.
 */
package com.melverel.cloudoffice.UI.Message.api;

import rx.Observable;

import com.melverel.cloudoffice.UI.Message.api.response.NoticeResponse;

import android.content.Context;
import com.melverel.cloudoffice.UI.Message.api.response.ReadStatusResponse;

/**
 * The notice service of the chat part.
 */
public interface NoticeService {

    Observable<ReadStatusResponse> loadReadStatus(Context context, String contactId);

    Observable<NoticeResponse> loadNotice(Context context, String contactId);
}
