package com.xiaomi.perf.storage;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.xiaomi.logging.core.output.Logger;
import com.xiaomi.perf.model.CalendarEvents;
import com.xiaomi.perf.model.WeekRow;
import com.xiaomi.push.IoUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps per-key counters in a text file, one "type#name#level#code%%%count#total" line per key,
 * with access guarded by a lock on "<path>.lock".
 */
public class PerfFileStore {
    /**
     * Returns null when perf is null or the value does not parse. Otherwise it sets count and
     * total on the given object and returns that same object.
     */
    private static WeekRow applyValues(WeekRow perf, String value) {
        // Every exit pairs MethodBeat.o with the same id passed to MethodBeat.i. Any new return
        // path must do the same.
        MethodBeat.i(10159);
        if (perf == null) {
            MethodBeat.o(10159);
            return null;
        }
        long[] values = parseLongPair(value);
        if (values == null) {
            MethodBeat.o(10159);
            return null;
        } else {
            perf.count = values[0];
            perf.total = values[1];
            MethodBeat.o(10159);
            return perf;
        }
    }

    /**
     * Builds "type#name#level#code", e.g. type 1, name "x", level 2, code 3 gives "1#x#2#3".
     * parseEntry splits this back on "#", so a name containing "#" or "%%%" may not read back as
     * the same key.
     */
    public static String toKeyString(WeekRow ev) {
        MethodBeat.i(10160);
        StringBuilder builder = new StringBuilder();
        builder.append(ev.type);
        builder.append("#");
        builder.append(ev.name);
        builder.append("#");
        builder.append(ev.level);
        builder.append("#");
        builder.append(ev.code);
        String key = builder.toString();
        MethodBeat.o(10160);
        return key;
    }

