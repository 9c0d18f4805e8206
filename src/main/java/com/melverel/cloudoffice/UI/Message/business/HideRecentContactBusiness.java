package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.model.ContactSettingResult;
import com.melverel.cloudoffice.UI.Message.event.FlagEvent;
import com.melverel.cloudoffice.UI.Message.event.ItemEvent;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.config.SettingManager;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Hides or shows a recent contact. The outcome is always delivered through EventBus, never through
 * the return value.
 */
public class HideRecentContactBusiness extends BaseMessageBusiness2 {
    private String contactId;
    private boolean enabled;
    private boolean hidden;

    public HideRecentContactBusiness(RequestParams requestParams, Context context, boolean z) {
        super(requestParams, context);
        MethodBeat.i(57453);
        this.enabled = z;
        // Both fields stay at their defaults (not hidden, null id) when the params or the keys are
        // absent.
        if (requestParams != null) {
            if (requestParams.get("status") != null) {
                // Only the exact string "1" means hide; anything else means show.
                this.hidden = requestParams.get("status").toString().equals("1");
            }
            if (requestParams.get("contact_id") != null) {
                this.contactId = requestParams.get("contact_id").toString();
            }
        }
        MethodBeat.o(57453);
    }

    @Override
    public Object parseResponse(int i, String str) {
        MethodBeat.i(57454);
        ItemEvent itemEvent = new ItemEvent();
        itemEvent.enabled = this.enabled;
        try {
            boolean z = true;
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.optInt("state") != 1) {
                z = false;
            }
            itemEvent.setSuccess(z);
            itemEvent.setMessage(jSONObject.optString("message"));
            // A server message always wins; the local texts fill in only when it is empty, and
            // they differ for hide versus show.
            if (TextUtils.isEmpty(itemEvent.getMessage())) {
                if (itemEvent.isSuccess()) {
                    itemEvent.setMessage(this.hidden ? getResourceText(R.string.cuu) : getResourceText(R.string.a6v));
                } else {
                    itemEvent.setMessage(getResourceText(R.string.anj));
                }
            }
            itemEvent.setCode(jSONObject.optInt("code"));
            itemEvent.contactId = this.contactId;
            itemEvent.hidden = this.hidden;
            // After success the hidden list is fetched again synchronously, so this runs on the
            // calling thread and blocks it until the loader returns.
            if (itemEvent.isSuccess()) {
                RequestParams requestParams = new RequestParams();
                requestParams.putInt("user_setting", 1);
                ContactSettingResult contactSettingResult = (ContactSettingResult) new HiddenContactLoader(requestParams, this.context).execute();
                MemoryCache.getInstance().put("contact_hide_cache", contactSettingResult.getSettings());
                // Stores 1 for hidden and 0 for shown against this contact.
                RecentContactManager.getInstance().setSilenced(this.contactId, this.hidden ? 1 : 0);
                SettingManager.getInstance().getChatSettings().setRecentContactFirstHide(false);
                Logger.debug("hide mode HideRecentContactBusiness is first=" + SettingManager.getInstance().getChatSettings().isRecentContactFirstHide());
            }
            FlagEvent.postFlag(itemEvent.isSuccess());
        } catch (Exception e) {
            // Any exception, including a failure in the follow-up load, turns the event into a
            // failure even if the server said success.
            itemEvent.setSuccess(false);
            itemEvent.setMessage(getView());
        } finally {
            // Posting in finally guarantees exactly one ItemEvent per response, whatever happened
            // above.
            EventBus.getDefault().post(itemEvent);
            MethodBeat.o(57454);
        }
        return null;
    }

    @Override
    public void onFailure(int i, String str) {
        MethodBeat.i(57455);
        // Only the message is set here, so the event keeps its default success state and fields.
        ItemEvent itemEvent = new ItemEvent();
        itemEvent.setMessage(str);
        EventBus.getDefault().post(itemEvent);
        MethodBeat.o(57455);
    }

    @Override
    public String detach() {
        MethodBeat.i(57456);
        String tenantString = getTenantString(new int[]{R.string.jd});
        MethodBeat.o(57456);
        return tenantString;
    }
}
