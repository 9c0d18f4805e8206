package com.melverel.cloudoffice.UI.circle.model;

import android.text.Spanned;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.DateFormatUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @brief 简历列表项对象
 */
public class ResumeItem extends ListResponse<ResumeItem> {
    private String qid;

    /**
     * 简历ID
     */
    private String jianli_id;
    /**
     * 应聘职位
     */
    private String position;
    /**
     * 应聘部门
     */
    private String department;
    /**
     * 工作经验
     */
    private String experience;
    /**
     * 学历
     */
    private String education;
    /**
     * 投递人UID
     */
    private String author_id;
    /**
     * 简历摘要
     */
    private String jianli_snap;
    /**
     * 是否收藏
     */
    private boolean star;
    /**
     * 是否删除
     */
    private boolean is_delete;
    /**
     * 投递时间
     */
    private long post_time;
    /**
     * 简历标题
     */
    private String jianli_title;
    /**
     * 头像URL
     */
    private String avatar;
    /**
     * 是否已屏蔽
     */
    private boolean block;
    /**
     * 是否已读
     */
    private boolean read;

    @Override
    protected void parseObject(JSONObject json) {
        MethodBeat.i(87789);
        // The response's count field is stored in requestTag rather than in a field of its own, so
        // getRequestTag returns the item count after parsing.
        this.requestTag = json.optInt("count");
        JSONArray arrays = json.optJSONArray("list");
        // A missing or empty list leaves the previous items in place; only a non-empty list clears
        // them and replaces them.
        if (arrays != null && arrays.length() > 0) {
            super.items.clear();
            for (int i = 0; i < arrays.length(); i++) {
                // optJSONObject returns null for a non-object entry, and the opt calls that follow
                // would then throw.
                JSONObject jsonObject = arrays.optJSONObject(i);
                ResumeItem item = new ResumeItem();
                item.setJianliId(jsonObject.optString("jianli_id"));
                item.setPosition(jsonObject.optString("position"));
                item.setDepartment(jsonObject.optString("department"));
                item.setExperience(jsonObject.optString("experience"));
                item.setAuthorId(jsonObject.optString("author_id"));

                item.setEducation(jsonObject.optString("education"));
                item.setJianliSnap(jsonObject.optString("jianli_snap"));
                item.setJianliTitle(jsonObject.optString("jianli_title"));
                item.setAvatar(jsonObject.optString("avatar"));
                // The server sends post_time in seconds; it is stored in milliseconds, e.g.
                // 1500000000 becomes 1500000000000.
                item.setPostTime(jsonObject.optLong("post_time") * 1000);
                item.setQid(jsonObject.optString("qid"));
                // Only the integer 1 counts as true for these flags; a missing key or any other
                // value gives false.
                item.setDelete(jsonObject.optInt("is_delete") == 1);
                item.setStar(jsonObject.optInt("star") == 1);
                item.setBlock(jsonObject.optInt("block") == 1);
                
                // 设置已读状态
                item.setRead(jsonObject.optInt("read") == 1);
                super.items.add(item);
            }
        }
        MethodBeat.o(87789);
    }

    public void setJianliId(String jianliId) {
        this.jianli_id = jianliId;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getAuthorId() {
        return author_id;
    }

    public void setAuthorId(String authorId) {
        this.author_id = authorId;
    }

    public String getJianliSnap() {
        return jianli_snap;
    }

    public void setJianliSnap(String jianliSnap) {
        this.jianli_snap = jianliSnap;
    }

    public void setStar(boolean star) {
        this.star = star;
    }

    public void setDelete(boolean delete) {
        is_delete = delete;
    }

    public void setPostTime(long postTime) {
        this.post_time = postTime;
    }

    /**
     * Formats the millisecond post_time stored by parseObject, so any value set directly must also
     * be in milliseconds.
     */
    public Spanned getFormattedPostTime() {
        MethodBeat.i(87790);
        Spanned spanned = DateFormatUtil.getInstance().formatCompactTime(post_time);
        MethodBeat.o(87790);
        return spanned;
    }

    public void setJianliTitle(String jianliTitle) {
        this.jianli_title = jianliTitle;
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public int getRequestTag() {
        return requestTag;
    }

    @Override
    public void setRequestTag(int requestTag) {
        this.requestTag = requestTag;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }
}
