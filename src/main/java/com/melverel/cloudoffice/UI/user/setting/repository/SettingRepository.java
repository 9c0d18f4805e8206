package com.melverel.cloudoffice.UI.user.setting.repository;

import com.melverel.cloudoffice.UI.user.setting.model.DisplaySettings;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSetting;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSettingResponse;
import com.melverel.cloudoffice.UI.user.setting.model.SettingResponse;
import com.melverel.cloudoffice.UI.user.setting.model.TypesettingResponse;

import rx.Observable;

/**
 * @see ContextSettingRepository
 * @see LocalSettingRepository
 */
public interface SettingRepository {

    /**
     * Only CompositeSettingRepository acts on the source; the local and context repositories
     * ignore it.
     */
    void setSource(int source);

    Observable<NoticeSetting> loadSettings();

    Observable<DisplaySettings> loadGroupSettingList();

    Observable<NoticeSettingResponse> loadSettingDetail(NoticeSetting data);

    /**
     * Synchronous counterpart of loadSettingDetail; implementations that cannot build locally
     * throw IllegalArgumentException.
     */
    NoticeSettingResponse buildSettingDetail(NoticeSetting data);

    Observable<SettingResponse> loadGroupSettings(DisplaySettings data);

    SettingResponse buildGroupSetting(DisplaySettings data);

    /**
     * Only the context repository supports this; the local one throws.
     */
    Observable<TypesettingResponse> loadSettingList(TypesettingResponse.TypesettingConfig data);

}
