package com.melverel.cloudoffice.UI.circle.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Order result holding id, money and expiry, all kept as strings.
 */
public class OrderInfo extends JsonResponse implements Parcelable {
    private String order_id;
    private String money;

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    private String expire;

    public String getOrderId() {
        return order_id;
    }

    public void setOrderId(String str) {
        this.order_id = str;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public OrderInfo() {

    }

    /**
     * A null json leaves every field unset. expire is assigned only when the key exists, so an
     * earlier value survives a response without it.
     */
    @Override
    protected void parseObject(JSONObject json) {

        MethodBeat.i(87640);
        if (json != null) {
            setMoney(json.optString("money"));
            setOrderId(json.optString("order_id"));
            if (json.has("expire")) {
                setExpire(json.optString("expire"));
            }
        }
        MethodBeat.o(87640);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order order_id, money, expire must match the Parcel constructor, or values land in the
     * wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(87641);
        dest.writeString(this.order_id);
        dest.writeString(this.money);
        dest.writeString(this.expire);
        MethodBeat.o(87641);
    }

    protected OrderInfo(Parcel in) {
        MethodBeat.i(87642);
        this.order_id = in.readString();
        this.money = in.readString();
        this.expire=in.readString();
        MethodBeat.o(87642);
    }

    public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
        public OrderInfo createFromParcel(Parcel source) {
            MethodBeat.i(87624);
            OrderInfo o=new OrderInfo(source);
            MethodBeat.o(87624);
            return o;
        }

        public OrderInfo[] newArray(int size) {
            MethodBeat.i(87625);
            OrderInfo[] aa=new OrderInfo[size];
            MethodBeat.o(87625);
            return aa;
        }
    };
}
