package com.melverel.cloudoffice.UI.Search.presenter;

import android.os.Bundle;

import com.melverel.cloudoffice.UI.Search.event.CategoryEvent;
import com.melverel.cloudoffice.UI.Search.event.SearchResponse;

/**
 * Contract for the tabbed result screen: the first search builds the tabs, and later results fill
 * the "all" tab.
 */
public interface SearchPagesView {

    void initialize(Bundle savedInstanceState);

    void showSearchResult(SearchResponse response);

    void refreshPage(int page);

    void saveState(Bundle outState);


    void onCategorySelected(CategoryEvent event);
}
