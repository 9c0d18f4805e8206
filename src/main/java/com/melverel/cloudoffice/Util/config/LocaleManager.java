package com.melverel.cloudoffice.Util.config;

import android.content.Context;

/**
 * The app language settings (Util.locale.LocaleManager) under the name its importers use here.
 */
public class LocaleManager {

    public static com.melverel.cloudoffice.Util.locale.LocaleManager getInstance(Context context) {
        return com.melverel.cloudoffice.Util.locale.LocaleManager.getInstance(context);
    }
}
