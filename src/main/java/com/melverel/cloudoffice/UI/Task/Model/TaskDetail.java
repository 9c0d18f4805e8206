package com.melverel.cloudoffice.UI.Task.Model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.melverel.cloudoffice.UI.Task.entity.TagGroup2;
import com.melverel.cloudoffice.UI.Task.entity.TaskTextSpans;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.model.CrossGroupMember;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskDetail extends BaseResponse implements Parcelable, Cloneable {

    public String taskId;

    public String applyId;

    public String reportId;

    public String gid;

    /**
     * 父级id
     */
    public String pid;

    public String content;

    public String contentUrl;

    /**
     * 任务描述
     */
    public String subject;

    public String url;

    public String pic;

    public String avatar;

    public String schId;

    public int favId;

    public String reportName;

    public String statusName;

    public int level;

    private TaskPermission purviews;

    public int status;

    public long applyFrom;

    public long applyTo;

    /*日程类型 1任务 2报告 3申请 5活动 6投票*/
    public int scheduleType = 1;

    public long plannedTime;

    public boolean hasSnap;

    /**
     * 接口返回的data原始json数据
     */
    public String json;

    /**
     * 开始时间（毫秒）
     */
    public long startTime;

    /**
     * 开始时间
     */
    public Date startDate;

    /**
     * 结束时间（毫秒）
     */
    public long endTime;

    /**
     * 结束时间
     */
    public Date endDate;

    /**
     * 完成时间（毫秒）
     */
    public long finishTime;

    /**
     * 完成时间
     */
    public Date finishDate;

    /**
     * 报名截止时间（毫秒）
     */
    public long regEndTime;

    /**
     * 报名截止时间
     */
    public Date regEndDate;

    /**
     * 地点
     */
    public String address;

    /**
     * 地点详细
     */
    public String addressDetail;

    public String mid;

    /**
     * 日程经度
     */
    public String longitude;

    /**
     * 日程纬度
     */
    public String latitude;

    /**
     * 费用
     */
    public double fees;

    /**
     * 报名人数
     */
    public int regLimit;

    public String manageId;

    public int isVip;

    public String manageUserName;

    public int is_cross;

    public String manageUserFace; //用户头像

    public String actId;

    //活动创建者相关信息
    public UserInfo createUser;

    //日程相关附件列表
    public AttachListResult attachmentListModel;

    public boolean isTop;

    public boolean isDelete;//日程是否已删除 0正常 1删除

    public int bus_id;
    public int bus_type;
    public int bus_data;

    public ArrayList<TaskQuestion> questions = new ArrayList<>();

    public ArrayList<String> tagList = new ArrayList<>();
    public List<TagGroup2> tagGroupList = new ArrayList<>();
    //tag 相关
    public ArrayList<String> tagListWithSlash = new ArrayList<>();
    public ArrayList<CrossGroupMember> atList = new ArrayList<>();
    public String tagText;

    public long create_time;
    //任务负责人信息
    public String manage_uid;
    public String manage_uid_gid;
    public String manage_username;
    public int manage_isvip;
    public int manage_ismember;
    public String manage_char_sort;
    public String manage_order;
    public String manage_userface;

    //任务创建人信息
    public String create_uid;
    public String create_uid_gid;
    public String create_username;
    public int create_isvip;
    public int create_ismember;
    public String create_order;
    public String create_char_sort;
    public String create_userface;

    public int project_status;
    public String project_url;

    public ArrayList<TaskMemberInfo> taskMgrHistoryList = new ArrayList<>();
    public List<TaskMemberInfo> taskCreateHistoryList = new ArrayList<>();

    public StringBuilder actionCidBuilder = new StringBuilder();
    public ArrayList<GroupMemberModel> actionIdList = new ArrayList<>();
    public ArrayList<GroupMemberModel> actionIds = new ArrayList<>();//处理人id
    public ArrayList<TaskCategory> actionCateList = new ArrayList<>();

    public StringBuilder followCidBuilder = new StringBuilder();
    public ArrayList<GroupMemberModel> followIdList = new ArrayList<>();
    public ArrayList<TaskCategory> followCateList = new ArrayList<>();


    //活动参与人
    public ArrayList<GroupMemberModel> activityJoinList = new ArrayList<>();

    // 流程节点
    public List<TaskWorkflowNode> workflows;

    public TaskDetail() {
    }


    /**
     * Matches a member to the manager by uid; cm.getUserId() must be non-null.
     */
    private boolean isManager(CrossGroupMember cm) {
        return cm.getUserId().equals(manage_uid);
    }


    /**
     * Matches a member to the creator by uid; cm.getUserId() must be non-null.
     */
    private boolean isCreator(CrossGroupMember cm) {
        return cm.getUserId().equals(create_uid);
    }


    /**
     * Reads the fields in exactly the order writeToParcel writes them. Only these fields travel
     * through a Parcel; times, dates, addresses, member lists and tags come back with their
     * initializer values.
     */
    protected TaskDetail(Parcel in) {
        taskId = in.readString();
        applyId = in.readString();
        reportId = in.readString();
        gid = in.readString();
        pid = in.readString();
        content = in.readString();
        contentUrl = in.readString();
        subject = in.readString();
        url = in.readString();
        pic = in.readString();
        avatar = in.readString();
        schId = in.readString();
        favId = in.readInt();
        reportName = in.readString();
        statusName = in.readString();
        level = in.readInt();
        // Uses TaskPermission's class loader so the nested Parcelable can be found when
        // unparcelling.
        purviews = in.readParcelable(TaskPermission.class.getClassLoader());
        status = in.readInt();
        applyFrom = in.readLong();
        applyTo = in.readLong();
        scheduleType = in.readInt();
        plannedTime = in.readLong();
        // hasSnap is stored as a single byte, 1 for true and 0 for false.
        hasSnap = in.readByte() == 1;
        json = in.readString();
    }

    /**
     * Parses a full API response. Fields are only filled when "state" equals 1 and "data" is an
     * object; otherwise only state, message and code are set and all lists stay empty.
     */
    public TaskDetail(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        state = json.optInt("state") == 1;
        message = json.optString("message");
        code = json.optInt("code");
        if (state) {
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                this.json = data.toString();
                gid = data.optString("gid");
                pid = data.optString("pid");
                // The first id key present decides the schedule type: task_id, then apply_id,
                // report_id, act_id, vote_id. schId always mirrors the chosen id, and if none is
                // present scheduleType keeps its default of 1 and schId stays null.
                if (data.has("task_id")) {
                    scheduleType = 1;
                    taskId = data.optString("task_id");
                    schId = taskId;
                } else if (data.has("apply_id")) {
                    scheduleType = 3;
                    applyId = data.optString("apply_id");
                    schId = applyId;
                } else if (data.has("report_id")) {
                    scheduleType = 2;
                    reportId = data.optString("report_id");
                    schId = reportId;
                } else if (data.has("act_id")) {
                    scheduleType = 5;//活动
                    actId = data.optString("act_id");
                    schId = actId;
                } else if (data.has("vote_id")) {
                    scheduleType = 6;//投票
                    schId = data.optString("vote_id");
                }

                bus_id = data.optInt("bus_id");
                bus_type = data.optInt("bus_type");
                bus_data = data.optInt("bus_data");

                avatar = data.optString("avatar");
                content = data.optString("content");
                contentUrl = data.optString("content_url");
                subject = data.optString("subject");
                url = data.optString("url");
                pic = data.optString("pic");
                status = data.optInt("status");
                applyFrom = data.optLong("apply_from");
                applyTo = data.optLong("apply_to");
                reportName = data.optString("report_name");
                statusName = data.optString("status_name");//日程进度描述
                level = data.optInt("level");

                // The server sends seconds; multiplying by 1000 gives milliseconds, e.g.
                // 1500000000 becomes 1500000000000. A missing key yields 0, so the Date is the
                // epoch rather than null.
                startTime = data.optLong("start_time") * 1000L;
                startDate = new Date(startTime);

                // endTime and plannedTime are both read from planned_time, so the two always hold
                // the same value.
                endTime = data.optLong("planned_time") * 1000L;
                endDate = new Date(endTime);

                finishTime = data.optLong("finish_time") * 1000L;
                finishDate = new Date(finishTime);

                regEndTime = data.optLong("reg_end_time") * 1000L;
                regEndDate = new Date(regEndTime);

                address = data.optString("location");
                addressDetail = data.optString("address");
                mid = data.optString("mid");
                longitude = data.optString("longitude");
                latitude = data.optString("latitude");
                fees = data.optDouble("fees");

                regLimit = data.optInt("reg_limit");

                manageId = data.optString("manage_uid");//负责人id

                isVip = data.optInt("is_vip");
                hasSnap = data.optInt("has_snap") == 1;
                manageUserName = data.optString("manage_username");
                is_cross = data.optInt("is_cross");

                // Falls back to user_name, and below to face_m, when the manager name or face is
                // absent or empty.
                if (TextUtils.isEmpty(manageUserName)) {
                    manageUserName = data.optString("user_name");
                }

                manageUserFace = data.optString("manage_userface");
                if (TextUtils.isEmpty(manageUserFace)) {
                    manageUserFace = data.optString("face_m");
                }

                if (data.has("create_user")) {
                    createUser = UserInfo.fromJson(data.optJSONObject("create_user"));
                }

                isTop = data.optInt("is_top") == 1;
                isDelete = data.optInt("is_deleted") == 1;

                JSONObject purviewsJson = data.optJSONObject("purviews");
                // purviews is always created, even when the "purviews" object is missing, so
                // getPurviews() is non-null after this constructor.
                purviews = new TaskPermission(purviewsJson);

                JSONObject attachments = data.optJSONObject("attachments");
                if (attachments != null) {
                    attachmentListModel = new AttachListResult(attachments);
                }

                JSONArray array = data.optJSONArray("questions");
                if (array != null) {
                    int length = array.length();
                    questions = new ArrayList<>(length);
                    for (int i = 0; i < length; i++) {
                        TaskQuestion taskQuestion = new TaskQuestion(array.getJSONObject(i));
                        questions.add(taskQuestion);
                    }
                }

                plannedTime = data.optLong("planned_time") * 1000L;
                create_time = data.optLong("create_time") * 1000L;

                // manage_uid_history is preferred; manage_log is read only when it is absent, and
                // its entries get this schedule's gid stamped on them.
                JSONArray manageUidHistoryArray = data.optJSONArray("manage_uid_history");
                if (manageUidHistoryArray != null) {
                    int size = manageUidHistoryArray.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject js = manageUidHistoryArray.getJSONObject(i);
                        TaskMemberInfo member = new TaskMemberInfo(js);
                        taskMgrHistoryList.add(member);
                    }
                } else {
                    manageUidHistoryArray = data.optJSONArray("manage_log");

                    if (manageUidHistoryArray != null) {
                        int size = manageUidHistoryArray.length();

                        for (int i = 0; i < size; i++) {
                            JSONObject js = manageUidHistoryArray.getJSONObject(i);

                            TaskMemberInfo member = new TaskMemberInfo(js);
                            member.setGid(gid);
                            taskMgrHistoryList.add(member);
                        }
                    }
                }

//处理人list
                array = data.optJSONArray("action_uids");
                if (array != null) {
                    int size = array.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject obj = array.getJSONObject(i);
                        GroupMemberModel member = new GroupMemberModel(obj);

                        if (TextUtils.isEmpty(member.getGid())) {
                            member.setGid(gid);
                        }
                        actionIdList.add(member);
                        if (this.scheduleType != 2) {//非工作日志
                            actionIds.add(member);
                        }
                    }
                }

//处理分类list
                array = data.optJSONArray("action_cates");
                if (array != null) {
                    int size = array.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject obj = array.getJSONObject(i);
                        String cateId = obj.optString("cate_id");
                        // Each category id is followed by a comma, so "3" and "7" give "3,7," with
                        // a trailing comma.
                        actionCidBuilder.append(cateId).append(",");

                        TaskCategory cate = new TaskCategory();
                        cate.cateId = cateId;
                        cate.cateName = obj.optString("cate_name");
                        cate.gid = gid;

                        actionCateList.add(cate);
                    }
                }

