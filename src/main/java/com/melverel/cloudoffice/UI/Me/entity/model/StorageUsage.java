package com.melverel.cloudoffice.UI.Me.entity.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * Storage totals in the sizes the server reports. Missing keys parse as 0.
 */
public class StorageUsage extends JsonResponse {
    private long userSize;
    private long groupSize;
    private long gpSize;

    public StorageUsage() {
    }

    public StorageUsage(boolean state, int code, String message) {
        super(state, code, message);
    }

    public long getUserSize() {
        return userSize;
    }

    public void setUserSize(long userSize) {
        this.userSize = userSize;
    }

    public long getGroupSize() {
        return groupSize;
    }

    public void setGroupSize(long groupSize) {
        this.groupSize = groupSize;
    }

    public long getGpSize() {
        return gpSize;
    }

    public void setGpSize(long gpSize) {
        this.gpSize = gpSize;
    }

    /**
     * Called with the response's data object. It reads the three totals as longs, so large byte
     * counts do not overflow int.
     */
    @Override
    public void parseData ( JSONObject jsonObject ) {
        MethodBeat.i(76758);
        setUserSize(jsonObject.optLong("total_user_size"));
        setGroupSize(jsonObject.optLong("total_group_size"));
        setGpSize(jsonObject.optLong("total_gp_size"));
        MethodBeat.o(76758);
    }
}
