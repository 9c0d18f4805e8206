package com.melverel.cloudoffice.UI.Me.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.response.AbstractJsonParser;
import com.melverel.cloudoffice.Util.DateTimeUtil;

import lombok.SneakyThrows;

import org.json.JSONObject;

/**
 * 充值记录
 */
public class PaymentRecord extends AbstractJsonParser {
    private String note;
    private String userId;
    private String money;
    private long quantity;
    private long payTime;
    private String userName;
    private String payTimeText;

    @Override
    protected Object parseObject(JSONObject json) {
        MethodBeat.i(76623);
        PaymentRecord record = parse(json);
        MethodBeat.o(76623);
        return record;
    }

    /**
     * getString and getLong throw if a field is missing; SneakyThrows lets that JSONException go
     * out unchecked. note is never filled from JSON.
     */
    @SneakyThrows
    protected PaymentRecord parse(JSONObject json) {
        MethodBeat.i(76621);
        PaymentRecord record = new PaymentRecord();
        record.setUserId(json.getString("user_id"));
        record.setMoney(json.getString("money"));
        record.setQuantity(json.getLong("quantity"));
        record.setPayTime(json.getLong("pay_time"));
        record.setUserName(json.getString("user_name"));
        MethodBeat.o(76621);
        return record;
    }

    public void formatPayTime() {
        MethodBeat.i(76622);
        // pay_time is in seconds, and the * 1000L turns it into milliseconds, for example
        // 1500000000 becomes 1500000000000. This must be called before getPayTimeText, which is
        // null until then.
        payTimeText = DateTimeUtil.formatDayLabel(getPayTime() * 1000L);
        MethodBeat.o(76622);
    }

    public String getPayTimeText() {
        return payTimeText;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
