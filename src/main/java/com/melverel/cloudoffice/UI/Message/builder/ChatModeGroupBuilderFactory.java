package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.RecentContactSortItem;
import com.melverel.cloudoffice.UI.Message.entity.RecentListResult;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.List;

/**
 * 群组会话列表创建者
 *
 */

public class ChatModeGroupBuilderFactory {
    protected Context context;

    public ChatModeGroupBuilderFactory(Context chatModeContext) {
        this.context = chatModeContext;
    }

    /**
     * The logging loop reads every element first, so recents must be non-null and hold no null
     * entries.
     */
    public RecentListResult buildGroupRecentList(boolean collapse, List<RecentContact> recents) {
        MethodBeat.i(61874);
        for (RecentContact contact : recents){
            Logger.debug("ChatModeGroupBuilderFactory name=" + contact.getName() + " face=" + contact.getFace());
        }
        RecentContactBuilder builder;
        // Mode 0 and unknown modes use the group recent filter, as do 1, 2 and 4; only 3 and 5
        // differ.
        switch (SettingManager.getInstance().getChatSettings().getChatMode()) {

            case 1:
            default:
                builder = new GroupRecentFilter(context);
                break;
            case 2:
                builder = new GroupRecentFilter(context);
                break;
            case 3:
                builder = new GroupContactFilter(context);
                break;
            case 4:
                builder = new GroupRecentFilter(context);
                break;
            case 5:
                builder = new PassThroughFilter(context);
                break;
        }
        List<RecentContactSortItem> sortItemList = builder.setContacts(recents).setCollapse(collapse).build();
        int fixedCount = builder.getFixedCount();
        RecentListResult result = new RecentListResult(sortItemList, fixedCount);
        MethodBeat.o(61874);
        return result;
    }

}
