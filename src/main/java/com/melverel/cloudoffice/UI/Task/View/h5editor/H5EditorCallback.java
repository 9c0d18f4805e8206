package com.melverel.cloudoffice.UI.Task.View.h5editor;

import com.melverel.cloudoffice.UI.Task.Model.RichTextStyle;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail2;

import java.util.List;

/**
 * @Description : H5编辑器回调
 */
public interface H5EditorCallback {

    /**
     * 获取用户信息
     *
     * @return
     */
    String getUserInfo();


    /**
     * 网页是否有数据
     *
     * @param count
     */
    void onHasData(int count);

    /**
     * undo redo 状态变化
     *
     * @param undo 当前 undo 状态
     * @param redo 当前 redo 状态
     */
    void onActionStateChanged(int undo, int redo);

    /**
     * 快速搜索成员
     *
     * @param type
     */
    void onQuickSearchMember(int type, String gid, String keyword, List<TaskDetail2> atMembers, String atName,
                             String replyText);

    /**
     * 获取富文本样式
     *
     * @param richTextStyle
     */
    void onTextStyle(RichTextStyle richTextStyle);


    /**
     * 获取富文本范围 text
     *
     * @param text
     */
    void onRangeText(String text);


    /**
     * 选择成员
     *
     * @param uid
     * @param name
     */
    void onSelectedMember(String guid, int memberModel, boolean reply, String uid, String name);


    /**
     * 定位
     *
     * @param textStyle
     * @param callBack
     */
    void onShowLocation(String textStyle, String callBack);


    /**
     * 提交申请，mustEdit 表示是否必须填写备注
     *
     * @param mustEdit
     */
    void onPutApply(boolean mustEdit, String applyId);


    /**
     * 插入 @好友
     */
    void onAtMember(boolean gid, String gid1, String uid);

    /**
     * 获取回复时的数据
     *
     * @return
     */
    String getReplyData();


    /**
     * 文本字数回调
     *
     * @param count 文本字数
     */
    void onWordCount(int count);


    /**
     * 设置文本链接
     *
     * @param res
     * @param link
     */
    void onSetTextLink(String res, String link);


    /**
     * 获取当前图片数量
     *
     * @param count
     */
    void onGetImage(int count);
}