//关注人list
                array = data.optJSONArray("follow_uids");
                if (array != null) {
                    int size = array.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject obj = array.getJSONObject(i);
                        GroupMemberModel model = new GroupMemberModel(obj);
                        if (TextUtils.isEmpty(model.getGid())) {
                            model.setGid(gid);
                        }
                        followIdList.add(model);

                        //工作日志时，关注人计入处理人
                        if (this.scheduleType == 2) {
                            actionIds.add(model);
                        }
                    }
                }


//关注分类list
                array = data.optJSONArray("follow_cates");
                if (array != null) {
                    int size = array.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject obj = array.getJSONObject(i);
                        String cateId = obj.optString("cate_id");
                        followCidBuilder.append(cateId).append(",");

                        TaskCategory cate = new TaskCategory();
                        cate.cateId = cateId;
                        cate.cateName = obj.optString("cate_name");
                        followCateList.add(cate);
                    }
                }

//是否已收藏
                favId = data.optInt("fav_id");
                JSONObject people = data.optJSONObject("users");
                if (people != null) {
                    JSONArray userArray = people.optJSONArray("data");
                    if (userArray != null) {
                        int size = userArray.length();
                        for (int i = 0; i < size; i++) {
                            JSONObject obj = userArray.getJSONObject(i);
                            GroupMemberModel model = new GroupMemberModel(obj);
                            if (TextUtils.isEmpty(model.getGid())) {
                                model.setGid(gid);
                            }
                            activityJoinList.add(model);
                        }
                    }
                }

                array = data.optJSONArray("tags");
                if (array != null) {
                    int size = array.length();
                    for (int i = 0; i < size; i++) {
                        tagList.add(array.optString(i));
                    }
                }

