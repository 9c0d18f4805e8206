package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.model.ContactSettingResult;
import com.melverel.cloudoffice.UI.Message.event.RangeEvent;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * 处理置顶和隐藏通讯录的请求
 */
public class ContactHideRequest extends BaseMessageBusiness2 {

    private int status;

    private String groupId;

    private int type;

    public ContactHideRequest(RequestParams params, Context context) {
        super(params, context);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void toTestDomain(String groupId) {
        this.groupId = groupId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Object parseResponse(int httpStatusCode, String json) {
        // status and type are copied into start and end so the subscriber can tell which setting
        // and which kind of contact this reply is for, even on failure.
        RangeEvent action = new RangeEvent();
        action.setStart(status);
        action.setEnd(type);
        try {
            JSONObject obj = new JSONObject(json);
            // Only state 1 counts as success; a missing or other state is a failure.
            action.setFlag(obj.optInt("state") == 1);
            action.setText(obj.optString("message"));
            // An empty server message is replaced by a generic success or failure text, so the
            // event always carries something to show.
            if (TextUtils.isEmpty(action.getText())) {
                if (action.isFlag()) {
                    action.setText(getString(R.string.anl));
                } else {
                    action.setText(getString(R.string.anj));
                }
            }
            action.setCount(obj.optInt("code"));
            if (action.isFlag()) {
                // The recent-contact cache is updated only after the server confirms, so a failed
                // reply leaves local state unchanged.
                RecentContactManager.getInstance().setFixedContact(groupId, status);
                if (type == 0) {
                    // For type 0 the cached hidden-contact entry is patched in place; if it is not
                    // cached, the full settings list is loaded and stored under
                    // "contact_hide_cache" instead.
                    ContactSettingResult.ContactSetting colleague = MessageUtils.findHiddenContact(groupId);
                    if (colleague != null) {
                        colleague.fixed = status;
                    } else {
                        RequestParams params = new RequestParams();
                        params.putInt("user_setting", 1);
                        HiddenContactLoader loader = new HiddenContactLoader(params, this.context);
                        // This load runs on the thread that parses the response; a null result
                        // would throw here and be reported as a failure.
                        ContactSettingResult result = (ContactSettingResult) loader.execute();
                        MemoryCache.getInstance().put("contact_hide_cache", result
                                .getSettings());
                    }
                }
            }
        } catch (Exception e) {
            action.setFlag(false);
            action.setText(getView());
        } finally {
            // Posted in finally so the subscriber gets exactly one event whether parsing succeeded
            // or threw.
            EventBus.getDefault().post(action);
        }
        return null;
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        RangeEvent action = new RangeEvent();
        action.setStart(status);
        action.setText(errorMessage);
        // 998 marks a transport failure, as distinct from a server code parsed from the response.
        action.setCount(998);
        EventBus.getDefault().post(action);
    }

    @Override
    public String detach() {
        // Any type other than 1 uses the same title as type 0.
        if (type == 0) {
            return getTenantString(R.string.csh);
        } else if (type == 1) {
            return getTenantString(R.string.cg8);
        } else {
            return getTenantString(R.string.csh);
        }
    }
}
