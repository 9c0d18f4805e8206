package com.melverel.cloudoffice.UI.circle.pay;

import android.os.Parcel;
import android.os.Parcelable;

import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建订单信息
 */
public class OrderInfo extends TaskResult implements Parcelable, PayOrderInfo {

    /**
     * 订单ID
     */
    private String order_id;

    /**
     * 订单金额
     */
    private String money;

    /**
     * 订单中商品数量
     */
    private int count;

    private long now;

    private int next;

    private String next_str;

    /**
     * 订单主题描述
     */
    private String subject;

    private String reNameMessage;

    private int total;

    private String rename;

    /**
     * order_id and money are required and throw if absent; every other field defaults to 0 or an
     * empty string. now is read with optInt, so values beyond the int range are not preserved
     * despite the long field.
     */
    public OrderInfo(JSONObject json) throws JSONException {
        setOrderId(json.getString("order_id"));
        setMoney(json.getString("money"));
        setCount(json.optInt("count"));
        setNow(json.optInt("now"));
        setNext(json.optInt("next"));
        setNextStr(json.optString("next_str"));
        setSubject(json.optString("subject"));
        // reNameMessage and rename are not read from JSON; they only travel through the parcel or
        // setters.
        setMessage(json.optString("message"));
        setTotal(json.optInt("total"));
    }

    public OrderInfo() {

    }

    public boolean isSuccess() {
        return isState();
    }

    public int getErrorCode() {
        return getCode();
    }

    public String getRename() {
        return rename;
    }

    public void setRename(String rename) {
        this.rename = rename;
    }

    public String getOrderId() {
        return order_id;
    }

    public void setOrderId(String num) {
        this.order_id = num;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNow(long now) {
        this.now = now;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public String getNextStr() {
        return next_str;
    }

    public void setNextStr(String next_str) {
        this.next_str = next_str;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in OrderInfo(Parcel) exactly, field for field and
     * type for type (the long now included), or every later field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.order_id);
        dest.writeString(this.money);
        dest.writeInt(this.count);
        dest.writeLong(this.now);
        dest.writeInt(this.next);
        dest.writeString(this.next_str);
        dest.writeString(this.subject);
        dest.writeString(this.reNameMessage);
        dest.writeInt(this.total);
        dest.writeString(this.rename);
    }

    protected OrderInfo(Parcel in) {
        this.order_id = in.readString();
        this.money = in.readString();
        this.count = in.readInt();
        this.now = in.readLong();
        this.next = in.readInt();
        this.next_str = in.readString();
        this.subject = in.readString();
        this.reNameMessage = in.readString();
        this.total = in.readInt();
        this.rename = in.readString();
    }

    public static final Parcelable.Creator<OrderInfo> CREATOR = new Parcelable.Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel source) {
            return new OrderInfo(source);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };
}
