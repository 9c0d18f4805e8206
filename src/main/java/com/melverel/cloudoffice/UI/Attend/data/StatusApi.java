package com.melverel.cloudoffice.UI.Attend.data;

import com.melverel.cloudoffice.UI.Attend.model.StatsResult;

import rx.Observable;

/**
 * Source of attendance status results, taking no arguments.
 */
public interface StatusApi {
    Observable<StatsResult> getStatus();
}
