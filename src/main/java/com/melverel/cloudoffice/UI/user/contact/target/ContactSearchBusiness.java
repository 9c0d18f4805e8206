package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactCacheBusiness;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSearchResult2;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactNameComparator;
import com.melverel.cloudoffice.log.AnrTraceCopier;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Searches contacts in the local cache, not over the network, then sorts and filters the matches.
 */
public class ContactSearchBusiness extends ContactRequestLoader<ContactSearchResult2> {
    private String keyword;
    private String scope;
    private String groupId;
    private String userId;
    private String sortKey;

    public ContactSearchBusiness(
            Context context,
            String key,
            String tag,
            String contactScope,
            String searchGroupId,
            String sortType) {
        // The tag is used both as the loader's view id and as the user id passed to the
        // comparator.
        super(context, tag);
        keyword = key;
        userId = tag;
        scope = contactScope;
        groupId = searchGroupId;
        sortKey = sortType;
    }

    @Override
    protected ContactSearchResult2 checkViewAttached() {
        MethodBeat.i(63692);
        ContactSearchResult2 result = searchContacts();
        MethodBeat.o(63692);
        return result;
    }

    protected ContactSearchResult2 searchContacts() {
        MethodBeat.i(63689);
        AnrTraceCopier.log(2, "ContactSearchBusinessV2 begin search contact");
        ContactSearchResult2 result;
        // Groups that forbid contact use a separate cache query; all other groups share the normal
        // search.
        if (CloudGroup.isContactForbidGroupId(groupId)) {
            result = ContactCacheBusiness.getInstance().searchForbiddenContacts(keyword, scope, groupId, sortKey);
        } else {
            result = ContactCacheBusiness.getInstance().searchContacts(keyword, scope, groupId, sortKey);
        }

        // The sort key is stored on the result so the view can show it.
        result.setKeyword(sortKey);
        List<CloudContact> list = result.getContacts();
        AnrTraceCopier.log(2, "ContactSearchBusinessV2 search contact size=" + list.size());
        // Sorting comes before removing duplicates so the first entry kept for each user id is the
        // highest ranked.
        Collections.sort(list, new ContactNameComparator(userId, sortKey));
        AnrTraceCopier.log(2, "ContactSearchBusinessV2 sort contact size=" + list.size());
        // Filtering runs before de-duplication, so a hidden entry cannot displace a visible one,
        // and changes the result's list in place.
        removeInvisible(list);
        removeDuplicates(list);
        AnrTraceCopier.log(2, "ContactSearchBusinessV2 fix contact size=" + list.size());
        MethodBeat.o(63689);
        return result;
    }

    /**
     * Drops contacts whose member entry for the current user is not visible; null or empty lists
     * are left alone.
     */
    private void removeInvisible(List<CloudContact> contacts) {
        MethodBeat.i(63690);
        if (contacts != null && !contacts.isEmpty()) {
            Iterator<CloudContact> iterator = contacts.iterator();

            while(iterator.hasNext()) {
                CloudContact contact = iterator.next();
                // The contact's organisation (getAvatarUrl returns its gid) is looked up in the current user's groups.
                if (YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(contact.getAvatarUrl()).isSecret()) {
                    iterator.remove();
                }
            }
        }

        MethodBeat.o(63690);
    }

    /**
     * Keeps the first contact for each user id and removes later ones, e.g. ids [a, b, a] become
     * [a, b].
     */
    private void removeDuplicates(List<CloudContact> contacts) {
        MethodBeat.i(63691);
        if (contacts != null && !contacts.isEmpty()) {
            Set<String> ids = new HashSet<>();
            Iterator<CloudContact> iterator = contacts.iterator();

            while(iterator.hasNext()) {
                CloudContact contact = iterator.next();
                String id = contact.getUserId();
                if (ids.contains(id)) {
                    iterator.remove();
                } else {
                    ids.add(id);
                }
            }
        }

        MethodBeat.o(63691);
    }
}
