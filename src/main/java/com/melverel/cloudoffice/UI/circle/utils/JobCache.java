package com.melverel.cloudoffice.UI.circle.utils;

import android.content.Context;
import android.os.Environment;

import com.melverel.cloudoffice.UI.Task.entity.TaskTextSpans;
import com.melverel.cloudoffice.UI.circle.model.ResumeOptions;
import com.melverel.cloudoffice.Util.locale.LocaleManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class JobCache {
    private final static String cacheDir = Environment.getExternalStorageDirectory()
            + File.separator + "officecloud" + File.separator + "job_cach";
    public static Map<String, ResumeOptions> cache = new HashMap<>();

    public static String readJobCache(Context context,String fileName){
        String languageCode = LocaleManager.getInstance(context).getLanguageCode();

        TaskTextSpans.clearText(" getJobCache ");

        try {
            // Any failure while reading is printed and swallowed, and an unmounted state or a
            // missing file also falls through, so callers get "" and never null or an exception.
            if (Environment.getExternalStorageState().endsWith(Environment.MEDIA_MOUNTED)) {
                // The language code is prefixed directly onto the file name with no separator, so
                // each locale reads its own cache file.
                File file = new File(cacheDir+ File.separator + languageCode + fileName);
                TaskTextSpans.clearText(" fileName 1111 "+file.getAbsolutePath());
                if (file.exists()){

                    FileInputStream inputStream = new FileInputStream(file);
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    StringBuffer jsonBuffer = new StringBuffer();
                    String line = "";
                    // readLine drops line breaks, so the returned text is all the file's lines
                    // joined with nothing between them.
                    while ((line = bufferedReader.readLine()) != null) {
                        jsonBuffer.append(line);
                    }
                    inputStream.close();
                    inputStreamReader.close();
                    bufferedReader.close();

                    TaskTextSpans.clearText(" json 111 "+jsonBuffer.toString());

                    return jsonBuffer.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static void clearJobCacheDir() {
        deleteRecursive(new File(cacheDir));
    }

    private static void deleteRecursive(File file) {
        // Files are deleted directly; a directory is emptied first because a non-empty directory
        // cannot be deleted.
        if (file.isFile())
            file.delete();
        else if (file.isDirectory()) {
            for (File child : file.listFiles())
                deleteRecursive(child);
        }

        // After the children are gone the directory itself is removed, which also covers a file
        // whose first delete did not succeed.
        if (file.exists())
            file.delete();

    }

    public static void putJobInfo(String key,ResumeOptions optionsMode){
        // The map is cleared first, so it only ever holds the most recently put key.
        cache.clear();
        cache.put(key,optionsMode);
    }
    public static ResumeOptions getJobInfo(String key){
        return cache.get(key);
    }

    public static void clearCache(){
        cache.clear();
    }
}
