package com.melverel.cloudoffice.UI.user.contact.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled section; items starts empty, never null.
 */
public class ContactSection extends BaseResult {

    public String title;
    public List<ContactItem> items = new ArrayList<>();
}
