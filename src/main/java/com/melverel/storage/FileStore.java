/*
 * Stores a SignResponse as one JSON object in a file in the app's files directory and reads it
 * back, with the sign bytes kept as Base64 text. load, save and clear all work on the same file.
 * load returns null and save returns false on failure instead of throwing.
 */
package com.melverel.storage;

import android.content.Context;
import android.util.Base64;

import com.melverel.account.model.SignResponse;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Keeps the last sign-key response in a private file of the app, so a later start can use it
 * before the network answers.
 */
public class FileStore {

    private static final String FILE_NAME = "sign_response.json";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final File file;

    public FileStore(Context context) {
        // The path is resolved once, and every instance built from the same app uses the same
        // file.
        this.file = new File(context.getApplicationContext().getFilesDir(), FILE_NAME);
    }

    /**
     * The stored response, or null when nothing is stored or the file cannot be read.
     */
    public SignResponse load() {
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized from the file length when read. The loop stops early if the
            // stream ends sooner, and only the bytes read are decoded.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            JSONObject root = new JSONObject(new String(data, 0, read, UTF8));
            SignResponse response = new SignResponse();
            // Missing keys fall back to false, 0 and null, so a file with some keys missing still
            // loads.
            response.setState(root.optBoolean("state"));
            response.setCode(root.optInt("code"));
            response.setMessage(root.optString("message", null));
            String sign = root.optString("sign", null);
            if (sign != null) {
                // Decoded with NO_WRAP to match save. Malformed Base64 throws, which makes load
                // return null.
                response.setSign(Base64.decode(sign, Base64.NO_WRAP));
            }
            return response;
        } catch (Exception e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Replaces the stored response; a null response clears the store.
     */
    public boolean save(SignResponse response) {
        if (response == null) {
            // A null response deletes the file, and the result tells whether the file is gone.
            return clear();
        }
        OutputStream out = null;
        try {
            JSONObject root = new JSONObject();
            root.put("state", response.isState());
            root.put("code", response.getCode());
            if (response.getMessage() != null) {
                root.put("message", response.getMessage());
            }
            if (response.getSign() != null) {
                root.put("sign", Base64.encodeToString(response.getSign(), Base64.NO_WRAP));
            }
            // Opening the stream replaces the earlier content, and the whole JSON text is then
            // written in one call.
            out = new FileOutputStream(file);
            out.write(root.toString().getBytes(UTF8));
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    public boolean clear() {
        // True when no file remains, either because none existed or because the delete succeeded.
        return !file.exists() || file.delete();
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
