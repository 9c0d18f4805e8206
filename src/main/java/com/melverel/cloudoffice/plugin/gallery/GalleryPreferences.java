package com.melverel.cloudoffice.plugin.gallery;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Thin wrapper over the global gallery settings; the stored context is not used by these methods.
 */
public class GalleryPreferences {
    private Context context;

    public GalleryPreferences(Context context) {
        this.context = context;
    }

    public boolean isEnabled() {
        MethodBeat.i(91086);
        boolean enabled = SettingManager.getInstance().getGlobalSettings().isGalleryEnabled();
        MethodBeat.o(91086);
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        MethodBeat.i(91087);
        SettingManager.getInstance().getGlobalSettings().setGalleryEnabled(enabled);
        MethodBeat.o(91087);
    }

    public String getPath() {
        MethodBeat.i(91088);
        String path = SettingManager.getInstance().getGlobalSettings().getGalleryPath();
        MethodBeat.o(91088);
        return path;
    }

    public void setPath(String path) {
        MethodBeat.i(91089);
        SettingManager.getInstance().getGlobalSettings().setGalleryPath(path);
        MethodBeat.o(91089);
    }
}
