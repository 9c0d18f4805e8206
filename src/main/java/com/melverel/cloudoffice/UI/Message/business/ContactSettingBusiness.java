package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.event.ToggleEvent;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Toggles notifications for a contact. The outcome is always posted as a ToggleEvent, and
 * parseResponse itself returns null.
 */
public class ContactSettingBusiness extends BaseMessageBusiness2 {
    protected String contactId;
    protected boolean enabled;
    protected int mode;

    /**
     * Copied into the event index so the listener can tell which setting was toggled; defaults to
     * 0 when never set.
     */
    public void setMode(int i) {
        this.mode = i;
    }

    public ContactSettingBusiness(RequestParams requestParams, Context context, boolean z, String str) {
        super(requestParams, context);
        this.enabled = z;
        this.contactId = str;
    }

    @Override
    public Object parseResponse(int i, String str) {
        MethodBeat.i(57287);
        ToggleEvent toggleEvent = new ToggleEvent();
        toggleEvent.setFlag2(this.enabled);
        toggleEvent.setIndex(this.mode);
        try {
            JSONObject jSONObject = new JSONObject(str);
            boolean z = true;
            if (jSONObject.optInt("state") != 1) {
                z = false;
            }
            toggleEvent.setSuccess(z);
            toggleEvent.setMessage(jSONObject.optString("message"));
            // The local contact is updated only on success; an unknown topic id is skipped without
            // error.
            if (toggleEvent.isSuccess()) {
                RecentContact findByTopicId = RecentContactManager.getInstance().findByTopicId(this.contactId);
                if (findByTopicId != null) {
                    // Stores 1 when enabled and 0 when disabled.
                    findByTopicId.setImNotify(this.enabled ? 1 : 0);
                    RecentContactManager.getInstance().saveContact(findByTopicId);
                }
            }
            // A fallback text is used only when the server sent no message.
            if (TextUtils.isEmpty(toggleEvent.getMessage())) {
                if (toggleEvent.isSuccess()) {
                    toggleEvent.setMessage(getResourceText(R.string.anl));
                } else {
                    toggleEvent.setMessage(getResourceText(R.string.anj));
                }
            }
            toggleEvent.setCode(jSONObject.optInt("code"));
        } catch (Exception e) {
            toggleEvent.setSuccess(false);
            toggleEvent.setMessage(getView());
        } finally {
            // Runs even after an exception, so a listener always receives one event.
            EventBus.getDefault().post(toggleEvent);
            MethodBeat.o(57287);
        }
        return null;
    }

    @Override
    public void onFailure(int i, String str) {
        MethodBeat.i(57288);
        ToggleEvent toggleEvent = new ToggleEvent();
        toggleEvent.setMessage(str);
        EventBus.getDefault().post(toggleEvent);
        MethodBeat.o(57288);
    }

    @Override
    public String detach() {
        MethodBeat.i(57289);
        String tenantString = getTenantString(new int[]{R.string.k1});
        MethodBeat.o(57289);
        return tenantString;
    }
}
