package com.melverel.cloudoffice.UI.user.login.business.cache;

import com.melverel.cloudoffice.UI.user.login.entity.LoginParams;

/**
 * 登陆账号/密码缓存接口
 */
public interface LoginParamsCache {

    /**
     * 保存登陆参数
     */
    boolean saveLoginParams(LoginParams user);


    /**
     * 清空登陆参数
     */
    boolean clear();

    /**
     * 获取登陆参数
     */
    LoginParams getLoginParams();
}
