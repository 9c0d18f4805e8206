package com.melverel.cloudoffice.log;

import android.os.Environment;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class AnrTraceCopier {

    private static final String LOG_DIR;

    static {
        MethodBeat.i(91579);
        LOG_DIR = Environment.getExternalStorageDirectory() + File.separator + "115CloudOffice" +
                File.separator + "Log";
        MethodBeat.o(91579);
    }

    /**
     * Returns the copied file, or null when no copy exists; a copy from an earlier run is returned
     * if this run's copy fails.
     */
    public static File copyAnrTraces(){
        MethodBeat.i(91577);
        FileReader in = null;
        FileWriter out  = null;
        String tartget = LOG_DIR + "/anr_traces.txt";
        try {
            File f = new File("/data/anr/traces.txt");
            // When the system trace file is absent, nothing is written and only a previous copy
            // can be returned.
            if (f.exists()) {
                in = new FileReader(f);
                out = new FileWriter(tartget);
                int c;

                // Copies one character at a time until read returns -1 at end of file.
                while ((c = in.read()) != -1)
                    out.write(c);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed in finally even after a failure; closeQuietly skips nulls,
            // so an unopened stream is fine.
            closeQuietly(in);
            closeQuietly(out);
        }
        File log = new File(tartget);
        if (log.exists()) {
            MethodBeat.o(91577);
            return log;
        } else {
            MethodBeat.o(91577);
            return null;
        }
    }

    // Does nothing.
    public static void log(int level, String log) {
    }

    private static void closeQuietly(Closeable closeable) {
        MethodBeat.i(91578);
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MethodBeat.o(91578);
    }
}
