package com.melverel.cloudoffice.UI.user.contact.cache;

import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetail4;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactFetchResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;

import java.util.List;

/**
 * Local contact store; the boolean methods report whether the write succeeded.
 */
public interface ContactDataSource {

    /**
     * 保存联系人列表
     *
     * @return 是否保存成功
     */
    boolean saveListResult(ContactListResult2 recentContacts);

    /**
     * 查找联系人列表
     *
     * @param gid       组织id
     * @param cateId    联系人分类
     * @param type      展示类型
     * @param mineFirst 是否当前用户优先展示
     */
    ContactListResult2 findContactList(String gid, String cateId, String type, boolean mobile, boolean mineFirst);

    /**
     * 查询多个联系人信息
     */
    ContactListResult2 findContactsByIds(String gid, String type, List<String> userIds, boolean mobile);

    /**
     * 保存联系人更新数据
     */
    boolean saveContactUpdate(ContactFetchResult fetchResult);

    /**
     * 保存联系人分组信息
     */
    boolean saveGroupInfo(ContactDetail4 groupInfo);

    /**
     * 删除多个联系人
     */
    boolean removeContacts(String gid, List<String> userIds);

    /**
     * 根据条件查询联系人信息
     *
     * @param gid               组织id
     * @param userId            联系人
     * @param detailCateGoryIds 联系人组织
     */
    CloudContact findContact(String gid, String userId, String detailCateGoryIds);


    /**
     * 根据条件查询联系人信息
     *
     * @param gid               组织id
     * @param detailCateGoryIds 联系人组织
     */
    ContactListResult2 findContactPage(String gid, String detailCateGoryIds, boolean mobile);


    /**
     * 联系人数量查询
     */
    int countContacts(String gid, String detailCate, String keyword);

}
