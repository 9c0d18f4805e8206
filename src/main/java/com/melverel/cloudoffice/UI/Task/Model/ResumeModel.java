package com.melverel.cloudoffice.UI.Task.Model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.ArrayCallback;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DateTimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A list response whose entries are themselves ResumeModel instances in resumeModelList. It also
 * serves as a single resume row.
 */
public class ResumeModel extends JsonResponse implements Parcelable, Validatable, Cloneable {

    public static final Creator<ResumeModel> CREATOR;

    static {
        MethodBeat.i(83422);
        CREATOR = new Creator<ResumeModel>() {
            @Override
            public ResumeModel createFromParcel(Parcel in) {
                MethodBeat.i(83487);
                ResumeModel model = new ResumeModel(in);
                MethodBeat.o(83487);
                return model;
            }

            @Override
            public ResumeModel[] newArray(int size) {
                return new ResumeModel[size];
            }
        };
        MethodBeat.o(83422);
    }

    public int total;
    public String count = "0";
    public int countNum;
    private String tid;
    private String gid;
    private String qid;
    private int id;
    private String headText;
    private String jianli_title;
    private String icon;
    private String department;
    private String position;
    private String experience;
    private String education;
    private long dateTime;
    private boolean isStar;
    private boolean relatied;
    private boolean isDelete;
    private String statistic_day;
    private int statistic_num;
    private SpannableStringBuilder titleSpan;
    private String jianli_id;
    private String subTitle;
    private String key;
    private int author_id;
    private String jianli_snap;
    private String rid;
    private boolean isBolock;
    private String view_url;

    private SpannableStringBuilder jianli_titleSpan;

    public List<ResumeModel> resumeModelList;

    public ResumeModel() {
    }

    /** Whether this response carries a list of resume rows. */
    public boolean hasResumeModels() {
        return resumeModelList != null && !resumeModelList.isEmpty();
    }

