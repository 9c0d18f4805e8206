package com.melverel.cloudoffice.UI.CommonUI.Model;

import android.content.Context;

import a_vcard.android.syncml.pim.PropertyNode;
import a_vcard.android.syncml.pim.VDataBuilder;
import a_vcard.android.syncml.pim.VNode;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.model.BusinessCard;
import com.melverel.cloudoffice.UI.Me.entity.model.ContactField;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Turns vCard text into a BusinessCard with one label per property kind. Each parse call builds
 * its own parser and builder, so an instance can be reused.
 */
public class VCardParser {
    private Context context;
    private boolean parsed;

    public VCardParser(Context context) {
        this.parsed = false;
        this.context = context;
    }

    /**
     * Parses vCard text into a business card, grouping the recognised properties by kind.
     */
    public BusinessCard parse(String text) {
        MethodBeat.i(74565);
        BusinessCard card = new BusinessCard();
        a_vcard.android.syncml.pim.vcard.VCardParser parser = new a_vcard.android.syncml.pim.vcard.VCardParser();
        VDataBuilder builder = new VDataBuilder();
        try {
            // A parse exception is only printed. The builder still holds any nodes it collected
            // before the failure, so a partial card is returned instead of an error.
            this.parsed = parser.parse(text, "UTF-8", builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<VNode> nodes = builder.b;
        ArrayList<ContactField> phones = new ArrayList<>();
        ArrayList<ContactField> emails = new ArrayList<>();
        ArrayList<ContactField> urls = new ArrayList<>();
        ArrayList<ContactField> addresses = new ArrayList<>();
        ArrayList<ContactField> companies = new ArrayList<>();
        ArrayList<ContactField> labels = new ArrayList<>();
        ArrayList<ContactField> positions = new ArrayList<>();
        // Every node the builder produced is read in order, so properties from several vCards in
        // one text all go into one card.
        Iterator<VNode> iterator = nodes.iterator();
        while (iterator.hasNext()) {
            for (PropertyNode property : iterator.next().b) {
                // Single-valued properties use the last value seen. Only the list-valued kinds
                // collect repeats.
                if ("VERSION".equalsIgnoreCase(property.a)) {
                    card.setCardId(property.b);
                    continue;
                }
                // N and FN both set the name, so whichever comes later in the text wins.
                if ("N".equalsIgnoreCase(property.a)) {
                    card.setCardName(property.b);
                    continue;
                }
                if ("FN".equalsIgnoreCase(property.a)) {
                    card.setCardName(property.b);
                    continue;
                }
                if ("EMAIL".equalsIgnoreCase(property.a)) {
                    emails.add(parseEmail(property));
                    continue;
                }
                if ("TEL".equalsIgnoreCase(property.a)) {
                    phones.add(parseTel(property));
                    continue;
                }
                if ("ADR".equalsIgnoreCase(property.a)) {
                    addresses.add(parseAddress(property));
                    continue;
                }
                if ("ORG".equalsIgnoreCase(property.a)) {
                    companies.add(parseOrg(property));
                    continue;
                }
                if ("TITLE".equalsIgnoreCase(property.a)) {
                    positions.add(parseTitle(property));
                    continue;
                }
                if ("URL".equalsIgnoreCase(property.a)) {
                    urls.add(parseUrl(property));
                    continue;
                }
                if ("NOTE".equalsIgnoreCase(property.a)) {
                    card.setRemark(property.b);
                    continue;
                }
                if ("X-FACE".equalsIgnoreCase(property.a)) {
                    card.setImgUrl(property.b);
                    continue;
                }
                // Property names not matched above are dropped without a trace.
                if ("LABEL".equalsIgnoreCase(property.a)) {
                    // labels are stored like addresses
                    labels.add(parseAddress(property));
                }
            }
        }
        card.setMobiles(phones);
        card.setHomepages(urls);
        card.setAddresses(addresses);
        card.setEmails(emails);
        card.setCompanies(companies);
        card.setPositions(positions);
        card.setExtras(labels);
        MethodBeat.o(74565);
        return card;
    }

    /**
     * Every email gets the EMAIL label whatever its parameters say.
     */
    private ContactField parseEmail(PropertyNode property) {
        MethodBeat.i(74566);
        ContactField field = new ContactField();
        field.setLabel("EMAIL");
        field.setName(this.context.getString(R.string.azx));
        field.setValue(property.b);
        MethodBeat.o(74566);
        return field;
    }

    private ContactField parseTel(PropertyNode property) {
        MethodBeat.i(74567);
        ContactField field = new ContactField();
        // The pairs below are tested in order, so a number marked both WORK and HOME with VOICE
        // becomes WORK.
        Set<String> paramset = property.f;
        if (paramset.contains("WORK") && paramset.contains("VOICE")) {
            field.setLabel("WORK");
            field.setName(this.context.getString(R.string.dg6));
            field.setValue(property.b);
            MethodBeat.o(74567);
            return field;
        } else if (paramset.contains("HOME") && paramset.contains("VOICE")) {
            field.setLabel("HOME");
            field.setName(this.context.getString(R.string.bd1));
            field.setValue(property.b);
            MethodBeat.o(74567);
            return field;
        } else if (paramset.contains("CELL") && paramset.contains("VOICE")) {
            field.setLabel("MOBILE");
            field.setName(this.context.getString(R.string.bpx));
            field.setValue(property.b);
            MethodBeat.o(74567);
            return field;
        } else if (!paramset.contains("FAX") || !paramset.contains("WORK")) {
            field.setLabel("OTHER");
            field.setName(this.context.getString(R.string.c1v));
            field.setValue(property.b);
            MethodBeat.o(74567);
            return field;
        } else {
            field.setLabel("FAX");
            field.setName(this.context.getString(R.string.b33));
            field.setValue(property.b);
            MethodBeat.o(74567);
            return field;
        }
    }

    /**
     * ADR and LABEL values are joined by deleting every ';'. For example "a;b;c" becomes "abc", so
     * the component boundaries are lost.
     */
    private ContactField parseAddress(PropertyNode property) {
        MethodBeat.i(74568);
        ContactField field = new ContactField();
        field.setLabel("COMPANY");
        field.setName(this.context.getString(R.string.as2));
        field.setValue(property.b.replaceAll(";", ""));
        MethodBeat.o(74568);
        return field;
    }

    private ContactField parseOrg(PropertyNode property) {
        MethodBeat.i(74569);
        ContactField field = new ContactField();
        field.setLabel("COMPANY");
        field.setName(this.context.getString(R.string.ag4));
        field.setValue(property.b);
        MethodBeat.o(74569);
        return field;
    }

    private ContactField parseTitle(PropertyNode property) {
        MethodBeat.i(74570);
        ContactField field = new ContactField();
        field.setLabel("POSITION");
        field.setName(this.context.getString(R.string.c6n));
        field.setValue(property.b);
        MethodBeat.o(74570);
        return field;
    }

    private ContactField parseUrl(PropertyNode property) {
        MethodBeat.i(74571);
        ContactField field = new ContactField();
        field.setLabel("COMPANY");
        field.setName(this.context.getString(R.string.ak7));
        field.setValue(property.b);
        MethodBeat.o(74571);
        return field;
    }
}
