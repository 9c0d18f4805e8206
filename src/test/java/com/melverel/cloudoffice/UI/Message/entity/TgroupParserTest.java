/*
 * Checks TgroupParser.parseTgroup. A state 1 reply fills the group's name, cross-company flag,
 * creation time, first letter and member list in reply order. A state 0 reply keeps only the state
 * and the message.
 */
package com.melverel.cloudoffice.UI.Message.entity;

import com.melverel.cloudoffice.SignedInUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Messages: a group info reply gives the group, its pinyin and its members; a refused reply only the message. */
@RunWith(RobolectricTestRunner.class)
public class TgroupParserTest {

    @Test
    public void groupReplyGivesGroupPinyinAndMembers() throws Exception {
        SignedInUser.signIn();
        Tgroup group = new TgroupParser().parseTgroup(new JSONObject("{\"state\":1,\"data\":{\"tid\":\"T5\",\"name\":\"Sales\","
                + "\"cross_company\":1,\"create_time\":1600000000,\"name_py\":\"Sales,sales,s\",\"members_info\":["
                + "{\"user_id\":\"2001\",\"user_name\":\"Wang\",\"is_creator\":1},{\"user_id\":\"2002\",\"user_name\":\"Li\"}]}}"));
        assertTrue(group.isState());
        assertEquals("Sales", group.getName());
        assertTrue(group.isCross());
        // create_time is given in seconds, while the Date holds milliseconds, so 1600000000 must
        // read back as 1600000000000.
        assertEquals(1600000000000L, group.getCreateTime().getTime());
        // "S" matches the capitalised start of name_py. The second member has no is_creator field
        // yet still counts toward the total of 2.
        assertEquals("S", group.getFirstChar());
        assertEquals(2, group.getCount());
        assertEquals("2002", group.getMembers().get(1).getUserId());

        Tgroup refused = new TgroupParser().parseTgroup(new JSONObject("{\"state\":0,\"message\":\"dismissed\"}"));
        assertFalse(refused.isState());
        assertEquals("dismissed", refused.getMessage());
    }
}
