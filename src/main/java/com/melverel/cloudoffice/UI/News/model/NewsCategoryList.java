package com.melverel.cloudoffice.UI.News.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsCategoryList extends BaseResponse implements Parcelable {
    public final static String KEY_NEWS_TYPE = "key_news_type";

    public static class NewsCategory implements Parcelable {
        public int cate_id;
        public String name;
        public int parent_id;
        public int gid;
        public int sort;
        public int create_time;
        public int update_time;
        public int status;

        public NewsCategory() {
        }

        public NewsCategory(int cate_id, String name) {
            this.cate_id = cate_id;
            this.name = name;
        }

        /**
         * Missing keys fall back to optInt's 0 and optString's empty string; the name comes from
         * "cate_name", not "name".
         */
        public NewsCategory(JSONObject object) {
            MethodBeat.i(72888);
            cate_id = object.optInt("cate_id");
            name = object.optString("cate_name");
            parent_id = object.optInt("parent_id");
            gid = object.optInt("gid");
            sort = object.optInt("sort");
            create_time = object.optInt("create_time");
            update_time = object.optInt("update_time");
            status = object.optInt("status");
            MethodBeat.o(72888);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            MethodBeat.i(72889);
            // The write order here must match the read order in NewsCategory(Parcel) field for
            // field; reordering either side shifts every later value.
            dest.writeInt(this.cate_id);
            dest.writeString(this.name);
            dest.writeInt(this.parent_id);
            dest.writeInt(this.gid);
            dest.writeInt(this.sort);
            dest.writeInt(this.create_time);
            dest.writeInt(this.update_time);
            dest.writeInt(this.status);
            MethodBeat.o(72889);
        }

        protected NewsCategory(Parcel in) {
            MethodBeat.i(72890);
            this.cate_id = in.readInt();
            this.name = in.readString();
            this.parent_id = in.readInt();
            this.gid = in.readInt();
            this.sort = in.readInt();
            this.create_time = in.readInt();
            this.update_time = in.readInt();
            this.status = in.readInt();
            MethodBeat.o(72890);
        }

        public static final Parcelable.Creator<NewsCategory> CREATOR;

        static {
            MethodBeat.i(72891);
            CREATOR = new Parcelable.Creator<NewsCategory>() {
                @Override
                public NewsCategory createFromParcel(Parcel source) {
                    MethodBeat.i(72818);
                    NewsCategory category = new NewsCategory(source);
                    MethodBeat.o(72818);
                    return category;
                }

                @Override
                public NewsCategory[] newArray(int size) {
                    NewsCategory[] categoryArr = new NewsCategory[size];
                    return categoryArr;
                }
            };
            MethodBeat.o(72891);
        }
    }

    private List<NewsCategory> types;
    /**
     * The transient fields are not written to the parcel, so a list rebuilt from a Parcel has
     * favCount 0, force_news_cate 0 and isCanManage false.
     */
    private transient int favCount;  // 收藏数量
    private transient int force_news_cate;
    private transient boolean isCanManage;

    public NewsCategoryList() {
    }

    public NewsCategoryList(boolean state, int code, String message) {
        super(state, code, message);
    }


    public List<NewsCategory> getTypes() {
        MethodBeat.i(72761);
        // The list is created lazily so callers and parse can add to it without a null check.
        if (this.types == null) {
            this.types = new ArrayList<>();
        }
        List<NewsCategory> newsCategoryList = this.types;
        MethodBeat.o(72761);
        return newsCategoryList;
    }

    public int getFavoriteCount() {
        return favCount;
    }

    public int getForceNewsCate() {
        return force_news_cate;
    }

    public boolean isCanManage() {
        return isCanManage;
    }

    public void setCanManage(boolean canManage) {
        isCanManage = canManage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(72763);
        // Only the category list crosses the parcel, and NewsCategoryList(Parcel) must read it
        // back with the matching typed-list call.
        dest.writeTypedList(this.types);
        MethodBeat.o(72763);
    }

    public NewsCategoryList(Parcel in) {
        MethodBeat.i(72762);
        this.types = in.createTypedArrayList(NewsCategory.CREATOR);
        MethodBeat.o(72762);
    }

    public static final Parcelable.Creator<NewsCategoryList> CREATOR;

    static {
        MethodBeat.i(72765);
        CREATOR = new Parcelable.Creator<NewsCategoryList>() {
            @Override
            public NewsCategoryList createFromParcel(Parcel source) {
                MethodBeat.i(72829);
                NewsCategoryList list = new NewsCategoryList(source);
                MethodBeat.o(72829);
                return list;
            }

            @Override
            public NewsCategoryList[] newArray(int size) {
                NewsCategoryList[] lists = new NewsCategoryList[size];
                return lists;
            }
        };
        MethodBeat.o(72765);
    }

    public static NewsCategoryList parse(String json) {
        MethodBeat.i(72764);
        NewsCategoryList list = new NewsCategoryList();
        try {
            // JSONException from malformed text is caught below, so callers always get a response
            // object; it keeps whatever base fields parseBase set before the failure.
            JSONObject data = new JSONObject(json);
            parseBase(list, data);

            data = data.optJSONObject("data");
            if (data != null) {
                JSONArray array = data.optJSONArray("list");
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        // An array slot that is not an object yields null here, and the
                        // NewsCategory(JSONObject) constructor dereferences it, so a non-object
                        // entry throws a NullPointerException that this catch does not cover.
                        list.getTypes().add(new NewsCategory(object));
                    }
                }
                // These three fields are read only when "data" is present; otherwise they stay 0,
                // 0 and false.
                list.favCount = data.optInt("fav");
                list.force_news_cate = data.optInt("must_news_cate");
                list.setCanManage(data.optBoolean("can_manage"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MethodBeat.o(72764);
        return list;
    }
}
