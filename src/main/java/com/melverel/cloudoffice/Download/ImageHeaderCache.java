package com.melverel.cloudoffice.Download;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.plugin.gallery.CacheDirProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 图片 HTTP 头部信息缓存
 */
public class ImageHeaderCache {

    private FileNameGenerator nameGenerator;
    private Context context;
    private File cacheDir;

    private volatile static ImageHeaderCache instance;

    /**
     * Lazy singleton with double-checked locking. The field is volatile so other threads never see
     * a partly built instance.
     */
    public static ImageHeaderCache getInstance() {
        MethodBeat.i(92293);
        if (instance == null) {
            try {
                synchronized (ImageHeaderCache.class) {
                    if (instance == null) {
                        instance = new ImageHeaderCache(YYWCloudOfficeApplication.getInstance());
                    }
                }
            }
            catch (Throwable e) {
                MethodBeat.o(92293);
                throw e;
            }
        }
        ImageHeaderCache imageHeaderCache = instance;
        MethodBeat.o(92293);
        return imageHeaderCache;
    }

    private ImageHeaderCache(Context context) {
        MethodBeat.i(92294);
        this.context = context;
        // The cache directory is resolved once. If it is deleted later, cacheFileFor recreates it.
        cacheDir = CacheDirProvider.getCacheDir(context);
        nameGenerator = new FilterMd5FileNameGenerator();
        MethodBeat.o(92294);
    }


    /**
     * Returns "" when the directory can't be created or the file can't be read, so that callers
     * get an empty map rather than null.
     */
    private String readCachedText(String imageUri, String cacheKeyNext) {
        MethodBeat.i(92295);
        File file = cacheFileFor(imageUri, cacheKeyNext);

        if (file == null) {
            MethodBeat.o(92295);
            return "";
        }

        try {
            String s = readStreamAsString(new FileInputStream(file.getAbsolutePath()));
            MethodBeat.o(92295);
            return s;
        }
        catch (Exception e) {
            Logger.error("ImageLoaderHeader", e.getMessage());
            MethodBeat.o(92295);
            return "";
        }
    }

    //读取http头部信息
    public Map<String, List<String>> getHeaders(String imageUri) {
        MethodBeat.i(92296);
        // A missing or unreadable cache entry produces an empty map, never null.
        Map<String, List<String>> cachedHeaders = decodeHeaders(readCachedText(imageUri, "header_key"));
        MethodBeat.o(92296);
        return cachedHeaders;
    }

    private boolean writeCachedText(String imageUri, String text, String cacheKeyNext) {
        MethodBeat.i(92297);
        File file = cacheFileFor(imageUri, cacheKeyNext);

        if (file == null) {
            MethodBeat.o(92297);
            return false;
        }

        // Text is written to a .tmp sibling and then renamed, so readers never see a half-written
        // file. The temp file is deleted whenever the rename does not happen.
        String tempFilePath = file.getAbsolutePath() + ".tmp";
        File tempFile = new File(tempFilePath);
        boolean loaded = false;
        try {
            if (text == null) {
                text = "";
            }
            FileOutputStream os = new FileOutputStream(tempFile.getAbsolutePath());
            os.write(text.getBytes());
            os.close();
            // If renameTo fails, for example because the target already exists on some file
            // systems, the method returns false.
            boolean b = tempFile.renameTo(file);
            loaded = b;
        }
        catch (IOException e) {
            Logger.error("ImageLoaderHeader", e.getMessage());
        }
        catch (Throwable e) {
            tempFile.delete();
            MethodBeat.o(92297);
            throw e;
        }
        finally {
            if (!loaded) {
                tempFile.delete();
            }
        }
        MethodBeat.o(92297);
        return loaded;
    }

    //缓存http头部信息
    public boolean saveHeaders(String imageUri, Map<String, List<String>> headers) {
        MethodBeat.i(92298);
        if (headers != null) {
            String text = encodeHeaders(headers);
            Logger.debug("ImageLoaderHeader", imageUri);
            Logger.debug("ImageLoaderHeader", text);
            boolean writeCachedText = writeCachedText(imageUri, text, "header_key");
            MethodBeat.o(92298);
            return writeCachedText;
        }
        MethodBeat.o(92298);
        return false;
    }

