package com.melverel.cloudoffice.UI.Attend.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.HashMap;
import java.util.Map;

public class AttendRequestParams {
    private String attendDate;
    private int attendType;
    private String orderId;
    private LocationInfo extraParams;

    public void setAttendDate(String attendDate) {
        this.attendDate = attendDate;
    }

    public void setAttendType(int attendType) {
        this.attendType = attendType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setExtraParams(LocationInfo locationInfo) {
        this.extraParams = locationInfo;
    }

    /**
     * The map uses HashMap, so key order is not fixed. Null date or order ID values are put in as
     * null.
     */
    public Map<String, String> buildParams() {
        MethodBeat.i(69924);
        Map<String, String> params = new HashMap<>();
        params.put("adate", attendDate);
        params.put("atype", String.valueOf(attendType));
        params.put("order_id", orderId);
        if (extraParams != null) {
            // Location entries are added last, so they overwrite any base key with the same name.
            params.putAll(extraParams.toMap());
        }
        MethodBeat.o(69924);
        return params;
    }
}
