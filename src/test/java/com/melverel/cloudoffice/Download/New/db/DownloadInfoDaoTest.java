/*
 * Stores a download record under the bare Application, then checks that a lookup matches only when
 * both the pick code and the path agree.
 */
package com.melverel.cloudoffice.Download.New.db;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A download's resume record: kept per file pick code and temporary path, until the download is done. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadInfoDaoTest {

    @Test
    public void aRecordIsFoundByPickCodeAndPathTogetherAndGoneOnceDeleted() {
        DownloadInfoDao dao = new DownloadInfoDao(ApplicationProvider.getApplicationContext());
        dao.insert("pc1", 7, 1024L, "/tmp/a.part");
        // This update uses the same pick code and path, so the record it changes is the one
        // inserted.
        dao.updateDownSize("pc1", 7, 4096L, "/tmp/a.part");

        assertTrue(dao.exists("pc1", "/tmp/a.part"));
        assertFalse(dao.exists("pc1", "/tmp/b.part"));
        assertFalse(dao.exists("pc2", "/tmp/a.part"));

        // Deleting by the same pair removes the record.
        dao.delete2("pc1", "/tmp/a.part");
        assertFalse(dao.exists("pc1", "/tmp/a.part"));
    }
}
