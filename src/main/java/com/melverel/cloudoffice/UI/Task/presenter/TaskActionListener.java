package com.melverel.cloudoffice.UI.Task.presenter;

/**
 * Callbacks for task actions. Each failure callback takes the same arguments as its success
 * callback, so both can be handled the same way.
 */
public interface TaskActionListener {

    void onRefresh();

    /**
     * 添加任务
     *
     * @param key
     * @param viewMode
     * @param json
     * @param scdType
     * @param errorMsg
     */
    void onAddTask(String key, int viewMode, String json, int scdType, String errorMsg);

    /**
     * 编辑任务
     *
     * @param json
     * @param pickcodes
     * @param remarkSha1
     * @param scdType
     * @param extra
     */
    void onEditTask(String json, String pickcodes, String remarkSha1, int scdType, int extra);

    /**
     * 任务暂存
     *
     * @param pickcodes
     * @param remarkSha1
     * @param summary
     * @param remark
     * @param actionUids
     * @param scdType
     * @param width
     * @param actionCates
     * @param height
     * @param showContact
     * @param gid
     * @param schId
     * @param atUids
     * @param minTime
     * @param json
     * @param content
     * @param viewMode
     * @param position
     */
    void onTaskSaved(String pickcodes, String remarkSha1, String summary, String remark, String actionUids,
                     int scdType, int width, String actionCates, int height, int showContact, String gid,
                     String schId, String atUids, String minTime, String json, String content, int viewMode,
                     int position);

    /**
     * 任务提交
     *
     * @param pid
     * @param gid
     * @param markedTime
     * @param picStr
     * @param remarkType
     * @param scdType
     * @param merge
     * @param pickcodes
     * @param firstTime
     * @param remarkSha1
     * @param groupId
     * @param uids
     */
    void onTaskPosted(String pid, String gid, String markedTime, String picStr, String remarkType, int scdType,
                          int merge, String pickcodes, int firstTime, String remarkSha1, String groupId, String uids);

    /**
     * 添加失败
     * @param key
     * @param viewMode
     * @param json
     * @param scdType
     * @param errorMsg
     */
    void onAddTaskFailed(String key, int viewMode, String json, int scdType, String errorMsg);

    void onEditTaskFailed(String json, String pickcodes, String remarkSha1, int scdType, int extra);

}
