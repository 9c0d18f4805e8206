/*
 * Sends an ordered list of group ids with a show flag to the sort endpoint and returns a
 * GroupOperation, parsed on success or built as failed with the code and message.
 */
package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupOperation;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交一批分组（按给定顺序）以及是否显示它们
 */
public class ContactGroupOperationLoader extends BaseContactLoader<GroupOperation> {

    public ContactGroupOperationLoader(Context context, String gid, List<CloudGroup> groups, boolean show) {
        super(context, gid);
        // The ids keep the order of the given groups. Null groups are skipped, and a null list
        // sends an empty string. Example: groups with ids 3 and 7 send "3,7".
        List<String> cateIds = new ArrayList<>();
        if (groups != null) {
            for (CloudGroup group : groups) {
                if (group != null) {
                    cateIds.add(group.getCateId());
                }
            }
        }
        params.put("cate_ids", TextUtils.join(",", cateIds));
        // The flag travels as "1" or "0", not as a boolean.
        params.put("show", show ? "1" : "0");
    }

    @Override
    protected Object onSuccess(int code, String message) {
        CloudContactHelper.logInfo("提交分组success, statusCode:" + code + ", " + message);
        return GroupOperation.parse(message);
    }

    @Override
    protected Object onFailureResult(int code, String message) {
        CloudContactHelper.logInfo("提交分组fail, statusCode:" + code + ", " + message);
        // A failed GroupOperation is built by hand, so callers get the same type as on success.
        GroupOperation result = new GroupOperation();
        result.setState(false);
        result.setErrorCode(code);
        result.setErrorMessage(message);
        return result;
    }

    @Override
    public String getTitle() {
        return resolveString() + "/contact/cate_sort";
    }
}
