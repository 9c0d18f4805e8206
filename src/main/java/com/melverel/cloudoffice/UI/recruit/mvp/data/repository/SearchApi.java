package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitCategoryList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.TemplateListModel;

import rx.Observable;

/**
 * The final flag is named isAll here, while the implementation treats it as isNameCard.
 */
public interface SearchApi {

    Observable<RecruitCategoryList> countSearch(String dataId, int cateId, int hasNum, int isAdmin);


    Observable<TemplateListModel> searchList(String dataId, int pType, int cateId, String token, int start, int limit, boolean isAll);

}
