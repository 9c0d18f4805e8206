package com.melverel.cloudoffice.UI.Message.model.entry;

import java.io.Serializable;

/**
 * Plain serializable holder for a titled link; start and end are the range it covers within the
 * message, read as set by whoever fills it.
 */
public class MessageRange implements Serializable {
    public String title;
    public String url;
    public int start;
    public int end;
}
