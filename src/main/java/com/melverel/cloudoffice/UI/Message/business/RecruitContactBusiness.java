package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.event.ToggleEvent;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Same toggle as the parent class, but it updates the in-memory recruit contact list instead of
 * the stored recent contacts.
 */
public class RecruitContactBusiness extends ContactSettingBusiness {
    public RecruitContactBusiness(RequestParams requestParams, Context context, boolean z, String str) {
        super(requestParams, context, z, str);
    }

    @Override
    public String detach() {
        MethodBeat.i(57118);
        String tenantString = getTenantString(new int[]{R.string.o1});
        MethodBeat.o(57118);
        return tenantString;
    }

    @Override
    public Object parseResponse(int i, String str) {
        MethodBeat.i(57119);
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
            if (toggleEvent.isSuccess()) {
                // A missing cache entry means nothing is updated; the entry is assumed to be a
                // List of RecentContact.
                Object obj = MemoryCache.getInstance().get("recruit_contact_cache");
                if (obj != null) {
                    Iterator it = ((List) obj).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        RecentContact recentContact = (RecentContact) it.next();
                        // Only the first contact with a matching tid is changed. A contact with a
                        // null tid throws here, which the catch block reports as a failure.
                        if (recentContact.getTid().equals(this.contactId)) {
                            recentContact.setImNotify(this.enabled ? 1 : 0);
                            break;
                        }
                    }
                }
            }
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
            EventBus.getDefault().post(toggleEvent);
            MethodBeat.o(57119);
        }
        return null;
    }

    private int role;

    public void setRole(int role) {
        this.role = role;
    }
}
