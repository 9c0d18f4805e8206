package com.melverel.cloudoffice.UI.user.contact.cache;

import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContactPush;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContactWrapper;

import java.util.List;

/**
 * 联系人信息缓存
 *
 */
public interface ContactCache {

    /**
     * 获取联系人信息
     */
    CloudContact getContact(String tenantId, String groupId, String userId);

    /**
     * orderField selects the sort order of the returned contacts.
     */
    CloudContactWrapper getContactWrapper(String tenantId, String groupId, String orderField);

    CloudContactWrapper getContactWrapperByIds(String tenantId, String groupId, List userIds);

    /**
     * 判断联系人是否存在
     */
    int countContacts(String tenantId, String groupId, String userId);

    /**
     * 保存联系人信息
     */
    boolean saveContactWrapper(CloudContactWrapper contactWrapper);

    /**
     * Saves a single contact taken from a push; the result tells whether it was written.
     */
    boolean saveContact(CloudContactPush push);
}
