/*
 * Saves headers for one URL through the shared cache instance, then looks them up under URLs that
 * change only u, s or t, change w, or change the file.
 */
package com.melverel.cloudoffice.Download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Downloads, image header cache: saved headers are found again for the same file whatever its u/s/t session parameters, and not for another file. */
@RunWith(RobolectricTestRunner.class)
public class ImageHeaderCacheTest {

    @Test
    public void headersAreFoundForTheSameFileWithOtherSessionParameters() {
        ImageHeaderCache cache = ImageHeaderCache.getInstance();
        Map<String, List<String>> headers = new HashMap<>();
        headers.put("Content-Type", Arrays.asList("image/png"));
        headers.put("ETag", Arrays.asList("abc", "def"));
        assertTrue(cache.saveHeaders("https://img.example.com/a.png?w=100&u=2001&t=111", headers));

        // This URL has other u and t values and an extra s, yet finds both headers, including
        // ETag's two values in order.
        Map<String, List<String>> found = cache.getHeaders("https://img.example.com/a.png?w=100&u=3005&s=9&t=222");
        assertEquals(Arrays.asList("image/png"), found.get("Content-Type"));
        assertEquals(Arrays.asList("abc", "def"), found.get("ETag"));
        // w is not a session parameter, so w=200 is another entry.
        assertFalse(cache.hasCache("https://img.example.com/a.png?w=200&u=2001&t=111"));
        // An unknown file gives an empty map, not null.
        assertEquals(0, cache.getHeaders("https://img.example.com/b.png?w=100&u=2001").size());

        // Removing under other u and t values drops the entry saved above.
        cache.removeHeaders("https://img.example.com/a.png?w=100&u=1&t=1");
        assertFalse(cache.hasCache("https://img.example.com/a.png?w=100&u=2001&t=111"));
    }
}
