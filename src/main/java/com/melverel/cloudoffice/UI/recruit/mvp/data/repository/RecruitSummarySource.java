package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ChannelList;

import rx.Observable;

/**
 * Loads the ChannelList with no parameters.
 */
public interface RecruitSummarySource {
    Observable<ChannelList> loadSummary();
}
