package com.melverel.cloudoffice.UI.Me.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Proxy details returned with a transfer flag.
 */
public class ProxyTransferInfo extends JsonResponse {
    private String proxyName;
    private String proxyTel;
    private int state4;
    private int transfer;

    public void setProxyName(String proxyName) {
        this.proxyName = proxyName;
    }

    public String getProxyTel() {
        return proxyTel;
    }

    public void setProxyTel(String proxyTel) {
        this.proxyTel = proxyTel;
    }

    /**
     * Only the value 1 counts as a transfer; 0, a missing key or any other number gives false.
     */
    public boolean isTransfer() {
        return transfer == 1;
    }

    public void setState2(int state4) {
        this.state4 = state4;
    }

    public void setTransfer(int transfer) {
        this.transfer = transfer;
    }

    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(76625);
        // A null payload leaves every field at its default value.
        if (json != null) {
            setProxyName(json.optString("proxy_name"));
            setProxyTel(json.optString("proxy_tel"));
            setState2(json.optInt("state"));
            setTransfer(json.optInt("is_transfer"));
        }
        MethodBeat.o(76625);
    }
}
