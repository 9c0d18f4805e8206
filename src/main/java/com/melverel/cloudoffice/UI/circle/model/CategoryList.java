package com.melverel.cloudoffice.UI.circle.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Category list of one group; ids 1 to 4 are filtered out when parsing, and type 0 goes to
 * categories while any other type goes to recommends.
 */
public class CategoryList extends TaskResult implements Serializable {
    public static final int CATEGORY_ALL = 0;
    public static final int CATEGORY_VOTE = 1;
    public static final int CATEGORY_BEST = 2;
    public static final int CATEGORY_PERMISSION = 3;
    public static final int CATEGORY_LOCK = 4;
    public static final int CATEGORY_ACTIVITY = 5;
    private static final long serialVersionUID = 1L;
    private String gid;
    private int count;
    private boolean isUseCategory;
    private boolean isMustSetCategory;
    private boolean hasCommend;
    private boolean hasTopic;
    private ArrayList<Category> categories = new ArrayList<>();
    private ArrayList<Category> recommends = new ArrayList<>();

    public CategoryList() {

    }

    /**
     * Read order must mirror writeToParcel exactly: gid, count, both lists, then the four flags as
     * bytes.
     */
    protected CategoryList(Parcel in) {
        super(in);
        gid = in.readString();
        count = in.readInt();
        categories = new ArrayList<>();
        in.readList(categories, Category.class.getClassLoader());
        recommends = new ArrayList<>();
        in.readList(recommends, Category.class.getClassLoader());
        isUseCategory = in.readByte() != 0;
        isMustSetCategory = in.readByte() != 0;
        hasCommend = in.readByte() != 0;
        hasTopic = in.readByte() != 0;
    }

    @Override
    public boolean isState() {
        return state;
    }

    @Override
    public void setState(boolean state) {
        this.state = state;
    }

    public String getGid() {
        return gid;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public ArrayList<Category> getRecommends() {
        return recommends;
    }

    public boolean isMustSetCategory() {
        return isMustSetCategory;
    }

    /**
     * Only a successful state fills the lists; "data" and its inner "data" array are then
     * required, since a missing one causes a NullPointerException. Lists are appended to, so
     * parsing twice duplicates entries.
     */
    public CategoryList parseResponse(String response, String gid) throws JSONException {

        JSONObject json = new JSONObject(response);
        this.state = json.optBoolean("state");
        this.message = json.optString("message");
        this.code = json.optInt("code");
        if (this.state) {
            this.gid = gid;
            JSONObject data = json.optJSONObject("data");
            this.setCount(data.optInt("count"));
            this.isUseCategory = data.optInt("is_use_category") == 1;
            this.isMustSetCategory = data.optInt("is_must_set_category") == 1;
            this.hasCommend = data.optInt("has_commend") == 1;
            this.hasTopic = data.optInt("has_topic") == 1;
            JSONArray dataJSONArray = data.optJSONArray("data");
            int size = dataJSONArray.length();
            for (int i = 0; i < size; i++) {
                // Inner "data" is an array of arrays; each inner array is one group of categories.
                parseCategoryArray(dataJSONArray.getJSONArray(i));
            }
        }

        return this;
    }

    public void parseCategoryArray(JSONArray dataJSONArray) throws JSONException {
        int size = dataJSONArray.length();
        for (int i = 0; i < size; i++) {
            JSONObject jsonObject = dataJSONArray.getJSONObject(i);
            Category category = new Category();
            // gid must be set by parseResponse first, otherwise categories get null.
            category.setGid(gid);
            category.setId(jsonObject.optInt("c_id"));
            category.setName(jsonObject.optString("c_name"));
            category.setOrderNo(jsonObject.optInt("order_no"));
            category.setType(jsonObject.optInt("c_type"));

            //分类ID为1，2，3，4时为特殊分类，不加入列表
            if (category.getId() == CATEGORY_VOTE || category.getId() == CATEGORY_BEST
                    || category.getId() == CATEGORY_PERMISSION || category.getId() == CATEGORY_LOCK) {
                continue;
            }
            if (category.getType() == 0) {
                categories.add(category);
            } else {
                recommends.add(category);
            }
        }
    }

    public boolean isCategoriesEmpty() {
        boolean zeroCategory = categories.isEmpty() && recommends.isEmpty();//分类个数为0
        // Also counts as empty when the only entry is a normal category named with the app's
        // default string resource.
        boolean onlyDefaultCategory = categories.size() == 1 && recommends.isEmpty() && categories.get(0).getType() == 0
                && YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.fa).equals(categories.get(0).getName());//只有一个默认名称的普通分类
        return zeroCategory || onlyDefaultCategory;
    }

    /**
     * True only when topics are on and there are no recommendations.
     */
    public boolean isTopicOnly() {
        return hasTopic && !hasCommend;
    }

    public boolean isCommended() {
        return hasCommend;
    }

    public boolean isTopicEnabled() {
        return hasTopic;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.gid);
        dest.writeInt(this.count);
        dest.writeList(this.categories);
        dest.writeList(this.recommends);
        dest.writeByte(this.isUseCategory ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMustSetCategory ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasCommend ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasTopic ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CategoryList> CREATOR = new Parcelable.Creator<CategoryList>() {
        @Override
        public CategoryList createFromParcel(Parcel source) {
            return new CategoryList(source);
        }

        @Override
        public CategoryList[] newArray(int size) {
            return new CategoryList[size];
        }
    };
}
