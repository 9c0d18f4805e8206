package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.ValuePresenter;
import com.melverel.cloudoffice.UI.Message.cache.TgroupStore;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.event.HideEvent;
import com.melverel.cloudoffice.UI.Message.model.ContactSettingResult;
import com.melverel.cloudoffice.UI.Message.model.GroupListResult;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TgroupLocalLoadTask extends ValuePresenter<GroupListResult> {

    private String groupId;

    public TgroupLocalLoadTask(Context context, String groupId) {
        super(context);
        this.groupId = groupId;
    }

    @Override
    protected GroupListResult checkViewAttached() {
        return prepareRequest();
    }

    protected GroupListResult prepareRequest() {
        GroupListResult result;
        //从缓存中读取数据
        ArrayList<Tgroup> tgroups;
        // An empty or null groupId loads every group from the in-memory manager; otherwise the
        // groups are read from the store for that id.
        if (TextUtils.isEmpty(groupId)) {
            tgroups = (ArrayList<Tgroup>) TgroupManager.getInstance().getTgroups();
        } else {
            tgroups = (ArrayList<Tgroup>) TgroupStore.getInstance().queryTgroups(groupId);
        }

        if (tgroups != null) {
            if (TextUtils.isEmpty(groupId)) {
                // Only the full list refreshes the manager, so a single-group query never
                // overwrites the cached full set.
                TgroupManager.getInstance().setTgroups(tgroups);
            }

            result = new GroupListResult();
            result.setState(true);

            // 检查是否存在隐藏群组
            final ArrayList<Tgroup> groups = new ArrayList<>();
            groups.addAll(tgroups);
            // Groups whose tid matches a hidden contact setting are removed from a copy, so the
            // cached list keeps them. A group matched by two hidden settings is collected twice,
            // which removeAll tolerates.
            List<Tgroup> tgroups2 = new ArrayList<>();
            synchronized (this) {
                // The filter is skipped when nothing is cached under the hide key or when the
                // account is restricted.
                if (MemoryCache.getInstance().get("contact_hide_cache") != null && !MessageUtils.isRestrictedAccount()) {
                    final List<ContactSettingResult.ContactSetting> hideList = (List<ContactSettingResult.ContactSetting>) MemoryCache.getInstance().get("contact_hide_cache");
                    for (Tgroup tgroup : groups) {
                        for (ContactSettingResult.ContactSetting setting : hideList) {
                            if (setting.contactId.equals(tgroup.getTid()) && setting.hidden) {
                                tgroups2.add(tgroup);
                            }
                        }
                    }
                    groups.removeAll(tgroups2);
                }
                result.setGroups(groups);
            }
            EventBus.getDefault().post(new HideEvent());
        } else {
            // With no cached groups, the default result is returned and no event is posted.
            result = new GroupListResult();
        }

        return result;

    }

}
