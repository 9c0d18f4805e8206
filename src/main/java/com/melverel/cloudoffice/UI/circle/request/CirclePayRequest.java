package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.pay.PayResponse;

/**
 * Function : 圈子支付申请请求
 */
public class CirclePayRequest extends BaseCircleRequest {
    public CirclePayRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected PayResponse buildTextResult(int errorCode, String validResponse) {
        return new PayResponse().parse(validResponse);
    }

    /**
     * A failure carries only the message and code.
     */
    @Override
    protected PayResponse buildStatusResult(int errorCode, String message) {
        PayResponse response = new PayResponse();
        response.setMessage(message);
        response.setCode(errorCode);
        return response;
    }

    /**
     * The address is built for the current user code with the my string, so it depends on who is
     * signed in.
     */
    @Override
    public String detach() {
        return formatString(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), new int[]{R.string.my});
    }
}
