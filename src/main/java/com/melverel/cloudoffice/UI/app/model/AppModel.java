package com.melverel.cloudoffice.UI.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntRange;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAtModel;

import java.util.Comparator;

import org.json.JSONObject;

public class AppModel implements Parcelable {

    /**
     * 文件类型
     */
    public static final int FILE_TYPE = 1;
    public static final int COMMUNITY_TYPE = 4;
    public static final int STATISTICS_TYPE = 9;
    /**
     * 人事
     */
    public static final int HUMAN_RESOURCE_TYPE = 12;
    /**
     * 服务
     */
    public static final int SERVICE_TYPE = 13;
    /**
     * 考勤
     */
    public static final int ATTENDANCE_TYPE = 14;
    /**
     * 招聘
     */
    public static final int RECRUIT_TYPE = 16;
    /**
     * 日历
     */
    public static final int CALENDAR_TYPE = 18;
    /**
     * 任务收藏
     */
    public static final int TASK_FAV_TYPE = 20;
    /**
     * 小组讨论
     */
    public static final int GROUP_MESSAGE_TYPE = 21;
    /**
     * 邀请成员
     */
    public static final int INVITE_MEMBER_TYPE = 22;
    /**
     * 群管理
     */
    public static final int MANAGER_TYPE = 23;
    /**
     * 换肤
     */
    public static final int THEME_TYPE = 24;
    /**
     * 回收站
     */
    public static final int RECYCLE_TYPE = 25;
    /**
     * 服务管理
     */
    public static final int SERVICE_MANAGE_TYPE = 26;
    public static final int SERVICE_NOTE_TYPE = 30;

    private String appName;
    private String icon;
    /**
     * -1 means no local drawable has been assigned.
     */
    private int iconResource = -1;
    private String url;
    private String description;
    private int divider;
    private int type;
    /**
     * Sort is annotated to the range 1 to 4, and the comparator orders apps by it.
     */
    @IntRange(from = 1, to = 4)
    private int sort;
    private int customer_open;
    private DynamicAtModel dynamicAtmodel;
    private boolean showUnreadCircle;
    private boolean showReviewRedDot;
    private int count;
    private int is_read;
    /**
     * Set only when the JSON has "has_star_file". It is not written to the Parcel, so it is back
     * to 0 after unparcelling.
     */
    protected int starFileFlag = 0;


