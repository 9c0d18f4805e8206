package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.RecentContactSortItem;
import com.melverel.cloudoffice.UI.Message.entity.RecentListResult;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.List;

public class RecentContactListBuilder {

    protected Context context;

    public RecentContactListBuilder(Context context) {
        this.context = context;
    }

    public RecentListResult buildRecentList(boolean collapse, List<RecentContact> list) {
        RecentContactBuilder builder;
        // Any sort mode other than 1, including unknown values, uses ActiveRecentFilter.
        switch (SettingManager.getInstance().getChatSettings().getSortType()) {
            case 0:
            default:
                builder = new ActiveRecentFilter(context);
                break;
            case 1:
                builder = new RecentContactFilterBuilder(context);
                break;
        }
        // Collapse has to be set before build(), since build produces the data from these
        // settings.
        List<RecentContactSortItem> data = builder.setContacts(list).setCollapse(collapse).build();
        // Read after build(), because the fixed count comes from the list that was just built.
        int userAreaCount = builder.getFixedCount();
        return new RecentListResult(data, userAreaCount);
    }
}
