package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.AsyncPresenter;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSearchResult2;
import com.melverel.cloudoffice.Util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RecentContactMergeTask extends AsyncPresenter<ContactSearchResult2> {

    private List<RecentContact> recentContacts;
    private ContactSearchResult2 contactList;

    public RecentContactMergeTask(Context context, List<RecentContact> recentContactList, ContactSearchResult2 contactList) {
        super(context);
        this.recentContacts = recentContactList;
        this.contactList = contactList;
    }

    @Override
    protected ContactSearchResult2 checkViewAttached() {
        return mergeContacts();
    }

    /**
     * Search hits are grouped by user id, and each user appears once in the output. First come
     * recent contacts whose group id matches; after that, remaining users are placed by account
     * group, with the current user's group first.
     */
    protected ContactSearchResult2 mergeContacts() {
        ContactSearchResult2 result = new ContactSearchResult2();
        result.setKeyword(contactList.getKeyword());

        List<CloudContact> contacts = result.getContacts();
        List<CloudContact> oldContacts = contactList.getContacts();
        Map<String, ArrayList<CloudContact>> postMap = new HashMap<>();

        // A user found in two groups gets a two-element list, e.g. u1 maps to [g1 contact, g2
        // contact].
        if (oldContacts.size() > 0) {
            for (int i = 0; i < oldContacts.size(); i++) {
                CloudContact contact = oldContacts.get(i);
                ArrayList<CloudContact> tmpList = postMap.get(contact.getUserId());
                if (tmpList == null) {
                    tmpList = new ArrayList<>();
                    postMap.put(contact.getUserId(), tmpList);
                }
                tmpList.add(contact);
            }
        }

        if (postMap.size() > 0 && recentContacts != null && recentContacts.size() > 0) {
            ArrayList<CloudContact> tmpList;
            for (RecentContact recentContact : recentContacts) {
                tmpList = postMap.get(recentContact.getTid());

                if (tmpList != null) {
                    for (CloudContact cloudContact : tmpList) {
                        // A recent contact claims the user only when its group matches; the user
                        // is then removed from the map, so later passes skip that user.
                        if (cloudContact.getGid().equals(recentContact.getGid())) {
                            contacts.add(cloudContact);
                            postMap.remove(recentContact.getTid());
                            break;
                        }
                    }
                }
            }
        }

        // Users who belong to none of the account groups are left out of the result.
        if (postMap.size() > 0) {
            List<AccountManager2.AccountGroup> accountGroups = new ArrayList<>();
            accountGroups.addAll(YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups());

            AccountManager2.AccountGroup currentGroup = null;
            for (AccountManager2.AccountGroup accountGroup : accountGroups) {
                // An account group whose name equals the current user code moves to the front, so
                // its contacts win ties.
                if (accountGroup.getName().equals(YYWCloudOfficeApplication.getInstance().getCurrentUserCode())) {
                    currentGroup = accountGroup;
                    break;
                }
            }

            if (currentGroup != null) {
                accountGroups.remove(currentGroup);
                accountGroups.add(0, currentGroup);
            }

            for (AccountManager2.AccountGroup accountGroup : accountGroups) {
                Logger.debug("group id=" + accountGroup.getName());
                Iterator<Map.Entry<String, ArrayList<CloudContact>>> iter = postMap.entrySet().iterator();
                List<String> tmpList2 = new ArrayList<>();
                while (iter.hasNext()) {
                    Map.Entry<String, ArrayList<CloudContact>> entry = iter.next();
                    String userId = entry.getKey().toString();
                    List<CloudContact> tmpList = entry.getValue();

                    if (tmpList != null && tmpList.size() > 0) {
                        for (CloudContact cloudContact : tmpList) {

                            // Every contact of the user in this group is added, and the removal is
                            // deferred until after iteration to avoid a concurrent modification
                            // exception.
                            if (cloudContact.getGid().equals(accountGroup.getName())) {
                                contacts.add(cloudContact);
                                tmpList2.add(userId);
                            }
                        }
                    }
                }

                for (String userId : tmpList2) {
                    postMap.remove(userId);
                }
            }
        }

        return result;
    }

}
