package com.melverel.cloudoffice.UI.Me.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.response.AbstractJsonParser;

import org.json.JSONObject;

/**
 * 云卡信息.
 */
public class CloudCardInfo extends AbstractJsonParser {
    private long count;
    private long yunCard;
    private long coupon;
    private long price;
    private int taskSms;
    private int smsCard;
    private int smsBase;
    private int inviteSms;
    private int calendarSms;
    /**
     * 代理商姓名
     */
    private String proxyName;
    /**
     * 代理商联系电话
     */
    private String proxyTel;

    @Override
    protected Object parseObject(JSONObject json) {
        MethodBeat.i(76738);
        CloudCardInfo info = parseFrom(json);
        MethodBeat.o(76738);
        return info;
    }

    /**
     * getLong, getInt and getString throw when yuncard, price, sms_card, sms_base or proxy_tel are
     * missing or mistyped; the other keys fall back to 0 or an empty string.
     */
    protected CloudCardInfo parseFrom(JSONObject json) {
        try {
            MethodBeat.i(76737);
            CloudCardInfo factory = new CloudCardInfo();
            factory.count = json.optLong("count");
            factory.yunCard = json.getLong("yuncard");
            factory.coupon = json.optLong("coupon");
            factory.price = json.getLong("price");

            factory.smsCard = json.getInt("sms_card");
            factory.smsBase = json.getInt("sms_base");
            factory.proxyName = json.optString("proxy_name");//代理商姓名
            factory.proxyTel = json.getString("proxy_tel");//代理商电话

            // The privacy block is optional; without it taskSms, inviteSms and calendarSms stay 0.
            JSONObject privacy = json.optJSONObject("privacy");
            if (privacy != null) {
                factory.taskSms = privacy.optInt("task_sms");
                factory.inviteSms = privacy.optInt("invite_sms");
                factory.calendarSms = privacy.optInt("calendar_sms");
            }

            MethodBeat.o(76737);
            return factory;
        } catch (Throwable thrown) {
            // Rethrows the JSONException unchanged without declaring it, so the caller sees the
            // original exception type.
            throw sneakyThrow(thrown);
        }
    }

    public long getCount() {
        return count;
    }

    public long getYunCard() {
        return yunCard;
    }

    public long getPrice() {
        return price;
    }

    public int getTaskSms() {
        return taskSms;
    }

    public int getSmsCard() {
        return smsCard;
    }

    public String getProxyTel() {
        return proxyTel;
    }

    public int getSmsBase() {
        return smsBase;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
