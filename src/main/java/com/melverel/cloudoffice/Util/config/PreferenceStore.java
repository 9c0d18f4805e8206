package com.melverel.cloudoffice.Util.config;

import android.content.SharedPreferences;

import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.PreferenceHelper;

import java.util.Map;

/**
 * Base for preference groups: one shared editor per instance, keyed by namespace, with keys
 * optionally prefixed by user and company.
 */
public abstract class PreferenceStore {
    protected String namespace;
    protected SharedPreferences prefs;
    protected SharedPreferences.Editor editor;

    public PreferenceStore(String namespace) {
        this.namespace = namespace;
        prefs = PreferenceHelper.getInstance().getPreferences(namespace);
        // A single editor is reused for all writes, so pending edits from one setter are flushed
        // by the next commit or apply.
        editor = prefs.edit();
    }

    String isAdminOf(String key) {
        // Scopes the key to the current user with no company part, e.g. "u1_speaker".
        return buildQualifiedKey(key, null);
    }

    String buildQualifiedKey(String key, String cid) {
        return buildScopedKey(key, cid, AccountUtil.getCurrentUid());
    }

    /**
     * Null parts are skipped, so uid "u1", cid "c9", key "k" gives "u1_c9_k", and null uid and cid
     * give just "k".
     */
    String buildScopedKey(String key, String cid, String uid) {
        StringBuilder builder = new StringBuilder();
        if (uid != null) {
            builder.append(uid).append("_");
        }
        if (cid != null) {
            builder.append(cid).append("_");
        }
        builder.append(key);
        return builder.toString();
    }

    public void copyAllFrom(SharedPreferences prefs) {
        Map<String, ?> all = prefs.getAll();
        // Only int, long, float, String and boolean values are copied; string sets and other types
        // are skipped silently.
        for (String key : all.keySet()) {
            if (all.get(key) instanceof Integer) {
                this.editor.putInt(key, (Integer) all.get(key));
            } else if (all.get(key) instanceof Long) {
                this.editor.putLong(key, (Long) all.get(key));
            } else if (all.get(key) instanceof Float) {
                this.editor.putFloat(key, (Float) all.get(key));
            } else if (all.get(key) instanceof String) {
                this.editor.putString(key, (String) all.get(key));
            } else if (all.get(key) instanceof Boolean) {
                this.editor.putBoolean(key, (Boolean) all.get(key));
            }
        }
        // Copied values are merged into this store; existing keys not in the source are kept.
        this.editor.commit();
    }
}
