/*
 * Feeds FileListResult3.parse a folder listing body and checks what it yields: state, count,
 * folder id, order, each file's name, time, size and pick code, and the path entries. A second
 * parse, of a body that isn't JSON, must come back failed with an empty, non-null file list.
 */
package com.melverel.cloudoffice.UI.File.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Files: a folder listing reply gives the files (times in ms), the folder's path and the default order; a bad body fails. */
@RunWith(RobolectricTestRunner.class)
public class FileListResult3Test {

    @Test
    public void folderReplyGivesFilesPathAndOrder() {
        FileListResult3 folder = new FileListResult3().parse("{\"state\":true,\"data\":{\"count\":2,\"cid\":\"55\",\"list\":["
                + "{\"n\":\"Plans\",\"fid\":\"70\",\"fc\":0,\"ts\":1600000000},"
                + "{\"n\":\"budget.xlsx\",\"fid\":\"71\",\"fc\":1,\"s\":2048,\"pc\":\"abc\"}],"
                + "\"path\":[{\"name\":\"Root\",\"cid\":\"0\"},{\"name\":\"Work\",\"cid\":\"55\"}]}}");
        assertTrue(folder.isState());
        assertEquals(2, folder.getCount());
        assertEquals("55", folder.getFolderId());
        // The body names no order, so "user_ptime" is what the result carries by default.
        assertEquals("user_ptime", folder.getOrder());
        assertEquals(2, folder.getFiles().size());
        assertEquals("Plans", folder.getFiles().get(0).getName());
        // ts comes in seconds and is returned in milliseconds: 1600000000 × 1000 = 1600000000000.
        assertEquals(1600000000000L, folder.getFiles().get(0).getModifiedTime());
        assertEquals(2048, folder.getFiles().get(1).getSize());
        assertEquals("abc", folder.getFiles().get(1).getPickCode());
        assertEquals("Work", folder.getPaths().get(1).getName());

        FileListResult3 bad = new FileListResult3().parse("<html>");
        assertFalse(bad.isState());
        // getFiles must not be null after a failed parse, or size() would throw here.
        assertEquals(0, bad.getFiles().size());
    }
}
