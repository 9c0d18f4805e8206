package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.GroupInfo;

public class GroupListLoader extends TgroupBaseBusiness {

    private int groupId;

    private int mode;

    private String groupName;

    private boolean useAlternate;

    /**
     * Only a non-empty name and a non-zero group id become request parameters, so zero and empty
     * mean "not given"; sortedGroup is sent but not kept.
     */
    public GroupListLoader(Context context, boolean useAlternate, int mode, int groupId, String groupName, String sortedGroup) {
        super(context);
        MethodBeat.i(57022);
        if (!TextUtils.isEmpty(groupName)) {
            params.put("group_name", groupName);
        }
        if (groupId != 0) {
            params.putInt("group_id", groupId);
            this.groupId = groupId;
        }
        if (!TextUtils.isEmpty(sortedGroup)) {
            params.put("sorted_group", sortedGroup);
        }
        this.mode = mode;
        this.groupName = groupName;
        this.useAlternate = useAlternate;
        MethodBeat.o(57022);
    }

    /**
     * Parses the response body, then stamps it with the mode as type and the constructor's name as
     * label, even when that name is null.
     */
    protected GroupInfo buildEntity(int i, String str) {
        MethodBeat.i(57023);
        GroupInfo groupInfo = (GroupInfo) new GroupInfo().parse(str);
        // Mode 0 leaves the parsed group id in place; any other mode overwrites it with the id
        // given to the constructor, which stays 0 if none was given.
        if (this.mode != 0) {
            groupInfo.setGroupId(this.groupId);
        }
        groupInfo.setType(this.mode);
        groupInfo.setLabel(this.groupName);
        MethodBeat.o(57023);
        return groupInfo;
    }

    /**
     * Wraps a failure code and message in a GroupInfo whose first argument is false.
     */
    protected GroupInfo createEntity(int i, String str) {
        MethodBeat.i(57024);
        GroupInfo groupInfo = new GroupInfo(false, i, str);
        MethodBeat.o(57024);
        return groupInfo;
    }

    @Override
    public String detach() {
        MethodBeat.i(57025);
        // Modes 0, 1 and 2 each pick their own string, and every other mode shares the last one;
        // useAlternate switches between two parallel sets.
        if (this.useAlternate) {
            if (this.mode == 0) {
                String key = buildKey(R.string.fy);
                MethodBeat.o(57025);
                return key;
            }
            if (this.mode == 1) {
                String key = buildKey(R.string.q4);
                MethodBeat.o(57025);
                return key;
            }
            if (this.mode == 2) {
                String key = buildKey(R.string.jw);
                MethodBeat.o(57025);
                return key;
            }
            String key = buildKey(R.string.qy);
            MethodBeat.o(57025);
            return key;
        }
        if (this.mode == 0) {
            String key = buildKey(R.string.fx);
            MethodBeat.o(57025);
            return key;
        }
        if (this.mode == 1) {
            String key = buildKey(R.string.q3);
            MethodBeat.o(57025);
            return key;
        }
        if (this.mode == 2) {
            String key = buildKey(R.string.jv);
            MethodBeat.o(57025);
            return key;
        }
        String key = buildKey(R.string.qx);
        MethodBeat.o(57025);
        return key;
    }

    @Override
    protected Object parseError(int i, String str) {
        MethodBeat.i(57027);
        GroupInfo entity = buildEntity(i, str);
        MethodBeat.o(57027);
        return entity;
    }

    @Override
    protected Object parseFailureResponse(int i, String str) {
        MethodBeat.i(57026);
        GroupInfo entity = createEntity(i, str);
        MethodBeat.o(57026);
        return entity;
    }
}
