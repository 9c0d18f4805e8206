package com.melverel.cloudoffice.UI.circle.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;

public class JobParamStore {
    private final static String jobDir = Environment.getExternalStorageDirectory()
            + File.separator + "officecloud/community" + File.separator + "job";

    public static void saveParams(String params, String key1) {
        try {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {

                File dir = new File( jobDir );
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // The key is prefixed directly onto the file name, so key "a" gives
                // "ajob_params.txt".
                File file = new File(jobDir + File.separator + key1 + "job_params.txt");
                // Written when the file already exists or could be created; existing content is replaced
                if (file.exists() || file.createNewFile()) {
                    FileWriter fw = new FileWriter(file, false);
                    fw.write(params);
                    fw.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when storage is not mounted or no file exists for the key, so callers must
     * check for null.
     */
    public static String loadParams(String key1) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(jobDir + File.separator + key1 + "job_params.txt");
            if (file.exists()) {
                return FileTextReader.readTextFile(file);
            }
        }

        return null;
    }

}
