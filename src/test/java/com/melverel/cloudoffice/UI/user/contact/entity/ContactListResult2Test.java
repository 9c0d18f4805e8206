/*
 * Parses a fixed member-list reply with parseMembers, then sorts the members with
 * ContactComparator. It checks which pinyin each member gets, that the given group id is attached,
 * and the resulting order.
 */
package com.melverel.cloudoffice.UI.user.contact.entity;

import com.melverel.cloudoffice.SignedInUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melverel.cloudoffice.UI.user.contact.event2.ContactComparator;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Contacts: a group member list reply gives the members with their pinyin (the remark's when set), sorted by order key. */
@RunWith(RobolectricTestRunner.class)
public class ContactListResult2Test {

    @Test
    public void memberReplyGivesPinyinAndSortsByOrderKeyWithBlankLast() throws Exception {
        SignedInUser.signIn();
        // The second argument, 88, is read back later through getGid. The three members cover
        // three cases: an empty order, plain pinyin only, and pinyin plus remark pinyin.
        ContactListResult2 result = ContactListResult2.parseMembers("{\"state\":1,\"data\":{\"count\":3,\"list\":["
                + "{\"user_id\":\"1\",\"user_name\":\"Zed\",\"order\":\"\"},"
                + "{\"user_id\":\"2\",\"user_name\":\"Wei\",\"pinyin\":\"wei_wei,ww\",\"order\":\"wei\"},"
                + "{\"user_id\":\"3\",\"user_name\":\"Li\",\"remark_name\":\"Boss\",\"pinyin\":\"li,l\","
                + "\"remark_pinyin\":\"boss,b\",\"order\":\"Boss\"}]}}", "88");
        assertTrue(result.isState());
        assertEquals(3, result.getCount());
        List<CloudContact> members = result.getMembers();
        // The expected result is order "Boss" first, "wei" second and the empty order last. So a
        // blank key sorts after non-blank keys, where a plain string compare would put it first.
        Collections.sort(members, new ContactComparator());
        assertEquals("3", members.get(0).getUserId());
        // When remark pinyin is set, its comma-split parts win: "boss,b" gives all characters
        // "boss" and header "b", not the member's own "li,l".
        assertEquals("boss", members.get(0).getAllCharacter());
        assertEquals("b", members.get(0).getHeaderCharacter());
        assertEquals("2", members.get(1).getUserId());
        // With no remark pinyin, the second part of "wei_wei,ww" becomes the header.
        assertEquals("ww", members.get(1).getHeaderCharacter());
        // The group id passed to parseMembers is set on every parsed member, including ones that
        // are not checked here.
        assertEquals("88", members.get(1).getGid());
        assertEquals("1", members.get(2).getUserId());
    }
}
