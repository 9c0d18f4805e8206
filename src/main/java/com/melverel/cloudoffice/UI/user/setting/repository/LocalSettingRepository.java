package com.melverel.cloudoffice.UI.user.setting.repository;

import com.melverel.cloudoffice.UI.user.setting.model.DisplaySettings;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSetting;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSettingResponse;
import com.melverel.cloudoffice.UI.user.setting.model.SettingResponse;
import com.melverel.cloudoffice.UI.user.setting.model.TypesettingResponse;

import rx.Observable;

public class LocalSettingRepository implements SettingRepository {

    /**
     * Wrapped in defer by loadSettings so the cache is read on each subscription, not when the
     * Observable is built.
     */
    private static Observable<NoticeSetting> createUserSettings() {
        return Observable.just(NoticeSetting.getCached());
    }

    @Override
    public Observable<NoticeSetting> loadSettings() {
        return Observable.defer(LocalSettingRepository::createUserSettings);
    }

    private static Observable<DisplaySettings> createGroupSettings() {
        return Observable.just(DisplaySettings.loadCurrent());
    }

    @Override
    public Observable<DisplaySettings> loadGroupSettingList() {
        return Observable.defer(LocalSettingRepository::createGroupSettings);
    }

    /**
     * Calls buildSettingDetail, so the cache write happens on subscribe; a stream that is never
     * subscribed saves nothing.
     */
    private Observable<NoticeSettingResponse> createSettingDetail(NoticeSetting noticeSetting) {
        return Observable.just(buildSettingDetail(noticeSetting));
    }

    @Override
    public Observable<NoticeSettingResponse> loadSettingDetail(NoticeSetting data) {
        return Observable.defer(() -> createSettingDetail(data));
    }

    /**
     * Writes the cache before reporting success, so the response always has success true and
     * echoes the given data unchanged.
     */
    @Override
    public NoticeSettingResponse buildSettingDetail(NoticeSetting data) {
        NoticeSetting.saveCached(data);
        NoticeSettingResponse response = new NoticeSettingResponse();
        response.setSuccess(true);
        response.setData(data);
        return response;
    }

    private Observable<SettingResponse> createGroupSettingDetail(DisplaySettings data) {
        return Observable.just(buildGroupSetting(data));
    }

    @Override
    public Observable<SettingResponse> loadGroupSettings(DisplaySettings data) {
        return Observable.defer(() -> createGroupSettingDetail(data));
    }

    /**
     * Saves the display settings first, then reports success with the same data; nothing here can
     * report failure.
     */
    @Override
    public SettingResponse buildGroupSetting(DisplaySettings data) {
        DisplaySettings.saveSettings(data);
        final SettingResponse response = new SettingResponse();
        response.setSuccess(true);
        response.setData(data);
        return response;
    }

    @Override
    public Observable<TypesettingResponse> loadSettingList(TypesettingResponse.TypesettingConfig data) {
        // Throws when called, not when subscribed, so callers must not route this method to the
        // local repository.
        throw new IllegalArgumentException("not support");
    }

    /**
     * Intentionally empty: the local repository has a single source.
     */
    @Override
    public void setSource(int data) {

    }
}
