package com.melverel.cloudoffice.UI.CRM.event;

/**
 * Input whose first argument fills the hint and whose second fills the keyword.
 */
public class ContactInput extends BaseInput{

    /**
     * The group_id argument is stored as the keyword in BaseInput.
     */
    public ContactInput(String q,String group_id) {
        super(q,group_id);
    }
}
