package com.melverel.cloudoffice.UI.Me.entity;

import com.melverel.cloudoffice.Base.response.JsonParser;
import com.melverel.cloudoffice.Base.response.StateResponse;

/**
 * Response wrapper whose data section is parsed into ModuleSettings.
 */
public class ModuleSettingsFactory extends StateResponse {

    @Override
    protected JsonParser getDataParser() {
        return createSettings();
    }

    @Override
    protected StateResponse newInstance() {
        // Returns a factory of the same type so copies keep the ModuleSettings parser.
        return new ModuleSettingsFactory();
    }

    /**
     * Subclasses can override this to supply a different settings parser.
     */
    protected ModuleSettings createSettings() {
        return new ModuleSettings();
    }

}
