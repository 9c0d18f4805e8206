package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.AsyncPresenter;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.api.response.RecentContactListResponse;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取最近会话列表服务
 */
public class RecentContactBusiness extends AsyncPresenter {

    private int filterType;

    public RecentContactBusiness(Context context, int filterType) {
        super(context);
        this.filterType = filterType;
    }

    @Override
    protected Object checkViewAttached() {
        MethodBeat.i(57132);
        RecentContactListResponse response = loadRecentContacts();
        MethodBeat.o(57132);
        return response;
    }

    /**
     * Sorts cached contacts into five lists and returns the one picked by filterType.
     */
    protected RecentContactListResponse loadRecentContacts() {
        MethodBeat.i(57131);
        List<RecentContact> list = RecentContactManager.getInstance().loadRecentContacts();
        RecentContactListResponse response = new RecentContactListResponse();
        // A null or empty cache leaves the state unset and returns an empty list.
        if (list != null && list.size() > 0) {
            response.setState(1);
            List<RecentContact> listBookmark = new ArrayList<RecentContact>();
            List<RecentContact> listNotify = new ArrayList<RecentContact>();
            List<RecentContact> listGroup = new ArrayList<RecentContact>();
            List<RecentContact> listGroupOff = new ArrayList<RecentContact>();
            List<RecentContact> listContact = new ArrayList<RecentContact>();
            for (RecentContact contact : list) {
                // A non-zero top flag wins over every other rule, so a pinned contact appears only
                // in the first list.
                if (contact.getTopFlag() != 0) {
                    listBookmark.add(contact);
                } else if (!contact.isNotify()) {
                    listNotify.add(contact);
                } else {
                    // 类型 1 与 501013 都归入联系人列表
                    if (contact.getChatType() == 1
                            || contact.getChatType() == 501013) {
                        listContact.add(contact);
                    } else if (contact.getChatType() == 2) {
                        if (MessageUtils.isGroupFlagged(contact.getChatId())) {
                            listGroupOff.add(contact);
                        } else {
                            listGroup.add(contact);
                        }
                    }
                }
            }
            // A filterType outside 0 to 4 sets no list, and the check below gives an empty one.
            switch (filterType) {
                case 0:
                    response.setRecentContacts(listBookmark);
                    break;
                case 1:
                    response.setRecentContacts(listContact);
                    break;
                case 2:
                    response.setRecentContacts(listGroup);
                    break;
                case 3:
                    response.setRecentContacts(listGroupOff);
                    break;
                case 4:
                    response.setRecentContacts(listNotify);
                    break;
            }
        }
        // The returned list is never null.
        if (response.getRecentContacts() == null) {
            response.setRecentContacts(new ArrayList<RecentContact>());
        }
        MethodBeat.o(57131);
        return response;
    }

}
