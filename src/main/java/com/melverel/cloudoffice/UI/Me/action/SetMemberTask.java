package com.melverel.cloudoffice.UI.Me.action;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.ParamBundle;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;

public class SetMemberTask extends RxHttpTask {
    /**
     * Never assigned here, so getTitle formats with null.
     */
    String userIds;

    public SetMemberTask(Context context, String groupId, ParamBundle groupUsers, int enable,
                         String power, int isUserId) {
        super(context);
        MethodBeat.i(77356);
        // The groupId argument is sent under the "user_ids" key.
        this.params.put("user_ids", groupId);

        // The group users are copied in after user_ids, so a copied user_ids key would meet that
        // one.
        groupUsers.copyParamsTo(this.params);

        // A value of 0 leaves a field out; set_manager and absolute are only sent when nonzero,
        // and power only when not empty.
        if (enable != 0) {
            this.params.putInt("set_manager", enable);
        }
        if (!TextUtils.isEmpty(power)) {
            this.params.put("power", power);
        }
        if (isUserId != 0) {
            this.params.putInt("absolute", isUserId);
        }
        MethodBeat.o(77356);
    }

    @Override
    protected HttpMethod getRequestMethod() {
        return HttpMethod.Post;
    }

    protected ListResponse parseResult(int statusCode, String responseString) {
        MethodBeat.i(77357);
        ListResponse tmp = new ListResponse();
        // The result of parseJson is not checked, so a bad body gives a default ListResponse.
        tmp.parseJson(responseString);
        MethodBeat.o(77357);
        return tmp;
    }

    protected ListResponse parseResultWithCode(int statusCode, String responseString) {
        MethodBeat.i(77358);
        ListResponse tmp = new ListResponse();
        // Error results are built by hand: failed, with the HTTP status as the code and the body
        // as the message.
        tmp.setState(false);
        tmp.setCode(statusCode);
        tmp.setMessage(responseString);
        MethodBeat.o(77358);
        return tmp;
    }

    @Override
    public String getTitle() {
        MethodBeat.i(77359);
        String formatQuery = buildPath(userIds, R.string.css);
        MethodBeat.o(77359);
        return formatQuery;
    }

    @Override
    protected Object parseSuccessResult(int statusCode, String responseString) {
        MethodBeat.i(77361);
        ListResponse tmp = parseResult(statusCode, responseString);
        MethodBeat.o(77361);
        return tmp;
    }

    @Override
    protected Object createErrorResult(int statusCode, String responseString) {
        MethodBeat.i(77360);
        ListResponse tmp = parseResultWithCode(statusCode, responseString);
        MethodBeat.o(77360);
        return tmp;
    }
}
