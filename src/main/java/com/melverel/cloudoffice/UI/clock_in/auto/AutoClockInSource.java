package com.melverel.cloudoffice.UI.clock_in.auto;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.UI.clock_in.model2.RecordResponse;

/**
 * Source of a day's clock-in data for the auto clock-in flow.
 */
public interface AutoClockInSource {
    String getDateText();

    RecordResponse getShiftAt(int index);

    RecordResponse getDetailAt(int index);

    void reload();

    /**
     * Reloads and then reports the result through the given callback.
     */
    void reloadWith(@NonNull AutoClockInCallback callback);
}
