package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.RecentContactSortItem;
import com.melverel.cloudoffice.UI.Message.entity.RecentListResult;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.List;

/**
 * 会话模式的分组列表创建者
 *
 */

public class ChatModeBuilderFactory {
    protected Context context;
    public ChatModeBuilderFactory(Context chatModeContext) {
        this.context = chatModeContext;
    }

    /**
     * The builder is picked from the chat mode setting; the fixed count it reports after build is
     * returned with the sorted items.
     */
    public RecentListResult buildRecentList(boolean collapse, List<RecentContact> recents) {
        MethodBeat.i(61842);
        RecentContactBuilder builder;
        switch (SettingManager.getInstance().getChatSettings().getChatMode()) {
            case 0:
                builder = new ActiveRecentFilter(context);
                break;
            case 1:
                builder = new OfflineRecentFilter(context);
                break;
            case 2:
                builder = new RecentContactVisibleFilter(context);
                break;
            case 3:
                builder = new ChatContactFilter(context);
                break;
            case 4:
                builder = new PassThroughRecentFilter(context);
                break;
            case 5:
                builder = new SimpleRecentFilter(context);
                break;

            // Unknown modes fall back to the same filter as mode 0.
            default:
                builder = new ActiveRecentFilter(context);
                break;

        }
        List<RecentContactSortItem> sortItemList = builder.setContacts(recents).setCollapse(collapse).build();
        int fixedCount = builder.getFixedCount();
        RecentListResult result = new RecentListResult(sortItemList, fixedCount);
        MethodBeat.o(61842);
        return result;
    }
}
