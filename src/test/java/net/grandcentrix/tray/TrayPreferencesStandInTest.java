package net.grandcentrix.tray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import net.grandcentrix.tray.core.SharedPreferencesImport;
import net.grandcentrix.tray.core.TrayItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The Tray stand-in (stubs/net/grandcentrix/tray): versioned preferences with a one-time import. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrayPreferencesStandInTest {

    static class Prefs extends TrayPreferences {
        int created;

        Prefs(Context context) {
            super(context, "test_module", 1);
        }

        @Override
        protected void onCreate(int initialVersion) {
            created++;
            migrate(new SharedPreferencesImport(d(), "old_prefs", "lang", null));
        }
    }

    @Test
    public void importsOnCreationStoresValuesAndTellsListeners() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences old = context.getSharedPreferences("old_prefs", Context.MODE_PRIVATE);
        old.edit().putInt("lang", 2).commit();

        Prefs prefs = new Prefs(context);
        assertEquals(1, prefs.created);
        assertEquals(2, prefs.a("lang", 0));
        assertFalse(old.contains("lang"));

        final List<TrayItem> changed = new ArrayList<>();
        prefs.a(changed::addAll);
        prefs.b("font", 1.25f);
        ShadowLooper.idleMainLooper();
        assertEquals(1.25f, prefs.a("font", 1f), 0f);
        assertEquals("font", changed.get(0).key());

        Prefs again = new Prefs(context);
        assertEquals(0, again.created);
        assertEquals(2, again.getInt("lang", 0));
    }
}
