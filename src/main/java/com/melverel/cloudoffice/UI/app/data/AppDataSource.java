package com.melverel.cloudoffice.UI.app.data;

import com.melverel.cloudoffice.UI.app.model.AppItemList;
import com.melverel.cloudoffice.UI.app.model.BannerInfo;

import rx.Observable;

/**
 * Each method returns an Observable that a subscriber runs and receives the result from.
 */
public interface AppDataSource {

    /**
     * 获取应用数据
     */
     Observable<BannerInfo> getAppList();

     Observable<AppItemList> getCategories();

    /**
     * 获取图片资源
     */
     Observable<BannerInfo> fetchPicture(int type, String str);

}
