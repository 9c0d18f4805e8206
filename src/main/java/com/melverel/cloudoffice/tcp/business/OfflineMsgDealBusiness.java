package com.melverel.cloudoffice.tcp.business;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.AsyncPresenter;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.message.push.OfflineMsgHandler;
import com.melverel.cloudoffice.tcp.model.TcpMessageItem;
import com.melverel.cloudoffice.tcp.model.TcpStringResult;
import com.melverel.cloudoffice.tcp.support.TcpConnectionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Groups a batch of offline messages by type, hands certain groups to the handler for special
 * treatment, and then forwards every group still in the map. It runs through checkViewAttached.
 */
public class OfflineMsgDealBusiness extends AsyncPresenter<TcpStringResult> {

    /**
     * 待按类型分组处理的离线消息
     */
    private ArrayList<TcpMessageItem> pendingMessages = new ArrayList<>();

    /**
     * 处理完成后记录的syncId
     */
    private String sessionId;

    private OfflineMsgHandler offlineMsgStore;
    private Map<Integer, ArrayList<JSONObject>> messageGroups;
    private Map<String, Integer> contactTypes;

    @Override
    protected TcpStringResult checkViewAttached() {
        MethodBeat.i(91739);
        TcpStringResult result = buildResult();
        MethodBeat.o(91739);
        return result;
    }

    /**
     * Copies the items into pendingMessages, so later changes to the caller's list do not affect
     * grouping. contactTypes is kept by reference and passed on unchanged. A null list throws
     * here.
     */
    public OfflineMsgDealBusiness(Context context, String sessionId, ArrayList<TcpMessageItem> list, Map<String, Integer> contactTypes) {
        super(context);
        MethodBeat.i(91737);
        this.sessionId = sessionId;
        pendingMessages.clear();
        pendingMessages.addAll(list);
        offlineMsgStore = new OfflineMsgHandler();
        messageGroups = new HashMap<>();
        this.contactTypes = contactTypes;
        MethodBeat.o(91737);
    }

    protected TcpStringResult buildResult() {
        MethodBeat.i(91738);
        TcpStringResult result = new TcpStringResult();
        try {
            // 按消息类型分组
            for (int i = 0; i < pendingMessages.size(); i++) {
                TcpMessageItem item = pendingMessages.get(i);
                int type = item.getType();
                // Each type gets one list, created the first time that type appears, so payloads
                // keep their arrival order within a type.
                ArrayList<JSONObject> messageList = messageGroups.get(type);
                if (messageList == null) {
                    messageList = new ArrayList<>();
                    messageGroups.put(type, messageList);
                }
                JSONObject object = item.getPayload();
                messageList.add(object);
            }
            Logger.debug("OfflineMsgDealBusiness onRequestNoHttpResult");
            // A group is null when no message of that type arrived, and the handler then receives
            // null.
            offlineMsgStore.synchronizeMsg(messageGroups.get(590001),
                    messageGroups.get(101), contactTypes);
            // These two groups are removed after synchronizeMsg so the forwarding loop does not
            // hand them out again. The other specially treated groups stay in the map and are
            // forwarded as well.
            messageGroups.remove(590001);
            messageGroups.remove(101);
            offlineMsgStore.filterInvites(messageGroups.get(701007),
                    messageGroups.get(701005));
            offlineMsgStore.filterByType(701007,
                    messageGroups.get(701007));
            offlineMsgStore.filterByType(801001, messageGroups.get(801001));
            offlineMsgStore.filterByType(801008, messageGroups.get(801008));
            offlineMsgStore.keepLatestOnly(149, messageGroups.get(149));
            for (Map.Entry<Integer, ArrayList<JSONObject>> entry : messageGroups.entrySet()) {
                Integer type = entry.getKey();
                ArrayList<JSONObject> values = entry.getValue();
                offlineMsgStore.forward(type, values);
            }
            // State 1 is set only when every step above has finished. Any exception leaves state 0
            // and the sync id unchanged.
            result.setState(true);
            // The sync id is stored and returned only after successful processing, and only when
            // it is non-empty.
            if (!TextUtils.isEmpty(sessionId)) {
                TcpConnectionManager.getInstance().setSyncId(sessionId);
                result.setValue(sessionId);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            result.setState(false);
        }
        MethodBeat.o(91738);
        return result;
    }
}