    /**
     * Returns each usable line re-serialized from its WeekRow. Gives an empty list when the path
     * is empty or missing, or when reading fails before any line. Lines whose key or value does
     * not parse are skipped.
     */
    public static List<String> loadEntries(Context context, String path) {
        MethodBeat.i(10156);
        List<String> entries = new ArrayList<>();
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            FileLock lock = null;
            BufferedReader reader = null;
            File lockFile = null;
            RandomAccessFile lockFileAccess = null;
            // The data file is only read while holding a lock on "<path>.lock"
            try {
                lockFile = new File(path + ".lock");
                IoUtils.prepareFile(lockFile);
                lockFileAccess = new RandomAccessFile(lockFile, "rw");
                lock = lockFileAccess.getChannel().lock();
                reader = new BufferedReader(new FileReader(path));
                String line;
                while ((line = reader.readLine()) != null) {
                    String[] parts = line.split("%%%");
                    // Only the first two "%%%" segments are used; any further segments are
                    // ignored.
                    if (parts.length >= 2 && !TextUtils.isEmpty(parts[0]) && !TextUtils.isEmpty(parts[1])) {
                        WeekRow entry = applyValues(parseEntry(parts[0]), parts[1]);
                        if (entry == null) {
                            continue;
                        }
                        entries.add(entry.serialize());
                    }
                }
            } catch (Exception e) {
                Logger.logException(e);
            } finally {
                if (lock != null && lock.isValid()) {
                    try {
                        lock.release();
                    } catch (IOException e) {
                        Logger.logException(e);
                    }
                }
                IoUtils.closeQuietly(lockFileAccess);
                IoUtils.closeQuietly(reader);
                if (lockFile != null) {
                    lockFile.delete();
                }
                MethodBeat.o(10156);
            }
            return entries;
        }
        MethodBeat.o(10156);
        return entries;
    }

    /**
     * Replaces the whole file with the map contents. A null or empty map leaves the existing file
     * untouched. Line order follows HashMap iteration and is unspecified.
     */
    private static void writeMap(String path, HashMap<String, String> map) {
        MethodBeat.i(10154);
        if (!TextUtils.isEmpty(path) && map != null && map.size() != 0) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }

            BufferedWriter writer = null;
            try {
                writer = new BufferedWriter(new FileWriter(file));
                // One entry per line: key%%%value
                for (String key : map.keySet()) {
                    StringBuilder line = new StringBuilder();
                    line.append(key);
                    line.append("%%%");
                    line.append(map.get(key));
                    writer.write(line.toString());
                    writer.newLine();
                }
            } catch (Exception e) {
                Logger.logException(e);
            } finally {
                IoUtils.closeQuietly(writer);
                MethodBeat.o(10154);
            }
        } else {
            MethodBeat.o(10154);
        }
    }

    /**
     * Merges the events into the counters already in the file. The lock is held across read, merge
     * and write, so two writers using the same lock file cannot both read the old map and drop
     * each other's additions.
     */
    public static void savePerf(String path, CalendarEvents[] events) {
        MethodBeat.i(10151);
        if (events != null && events.length > 0 && !TextUtils.isEmpty(path)) {
            FileLock lock = null;
            RandomAccessFile lockFileAccess = null;
            try {
                File lockFile = new File(path + ".lock");
                IoUtils.prepareFile(lockFile);
                lockFileAccess = new RandomAccessFile(lockFile, "rw");
                lock = lockFileAccess.getChannel().lock();

                HashMap<String, String> map = readMap(path);
                for (CalendarEvents event : events) {
                    if (event != null) {
                        // Every non-null element must be a WeekRow. Any other type throws, is
                        // caught below, and nothing from this call is written.
                        WeekRow perf = (WeekRow) event;
                        String key = toKeyString(perf);
                        long count = perf.count;
                        long total = perf.total;
                        // Only events with a count above zero and a non-negative total are
                        // recorded.
                        if (!TextUtils.isEmpty(key) && count > 0L && total >= 0L) {
                            addToMap(map, key, count, total);
                        }
                    }
                }
                writeMap(path, map);
            } catch (Throwable e) {
                Logger.logMessage("failed to write perf to file ");
            } finally {
                if (lock != null && lock.isValid()) {
                    try {
                        lock.release();
                    } catch (IOException e) {
                        Logger.logException(e);
                    }
                }
                IoUtils.closeQuietly(lockFileAccess);
                MethodBeat.o(10151);
            }
        } else {
            MethodBeat.o(10151);
        }
    }

    /**
     * Adds to the stored pair, e.g. stored "3#40" plus count 2 and total 10 gives "5#50". A stored
     * value that does not parse or has a zero count is replaced by the new pair rather than
     * summed.
     */
    private static void addToMap(HashMap<String, String> map, String key, long count, long total) {
        MethodBeat.i(10152);
        String stored = map.get(key);
        StringBuilder builder;
        if (TextUtils.isEmpty(stored)) {
            builder = new StringBuilder();
            builder.append(count);
            builder.append("#");
            builder.append(total);
            map.put(key, builder.toString());
        } else {
            long[] storedValues = parseLongPair(stored);
            if (storedValues != null && storedValues[0] > 0L && storedValues[1] >= 0L) {
                count += storedValues[0];
                total += storedValues[1];
                builder = new StringBuilder();
                builder.append(count);
                builder.append("#");
                builder.append(total);
                map.put(key, builder.toString());
            } else {
                builder = new StringBuilder();
                builder.append(count);
                builder.append("#");
                builder.append(total);
                map.put(key, builder.toString());
            }
        }

        MethodBeat.o(10152);
    }

    /**
     * Returns null if a part is not a number. A value with fewer than two "#" parts gives {0, 0},
     * not null. For example, "5#120" gives {5, 120}.
     */
    protected static long[] parseLongPair(String value) {
        MethodBeat.i(10153);
        long[] values = new long[2];

        try {
            String[] parts = value.split("#");
            if (parts.length >= 2) {
                values[0] = Long.parseLong(parts[0].trim());
                values[1] = Long.parseLong(parts[1].trim());
            }
        } catch (Exception e) {
            Logger.logException(e);
            MethodBeat.o(10153);
            return null;
        }

        MethodBeat.o(10153);
        return values;
    }

    /**
     * Takes no lock itself; savePerf calls it while holding the lock. A later line with the same
     * key overwrites an earlier one. On a read error it returns whatever was read before the
     * error.
     */
    private static HashMap<String, String> readMap(String path) {
        MethodBeat.i(10155);
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(path)) {
            if (!(new File(path)).exists()) {
                MethodBeat.o(10155);
                return map;
            }

            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(path));
                String line;
                while ((line = reader.readLine()) != null) {
                    String[] parts = line.split("%%%");
                    if (parts.length >= 2 && !TextUtils.isEmpty(parts[0]) && !TextUtils.isEmpty(parts[1])) {
                        String key = parts[0];
                        map.put(key, parts[1]);
                    }
                }
            } catch (Exception e) {
                Logger.logException(e);
            } finally {
                IoUtils.closeQuietly(reader);
                MethodBeat.o(10155);
            }
            return map;
        } else {
            MethodBeat.o(10155);
            return map;
        }
    }

    private static String[] splitFields(String val) {
        MethodBeat.i(10157);
        String[] str = TextUtils.isEmpty(val) ? null : val.split("#");
        MethodBeat.o(10157);
        return str;
    }

    /**
     * Needs four non-empty "#"-separated fields and returns null otherwise.
     */
    private static WeekRow parseEntry(String line) {
        MethodBeat.i(10158);
        WeekRow perfKey = null;

        try {
            String[] parts = splitFields(line);
            if (parts != null && parts.length >= 4 && !TextUtils.isEmpty(parts[0]) && !TextUtils.isEmpty(parts[1])
                    && !TextUtils.isEmpty(parts[2]) && !TextUtils.isEmpty(parts[3])) {
                perfKey = WeekRow.obtain();
                perfKey.type = Integer.parseInt(parts[0]);
                perfKey.name = parts[1];
                perfKey.level = Integer.parseInt(parts[2]);
                perfKey.code = Integer.parseInt(parts[3]);
            }
        } catch (Exception e) {
            Logger.logMessage("parse per key error");
        }

        MethodBeat.o(10158);
        return perfKey;
    }
}
