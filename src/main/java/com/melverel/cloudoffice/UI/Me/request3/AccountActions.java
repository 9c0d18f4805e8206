package com.melverel.cloudoffice.UI.Me.request3;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.request.GroupIdRequest;
import com.melverel.cloudoffice.UI.Me.request.GroupNameRequest;
import com.melverel.cloudoffice.UI.Me.request.ImageUploadRequest;
import com.melverel.cloudoffice.UI.Task.request.ContactSelectLoader;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactListParser;

/**
 * Starts account-related requests, each on a new request object. No results are returned here.
 */
public class AccountActions {
    private Context context;

    public AccountActions(Context context) {
        this.context = context;
    }

    public void updateProfile(String url, String path) {
        MethodBeat.i(76922);
        // resolveHost(path) runs before toTestDomain(url); keep that order.
        ImageUploadRequest uploadRequest = new ImageUploadRequest(context);
        uploadRequest.resolveHost(path);
        uploadRequest.toTestDomain(url);
        MethodBeat.o(76922);
    }

    public void updateTitle(String url, String path) {
        MethodBeat.i(76923);
        GroupNameRequest uploadRequest = new GroupNameRequest(context);
        uploadRequest.resolveHost(path);
        uploadRequest.toTestDomain(url);
        MethodBeat.o(76923);
    }

    public void loadCurrentAccount() {
        MethodBeat.i(76924);
        // Loads the account for the user code held by the application singleton.
        loadAccountItem(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        MethodBeat.o(76924);
    }

    public void loadAccountItem(String current) {
        MethodBeat.i(76925);
        new GroupIdRequest(context).toTestDomain(current);
        MethodBeat.o(76925);
    }

    public void loadContacts() {
        MethodBeat.i(76926);
        new ContactListParser(context).request(HttpMethod.Get);
        MethodBeat.o(76926);
    }

    public void loadTasks() {
        MethodBeat.i(76927);
        // Sends POST, unlike loadContacts, which uses GET.
        new ContactSelectLoader(context).executeRequest(HttpMethod.Post);
        MethodBeat.o(76927);
    }
}
