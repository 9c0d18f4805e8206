package com.melverel.cloudoffice.UI.File.request2;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.New.DefaultResponse;
import com.melverel.cloudoffice.Util.ApiUrls;

public abstract class RenameRequest<T extends DefaultResponse> extends RxHttpTask<T> {

    public RenameRequest(Context context) {
        super(context);
        this.encrypted = false;
    }

    // Rename service base URL followed by the request-specific path resource
    @Override
    public String detach() {
        return ApiUrls.getInstance().buildUrl(new String[]{"https://aps.office.example/rename"}) + context.getString(getConfigHost());
    }

    protected abstract int getConfigHost();

}
