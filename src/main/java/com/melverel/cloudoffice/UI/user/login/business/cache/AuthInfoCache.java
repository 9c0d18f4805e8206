package com.melverel.cloudoffice.UI.user.login.business.cache;

import com.melverel.cloudoffice.UI.user.login.entity.AuthInfo;

/**
 * Stores third-party authorization data; with isLogin true a single shared slot is used regardless
 * of appId.
 */
public interface AuthInfoCache {
	/**
	 * 保存授权信息
	 * @param authInfo 授权信息
     * @param isLogin 为true时不按appId区分保存
	 * @return 是否保存成功
	 */
	boolean saveAuthInfo(AuthInfo authInfo,boolean isLogin);

	/**
	 * 获取授权信息
	 * @param appId app Id
     * @param isLogin 为false时需传入当前的appId，为true时appId可以任意传入
	 * @return 授权信息，appId为空且isLogin为false或读取失败时为null
	 */
	AuthInfo getAuthInfo(String appId,boolean isLogin);

    /**
     * 删除授权信息
     * @param appId app Id
     * @param isLogin 为false时需传入当前的appId，为true时appId可以任意传入
     * @return 是否删除成功
     */
    boolean removeAuthInfo(String appId,boolean isLogin);
}
