package com.melverel.cloudoffice.UI.recruit.mvp.data.repository;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EmptyJsonModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LocationList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LocationUpdateResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecentLocationUpdate;

import rx.Observable;

/**
 * ==============================================
 * <p/>
 * Description: 数据代理模式
 * <p/>
 * ==============================================
 */
public class DelegatingSettingsApi implements SettingsApi {
    /**
     * All four calls go to primary. secondary is held but never used.
     */
    @NonNull
    private final SettingsApi primary;
    @NonNull
    private final SettingsApi secondary;

    public DelegatingSettingsApi(@NonNull SettingsApi primary, @NonNull SettingsApi secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Observable<LocationList> getSettings() {
        MethodBeat.i(36454);
        Observable<LocationList> o = primary.getSettings();
        MethodBeat.o(36454);
        return o;
    }

    @Override
    public Observable<LocationUpdateResult> saveSettings(LocationList.LocationItem item) {
        MethodBeat.i(36455);
        // saveSettings and updateSettings take the same item type but return different result
        // models.
        Observable<LocationUpdateResult> o = primary.saveSettings(item);
        MethodBeat.o(36455);
        return o;
    }

    @Override
    public Observable<EmptyJsonModel> getSettingsById(String id) {
        MethodBeat.i(36456);
        Observable<EmptyJsonModel> o = primary.getSettingsById(id);
        MethodBeat.o(36456);
        return o;
    }

    @Override
    public Observable<RecentLocationUpdate> updateSettings(LocationList.LocationItem item) {
        MethodBeat.i(36457);
        Observable<RecentLocationUpdate> o = primary.updateSettings(item);
        MethodBeat.o(36457);
        return o;
    }

}
