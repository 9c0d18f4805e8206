package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import android.os.Looper;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.cache.TgroupStore;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.event.ShowEvent;
import com.melverel.cloudoffice.UI.Message.model.ContactSettingResult;
import com.melverel.cloudoffice.UI.Message.model.GroupListResult;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.Util.JsonLogger;
import com.melverel.a.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class TgroupRefreshBusiness extends TgroupBaseBusiness<GroupListResult> {

    private JsonLogger logger;
    private String groupId34;

    public TgroupRefreshBusiness(RequestParams params, Context context, String groupId34) {
        super(params, context);
        // Every request asks the server for resume data by setting get_resume to 1.
        params.putInt("get_resume", 1);
        this.groupId34 = groupId34;
        logger =  new JsonLogger("LoadTgroupsBusiness", ">>>");
    }

    /**
     * As in the other group parsers, the success hook returns a failure object and the error hook
     * parses.
     */
    @Override
    protected Object parseFailureResponse(int state, String responseString) {
        return createFailure(state, responseString);
    }

    @Override
    protected Object parseError(int state, String responseString) {
        return parseTgroups(state, responseString);
    }

    protected GroupListResult parseTgroups(int errorCode,
                                           String responseString) {
        logger.log("main thread ：" + (Looper.getMainLooper() == Looper.myLooper()));
        logger.log("加载群聊网络增量接口,responseString=" + responseString);
        GroupListResult result = new GroupListResult();
        result.parse(responseString);
        logger.log("接口返回json数据转换成LoadTgroupsResult对象,result=");
        if (result.isSuccess()) {
            ArrayList<Tgroup> grList = result.getGroups();
            // The store is cleared before saving, so the server list fully replaces local groups;
            // an empty list leaves none.
            TgroupStore.getInstance().clearAll();
            TgroupStore.getInstance().saveAll(grList);
            // The manager gets the unfiltered list, so hidden groups stay cached and only the
            // returned result omits them.
            TgroupManager.getInstance().setTgroups(grList);

            // 检查是否存在隐藏群组
            final ArrayList<Tgroup> groups = new ArrayList<>();
            groups.addAll(grList);
            List<Tgroup> tgroups2 = new ArrayList<>();
            // Same hide filter as the local load: skipped without a cached hide list or for
            // restricted accounts.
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
        // The log is flushed and the show event posted on success and failure alike.
        logger.flush();
        ShowEvent.postEvent();
        return result;
    }

    protected GroupListResult createFailure(int errorCode, String responseString) {
        return new GroupListResult(false, errorCode, responseString);
    }

    @Override
    public String detach() {
        return buildKey(R.string.d2l);
    }

}
