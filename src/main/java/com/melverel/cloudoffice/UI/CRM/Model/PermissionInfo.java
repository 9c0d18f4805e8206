package com.melverel.cloudoffice.UI.CRM.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the group and user lists allowed access, parsed from a top-level allow_groups or
 * allow_uids response.
 */
public class PermissionInfo  extends JsonResponse implements Parcelable {

    private List<CateItem> allow_groups;
    private List<UserItem> allow_uids;
    public PermissionInfo() {
    }

    public PermissionInfo(boolean state, int retCode, String message) {
        super(state, retCode, message);
    }

    public List<CateItem> getAllowGroups() {
        return allow_groups;
    }

    public List<UserItem> getAllowUids() {
        return allow_uids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(52802);
        dest.writeTypedList(allow_groups);
        dest.writeTypedList(allow_uids);
        MethodBeat.o(52802);
    }

    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(52803);
        // For a non-null json, both lists are always non-null afterwards, empty when their arrays
        // are absent.
        if (json != null) {
            allow_groups = new ArrayList<>();
            JSONArray cates = json.optJSONArray("allow_groups");
            if (cates != null) {
                for (int i = 0; i < cates.length(); i++) {
                    // A non-object array entry gives null here, and the setter call would then
                    // throw.
                    JSONObject o = cates.optJSONObject(i);
                    CateItem item = new CateItem();
                    item.setCateId(o.optString("cate_id"));
                    item.setName(o.optString("name"));
                    allow_groups.add(item);
                }
            }
            allow_uids = new ArrayList<>();
            JSONArray uids = json.optJSONArray("allow_uids");
            if (uids != null) {
                for (int i = 0; i < uids.length(); i++) {
                    JSONObject o = uids.optJSONObject(i);
                    UserItem item = new UserItem();
                    item.setUserId(o.optString("uid"));
                    item.setUserName(o.optString("user_name"));
                    item.setUserFace(o.optString("user_face"));
                    allow_uids.add(item);
                }
            }
        }
        MethodBeat.o(52803);

    }

    /**
     * Reads in the same order as writeToParcel: groups first, then users.
     */
    protected PermissionInfo(Parcel in) {
        MethodBeat.i(52804);
        allow_groups = in.createTypedArrayList(CateItem.CREATOR);
        allow_uids = in.createTypedArrayList(UserItem.CREATOR);
        MethodBeat.o(52804);
    }

    /**
     * Standard Parcelable factory, built in a static block so it is ready before first use.
     */
    public static final Creator<PermissionInfo> CREATOR;

    static {
        MethodBeat.i(52805);
        CREATOR = new Creator<PermissionInfo>() {
            @Override
            public PermissionInfo createFromParcel(Parcel in) {
                MethodBeat.i(52887);
                MethodBeat.i(52885);
                PermissionInfo permissionInfo = new PermissionInfo(in);
                MethodBeat.o(52885);
                MethodBeat.o(52887);
                return permissionInfo;
            }

            @Override
            public PermissionInfo[] newArray(int size) {
                MethodBeat.i(52886);
                PermissionInfo[] infos = new PermissionInfo[size];
                MethodBeat.o(52886);
                return infos;
            }
        };
        MethodBeat.o(52805);
    }


}
