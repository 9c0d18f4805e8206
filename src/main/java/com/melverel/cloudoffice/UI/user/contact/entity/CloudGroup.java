package com.melverel.cloudoffice.UI.user.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.util.IChoice;
import com.melverel.cloudoffice.UI.user.contact.cache.CloudGroupDao;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通讯录文件夹模型
 *
 */
@Table(name = "cloud_group")
public class CloudGroup extends Model implements Parcelable, ContactItem, IChoice {
    public static final String CATE_ID = "cate_id";
    public static final String PARENT_ID = "parent_id";
    public static final String CATE_NAME = "cate_name";
    public static final String COUNT = "count";
    public static final String ACCOUNT = "account";
    public static final String GID = "gid";
    public static final String CHILD_GROUP = "child_group";
    public static final String GRADE = "grade";
    public static final String COLOR = "color";

    public static final String MASTER_GROUP_ID = "-115";
    public static final String ALL_GROUP_ID = "-2";

    public static final String CONTACT_FORBID_GROUP_ID = "-1150";//通讯录禁言虚拟组

    public static final String VIRTUAL_ROOT_GROUP_ID = "-1";
    public static final String IS_NOT_GROUP = "0";
    //仅管理员可见group
    public static final String ONLY_MANAGER_VISIBLE_GROUP_ID = "-15";

    @Column(name = ACCOUNT)
    private String account;

    @Column(name = GID)
    private String gid;

    @Column(name = CATE_ID)
    private String cateId;

    @Column(name = PARENT_ID)
    private String parentId;

    @Column(name = CATE_NAME)
    private String cateName;

    @Column(name = COUNT)
    private int count;

    @Column(name = CHILD_GROUP)
    private int childGroup;

    @Column(name = GRADE)
    private int grade;

    private int sort;

    @Column(name = COLOR)
    private String color;
    public String headerCharacter;

    public String allCharacter;

    private String auth_cate_ids;//受限群组id

    /**
     * Account and gid default to the currently active account and group. subGroups is never null
     * after construction.
     */
    public CloudGroup() {
        account = YYWCloudOfficeApplication.getInstance().getAccountManager().getUserId();
        gid = YYWCloudOfficeApplication.getInstance().getGid();
        subGroups = new ArrayList<>();
    }

    /**
     * Copies fields only. Sub-groups, the parent link, preview and the header and all-character
     * fields are not copied; deepCopy rebuilds the children.
     */
    public CloudGroup(CloudGroup group) {
        this();
        account = group.account;
        gid = group.gid;
        cateId = group.cateId;
        auth_cate_ids=group.auth_cate_ids;
        parentId = group.parentId;
        cateName = group.cateName;
        count = group.count;
        grade = group.grade;
        sort = group.sort;
        childGroup = group.childGroup;
        color = group.color;
        catePath = group.catePath;
    }

    public String getAuthCateIds(){return auth_cate_ids;}

