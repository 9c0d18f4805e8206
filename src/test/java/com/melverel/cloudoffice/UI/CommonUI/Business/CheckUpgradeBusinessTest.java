package com.melverel.cloudoffice.UI.CommonUI.Business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melverel.cloudoffice.UI.CommonUI.event.UpgradeEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;

/** Main screen, upgrade check: a reply offering a version posts the upgrade with its link and notes; a "no upgrade" reply posts none; a failed check posts one without an upgrade. */
@RunWith(RobolectricTestRunner.class)
public class CheckUpgradeBusinessTest {

    private final List<UpgradeEvent> posted = new ArrayList<>();

    public void onEvent(UpgradeEvent event) {
        posted.add(event);
    }

    @Test
    public void upgradeReplyPostsTheOfferAndANoUpgradeReplyNothing() {
        EventBus.getDefault().register(this);
        CheckUpgradeBusiness check = new CheckUpgradeBusiness(RuntimeEnvironment.getApplication());
        check.onRequestSuccess(0, "{\"state\":1,\"data\":{\"down_url\":\"https://example.com/app.apk\",\"info\":\"Fixes\"}}");
        check.onRequestSuccess(0, "{\"state\":0,\"code\":0,\"message\":\"latest\"}");
        check.onRequestFailure(0, "timeout");
        EventBus.getDefault().unregister(this);
        assertEquals(2, posted.size());
        assertNull(posted.get(1).getUpgradeModel());
        assertEquals("https://example.com/app.apk", posted.get(0).getUpgradeModel().getDownUrl());
        assertEquals("Fixes", posted.get(0).getUpgradeModel().getInfo());
    }
}
