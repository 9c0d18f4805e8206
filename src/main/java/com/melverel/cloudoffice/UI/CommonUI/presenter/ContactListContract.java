package com.melverel.cloudoffice.UI.CommonUI.presenter;

import com.melverel.cloudoffice.Base.ActionListener;
import com.melverel.cloudoffice.UI.CommonUI.Model.ParamBundle;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.CircleView;

/**
 * View与Presenter的方法定义契约接口
 */
public interface ContactListContract extends ActionListener<CircleView> {

    /**
     * 加载成员列表
     */
    void loadMemberList(String gid, String uid);

    /**
     * 添加成员列表
     */
    void addMember(String gid, ParamBundle param);

    /**
     * 恢复成员列表
     */
    void resumeMember(String gid, ParamBundle param);
}
