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
 * Same property dispatch as VCardParser, but each field also gets a numeric type: tel 1, email 2,
 * org 3, title 4, address 5, url 6. The labels depend on parameters more loosely than there.
 */
public class VCardCompatParser {
    private Context context;
    private boolean parsed;

    public VCardCompatParser(Context context) {
        this.parsed = false;
        this.context = context;
    }

    /**
     * Parses vCard text into a business card; fields carry a numeric type besides their label.
     */
    public BusinessCard parse(String text) {
        MethodBeat.i(74511);
        BusinessCard card = new BusinessCard();
        a_vcard.android.syncml.pim.vcard.VCardParser parser = new a_vcard.android.syncml.pim.vcard.VCardParser();
        VDataBuilder builder = new VDataBuilder();
        try {
            // parsed keeps the result of the last successful parse call. If the parse throws, it
            // keeps its previous value, and the nodes collected before the failure are still used.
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
        // Properties from every node the builder produced are merged into one card.
        Iterator<VNode> iterator = nodes.iterator();
        while (iterator.hasNext()) {
            for (PropertyNode property : iterator.next().b) {
                if ("VERSION".equalsIgnoreCase(property.a)) {
                    card.setCardId(property.b);
                    continue;
                }
                // N and FN both set the name, so the later one in the text wins. VERSION, NOTE and
                // X-FACE also keep only their last value.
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
                // "TIL" is accepted as a title as well
                if ("TITLE".equalsIgnoreCase(property.a) || "TIL".equalsIgnoreCase(property.a)) {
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
                // Property names not listed above are ignored.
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
        MethodBeat.o(74511);
        return card;
    }

    private ContactField parseEmail(PropertyNode property) {
        MethodBeat.i(74512);
        ContactField field = new ContactField();
        field.setType(2);
        // WORK is checked before HOME, so a value marked with both becomes WORK. Emails with
        // neither parameter also get the WORK label, but with a different display name.
        Set<String> paramset = property.f;
        if (paramset.contains("WORK")) {
            field.setLabel("WORK");
            field.setName(this.context.getString(R.string.dg4));
            field.setValue(property.b);
            MethodBeat.o(74512);
            return field;
        } else if (paramset.contains("HOME")) {
            field.setLabel("HOME");
            field.setName(this.context.getString(R.string.bcx));
            field.setValue(property.b);
            MethodBeat.o(74512);
            return field;
        } else {
            field.setLabel("WORK");
            field.setName(this.context.getString(R.string.azx));
            field.setValue(property.b);
            MethodBeat.o(74512);
            return field;
        }
    }

    private ContactField parseTel(PropertyNode property) {
        MethodBeat.i(74513);
        ContactField field = new ContactField();
        field.setType(1);
        // Each test needs only one parameter and they run in order WORK, HOME, CELL, FAX. For
        // example, a WORK fax becomes WORK, not FAX.
        Set<String> paramset = property.f;
        if (paramset.contains("WORK")) {
            field.setLabel("WORK");
            field.setName(this.context.getString(R.string.dg6));
            field.setValue(property.b);
            MethodBeat.o(74513);
            return field;
        } else if (paramset.contains("HOME")) {
            field.setLabel("HOME");
            field.setName(this.context.getString(R.string.bd1));
            field.setValue(property.b);
            MethodBeat.o(74513);
            return field;
        } else if (paramset.contains("CELL")) {
            field.setLabel("MOBILE");
            field.setName(this.context.getString(R.string.bpx));
            field.setValue(property.b);
            MethodBeat.o(74513);
            return field;
        } else if (paramset.contains("FAX")) {
            field.setLabel("FAX");
            field.setName(this.context.getString(R.string.b33));
            field.setValue(property.b);
            MethodBeat.o(74513);
            return field;
        } else {
            field.setLabel("OTHER");
            field.setName(this.context.getString(R.string.bpx));
            field.setValue(property.b);
            MethodBeat.o(74513);
            return field;
        }
    }

    private ContactField parseAddress(PropertyNode property) {
        MethodBeat.i(74514);
        ContactField field = new ContactField();
        field.setType(5);
        // Only the WORK parameter is inspected. Every other address becomes OTHER. Each ';' is
        // deleted, so "a;b" becomes "ab".
        if (property.f.contains("WORK")) {
            field.setLabel("WORK");
            field.setName(this.context.getString(R.string.dg1));
            field.setValue(property.b.replaceAll(";", ""));
            MethodBeat.o(74514);
            return field;
        }
        field.setLabel("OTHER");
        field.setName(this.context.getString(R.string.eh));
        field.setValue(property.b.replaceAll(";", ""));
        MethodBeat.o(74514);
        return field;
    }

    private ContactField parseOrg(PropertyNode property) {
        MethodBeat.i(74515);
        ContactField field = new ContactField();
        field.setType(3);
        field.setLabel("CORP");
        field.setName(this.context.getString(R.string.ag4));
        field.setValue(property.b);
        MethodBeat.o(74515);
        return field;
    }

    private ContactField parseTitle(PropertyNode property) {
        MethodBeat.i(74516);
        ContactField field = new ContactField();
        field.setType(4);
        // Titles always carry the HOME label, whatever their parameters say.
        field.setLabel("HOME");
        field.setName(this.context.getString(R.string.c6n));
        field.setValue(property.b);
        MethodBeat.o(74516);
        return field;
    }

    private ContactField parseUrl(PropertyNode property) {
        MethodBeat.i(74517);
        ContactField field = new ContactField();
        field.setType(6);
        // Only the WORK parameter is inspected. Every other URL becomes OTHER.
        if (property.f.contains("WORK")) {
            field.setLabel("WORK");
            field.setName(this.context.getString(R.string.d9i));
            field.setValue(property.b);
            MethodBeat.o(74517);
            return field;
        }
        field.setLabel("OTHER");
        field.setName(this.context.getString(R.string.dff));
        field.setValue(property.b);
        MethodBeat.o(74517);
        return field;
    }

    /**
     * Returns false until a parse call completes without throwing.
     */
    public boolean isParsed() {
        return this.parsed;
    }
}
