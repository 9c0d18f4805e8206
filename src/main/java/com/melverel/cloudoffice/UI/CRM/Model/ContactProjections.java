package com.melverel.cloudoffice.UI.CRM.Model;

import android.provider.ContactsContract;

/**
 * Column projections for contact queries, grouped by data kind. Every data-kind projection lists
 * _ID and CONTACT_ID first, so rows can be tied back to their contact.
 */
public class ContactProjections {


    /**
     * These projections read the generic DATA columns, whose meaning depends on each row's
     * mimetype.
     */
    public interface ContactQueryProjection {
        String[] columns = {
                ContactsContract.Data._ID,
                ContactsContract.Data.CONTACT_ID,
                ContactsContract.Data.DATA1,
                ContactsContract.Data.DATA2,
                ContactsContract.Data.DATA3
        };
        /**
         * Selects only the contact id, for queries that just need to know which contacts match.
         */
        String[] contactIdColumns = {
                ContactsContract.Data.CONTACT_ID,
        };
        /**
         * Adds the display name to the generic id and DATA1 columns.
         */
        String[] nameColumns = {
                ContactsContract.Data._ID,
                ContactsContract.Data.CONTACT_ID,
                ContactsContract.Data.DATA1,
                ContactsContract.Data.DISPLAY_NAME,
        };
    }

    /**
     * TYPE and LABEL go together: LABEL holds the text when TYPE is the custom type.
     */
    public interface PhoneDataProjection {
        String[] columns = {
                ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.TYPE,
                ContactsContract.CommonDataKinds.Phone.LABEL
        };
    }

    public interface EmailDataProjection {
        String[] columns = {
                ContactsContract.CommonDataKinds.Email._ID,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID,
                ContactsContract.CommonDataKinds.Email.ADDRESS,
                ContactsContract.CommonDataKinds.Email.TYPE,
                ContactsContract.CommonDataKinds.Email.LABEL
        };
    }

    /**
     * The postal address is read as separate parts rather than one formatted string.
     */
    public interface AddressDataProjection {
        String[] columns = {
                ContactsContract.CommonDataKinds.StructuredPostal._ID,
                ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID,
                ContactsContract.CommonDataKinds.StructuredPostal.STREET,
                ContactsContract.CommonDataKinds.StructuredPostal.CITY,
                ContactsContract.CommonDataKinds.StructuredPostal.REGION,
                ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY,
                ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE,
                ContactsContract.CommonDataKinds.StructuredPostal.TYPE,
                ContactsContract.CommonDataKinds.StructuredPostal.LABEL
        };
    }

    public interface OrganizationProjection {
        String[] columns = {
                ContactsContract.CommonDataKinds.Organization._ID,
                ContactsContract.CommonDataKinds.Organization.CONTACT_ID,
                ContactsContract.CommonDataKinds.Organization.COMPANY,
                ContactsContract.CommonDataKinds.Organization.DEPARTMENT,
                ContactsContract.CommonDataKinds.Organization.TITLE,
                ContactsContract.CommonDataKinds.Organization.JOB_DESCRIPTION,
                ContactsContract.CommonDataKinds.Organization.TYPE,
                ContactsContract.CommonDataKinds.Organization.LABEL
        };
    }

    public interface StructuredNameProjection {
        String[] columns = {
                ContactsContract.CommonDataKinds.StructuredName._ID,
                ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID,
                ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME,
                ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
                ContactsContract.CommonDataKinds.StructuredName.PREFIX,
                ContactsContract.CommonDataKinds.StructuredName.SUFFIX,
                ContactsContract.CommonDataKinds.StructuredName.PHONETIC_FAMILY_NAME,
                ContactsContract.CommonDataKinds.StructuredName.PHONETIC_GIVEN_NAME,
                ContactsContract.CommonDataKinds.StructuredName.PHONETIC_MIDDLE_NAME
        };
    }

    public interface WebsiteProjection {
        String[] columns = {
                ContactsContract.CommonDataKinds.Website._ID,
                ContactsContract.CommonDataKinds.Website.CONTACT_ID,
                ContactsContract.CommonDataKinds.Website.URL,
                ContactsContract.CommonDataKinds.Website.TYPE,
                ContactsContract.CommonDataKinds.Website.LABEL
        };
    }

    /**
     * The IM protocol comes with CUSTOM_PROTOCOL, which holds the name when PROTOCOL is the custom
     * value.
     */
    public interface InstantMessageProjection {
        String[] columns = {
                ContactsContract.CommonDataKinds.Im._ID,
                ContactsContract.CommonDataKinds.Im.CONTACT_ID,
                ContactsContract.CommonDataKinds.Im.DATA,
                ContactsContract.CommonDataKinds.Im.PROTOCOL,
                ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL
        };
    }

    public interface EventProjection {
        String[] columns = {
                ContactsContract.CommonDataKinds.Event._ID,
                ContactsContract.CommonDataKinds.Event.CONTACT_ID,
                ContactsContract.CommonDataKinds.Event.START_DATE,
                ContactsContract.CommonDataKinds.Event.TYPE,
                ContactsContract.CommonDataKinds.Event.LABEL
        };
    }

    public interface RelationProjection {
        String[] columns = {
                ContactsContract.CommonDataKinds.Relation._ID,
                ContactsContract.CommonDataKinds.Relation.CONTACT_ID,
                ContactsContract.CommonDataKinds.Relation.NAME,
                ContactsContract.CommonDataKinds.Relation.TYPE,
                ContactsContract.CommonDataKinds.Relation.LABEL
        };
    }

    public interface SipAddressProjection {
        String[] columns = {
                ContactsContract.CommonDataKinds.SipAddress._ID,
                ContactsContract.CommonDataKinds.SipAddress.CONTACT_ID,
                ContactsContract.CommonDataKinds.SipAddress.SIP_ADDRESS,
                ContactsContract.CommonDataKinds.SipAddress.TYPE,
                ContactsContract.CommonDataKinds.SipAddress.LABEL
        };
    }

    public interface NicknameProjection {
        String[] columns = {
                ContactsContract.CommonDataKinds.Nickname._ID,
                ContactsContract.CommonDataKinds.Nickname.CONTACT_ID,
                ContactsContract.CommonDataKinds.Nickname.NAME
        };
    }

    public interface NoteProjection {
        String[] columns = {
                ContactsContract.CommonDataKinds.Note._ID,
                ContactsContract.CommonDataKinds.Note.CONTACT_ID,
                ContactsContract.CommonDataKinds.Note.NOTE
        };
    }

    /**
     * Reads from the aggregated Contacts table, so _ID here is the contact id.
     */
    public interface DisplayNameProjection {
        String[] columns = {
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME
        };
    }

    /**
     * Reads raw contacts with VERSION, which lets a reader compare versions and tell whether a raw
     * contact has changed.
     */
    public interface VersionProjection {
        String[] columns = {
                ContactsContract.RawContacts._ID,
                ContactsContract.RawContacts.CONTACT_ID,
                ContactsContract.RawContacts.VERSION
        };
    }
}
