package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.ContactSettingResult;
import com.melverel.cloudoffice.UI.Message.api.response.RecentContactListResponse;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.event.FlagEvent;
import com.melverel.cloudoffice.UI.Message.builder.UnreadWithExtraFilter;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.event.GroupForbidEvent;
import com.melverel.a.http.RequestParams;

import java.util.List;

public class RecentContactLoader extends TgroupBaseBusiness {

    private List<RecentContact> cachedContacts;

    private GroupForbidEvent forbidEvent;

    private int mode;

    public RecentContactLoader(RequestParams requestParams, Context context, int mode, List<RecentContact> list, GroupForbidEvent groupForbidEvent) {
        super(requestParams, context);
        // Up to five retries are allowed for this request.
        this.retryCount = 5;
        this.mode = mode;
        this.cachedContacts = list;
        this.forbidEvent = groupForbidEvent;
    }

    /**
     * On this path the flag event is posted as false and a failure-style response is built.
     */
    protected RecentContactListResponse createLocal(int i, String str) {
        MethodBeat.i(57212);
        FlagEvent.postFlag(false);
        RecentContactListResponse recentContactListResponse = new RecentContactListResponse(false, i, str);
        MethodBeat.o(57212);
        return recentContactListResponse;
    }

    protected RecentContactListResponse createRemote(int i, String str) {
        MethodBeat.i(57213);
        RecentContactListResponse recentContactListResponse = new RecentContactListResponse();
        recentContactListResponse.parse(str);
        if (recentContactListResponse.isSuccess()) {
            // Hidden flags must be applied before the contacts are saved and filtered, so the
            // saved and shown lists both carry them.
            saveHiddenContacts(recentContactListResponse.getRecentContacts());
            try {
                // A save failure is only printed, and the filtered list is still returned.
                RecentContactManager.getInstance().saveContacts(recentContactListResponse.getRecentContacts());
            } catch (Exception e) {
                e.printStackTrace();
            }
            recentContactListResponse.setRecentContacts(new UnreadWithExtraFilter().setCachedContacts(this.cachedContacts).setForbidEvent(this.forbidEvent).setContacts(recentContactListResponse.getRecentContacts()).setType(this.mode).load());
        }
        MethodBeat.o(57213);
        return recentContactListResponse;
    }

    // Loads the hidden-contact settings synchronously and applies them to the given contacts
    private void saveHiddenContacts(List<RecentContact> list) {
        MethodBeat.i(57214);
        RequestParams requestParams = new RequestParams();
        requestParams.putInt("user_setting", 1);
        // Runs the nested request synchronously via getView(); its result is cached under
        // "contact_hide_cache".
        ContactSettingResult settingResult = (ContactSettingResult) new HiddenContactLoader(requestParams, this.context).execute();
        MemoryCache.getInstance().put("contact_hide_cache", settingResult.getSettings());
        for (RecentContact recentContact : list) {
            for (ContactSettingResult.ContactSetting contactSetting : settingResult.getSettings()) {
                // Each contact is checked against every setting, so the last matching setting
                // wins.
                if (contactSetting.contactId.equals(recentContact.getTid())) {
                    recentContact.setHide(contactSetting.hidden);
                }
            }
        }
        // Posted as true only after the hidden flags have been applied.
        FlagEvent.postFlag(true);
        MethodBeat.o(57214);
    }

    @Override
    public String detach() {
        MethodBeat.i(57215);
        String key = buildKey(R.string.an1);
        MethodBeat.o(57215);
        return key;
    }

    @Override
    protected Object parseError(int i, String str) {
        MethodBeat.i(57217);
        RecentContactListResponse response = createRemote(i, str);
        MethodBeat.o(57217);
        return response;
    }

    @Override
    protected Object parseFailureResponse(int i, String str) {
        MethodBeat.i(57216);
        RecentContactListResponse response = createLocal(i, str);
        MethodBeat.o(57216);
        return response;
    }
}
