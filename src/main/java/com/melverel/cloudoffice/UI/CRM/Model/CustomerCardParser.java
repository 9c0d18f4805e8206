package com.melverel.cloudoffice.UI.CRM.Model;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.BaseEntity2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactField;
import com.melverel.cloudoffice.Util.spans.StrikethroughText;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户卡片信息解析类
 */

public class CustomerCardParser extends BaseEntity2<ContactCard> {

    /**
     * Parses a customer card from one JSON object; every field is read with opt*, so missing keys
     * yield empty strings, 0 or false instead of exceptions.
     */
    public ContactCard parse(JSONObject json) {
        MethodBeat.i(52909);
        ContactCard res = parseNew(json);
        MethodBeat.o(52909);
        return res;
    }

    /**
     * 解析客户信息
     *
     * @param json json
     * @return ContactCard
     */
    public ContactCard parseNew(JSONObject json) {
        MethodBeat.i(52910);
        ContactCard entity = new ContactCard();
        entity = fillCustomerCard(json, entity);
        MethodBeat.o(52910);
        return entity;
    }

    /**
     * 拆分json数据并填充数据
     *
     * @param json1 json数据
     * @return ContactCard
     */
    public ContactCard fillCustomerCard(JSONObject json1, ContactCard entity) {
        // Fills the given entity in place and returns the same instance.
        MethodBeat.i(52911);
        entity.setCid(json1.optString("customer_id"));
        entity.setBusinessCard(json1.optString("business_card"));
        entity.setName(json1.optString("name"));
        entity.setCompany(json1.optString("c_name"));
        entity.setPosition(json1.optString("position"));
        entity.setRealCompany(json1.optString("company_name"));
        entity.setGId(json1.optString("gid"));
        entity.setCompanyId(json1.optString("company_id"));
        entity.setAddress(json1.optString("c_address"));
        entity.setCOrder(json1.optString("c_order"));
        entity.setColor(json1.optString("color"));
        // Flags arrive as ints; only the exact value 1 counts as true, so a missing key, 0 or any
        // other number gives false.
        entity.setJur(json1.optInt("is_jur") == 1);
        entity.setBirthdayMonth(json1.optString("birthday_month"));
        entity.setDel(json1.optInt("is_del") == 1);
        entity.setEdit(json1.optInt("is_edit") == 1);
        entity.setFav(json1.optInt("is_fav") == 1);
        // When the uploader is marked deleted, the name is kept but shown struck through rather
        // than dropped.
        boolean upload_name_deleted = json1.optInt("upload_name_isdel") == 1;
        StrikethroughText uploadName = new StrikethroughText(json1.optString("upload_name"));
        if (upload_name_deleted) {
            uploadName.setStrikethrough(true);
        }
        entity.setUploadName(uploadName);
        entity.setUploadTime(json1.optString("upload_time"));
        entity.setRemark(json1.optString("remark"));
        entity.setBigBusinessCard(json1.optString("big_business_card"));
        entity.setFirstCharacter(json1.optString("char_sort"));
        ContactSelection contactSelection = new ContactSelection();
        // A missing or non-array "feed_info" leaves the info list unset on the entity, unlike the
        // field lists below, which are always set, empty if absent.
        if (json1.has("feed_info")) {
            JSONArray infoArray = json1.optJSONArray("feed_info");
            if (infoArray != null) {
                int length = infoArray.length();
                ArrayList<ContactCard.ContactInfo> infoList = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    try {
                        // An element that is not a JSON object throws ClassCastException, which
                        // this catch does not handle; only JSONException is caught and skipped.
                        JSONObject object = (JSONObject) infoArray.get(i);
                        ContactCard.ContactInfo info = new ContactCard.ContactInfo();
                        info.setType(object.optInt("type"));
                        info.setContent(object.optString("content"));
                        infoList.add(info);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                entity.setInfoList(infoList);
            }
        }
        if (json1.has("look_cates")) {
            // Each comma-separated category id becomes a bare group carrying only its id, selected
            // without any lookup.
            for (String id : splitToList(json1.optString("look_cates"))) {
                CloudGroup group = new CloudGroup();
                group.setCateId(id);
                contactSelection.select(group);
            }
        }
        if (json1.has("look_uids")) {
            for (String uid : splitToList(json1.optString("look_uids"))) {
                // Relies on the gid set above, so the gid must be filled before this loop. Uids
                // that cannot be resolved are skipped silently.
                CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(entity.getGId(), uid);
                if (contact != null) {
                    contactSelection.select(contact);
                }
            }
        }
        // Always set, even when neither visibility key is present, so callers get an empty
        // selection rather than null.
        entity.setContactChoiceCache(contactSelection);
        JSONArray tel = json1.optJSONArray("tel");
        JSONArray tel_array = json1.optJSONArray("tel_info");
        ArrayList<ContactField> telList = new ArrayList<>();
        if (tel != null) {
            for (int i = 0; i < tel.length(); i++) {
                // optJSONObject returns null for a non-object element, and the next field read
                // would then throw NullPointerException; the same holds in the loops below.
                JSONObject jsObj = tel.optJSONObject(i);
                ContactField contactField = new ContactField();
                contactField.value = jsObj.optString("value");
                contactField.label = jsObj.optString("label");
                contactField.name = jsObj.optString("name");
                contactField.type = jsObj.optInt("type");
                // Phone details are matched by exact string equality of "value" against "mobile";
                // the first match wins and overrides the name taken from "tel".
                if (tel_array != null && tel_array.length() > 0) {
                    for (int j = 0; j < tel_array.length(); j++) {
                        JSONObject temp_jsObj = tel_array.optJSONObject(j);
                        if (contactField.value.equals(temp_jsObj.optString("mobile"))) {
                            contactField.address = temp_jsObj.optString("pcc");
                            contactField.name = temp_jsObj.optString("name");
                            break;
                        }
                    }
                }
                telList.add(contactField);
            }
        }
        entity.setTels(telList);
        // Email, social, address, website, company name and position lists share one shape: value,
        // label, name and type per element.
        JSONArray email = json1.optJSONArray("nemail");
        ArrayList<ContactField> emailList = new ArrayList<>();
        if (email != null) {
            for (int i = 0; i < email.length(); i++) {
                JSONObject jsObj = email.optJSONObject(i);
                ContactField contactField = new ContactField();
                contactField.value = jsObj.optString("value");
                contactField.label = jsObj.optString("label");
                contactField.name = jsObj.optString("name");
                contactField.type = jsObj.optInt("type");
                emailList.add(contactField);
            }
        }
        entity.setEmail(emailList);
        JSONArray social = json1.optJSONArray("social");
        ArrayList<ContactField> socialList = new ArrayList<>();
        if (social != null) {
            for (int i = 0; i < social.length(); i++) {
                JSONObject jsObj = social.optJSONObject(i);
                ContactField contactField = new ContactField();
                contactField.value = jsObj.optString("value");
                contactField.label = jsObj.optString("label");
                contactField.name = jsObj.optString("name");
                contactField.type = jsObj.optInt("type");
                socialList.add(contactField);
            }
        }
        entity.setSocial(socialList);
        JSONArray addresses = json1.optJSONArray("naddress");
        ArrayList<ContactField> addressList = new ArrayList<>();
        if (addresses != null) {
            for (int i = 0; i < addresses.length(); i++) {
                JSONObject jsObj = addresses.optJSONObject(i);
                ContactField contactField = new ContactField();
                contactField.value = jsObj.optString("value");
                contactField.label = jsObj.optString("label");
                contactField.name = jsObj.optString("name");
                contactField.type = jsObj.optInt("type");
                addressList.add(contactField);
            }
        }
        entity.setCompanyAddress(addressList);
        JSONArray websites = json1.optJSONArray("nwebsite");
        ArrayList<ContactField> websiteList = new ArrayList<>();
        if (websites != null) {
            for (int i = 0; i < websites.length(); i++) {
                JSONObject jsObj = websites.optJSONObject(i);
                ContactField contactField = new ContactField();
                contactField.value = jsObj.optString("value");
                contactField.label = jsObj.optString("label");
                contactField.name = jsObj.optString("name");
                contactField.type = jsObj.optInt("type");
                websiteList.add(contactField);
            }
        }
        entity.setCompanywebSlite(websiteList);
        JSONArray new_company_names = json1.optJSONArray("new_company_name");
        ArrayList<ContactField> new_company_names_list = new ArrayList<>();
        if (new_company_names != null) {
            for (int i = 0; i < new_company_names.length(); i++) {
                JSONObject jsObj = new_company_names.optJSONObject(i);
                ContactField contactField = new ContactField();
                contactField.value = jsObj.optString("value");
                contactField.label = jsObj.optString("label");
                contactField.name = jsObj.optString("name");
                contactField.type = jsObj.optInt("type");
                new_company_names_list.add(contactField);
            }
        }
        entity.setNewCompanyNames(new_company_names_list);
        JSONArray new_positions = json1.optJSONArray("new_position");
        ArrayList<ContactField> new_positions_list = new ArrayList<>();
        if (new_positions != null) {
            for (int i = 0; i < new_positions.length(); i++) {
                JSONObject jsObj = new_positions.optJSONObject(i);
                ContactField contactField = new ContactField();
                contactField.value = jsObj.optString("value");
                contactField.label = jsObj.optString("label");
                contactField.name = jsObj.optString("name");
                contactField.type = jsObj.optInt("type");
                new_positions_list.add(contactField);
            }
        }
        entity.setNewPositions(new_positions_list);
        entity.setBirthday(json1.optString("birthday"));
        // optInt gives 0 when "calendar" is absent or not numeric.
        entity.setCalendar(json1.optInt("calendar"));
        MethodBeat.o(52911);
        return entity;
    }

    /**
     * 分割字符串的方法
     *
     * @param s 以逗号分隔的字符串
     * @return ArrayList<String>
     */
    public ArrayList<String> splitToList(String s) {
        MethodBeat.i(52912);
        ArrayList<String> result = new ArrayList<>();
        // Null or empty input gives an empty list, never a list holding one empty string.
        if (TextUtils.isEmpty(s)) {
            MethodBeat.o(52912);
            return result;
        }
        // No trimming and no filtering: "a,,b" gives ["a", "", "b"], while a trailing comma is
        // dropped by String.split, so "a,b," gives ["a", "b"].
        String[] splits = s.split(",");
        for (String id : splits) {
            result.add(id);
        }
        MethodBeat.o(52912);
        return result;
    }
}
