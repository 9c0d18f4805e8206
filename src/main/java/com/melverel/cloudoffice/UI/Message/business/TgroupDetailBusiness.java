package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.cache.TgroupStore;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupParser;
import com.melverel.cloudoffice.UI.Message.event.NoopEvent;
import com.melverel.a.http.RequestParams;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 加载群聊数据
 */

public class TgroupDetailBusiness extends BaseMessageBusiness2 {

    private TgroupManager.TgroupCallback callback;
    private String groupId;

    public TgroupDetailBusiness(RequestParams params, Context context, TgroupManager.TgroupCallback callback) {
        super(params, context);
        this.callback = callback;
    }

    public void toTestDomain(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void onResult(Object result) {
        // The callback fires only for a non-null result whose state flag is set; the parse-failure
        // object built below never reaches it unless its state is set.
        super.onResult(result);
        if (callback != null && result != null) {
            Tgroup tgroup = (Tgroup) result;
            if (tgroup.isState()) {
                callback.OnGetTgroupData(tgroup);
            }

        }
    }

    @Override
    public Object parseResponse(int state, String responseString) {
        Tgroup result = null;
        try {
            JSONObject json = new JSONObject(responseString);
            result = new TgroupParser().parseTgroup(json);

            // groupId comes from toTestDomain and stays null until that is called, so it must be
            // set before the response arrives.
            result.setPinned(RecentContactManager.getInstance().isTopChat(groupId));
            result.setMuted(RecentContactManager.getInstance().isSilenced(groupId));
            TgroupManager.getInstance().saveTgroup(result);
            TgroupStore.getInstance().save(result);
        } catch (Exception e) {
            // Any exception, including a null from the parser, replaces the partial result with an
            // empty Tgroup, and nothing from it is cached.
            result = new Tgroup();
            result.setMessage(getView());
        } finally {
            NoopEvent event = new NoopEvent();
            event.setPayload(result);
            EventBus.getDefault().post(event);
        }
        return result;
    }

    @Override
    public void onFailure(int state, String responseString) {
        // Network failures post the same event type as parse results, with the raw response text
        // as the message.
        Tgroup result = new Tgroup();
        result.setMessage(responseString);

        NoopEvent event = new NoopEvent();
        event.setPayload(result);
        EventBus.getDefault().post(event);
    }

    @Override
    public String detach() {
        return getTenantString(R.string.r9);
    }
}
