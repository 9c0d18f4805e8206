package com.melverel.cloudoffice.UI.MapCommonUI.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.ArrayCallback;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Search.Model.SearchHighlight;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * POI关键词搜索
 */
public class PoiSearchResponse extends JsonResponse {
    public List<PoiSearchItem> items;

    public int count;

    /**
     * Used only to look up the theme colour for highlighting during parseData.
     */
    private Context context;
    private String query;

    /**
     * The query is kept so that every parsed item can highlight matches of it.
     */
    public PoiSearchResponse(Context context, String query) {
        super();
        this.context = context;
        this.query = query;
    }

    public static class PoiSearchItem extends SearchHighlight implements Parcelable {
        public String longitude;
        public String latitude;
        public String address;
        public String name;
        public String pic;
        public String mid;
        public boolean is_current;
        public String adCode;
        public String new_address;

        private SpannableString spannableStringAddress;

        public SpannableString getSpannableAddress() {
            return spannableStringAddress;
        }

        /**
         * Stores the highlighted form apart from address; address itself is left as it is.
         */
        public void highlightAddress(String text, String query, int color) {
            MethodBeat.i(78380);
            spannableStringAddress = buildHighlight(text, query, color);
            MethodBeat.o(78380);
        }

        public PoiSearchItem() {
            super();
        }

        public PoiSearchItem(JSONObject json) {
            MethodBeat.i(78381);
            this.longitude = json.optString("longitude");
            this.latitude = json.optString("latitude");
            this.address = json.optString("address");
            this.name = json.optString("name");
            this.pic = json.optString("pic");
            this.mid = json.optString("mid");
            // A value of 1 sets is_current; 0 or a missing key leaves it false.
            this.is_current = json.optInt("is_current") == 1;
            this.adCode = json.optString("adcode");
            this.new_address = json.optString("new_address");
            MethodBeat.o(78381);
        }

        protected PoiSearchItem(Parcel in) {
            MethodBeat.i(78382);
            this.longitude = in.readString();
            this.latitude = in.readString();
            this.address = in.readString();
            this.name = in.readString();
            this.pic = in.readString();
            this.mid = in.readString();
            // Any nonzero byte means current, matching the 1/0 encoding in writeToParcel.
            this.is_current = in.readByte() != 0;
            this.adCode = in.readString();
            this.new_address = in.readString();
            MethodBeat.o(78382);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            MethodBeat.i(78383);
            dest.writeString(this.longitude);
            dest.writeString(this.latitude);
            dest.writeString(this.address);
            dest.writeString(this.name);
            dest.writeString(this.pic);
            dest.writeString(this.mid);
            // Plain encoding, 1 for current, unlike NearbyPoiItem's inverted byte.
            dest.writeByte((byte) (this.is_current ? 1 : 0));
            dest.writeString(this.adCode);
            dest.writeString(this.new_address);
            MethodBeat.o(78383);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PoiSearchItem> CREATOR;

        static {
            MethodBeat.i(78384);
            CREATOR = new Creator<PoiSearchItem>() {
                @Override
                public PoiSearchItem createFromParcel(Parcel source) {
                    MethodBeat.i(78359);
                    PoiSearchItem item = new PoiSearchItem(source);
                    PoiSearchItem result = item;
                    MethodBeat.o(78359);
                    return result;
                }

                @Override
                public PoiSearchItem[] newArray(int size) {
                    MethodBeat.i(78358);
                    PoiSearchItem[] newArray = new PoiSearchItem[size];
                    MethodBeat.o(78358);
                    return newArray;
                }
            };
            MethodBeat.o(78384);
        }
    }

    /**
     * This constructor leaves context and query null, so parseData cannot get a theme colour or
     * highlight text.
     */
    public PoiSearchResponse(boolean success, int code, String message) {
        super(success, code, message);
    }

    public List<PoiSearchItem> getItems() {
        MethodBeat.i(78360);
        if (items == null) {
            items = new ArrayList<>();
        }
        MethodBeat.o(78360);
        return items;
    }

    public int getCount() {
        return count;
    }

    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(78361);
        this.count = json.optInt("count");
        JSONArray jsonArray = json.optJSONArray("list");
        // The colour is looked up once and then shared by every item in the list.
        final int color = ThemeDrawableUtils.themePrimaryColor(context);
        dispatchArray(jsonArray, new ArrayCallback() {
            @Override
            public void onItem(JSONObject json) {
                MethodBeat.i(78351);
                PoiSearchItem item = new PoiSearchItem(json);
                // The name is highlighted through the inherited helper; new_address, not address,
                // is the text used for the address highlight.
                item.applyHighlight(item.name, query, color);  //名称
                item.highlightAddress(item.new_address, query, color); //详细地址
                getItems().add(item);
                MethodBeat.o(78351);
            }
        });
        MethodBeat.o(78361);
    }


}
