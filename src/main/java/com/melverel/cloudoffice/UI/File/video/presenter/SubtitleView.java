package com.melverel.cloudoffice.UI.File.video.presenter;

import android.content.Context;

import com.melverel.cloudoffice.UI.File.video.model.ApiResult;

/**
 * Gives the presenter a place to deliver results and a Context for building requests.
 */
public interface SubtitleView {

    void showEvent(ApiResult result);

    Context getContext();

}
