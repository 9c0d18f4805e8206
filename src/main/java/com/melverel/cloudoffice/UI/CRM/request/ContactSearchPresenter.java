package com.melverel.cloudoffice.UI.CRM.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.CRM.event.ModelHolder;
import com.melverel.cloudoffice.UI.CommonUI.Model.VCardParser;
import com.melverel.cloudoffice.UI.Me.entity.model.BusinessCard;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactField;

import java.util.ArrayList;

/**
 * Sends a card-recognition request to the host set with resolveHost and turns the vCard reply into
 * a ContactCard.
 */
public class ContactSearchPresenter extends BaseCrmPresenter {


    private String domain;

    private String mobile;


    public ContactSearchPresenter(RequestParams parameters, Context context, ResultCallback presenter) {
        super(parameters, context, presenter);
        // This request is sent without encryption.
        encrypted = false;
    }


    @Override
    public void onResult(Object target) {
        MethodBeat.i(51690);

        super.onResult(target);

        callback.onModelResult((ModelHolder) target);

        MethodBeat.o(51690);
    }

    public void resolveHost(String hostname) {
        domain = hostname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Removes every '.', ';' and full-width '；'. Null input gives an empty string. For example,
     * "A.B;C" becomes "ABC".
     */
    private String stripDots(String content) {
        MethodBeat.i(51691);

        if (content != null) {
            String result = content.replaceAll("\\.|;|；", "");
            MethodBeat.o(51691);
            return result;
        }

        MethodBeat.o(51691);
        return "";
    }


    @Override
    public Object parseResponse(int code, String message) {
        MethodBeat.i(51692);

        ModelHolder contact = new ModelHolder();

        try {

            VCardParser vCardParser = new VCardParser(context);
            BusinessCard businessCard = vCardParser.parse(message);


            // A card with no company counts as a failed recognition, even if it has other fields.
            if (businessCard.getCompanies() != null && businessCard.getCompanies().size() > 0) {

                ContactCard card = new ContactCard();
                card.setName(stripDots(businessCard.getCardName()));
                // The same mobile value set with setMobile fills both the file path and the
                // business card field.
                card.setFilePath(mobile);
                card.setBusinessCard(mobile);

                if (businessCard.getPositions() != null && businessCard.getPositions().size() > 0) {
                    ArrayList<ContactField> newPositions = new ArrayList<>();
                    // Only the first position is kept.
                    com.melverel.cloudoffice.UI.Me.entity.model.ContactField portField = businessCard.getPositions().get(0);
                    ContactField field = new ContactField();
                    field.value = stripDots(portField.getValue());
                    field.label = stripDots(portField.getLabel());
                    field.name = stripDots(portField.getName());
                    newPositions.add(field);
                    card.setNewPositions(newPositions);
                    card.setPosition(stripDots(portField.getValue()));

                }

                // This check always passes here, because the outer condition already requires
                // companies.
                if (businessCard.getCompanies() != null && businessCard.getCompanies().size() > 0) {
                    ArrayList<ContactField> list = new ArrayList<>();
                    com.melverel.cloudoffice.UI.Me.entity.model.ContactField portField = businessCard.getCompanies().get(0);
                    ContactField field = new ContactField();
                    field.value = stripDots(portField.getValue());
                    field.label = stripDots(portField.getLabel());
                    field.name = stripDots(portField.getName());
                    list.add(field);
                    card.setNewCompanyNames(list);
                    card.setRealCompany(stripDots(portField.getValue()));
                }

                ArrayList<ContactField> tels = new ArrayList<>();
                // Phone, address, email and homepage entries keep their raw values, with no dot
                // stripping. The type codes are 1, 5, 2 and 6.
                if (businessCard.getMobiles() != null && businessCard.getMobiles().size() > 0) {
                    for (com.melverel.cloudoffice.UI.Me.entity.model.ContactField entry : businessCard.getMobiles()) {
                        ContactField field = new ContactField();
                        field.label = entry.getLabel();
                        field.value = entry.getValue();
                        field.name = entry.getName();
                        field.type = 1;
                        tels.add(field);
                    }
                }

                ArrayList<ContactField> companyAddress = new ArrayList<>();
                if (businessCard.getExtras() != null) {
                    for (int i = 0; i < businessCard.getExtras().size(); i++) {
                        com.melverel.cloudoffice.UI.Me.entity.model.ContactField entry = businessCard.getExtras().get(i);
                            // Only the first extra entry becomes the main address.
                            if (i == 0){
                                card.setAddress(stripDots(entry.getValue()));
                            }
                            ContactField field = new ContactField();
                            field.label = entry.getLabel();
                            field.value = entry.getValue();
                            field.name = entry.getName();
                            field.type = 5;
                            companyAddress.add(field);

                    }
                }

                ArrayList<ContactField> email = new ArrayList<>();
                if (businessCard.getEmails() != null) {
                    for (int i = 0; i < businessCard.getEmails().size(); i++) {
                        com.melverel.cloudoffice.UI.Me.entity.model.ContactField entry = businessCard.getEmails().get(i);
                        ContactField field = new ContactField();
                        field.label = entry.getLabel();
                        field.value = entry.getValue();
                        field.name = entry.getName();
                        field.type = 2;
                        email.add(field);

                    }
                }

                ArrayList<ContactField> webSlite = new ArrayList<>();
                if (businessCard.getHomepages() != null) {
                    for (int i = 0; i < businessCard.getHomepages().size(); i++) {
                        com.melverel.cloudoffice.UI.Me.entity.model.ContactField entry = businessCard.getHomepages().get(i);
                        ContactField field = new ContactField();
                        field.label = entry.getLabel();
                        field.value = entry.getValue();
                        field.name = entry.getName();
                        field.type = 6;
                        webSlite.add(field);

                    }
                }

                card.setTels(tels);
                card.setEmail(email);
                card.setCompanyAddress(companyAddress);
                card.setCompanywebSlite(webSlite);

                contact.setSuccess(true);
                contact.setModel(card);
            } else {
                contact.setSuccess(false);
                contact.setMessage(context.getString(R.string.ats));
            }
        } catch (Exception e) {
            contact.setSuccess(false);
            contact.setMessage(context.getString(R.string.ats));
        }

        MethodBeat.o(51692);
        return contact;
    }

    @Override
    public void onFailure(int code, String message) {

        MethodBeat.i(51693);

        // success is not set here, so it keeps ModelHolder's default.
        ModelHolder holder = new ModelHolder();
        holder.setMessage(message);
        callback.onModelResult(holder);

        MethodBeat.o(51693);
    }

    /**
     * The URL from resolveHost is used as it is.
     */
    @Override
    protected boolean shouldRewriteUrl() {
        return false;
    }


    @Override
    public String getUrl() {
        // Null until resolveHost is called.
        return domain;
    }
}
