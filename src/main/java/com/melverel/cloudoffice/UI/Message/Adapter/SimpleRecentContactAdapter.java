package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.builder.ChatModeBuilderFactory;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.model.RecentContactResult;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

import java.util.List;

/**
 * Recent contact list grouped by the current chat mode through ChatModeBuilderFactory.
 */
public class SimpleRecentContactAdapter extends AbsChatContactAdapter {
    public SimpleRecentContactAdapter(Context c) {
        super(c);
    }

    @Override
    public void updateContacts(List<RecentContact> items) {
        MethodBeat.i(57878);
        // Restriction is read again on every update so the list follows the account's current
        // state.
        restrictedAccount = MessageUtils.isRestrictedAccount();
        ChatModeBuilderFactory factory = new ChatModeBuilderFactory(context);
        RecentContactResult result = factory.build(chatMode, items);
        header = result.getHeader();
        setSortItems(result.getItems());
        MethodBeat.o(57878);
    }
}
