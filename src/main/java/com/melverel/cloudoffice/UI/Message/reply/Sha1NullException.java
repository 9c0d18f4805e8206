package com.melverel.cloudoffice.UI.Message.reply;

/**
 * Checked exception with no fields or message of its own. Its name ties it to a null SHA-1 value.
 */
public class Sha1NullException extends Exception {

}
