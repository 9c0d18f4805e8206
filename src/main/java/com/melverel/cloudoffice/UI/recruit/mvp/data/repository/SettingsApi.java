package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EmptyJsonModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LocationList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LocationUpdateResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecentLocationUpdate;

import rx.Observable;

/**
 * Location settings: list, save, fetch by id, and update.
 */
public interface SettingsApi {

    Observable<LocationList> getSettings();

    Observable<LocationUpdateResult> saveSettings(LocationList.LocationItem item);

    Observable<EmptyJsonModel> getSettingsById(String id);

    Observable<RecentLocationUpdate> updateSettings(LocationList.LocationItem item);
}
