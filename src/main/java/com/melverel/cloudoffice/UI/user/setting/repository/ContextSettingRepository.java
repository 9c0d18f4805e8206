package com.melverel.cloudoffice.UI.user.setting.repository;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.UI.user.setting.model.DisplaySettings;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSetting;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSettingResponse;
import com.melverel.cloudoffice.UI.user.setting.model.SettingResponse;
import com.melverel.cloudoffice.UI.user.setting.model.TypesettingResponse;
import com.melverel.cloudoffice.UI.user.setting.request.GeneralSettingRequest;
import com.melverel.cloudoffice.UI.user.setting.request.NotificationSettingRequest;
import com.melverel.cloudoffice.UI.user.setting.request.NotifySettingRequest;
import com.melverel.cloudoffice.UI.user.setting.request.TypesettingRequest;
import com.melverel.cloudoffice.UI.user.setting.request.VoiceSettingRequest;

import rx.Observable;

public class ContextSettingRepository implements SettingRepository {

    private final @NonNull Context context;

    /**
     * The context is kept for the lifetime of this repository and passed to every request it
     * creates.
     */
    public ContextSettingRepository(@NonNull Context context) {

        this.context = context;
    }

    @Override
    public Observable<NoticeSetting> loadSettings() {
        // Each call builds a fresh request, so each returned Observable issues its own request.
        return new NotifySettingRequest(context).toObservable();
    }

    @Override
    public Observable<DisplaySettings> loadGroupSettingList() {
        return new GeneralSettingRequest(context).toObservable();
    }

    @Override
    public Observable<NoticeSettingResponse> loadSettingDetail(NoticeSetting data) {
        return new NotificationSettingRequest(context, data).toObservable();
    }

    @Override
    public NoticeSettingResponse buildSettingDetail(NoticeSetting data) {
        // Throws because there is no synchronous result without a request; use loadSettingDetail
        // instead.
        throw new IllegalArgumentException("not support");
    }

    @Override
    public Observable<SettingResponse> loadGroupSettings(DisplaySettings data) {
        return new VoiceSettingRequest(context, data).toObservable();
    }

    @Override
    public SettingResponse buildGroupSetting(DisplaySettings data) {
        // Throws for the same reason as buildSettingDetail; use loadGroupSettings instead.
        throw new IllegalArgumentException("not support");
    }

    @Override
    public Observable<TypesettingResponse> loadSettingList(TypesettingResponse.TypesettingConfig data) {
        return new TypesettingRequest(context, data).toObservable();
    }

    /**
     * Intentionally empty: this repository always issues requests.
     */
    @Override
    public void setSource(int data) {

    }
}