    /**
     * The read order must match writeToParcel field for field. Adding a field means adding it at
     * the same position in both places.
     */
    protected ResumeModel(Parcel in) {
        MethodBeat.i(83416);
        id = in.readInt();
        headText = in.readString();
        jianli_title = in.readString();
        icon = in.readString();
        department = in.readString();
        position = in.readString();
        experience = in.readString();
        education = in.readString();
        dateTime = in.readLong();
        jianli_id = in.readString();
        isStar = in.readByte() != 0;
        relatied = in.readByte() != 0;
        isDelete = in.readByte() != 0;
        key = in.readString();
        statistic_day = in.readString();
        statistic_num = in.readInt();
        rid = in.readString();

        author_id = in.readInt();
        jianli_snap = in.readString();
        isBolock = in.readByte() != 0;
        view_url = in.readString();
        total = in.readInt();
        count = in.readString();
        countNum = in.readInt();
        subTitle = in.readString();
        // Nested rows are restored through this same CREATOR, so each child carries its own,
        // usually null or empty, list.
        resumeModelList = in.createTypedArrayList(CREATOR);
        tid = in.readString();
        gid = in.readString();
        qid = in.readString();
        MethodBeat.o(83416);
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    protected void parseJson(JSONObject json) {
        MethodBeat.i(83417);
        this.total = json.optInt("total");
        // "count" is kept both as text and as a number. A non-numeric value gives countNum 0 and
        // keeps the text.
        this.count = json.optString("count");
        this.countNum = json.optInt("count");

        resumeModelList = new ArrayList<>();
        JSONArray jsonArray = json.optJSONArray("list");
        JSONObject jsonTotal = json.optJSONObject("statistic");
        if(jsonArray != null) {
            // Reused across rows and only read just after being set, so no value carries over
            // between rows.
            JSONObject dayTotal = null;
            for(int i = 0, j = jsonArray.length(); i < j; i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                ResumeModel resumeModel = new ResumeModel();

                resumeModel.count = this.count;
                resumeModel.total = this.total;
                resumeModel.id = object.optInt("jianli_id");
                resumeModel.relatied = object.optInt("is_added") == 1;
                resumeModel.isStar = object.optInt("star") == 1;
                resumeModel.isDelete = object.optInt("is_delete") == 1;
                resumeModel.jianli_title = object.optString("name");
                // "name" is the fallback title. If "jianli_title" is present, it wins even when
                // empty.
                if(object.has("jianli_title")) {
                    resumeModel.jianli_title = object.optString("jianli_title");
                }

                resumeModel.icon = object.optString("avatar");
                resumeModel.department = object.optString("department");
                resumeModel.position = object.optString("position");//zhiwei
                resumeModel.experience = object.optString("experience");//gongzuo nianxian
                resumeModel.education = object.optString("education");//xue li
                // The server sends seconds. Multiplying by 1000 gives milliseconds, e.g.
                // 1500000000 becomes 1500000000000.
                resumeModel.dateTime = object.optLong("post_time") * 1000L;//post_time
                resumeModel.key = object.optString("key");
                resumeModel.jianli_id = object.optString("jianli_id");
                resumeModel.author_id = object.optInt("author_id");
                resumeModel.jianli_snap = object.optString("jianli_snap");
                resumeModel.isBolock = object.optInt("block") == 1;
                resumeModel.view_url = object.optString("view_url");

                resumeModel.tid = object.optString("tid");
                resumeModel.gid = object.optString("gid");
                resumeModel.qid = object.optString("qid");

                Date date = new Date(resumeModel.dateTime);
                // statistic_day holds the day key here only so it can be looked up in "statistic".
                // It is replaced by a display string further down.
                resumeModel.statistic_day = DateTimeUtil.formatWith(DateTimeUtil.dayFormat, date);
                String time_yyyyMMdd = DateTimeUtil.formatWith(DateTimeUtil.compactDayFormat, date);
                if(jsonTotal != null && jsonTotal.has(resumeModel.statistic_day)) {
                    dayTotal = jsonTotal.optJSONObject(resumeModel.statistic_day);
                    if(dayTotal != null) {
                        int num = dayTotal.optInt("num");
                        resumeModel.statistic_num = num;
                    }
                }

                // The compact day key is checked second, so when both keys exist its count wins.
                if(jsonTotal != null && jsonTotal.has(time_yyyyMMdd)) {
                    dayTotal = jsonTotal.optJSONObject(time_yyyyMMdd);
                    if(dayTotal != null) {
                        int num = dayTotal.optInt("num");
                        resumeModel.statistic_num = num;
                    }
                }

                // This overwrites the lookup key, so the statistic lookups must stay above it.
                // Dates in the current year omit the year.
                boolean isSameYear = DateFormatUtil.getInstance().isSameYear(date.getTime());
                if(isSameYear) {
                    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
                    resumeModel.statistic_day = DateTimeUtil.formatWith(sdf, date);
                } else {
                    resumeModel.statistic_day = DateTimeUtil.formatWith(DateTimeUtil.minuteFormat, date);
                }

                // Parts are joined with single spaces, and experience carries a leading space. For
                // example, "3y" and "BS" give " 3y BS".
                resumeModel.titleSpan = buildTitleSpan(resumeModel.isDelete, " " + resumeModel.experience, resumeModel.education);
                resumeModel.jianli_titleSpan = buildTitleSpan(resumeModel.isDelete, resumeModel.jianli_title);

                resumeModelList.add(resumeModel);
            }
        }
        MethodBeat.o(83417);
    }

    /**
     * 创建标题spanable
     */
    private SpannableStringBuilder buildTitleSpan(boolean isDelete, String... titles) {
        MethodBeat.i(83418);
        if(titles == null || titles.length <= 0) {
            SpannableStringBuilder empty = new SpannableStringBuilder("");
            MethodBeat.o(83418);
            return empty;
        }

        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < titles.length; i++) {
            if(i < titles.length - 1) {
                sb.append(titles[i]);
                sb.append(" ");
            } else {
                sb.append(titles[i]);
            }
        }

        SpannableStringBuilder titleSpan = new SpannableStringBuilder(sb.toString());
        if(isDelete) {
            titleSpan.setSpan(new StrikethroughSpan(), 0, sb.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, sb.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        MethodBeat.o(83418);
        return titleSpan;
    }

    @Override
    protected void dispatchArray(JSONArray array, ArrayCallback callback) {

    }

    public String getDisplayTime() {
        MethodBeat.i(83419);
        DateFormatUtil dateFormatUtil = DateFormatUtil.getInstance();
        String text = dateFormatUtil.formatDateShortOrFull(dateTime);
        MethodBeat.o(83419);
        return text;
    }

    public boolean isRelated() {
        return relatied;
    }

    public void setRelated(boolean relatied) {
        this.relatied = relatied;
    }

    public String getJianliTitle() {
        return jianli_title;
    }

    public void setJianliTitle(String jianli_title) {
        this.jianli_title = jianli_title;
    }

    public SpannableStringBuilder getJianliTitleSpan() {
        return jianli_titleSpan;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public SpannableStringBuilder getTitleSpan() {
        return titleSpan;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public boolean isStar() {
        return isStar;
    }

    public void setStar(boolean star) {
        isStar = star;
    }

    public String getDateTimeText() {
        MethodBeat.i(83420);
        DateFormatUtil dateFormatUtil = DateFormatUtil.getInstance();
        CharSequence builder = dateFormatUtil.formatCompactTime(dateTime);
        String text = builder.toString();
        MethodBeat.o(83420);
        return text;
    }

    public String getSubTitle() {
        // Always returns the current position and overwrites subTitle with it. That overwritten
        // value is what gets parcelled.
        subTitle = position;
        return subTitle;
    }

    public String getStatisticDay() {
        return statistic_day;
    }

    public int getStatisticNum() {
        return statistic_num;
    }

    public void setStatisticNum(int num) {
        statistic_num = num;
    }

    public String getExperience() {
        return experience;
    }

    public String getEducation() {
        return education;
    }

    public boolean isDeleted() {
        return isDelete;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getKey() {
        return key;
    }

    public int getAuthorId() {
        return author_id;
    }

    public String getJianliSnap() {
        return jianli_snap;
    }

    public boolean isBlocked() {
        return isBolock;
    }

    public void setBlocked(boolean isBlocked) {
        isBolock = isBlocked;
    }

    public String getViewUrl() {
        return view_url;
    }

    public void setViewUrl(String viewUrl) {
        this.view_url = viewUrl;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getJianliId() {
        return jianli_id;
    }

    public void setJianliId(String id) {
        this.jianli_id = id;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(83421);
        dest.writeInt(id);
        dest.writeString(headText);
        dest.writeString(jianli_title);
        dest.writeString(icon);
        dest.writeString(department);
        dest.writeString(position);
        dest.writeString(experience);
        dest.writeString(education);
        dest.writeLong(dateTime);
        dest.writeString(jianli_id);
        dest.writeByte((byte) (isStar ? 1 : 0));
        dest.writeByte((byte) (relatied ? 1 : 0));
        dest.writeByte((byte) (isDelete ? 1 : 0));
        dest.writeString(key);
        dest.writeString(statistic_day);
        dest.writeInt(statistic_num);
        dest.writeString(rid);
        dest.writeInt(author_id);
        dest.writeString(jianli_snap);
        dest.writeByte((byte) (isBolock ? 1 : 0));
        dest.writeString(view_url);
        dest.writeInt(total);
        dest.writeString(count);
        dest.writeInt(countNum);
        dest.writeString(subTitle);
        dest.writeTypedList(resumeModelList);
        dest.writeString(tid);
        dest.writeString(gid);
        dest.writeString(qid);
        MethodBeat.o(83421);
    }

}
