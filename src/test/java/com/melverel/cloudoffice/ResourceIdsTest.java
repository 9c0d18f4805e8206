package com.melverel.cloudoffice;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Resource ids written as numbers in the code (click bindings, switch cases) name the resources their bindings show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {

    @Test
    public void numericIdsInTheCodeResolveToTheirNamedResources() {
        Resources res = ApplicationProvider.getApplicationContext().getResources();
        // @OnClick({2131298145, 2131296494}) onClose in CalendarMultiModeSettingFragment: bg_layout and iv_close
        assertEquals(R.id.bg_layout, 2131298145);
        assertEquals("bg_layout", res.getResourceEntryName(2131298145));
        assertEquals("iv_close", res.getResourceEntryName(2131296494));
        // case R.id.down_notify /* 2131297278 */
        assertEquals("down_notify", res.getResourceEntryName(2131297278));
    }
}
