package com.melverel.cloudoffice.UI.user.contact.cache;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthority;

/**
 * Despite the method name, the implementation saves the record.
 */
public interface ContactAuthorityFilter {

    /**
     * 保存一条联系人权限信息
     *
     * @return 是否保存成功
     */
    boolean isAuthorized(ContactAuthority contact);

}
