package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.AdminInfo;

import rx.Observable;

/**
 * Options are selected by an integer type.
 */
public interface OptionApi {

    Observable<AdminInfo> getOption(int type);
}
