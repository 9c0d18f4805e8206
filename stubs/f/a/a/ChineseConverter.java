/*
 * Stand-in for a Chinese text converter library, which no registry serves, under the obfuscated package
 * f.a.a that its callers use: getInstance() = the shared converter, simplifiedToTraditional(text),
 * traditionalToSimplified(text). It uses the platform's ICU transliterators (Hans-Hant, Hant-Hans)
 * and throws IOException when they are not available.
 */
package f.a.a;

import android.icu.text.Transliterator;

import java.io.IOException;

public final class ChineseConverter {

    private static ChineseConverter instance;
    private Transliterator toTraditional;
    private Transliterator toSimplified;

    private ChineseConverter() {
    }

    public static synchronized ChineseConverter getInstance() {
        if (instance == null) {
            instance = new ChineseConverter();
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

    public synchronized String simplifiedToTraditional(String text) throws IOException {
        if (toTraditional == null) {
            toTraditional = load("Hans-Hant");
        }
        return text == null ? null : toTraditional.transliterate(text);
    }

    public synchronized String traditionalToSimplified(String text) throws IOException {
        if (toSimplified == null) {
            toSimplified = load("Hant-Hans");
        }
        return text == null ? null : toSimplified.transliterate(text);
    }
}
