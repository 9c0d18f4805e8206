/*
 * Feeds NewsCategoryList.parse a successful reply, with state given as 1, and a failed reply, with
 * state given as false. The success must give two tabs in reply order with their names and ids,
 * the favourites count and the manage flag. The failure must give its code and an empty, not null,
 * tab list.
 */
package com.melverel.cloudoffice.UI.News.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** News: the category reply becomes the category tabs, with the favourites count and who may manage them. */
@RunWith(RobolectricTestRunner.class)
public class NewsCategoryListTest {

    @Test
    public void categoryReplyGivesTheTabsAndAFailedReplyStaysFailed() {
        NewsCategoryList list = NewsCategoryList.parse("{\"state\":1,\"data\":{\"list\":[{\"cate_id\":3,\"cate_name\":\"Notices\"},"
                + "{\"cate_id\":5,\"cate_name\":\"Events\"}],\"fav\":4,\"can_manage\":true}}");
        assertTrue(list.isState());
        assertEquals(2, list.getTypes().size());
        assertEquals("Events", list.getTypes().get(1).name);
        assertEquals(5, list.getTypes().get(1).cate_id);
        assertEquals(4, list.getFavoriteCount());
        assertTrue(list.isCanManage());

        NewsCategoryList failed = NewsCategoryList.parse("{\"state\":false,\"code\":403,\"message\":\"denied\"}");
        assertFalse(failed.isState());
        assertEquals(403, failed.getErrorCode());
        assertEquals(0, failed.getTypes().size());
    }
}
