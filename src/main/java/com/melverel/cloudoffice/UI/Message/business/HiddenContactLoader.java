package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.ContactSettingResult;
import com.melverel.a.http.RequestParams;

public class HiddenContactLoader extends RxHttpTask {

    public HiddenContactLoader(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    /**
     * Despite its name, this override returns the HTTP method, so the request is a GET.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    /**
     * An empty body yields a default ContactSettingResult instead of a parse attempt.
     */
    protected ContactSettingResult parseLocal(int i, String str) {
        MethodBeat.i(57484);
        ContactSettingResult contactSettingResult = new ContactSettingResult();
        if (!TextUtils.isEmpty(str)) {
            contactSettingResult.parse(str);
        }
        MethodBeat.o(57484);
        return contactSettingResult;
    }

    /**
     * A failure becomes a result carrying the code and message with state 0.
     */
    protected ContactSettingResult parseRemote(int i, String str) {
        MethodBeat.i(57485);
        ContactSettingResult contactSettingResult = new ContactSettingResult();
        contactSettingResult.setCode(i);
        contactSettingResult.setMessage(str);
        contactSettingResult.setState(false);
        MethodBeat.o(57485);
        return contactSettingResult;
    }

    @Override
    public String detach() {
        MethodBeat.i(57486);
        // The key depends on the current user, so each account gets its own key.
        String key = formatString(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), R.string.jb);
        MethodBeat.o(57486);
        return key;
    }

    @Override
    protected Object onFailureResult(int i, String str) {
        MethodBeat.i(57487);
        ContactSettingResult result = parseRemote(i, str);
        MethodBeat.o(57487);
        return result;
    }

    @Override
    protected Object onSuccess(int i, String str) {
        MethodBeat.i(57488);
        ContactSettingResult result = parseLocal(i, str);
        MethodBeat.o(57488);
        return result;
    }

    private String view;

    public String getView() {
        return view;
    }
}
