package com.melverel.cloudoffice.UI.Message.audio;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class AudioFiles {

    /**
     * Expects at least 18 bytes, because the loop reads indices 1 through 17 regardless of length.
     */
    public static int computeAmplitude(byte[] bytes) {
        MethodBeat.i(58630);
        int sizeInput = bytes.length;
        byte[] adBytes = new byte[sizeInput / 2 + 1];

        // Slot 0 holds |bytes[1]|. Slots 1 to 8 hold the hypotenuse of each byte pair from 2 to
        // 17.
        adBytes[0] = (byte) Math.abs(bytes[1]);

        int index = 1;
        for (int i = 2; i < 18; i += 2) {
            // The cast to byte wraps values above 127, for example hypot(-128,-128) ≈ 181 becomes
            // negative.
            adBytes[index] = (byte) Math.hypot((double) bytes[i], (double) bytes[i + 1]);
            index++;
        }

        // Despite the variable name, the result is the largest entry, not an average.
        int adAverage = maxOf(adBytes);
        MethodBeat.o(58630);
        return adAverage;
    }

    public static byte maxOf(byte[] array) {
        // Starting at 0 means an all-negative array returns 0.
        byte max = 0;
        for (int i = 0; i < array.length; i++) {
            if (max < array[i]) {
                max = array[i];
            }
        }
        return max;
    }

    // Test if buffer contains silence
    public static boolean isSilent(byte[] buffer) {
        // Returns true for an empty buffer.
        for (byte b : buffer)
            if (b != 0) return false;
        return true;
    }

    public static void mergeAudioFiles(String des, String preRecordPath, String recordPath) {
        MethodBeat.i(58631);
        // The merge runs off the calling thread, so callers get no result or completion signal
        // from this method.
        new AsyncTask<String, Void, String>() {
            protected String doInBackground(String... sources) {
                MethodBeat.i(58740);
                String m = mergeFiles(sources);
                MethodBeat.o(58740);
                return m;
            }

            protected String mergeFiles(String... sources) {
                MethodBeat.i(58739);
                try {
                    // getFile creates the output file if it is absent. The stream below then
                    // truncates it.
                    File fileOut = AudioFiles.getFile(sources[0]);
                    if (null == fileOut) {
                        MethodBeat.o(58739);
                        return null;
                    }

                    FileOutputStream outputStream = new FileOutputStream(fileOut);

                    for (int i = 1; i < sources.length; ++i) {
                        RandomAccessFile sourceFile = new RandomAccessFile(sources[i], "r");

                        // skip the header
                        if (i > 1) {
                            sourceFile.seek(6);
                        }

                        byte buffer[] = new byte[1024 * 8];
                        int len;
                        while ((len = sourceFile.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, len);
                        }

                        sourceFile.close();

                        // Each source is deleted right after it is copied. If a later source
                        // fails, the earlier ones are already gone.
                        AudioFiles.deleteFile(sources[i]);
                    }

                    outputStream.close();
                    // The log reads sources[1] and sources[2], so this assumes exactly two inputs.
                    Logger.debug("AbstractAudioControl", String.format("end mergeAudioFile(preRecordPath : %s, recordPath = %s),mergePath=%s", sources[1], sources[2], sources[0]));
                    String path = fileOut.getAbsolutePath();
                    MethodBeat.o(58739);
                    return path;
                } catch (Exception e) {
                    Logger.error("AbstractAudioControl", String.format("fail!!! mergeAudioFile(),e=%s", e.toString()));
                }
                MethodBeat.o(58739);
                return null;
            }
        }.execute(des, preRecordPath, recordPath);
        MethodBeat.o(58631);
    }

    public static boolean deleteFile(String fileName) {
        MethodBeat.i(58632);
        boolean result = false;
        if (!TextUtils.isEmpty(fileName)) {
            File file = new File(fileName);
            if (file.exists()) {
                result = file.delete();
            }
        }
        MethodBeat.o(58632);
        return result;
    }

    /**
     * Returns null for a null or empty path. The path must contain a separator, or substring
     * throws.
     */
    public static File getFile(String file) {
        MethodBeat.i(58633);
        if (TextUtils.isEmpty(file)) {
            MethodBeat.o(58633);
            return null;
        }
        String pathDir = file.substring(0, file.lastIndexOf(File.separator)) + File.separator;
        // The name keeps its leading separator, and pathDir ends with one, so the joined path has
        // a doubled separator.
        String fileName = file.substring(file.lastIndexOf(File.separator));
        File fafile = getOrCreateFile(pathDir, fileName);
        MethodBeat.o(58633);
        return fafile;
    }

    /**
     * Parent directories and the file are created when missing. A failed create is only logged,
     * and the File is still returned.
     */
    public static File getOrCreateFile(String pathDir, String fileName) {
        MethodBeat.i(58634);
        File file = new File(pathDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        File f = new File(pathDir + fileName);
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                Logger.error("AbstractAudioMediaControl", "getOutputFileName() fail! excepition : " + e.toString());
            }
        }

        MethodBeat.o(58634);
        return f;
    }

    public static String deviceName() {
        MethodBeat.i(58635);
        // The brand checks below match lowercased substrings of brand plus model.
        String deviceName = android.os.Build.BRAND + " " + android.os.Build.MODEL;
        MethodBeat.o(58635);
        return deviceName;
    }

    public static boolean isSamsung() {
        MethodBeat.i(58636);
        boolean result = AudioFiles.deviceName().toLowerCase().contains("samsung");
        MethodBeat.o(58636);
        return result;
    }

    public static boolean isHuawei() {
        MethodBeat.i(58637);
        boolean result = AudioFiles.deviceName().toLowerCase().contains("huawei") ||
                AudioFiles.deviceName().toLowerCase().contains("honour");
        MethodBeat.o(58637);
        return result;
    }

    public static boolean isSamsungOrHuawei() {
        MethodBeat.i(58638);
        boolean result = AudioFiles.isSamsung() || AudioFiles.isHuawei();
        MethodBeat.o(58638);
        return result;
    }

    public static boolean isZuk() {
        MethodBeat.i(58639);
        boolean isZuk = AudioFiles.deviceName().toLowerCase().contains("zuk");
        MethodBeat.o(58639);
        return isZuk;
    }
}
