package com.melverel.cloudoffice.UI.user.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系人组返回结果
 */
public class ContactGroupResult2 extends BaseResult implements Parcelable {
    private String account;

    private String gid;

    private List<CloudGroup> groups;

    public ContactGroupResult2() {
        MethodBeat.i(63196);
        // The constructor fills account and gid from the application's current user and group, so
        // every parsed result is stamped with the session that was active when it was parsed.
        this.account = YYWCloudOfficeApplication.getInstance().getAccountManager().getUserId();
        this.gid = YYWCloudOfficeApplication.getInstance().getCurrentGid();
        MethodBeat.o(63196);
    }

    @Override
    public boolean isState() {
        return super.isState();
    }

    @Override
    public void setState(boolean state) {
        super.setState(state);
    }

    @Override
    public int getErrorCode() {
        return super.getErrorCode();
    }

    @Override
    public void setErrorCode(int errorCode) {
        super.setErrorCode(errorCode);
    }

    @Override
    public String getErrorMessage() {
        return super.getErrorMessage();
    }

    @Override
    public void setErrorMessage(String errorMessage) {
        super.setErrorMessage(errorMessage);
    }

    /**
     * Never returns null. A missing list is created on first access, so callers can add to it
     * directly, as the tree builder does.
     */
    public List<CloudGroup> getGroups() {
        MethodBeat.i(63197);

        if (groups == null) {
            groups = new ArrayList<>();
        }
        List<CloudGroup> list = groups;
        MethodBeat.o(63197);
        return list;
    }

    /**
     * Linear scan over the flattened group list. Null entries and groups without a category id are
     * skipped, and the first match wins if ids repeat. Returns null when nothing matches.
     */
    public CloudGroup findGroup(String cateId) {
        MethodBeat.i(63198);

        List<CloudGroup> list = getGroups();
        for (CloudGroup group : list) {
            if (group != null && group.getCateId() != null && group.getCateId().equals(cateId)) {
                MethodBeat.o(63198);
                return group;
            }
        }
        MethodBeat.o(63198);
        return null;
    }

    /**
     * Returns the chain from the root down to the group, e.g. [grandparent, parent, group].
     * Returns null when the id is unknown. The chain stops at the first group whose parent is
     * null, so top-level groups detached by the tree builder end the path.
     */
    public List<CloudGroup> getGroupPath(String cateId) {
        MethodBeat.i(63199);

        CloudGroup group = findGroup(cateId);
        if (group == null) {
            MethodBeat.o(63199);
            return null;
        }
        List<CloudGroup> path = new ArrayList<>();
        path.add(group);
        while ((group = group.getParent()) != null) {
            // Prepending keeps the order root-first while the loop walks upward.
            path.add(0, group);
        }
        MethodBeat.o(63199);
        return path;
    }

    public String getAccount() {
        return account;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    /**
     * Parses a response whose "data" is a flat array of top-level groups. Malformed JSON is only
     * logged, and the result keeps whatever fields were already read, with an empty group list.
     */
    public static ContactGroupResult2 parseGroups(String json) {
        MethodBeat.i(63200);

        ContactGroupResult2 result = new ContactGroupResult2();
        try {
            JSONObject jGroupList = new JSONObject(json);
            //将json数据转成类
            result.readBaseJson(jGroupList);

            if (jGroupList.has("data")) {
                JSONArray jlist = jGroupList.optJSONArray("data");
                // Synthetic root with category id "0". It is never added to the result, only its
                // descendants are.
                CloudGroup parent = new CloudGroup();
                parent.setCateId("0");
                //集合化顶层数据
                CloudGroup.loadChildrenFromJson(jlist, parent);

                buildGroupTree(result, parent);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(63200);
        return result;
    }

    /**
     * Same as parseGroups, except the groups sit under "data.list" and the synthetic root carries
     * the given gid. A "data" value that is not an object is skipped, leaving an empty group
     * list.
     */
    public static ContactGroupResult2 parseGroupsWithId(String json, String gid) {
        MethodBeat.i(63201);

        ContactGroupResult2 result = new ContactGroupResult2();
        try {
            JSONObject data = new JSONObject(json);
            //将json数据转成类
            result.readBaseJson(data);

            if (data.has("data")) {
                JSONObject jdata = data.optJSONObject("data");
                if (jdata != null && jdata.has("list")) {
                    JSONArray jlist = jdata.optJSONArray("list");
                    CloudGroup parent = new CloudGroup();
                    parent.setGid(gid);
                    parent.setCateId("0");
                    //集合化顶层数据
                    CloudGroup.loadChildrenFromJson(jlist, parent);

                    buildGroupTree(result, parent);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(63201);
        return result;
    }

    /**
     * Depth-first pre-order walk, so each parent appears in the result list before its children.
     * The grade of each group is its parent's grade plus one, and groups without a parent get
     * grade 1.
     */
    private static void buildGroupTree(ContactGroupResult2 result, CloudGroup parent) {
        MethodBeat.i(63202);
        //添加层级信息并构造树形结构
        List<CloudGroup> subGroups = parent.getSubGroups();
        if (subGroups == null) {
            MethodBeat.o(63202);
            return;
        }
        for (CloudGroup group : subGroups) {
            if (group.getParent() != null) {
                // The grade is read from the parent before that parent link may be cleared below.
                // The parent was processed earlier in the walk, so its grade is already set.
                group.setGrade(group.getParent().getGrade() + 1);
            } else {
                group.setGrade(1);
            }

            //父分类号为0时去掉父节点，第一层的父分类号改为-1
            if ("0".equals(group.getParentId())) {
                // Groups under category "0" lose their link to the synthetic root. Only those at
                // grade 1 have their parentId rewritten to "-1".
                group.setParent(null);
                if (group.getGrade() == 1) {
                    group.setParentId("-1");
                }
            }
            result.getGroups().add(group);
            buildGroupTree(result, group);
        }
        MethodBeat.o(63202);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(63203);

        // The field order here must match the Parcel constructor exactly.
        dest.writeString(this.account);
        dest.writeString(this.gid);
        dest.writeTypedList(groups);
        MethodBeat.o(63203);
    }

    /**
     * Account and gid come from the parcel, not from the current session as in the public
     * constructor.
     */
    protected ContactGroupResult2(Parcel in) {
        MethodBeat.i(63204);

        this.account = in.readString();
        this.gid = in.readString();
        // Restores groups only as a list of CloudGroup objects. Whether parent links survive
        // depends on how CloudGroup is parcelled.
        this.groups = in.createTypedArrayList(CloudGroup.CREATOR);
        MethodBeat.o(63204);
    }

    public static final Parcelable.Creator<ContactGroupResult2> CREATOR;

    static {
        MethodBeat.i(63205);
        CREATOR = new Creator<ContactGroupResult2>() {
            @Override
            public ContactGroupResult2 createFromParcel(Parcel source) {
                MethodBeat.i(63151);
                MethodBeat.i(63149);
                ContactGroupResult2 contactGroupResult2 = new ContactGroupResult2(source);
                MethodBeat.o(63149);
                MethodBeat.o(63151);
                return contactGroupResult2;
            }

            @Override
            public ContactGroupResult2[] newArray(int size) {
                MethodBeat.i(63150);
                ContactGroupResult2[] contactGroupResult2s = new ContactGroupResult2[size];
                MethodBeat.o(63150);
                return contactGroupResult2s;
            }
        };
        MethodBeat.o(63205);
    }
}
