package com.melverel.cloudoffice.UI.user.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.VIPUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contact detail as loaded from the server and as edited. detailsByType maps a type number to a
 * list of ContactDetail.
 */
public class ContactDetailWrapper extends ContactBaseModel implements Parcelable {
    /**
     * 来源id
     */
    public String sourceId;
    /**
     * 用户id
     */
    public String userId;
    /**
     * 用户姓名
     */
    public String userName;

    /**
     * 群组id
     */
    public String cateId;
    public String cateName;

    public String faceUrl;

    /**
     * 备注信息，解析时也会作为类型7放到详情列表中
     */
    public String remark;

    /**
     * 性别
     */
    public int gender;

    /**
     * 出生日期
     */
    public String birthday;
    /**
     * 是否锁定
     */
    public boolean locked;
    /**
     * 是否选中
     */
    private boolean isSelect;
    /**
     * VIP类型
     */
    public int vipType;
    /**
     * VIP失效时间
     */
    public long expireTime;
    /**
     * 工号
     */
    public String workNumber;
    /**
     * 级别
     */
    public int level;
    /**
     * 单条目最大数量
     */
    public int itemMax;

    /**
     * 联系人信息详情
     * 1: 手机 2: 邮箱 3: 公司 4: 职务 5:地址 6:网站 7:备注 8:工号 9:userId
     */
    private HashMap detailsByType = new HashMap();
    public ContactLabelWrapper labelWrapper;

    public ContactDetailWrapper() {
    }

    public void setSelected(boolean selected) {
        this.isSelect = selected;
    }

    public boolean isVip() {
        return VIPUtil.isVip(this.vipType);
    }

    public long getExpireTimeMillis() {
        // expire is in seconds. For example, 1500000000 becomes 1500000000000 ms.
        return this.expireTime * 1000L;
    }

    public boolean isLevelTwo() {
        return this.level == 2;
    }

    public boolean isLevelOne() {
        return this.level == 1;
    }

    // 性别对应的文字资源
    public int getGenderIconRes() {
        // Gender 0 and 1 have their own resource. Any other value falls through to the third.
        if (gender == 0) {
            return 2131165380;
        } else if (gender == 1) {
            return 2131165378;
        } else {
            return 2131165379;
        }
    }

    public HashMap getDetailMap() {
        return this.detailsByType;
    }

    /**
     * Leaves out the type 9 user id entry.
     */
    public List getDetails() {
        return getDetailsFiltered(false);
    }

    /**
     * 获取联系方式
     */
    public List getDetailsFiltered(boolean filter) {
        // Fixed order: 8 first, 9 only when filter is true, then 10, 1 to 6, and 7 last. Returns
        // null only when the map is null, and an empty list when no type is present. The
        // ContactDetail objects are shared with the map, not copied.
        List list = null;
        if (this.detailsByType != null) {
            list = new ArrayList();
            if (detailsByType.containsKey(8)) {
                list.addAll((Collection) detailsByType.get(8));
            }

            if (filter) {//是否包含userid
                if (detailsByType.containsKey(9))
                    list.addAll((Collection) detailsByType.get(9));
            }

            if (detailsByType.containsKey(10))
                list.addAll((Collection) detailsByType.get(10));
            if (detailsByType.containsKey(1))
                list.addAll((Collection) detailsByType.get(1));
            if (detailsByType.containsKey(2))
                list.addAll((Collection) detailsByType.get(2));
            if (detailsByType.containsKey(3))
                list.addAll((Collection) detailsByType.get(3));
            if (detailsByType.containsKey(4))
                list.addAll((Collection) detailsByType.get(4));
            if (detailsByType.containsKey(5))
                list.addAll((Collection) detailsByType.get(5));
            if (detailsByType.containsKey(6))
                list.addAll((Collection) detailsByType.get(6));

            if (detailsByType.containsKey(7))
                list.addAll((Collection) detailsByType.get(7));
        }

        return list;
    }

    /**
     * type=1: Mobile,
     * type=2: Email,
     * type=3: Company,
     * type=4: Position,
     * type=5: Address,
     * type=6: Website,
     * type=7: Remark,
     * type=8: WorkNumber
     */
    private String toJsonArray(int type) throws JSONException {
        JSONArray array = new JSONArray();

        // A missing type yields "[]". Null and empty details are left out.
        ArrayList list = (ArrayList) detailsByType.get(type);
        if (list != null) {
            for (ContactDetail detail : (ArrayList<ContactDetail>) list) {
                if (detail != null && !detail.isEmpty()) {
                    array.put(detail.toJson());
                }
            }
        }

        return array.toString();
    }


