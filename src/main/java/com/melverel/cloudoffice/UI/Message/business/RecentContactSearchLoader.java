package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.UnreadRecentContactListResponse;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.builder.UnreadWithExtraFilter;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.a.http.RequestParams;

import java.util.List;

public class RecentContactSearchLoader extends TgroupBaseBusiness {

    private List<RecentContact> cachedContacts;

    private int mode;

    private String groupId;

    /**
     * str is both passed to the base class and kept as the group id for the response.
     */
    public RecentContactSearchLoader(RequestParams requestParams, Context context, String str, List<RecentContact> list, int mode) {
        super(requestParams, context, str);
        this.groupId = str;
        this.retryCount = 5;
        this.mode = mode;
        this.cachedContacts = list;
    }

    protected UnreadRecentContactListResponse buildEntity(int i, String str) {
        MethodBeat.i(57345);
        UnreadRecentContactListResponse unreadRecentContactListResponse = new UnreadRecentContactListResponse();
        // The group id is set before parse.
        unreadRecentContactListResponse.setGroupId(this.groupId);
        unreadRecentContactListResponse.parse(str);
        if (unreadRecentContactListResponse.isSuccess()) {
            try {
                // Silencing errors are only printed, and filtering still runs.
                RecentContactManager.getInstance().setSilenced(unreadRecentContactListResponse.getContactList());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Unlike RecentContactLoader, this filter gets no forbid event.
            unreadRecentContactListResponse.setContactList(new UnreadWithExtraFilter().setCachedContacts(this.cachedContacts).setContacts(unreadRecentContactListResponse.getContactList()).setType(this.mode).load());
        }
        MethodBeat.o(57345);
        return unreadRecentContactListResponse;
    }

    /**
     * Failure wrapper with its first argument false.
     */
    protected UnreadRecentContactListResponse createEntity(int i, String str) {
        MethodBeat.i(57346);
        UnreadRecentContactListResponse unreadRecentContactListResponse = new UnreadRecentContactListResponse(false, i, str);
        MethodBeat.o(57346);
        return unreadRecentContactListResponse;
    }

    @Override
    public String detach() {
        MethodBeat.i(57347);
        String key = buildKey(R.string.can);
        MethodBeat.o(57347);
        return key;
    }

    @Override
    protected Object parseError(int i, String str) {
        MethodBeat.i(57349);
        UnreadRecentContactListResponse entity = buildEntity(i, str);
        MethodBeat.o(57349);
        return entity;
    }

    @Override
    protected Object parseFailureResponse(int i, String str) {
        MethodBeat.i(57348);
        UnreadRecentContactListResponse entity = createEntity(i, str);
        MethodBeat.o(57348);
        return entity;
    }

}
