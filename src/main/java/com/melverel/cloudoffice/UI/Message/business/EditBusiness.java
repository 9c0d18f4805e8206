package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MessageListParser;
import com.melverel.cloudoffice.UI.Message.event.EmptyStateEvent;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Loads a message list; the title, content and type given beforehand are passed to
 * MessageListParser.
 */
public class EditBusiness extends BaseMessageBusiness2 {
    private String content;
    private String title;
    private int type;

    public EditBusiness(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    /**
     * Despite its name, this only stores the title passed to the parser.
     */
    public void toTestDomain(String str) {
        this.title = str;
    }

    /**
     * Despite its name, this only stores the content passed to the parser.
     */
    public void resolveHost(String str) {
        this.content = str;
    }

    public void setType(int i) {
        this.type = i;
    }

    @Override
    public Object parseResponse(int i, String str) {
        MethodBeat.i(57232);
        EmptyStateEvent emptyStateEvent = new EmptyStateEvent();
        try {
            JSONObject jSONObject = new JSONObject(str);
            MessageListParser messageListParser = new MessageListParser(this.content, this.title, this.type);
            emptyStateEvent.setPayload(messageListParser.parseResponse(jSONObject));
            // Success here means only that parsing finished; the server state field is not
            // checked.
            emptyStateEvent.setSuccess(true);
        } catch (Exception e) {
            emptyStateEvent.setSuccess(false);
            emptyStateEvent.setMessage(getView());
        } finally {
            EventBus.getDefault().post(emptyStateEvent);
            MethodBeat.o(57232);
        }
        return null;
    }

    @Override
    public void onFailure(int i, String str) {
        MethodBeat.i(57233);
        EmptyStateEvent emptyStateEvent = new EmptyStateEvent();
        emptyStateEvent.setMessage(str);
        emptyStateEvent.setSuccess(false);
        EventBus.getDefault().post(emptyStateEvent);
        MethodBeat.o(57233);
    }

    /**
     * Type 1 selects a different request key; every other value, including the default 0, uses the
     * second one.
     */
    @Override
    public String detach() {
        MethodBeat.i(57234);
        String tenantString;
        if (this.type == 1) {
            tenantString = getTenantString(new int[]{R.string.bhk});
            MethodBeat.o(57234);
            return tenantString;
        }
        tenantString = getTenantString(new int[]{R.string.a84});
        MethodBeat.o(57234);
        return tenantString;
    }

    private HttpMethod method;
}
