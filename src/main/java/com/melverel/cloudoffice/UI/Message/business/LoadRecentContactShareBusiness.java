package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.BaseNoHttpBusiness;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.event.LoadRecentContactForShareEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Filters the cached recent contacts for sharing, without a network call.
 */
public class LoadRecentContactShareBusiness extends BaseNoHttpBusiness {

    private boolean includeAllTypes;
    private String keyword;

    public LoadRecentContactShareBusiness(Context context) {
        super(context);
    }

    public void setIncludeAllTypes(boolean includeAllTypes) {
        this.includeAllTypes = includeAllTypes;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void doWork() {
        try {
            LoadRecentContactForShareEvent event = new LoadRecentContactForShareEvent();
            event.setState(true);
            List<RecentContact> items = RecentContactManager.getInstance().loadRecentContacts();
            List<RecentContact> result = new ArrayList<>();
            // Type 1 is always included; type 2 only when includeAllTypes is true.
            if (includeAllTypes) {
                for (RecentContact contact : items) {
                    if (contact.getType() == 1 || contact.getType() == 2) {
                        // A non-empty keyword must equal the group id exactly; it is not a
                        // substring search.
                        if (TextUtils.isEmpty(keyword)) {
                            result.add(contact);
                        } else {
                            if (keyword.equals(contact.getGid())) {
                                result.add(contact);
                            }

                        }
                    }
                }
            } else {
                for (RecentContact contact : items) {
                    if (contact.getType() == 1) {
                        if (TextUtils.isEmpty(keyword)) {
                            result.add(contact);
                        } else {
                            if (keyword.equals(contact.getGid())) {
                                result.add(contact);
                            }
                        }

                    }
                }
            }
            // Sorting uses RecentContact's own ordering on the filtered copy, leaving the shared
            // source list unchanged.
            Collections.sort(result);
            event.setContacts(result);
            EventBus.getDefault().post(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
