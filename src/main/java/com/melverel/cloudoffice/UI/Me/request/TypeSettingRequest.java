package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.model.StorageUsage;

public class TypeSettingRequest extends ListPresenter {


    /**
     * Type 0 is always sent, since nothing here changes the field.
     */
    private int type = 0 ;

    public TypeSettingRequest(Context context) {
        super(context);
    }

    @Override
    protected StorageUsage parseEntity(int code, String json) {
        return (StorageUsage) new StorageUsage().parse(json);
    }

    @Override
    protected StorageUsage buildEntity(int code, String json) {
        return new StorageUsage(false,code,json);
    }

    @Override
    public String getUrl() {
        return buildUrl(getKey(), new int[]{R.string.m_});
    }

    public void sendRequest() {
        // The type is added to the shared params before each POST.
        params.putInt("type", type);
        super.executeRequest(HttpMethod.Post);
    }
}