    public String getAccount() {
        return account;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    /** The selection cache's group id is the cate id. */
    public void setGroupId(String groupId) {
        this.cateId = groupId;
    }

    public void setName(String name) {
        this.cateName = name;
    }

    /**
     * Selection cache type of a cloud group (2).
     */
    @Override
    public int getChoiceType() {
        return 2;
    }

    /**
     * The cate id is returned as the name, because the selection cache uses getName() as the key.
     */
    @Override
    public String getName() {
        return cateId;
    }

    @Override
    public String getDisplayValue() {
        return cateName;
    }

    public String getParentId() {
        return parentId;
    }

    public String getColor() {
        return color;
    }

    /**
     * The virtual root id "-1" is reported as "0", the ungrouped id. Other values pass through,
     * including null.
     */
    public String getNormalizedParentId() {
        return VIRTUAL_ROOT_GROUP_ID.equals(parentId) ? IS_NOT_GROUP : parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }


    private CloudGroup parent;

    public CloudGroup preview;

    public CloudGroup getParent() {
        return parent;
    }

    public void setParent(CloudGroup parent) {
        this.parent = parent;
    }

    public CloudGroup getRootGroup() {
        if (getParent() == null) {
            return this;
        }
        return getParent().getRootGroup();
    }

    public int getCount() {
        return count;
    }

    public int getGrade() {
        return grade;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean hasChildGroup() {
        return childGroup > 0;
    }

    public void setChildGroup(int childGroup) {
        this.childGroup = childGroup;
    }

    /**
     * Sort becomes seconds since the epoch, so a group refreshed later sorts after groups
     * refreshed earlier.
     */
    public void refreshSortByTime() {
        sort = (int) (System.currentTimeMillis() / 1000);
    }

    public String catePath;

    public String getCatePath() {
        return catePath;
    }

    public void setCatePath(String catePath) {
        this.catePath = catePath;
    }

    /**
     * Orders children by ascending sort value. The list is reordered in place.
     */
    public void sortSubGroups() {
        if (subGroups.isEmpty()) {
            return;
        }

        Collections.sort(subGroups, (g1, g2) -> g1.getSort() - g2.getSort());
    }

    private ArrayList<CloudGroup> subGroups;

    public int getSubGroupCount() {
        return subGroups.size();
    }

    public List<CloudGroup> getSubGroups() {
        return subGroups;
    }

    /**
     * Keyed by cate id. If two children share an id, the later one wins.
     */
    public Map<String, CloudGroup> getSubGroupMap() {
        Map<String, CloudGroup> ret = new HashMap<>(subGroups.size());
        for (CloudGroup sub : subGroups) {
            ret.put(sub.getCateId(), sub);
        }
        return ret;
    }

    /**
     * Sets both the object link and parentId, so the child must not stay in another parent's list.
     * Null is ignored.
     */
    public void addSubGroup(CloudGroup subGroup) {
        if (subGroup == null) {
            return;
        }

        subGroup.setParent(this);
        subGroup.setParentId(this.getCateId());
        if(subGroups==null){
            subGroups = new ArrayList<>();
        }
        getSubGroups().add(subGroup);
    }

    /**
     * Clears the child's parent link and parentId even if the child was not in this list.
     */
    public void removeSubGroup(CloudGroup subGroup) {
        if (subGroup == null) {
            return;
        }

        subGroup.setParent(null);
        subGroup.setParentId(null);
        if (subGroups != null) {
            getSubGroups().remove(subGroup);
        }
    }

    /**
     * Works depth-first, so every descendant is unlinked from its parent and its own list is
     * emptied. This group is also cut from its parent, but it stays in that parent's list.
     */
    public void detachSubGroups() {
        if (hasSubGroups()) {
            for (CloudGroup subGroup : getSubGroups()) {
                subGroup.detachSubGroups();
            }
            getSubGroups().clear();
        }
        this.setParent(null);
    }

    /**
     * Counts this group itself plus all descendants, so a leaf returns 1.
     */
    public int countSubtree() {
        int count = 1;

        if (hasSubGroups()) {
            for (CloudGroup child : getSubGroups()) {
                count += child.countSubtree();
            }
        }

        return count;
    }

    /**
     * Each copied child gets the copy as its parent and the copy's cate id as parentId.
     */
    public CloudGroup deepCopy() {
        CloudGroup dup = new CloudGroup(this);
        if (hasSubGroups()) {
            for (CloudGroup sub : getSubGroups()) {
                dup.addSubGroup(sub.deepCopy());
            }
        }
        return dup;
    }

    /**
     * Depth-first search that returns the first match, checking this group before its children. An
     * empty id returns null.
     */
    public CloudGroup findByCateId(String cateId) {
        if (TextUtils.isEmpty(cateId)) {
            return null;
        }

        CloudGroup ret = null;
        if (TextUtils.equals(cateId, this.cateId)) {
            ret = this;
        }

        if ((ret == null) && hasSubGroups()) {
            for (CloudGroup sub : getSubGroups()) {
                ret = sub.findByCateId(cateId);
                if (ret != null) {
                    break;
                }
            }
        }
        return ret;
    }

    public boolean hasSubGroups() {
        return !getSubGroups().isEmpty();
    }

    public List<CloudGroup> flattenSubtree(boolean flattenByLevel) {
        List<CloudGroup> ret = new ArrayList<>();
        flattenInto(ret, this, flattenByLevel);
        return ret;
    }

    public boolean isMasterGroup() {
        return MASTER_GROUP_ID.equals(cateId);
    }

    public boolean isVirtualRoot() {
        return VIRTUAL_ROOT_GROUP_ID.equals(cateId);
    }

    public String getDisplayCateName() {
        if (TextUtils.isEmpty(cateName))
            return null;
        else
            return DisplayUtil.toDisplayText(cateName);
    }


    @Override
    public String getName4() {
        return cateId;
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public String getAvatarUrl() {
        return gid;
    }

    /**
     * The master and "all" groups show the account group's name. The lookup uses this group's gid,
     * or the current gid when that is empty, and falls back to cateName when no account group is
     * found.
     */
    @Override
    public String getSubtitle() {
        if (isMasterCate(this)||isAllGroup(this)) {
            String groupId = TextUtils.isEmpty(getGid())
                    ? YYWCloudOfficeApplication.getInstance().getGid() : getGid();
            AccountManager2.AccountGroup accountGroup =
                    YYWCloudOfficeApplication.getInstance().getAccountManager().findGroup(groupId);
            if (accountGroup != null) {
                return accountGroup.getName();
            }
        }

        return cateName;
    }

    @Override
    public String getSearchKey() {
        return isMasterCate(this) ? YYWCloudOfficeApplication.getInstance().getApplicationContext()
                .getString(R.string.bnf) : cateName;
    }

    /**
     * Recursively builds the subtree under parent. Each child inherits parent's gid, and inherits
     * parent's color when the JSON has no "color" key.
     */
    public static void loadChildrenFromJson(JSONArray subGroupArray, CloudGroup parent) {
        if (subGroupArray != null) {
            for (int i = 0; i < subGroupArray.length(); i++) {
                JSONObject subGroupJson = subGroupArray.optJSONObject(i);
                if (subGroupJson != null) {
                    CloudGroup subGroup = new CloudGroup();
                    subGroup.setGid(parent.getGid());
                    subGroup.cateId = subGroupJson.optString(CATE_ID);
                    subGroup.parentId = subGroupJson.optString(PARENT_ID);
                    subGroup.cateName = subGroupJson.optString(CATE_NAME);
                    subGroup.grade = subGroupJson.optInt(GRADE);
                    subGroup.count = subGroupJson.optInt(COUNT);
                    subGroup.sort = subGroupJson.optInt("sort");
                    if (subGroupJson.has("color")) {
                        subGroup.color = subGroupJson.optString("color");
                    } else {
                        subGroup.color = parent.color;
                    }

                    // Joins auth.group_ids with commas, for example [3,7] becomes "3,7". When
                    // there are no ids the field stays null rather than "".
                    StringBuilder auth_idsBuilder = new StringBuilder();
                    try {
                        JSONObject jsonAuth = subGroupJson.optJSONObject("auth");
                        if (jsonAuth != null) {
                            JSONArray array = jsonAuth.optJSONArray("group_ids");
                            int len = array == null ? 0 : array.length();
                            if (array != null && len > 0) {
                                for (int j = 0; j < len; j++) {
                                    auth_idsBuilder.append(array.get(j));
                                    if (j < len - 1) {
                                        auth_idsBuilder.append(",");
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(auth_idsBuilder.toString())) {
                        subGroup.auth_cate_ids = auth_idsBuilder.toString();
                    }

                    JSONArray childArray = subGroupJson.optJSONArray("subgroup");
                    // Here childGroup is the number of entries in "subgroup". In parseGroupList it
                    // comes from the "has_child" field instead.
                    subGroup.setChildGroup(childArray == null ? 0 : childArray.length());

                    loadChildrenFromJson(childArray, subGroup);

                    // addSubGroup overwrites the child's parentId with parent's cate id, replacing
                    // the value read from JSON.
                    parent.addSubGroup(subGroup);
                }
            }
        }

    }

    /**
     * Produces a flat list with no parent links. Pass the result to buildTree to get a hierarchy.
     */
    public static List<CloudGroup> parseGroupList(JSONArray groupArray) {
        List<CloudGroup> ret = new ArrayList<>();
        if (groupArray != null) {
            for (int i = 0; i < groupArray.length(); i++) {
                JSONObject groupJson = groupArray.optJSONObject(i);
                if (groupJson != null) {
                    CloudGroup group = new CloudGroup();
                    group.cateId = groupJson.optString(CATE_ID);
                    group.parentId = groupJson.optString(PARENT_ID);
                    group.cateName = groupJson.optString(CATE_NAME);
                    group.grade = groupJson.optInt(GRADE);
                    group.count = groupJson.optInt(COUNT);
                    group.sort = groupJson.optInt("sort");
                    group.childGroup = groupJson.optInt("has_child");
                    StringBuilder auth_idsBuilder = new StringBuilder();
                    try {
                        JSONObject jsonAuth = groupJson.optJSONObject("auth");
                        if (jsonAuth != null) {
                            JSONArray array = jsonAuth.optJSONArray("group_ids");
                            int len = array == null ? 0 : array.length();
                            if (len > 0) {
                                for (int j = 0; j < len; j++) {
                                    auth_idsBuilder.append(array.get(j));
                                    if (j < len - 1) {
                                        auth_idsBuilder.append(",");
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(auth_idsBuilder.toString())) {
                        group.auth_cate_ids = auth_idsBuilder.toString();
                    }

                    ret.add(group);
                }
            }
        }
        return ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor field for field. Add new
     * fields to both at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.account);
        dest.writeString(this.gid);
        dest.writeString(this.cateId);
        dest.writeString(this.auth_cate_ids);
        dest.writeString(this.parentId);
        dest.writeString(this.cateName);
        dest.writeInt(this.count);
        dest.writeInt(this.grade);
        dest.writeInt(this.sort);
        dest.writeInt(this.childGroup);
        dest.writeString(this.color);
        // The parent link is not written, so children rebuilt from a Parcel have a null parent
        // until they are re-added through addSubGroup.
        dest.writeList(this.subGroups);
        dest.writeString(this.catePath);
    }

    /**
     * Calls this() first, so account and gid start from the current application state before the
     * parcel values overwrite them.
     */
    private CloudGroup(Parcel in) {
        this();
        this.account = in.readString();
        this.gid = in.readString();
        this.cateId = in.readString();
        this.auth_cate_ids=in.readString();
        this.parentId = in.readString();
        this.cateName = in.readString();
        this.count = in.readInt();
        this.grade = in.readInt();
        this.sort = in.readInt();
        this.childGroup = in.readInt();
        this.color = in.readString();
        // Reads into the list the no-arg constructor created. Nested groups come back through
        // CREATOR.
        in.readList(this.subGroups, CloudGroup.class.getClassLoader());
        this.catePath = in.readString();
    }

    public static final Parcelable.Creator<CloudGroup> CREATOR = new Parcelable.Creator<CloudGroup>() {
        @Override
        public CloudGroup createFromParcel(Parcel source) {
            return new CloudGroup(source);
        }

        @Override
        public CloudGroup[] newArray(int size) {
            return new CloudGroup[size];
        }
    };

    @Override
    public String toString() {
        return getClass().getName() + '@' + Integer.toHexString(hashCode());
    }

    /**
     * The master group is given count 1 and grade 1, while the virtual root has grade 0.
     */
    public static CloudGroup createMasterGroup(String gid) {
        CloudGroup master = new CloudGroup();
        master.setCateId(MASTER_GROUP_ID);
        master.setCateName(YYWCloudOfficeApplication.getInstance().getString(R.string.bnf));
        master.setGid(gid);
        master.setCount(1);
        master.setGrade(1);
        return master;
    }

    public static CloudGroup createOnlyManagerGroup(String gid) {
        CloudGroup onlyManagerGroup = new CloudGroup();
        onlyManagerGroup.setCateId(ONLY_MANAGER_VISIBLE_GROUP_ID);
        onlyManagerGroup.setCateName(YYWCloudOfficeApplication.getInstance().getString(R.string.alg));
        onlyManagerGroup.setGid(gid);
        onlyManagerGroup.setGrade(1);
        return onlyManagerGroup;
    }

    public static CloudGroup createAllGroup(String gid) {
        CloudGroup allGroup = new CloudGroup();
        allGroup.setCateId(ALL_GROUP_ID);
        allGroup.setCateName(YYWCloudOfficeApplication.getInstance().getString(R.string.al1));
        allGroup.setGid(gid);
        allGroup.setGrade(1);
        return allGroup;
    }

    public static boolean isMasterCate(CloudGroup group) {
        return group != null && MASTER_GROUP_ID.equals(group.getCateId());
    }

    public static boolean isAllGroup(CloudGroup group) {
        return group != null && ALL_GROUP_ID.equals(group.getCateId());
    }

    public static boolean isOnlyManagerVisibleGroup(CloudGroup group) {
        return group != null && ONLY_MANAGER_VISIBLE_GROUP_ID.equals(group.getCateId());
    }

    public static boolean isContactForbidGroupId(String cateId) {
        return CONTACT_FORBID_GROUP_ID.equals(cateId);
    }

    public static boolean isContactForbidGroup(CloudGroup group) {
        return group != null && isContactForbidGroupId(group.getCateId());
    }

    public boolean isUngrouped() {
        return IS_NOT_GROUP.equals(cateId);
    }

    /**
     * The built-in groups (master, all, only-manager-visible, contact-forbid) that take no subgroups.
     */
    public static boolean isSpecialGroup(CloudGroup group) {
        return isMasterCate(group) || isAllGroup(group) || isOnlyManagerVisibleGroup(group) || isContactForbidGroup(group);
    }

    public static CloudGroup createVirtualRoot() {
        CloudGroup ret = new CloudGroup();
        ret.setCateId(CloudGroup.VIRTUAL_ROOT_GROUP_ID);
        ret.setGrade(0);
        return ret;
    }

    /**
     * For example, ids 1, 2 and 3 give "1,2,3". A null list gives "", and so does an empty one.
     */
    public static String joinCateIds(List<CloudGroup> groups) {
        if (groups != null) {
            StringBuilder ret = new StringBuilder();
            for (int i = 0; i < groups.size(); i++) {
                ret.append(groups.get(i).getCateId());
                if (i < groups.size() - 1) {
                    ret.append(",");
                }
            }
            return ret.toString();
        }
        return "";
    }

    /**
     * Names are joined with "/", for example "A/B". A null list gives "".
     */
    public static String joinCateNames(List<CloudGroup> groups) {
        if (groups != null) {
            StringBuilder ret = new StringBuilder();
            for (int i = 0; i < groups.size(); i++) {
                ret.append(groups.get(i).getCateName());
                if (i < groups.size() - 1) {
                    ret.append("/");
                }
            }
            return ret.toString();
        }
        return "";
    }

    /**
     * Turns the flat list into a tree and returns the virtual root. The list's objects are linked
     * in place, not copied.
     */
    public static CloudGroup buildTree(List<CloudGroup> list) {
        // The virtual root always has id "-1", so groups whose parent id is "-1" hang directly
        // under it. An empty or null list yields a bare root.
        CloudGroup root = createVirtualRoot();
        if ((list == null) || list.isEmpty()) {
            return root;
        }
        int sz = list.size();
        Map<String, CloudGroup> ref = new HashMap<>();
        ref.put(root.getCateId(), root);
        // Each group is keyed by its cate id. If two groups share an id, the later one replaces
        // the earlier in the map.
        for (CloudGroup g : list) {
            ref.put(g.getCateId(), g);
            String pid = g.getParentId();
            if (ref.containsKey(pid)) {
                ref.get(pid).addSubGroup(g);
            }
        }
        // A node is attached in the first pass only when its parent came earlier in the list. If
        // the tree count (minus the virtual root) differs from the list size, some nodes were
        // missed, so a second pass runs with every id already in the map.
        if (root.countSubtree() - 1 != sz) {
            for (CloudGroup g : list) {
                String pid = g.getParentId();
                if (ref.containsKey(pid) && g.getParent() != ref.get(pid)) {
                    ref.get(pid).addSubGroup(g);
                }
            }
        }
        return root;
    }
    //flatten展平
    private static void flattenInto(List<CloudGroup> accu, CloudGroup current, boolean flattenByLevel) {
        if (current == null) {
            return;
        }
        //flatten的时候当前级别的群
        if (flattenByLevel) {
            accu.add(current);
        }

        List<CloudGroup> children = current.getSubGroups();
        if (children == null) {
            return;
        }

        for (CloudGroup c : children) {
            if (!flattenByLevel) {
                accu.add(c);
            }
            flattenInto(accu, c, flattenByLevel);
        }
    }

    /**
     * Prepends names towards the root, joined by spaces. For example, path "C" with parent "B"
     * under top group "A" becomes "A B C". It stops at an empty id, the virtual root "-1", or a
     * group the DAO cannot find.
     */
    public static String buildCatePathWithSuffix(String gid, String cateId, String parentId, String suffix) {
        if (TextUtils.isEmpty(cateId) || VIRTUAL_ROOT_GROUP_ID.equals(cateId)) {
            return suffix;
        }

        CloudGroup cate = CloudGroupDao.getInstance().findGroup(gid, parentId, cateId);
        if (cate != null) {
            String path = cate.getCateName() + " " + suffix;
            // The found group's parent id becomes the next cate id to look up. The original
            // parentId argument is passed on unchanged.
            return buildCatePathWithSuffix(gid, cate.getParentId(), parentId, path);
        }
        return suffix;
    }

    /**
     * Returns "" for an empty id, the virtual root, or an unknown group. Otherwise returns the
     * group's own name with its ancestors' names in front.
     */
    public static String getCatePathOf(String gid, String cateId, String parentId) {
        if (TextUtils.isEmpty(cateId) || VIRTUAL_ROOT_GROUP_ID.equals(cateId)) {
            return "";
        }

        CloudGroup cate = CloudGroupDao.getInstance().findGroup(gid, parentId, cateId);
        if (cate != null) {
            String path = cate.getCateName();
            return buildCatePathWithSuffix(gid, cate.getParentId(), parentId, path);
        }
        return "";
    }

}
