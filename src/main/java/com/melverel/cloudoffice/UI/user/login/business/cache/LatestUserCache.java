package com.melverel.cloudoffice.UI.user.login.business.cache;

import com.melverel.cloudoffice.UI.user.login.entity.LatestUser;

/**
 * 登录页最后操作账号缓存信息接口
 */
public interface LatestUserCache {

    /**
     * 保存登录页内容(账号/头像等)
     */
    boolean saveLatestUser(LatestUser user);

    /**
     * 清空登录页内容缓存
     */
    boolean clear();

    /**
     * 获取登录页内容缓存
     */
    LatestUser getLatestUser();
}