//标签
                StringBuilder tagBuilder = new StringBuilder();
                // buildTagGroups receives this object while it is still half-filled; it runs after
                // tags and the member lists are parsed but before the manager and creator fields
                // below are set.
                tagGroupList = TaskTextSpans.buildTagGroups(this);
                int size = tagGroupList.size();
                for (int i = 0; i < size; i++) {
                    TagGroup2 tagGroup = tagGroupList.get(i);
                    tagListWithSlash.addAll(tagGroup.memberNames);
                    tagBuilder.append(tagGroup.text);
                    // "/" is inserted only between groups, never after the last one, in both
                    // tagListWithSlash and tagText; with no groups tagText is empty.
                    if (i != size - 1) {
                        tagListWithSlash.add("/");
                        tagBuilder.append("/");
                    }
                }

                tagText = tagBuilder.toString();

//任务负责人信息
                manage_uid = data.optString("manage_uid");
                manage_uid_gid = data.optString("manage_uid_gid");
                manage_username = data.optString("manage_username");
                manage_isvip = data.optInt("manage_isvip");
                manage_ismember = data.optInt("manage_ismember");
                manage_char_sort = data.optString("manage_char_sort");
                manage_order = data.optString("manage_order");
                manage_userface = data.optString("manage_userface");

//任务创建人信息
                create_uid = data.optString("create_uid");
                create_uid_gid = data.optString("create_uid_gid");
                create_username = data.optString("create_username");
                create_isvip = data.optInt("create_isvip");
                create_ismember = data.optInt("create_ismember");
                create_order = data.optString("create_order");
                create_char_sort = data.optString("create_char_sort");
                create_userface = data.optString("create_userface");

                project_status = data.optInt("project_status");
                project_url = data.optString("project_url");


                // The @ list is built in a fixed order: handlers, then followers not already
                // present, then the manager, then the creator, each added only if missing.
                if (!actionIdList.isEmpty()) {
                    this.atList.addAll(convertToAtUsers(actionIdList));
                }

                if (!followIdList.isEmpty()) {
                    List<GroupMemberModel> removedList = new ArrayList<>();

                    // A follower is dropped when its user id equals the uid of any entry already
                    // in the @ list; duplicates among handlers themselves are kept.
                    for (int i = 0; i < atList.size(); i++) {
                        for (int j = 0; j < followIdList.size(); j++) {
                            if (this.atList.get(i).getUserId().equals(followIdList.get(j).getUid())) {
                                removedList.add(followIdList.get(j));
                            }
                        }
                    }

                    List<GroupMemberModel> finalList = new ArrayList<>();
                    finalList.addAll(followIdList);

                    if (!removedList.isEmpty()) {
                        finalList.removeAll(removedList);
                    }

                    atList.addAll(convertToAtUsers(finalList));
                }

                // 负责人不在@列表中时补上
                if (Stream.of(atList).filter(cm -> isManager(cm)).count() == 0L) {
                    GroupMemberModel manageMember0 = new GroupMemberModel();

                    manageMember0.setUid(manage_uid);
                    manageMember0.setGid(manage_uid_gid);
                    manageMember0.setUserName(manage_username);

                    manageMember0.setUserFace(manage_userface);
                    manageMember0.setVip(manage_isvip);
                    manageMember0.setIsMember(manage_ismember);
                    manageMember0.setQOrder(manage_order);

                    manageMember0.setQCharSort(manage_char_sort);
                    CrossGroupMember manageCm = manageMember0.toCrossGroupMember();
                    atList.add(manageCm);

                }

                // 创建人不在@列表中时补上
                if (Stream.of(atList).filter(cm -> isCreator(cm)).count() == 0L) {
                    GroupMemberModel createMember0 = new GroupMemberModel();

                    createMember0.setUid(create_uid);
                    createMember0.setGid(create_uid_gid);
                    createMember0.setUserName(create_username);

                    createMember0.setUserFace(create_userface);
                    createMember0.setVip(create_isvip);
                    createMember0.setIsMember(create_ismember);
                    createMember0.setQOrder(create_order);

                    createMember0.setQCharSort(create_char_sort);
                    CrossGroupMember createCm = createMember0.toCrossGroupMember();
                    atList.add(createCm);
                }

                // workflows stays null when the key is missing or the array is empty; it is never
                // an empty list.
                if (data.has("workflow")) {
                    JSONArray workflowArray = data.optJSONArray("workflow");
                    if (workflowArray != null && workflowArray.length() > 0) {
                        workflows = new ArrayList<>();
                        for (int i = 0; i < workflowArray.length(); i++) {
                            JSONObject jsonObject = workflowArray.optJSONObject(i);
                            TaskWorkflowNode taskWorkflowNode = new TaskWorkflowNode(jsonObject);
                            workflows.add(taskWorkflowNode);
                        }
                    }
                }

            }
        }
    }

    /**
     * Converts each member to a CrossGroupMember in list order and returns a new list; the input
     * list is not changed.
     */
    private List<CrossGroupMember> convertToAtUsers(List<GroupMemberModel> finalList) {
        List<CrossGroupMember> atList0 = new ArrayList<>();
        Stream.of(finalList).forEach(m -> addConvertedUser(atList0, m));
        return atList0;
    }

    private static void addConvertedUser(List<CrossGroupMember> ats, GroupMemberModel m) {
        ats.add(m.toCrossGroupMember());
    }

    /**
     * Produces a lightweight item carrying only the group, type and schedule id that identify this
     * schedule.
     */
    public TaskItem toScheduleInfo() {
        TaskItem m = new TaskItem();
        m.gid = this.gid;
        m.scheduleType = this.scheduleType;

        m.scheduleId = this.schId;
        return m;
    }


    public List<TaskMemberInfo> getTaskCreateHistoryList() {
        return taskCreateHistoryList;
    }

    /**
     * Copies into the existing list instead of replacing the reference, so holders of the old list
     * see the new contents; passing this object's own list would empty it.
     */
    public void setTaskCreateHistoryList(List<TaskMemberInfo> taskCreateHistoryList) {
        this.taskCreateHistoryList.clear();
        this.taskCreateHistoryList.addAll(taskCreateHistoryList);
    }

    public static final Parcelable.Creator<TaskDetail> CREATOR = new Parcelable.Creator<TaskDetail>() {
        @Override
        public TaskDetail createFromParcel(Parcel in) {
            return new TaskDetail(in);
        }

        @Override
        public TaskDetail[] newArray(int size) {
            return new TaskDetail[size];
        }
    };

    public TaskPermission getPurviews() {
        return purviews;
    }

    public void setPurviews(TaskPermission purviews) {
        this.purviews = purviews;
    }

    /**
     * A task (type 1) counts as complete at status 3 and an application (type 3) at status 4;
     * every other type always returns false.
     */
    public boolean isCompleted() {
        return (scheduleType == 1 && status == 3) || (scheduleType == 3 && status == 4);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taskId);
        dest.writeString(applyId);
        dest.writeString(reportId);
        dest.writeString(gid);
        dest.writeString(pid);
        dest.writeString(content);
        dest.writeString(contentUrl);
        dest.writeString(subject);
        dest.writeString(url);
        dest.writeString(pic);
        dest.writeString(avatar);
        dest.writeString(schId);
        dest.writeInt(favId);
        dest.writeString(reportName);
        dest.writeString(statusName);
        dest.writeInt(level);
        dest.writeParcelable(purviews, 0);
        dest.writeInt(status);
        dest.writeLong(applyFrom);
        dest.writeLong(applyTo);
        dest.writeInt(scheduleType);
        dest.writeLong(plannedTime);
        // Boolean is written as a byte, matching the byte read in the Parcel constructor.
        dest.writeByte((byte) (hasSnap ? 1 : 0));
        dest.writeString(json);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TaskDetail that = (TaskDetail) o;

        if (scheduleType != that.scheduleType) return false;
        if (!gid.equals(that.gid)) return false;
        return schId.equals(that.schId);

    }

    @Override
    public int hashCode() {
        int result = gid.hashCode();
        result = 31 * result + schId.hashCode();
        result = 31 * result + scheduleType;
        return result;
    }

    /**
     * Shallow copy via Object.clone; lists, builders and nested objects are shared with the
     * original. Returns null if cloning throws.
     */
    public TaskDetail copy() {
        try {
            return (TaskDetail) clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 任务流程节点信息
     */
    public static class TaskWorkflowNode implements Parcelable {
        public String node_name;
        public int approve_type;
        public List<String> approve_ids;
        public int approve_mode;
        public int privacy;
        public int back;
        public String gid;
        public int cate_id;
        public int user_id;
        public String user_face;
        public String user_name;
        public long approve_time;
        public int approve_status;
        public int is_current;
        public int node_status;
        public List<GroupMemberModel> approve_users;
        public String node_id;
        public Map<String, Integer> approve_count;

        public TaskWorkflowNode(JSONObject jsonObject) {
            if (jsonObject != null && jsonObject.length() > 0) {
                node_name = jsonObject.optString("node_name");
                node_id = jsonObject.optString("node_id");
                approve_type = jsonObject.optInt("approve_type");
                // approve_ids is created only when the array exists and is non-empty, so readers
                // must treat null as "no approvers" rather than expect an empty list.
                if (jsonObject.has("approve_ids") && jsonObject.optJSONArray("approve_ids").length() > 0) {
                    approve_ids = new ArrayList<>();
                    JSONArray approveIdsArray = jsonObject.optJSONArray("approve_ids");
                    for (int i = 0; i < approveIdsArray.length(); i++) {
                        approve_ids.add(approveIdsArray.optString(i));
                    }
                }

                approve_mode = jsonObject.optInt("approve_mode");
                privacy = jsonObject.optInt("privacy");
                back = jsonObject.optInt("back");
                gid = jsonObject.optString("gid");
                cate_id = jsonObject.optInt("cate_id");
                user_id = jsonObject.optInt("user_id");
                user_face = jsonObject.optString("user_face");
                user_name = jsonObject.optString("user_name");
                approve_time = jsonObject.optLong("approve_time");
                approve_status = jsonObject.optInt("approve_status");
                is_current = jsonObject.optInt("is_current");
                node_status = jsonObject.optInt("node_status");
                if (jsonObject.has("approve_users")) {
                    JSONArray approveUsersArray = jsonObject.optJSONArray("approve_users");
                    if (approveUsersArray != null && approveUsersArray.length() > 0) {
                        approve_users = new ArrayList<>();
                        for (int i = 0; i < approveUsersArray.length(); i++) {
                            approve_users.add(new GroupMemberModel(approveUsersArray.optJSONObject(i)));
                        }
                    }
                }

                // Copies every key of approve_count with its int value; a key whose value is not
                // numeric is stored as 0 by optInt.
                if (jsonObject.optJSONObject("approve_count") != null && jsonObject.optJSONObject("approve_count").length() > 0) {
                    approve_count = new HashMap<>();
                    JSONObject approve = jsonObject.optJSONObject("approve_count");
                    Iterator<String> iterator = approve.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        approve_count.put(key, approve.optInt(key));
                    }
                }
            }
        }


        /**
         * Read order must mirror writeToParcel field for field; approve_count and node_id are not
         * part of the parcel, so they come back null.
         */
        protected TaskWorkflowNode(Parcel in) {
            node_name = in.readString();
            approve_type = in.readInt();
            approve_ids = in.createStringArrayList();
            approve_mode = in.readInt();
            privacy = in.readInt();
            back = in.readInt();
            gid = in.readString();
            cate_id = in.readInt();
            user_id = in.readInt();
            user_face = in.readString();
            user_name = in.readString();
            approve_time = in.readLong();
            approve_status = in.readInt();
            is_current = in.readInt();
            node_status = in.readInt();
            approve_users = in.createTypedArrayList(GroupMemberModel.CREATOR);
        }

        public static final Creator<TaskWorkflowNode> CREATOR = new Creator<TaskWorkflowNode>() {
            @Override
            public TaskWorkflowNode createFromParcel(Parcel in) {
                return new TaskWorkflowNode(in);
            }

            @Override
            public TaskWorkflowNode[] newArray(int size) {
                return new TaskWorkflowNode[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(node_name);
            dest.writeInt(approve_type);
            dest.writeStringList(approve_ids);
            dest.writeInt(approve_mode);
            dest.writeInt(privacy);
            dest.writeInt(back);
            dest.writeString(gid);
            dest.writeInt(cate_id);
            dest.writeInt(user_id);
            dest.writeString(user_face);
            dest.writeString(user_name);
            dest.writeLong(approve_time);
            dest.writeInt(approve_status);
            dest.writeInt(is_current);
            dest.writeInt(node_status);
            dest.writeTypedList(approve_users);
        }
    }
}
