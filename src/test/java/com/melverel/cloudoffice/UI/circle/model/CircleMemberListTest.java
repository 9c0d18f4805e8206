/*
 * Parses member pages straight from JSON and checks the letter sections, their order, the display
 * names, the manager flags, and a refused reply.
 */
package com.melverel.cloudoffice.UI.circle.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Circle: a member page becomes letter sections ("#" last), each ordered by display name; a refused page adds no one. */
@RunWith(RobolectricTestRunner.class)
public class CircleMemberListTest {

    @Test
    public void memberPageGivesSortedSectionsWithHashLast() throws Exception {
        CircleMemberList list = new CircleMemberList().parseJson("{\"state\":true,\"data\":{\"total\":3,\"count\":3,\"data\":["
                + "{\"uid\":\"1\",\"gid\":\"9\",\"user_name\":\"Zoe\",\"last_name\":\"Z\",\"is_manager\":1},"
                + "{\"uid\":\"2\",\"gid\":\"9\",\"user_name\":\"8lucky\",\"last_name\":\"#\",\"is_manager\":2},"
                + "{\"uid\":\"3\",\"gid\":\"9\",\"user_name\":\"zed\",\"alias_name\":\"Adam\",\"last_name\":\"Z\"}]}}");
        assertTrue(list.isSuccess());
        assertEquals(3, list.getTotal());
        // Only letters that hold members appear, and Z comes before # even though # has the lower
        // character code.
        assertEquals(Arrays.asList("Z", "#"), list.letters);
        // The alias Adam is the display name of user zed and puts that member ahead of Zoe within
        // Z.
        assertEquals("Adam", list.sectionMap.get("Z").get(0).getDisplayName());
        assertEquals("1", list.sectionMap.get("Z").get(1).getUid());
        assertEquals("8lucky", list.sectionMap.get("#").get(0).getUserName());
        // is_manager 1 marks a manager and 2 does not; the items keep the reply's order.
        assertTrue(list.getItems().get(0).isManager());
        assertFalse(list.getItems().get(1).isManager());

        CircleMemberList refused = new CircleMemberList().parseJson("{\"state\":false,\"message\":\"no right\",\"code\":\"403\"}");
        assertFalse(refused.isSuccess());
        assertEquals("no right", refused.getMessage());
        // A refused reply leaves the item list empty rather than null.
        assertEquals(0, refused.getItems().size());
    }
}
