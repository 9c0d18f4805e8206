package com.melverel.cloudoffice.UI.recruit.mvp.data.local;

import android.content.Context;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EmptyJsonModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LocationList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LocationUpdateResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecentLocationUpdate;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.SettingsApi;

import rx.Observable;

/**
 * Read and write methods alike return null, so saving or updating through this source never
 * produces a result.
 */
public class StubInterviewSource implements SettingsApi {

    private Context context;

    public StubInterviewSource(Context context) {
        this.context = context;
    }

    @Override
    public Observable<LocationList> getSettings() {
        return null;
    }

    @Override
    public Observable<LocationUpdateResult> saveSettings(LocationList.LocationItem item) {
        return null;
    }

    @Override
    public Observable<EmptyJsonModel> getSettingsById(String startTime) {
        return null;
    }

    @Override
    public Observable<RecentLocationUpdate> updateSettings(LocationList.LocationItem item) {
        return null;
    }

}
