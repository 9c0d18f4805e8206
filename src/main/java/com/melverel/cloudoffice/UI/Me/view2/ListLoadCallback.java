package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.ActivityProvider;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.UI.Me.entity.DataStringResultProvider;
import com.melverel.cloudoffice.UI.Me.entity.ModuleSettingsFactory;

/**
 * Receives list items and module entries, each alongside the holder that produced it.
 */
public interface ListLoadCallback extends ActivityProvider {
    void onItemLoaded(ResultHolder<DataStringResultProvider> holder, DataStringResultProvider dataResult);

    void onEntryLoaded(ResultHolder<ModuleSettingsFactory> holder, ModuleSettingsFactory entry);
}
