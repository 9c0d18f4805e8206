/*
 * Stand-in for the a_vcard library's VCardParser under the obfuscated name b.a.b.a.a.d_2 that some callers
 * use; no registry serves the library. Same parser as a_vcard.android.syncml.pim.vcard.VCardParser:
 * a(text, charset, builder) feeds a b.a.b.a.c_2 builder.
 */
package b.a.b.a.a;

import a_vcard.android.syncml.pim.vcard.VCardParser;

public class d_2 extends VCardParser {
}