    public AppModel() {
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public AppModel(int appType) {
        this.type = appType;
    }

    /**
     * A built-in app: icon, name, description and the screen it opens. The screen class is not
     * written to the Parcel.
     */
    public AppModel(int iconResource, String appName, String description, Class<?> targetClass) {
        this.iconResource = iconResource;
        this.appName = appName;
        this.description = description;
        this.targetClass = targetClass;
    }

    private Class<?> targetClass;

    /**
     * Missing keys fall back to empty strings and zeros. The description is taken from "desc",
     * then "file_info" file_name if present, then "q_info" subject, and the last source present
     * wins.
     */
    public AppModel(JSONObject jsonObject) {
        MethodBeat.i(46398);
        appName = jsonObject.optString("name");
        url = jsonObject.optString("url");
        icon = jsonObject.optString("ico");
        description = jsonObject.optString("desc");
        type = jsonObject.optInt("type");
        divider = jsonObject.optInt("divider");
        customer_open = jsonObject.optInt("customer_open");
        count = jsonObject.optInt("count");
        // A JSON boolean is stored as 1 or 0, so getRead returns an int.
        is_read = jsonObject.optBoolean("is_read", false) ? 1 : 0;
        if (jsonObject.has("has_star_file")) {
            starFileFlag = jsonObject.optInt("has_star_file", 0);
        }
        if (jsonObject.has("file_info") && jsonObject.optJSONObject("file_info") != null) {
            description = jsonObject.optJSONObject("file_info").optString("file_name");
        }

        if (jsonObject.has("q_info") && jsonObject.optJSONObject("q_info") != null) {
            description = jsonObject.optJSONObject("q_info").optString("subject");
        }
        MethodBeat.o(46398);
    }

    public int getCount() {
        return count;
    }

    /** Unread items of the app, the server's "count". */
    public int getUnreadCount() {
        return count;
    }

    /** The server's summary line: the description, or the file name / subject it carries. */
    public String getSummary() {
        return description;
    }

    /**
     * The built-in entry has type 11 and both an icon string and a local mipmap resource.
     */
    public static AppModel createDefaultApp() {
        MethodBeat.i(46399);
        AppModel appModel = new AppModel();
        appModel.setAppName(YYWCloudOfficeApplication.getInstance().getString(R.string.ct9));
        appModel.setIcon("drawable://2131624526");
        appModel.setIconResource(R.mipmap.oa);
        appModel.setType(11);
        MethodBeat.o(46399);
        return appModel;
    }

    public static AppModel createCalendarApp() {
        MethodBeat.i(46400);
        AppModel appModel = new AppModel();
        appModel.setAppName(YYWCloudOfficeApplication.getInstance().getString(R.string.zg));
        // The icon string is cleared, so the icon comes only from the mipmap resource.
        appModel.setIcon(null);
        appModel.setIconResource(R.mipmap.at);
        appModel.setType(AppModel.CALENDAR_TYPE);
        MethodBeat.o(46400);
        return appModel;
    }

    /**
     * This entry carries only type 6, and every other field keeps its default.
     */
    public static AppModel createSeparatorApp() {
        MethodBeat.i(46401);
        AppModel appModel = new AppModel();
        appModel.setType(6);
        MethodBeat.o(46401);
        return appModel;
    }

    @Override
    public String toString() {
        MethodBeat.i(46402);
        String sb = "AppModel{" +
                "appName='" + appName + '\'' +
                ", icon='" + icon + '\'' +
                ", iconResource=" + iconResource +
                ", url='" + url + '\'' +
                ", description='" + description + '\'' +
                ", divider=" + divider +
                ", type=" + type +
                ", customer_open=" + customer_open +
                ", dynamicAtmodel=" + dynamicAtmodel +
                ", showUnreadCircle=" + showUnreadCircle +
                '}';
        MethodBeat.o(46402);
        return sb;
    }

    public static class AppSortComparator implements Comparator<AppModel> {

        @Override
        public int compare(AppModel o1, AppModel o2) {
            MethodBeat.i(46395);
            int compare = compareBySort(o1, o2);
            MethodBeat.o(46395);
            return compare;
        }

        /**
         * The result is the plain difference of sort values, so a lower sort comes first. For
         * example, 1 - 3 = -2 places the first app ahead.
         */
        public int compareBySort(AppModel o1, AppModel o2) {
            MethodBeat.i(46394);
            int compare = o1.getSort() - o2.getSort();
            MethodBeat.o(46394);
            return compare;
        }
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public DynamicAtModel getDynamicModel() {
        return dynamicAtmodel;
    }

    public void setDynamicModel(DynamicAtModel dynamicModel) {
        this.dynamicAtmodel = dynamicModel;
    }

    public int getRead() {
        return is_read;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getDivider() {
        return divider;
    }

    public boolean isShowUnreadCircle() {
        return showUnreadCircle;
    }

    public void setShowUnreadCircle(boolean showUnreadCircle) {
        this.showUnreadCircle = showUnreadCircle;
    }

    public boolean isShowReviewRedDot() {
        return showReviewRedDot;
    }

    public void setShowReviewRedDot(boolean showReviewRedDot) {
        this.showReviewRedDot = showReviewRedDot;
    }

    public int getIconResource() {
        return iconResource;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them. Sort and starFileFlag
     * are not carried.
     */
    protected AppModel(Parcel in) {
        MethodBeat.i(46404);
        appName = in.readString();
        icon = in.readString();
        url = in.readString();
        description = in.readString();
        divider = in.readInt();
        type = in.readInt();
        customer_open = in.readInt();
        dynamicAtmodel = in.readParcelable(DynamicAtModel.class.getClassLoader());
        showUnreadCircle = in.readInt() == 1;
        showReviewRedDot = in.readInt() == 1;
        iconResource = in.readInt();
        count = in.readInt();
        is_read = in.readInt();
        MethodBeat.o(46404);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(46403);
        dest.writeString(appName);
        dest.writeString(icon);
        dest.writeString(url);
        dest.writeString(description);
        dest.writeInt(divider);
        dest.writeInt(type);
        dest.writeInt(customer_open);
        // The nested model is written with flag 0 and read back with DynamicAtModel's class
        // loader.
        dest.writeParcelable(dynamicAtmodel, 0);
        dest.writeInt(showUnreadCircle ? 1 : 0);
        dest.writeInt(showReviewRedDot ? 1 : 0);
        dest.writeInt(iconResource);
        dest.writeInt(count);
        dest.writeInt(is_read);
        MethodBeat.o(46403);
    }
    /**
     * CREATOR is assigned in the static block below, so it is set as soon as the class loads.
     */
    public static final Creator<AppModel> CREATOR;

    static {
        MethodBeat.i(46405);
        CREATOR = new Creator<AppModel>() {
            @Override
            public AppModel createFromParcel(Parcel in) {
                MethodBeat.i(46410);
                AppModel appModel = create(in);
                MethodBeat.o(46410);
                return appModel;
            }

            @Override
            public AppModel[] newArray(int size) {
                MethodBeat.i(46409);
                AppModel[] appModels = createArray(size);
                MethodBeat.o(46409);
                return appModels;
            }

            public AppModel create(Parcel in) {
                MethodBeat.i(46408);
                AppModel appModel = new AppModel(in);
                MethodBeat.o(46408);
                return appModel;
            }

            public AppModel[] createArray(int size) {
                return new AppModel[size];
            }
        };
        MethodBeat.o(46405);
    }
}
