package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.AsyncPresenter;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.model.ItemListResponse;
import com.melverel.cloudoffice.Util.JsonLogger;

import java.util.List;

/**
 * 查询本地消息详情列表
 */
public class GroupMessageDetailDbBusiness extends AsyncPresenter {

    private int messageType;
    private String groupId;

    private JsonLogger timer;

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public GroupMessageDetailDbBusiness(Context context) {
        super(context);
        MethodBeat.i(57029);
        timer = new JsonLogger("GetGroupMessageDetailsDbBusiness", "get db data");
        MethodBeat.o(57029);
    }

    @Override
    protected Object checkViewAttached() {
        MethodBeat.i(57031);
        ItemListResponse object = queryMessageDetails();
        MethodBeat.o(57031);
        return object;
    }

    /**
     * Reads recent message details from the local store for the set group id and type.
     */
    protected ItemListResponse queryMessageDetails() {
        MethodBeat.i(57030);
        // Timing splits go around the store query, and the log is written after the second split.
        timer.addSplit("GetGroupMessageDetailsDbBusiness begin getMessageDetailList begin");
        List<ChatMessage3> list = MessageStore.getInstance().getRecentMessages(groupId, messageType);
        ItemListResponse parser = new ItemListResponse();
        // The state is always 1, even when the store returns no rows.
        parser.setState(true);
        parser.setItems(list);
        timer.addSplit("GetGroupMessageDetailsDbBusiness end getMessageDetailList end");
        timer.dumpToLog();
        MethodBeat.o(57030);
        return parser;
    }

}