    //构建请求参数
    public void fillRequestParams(RequestParams params) {
        // user_id is sent only when non-empty. The other plain fields are put even when null.
        // Remark and work number go as plain fields, not as detail arrays.
        if (!TextUtils.isEmpty(userId))
            params.put("user_id", this.userId);
        params.put("cate_id", this.cateId);
        params.put("user_name", this.userName);
        params.put("remark", this.remark);
        params.put("q_gender", String.valueOf(this.gender));
        params.put("q_birthday", this.birthday);
        params.put("work_number", this.workNumber);
        // A JSONException here stops the remaining arrays from being put.
        try {
            params.put("q_mobile", toJsonArray(1));
            params.put("q_email", toJsonArray(2));
            params.put("q_corp", toJsonArray(3));
            params.put("q_office", toJsonArray(4));
            params.put("q_addr", toJsonArray(5));
            params.put("q_website", toJsonArray(6));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //构建Items
    public ArrayList buildEditorItems() {
        // For each of types 1 to 6: an add button, then one item per existing detail, then a
        // placeholder if below itemMax. A final add button closes the list. With itemMax 3 and 2
        // mobiles, the mobile section is 1 button, 2 details and 1 placeholder.
        ArrayList items = new ArrayList();

        // Created empty so the label getters below always have an object to call.
        if (labelWrapper == null) {
            labelWrapper = new ContactLabelWrapper();
        }

        ArrayList itemsResult;
        ArrayList labels;
        List details;
        int maxCount;
        int detailType;


        // 手机区
        items.add(ContactEditorItem.createAddButton());
        details = (detailsByType == null) ? null :
                (List) detailsByType.get(1);
        maxCount = this.itemMax;
        detailType = 1;
        labels = labelWrapper.getMobiles();
        itemsResult = ContactEditorItem.buildItems(detailType, maxCount, details, labels);
        items.addAll(itemsResult);

        // 邮箱区
        items.add(ContactEditorItem.createAddButton());
        details = (detailsByType == null) ? null : (List) detailsByType.get(2);
        maxCount = this.itemMax;
        detailType = 2;
        labels = labelWrapper.getEmails();
        itemsResult =  ContactEditorItem.buildItems(detailType, maxCount, details, labels);
        items.addAll(itemsResult);

        // 公司区
        items.add(ContactEditorItem.createAddButton());
        details = (detailsByType == null) ? null : (List) detailsByType.get(3);
        maxCount = this.itemMax;
        detailType = 3;
        labels = labelWrapper.getCompanies();
        itemsResult =  ContactEditorItem.buildItems(detailType, maxCount, details, labels);
        items.addAll(itemsResult);

        // 职务区
        items.add(ContactEditorItem.createAddButton());
        details = (detailsByType == null) ? null : (List) detailsByType.get(4);
        maxCount = this.itemMax;
        detailType = 4;
        labels = labelWrapper.getPositions();
        itemsResult =  ContactEditorItem.buildItems(detailType, maxCount, details, labels);
        items.addAll(itemsResult);

        // 地址区
        items.add(ContactEditorItem.createAddButton());
        details = (detailsByType == null) ? null : (List) detailsByType.get(5);
        maxCount = this.itemMax;
        detailType = 5;
        labels = labelWrapper.getAddresses();
        itemsResult = ContactEditorItem.buildItems(detailType, maxCount, details, labels);
        items.addAll(itemsResult);

        // 网站区
        items.add(ContactEditorItem.createAddButton());
        details = (detailsByType == null) ? null : (List) detailsByType.get(6);
        maxCount = this.itemMax;
        detailType = 6;
        labels = labelWrapper.getHomepages();
        itemsResult =  ContactEditorItem.buildItems(detailType, maxCount, details, labels);
        items.addAll(itemsResult);

        items.add(ContactEditorItem.createAddButton());

        return items;
    }

    /**
     * 解析联系人详情
     */
    public static ContactDetailWrapper fromJson(String content) {
        // Contact fields come from root.data.data, while item_max and label come from root.data.
        // On a parse error the partly filled wrapper is still returned.
        ContactDetailWrapper wrapper = new ContactDetailWrapper();
        try {
            JSONObject root = new JSONObject(content);
            wrapper.parseFrom(root);
            JSONObject dataObj = root.optJSONObject("data");
            if (dataObj != null) {
                JSONObject infoObj = dataObj.optJSONObject("data");
                if (infoObj != null) {
                    wrapper.userId = infoObj.optString("user_id");
                    wrapper.userName = infoObj.optString("user_name");
                    wrapper.cateId = infoObj.optString("cate_id");
                    wrapper.cateName = infoObj.optString("cate_name");
                    // face_l is a path appended to the account image host. A missing key leaves
                    // just the host, since optString gives "".
                    wrapper.faceUrl = YYWCloudOfficeApplication.getInstance().getAccount().getImageHost() + infoObj.optString("face_l");

                    addDetails(wrapper, 1, infoObj.optJSONArray("q_mobile"));
                    addDetails(wrapper, 2, infoObj.optJSONArray("q_email"));
                    addDetails(wrapper, 3, infoObj.optJSONArray("q_corp"));
                    addDetails(wrapper, 4, infoObj.optJSONArray("q_office"));
                    addDetails(wrapper, 5, infoObj.optJSONArray("q_addr"));
                    addDetails(wrapper, 6, infoObj.optJSONArray("q_website"));

                    //备注信息
                    String remark = infoObj.optString("remark");
                    wrapper.remark = remark;
                    if (!TextUtils.isEmpty(remark)) {
                        ContactDetail detail = new ContactDetail();
                        detail.type = 7;
                        detail.value = remark;
                        detail.label= YYWCloudOfficeApplication.getInstance().getString(R.string.contact_page_remark);

                        // The remark is kept both as a field and as a single type 7 detail with a
                        // localized label.
                        wrapper.detailsByType.put(7, new ArrayList());
                        ((ArrayList) wrapper.detailsByType.get(7)).add(detail);
                    }

                    wrapper.gender = infoObj.optInt("q_gender");
                    wrapper.birthday = infoObj.optString("q_birthday");
                    // The all-zero date means no birthday, stored as null.
                    if ("0000-00-00".equals(wrapper.birthday)) {
                        wrapper.birthday = null;
                    }

                    // Only exactly 1 counts as locked.
                    wrapper.locked = (1 == infoObj.optInt("is_locked"));

                    wrapper.vipType = infoObj.optInt("is_vip");
                    wrapper.expireTime = infoObj.optLong("expire");
                    wrapper.workNumber = infoObj.optString("work_number");
                    wrapper.level = infoObj.optInt("level");

                    // 工号作为类型8放入详情列表
                    if (!TextUtils.isEmpty(wrapper.workNumber)) {
                        // The work number also becomes the single type 8 detail.
                        ContactDetail detail = new ContactDetail();
                        detail.type = 8;
                        detail.value = wrapper.workNumber;
                        detail.label = YYWCloudOfficeApplication.getInstance().getString(R.string.work_number_name);

                        wrapper.detailsByType.put(8, new ArrayList());
                        ((ArrayList) wrapper.detailsByType.get(8)).add(detail);
                    }

                    // userId作为类型9放入详情列表
                    if (!TextUtils.isEmpty(wrapper.userId)) {
                        ContactDetail detail = new ContactDetail();
                        detail.type = 9;
                        String userId = wrapper.userId;
                        // The expiry suffix is added only when expire is non-zero. A VIP shows the
                        // unlimited text instead of a date. The value becomes userId（label:time）.
                        if (wrapper.expireTime != 0) {
                            String expireTime;
                            if (wrapper.isVip()) {
                                expireTime = YYWCloudOfficeApplication.getInstance().getString(R.string.unlimited);
                            } else {
                                SimpleDateFormat sdf = new SimpleDateFormat(YYWCloudOfficeApplication.getInstance().getString(R.string.moments_common_time_format));
                                expireTime = sdf.format(new Date(wrapper.getExpireTimeMillis()));
                            }
                            userId += "（" + YYWCloudOfficeApplication.getInstance().getString(R.string.expire_time_name) + ":" + expireTime + "）";
                        }
                        detail.value = userId;
                        detail.label = YYWCloudOfficeApplication.getInstance().getString(R.string.user_id_name);

                        wrapper.detailsByType.put(9, new ArrayList());
                        ((ArrayList) wrapper.detailsByType.get(9)).add(detail);
                    }
                }

                // Read even when the inner data is missing. It is 0 when absent, and then
                // buildItems adds no placeholders.
                wrapper.itemMax = dataObj.optInt("item_max");

                JSONObject labelsObj = dataObj.optJSONObject("label");
                if (labelsObj != null) {
                    wrapper.labelWrapper = ContactLabelWrapper.fromJson(labelsObj);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return wrapper;
    }

    //读取联系方式内容
    private static void addDetails(ContactDetailWrapper wrapper, int detailType, JSONArray array) {
        // A null array does nothing. Non-object entries are skipped. Map and list are created on
        // first use, and entries keep their array order.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                if (wrapper.detailsByType == null) {
                    wrapper.detailsByType = new HashMap();
                }
                JSONObject detailObj = array.optJSONObject(i);
                if (detailObj != null) {
                    if (!wrapper.detailsByType.containsKey(detailType)) {
                        wrapper.detailsByType.put(detailType, new ArrayList());
                    }

                    ((List) wrapper.detailsByType.get(detailType)).add(new ContactDetail(detailType, detailObj));
                }
            }
        }
    }


    /**
     * Returns a new wrapper marked selected. Only identity and plain fields are copied, not
     * faceUrl, VIP, level, itemMax or labels. Only detail items (itemType 1) with a non-empty
     * detail are kept, grouped by detailType in list order.
     */
    public static ContactDetailWrapper fromEditorItems(ContactDetailWrapper detailWrapper, List detailItems) {

        ContactDetailWrapper wrapper = new ContactDetailWrapper();
        wrapper.setSelected(true);

        if (detailWrapper != null) {
            // 非可编辑项目
            wrapper.sourceId = detailWrapper.sourceId;
            wrapper.userId = detailWrapper.userId;
            wrapper.userName = detailWrapper.userName;
            wrapper.cateId = detailWrapper.cateId;
            wrapper.cateName = detailWrapper.cateName;
            wrapper.remark = detailWrapper.remark;
            wrapper.gender = detailWrapper.gender;
            wrapper.birthday = detailWrapper.birthday;
            wrapper.workNumber = detailWrapper.workNumber;
        }

        if (detailItems != null) {
            for (int i = 0; i < detailItems.size(); i++) {
                ContactEditorItem item = (ContactEditorItem) detailItems.get(i);
                if ((item != null) &&
                        (item.itemType == 1) &&
                        (item.detail != null) &&
                        (!item.detail.isEmpty())) {
                    int detailType = item.detailType;

                    if (!wrapper.detailsByType.containsKey(detailType)) {
                        wrapper.detailsByType.put(detailType, new ArrayList());
                    }

                    ((ArrayList) wrapper.detailsByType.get(detailType)).add(item.detail);
                }
            }
        }

        return wrapper;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields come first. The whole order must match ContactDetailWrapper(Parcel).
        dest.writeByte(isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeString(this.sourceId);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.cateId);
        dest.writeString(this.cateName);
        dest.writeString(this.faceUrl);
        dest.writeString(this.remark);
        dest.writeInt(this.gender);
        dest.writeString(this.birthday);
        dest.writeByte(locked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.vipType);
        dest.writeLong(this.expireTime);
        dest.writeString(this.workNumber);
        dest.writeInt(this.level);
        dest.writeMap(this.detailsByType);
        dest.writeInt(this.itemMax);
        dest.writeParcelable(this.labelWrapper, 0);
    }

    public static final Creator<ContactDetailWrapper> CREATOR = new Creator<ContactDetailWrapper>() {
        public ContactDetailWrapper createFromParcel(Parcel source) {
            return new ContactDetailWrapper(source);
        }

        public ContactDetailWrapper[] newArray(int size) {
            return new ContactDetailWrapper[size];
        }
    };

    protected ContactDetailWrapper(Parcel in) {
        this.isSelect = in.readByte() != 0;
        this.code = in.readInt();
        this.message = in.readString();
        this.sourceId = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.cateId = in.readString();
        this.cateName = in.readString();
        this.faceUrl = in.readString();
        this.remark = in.readString();
        this.gender = in.readInt();
        this.birthday = in.readString();
        this.locked = in.readByte() != 0;
        this.vipType = in.readInt();
        this.expireTime = in.readLong();
        this.workNumber = in.readString();
        this.level = in.readInt();
        // Fills the map created by the field initializer. The ContactDetail class loader is used
        // to rebuild the values.
        in.readMap(this.detailsByType, ContactDetail.class.getClassLoader());
        this.itemMax = in.readInt();
        this.labelWrapper = in.readParcelable(ContactLabelWrapper.class.getClassLoader());
    }
}
