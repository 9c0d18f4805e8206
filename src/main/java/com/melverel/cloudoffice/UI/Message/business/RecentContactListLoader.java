package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.Base.AsyncPresenter;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.api.response.UnreadRecentContactListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据加载
 *
 */
public class RecentContactListLoader extends AsyncPresenter<UnreadRecentContactListResponse> {

    /**
     * Selects which bucket becomes the contact list; values match the resume-status codes, plus
     * -99 for fixed contacts.
     */
    private int filterType;

    public RecentContactListLoader(Context context, int filterType) {
        super(context);
        this.filterType = filterType;
    }

    @Override
    protected UnreadRecentContactListResponse checkViewAttached() {
        return isConfigHostEnabled();
    }

    /**
     * Builds the response from locally stored contacts only, with no network request.
     */
    protected UnreadRecentContactListResponse isConfigHostEnabled() {
        List<RecentContact> contacts = RecentContactManager.getInstance().loadSpecialContacts();

        UnreadRecentContactListResponse response = new UnreadRecentContactListResponse();

        // With no contacts the state is left unset, but the list is still filled with an empty one
        // below.
        if (contacts != null && contacts.size() > 0) {
            response.setState(1);

            List<RecentContact> starContacts = new ArrayList<>();
            List<RecentContact> fullContacts = new ArrayList<>();
            List<RecentContact> partContacts = new ArrayList<>();
            List<RecentContact> outContacts = new ArrayList<>();
            List<RecentContact> partOutContacts = new ArrayList<>();
            List<RecentContact> fullOutContacts = new ArrayList<>();
            List<RecentContact> treeContacts = new ArrayList<>();
            List<RecentContact> missContacts = new ArrayList<>();

            // Fixed contacts are checked first, so a fixed contact never also appears in a status
            // bucket. Statuses outside -2..4 are dropped.
            for (RecentContact recentContact : contacts) {
                if (recentContact.getFixContacts() != 0) {
                    starContacts.add(recentContact);
                } else if (recentContact.getResumeStatus() == 1) {
                    fullContacts.add(recentContact);
                } else if (recentContact.getResumeStatus() == 2) {
                    partContacts.add(recentContact);
                } else if (recentContact.getResumeStatus() == 3) {
                    outContacts.add(recentContact);
                } else if (recentContact.getResumeStatus() == 4) {
                    partOutContacts.add(recentContact);
                } else if (recentContact.getResumeStatus() == -1) {
                    fullOutContacts.add(recentContact);
                } else if (recentContact.getResumeStatus() == -2) {
                    treeContacts.add(recentContact);
                } else if (recentContact.getResumeStatus() == 0) {
                    missContacts.add(recentContact);
                }
            }

            // An unmatched filter type sets no list, and the null check below then supplies an
            // empty one.
            switch (filterType) {
                case -2:
                    response.setContactList(treeContacts);
                    break;
                case -1:
                    response.setContactList(fullOutContacts);
                    break;
                case 0:
                    response.setContactList(missContacts);
                    break;
                case 1:
                    response.setContactList(fullContacts);
                    break;
                case 2:
                    response.setContactList(partContacts);
                    break;
                case 3:
                    response.setContactList(outContacts);
                    break;
                case 4:
                    response.setContactList(partOutContacts);
                    break;
                // -99 取固定联系人
                case -99:
                    response.setContactList(starContacts);
                    break;
            }
        }

        // Callers always get a non-null list, even when nothing was loaded or the filter type
        // matched no bucket.
        if (response.getContactList() == null) {
            response.setContactList(new ArrayList<RecentContact>());
        }

        return response;
    }

}
