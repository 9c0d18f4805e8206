/*
 * Checks MsgUtil.getMsgType. Ids starting with T are groups and Q circles; ids starting with a
 * digit, and "abc", are friends; "P12", empty and null give OTHER.
 */
package com.melverel.cloudoffice.UI.Message.util;

import static org.junit.Assert.assertEquals;

import com.melverel.cloudoffice.UI.Message.Model.BaseMessage.MsgType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Chat: a conversation id's first character tells a friend's chat from a group's or a circle's. */
@RunWith(RobolectricTestRunner.class)
public class MsgUtilTest {

    @Test
    public void conversationIdsAreClassifiedByTheirFirstCharacter() {
        assertEquals(MsgType.MSG_TYPE_GROUP, MsgUtil.getMsgType("T1024"));
        assertEquals(MsgType.MSG_TYPE_CIRCLE, MsgUtil.getMsgType("Q77"));
        assertEquals(MsgType.MSG_TYPE_FRIEND, MsgUtil.getMsgType("5100231"));
        assertEquals(MsgType.MSG_TYPE_FRIEND, MsgUtil.getMsgType("abc"));
        // "P12" and "abc" both start with a letter, yet only "abc" is a friend, so the rule is not
        // letter versus digit.
        assertEquals(MsgType.OTHER, MsgUtil.getMsgType("P12"));
        assertEquals(MsgType.OTHER, MsgUtil.getMsgType(""));
        assertEquals(MsgType.OTHER, MsgUtil.getMsgType(null));
    }
}
