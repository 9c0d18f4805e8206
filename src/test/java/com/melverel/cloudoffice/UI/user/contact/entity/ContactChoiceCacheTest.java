/*
 * Checks two things. ContactChoiceCache counts a contact added twice only once, so three adds
 * leave two choices. appendIds then writes each chosen user id followed by a comma, and the group
 * builder stays empty because no group was chosen.
 */
package com.melverel.cloudoffice.UI.user.contact.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choosing contacts: the chosen contacts become the id list that the requests send. */
@RunWith(RobolectricTestRunner.class)
public class ContactChoiceCacheTest {

    @Test
    public void aContactChosenTwiceCountsOnceAndTheChosenGiveTheirIds() {
        ContactChoiceCache cache = new ContactChoiceCache();
        cache.addContact("1001", "Li");
        cache.addContact("1001", "Li");
        cache.addContact("1002", "Wang");
        assertEquals(2, cache.getChoices().size());
        StringBuilder userIds = new StringBuilder();
        StringBuilder groupIds = new StringBuilder();
        cache.appendIds(userIds, groupIds, cache);
        assertEquals("1001,1002,", userIds.toString());
        assertEquals("", groupIds.toString());
    }
}
