package com.melverel.cloudoffice.UI.circle.pay;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.SneakyThrows;

/**
 * 支付回调的组织对象
 */
public class PayResult extends PayBaseModel {

    /**
     * Failure default: unselected, with a fixed failure title, so callers that only check
     * isSelected() treat it as not opened.
     */
    public PayResult() {
        MethodBeat.i(86233);
        setSelected(false);
        setTitle(YYWCloudOfficeApplication.getInstance().getString(R.string.c3b));
        MethodBeat.o(86233);
    }

    private String param;
    private String url;
    private String paymentId;

    @SneakyThrows
    public PayResult(JSONObject dataObj) {
        MethodBeat.i(86234);
        if (dataObj == null) {
            JSONException e = new JSONException("order json is null!");
            MethodBeat.o(86234);
            throw e;
        }
        // Missing "param" or "url" keys leave the fields null rather than failing.
        if (dataObj.has("param"))
            this.param = dataObj.getString("param");
        if (dataObj.has("url"))
            this.url = dataObj.getString("url");
        // A successfully parsed payload is always marked selected; PayPresenter routes on this
        // flag.
        setSelected(true);
        setTitle(YYWCloudOfficeApplication.getInstance().getString(R.string.b_o));
        MethodBeat.o(86234);
    }

    /**
     * The message of the result, which this object keeps as its title.
     */
    public String getMessage() {
        return getTitle();
    }

    public String getParam() {
        return param;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Never returns null: a true "state" with "data" gives a selected result carrying paymentId; a
     * false state gives an unselected result titled with the server "message" when present; a true
     * state without "data" falls through to the default failure object. Malformed JSON throws.
     */
    public static PayResult parse(final String paymentId, final String dataJson) throws JSONException {
        MethodBeat.i(86235);
        PayResult data = new PayResult();

        JSONObject mainObj = new JSONObject(dataJson);
        if (mainObj.optBoolean("state")) {
            if (mainObj.has("data")) {
                data = new PayResult(mainObj.getJSONObject("data"));
                data.setPaymentId(paymentId);
                MethodBeat.o(86235);
                return data;

            }
        } else {
            data.setSelected(false);
            if (mainObj.has("message"))
                data.setTitle(mainObj.optString("message"));
        }
        MethodBeat.o(86235);
        return data;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }
}
