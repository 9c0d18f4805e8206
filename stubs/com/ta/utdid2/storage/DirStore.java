/*
 * Stand-in for UTDID's DirStore (com.ta.utdid2.storage.DirStore), which no registry serves: a folder of
 * preference files; open(name, mode) gives the file "<name>.json" in it.
 */
package com.ta.utdid2.storage;

import java.io.File;

public class DirStore {

    private final File dir;

    public DirStore(String path) {
        dir = new File(path);
    }

    public PrefsFile open(String name, int mode) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new PrefsFile(new File(dir, name + ".json"));
    }
}
