/*
 * Stand-in for a Chinese text converter library, which no registry serves, under the obfuscated name
 * f.a.a.a_2 that its callers use: a() = the shared converter, b(text) = Simplified to Traditional,
 * a(text) = Traditional to Simplified. It uses the platform's ICU transliterators (Hans-Hant, Hant-Hans)
 * and throws IOException when they are not available.
 */
package f.a.a;

import android.icu.text.Transliterator;

import java.io.IOException;

public final class a_2 {

    private static a_2 instance;
    private Transliterator toTraditional;
    private Transliterator toSimplified;

    private a_2() {
    }

    public static synchronized a_2 a() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    private static Transliterator load(String id) throws IOException {
        try {
            return Transliterator.getInstance(id);
        } catch (RuntimeException e) {
            throw new IOException("No " + id + " conversion data", e);
        }
    }

    public synchronized String b(String text) throws IOException {
        if (toTraditional == null) {
            toTraditional = load("Hans-Hant");
        }
        return text == null ? null : toTraditional.transliterate(text);
    }

    public synchronized String a(String text) throws IOException {
        if (toSimplified == null) {
            toSimplified = load("Hant-Hans");
        }
        return text == null ? null : toSimplified.transliterate(text);
    }
}
