/*
 * Carries one contact card as a serializable bean: title, name, note, photo URL, a synced flag and
 * six list fields. Each list getter returns the stored reference itself, so changes made through a
 * returned list show in this object, while a setter swaps in a whole new list.
 */
package com.melverel.cloudoffice.UI.Me.Model.radar;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Contact card data; the list fields stay null until they are set.
 */
public class VCardModel implements Serializable {

    private String title;
    private String name;
    /**
     * Raw ArrayList type, so any element can be added and each read needs a cast.
     */
    private ArrayList urls;
    private ArrayList phones;
    private ArrayList addresses;
    private ArrayList tags;
    private ArrayList messengers;
    private ArrayList emails;
    private String note;
    private String photoUrl;
    /**
     * Starts false and no method here changes it, though deserialization restores whatever value
     * was serialized.
     */
    private boolean synced = false;

    public VCardModel() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList getUrls() {
        return this.urls;
    }

    public void setUrls(ArrayList urls) {
        this.urls = urls;
    }

    public ArrayList getPhones() {
        return this.phones;
    }

    public void setPhones(ArrayList phones) {
        this.phones = phones;
    }

    public ArrayList getAddresses() {
        return this.addresses;
    }

    public void setAddresses(ArrayList addresses) {
        this.addresses = addresses;
    }

    public ArrayList getTags() {
        return this.tags;
    }

    public void setTags(ArrayList tags) {
        this.tags = tags;
    }

    public ArrayList getMessengers() {
        return this.messengers;
    }

    public void setMessengers(ArrayList messengers) {
        this.messengers = messengers;
    }

    public ArrayList getEmails() {
        return this.emails;
    }

    public void setEmails(ArrayList emails) {
        this.emails = emails;
    }

    public String getNote() {
        return this.note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
