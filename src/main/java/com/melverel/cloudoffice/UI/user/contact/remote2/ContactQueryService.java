package com.melverel.cloudoffice.UI.user.contact.remote2;

import android.content.Context;

import com.melverel.cloudoffice.UI.user.contact.model.ContactFlagInfo;
import com.melverel.cloudoffice.UI.user.contact.model.ContactGroupListResponse;

import rx.Observable;

/**
 * Query endpoints keyed by a packet value; each call returns an Observable for the caller to subscribe
 * to.
 */
public interface ContactQueryService {

    Observable<ContactGroupListResponse> queryContactSummary(Context context, String packet, String uid);

    Observable<ContactFlagInfo> queryContactDetail(Context context, String packet, String uid, String pinyinKey);
}