    /**
     * The format is one "key:value1,value2" line per header. Values that contain ',' or ':' don't
     * survive decodeHeaders, because it splits on those characters.
     */
    private String encodeHeaders(Map<String, List<String>> headers) {
        MethodBeat.i(92299);
        StringBuilder builder = new StringBuilder();
        Set<Map.Entry<String, List<String>>> entries = headers.entrySet();
        for (Map.Entry<String, List<String>> entry : entries) {
            // A null key, as in HttpURLConnection's status line, is written as the text "null".
            builder.append(entry.getKey());
            builder.append(":");
            List<String> l = entry.getValue();
            for (String s : l) {
                builder.append(s);
                builder.append(",");
            }
            // This removes the trailing comma of this entry only when the entry had values. With
            // an empty list it can remove the comma of an earlier line.
            int position = builder.lastIndexOf(",");
            if (position > 0) {
                builder.deleteCharAt(position);
            }
            builder.append("\n");
        }
        String string = builder.toString();
        MethodBeat.o(92299);
        return string;
    }

    private Map<String, List<String>> decodeHeaders(String encodeHeaders) {
        MethodBeat.i(92300);
        Map<String, List<String>> headers = new HashMap<String, List<String>>();
        // The encoded text is parsed only if it contains a newline. Every encoded entry ends with
        // one, so an empty map encodes to "" and decodes back to empty.
        if (encodeHeaders != null && encodeHeaders.contains("\n")) {
            String[] rows = encodeHeaders.split("\\n");
            for (String row : rows) {
                if (row.contains(":")) {
                    String[] s = row.split(":");
                    if (s.length > 1) {
                        List<String> list = new ArrayList<String>();
                        if (s[1].contains(",")) {
                            Collections.addAll(list, s[1].split(","));
                        }
                        else {
                            list.add(s[1]);
                        }
                        headers.put(s[0], list);
                    }
                }
            }
        }
        MethodBeat.o(92300);
        return headers;
    }


    private File cacheFileFor(String imageUri, String cacheKeyNext) {
        MethodBeat.i(92301);
        // The suffix is appended before hashing, so different kinds of cached data for the same
        // URI land in different files.
        String fileName = nameGenerator.generateName(imageUri + cacheKeyNext);

        Logger.debug((Object) ("GlideHelper imageUri=" + imageUri + " fileName=" + fileName));
        File dir = cacheDir;
        // Returns null when the directory is missing and can't be created. Every caller treats
        // null as "not cached".
        if (!cacheDir.exists()) {
            if (!cacheDir.mkdirs()) {
                MethodBeat.o(92301);
                return null;
            }
        }
        File file = new File(dir, fileName);
        MethodBeat.o(92301);
        return file;
    }

    private static String readStreamAsString(FileInputStream in) {
        MethodBeat.i(92302);
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bo.write(buffer, 0, n);
            }
            bo.close();
            in.close();
            // Bytes are decoded with the default charset, which matches how writeCachedText
            // encodes them.
            String byteArrayOutputStream = bo.toString();
            MethodBeat.o(92302);
            return byteArrayOutputStream;
        }
        catch (IOException e) {
            Logger.error("ImageLoaderHeader", e.getMessage());
            MethodBeat.o(92302);
            return null;
        }
    }

    /**
     * This deletes every file in the cache directory, including files not written by this class,
     * and leaves subdirectories that still have content.
     */
    public void clearCache() {
        MethodBeat.i(92303);
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
        MethodBeat.o(92303);
    }

    public void removeHeaders(String imageUrl) {
        MethodBeat.i(92304);
        File file = cacheFileFor(imageUrl, "header_key");
        if (file != null && file.exists()) {
            file.delete();
        }
        MethodBeat.o(92304);
    }

    //是否存在图片缓存
    public boolean hasCache(String imageUrl) {
        MethodBeat.i(92305);
        File file = cacheFileFor(imageUrl, "header_key");
        Logger.debug((Object) ("isExistImageCache imageUrl=" + imageUrl + " ,imageFile=" + (file == null ? null : file.getAbsolutePath()) + " ,exists=" + (file != null && file.exists())));
        boolean exist = file != null && file.exists();
        MethodBeat.o(92305);
        return exist;
    }

}
