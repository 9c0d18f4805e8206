package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CategoryList;

import rx.Observable;

/**
 * One call that returns the category list.
 */
public interface ConfigApi {

    Observable<CategoryList> getConfig();
}
