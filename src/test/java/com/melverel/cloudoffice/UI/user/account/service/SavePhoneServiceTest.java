/*
 * Starts SavePhoneService the way the app does once the contacts permission is granted, and lets
 * it run until it stops itself. It then reads back the inserts recorded by Robolectric's content
 * resolver, sorting them by MIME type: the structured-name row gives the display name, and each
 * phone row adds its number in insertion order. A signed-in user and the WRITE_CONTACTS grant must
 * both be in place before the service is built.
 */
package com.melverel.cloudoffice.UI.user.account.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

/** The splash screen's service writes the service contact and its phones into the device contacts, then stops. */
@RunWith(RobolectricTestRunner.class)
public class SavePhoneServiceTest {

    @Test
    public void writesTheServiceContactWithItsPhones() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CONTACTS);
        // the intent SplashActivity starts once the contacts permission is granted
        SavePhoneService service = Robolectric.buildService(SavePhoneService.class,
                new Intent(app, SavePhoneService.class)).create().startCommand(0, 1).get();
        // The service stops itself only when its work is done. Each round sleeps 100 ms for
        // background threads and then advances the main looper 200 ms. After 50 rounds it gives
        // up, so the assertion below reports the failure.
        for (int wait = 0; wait < 50 && !shadowOf(service).isStoppedBySelf(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(shadowOf(service).isStoppedBySelf());

        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        // If more than one structured-name row were inserted, the last one's display name is the
        // one compared.
        String name = null;
        List<String> phones = new ArrayList<>();
        for (ShadowContentResolver.InsertStatement insert : inserts) {
            String mime = insert.getContentValues().getAsString(ContactsContract.Data.MIMETYPE);
            if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mime)) {
                name = insert.getContentValues().getAsString(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME);
            } else if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mime)) {
                phones.add(insert.getContentValues().getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
        }
        // The first insert must create the raw contact, because the name and phone data rows are
        // written against it.
        assertEquals(ContactsContract.RawContacts.CONTENT_URI, inserts.get(0).getUri());
        assertEquals(app.getString(R.string.cvl), name);
        // The phones must equal the resource array element by element and in the same order, so an
        // extra, missing or reordered insert fails.
        assertEquals(java.util.Arrays.asList(app.getResources().getStringArray(R.array.bv)), phones);
    }
}
