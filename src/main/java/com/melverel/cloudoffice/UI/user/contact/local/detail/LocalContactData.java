/*
 * Holds one contact from the phone's address book: the account and name fields are set one at a
 * time, and each kind of repeated entry has its own list. The lists are created empty with the
 * object and are final, so callers fill them by adding to what the getters return rather than
 * through setters.
 */
package com.melverel.cloudoffice.UI.user.contact.local.detail;

import com.melverel.cloudoffice.UI.user.contact.detail.EmailEntry;
import com.melverel.cloudoffice.UI.user.contact.detail.EventEntry;
import com.melverel.cloudoffice.UI.user.contact.detail.ImEntry;
import com.melverel.cloudoffice.UI.user.contact.detail.PhoneNumber;
import com.melverel.cloudoffice.UI.user.contact.detail.PostalAddress;
import com.melverel.cloudoffice.UI.user.contact.detail.PostalAddressEntry;
import com.melverel.cloudoffice.UI.user.contact.detail.Relation;
import com.melverel.cloudoffice.UI.user.contact.detail.Website;

import java.util.ArrayList;
import java.util.List;

/**
 * One contact of the phone's address book as read row by row from the contacts provider: the
 * raw account, the structured name, and every phone, e-mail, address, organisation, IM, website,
 * event and relation entry.
 */
public class LocalContactData {
    private String accountName;
    private String displayName;
    private String fullName;
    private String givenName;
    private String familyName;
    private String prefix;
    private String middleName;
    private String phoneticGivenName;
    private String phoneticMiddleName;
    private String phoneticFamilyName;
    private String nickname;
    private String note;
    private int version;
    /**
     * Each list starts empty and is never replaced, so a contact has exactly one list per kind; a
     * getter hands out this same list, and anything added through it becomes part of the contact.
     */
    private final List<PhoneNumber> phones = new ArrayList<>();
    private final List<EmailEntry> emails = new ArrayList<>();
    private final List<PostalAddressEntry> addresses = new ArrayList<>();
    /**
     * Organisation entries are held as PostalAddress, while postal addresses use
     * PostalAddressEntry.
     */
    private final List<PostalAddress> organizations = new ArrayList<>();
    private final List<ImEntry> ims = new ArrayList<>();
    private final List<Website> websites = new ArrayList<>();
    private final List<EventEntry> events = new ArrayList<>();
    private final List<Relation> relations = new ArrayList<>();

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setPhoneticGivenName(String phoneticGivenName) {
        this.phoneticGivenName = phoneticGivenName;
    }

    public void setPhoneticMiddleName(String phoneticMiddleName) {
        this.phoneticMiddleName = phoneticMiddleName;
    }

    public void setPhoneticFamilyName(String phoneticFamilyName) {
        this.phoneticFamilyName = phoneticFamilyName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Returns the live list, not a copy; a contact without phones gives an empty list, never null.
     */
    public List<PhoneNumber> getPhones() {
        return phones;
    }

    public List<EmailEntry> getEmails() {
        return emails;
    }

    public List<PostalAddressEntry> getAddresses() {
        return addresses;
    }

    public List<PostalAddress> getOrganizations() {
        return organizations;
    }

    public List<ImEntry> getIms() {
        return ims;
    }

    public List<Website> getWebsites() {
        return websites;
    }

    public List<EventEntry> getEvents() {
        return events;
    }

    public List<Relation> getRelations() {
        return relations;
    }
}
