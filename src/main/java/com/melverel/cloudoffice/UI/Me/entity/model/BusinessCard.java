package com.melverel.cloudoffice.UI.Me.entity.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Contact card. The JSON constructor fills every list (an empty list when the key is missing)
 * except extras; the no-arg constructor leaves all lists null.
 */
public class BusinessCard implements Serializable {

    private String cardId;
    private String cardName;
    private ArrayList<ContactField> emails, mobiles;
    private ArrayList<ContactField> extras;
    private ArrayList<ContactField> homepages;
    private ArrayList<ContactField> addresses;
    private ArrayList<ContactField> positions;
    private ArrayList<ContactField> companies;

    public ArrayList<ContactField> getExtras() {
        return extras;
    }

    public void setExtras ( ArrayList<ContactField> extras ) {
        this.extras = extras;
    }

    private boolean hidden;


    private String remark;

    public BusinessCard() {
        this.hidden = false;
    }

    /**
     * Keys differ from the field names ("shareurl", "company_name"). cardId is never read from
     * JSON.
     */
    public BusinessCard(JSONObject object) {
        MethodBeat.i(76763);
        this.hidden = false;
        cardName = object.optString("card_name");
        remark = object.optString("remark");
        url = object.optString("url");
        userId = object.optString("user_id");
        imgUrl = object.optString("img_url");
        shareUrl = object.optString("shareurl");
        
        JSONArray mobile=object.optJSONArray("mobile");
        JSONArray email=object.optJSONArray("email");
        JSONArray address=object.optJSONArray("address");
        JSONArray homepage=object.optJSONArray("homepage");
        JSONArray companyName=object.optJSONArray("company_name");
        JSONArray position=object.optJSONArray("position");

        setMobiles(parseFields(mobile));
        setAddresses(parseFields(address));
        setEmails(parseFields(email));
        setHomepages(parseFields(homepage));
        setCompanies(parseFields(companyName));
        setPositions(parseFields(position));
        MethodBeat.o(76763);


    }

    /**
     * Turns a JSON array into fields. A null array gives an empty list. An element that is not an
     * object makes optJSONObject return null, and the next call throws NullPointerException.
     */
    private ArrayList<ContactField> parseFields(JSONArray array) {
        MethodBeat.i(76764);
        ArrayList<ContactField> fields = new ArrayList<ContactField>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                ContactField field = new ContactField();
                field.setLabel(object.optString("label"));
                field.setName(object.optString("name"));
                // Removes every semicolon from the value, for example "138;0000" becomes
                // "1380000".
                field.setValue(object.optString("value").replaceAll(";", ""));
                fields.add(field);
            }
        }
        MethodBeat.o(76764);
        return fields;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public ArrayList<ContactField> getEmails() {
        return emails;
    }

    public void setEmails(ArrayList<ContactField> emails) {
        this.emails = emails;
    }

    public ArrayList<ContactField> getMobiles() {
        return mobiles;
    }

    public void setMobiles(ArrayList<ContactField> mobiles) {
        this.mobiles = mobiles;
    }

    public void setAddresses(ArrayList<ContactField> addresses) {
        this.addresses = addresses;
    }

    public ArrayList<ContactField> getAddresses() {
        return addresses;
    }

    public ArrayList<ContactField> getCompanies() {
        return companies;
    }

    public void setCompanies(ArrayList<ContactField> companies) {
        this.companies = companies;
    }

    public ArrayList<ContactField> getPositions() {
        return positions;
    }

    public void setPositions(ArrayList<ContactField> positions) {
        this.positions = positions;
    }

    public ArrayList<ContactField> getHomepages() {
        return homepages;
    }

    public void setHomepages(ArrayList<ContactField> homepages) {
        this.homepages = homepages;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * These are declared after use on purpose. Field order does not matter in Java, since they are
     * assigned in the constructor above.
     */
    private String url;
    private String userId;
    private String imgUrl;
    private String shareUrl;
}
