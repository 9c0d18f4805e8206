package com.melverel.cloudoffice.UI.user2.presenter;

import com.melverel.account.model.CodeResult;
import com.melverel.cloudoffice.UI.user2.model.PlainResponse;

import rx.Observable;

public interface ItemDataSource {

    Observable<CodeResult> fetchCurrentItem();

    /**
     * The arguments are passed through in this order, with an int in the third position.
     */
    Observable<PlainResponse> fetchItems(String param, String param1, int param2, String param3);
}
