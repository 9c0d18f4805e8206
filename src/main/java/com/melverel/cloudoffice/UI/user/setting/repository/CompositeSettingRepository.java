package com.melverel.cloudoffice.UI.user.setting.repository;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.UI.user.setting.model.DisplaySettings;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSetting;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSettingResponse;
import com.melverel.cloudoffice.UI.user.setting.model.SettingResponse;
import com.melverel.cloudoffice.UI.user.setting.model.TypesettingResponse;

import rx.Observable;

/**
 * Source 0 reads from the primary repository, 1 from the secondary one,
 * 2 combines the secondary and then the primary results.
 */
public class CompositeSettingRepository implements SettingRepository {

    @NonNull
    private final SettingRepository primarySource;
    @NonNull
    private final SettingRepository secondarySource;

    /**
     * Defaults to 0, so the primary repository is used until setSource is called.
     */
    private int source;


    public CompositeSettingRepository(@NonNull SettingRepository primarySource, @NonNull SettingRepository secondarySource) {
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
    }

    /**
     * Any int is accepted here; a value other than 0, 1 or 2 only fails when a load method reads
     * it.
     */
    @Override
    public void setSource(int sourceRepository) {
        source = sourceRepository;
    }

    @Override
    public Observable<NoticeSetting> loadSettings() {
        switch (source) {
            case 0:
                return primarySource.loadSettings();
            case 1:
                return secondarySource.loadSettings();
            case 2:
                // Secondary is passed first so its results come before the primary ones, e.g.
                // cached values before requested ones.
                return Observable.concat(
                        secondarySource.loadSettings(),
                        primarySource.loadSettings()
                );
            default:
                throw new IllegalArgumentException("source=" + source + " is wrong.");
        }
    }

    @Override
    public Observable<DisplaySettings> loadGroupSettingList() {
        switch (source) {
            case 0:
                return primarySource.loadGroupSettingList();
            case 1:
                return secondarySource.loadGroupSettingList();
            case 2:
                return Observable.concat(
                        secondarySource.loadGroupSettingList(),
                        primarySource.loadGroupSettingList()
                );
            default:
                throw new IllegalArgumentException("source=" + source + " is wrong.");
        }
    }

    @Override
    public Observable<NoticeSettingResponse> loadSettingDetail(NoticeSetting data) {
        // Source 2 has no combined form for saving details, so it falls to the default branch and
        // throws.
        switch (source) {
            case 0:
                return primarySource.loadSettingDetail(data);
            case 1:
                return secondarySource.loadSettingDetail(data);
            default:
                throw new IllegalArgumentException("source=" + source + " is wrong.");
        }
    }

    /**
     * Always delegates to the secondary repository whatever the source; with a context repository
     * in that slot this throws.
     */
    @Override
    public NoticeSettingResponse buildSettingDetail(NoticeSetting data) {
        return secondarySource.buildSettingDetail(data);
    }

    @Override
    public Observable<SettingResponse> loadGroupSettings(DisplaySettings data) {
        // As with loadSettingDetail, source 2 throws here.
        switch (source) {
            case 0:
                return primarySource.loadGroupSettings(data);
            case 1:
                return secondarySource.loadGroupSettings(data);
            default:
                throw new IllegalArgumentException("source=" + source + " is wrong.");
        }
    }

    /**
     * Always uses the secondary repository regardless of source.
     */
    @Override
    public SettingResponse buildGroupSetting(DisplaySettings data) {
        return secondarySource.buildGroupSetting(data);
    }

    @Override
    public Observable<TypesettingResponse> loadSettingList(TypesettingResponse.TypesettingConfig data) {
        // Always uses the primary repository regardless of source, since the local repository
        // throws for this call.
        return primarySource.loadSettingList(data);
    }

}
