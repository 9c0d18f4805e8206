package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.AsyncPresenter;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Message.cache.TgroupStore;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.event.MessageEvent2;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.List;

/**
 * Removes members from a locally cached group and saves a deep copy to TgroupStore; no network
 * request is made here.
 */
public class ExitGroupTask extends AsyncPresenter {
    private String groupId;
    private List<String> memberIds;

    @Override
    protected Object checkViewAttached() {
        MethodBeat.i(57521);
        // The background step of this presenter is the member removal; the result is always null,
        // so callers cannot tell success from failure.
        JsonResponse jsonResponse = exitGroup();
        MethodBeat.o(57521);
        return jsonResponse;
    }

    public ExitGroupTask(Context context, String groupId, List<String> memberIds) {
        super(context);
        this.groupId = groupId;
        this.memberIds = memberIds;
    }

    protected JsonResponse exitGroup() {
        MethodBeat.i(57520);
        try {
            // 删除GroupMembers
            Tgroup tgroup = TgroupManager.getInstance().removeMembers(groupId, memberIds);
            if (tgroup != null) {
                // The stored object is a deep copy, so later edits to the manager's group do not
                // change what was saved.
                Tgroup tgroupCopy = DisplayUtil.deepCopy(tgroup);
                // 更新TgroupStore
                TgroupStore.getInstance().save(tgroupCopy);
                // Posted only when removeMembers returned a group; a null result skips both the
                // save and the event.
                MessageEvent2.post(groupId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(57520);
        return null;
    }
}
