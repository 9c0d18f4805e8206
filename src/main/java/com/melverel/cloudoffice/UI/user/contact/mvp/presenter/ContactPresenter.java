package com.melverel.cloudoffice.UI.user.contact.mvp.presenter;

import com.melverel.cloudoffice.UI.user.contact.entity.CloudContactPush;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetailWrapper;

import java.util.List;

/**
 * Each load or change starts an asynchronous request; results come back as bus events only while
 * the presenter is registered.
 */
public interface ContactPresenter {

    /**
     * 注册事件接收
     */
    void register();

    /**
     * 取消事件注册
     */
    void unregister();

    /**
     * 加载本地联系人
     */
    void loadLocalContacts();
    
    /**
     * 加载某个分组下的联系人列表
     */
    void loadContactList(String groupId, int sortType, String sortKey);

    /**
     * 加载某个分组下的联系人列表
     */
    void loadContactListPaged(String groupId, int sortType, String sortKey, boolean onlyLocal);

    /**
     * 加载分组列表
     */
    void loadGroups(String memberId);

    /**
     * 加载某个联系人详情
     */
    void loadContactDetail(String uid, String groupId);

    /**
     * 保存某个联系人详情
     */
    void saveContactDetail(String uid, ContactDetailWrapper wrapper);

    /**
     * 加载邀请列表
     */
    void loadInvites(int count, int offset, int status);

    /**
     * 邀请成员
     */
    void inviteContacts(List ids, String gid);

    /**
     * 设置或者取消管理员
     */
    void setManager(String uid, String groupId, boolean status);

    /**
     * 删除联系人
     */
    void deleteContacts(String groupId, String... uid);

    /**
     * 移动联系人到某个分组下面
     */
    void moveContacts(String gid, String... uids);

    /**
     * 锁定或解锁联系人
     */
    void lockContact(String uid, boolean isLock);

    /**
     * 搜索联系人
     */
    void searchContacts(String name, String groupId, String extras);

    /**
     * 处理邀请
     */
    void dealInvite(String uid, String invite_uid, int type);

    /**
     * 管理分组
     */
    void manageGroup(String gid, String name, List uids, String groupId);

    /**
     * 删除某个组
     */
    void deleteGroup(String gid, String... uid);

    /**
     * 加载合并的联系人数据
     */
    void loadCombineList(String gid);

    /**
     * 加载联系人列表
     */
    void loadContacts(int sortType, String sortKey);
    
    /**
     * 按ID列表加载联系人
     */
    void loadContactListByList(String extras, @SuppressWarnings("rawtypes") List uids);

    /**
     * 保存联系人信息到本地
     * 
     * @param push 需要保存的联系人信息详情
     */
    void saveLocalContact(CloudContactPush push);

}
