package com.melverel.cloudoffice.UI.user.contact.remote2;

import android.content.Context;

import com.melverel.cloudoffice.UI.user.contact.model.ContactFlagInfo;
import com.melverel.cloudoffice.UI.user.contact.model.ContactGroupListResponse;

import rx.f_2;

/**
 * Query endpoints keyed by a packet value; each call returns an f_2 for the caller to subscribe
 * to.
 */
public interface ContactQueryService {

    f_2<ContactGroupListResponse> queryContactSummary(Context context, String packet, String uid);

    f_2<ContactFlagInfo> queryContactDetail(Context context, String packet, String uid, String pinyinKey);
}
