package com.melverel.cloudoffice.UI.CRM.Header;

/**
 * Supplies the text shown as a CRM header title.
 */
public interface CRMTitleProvider {
    String getTitle();
}
