package com.melverel.cloudoffice.UI.File.listener;

/**
 * Marker view with no methods of its own, only the base view contract.
 */
public interface FileBaseCallback extends FileBaseView {
}
