package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.cache;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Event built from a Bundle. Keys missing from the Bundle leave the booleans false and the size 0,
 * and leave the rate string null rather than "".
 */
public class CacheCleanEvent {

    private boolean deleteSuccess = false;
    private boolean memoryFailed = false;
    private long cacheSize = 0;
    private String rateOfSpace = "";

    /**
     * The bundle must be non-null. The field initialisers are overwritten here by whatever the
     * keys hold.
     */
    public CacheCleanEvent(Bundle bundle) {
        MethodBeat.i(73846);
        this.deleteSuccess = bundle.getBoolean("is_delete_success");
        this.memoryFailed = bundle.getBoolean("get_memory_fail");
        this.cacheSize = bundle.getLong("cache_size");
        this.rateOfSpace = bundle.getString("rate_of_space");
        MethodBeat.o(73846);
    }

    public boolean isDeleteSuccess() {
        return deleteSuccess;
    }

    public boolean isMemoryFailed() {
        return memoryFailed;
    }
}
