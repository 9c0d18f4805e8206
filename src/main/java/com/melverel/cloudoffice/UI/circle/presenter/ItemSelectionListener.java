package com.melverel.cloudoffice.UI.circle.presenter;

import com.melverel.cloudoffice.UI.circle.request.ApiResult;

/**
 * Both callbacks receive the checked state and the result of the item.
 */
public interface ItemSelectionListener {
    void onSelected(boolean checked, ApiResult result);
    void onDeselected(boolean checked, ApiResult result);
}
