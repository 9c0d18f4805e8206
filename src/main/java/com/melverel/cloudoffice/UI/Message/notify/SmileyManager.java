package com.melverel.cloudoffice.UI.Message.notify;

import android.content.Context;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Finds the local animation of a built-in smiley from its alt text, a token such as {XIAOWU:SMILE}:
 * the token names a raw (or drawable) resource, here xiaowu_smile. Lookups are cached.
 */
public class SmileyManager {

    private static volatile SmileyManager instance;

    private final Context context;
    private final Map<String, Integer> altTextToResId;

    private SmileyManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.altTextToResId = new AltTextMap();
    }

    public static SmileyManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SmileyManager.class) {
                if (instance == null) {
                    instance = new SmileyManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Alt text (upper case, with braces) to resource id; an unknown token maps to null.
     */
    public Map<String, Integer> getAltTextToResId() {
        return altTextToResId;
    }

    int resolve(String altText) {
        String name = altText.trim();
        if (name.startsWith("{") && name.endsWith("}")) {
            name = name.substring(1, name.length() - 1);
        }
        name = name.toLowerCase(Locale.US).replaceAll("[^a-z0-9_]", "_");
        int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        }
        return id;
    }

    private class AltTextMap extends HashMap<String, Integer> {
        @Override
        public Integer get(Object key) {
            if (!(key instanceof String)) {
                return null;
            }
            if (containsKey(key)) {
                return super.get(key);
            }
            int id = resolve((String) key);
            Integer value = id == 0 ? null : id;
            put((String) key, value);
            return value;
        }
    }
}
