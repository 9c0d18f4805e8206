/*
 * Checks how MessageListParser handles a chat history reply once a user is signed in. A state 1
 * reply, whose list is keyed by the same id passed to the parser, gives a successful RangeEntity
 * with only the messages that have a non-empty body, in reply order. A state 0 reply gives an
 * unsuccessful one.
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

/** Messages: a chat history reply gives the messages that have content, in order; a refused reply none. */
@RunWith(RobolectricTestRunner.class)
public class MessageListParserTest {

    @Test
    public void historyReplyKeepsMessagesWithContent() throws Exception {
        SignedInUser.signIn();
        // m2 has an empty body, and the count of 2 below expects it dropped. Each body is itself a
        // JSON string, and its "b" field becomes the message text.
        RangeEntity history = new MessageListParser("2002", "2002", 0).parseResponse(new JSONObject("{\"state\":1,\"data\":{\"list\":{\"2002\":["
                + "{\"mid\":\"m1\",\"from_id\":\"2002\",\"to_id\":\"2001\",\"send_time\":1600000000,\"body\":\"{\\\"b\\\":\\\"hello\\\"}\"},"
                + "{\"mid\":\"m2\",\"from_id\":\"2002\",\"to_id\":\"2001\",\"body\":\"\"},"
                + "{\"mid\":\"m3\",\"from_id\":\"2001\",\"to_id\":\"2002\",\"body\":\"{\\\"b\\\":\\\"bye\\\"}\"}]}}}"));
        assertTrue(history.isSuccess());
        assertEquals(2, history.getMessages().size());
        ChatMessage3 first = (ChatMessage3) history.getMessages().get(0);
        assertEquals("m1", first.getMid());
        assertEquals("hello", first.getText());
        // The second kept message is m3, so the order of the reply survives the drop of m2.
        assertEquals("m3", ((ChatMessage3) history.getMessages().get(1)).getMid());

        RangeEntity refused = new MessageListParser().parseResponse(new JSONObject("{\"state\":0,\"code\":9,\"message\":\"no\"}"));
        assertFalse(refused.isSuccess());
    }
}
