package com.melverel.cloudoffice.UI.user.contact.export;

import android.content.res.Resources;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.device.DeviceAddress;
import com.melverel.cloudoffice.UI.user.contact.device.DeviceContact;
import com.melverel.cloudoffice.UI.user.contact.device.DeviceEmail;
import com.melverel.cloudoffice.UI.user.contact.device.DeviceEvent;
import com.melverel.cloudoffice.UI.user.contact.device.DeviceIm;
import com.melverel.cloudoffice.UI.user.contact.device.DeviceLabel;
import com.melverel.cloudoffice.UI.user.contact.device.DeviceNickName;
import com.melverel.cloudoffice.UI.user.contact.device.DeviceNote;
import com.melverel.cloudoffice.UI.user.contact.platform.entity.DeviceOrganization;
import com.melverel.cloudoffice.UI.user.contact.device.DevicePhoneNumber;
import com.melverel.cloudoffice.UI.user.contact.device.DeviceRelation;
import com.melverel.cloudoffice.UI.user.contact.device.DeviceStructuredName;
import com.melverel.cloudoffice.UI.user.contact.device.DeviceWebsite;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class ContactConverter {
    /**
     * Matches one whitespace character, a parenthesis or a hyphen, the characters commonly used to
     * group digits in a phone number.
     */
    private static final Pattern separatorPattern;

    static {
        // MethodBeat.i and MethodBeat.o bracket every method body with the same id; each early
        // return closes the bracket before leaving, so new exit paths must do the same.
        MethodBeat.i(63536);
        separatorPattern = Pattern.compile("\\s|\\(|\\)|-");
        MethodBeat.o(63536);
    }

    /**
     * Serialises nested maps and collections to a JSON string. Returns null for a null map; if
     * writing fails partway, the exception is only printed and whatever the stringer holds at that
     * point is returned.
     */
    public static String toJson(Map<?, ?> map) {
        MethodBeat.i(63499);
        if (map == null) {
            MethodBeat.o(63499);
            return null;
        }
        JSONStringer json = new JSONStringer();

        try {

            writeMap(map, json);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        String result = json.toString();
        MethodBeat.o(63499);
        return result;
    }

    /**
     * Maps the text label of a phone number to an integer type code. A null phone, a null or
     * unknown label, and "CUSTOM" all give 0, so the label string is the only thing that keeps a
     * custom label.
     */
    public static int phoneTypeCode(DevicePhoneNumber phone) {
        MethodBeat.i(63500);
        if (phone == null) {
            MethodBeat.o(63500);
            return 0;
        }
        int result = 0;
        String type = phone.getLabel();
        // Codes follow the platform Phone.TYPE_* numbering (HOME 1, MOBILE 2, WORK 3, ...), so
        // that phoneLabel can pass them straight to Phone.getTypeLabel.
        if ("HOME".equals(type)) {
            result = 1;
        } else if ("MOBILE".equals(type)) {
            result = 2;
        } else if ("WORK".equals(type)) {
            result = 3;
        } else if ("PAGER".equals(type)) {
            result = 6;
        } else if ("MAIN".equals(type)) {
            result = 12;
        } else if ("WORK_MAIN".equals(type)) {
            result = 10;
        } else if ("WORK_MOBILE".equals(type)) {
            result = 17;
        } else if ("WORK_PAGER".equals(type)) {
            result = 18;
        } else if ("WORK_FAX".equals(type)) {
            result = 4;
        } else if ("HOME_FAX".equals(type)) {
            result = 5;
        } else if ("OTHER_FAX".equals(type)) {
            result = 13;
        } else if ("OTHER".equals(type)) {
            result = 7;
        } else if ("ASSISTANT".equals(type)) {
            result = 19;
        } else if ("ISDN".equals(type)) {
            result = 11;
        } else if ("CALLBACK".equals(type)) {
            result = 8;
        } else if ("CAR".equals(type)) {
            result = 9;
        } else if ("MMS".equals(type)) {
            result = 20;
        } else if ("RADIO".equals(type)) {
            result = 14;
        } else if ("TELEX".equals(type)) {
            result = 15;
        } else if ("TTY_TDD".equals(type)) {
            result = 16;
        } else if ("CUSTOM".equals(type)) {
        }
        MethodBeat.o(63500);
        return result;
    }

    /**
     * Label-to-code map for e-mail addresses, in the Email.TYPE_* numbering; a null email, an
     * unknown label and "CUSTOM" give 0.
     */
    public static int emailTypeCode(DeviceEmail email) {
        MethodBeat.i(63501);
        if (email == null) {
            MethodBeat.o(63501);
            return 0;
        }
        int result = 0;
        String type = email.getLabel();
        if ("HOME".equals(type)) {
            result = 1;
        } else if ("WORK".equals(type)) {
            result = 2;
        } else if ("OTHER".equals(type)) {
            result = 3;
        } else if ("MOBILE".equals(type)) {
            result = 4;
        } else if ("CUSTOM".equals(type)) {
        }
        MethodBeat.o(63501);
        return result;
    }


    /**
     * Label-to-code map for postal addresses, in the StructuredPostal.TYPE_* numbering; a null
     * address, an unknown label and "CUSTOM" give 0.
     */
    public static int addressTypeCode(DeviceAddress address) {
        MethodBeat.i(63502);
        if (address == null) {
            MethodBeat.o(63502);
            return 0;
        }
        int result = 0;
        String type = address.getLabel();
        if ("HOME".equals(type)) {
            result = 1;
        } else if ("WORK".equals(type)) {
            result = 2;
        } else if ("OTHER".equals(type)) {
            result = 3;
        } else if ("CUSTOM".equals(type)) {

        }
        MethodBeat.o(63502);
        return result;
    }

    /**
     * Unlike the other maps, an unknown service gives -1 here, not 0, and parseIms relies on that
     * -1 to store the service name as the custom protocol. "AIM" maps to 0 because it falls
     * through with the initial value.
     */
    public static int imProtocolCode(DeviceIm im) {
        MethodBeat.i(63503);
        if (im == null) {
            MethodBeat.o(63503);
            return 0;
        }
        int result = 0;
        String type = im.getLabel();
        if ("AIM".equals(type)) {

        } else if ("GOOGLETALK".equals(type)) {
            result = 5;
        } else if ("ICQ".equals(type)) {
            result = 6;
        } else if ("JABBER".equals(type)) {
            result = 7;
        } else if ("MSN".equals(type)) {
            result = 1;
        } else if ("QQ".equals(type)) {
            result = 4;
        } else if ("SKYPE".equals(type)) {
            result = 3;
        } else if ("YAHOO".equals(type)) {
            result = 2;
        } else if ("NETMEETING".equals(type)) {
            result = 8;
        } else {
            // Any unknown service is treated as a custom protocol
            result = -1;
        }
        MethodBeat.o(63503);
        return result;
    }

    /**
     * Label-to-code map for website entries; a null website, an unknown label and "CUSTOM" give 0.
     */
    public static int urlTypeCode(DeviceWebsite url) {
        MethodBeat.i(63504);
        if (url == null) {
            MethodBeat.o(63504);
            return 0;
        }
        int result = 0;
        String label = url.getLabel();
        if ("HOMEPAGE".equals(label)) {
            result = 1;
        } else if ("HOME".equals(label)) {
            result = 4;
        } else if ("WORK".equals(label)) {
            result = 5;
        } else if ("BLOG".equals(label)) {
            result = 2;
        } else if ("OTHER".equals(label)) {
            result = 7;
        } else if ("PROFILE".equals(label)) {
            result = 3;
        } else if ("FTP".equals(label)) {
            result = 6;
        } else if ("CUSTOM".equals(label)) {
        }
        MethodBeat.o(63504);
        return result;
    }

    /**
     * Label-to-code map for dates. The numbers must mirror dateTypeName exactly, with ANNIVERSARY
     * 1, OTHER 2 and BIRTHDAY 3, or a label will not survive a round trip through the type.
     */
    public static int dateTypeCode(DeviceEvent date) {
        MethodBeat.i(63505);
        if (date == null) {
            MethodBeat.o(63505);
            return 0;
        }
        int result = 0;
        String label = date.getLabel();
        if ("ANNIVERSARY".equals(label)) {
            result = 1;
        } else if ("BIRTHDAY".equals(label)) {
            result = 3;
        } else if ("OTHER".equals(label)) {
            result = 2;
        } else if ("CUSTOM".equals(label)) {

        }
        MethodBeat.o(63505);
        return result;
    }

    /**
     * Label-to-code map for relations, with ASSISTANT 1 through SPOUSE 14 in alphabetical order; a
     * null relation, an unknown label and "CUSTOM" give 0.
     */
    public static int relationTypeCode(DeviceRelation relation) {
        MethodBeat.i(63506);
        if (relation == null) {
            MethodBeat.o(63506);
            return 0;
        }
        int result = 0;
        String label = relation.getCustomLabel();
        if ("ASSISTANT".equals(label)) {
            result = 1;
        } else if ("BROTHER".equals(label)) {
            result = 2;
        } else if ("CHILD".equals(label)) {
            result = 3;
        } else if ("DOMESTIC_PARTNER".equals(label)) {
            result = 4;
        } else if ("FATHER".equals(label)) {
            result = 5;
        } else if ("FRIEND".equals(label)) {
            result = 6;
        } else if ("MANAGER".equals(label)) {
            result = 7;
        } else if ("MOTHER".equals(label)) {
            result = 8;
        } else if ("PARENT".equals(label)) {
            result = 9;
        } else if ("PARTNER".equals(label)) {
            result = 10;
        } else if ("REFERRED_BY".equals(label)) {

            result = 11;
        } else if ("RELATIVE".equals(label)) {

            result = 12;
        } else if ("SISTER".equals(label)) {

            result = 13;
        } else if ("SPOUSE".equals(label)) {
            result = 14;
        } else if ("CUSTOM".equals(label)) {

        }
        MethodBeat.o(63506);
        return result;
    }

    /**
     * Inverse of dateTypeCode. Type 0 keeps the stored label as the custom text; any code other
     * than 1, 2 or 3 becomes "CUSTOM".
     */
    public static String dateTypeName(DeviceEvent date) {
        MethodBeat.i(63507);
        if (date == null) {
            MethodBeat.o(63507);
            return null;
        }
        String label = null;
        int type = date.getType();
        if (type == 0) {
            label = date.getLabel();
        } else {
            if (type == 1) {
                label = "ANNIVERSARY";
            } else if (type == 3) {
                label = "BIRTHDAY";
            } else if (type == 2) {
                label = "OTHER";
            } else {
                label = "CUSTOM";
            }
        }
        MethodBeat.o(63507);
        return label;
    }

    public static Resources getAppResources() {
        MethodBeat.i(63508);
        Resources resources = YYWCloudOfficeApplication.getInstance().getResources();
        MethodBeat.o(63508);
        return resources;
    }

    /**
     * The phone must not be null. When the type is 0, the custom label is returned as stored.
     */
    public static String phoneLabel(DevicePhoneNumber phone) {
        MethodBeat.i(63509);
        Resources res = getAppResources();
        String label = Phone.getTypeLabel(res, phone.getType(), phone.getLabel()).toString();
        MethodBeat.o(63509);
        return label;
    }

    public static String addressLabel(DeviceAddress address) {
        MethodBeat.i(63510);
        Resources res = getAppResources();
        String label = StructuredPostal.getTypeLabel(res, address.getType(), address.getLabel()).toString();
        MethodBeat.o(63510);
        return label;
    }

    public static String emailLabel(DeviceEmail email) {
        MethodBeat.i(63511);
        Resources res = getAppResources();
        String label = Email.getTypeLabel(res, email.getType(), email.getLabel()).toString();
        MethodBeat.o(63511);
        return label;
    }

    public static String urlLabel(DeviceWebsite url) {
        MethodBeat.i(63512);
        Resources res = getAppResources();
        String label = res.getString(R.string.contact_website);
        MethodBeat.o(63512);
        return label;
    }

    /**
     * Uses the protocol code and custom protocol from parseIms. For -1 the platform returns the
     * custom protocol string.
     */
    public static String imLabel(DeviceIm im) {
        MethodBeat.i(63513);
        Resources res = getAppResources();
        String label = Im.getProtocolLabel(res, im.getProtocol(), im.getCustomProtocol()).toString();
        MethodBeat.o(63513);
        return label;
    }

    public static String dateLabel(DeviceEvent date) {
        MethodBeat.i(63514);
        Resources res = getAppResources();
        // Throws if eventLabel returns null, which happens for type 0 with an empty label only
        // when the resource text is null.
        String label = eventLabel(res, date.getType(), date.getLabel()).toString();
        MethodBeat.o(63514);
        return label;
    }

    /**
     * A non-empty custom label is used only when the type is 0. Otherwise the platform's localized
     * text for the type is looked up, so a typed event ignores any label it carries.
     */
    public static CharSequence eventLabel(Resources res, int type, CharSequence label) {
        MethodBeat.i(63515);
        if (type == 0 && !TextUtils.isEmpty(label)) {
            MethodBeat.o(63515);
            return label;
        } else {
            CharSequence result = res.getText(Event.getTypeResource(Integer.valueOf(type)));
            MethodBeat.o(63515);
            return result;
        }
    }

    public static String noteLabel(DeviceNote note) {
        MethodBeat.i(63516);
        Resources res = getAppResources();
        String label = res.getString(R.string.contact_note);
        MethodBeat.o(63516);
        return label;
    }

    private static void writeMap(Map<?, ?> map, JSONStringer json) throws JSONException {
        MethodBeat.i(63517);
        json.object();
        for (Entry<?, ?> entry : map.entrySet()) {
            json.key(String.valueOf(entry.getKey()));
            writeValue(entry.getValue(), json);
        }
        json.endObject();
        MethodBeat.o(63517);
    }

    private static void writeCollection(Collection<?> collection, JSONStringer json) throws JSONException {
        MethodBeat.i(63518);
        json.array();
        for (Object element : collection) {
            writeValue(element, json);
        }
        json.endArray();
        MethodBeat.o(63518);
    }

    /**
     * Recurses into Map and Collection values, so input that contains itself would never finish.
     * Other values go to JSONStringer as they are.
     */
    private static void writeValue(Object value, JSONStringer json) throws JSONException {
        MethodBeat.i(63519);
        if (value == null) {
            json.value(null);
        } else if (value instanceof Map) {
            writeMap((Map<?, ?>) value, json);
        } else if (value instanceof Collection) {
            writeCollection((Collection<?>) value, json);
        } else {
            json.value(value);
        }
        MethodBeat.o(63519);
    }

    /**
     * Assumes the compact key format.
     */
    public static DeviceContact parseContact(JSONObject json) {
        MethodBeat.i(63520);
        DeviceContact contact = parseContact(json, true);
        MethodBeat.o(63520);
        return contact;

    }

    // isCompress selects the short key names of the compact payload format
    public static DeviceContact parseContact(JSONObject json, boolean isCompress) {
        MethodBeat.i(63521);
        DeviceContact contact = new DeviceContact();
        parseBasicInfo(contact, json, isCompress);
        parseNameInfo(contact, json, isCompress);
        parseProperties(contact, json, isCompress);
        parseOrganization(contact, json, isCompress);
        MethodBeat.o(63521);
        return contact;
    }

    private static void parseBasicInfo(DeviceContact contact, JSONObject json, boolean isCompress) {
        MethodBeat.i(63522);
        // optString returns "" for a missing key, so an absent id leaves the field unset. A
        // non-numeric id throws NumberFormatException out of parseContact.
        String uid = json.optString(isCompress ? "uid" : "unique_id");
        if (!TextUtils.isEmpty(uid)) {
            contact.setUniqueId(Long.parseLong(uid));
        }
        String mid = json.optString(isCompress ? "mid" : "member_id");
        if (!TextUtils.isEmpty(mid)) {
            contact.setMemberId(Long.parseLong(mid));
        }
        String hash = json.optString("hash");
        contact.setHash(hash);
        if (json.has(isCompress ? "bir" : "birthday")) {
            DeviceEvent date = new DeviceEvent();
            // The type must be set before dateTypeName is called, because the label is derived
            // from it. Type 3 gives "BIRTHDAY".
            date.setType(3);
            date.setLabel(dateTypeName(date));
            date.setDate(json.optString(isCompress ? "bir" : "birthday"));
            contact.addEvent(date);
        }
        if (json.has("note")) {
            DeviceNote note = new DeviceNote();
            note.setContent(json.optString("note"));
            contact.setNote(note);
        }
        MethodBeat.o(63522);
    }


    private static void parseNameInfo(DeviceContact contact, JSONObject json, boolean isCompress) {
        MethodBeat.i(63523);
        // In the compact format, "n" is both the name object's key here and the nickname key
        // inside it on line 495.
        JSONObject names = json.optJSONObject(isCompress ? "n" : "name");
        if (names != null) {
            DeviceStructuredName name = new DeviceStructuredName();
            name.setGivenName(names.optString(isCompress ? "f" : "first"));
            name.setMiddleName(names.optString(isCompress ? "m" : "middle"));
            name.setFamilyName(names.optString(isCompress ? "l" : "last"));
            name.setSuffix(names.optString(isCompress ? "s" : "suffix"));
            name.setPrefix(names.optString(isCompress ? "p" : "prefix"));
            name.setGivenNamePhonetic(names.optString(isCompress ? "fpt" : "first_phone_tic"));
            name.setMiddleNamePhonetic(names.optString(isCompress ? "mpt" : "middle_phone_tic"));
            name.setFamilyNamePhonetic(names.optString(isCompress ? "lpt" : "last_phone_tic"));
            contact.setStructuredName(name);

            String nick = names.optString(isCompress ? "n" : "nick");
            DeviceNickName nickName = new DeviceNickName();
            nickName.setName(nick);
            contact.setNickName(nickName);

        }
        MethodBeat.o(63523);
    }

    public static void parseProperties(DeviceContact contact, JSONObject json, boolean isCompress) {
        MethodBeat.i(63524);
        // props may be null. Each parse method checks for null itself, so a contact with no
        // property block still parses.
        JSONObject props = json.optJSONObject(isCompress ? "p" : "property");
        parseIms(contact, props, isCompress);
        parseUrls(contact, props, isCompress);
        parsePhones(contact, props, isCompress);
        parseAddresses(contact, props, isCompress);
        parseDates(contact, props, isCompress);
        parseRelations(contact, props, isCompress);
        parseEmails(contact, props, isCompress);
        MethodBeat.o(63524);
    }

    private static void parseIms(DeviceContact contact, JSONObject props, boolean isCompress) {
        MethodBeat.i(63525);
        if (props != null) {
            JSONArray ims = props.optJSONArray(isCompress ? "i" : "im");
            if (ims != null) {
                for (int i = 0; i < ims.length(); i++) {
                    JSONObject im = ims.optJSONObject(i);
                    if (im != null) {
                        JSONObject value = im.optJSONObject(isCompress ? "v" : "value");
                        if (value != null) {
                            DeviceIm deviceIm = new DeviceIm();
                            String service = value.optString("service");
                            deviceIm.setLabel(service);
                            deviceIm.setHandle(value.optString("username"));
                            // The label must be set first, because imProtocolCode reads it. The
                            // type is then stored with the same value as the protocol.
                            deviceIm.setProtocol(ContactConverter.imProtocolCode(deviceIm));
                            deviceIm.setType(deviceIm.getProtocol());
                            if (deviceIm.getProtocol() == -1) {
                                deviceIm.setCustomProtocol(service);
                            }
                            contact.addIm(deviceIm);

                        }
                    }
                }
            }
        }
        MethodBeat.o(63525);

    }

    private static void parseUrls(DeviceContact contact, JSONObject props, boolean isCompress) {
        MethodBeat.i(63526);
        if (props != null) {
            JSONArray urls = props.optJSONArray(isCompress ? "u" : "url");
            if (urls != null) {
                for (int i = 0; i < urls.length(); i++) {
                    JSONObject url = urls.optJSONObject(i);
                    if (url != null) {
                        DeviceWebsite site = new DeviceWebsite();
                        String label = url.optString(isCompress ? "l" : "label");
                        site.setValue(url.optString(isCompress ? "v" : "value"));
                        site.setLabel(label);
                        site.setType(ContactConverter.urlTypeCode(site));
                        contact.addWebsite(site);
                    }
                }
            }
        }
        MethodBeat.o(63526);

    }


    private static void parsePhones(DeviceContact contact, JSONObject props, boolean isCompress) {
        MethodBeat.i(63527);
        if (props != null) {
            JSONArray phones = props.optJSONArray(isCompress ? "t" : "tel");
            if (phones != null) {
                for (int i = 0; i < phones.length(); i++) {
                    JSONObject phone = phones.optJSONObject(i);
                    if (phone != null) {
                        DevicePhoneNumber number = new DevicePhoneNumber();
                        String label = phone.optString(isCompress ? "l" : "label");
                        number.setValue(phone.optString(isCompress ? "v" : "value"));
                        number.setLabel(label);
                        number.setType(ContactConverter.phoneTypeCode(number));
                        number.setLocation(phone.optString("location"));
                        contact.addPhoneNumber(number);
                    }
                }
            }
        }
        MethodBeat.o(63527);
    }

    private static void parseAddresses(DeviceContact contact, JSONObject props, boolean isCompress) {
        MethodBeat.i(63528);
        if (props != null) {
            JSONArray addresses = props.optJSONArray(isCompress ? "a" : "address");
            if (addresses != null) {
                for (int i = 0; i < addresses.length(); i++) {
                    JSONObject address = addresses.optJSONObject(i);
                    if (address != null) {
                        DeviceAddress deviceAddress = new DeviceAddress();
                        String label = address.optString(isCompress ? "l" : "label");
                        deviceAddress.setLabel(label);
                        deviceAddress.setType(ContactConverter.addressTypeCode(deviceAddress));
                        // An address entry without a value object is still added, with only its
                        // label and type set.
                        JSONObject value = address.optJSONObject(isCompress ? "v" : "value");
                        if (value != null) {
                            deviceAddress.setCity(value.optString("city"));
                            deviceAddress.setCountry(value.optString("country"));
                            deviceAddress.setPostcode(value.optString("zip"));
                            deviceAddress.setRegion(value.optString("state"));
                            deviceAddress.setStreet(value.optString("street"));

                        }
                        contact.addAddress(deviceAddress);
                    }
                }
            }
        }
        MethodBeat.o(63528);

    }

    private static void parseDates(DeviceContact contact, JSONObject props, boolean isCompress) {
        MethodBeat.i(63529);
        if (props != null) {
            JSONArray dates = props.optJSONArray(isCompress ? "d" : "date");
            if (dates != null) {
                for (int i = 0; i < dates.length(); i++) {
                    JSONObject date = dates.optJSONObject(i);
                    if (date != null) {
                        DeviceEvent deviceDate = new DeviceEvent();
                        String label = date.optString(isCompress ? "l" : "label");
                        deviceDate.setLabel(label);
                        deviceDate.setType(ContactConverter.dateTypeCode(deviceDate));
                        deviceDate.setDate(date.optString(isCompress ? "v" : "value"));
                        contact.addEvent(deviceDate);
                    }

                }
            }
        }
        MethodBeat.o(63529);
    }

    private static void parseRelations(DeviceContact contact, JSONObject props, boolean isCompress) {
        MethodBeat.i(63530);
        if (props != null) {
            JSONArray relations = props.optJSONArray(isCompress ? "r" : "related");
            if (relations != null) {
                for (int i = 0; i < relations.length(); i++) {
                    JSONObject relation = relations.optJSONObject(i);
                    if (relation != null) {
                        DeviceRelation realRelation = new DeviceRelation();
                        String label = relation.optString(isCompress ? "l" : "label");
                        realRelation.setLabel(label);
                        realRelation.setType(ContactConverter.relationTypeCode(realRelation));
                        realRelation.setValue(relation.optString(isCompress ? "v" : "value"));
                        contact.addRelation(realRelation);
                    }
                }
            }
        }
        MethodBeat.o(63530);
    }

    private static void parseEmails(DeviceContact contact, JSONObject props, boolean isCompress) {
        MethodBeat.i(63531);
        if (props != null) {
            JSONArray emails = props.optJSONArray(isCompress ? "e" : "email");
            if (emails != null) {
                for (int i = 0; i < emails.length(); i++) {
                    JSONObject email = emails.optJSONObject(i);
                    if (email != null) {
                        DeviceEmail deviceEmail = new DeviceEmail();
                        String label = email.optString(isCompress ? "l" : "label");
                        deviceEmail.setLabel(label);
                        deviceEmail.setType(ContactConverter.emailTypeCode(deviceEmail));
                        deviceEmail.setEmail(email.optString(isCompress ? "v" : "value"));
                        contact.addEmail(deviceEmail);
                    }
                }
            }
        }
        MethodBeat.o(63531);
    }


    /**
     * The whole root JSON is passed in, not the property block, so organisation keys sit at the
     * top level. When the root is non-null, one organisation is always added, even with empty
     * fields.
     */
    private static void parseOrganization(DeviceContact contact, JSONObject props, boolean isCompress) {
        MethodBeat.i(63532);
        if (props != null) {
            String organization = props.optString(isCompress ? "org" : "organization");
            String jobtitle = props.optString(isCompress ? "job" : "jobtitle");
            DeviceOrganization deviceOrganization = new DeviceOrganization();
            deviceOrganization.setCompany(organization);
            deviceOrganization.setTitle(jobtitle);
            contact.addOrganization(deviceOrganization);
        }
        MethodBeat.o(63532);
    }


    /**
     * Builds the display order: phones, emails, websites, IMs, company/job title, addresses,
     * events, then the note. Returns an empty list for a null contact.
     */
    public static List<ContactItem> flattenItems(DeviceContact contact) {
        MethodBeat.i(63533);
        List<ContactItem> result = new ArrayList<ContactItem>();
        if (contact == null) {
            MethodBeat.o(63533);
            return result;
        }
        if (contact.hasPhoneNumbers()) {
            result.addAll(contact.getPhoneNumbers());
        }
        if (contact.hasEmails()) {
            result.addAll(contact.getEmails());
        }
        if (contact.hasWebsites()) {
            result.addAll(contact.getWebsites());
        }
        if (contact.hasIms()) {
            result.addAll(contact.getIms());
        }
        if (contact.hasOrganizations()) {
            List<DeviceLabel> subLabels = new ArrayList<DeviceLabel>();
            for (DeviceOrganization info : contact.getOrganizations()) {
                if (!TextUtils.isEmpty(info.getCompany())) {
                    // Organisations are split into separate labelled items, type 5 for the company
                    // and type 4 for the job title. Empty fields are left out.
                    DeviceLabel company = new DeviceLabel(5);
                    company.setText(info.getCompany());
                    company.setLabel(YYWCloudOfficeApplication.getInstance().getString(R.string.contact_company));
                    subLabels.add(company);
                }
                if (!TextUtils.isEmpty(info.getTitle())) {
                    DeviceLabel deviceLabel = new DeviceLabel(4);
                    deviceLabel.setText(info.getTitle());
                    deviceLabel.setLabel(YYWCloudOfficeApplication.getInstance().getString(R.string.contact_job_title));
                    subLabels.add(deviceLabel);
                }
            }
            result.addAll(subLabels);

        }
        if (contact.hasAddresses()) {
            result.addAll(contact.getAddresses());
        }
        if (contact.hasEvents()) {
            result.addAll(contact.getEvents());
        }
        if (contact.getNote() != null) {
            result.add(contact.getNote());
        }
        MethodBeat.o(63533);
        return result;
    }


    /**
     * Joins the name parts; fallback is returned when the name is null or every part is empty. For
     * example, first "John" with last "Smith" gives "John Smith", while a trailing space stays
     * when there is no last name.
     */
    public static String formatName(DeviceStructuredName structuredName, String fallback) {
        MethodBeat.i(63534);
        String label;
        StringBuilder sb = new StringBuilder();
        if (structuredName != null) {
            // Chinese names are written family name first, without spaces
            if (ContactExporter.containsChinese(structuredName.getFamilyName()
                    + structuredName.getMiddleName()
                    + structuredName.getGivenName())) {

                if (!TextUtils.isEmpty(structuredName.getFamilyName())) {
                    sb.append(structuredName.getFamilyName());
                }
                if (!TextUtils.isEmpty(structuredName.getMiddleName())) {
                    sb.append(structuredName.getMiddleName());
                }
                if (!TextUtils.isEmpty(structuredName.getGivenName())) {
                    sb.append(structuredName.getGivenName());
                }
            } else {
                if (!TextUtils.isEmpty(structuredName.getGivenName())) {
                    sb.append(structuredName.getGivenName()).append(" ");
                }
                if (!TextUtils.isEmpty(structuredName.getMiddleName())) {
                    sb.append(structuredName.getMiddleName()).append(" ");
                }
                if (!TextUtils.isEmpty(structuredName.getFamilyName())) {
                    sb.append(structuredName.getFamilyName());
                }
            }
            label = sb.toString();
            if (!TextUtils.isEmpty(label)) {
                MethodBeat.o(63534);
                return label;
            }
        }
        MethodBeat.o(63534);
        return fallback;

    }


    /**
     * Joins the address parts from country down to zip, separated by spaces. Returns fallback when
     * the address is null or all its parts are empty; a trailing space can remain when the zip is
     * empty.
     */
    public static String formatAddress(DeviceAddress address, String fallback) {
        MethodBeat.i(63535);
        String label;
        StringBuilder sb = new StringBuilder();
        if (address != null) {
            if (!TextUtils.isEmpty(address.getCountry())) {
                sb.append(address.getCountry()).append(" ");
            }
            if (!TextUtils.isEmpty(address.getRegion())) {
                sb.append(address.getRegion()).append(" ");
            }
            if (!TextUtils.isEmpty(address.getCity())) {
                sb.append(address.getCity()).append(" ");
            }
            if (!TextUtils.isEmpty(address.getStreet())) {
                sb.append(address.getStreet()).append(" ");
            }
            if (!TextUtils.isEmpty(address.getPostcode())) {
                sb.append(address.getPostcode());
            }
            label = sb.toString();
            if (!TextUtils.isEmpty(label)) {
                MethodBeat.o(63535);
                return label;
            }
        }
        MethodBeat.o(63535);
        return fallback;
    }


}
