package com.melverel.cloudoffice.UI.Search.MVP.Presenter;

import android.os.Bundle;

import com.melverel.cloudoffice.UI.Search.event.SearchChooseCategoryEvent;
import com.melverel.cloudoffice.UI.Search.event.SearchGetDataEvent;

/**
 * Contract for the result screen holding one tab per category.
 */
public interface SearchResultFragmentPresenter {
    void initFromBundle(Bundle savedInstanceState);

    void onSearchData(SearchGetDataEvent event);

    void refreshTab(int index);

    void saveState(Bundle outState);

    void onChooseCategory(SearchChooseCategoryEvent chooseCategoryEvent);
}
