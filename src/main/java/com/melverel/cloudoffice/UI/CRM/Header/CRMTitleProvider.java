package com.melverel.cloudoffice.UI.CRM.Header;

/**
 * A personal dynamic page: tells whose page it is, so a page already open for that user is reused.
 */
public interface CRMTitleProvider {
    String getPageUserId();
}
