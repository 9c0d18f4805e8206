package com.melverel.cloudoffice.UI.user.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.SignedInUser;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.GroupChoiceForInviteActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.Contact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.InstanceCache;
import com.melverel.cloudoffice.View.MultiInputSizeEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Inviting a contact by number: Next waits for a name, then hands the typed contact to the group choice. */
@RunWith(RobolectricTestRunner.class)
public class InviteContactInputActivityTest {

    @Test
    public void typedNumberAndNameGoToTheGroupChoiceAsOneContact() {
        SignedInUser.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteContactInputActivity.class)
                .putExtra("contact_or_group_gid", "G1").putExtra("mobile", "138-0013 8000");
        InviteContactInputActivity activity = Robolectric.buildActivity(InviteContactInputActivity.class, intent).setup().get();
        MultiInputSizeEditText name = activity.findViewById(R.id.name_input);
        View next = activity.findViewById(R.id.next_btn);
        assertFalse(next.isEnabled());

        name.getEditText().setText("   ");
        assertFalse(next.isEnabled());
        name.getEditText().setText(" Li ");
        assertTrue(next.isEnabled());

        next.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupChoiceForInviteActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("G1", started.getStringExtra("contact_gid"));
        Contact contact = InstanceCache.getInstance().take(ContactSelection.class).getUsers().get(0);
        assertEquals("13800138000", contact.mobile);
        assertEquals("Li", contact.name);
    }
}
