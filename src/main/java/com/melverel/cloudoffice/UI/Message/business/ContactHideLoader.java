package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.event.FlagEvent;
import com.melverel.cloudoffice.UI.Message.builder.UnreadRecentFilter;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.model.ContactSettingResult;
import com.melverel.cloudoffice.UI.Message.api.response.RecentContactListResponse;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.a.http.RequestParams;

import java.util.Iterator;
import java.util.List;

public class ContactHideLoader extends TgroupBaseBusiness<RecentContactListResponse> {
    private int limit;

    public ContactHideLoader(RequestParams requestProperties, Context context, int limit) {
        super(requestProperties, context);
        // Up to 5 retries for this request.
        retryCount = 5;
        this.limit = limit;
    }

    @Override
    protected RecentContactListResponse buildResult(int state, String responseString) {
        // Any failure clears the flag; a successful run sets it in applyHiddenSettings.
        FlagEvent.postFlag(false);
        return new RecentContactListResponse(false, state, responseString);
    }

    @Override
    protected RecentContactListResponse parseResult(int state, String responseString) {
        RecentContactListResponse response = new RecentContactListResponse();
        response.parse(responseString);

        if (response.isSuccess()) {
            // Hidden flags must be applied before saving, so the stored contacts carry them.
            applyHiddenSettings(response.getRecentContacts());

            // A failed local save is only logged; the filtered result is still returned.
            try {
                RecentContactManager.getInstance().saveContacts(response.getRecentContacts());
            } catch (Exception e) {
                e.printStackTrace();
            }
            response.setRecentContacts(new UnreadRecentFilter().setContacts(response.getRecentContacts()).setLimit(limit)
                    .load());
        }
        return response;
    }

    /**
     * Makes a synchronous settings request on the calling thread and caches the settings in
     * memory. Each contact is compared with every setting, and when several settings share its id
     * the last one wins.
     */
    private void applyHiddenSettings(List<RecentContact> contacts) {
        RequestParams requestParams = new RequestParams();
        requestParams.putInt("user_setting", 1);
        ContactSettingResult settingResult = (ContactSettingResult) new HiddenContactLoader(requestParams, context).execute();
        MemoryCache.getInstance().put("contact_hide_cache", settingResult.getSettings());
        Iterator<ContactSettingResult.ContactSetting> ito;
        for (RecentContact contact : contacts) {
            ito = settingResult.getSettings().iterator();
            while (ito.hasNext()) {
                ContactSettingResult.ContactSetting item = ito.next();
                // contactId is the receiver, so a setting with a null id would throw here.
                if (item.contactId.equals(contact.getTid())) {
                    contact.setHide(item.hidden);
                }
            }
        }
        FlagEvent.postFlag(true);
    }

    @Override
    public String getUrl() {
        return buildKey(R.string.an1);
    }

}
