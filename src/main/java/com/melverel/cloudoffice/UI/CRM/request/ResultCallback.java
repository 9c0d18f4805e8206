package com.melverel.cloudoffice.UI.CRM.request;

import com.melverel.cloudoffice.UI.CRM.Model.CustomerIdList;
import com.melverel.cloudoffice.UI.CRM.event.CrmMarker;
import com.melverel.cloudoffice.UI.CRM.event.EmptyHolder;
import com.melverel.cloudoffice.UI.CRM.event.IntHolder;
import com.melverel.cloudoffice.UI.CRM.event.MarkerHolder;
import com.melverel.cloudoffice.UI.CRM.event.CrmStore;
import com.melverel.cloudoffice.UI.CRM.event.ModelHolder;

/**
 * Every overload is a no-op, so subclasses override only the holder types they use. The overload
 * is chosen by the argument's compile-time type.
 */
public class ResultCallback {

    public void onResult(MarkerHolder holder) {
    }

    public void onResult(CustomerIdList holder) {
    }

    public void onResult(EmptyHolder holder) {
    }

    public void onResult(CrmMarker marker) {
    }

    public void onResult(CrmStore holder) {
    }

    public void onResult(IntHolder holder) {
    }

    public void onResult(ModelHolder holder) {
    }

    public void onModelResult(ModelHolder holder) {
        onResult(holder);
    }

    public void onListResult(IntHolder holder) {
        onResult(holder);
    }
}
