package com.melverel.cloudoffice.UI.Me.request3;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.UploadHandlerBase;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.view2.AppView;
import com.melverel.cloudoffice.UI.Me.settings.links.AppEntryLoader;
import com.melverel.cloudoffice.UI.app.event.AppListResponse;

/**
 * Wraps AppEntryLoader and hands its app list to an AppView. It holds no view reference of its
 * own; each call carries its view.
 */
public class StatusLoader extends UploadHandlerBase {
    public StatusLoader(Context context) {
        super(context);
    }

    /**
     * The view may be null. The result is then dropped rather than delivered. Each call builds a
     * new loader, so calls do not share state.
     */
    public void loadData(final AppView view, boolean isNew) {
        MethodBeat.i(76942);
        final AppEntryLoader loader = new AppEntryLoader(context);
        loader.setCallback(data -> dispatchResult(view, (AppListResponse) data));
        // isNew picks the loader's request() path; otherwise executeRequest() is used. Both use
        // GET.
        if (isNew) {
            loader.request(HttpMethod.Get);
        } else {
            loader.executeRequest(HttpMethod.Get);
        }
        MethodBeat.o(76942);
    }

    private static void dispatchResult(AppView view, AppListResponse data) {
        MethodBeat.i(76943);
        // The null check lets a call go ahead even when no view is attached.
        if (view != null) view.showApps(data);
        MethodBeat.o(76943);
    }
}
