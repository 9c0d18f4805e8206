package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;

import de.greenrobot.event.EventBus;

import java.util.Iterator;

/**
 * Requests the group list for one group and posts a ContactGroupResult2 on the default EventBus,
 * on success and on failure alike.
 */
public class GroupContactRequest extends ContactBaseRequest {

    protected String groupId53;
    private boolean showAll;

    public GroupContactRequest(Context context, String view) {
        super(context, view);
    }

    /**
     * Stores the target group id; the "tar_gid" param is sent only when it is non-empty, but the
     * id is still used when parsing.
     */
    public void toTestDomain(String gid) {
        groupId53 = gid;
        if (!TextUtils.isEmpty(groupId53)) {
            putParam("tar_gid", groupId53);
        }
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    @Override
    public Object parseResponse(int statusCode, final String content) {
        ContactGroupResult2 result = ContactGroupResult2.parseGroupsWithId(content, groupId53);
        result.setGid(groupId53);
        // Unless showAll is set, only groups whose parent id is "-1" are kept; null entries are
        // dropped too.
        if (!showAll) {
            for (Iterator<CloudGroup> iterator = result.getGroups().iterator(); iterator.hasNext(); ) {
                CloudGroup o = iterator.next();
                if (o != null && o.getParentId().equals("-1")) {
                    continue;
                }
                iterator.remove();
            }
        }
        handleGroupResult(result);
        EventBus.getDefault().post(result);
        return null;
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        CloudContactHelper.logInfo("获取联系人组fail, statusCode:" + statusCode + ", " + errorMessage);
        // The failure result carries state false and no gid, so subscribers cannot tell which
        // group failed.
        ContactGroupResult2 result = new ContactGroupResult2();
        result.setState(false);
        handleGroupResult(result);
        EventBus.getDefault().post(result);
    }

    @Override
    public String detach() {
        return getStringRes(R.string.be6);
    }

    /**
     * Tags the result with the signature of the view that asked, so only that view takes it.
     */
    private void handleGroupResult(ContactGroupResult2 result) {
        fillSignature(result);
    }
}
