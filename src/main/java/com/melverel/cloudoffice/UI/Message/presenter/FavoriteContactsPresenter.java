package com.melverel.cloudoffice.UI.Message.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MuteView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.PinMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.SubscribeView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.TagView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.VoteMessageView;
import com.melverel.cloudoffice.UI.Message.business.ContactLoader;
import com.melverel.cloudoffice.UI.Message.business.GetBusinessListBusiness;
import com.melverel.cloudoffice.UI.Message.business.GroupListLoader;
import com.melverel.cloudoffice.UI.Message.business.MessageSearchLoader;
import com.melverel.cloudoffice.UI.Message.business.SearchLoader;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage;
import com.melverel.cloudoffice.UI.Message.entity.EmptyResult;
import com.melverel.cloudoffice.UI.Message.entity.GroupInfo;
import com.melverel.cloudoffice.UI.Message.entity.MessageListResult;
import com.melverel.cloudoffice.UI.Message.entity.UpdateStatusResult;

/**
 * 星标联系人
 *
 */
public class FavoriteContactsPresenter extends MvpPresenter {
    /**
     * 在职联系人
     */
    public void loadFavoriteContacts(boolean isIn) {
        // isIn is passed straight to the loader; the result goes to the view without a success
        // check.
        MethodBeat.i(53037);
        GetBusinessListBusiness business = new GetBusinessListBusiness(getContext(), isIn);
        business.setCallback(result -> handleFavoriteContacts((MessageListResult) result));
        business.request(HttpMethod.Get);
        MethodBeat.o(53037);
    }

    /**
     * Each handler in this presenter casts the view to a different callback type, so the attached
     * view must implement all of them.
     */
    private void handleFavoriteContacts(MessageListResult result) {
        MethodBeat.i(53046);
        VoteMessageView view = (VoteMessageView) getView();
        if (view != null) {
            view.onChatMemberLoaded(result);
        }
        MethodBeat.o(53046);
    }

    /**
     * Sent as a POST; all arguments go unchanged to GroupListLoader.
     */
    public void postContactInfo(boolean isIn, int keyCode, int num, String topics, String topic) {
        MethodBeat.i(53038);
        GroupListLoader business = new GroupListLoader(getContext(), isIn, keyCode, num, topics, topic);
        business.setCallback(result -> handleContactInfoResult((GroupInfo) result));
        business.request(HttpMethod.Post);
        MethodBeat.o(53038);
    }

    private void handleContactInfoResult(GroupInfo result) {
        MethodBeat.i(53045);
        PinMessageView view = (PinMessageView) getView();
        if (view != null) {
            view.onNoteLoaded(result);
        }
        MethodBeat.o(53045);
    }

    /**
     * 取消或设置反馈状态
     */
    public void postContactStatus(boolean isChecked, int state, int keyCode, String contact, int num, String note) {
        // Sent as a POST; the result goes to the view without a success check, so failures must be
        // handled there.
        MethodBeat.i(53039);
        MessageSearchLoader business = new MessageSearchLoader(getContext(), isChecked, state, keyCode, contact, num, note);
        business.setCallback(result -> handleContactStatusResult((ChatMessage) result));
        business.request(HttpMethod.Post);
        MethodBeat.o(53039);
    }

    private void handleContactStatusResult(ChatMessage result) {
        MethodBeat.i(53044);
        TagView view = (TagView) getView();
        if (view != null) {
            view.onTaskLoaded(result);
        }
        MethodBeat.o(53044);
    }

    public void loadContactBase() {
        MethodBeat.i(53040);
        ContactLoader loader = new ContactLoader(getContext());
        loader.setCallback(result -> handleContactBase((UpdateStatusResult) result));
        loader.request(HttpMethod.Get);
        MethodBeat.o(53040);
    }

    private void handleContactBase(UpdateStatusResult result) {
        MethodBeat.i(53043);
        SubscribeView view = (SubscribeView) getView();
        if (view != null) {
            view.onAudioLoaded(result);
        }
        MethodBeat.o(53043);
    }

    public void postContactBase() {
        MethodBeat.i(53041);
        SearchLoader loader = new SearchLoader(getContext());
        loader.setCallback(result -> handleContactBaseResult((EmptyResult) result));
        loader.request(HttpMethod.Post);
        MethodBeat.o(53041);
    }

    private void handleContactBaseResult(EmptyResult result) {
        MethodBeat.i(53042);
        MuteView view = (MuteView) getView();
        if (view != null) {
            view.onContactCardLoaded(result);
        }
        MethodBeat.o(53042);
    }
}
