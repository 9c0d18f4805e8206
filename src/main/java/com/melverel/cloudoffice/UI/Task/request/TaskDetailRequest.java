package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.HttpResponse2;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Task.Model.GroupMemberModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.Util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets the action or follow members of a task, report, apply, activity or vote item, split between
 * this group and other groups.
 */
public class TaskDetailRequest extends AbstractTaskRequest {
    String groupId;
    /**
     * Picks both the id parameter and the endpoint; 4 and unknown values fall through both
     * switches.
     */
    int type;

    public TaskDetailRequest(Context context, String groupId, String id, int type, ArrayList<GroupMemberModel> members, String uid) {
        super(context);
        MethodBeat.i(80972);
        this.type = type;
        // Marks the edit as silent on every request.
        this.params.put("form[silent]", 1);
        this.groupId = groupId;
        ArrayList localUids = new ArrayList();
        HashMap crossUids = new HashMap();
        // Members of this group go into a comma list; members of other groups are grouped by their
        // group id.
        if (members != null && !members.isEmpty()) {
            Iterator iterator = members.iterator();

            while(iterator.hasNext()) {
                GroupMemberModel member = (GroupMemberModel)iterator.next();
                // A null groupId throws NullPointerException here once members is non-empty.
                if (groupId.equals(member.getGid())) {
                    localUids.add(member.getUid());
                } else {
                    Object uids;
                    if (!crossUids.containsKey(member.getGid())) {
                        uids = new JSONArray();
                    } else {
                        uids = (JSONArray)crossUids.get(member.getGid());
                    }

                    ((JSONArray)uids).put(member.getUid());
                    // Putting the array back is needed only the first time a group is seen; later
                    // calls replace it with the same array.
                    crossUids.put(member.getGid(), uids);
                }
            }
        }

        // The given uid is always added last, even with no members, so the list is never empty; a
        // null uid is still added.
        localUids.add(uid);
        // Example: members u1 and u2 in this group plus uid u9 give "u1,u2,u9".
        String uidList = TextUtils.join(",", localUids);
        JSONObject form = new JSONObject();
        JSONObject cross = new JSONObject();
        Iterator keys = crossUids.keySet().iterator();

        while(keys.hasNext()) {
            String otherGroupId = (String)keys.next();

            try {
                // A failed put is only logged and that group is left out.
                cross.put(otherGroupId, crossUids.get(otherGroupId));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Reports use follow_uids for the cross-group key; all other types keep action_uids.
        String crossKey = "action_uids";
        switch(type) {
            case 1:
                this.params.put("task_id", id);
                this.params.put("form[action_uids]", uidList);
                break;
            case 2:
                this.params.put("report_id", id);
                this.params.put("form[follow_uids]", uidList);
                crossKey = "follow_uids";
                break;
            case 3:
                this.params.put("apply_id", id);
                this.params.put("form[action_uids]", uidList);
                break;
            case 5:
                this.params.put("act_id", id);
                this.params.put("form[action_uids]", uidList);
                break;
            case 6:
                this.params.put("vote_id", id);
                this.params.put("form[action_uids]", uidList);
                break;
            default:
                break;
        }

        try {
            // Sent as form[cross] = {key: {gid: [uids]}}; with no cross-group members the inner
            // object is empty but still sent.
            form.put(crossKey, cross);
            this.params.putObject("form[cross]", form);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MethodBeat.o(80972);
    }

    /**
     * A 200 response is parsed as a TaskResult; any other code keeps the raw body as the message.
     */
    protected TaskResult parseResult(HttpResponse2 response) {
        MethodBeat.i(80973);
        TaskResult result = new TaskResult();

        try {
            if (response.getStatusCode() == 200) {
                result = new TaskResult(response.getBody());
            } else {
                result.setCode(response.getStatusCode());
                result.setMessage(response.getBody());
            }
        } catch (Exception e) {
            // A 200 body that is not valid JSON yields an empty TaskResult instead of throwing.
            Logger.error(e);
        }

        MethodBeat.o(80973);
        return result;
    }

    @Override
    public HttpMethod getView() {
        // This request is always sent as POST.
        return HttpMethod.Post;
    }

    @Override
    public String detach() {
        MethodBeat.i(80974);
        // Starts from the group path, not super.detach(); type 4 and unknown types add no
        // suffix.
        StringBuilder builder = new StringBuilder(this.buildPath(this.groupId));
        switch(this.type) {
            case 1:
                builder.append("/task/set_actions");
                break;
            case 2:
                builder.append("/report/edit");
                break;
            case 3:
                builder.append("/apply/set_follows");
                break;
            case 5:
                builder.append("/activity/set_actions");
                break;
            case 6:
                builder.append("/vote/set_actions");
                break;
            default:
                break;
        }

        String url = builder.toString();
        MethodBeat.o(80974);
        return url;
    }

    @Override
    protected Object parseResponse(HttpResponse2 response) {
        MethodBeat.i(80975);
        TaskResult result = this.parseResult(response);
        MethodBeat.o(80975);
        return result;
    }
}
