package com.melverel.cloudoffice.UI.CommonUI.Model;

import a_vcard.android.syncml.pim.PropertyNode;
import a_vcard.android.syncml.pim.VDataBuilder;
import a_vcard.android.syncml.pim.VNode;
import a_vcard.android.syncml.pim.vcard.VCardParser;

import android.content.Context;

import com.melverel.cloudoffice.UI.Me.Model.radar.VCardMetaData;
import com.melverel.cloudoffice.UI.Me.Model.radar.VCardModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Turns vCard text into a VCardModel. Labels come from the context's string resources.
 */
public class VCardBuilder {
    private Context context;
    /**
     * This holds the outcome of the last parse call and is overwritten each time.
     */
    private boolean parsed = false;

    public VCardBuilder(Context context) {
        this.context = context;
    }

    public VCardModel parse(String vCardString) {
        VCardModel vCardModel = new VCardModel();
        VCardParser parser = new VCardParser();
        VDataBuilder builder = new VDataBuilder();
        // A parse failure is only logged, and whatever nodes the builder gathered before the
        // failure are still read below.
        try {
            parsed = parser.parse(vCardString, "UTF-8", builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<VNode> list = builder.b;
        ArrayList<VCardMetaData> phones = new ArrayList<>();
        ArrayList<VCardMetaData> emails = new ArrayList<>();
        ArrayList<VCardMetaData> urls = new ArrayList<>();
        ArrayList<VCardMetaData> addresses = new ArrayList<>();
        ArrayList<VCardMetaData> orgs = new ArrayList<>();
        ArrayList<VCardMetaData> titles = new ArrayList<>();
        // Properties from all vCard entries in the string are merged into one model, and for
        // single-valued fields the last occurrence wins.
        for (VNode node : list) {
            ArrayList<PropertyNode> nodes = node.b;

            for (PropertyNode propertyNode : nodes) {

                // The VERSION value is stored as the title.
                if ("VERSION".equalsIgnoreCase(propertyNode.a)) {
                    vCardModel.setTitle(propertyNode.b);
                } else if ("N".equalsIgnoreCase(propertyNode.a)) {
                    vCardModel.setName(propertyNode.b);
                } else if ("EMAIL".equalsIgnoreCase(propertyNode.a)) {
                    emails.add(buildEmail(propertyNode));
                } else if ("TEL".equalsIgnoreCase(propertyNode.a)) {
                    phones.add(buildTel(propertyNode));
                } else if ("ADR".equalsIgnoreCase(propertyNode.a)) {
                    addresses.add(buildAddress(propertyNode));
                } else if ("ORG".equalsIgnoreCase(propertyNode.a)) {
                    orgs.add(buildOrg(propertyNode));
                } else if ("TITLE".equalsIgnoreCase(propertyNode.a)) {
                    titles.add(buildTitle(propertyNode));
                } else if ("URL".equalsIgnoreCase(propertyNode.a)) {
                    urls.add(buildUrl(propertyNode));
                } else if ("NOTE".equalsIgnoreCase(propertyNode.a)) {
                    vCardModel.setNote(propertyNode.b);
                } else if ("X-FACE".equalsIgnoreCase(propertyNode.a)) {
                    vCardModel.setPhotoUrl(propertyNode.b);
                }
            }
        }
        // Lists are always set, even when empty, so callers get empty lists and never null.
        vCardModel.setPhones(phones);
        vCardModel.setUrls(urls);
        vCardModel.setAddresses(addresses);
        vCardModel.setEmails(emails);
        // Organizations go into tags and titles into messengers.
        vCardModel.setTags(orgs);
        vCardModel.setMessengers(titles);
        return vCardModel;
    }

    /**
     * WORK is checked before HOME, so an email tagged with both is treated as work. Anything else
     * becomes MAIN.
     */
    private VCardMetaData buildEmail(PropertyNode propertyNode) {
        VCardMetaData metaData = new VCardMetaData();
        Set<String> properties = propertyNode.f;
        if (properties.contains("WORK")) {
            metaData.setKey("WORK");
            metaData.setValue(context.getString(2131166000));
            metaData.setType(propertyNode.b);
        } else if (properties.contains("HOME")) {
            metaData.setKey("HOME");
            metaData.setValue(context.getString(2131165555));
            metaData.setType(propertyNode.b);
        } else {
            metaData.setKey("MAIN");
            metaData.setValue(context.getString(2131165475));
            metaData.setType(propertyNode.b);
        }
        return metaData;
    }

    /**
     * Work, home and cell numbers match only when they are also tagged VOICE. A WORK fax without
     * VOICE becomes FAX, and everything else falls through to TEL.
     */
    private VCardMetaData buildTel(PropertyNode propertyNode) {
        VCardMetaData metaData = new VCardMetaData();
        Set<String> properties = propertyNode.f;
        if (properties.contains("WORK") && properties.contains("VOICE")) {
            metaData.setKey("WORK");
            metaData.setValue(context.getString(2131166001));
            metaData.setType(propertyNode.b);
        } else if (properties.contains("HOME") && properties.contains("VOICE")) {
            metaData.setKey("HOME");
            metaData.setValue(context.getString(2131165556));
            metaData.setType(propertyNode.b);
        } else if (properties.contains("CELL") && properties.contains("VOICE")) {
            metaData.setKey("MAIN");
            metaData.setValue(context.getString(2131165678));
            metaData.setType(propertyNode.b);
        } else if (properties.contains("FAX") && properties.contains("WORK")) {
            metaData.setKey("FAX");
            metaData.setValue(context.getString(2131165489));
            metaData.setType(propertyNode.b);
        } else {
            metaData.setKey("TEL");
            metaData.setValue(context.getString(2131165744));
            metaData.setType(propertyNode.b);
        }
        return metaData;
    }

    /**
     * Every ';' is stripped, so the structured address parts run together with no separator. For
     * example "a;b;c" becomes "abc".
     */
    private VCardMetaData buildAddress(PropertyNode propertyNode) {
        VCardMetaData metaData = new VCardMetaData();
        Set<String> properties = propertyNode.f;
        if (properties.contains("WORK")) {
            metaData.setKey("WORK");
            metaData.setValue(context.getString(2131165999));
            metaData.setType(propertyNode.b.replaceAll(";", ""));
        } else {
            metaData.setKey("OTHER");
            metaData.setValue(context.getString(2131165744));
            metaData.setType(propertyNode.b.replaceAll(";", ""));
        }
        return metaData;
    }

    private VCardMetaData buildOrg(PropertyNode propertyNode) {
        VCardMetaData metaData = new VCardMetaData();
        metaData.setKey("CORP");
        metaData.setValue(context.getString(2131165336));
        metaData.setType(propertyNode.b);
        return metaData;
    }

    /**
     * Titles are always keyed HOME, whatever their parameters.
     */
    private VCardMetaData buildTitle(PropertyNode propertyNode) {
        VCardMetaData metaData = new VCardMetaData();
        metaData.setKey("HOME");
        metaData.setValue(context.getString(2131165767));
        metaData.setType(propertyNode.b);
        return metaData;
    }

    /**
     * URLs tagged WORK get the work label, and every other URL is keyed OTHER.
     */
    private VCardMetaData buildUrl(PropertyNode propertyNode) {
        VCardMetaData metaData = new VCardMetaData();
        Set<String> properties = propertyNode.f;
        if (properties.contains("WORK")) {
            metaData.setKey("WORK");
            metaData.setValue(context.getString(2131165950));
            metaData.setType(propertyNode.b);
        } else {
            metaData.setKey("OTHER");
            metaData.setValue(context.getString(2131165744));
            metaData.setType(propertyNode.b);
        }
        return metaData;
    }

}
