package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.Base.BaseBusiness.HttpRequestType;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Model.SystemNotice;
import com.melverel.cloudoffice.UI.Message.event.SystemNoticeEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the system notice list and posts it as a success or failure event.
 */
public class SystemNoticeListBusiness extends BaseBusiness {

    public SystemNoticeListBusiness(Context context) {
        super(context);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            JSONObject json = new JSONObject(content);
            if (json.optInt("state") == 1) {
                SystemNoticeEvent event = new SystemNoticeEvent(true, "");
                JSONObject data = json.optJSONObject("data");
                // A missing "data" object or "list" array still posts a success event with no
                // notices.
                if (data != null) {
                    event.setCount(data.optInt("count"));
                    JSONArray list = data.optJSONArray("list");
                    if (list != null) {
                        ArrayList<SystemNotice> notices = new ArrayList<SystemNotice>();
                        for (int i = 0; i < list.length(); i++) {
                            // Each item uses strict getters, so one item missing a field aborts
                            // the whole list with the data error.
                            JSONObject item = list.getJSONObject(i);
                            SystemNotice notice = new SystemNotice();
                            notice.setLink(item.getString("avatar"));
                            notice.setPriority(item.getInt("gid"));
                            notice.setBody(item.getString("gp_name"));
                            notice.setRead(item.optInt("is_unread") != 1);
                            notice.setType(item.getInt("nid"));
                            // "send_time" is in seconds; multiplying by 1000 gives milliseconds,
                            // so 1700000000 becomes 1700000000000.
                            notice.setTime(item.getLong("send_time") * 1000);
                            notice.setTitle(item.getString("subject"));
                            notice.setCount(item.getInt("type"));
                            notices.add(notice);
                        }
                        event.setNotices(notices);
                    }
                }
                EventBus.getDefault().post(event);
            } else {
                // A non-1 state is sent through onFailure so that every failure posts the same
                // kind of event.
                onFailure(0, json.optString("message"));
            }
        } catch (JSONException e) {
            onFailure(0, context.getString(R.string.err_data));
        }
    }

    @Override
    public void onFailure(int statusCode, String error) {
        SystemNoticeEvent event = new SystemNoticeEvent(false, error);
        EventBus.getDefault().post(event);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildApiUrl(R.string.api_notice);
    }


    /**
     * Starts the request as an asynchronous POST; results come back only through EventBus.
     */
    public void loadNotices() {
        request(HttpRequestType.Post);
    }
}
