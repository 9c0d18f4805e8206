package com.melverel.cloudoffice.UI.Message.controller;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.Base.BaseRequest;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.business.CheckIsCurCompanyBusiness;
import com.melverel.cloudoffice.UI.Message.business.GetLastContactsTopicsBusiness;
import com.melverel.cloudoffice.UI.Message.business.GetLastestNoticeBusiness;
import com.melverel.cloudoffice.UI.Message.business.LoadRecentContactShareBusiness;
import com.melverel.cloudoffice.UI.Message.business.LoadRecentContactUserBusiness;
import com.melverel.cloudoffice.UI.Message.business.RemoveLastContactBusiness;
import com.melverel.cloudoffice.UI.Message.business.UpdateRecentContactUserBusiness;
import com.melverel.cloudoffice.UI.Message.db.RecentContactsDao;
import com.melverel.cloudoffice.UI.Message.event.DelRecentContactEvent;
import com.melverel.cloudoffice.UI.Message.event.GetUnreadMsgCountEvent;
import com.melverel.cloudoffice.UI.Message.event.UpdateRecentContactEvent;
import com.melverel.cloudoffice.UI.Message.event.UpdateRecentContactTgroupInfoEvent;
import com.melverel.cloudoffice.UI.Message.event.push.UpdateTgroupInfoEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Builds and sends the recent-contact requests and keeps the local recent-contact store in step;
 * results come back to listeners as EventBus events, not return values.
 */
public class MsgContactController extends BaseRequest {

    public MsgContactController(Context context) {
        super(context);
    }

    /**
     * Saving runs on a fresh thread so the database write stays off the caller's thread, and the
     * update event is posted only after the save returns.
     */
    public void saveRecentContact(final RecentContact contact) {
        new Thread() {
            @Override
            public void run() {
                RecentContactsDao.getInstance().saveContact(context, contact);
                EventBus.getDefault().post(new UpdateRecentContactEvent());
            }
        }.start();

    }

    /**
     * Unlike saveRecentContact, this deletes on the calling thread, so the delete event is posted
     * only after the row is gone.
     */
    public void deleteRecentContact(String gid) {

        RecentContactsDao.getInstance().deleteContact(context, gid);
        EventBus.getDefault().post(new DelRecentContactEvent());
    }

    public void loadLastContacts(UseCache cache) {
        RequestParams params = new RequestParams();
        // Always asks for the first page, starting at offset 0 with at most 115 entries.
        params.put("start", String.valueOf("0"));
        params.put("limit", "115");
        GetLastContactsTopicsBusiness business = new GetLastContactsTopicsBusiness(params, context);
        // USE_CACHE_NETWORK matches both checks, so the cached result is loaded first and the
        // network request is sent after it. A null cache value matches neither check and loads
        // nothing.
        if (EnumSet.of(UseCache.ONLY_USE_CACHE, UseCache.USE_CACHE_NETWORK).contains(cache)) {
            business.startLoading();
        }
        if (EnumSet.of(UseCache.ONLY_USE_NETWORK, UseCache.USE_CACHE_NETWORK).contains(cache)) {
            business.sendRequest(BaseBusiness.HttpRequestType.Get);
        }
    }

    public void updateRecentContactUsers(ArrayList recentContacts) {
        UpdateRecentContactUserBusiness business = new UpdateRecentContactUserBusiness(context);
        business.setRecentContacts(recentContacts);
        business.detach();
    }

    /**
     * The list is handed over by reference to a new thread and edited there in place.
     */
    public void updateTgroupInfoInBackground(final List recentContacts, final UpdateTgroupInfoEvent event) {
        new Thread(() -> applyTgroupInfo(recentContacts, event)).start();

    }

    /**
     * Finds the first recent contact whose gid matches the event's group id, copies over the
     * non-empty name and avatar, saves it and posts one update event. If nothing matches, nothing
     * is saved or posted.
     */
    final void applyTgroupInfo(List recentContacts, UpdateTgroupInfoEvent event) {
        try {
            // Locking on the list keeps this scan from running alongside other code that locks the
            // same list.
            synchronized (recentContacts) {
                String tid = event.getTgroupId();
                for (Object obj : recentContacts) {
                    RecentContact rc = (RecentContact) obj;
                    // Calls equals on the contact's gid, so a contact with a null gid throws. The
                    // catch below swallows that, so the later entries are not checked.
                    if (!rc.getGid().equals(tid)) {
                        continue;
                    }

                    // An empty name or avatar in the event leaves the stored value unchanged
                    // rather than clearing it.
                    if (!TextUtils.isEmpty(event.getTgroupName())) {
                        rc.setName(event.getTgroupName());
                    }

                    if (!TextUtils.isEmpty(event.getTgroupAvatar())) {
                        rc.setAvatar(event.getTgroupAvatar());
                    }


                    RecentContactsDao.getInstance().saveContact(context, rc);
                    EventBus.getDefault().post(new UpdateRecentContactTgroupInfoEvent());
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The count is read on a background thread and delivered only through GetUnreadMsgCountEvent.
     */
    public void loadUnreadMsgCount() {
        new Thread() {
            @Override
            public void run() {
                int count = RecentContactsDao.getInstance().getUnreadCount(context);
                EventBus.getDefault().post(new GetUnreadMsgCountEvent(count));
            }

        }.start();
    }


    public void removeLastContact(String posname) {
        RequestParams params = new RequestParams();
        params.put("contact_id", posname);
        RemoveLastContactBusiness business = new RemoveLastContactBusiness(params, context);
        // The id is passed both as the request's contact_id and to the business object.
        business.setContactId(posname);
        business.sendRequest(BaseBusiness.HttpRequestType.Post);
    }

    public void loadLatestNotice() {
        RequestParams requestParams = new RequestParams();
        GetLastestNoticeBusiness business = new GetLastestNoticeBusiness(requestParams, context);
        business.sendRequest(BaseBusiness.HttpRequestType.Get);
    }

    public void checkIsCurCompany(String platform, String  privilege) {
        CheckIsCurCompanyBusiness business = new CheckIsCurCompanyBusiness(context);
        business.setUserId(platform);
        business.setTargetId(privilege);
        business.executeAsync();
    }

    public void loadRecentContactUsers() {
        new LoadRecentContactUserBusiness(context).executeAsync();
    }

    public void loadRecentContactShare(String privilege, boolean is_checked) {
        LoadRecentContactShareBusiness business = new LoadRecentContactShareBusiness(context);
        business.setIncludeAllTypes(is_checked);
        business.setKeyword(privilege);
        business.executeAsync();
    }

    /**
     * Selects the data source for the load methods: cache only, network only, or cache first and
     * then network.
     */
    public static enum UseCache {
        ONLY_USE_CACHE,
        ONLY_USE_NETWORK,
        USE_CACHE_NETWORK
    }

}
