package com.melverel.cloudoffice.plugin.gallery.crop;

/**
 * A picture produced for a screen (its identity string) at a local path, handed on as a local
 * album pick.
 */
public class ContactExportEvent {
    public String identity;
    public String path;
}
