package com.melverel.cloudoffice.UI.user.contact.remote2;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthority;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthorityInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthorityResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactCreateResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetail2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetail3;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.EmptyContactResult;
import com.melverel.cloudoffice.UI.user.contact.entity.StatusEntity;
import com.melverel.cloudoffice.UI.user.contact.model2.ContactState;
import com.melverel.cloudoffice.UI.user.contact.model.ContactInviteListResponse;

import rx.Observable;

import java.util.List;
import java.util.concurrent.Future;

/**
 * Contact data access split into methods returning a Future and methods returning an Observable.
 * Implementations may throw IllegalArgumentException or return null for methods they do not serve,
 * so callers should reach them through CompositeContactRepository.
 */
public interface ContactRepository {
    Future<ContactDetail3> loadContactDetail(ContactListResult2 cachedResult);

    Future<ContactListResult2> loadContacts(ContactState request);

    Future<ContactAuthorityInfo> loadAuthority(String groupId);

    Future<StatusEntity> loadMember(String cid, String userId);

    /**
     * The sync_server flag selects the source in the composite; the single-source implementations
     * ignore it.
     */
    Future<ContactAuthorityResult> loadGroup(String gid, boolean sync_server);

    Future<EmptyContactResult> loadAuthorities(List<ContactAuthority> gids, boolean sync_server);

    Observable<ContactGroup2> searchContacts(String cid, String key, int bskip);

    Observable<ContactCreateResult> updateRemarkName(String uid, String remarkName, String contactId);

    void removeContact(ContactGroupResult2 cachedResult);

    Observable<ContactGroupResult2> loadCachedContact(String contactId);

    Observable<ContactDetail2> loadContactsByIds(String gid, String ids);

    Observable<ContactInviteListResponse> loadContactProfile(String uid);
}
