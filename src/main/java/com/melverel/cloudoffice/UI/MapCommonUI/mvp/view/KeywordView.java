package com.melverel.cloudoffice.UI.MapCommonUI.mvp.view;

import com.melverel.cloudoffice.UI.MapCommonUI.model.ResultResponse;

/**
 * Gets successful city keyword results only; failures are never delivered.
 */
public interface KeywordView extends MapView2 {
    /**
     * 请求结果
     */
    void onResult(ResultResponse result);
}
