/*
 * Part of the stand-in for the a_vcard library (a_vcard.android.syncml.pim.vcard), which no registry
 * serves: thrown when vCard text cannot be parsed.
 */
package a_vcard.android.syncml.pim.vcard;

public class VCardException extends Exception {

    public VCardException(String message) {
        super(message);
    }
}
