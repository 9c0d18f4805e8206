package com.melverel.cloudoffice.Download.New.digest;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Upload.util.MimeTypes;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.Random;

import org.apache.http.conn.util.InetAddressUtils;

/**
 * Static helpers for the download path, file cleanup, media store updates, size formatting and
 * device or network details.
 */
public class ChannelInfo {


    /**
     * 返回SD卡路径
     *
     * @param context
     * @return
     */
    public static String getExternalStoragePath(Context context) {
        String path = Environment.getExternalStorageDirectory().getPath();
        return path;
    }

    /**
     * 返回文件下载路径
     *
     * @return 下载路径
     */
    public static String getDownloadDirectory() {
        Context context = YYWCloudOfficeApplication.getInstance();
        // The result is the external storage root plus a fixed download subfolder. No directory is
        // created here.
        return ChannelInfo.getExternalStoragePath(context)
                + "/AcmeDrive/download";
    }

    /**
     * Returns false when the file does not exist or a plain file inside it cannot be deleted. A
     * subdirectory's result is not checked, so the final delete decides the outcome.
     */
    public static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return false;
        } else if (!file.isDirectory()) {
            return file.delete();
        } else {
            for (File f : file.listFiles()) {
                if (f.isDirectory()) {
                    deleteRecursively(f);
                } else if (!f.delete()) {
                    return false;
                }
            }
            return file.delete();
        }
    }

    /**
     * 根据file从设备指定的多媒体数据库中移除相应的文件
     */
    public static int deleteFromMediaStore(File file) {
        // Stays -1 when the category is not image, video or audio, or when the delete throws.
        // Otherwise it holds the number of rows removed.
        int result = -1;
        String category = MimeTypes.getCategory(file.getName());
        Uri uri = null;
        if ("image".equals(category)) {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if ("video".equals(category)) {
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if ("audio".equals(category)) {
            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }

        if (uri != null) {
            try {
                ContentResolver rs = YYWCloudOfficeApplication.getInstance().getContentResolver();
                // Matches on the stored path column, so only rows recorded with exactly this
                // absolute path are removed.
                result = rs.delete(uri, MediaStore.MediaColumns.DATA + "=? ",
                        new String[]{file.getAbsolutePath()});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Null, empty or non-numeric input formats as "0KB".
     */
    public static String formatFileSizeString(String size) {
        long fileSize = 0;
        if (size == null || "".equals(size))
            fileSize = 0;
        else {
            try {
                fileSize = Long.parseLong(size);
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
                fileSize = 0;
            }
        }
        return formatFileSize(fileSize);
    }

    /**
     * Bytes are first divided down to whole kilobytes, and the unit is picked from that count. For
     * example, 1,572,864 bytes is 1536 KB, which gives digitGroups 1, then 1536 / 1024 = 1.5, so
     * "1.5MB".
     */
    public static String formatFileSize(long size) {
        if (size <= 0) {
            return "0KB";
        }

        String[] units = new String[]{"KB", "MB", "GB", "TB", "PB"};
        long kb = size / 1024;
        if (kb == 0) {
            return size + "B";
        }
        double d_size = (double) kb;
        int digitGroups = (int) (Math.log10(d_size) / Math.log10(1024));
        // "###0.##" keeps at most two decimals and drops trailing zeros, so 2.50 prints as "2.5".
        return new DecimalFormat("###0.##").format(d_size / Math.pow(1024, digitGroups))
                + units[digitGroups];
    }

    public static void scanMediaFile(Context context, String path) {
        File file = new File(path);
        if (file.exists()) {
            // Asks the media scanner to index the file. Nothing is sent for a path that does not
            // exist.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            context.sendBroadcast(mediaScanIntent);
        }
    }

    public static boolean isImageExtension(String ext) {
        // ext must be non-null, lower-case and without the dot, because the switch is
        // case-sensitive and throws on null.
        switch (ext) {
            case "png":
            case "jpg":
            case "jpeg":
            case "bmp":
            case "gif":
            case "svg":
                return true;
            default:
                return false;
        }
    }


    public static Integer getStoredIntSetting(Context context) {
        return SettingManager.getInstance().getFileSettings().getStoredValue();
    }

    public static void setStoredIntSetting(Context context, int newValue) {
        SettingManager.getInstance().getFileSettings().setStoredValue(newValue);
    }

    /**
     * 返回随机生成的字符串
     *
     * @param length        返回字符串的长度。
     * @param allowDigit    是否在数字之外加入 26 个大写字母。
     * @param allowUpper    是否再加入 26 个字母。
     * @param allowLeadZero 是否允许第一个字符为数字 0。
     * @return 返回字符串。
     */
    public static String generateRandomString(int length, boolean allowDigit, boolean allowUpper, boolean allowLeadZero) {
        // A non-positive length returns null, not an empty string.
        if (length <= 0) {
            return null;
        }
        Random random = new Random();
        StringBuilder builder = new StringBuilder(length);

        // The pool grows from 10 to 36 or 62 symbols. Index 0-9 maps to digits, 10-35 to
        // upper-case letters and 36-61 to lower-case letters. Either flag alone therefore adds
        // upper-case letters.
        int randLength = 10;
        if(allowDigit) {
            randLength += 26;
        }
        if(allowUpper){
            randLength += 26;
        }

        int c;

        for (int i = 0; i < length; i++) {
            int randc = random.nextInt(randLength);
            // When leading zero is disallowed, drawing 0 for the first position retries it. The
            // i-- cancels the loop's i++.
            if (i == 0 && (randc == 0) && !allowLeadZero) {
                i--;
                continue;
            } else if (randc < 10) {
                c = '0' + randc;
            } else if (randc < 36) {
                c = 'A' + (randc - 10);
            } else if (randc < 62) {
                c = 'a' + (randc - 36);
            } else {
                i--;
                continue;
            }
            builder.append((char) c);
        }
        return builder.toString();
    }

    /**
     * 获取 dns 地址
     *
     * @return
     */
    public static String getDnsServer() {

        java.lang.Process proc = null;
        BufferedReader in = null;
        String dns = null;
        try {
            // Runs getprop in a separate process and returns the first output line as the DNS
            // address.
            proc = Runtime.getRuntime().exec("getprop net.dns1");
            in = new BufferedReader(new InputStreamReader(proc.getInputStream()));
            dns = in.readLine();
        } catch (IOException e) {
        } finally {
            try {
                in.close();
            } catch (IOException e) {
            }
            proc.destroy();
        }
        return dns;
    }

    /**
     * get local IPv4 address with the last segment masked as "xxx"
     *
     * @return
     */
    public static String getLocalIpMasked() {

        // Returns the first non-loopback IPv4 address found, or null when there is none or the
        // interfaces cannot be listed.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String hostAddress = inetAddress.getHostAddress();
                        if (InetAddressUtils.isIPv4Address(hostAddress)) {
                            int position = hostAddress.lastIndexOf(".");
                            if (position > -1) {
                                StringBuilder builder = new StringBuilder(hostAddress);
                                builder.replace(position, builder.length(), ".xxx");
                                hostAddress = builder.toString();
                            }
                            return hostAddress;
                        }
                    }
                }
            }
        } catch (SocketException ex) {
        }
        return null;
    }

    public static int getMediaDurationSeconds(String file) {
        try {
            // Returns 0 for an empty path, a file that is not video or audio, a missing duration,
            // or any exception.
            if (TextUtils.isEmpty(file))
                return 0;
            if (FileUtils.isVideoFile(file) || FileUtils.isAudioFile(file)) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(file);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                retriever.release();
                if (TextUtils.isEmpty(duration))
                    return 0;
                // Integer division truncates, so 2,999 ms gives 2 seconds.
                return Integer.parseInt(duration) / 1000; //毫秒转秒
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /** The file type (FileTypeHelper.TYPE_*) that the path's extension stands for. */
    public static int getFileType(String path) {
        return com.melverel.cloudoffice.Download.New.util.FileTypeHelper.getFileType(
                TextUtils.isEmpty(path) ? null : java.net.URLConnection.guessContentTypeFromName(path));
    }

    public static void openChannel(Context context, String url) {
        openUrlInBrowser(context, url);
    }

    public static void open(Context context, String url) {
        openUrlInBrowser(context, url);
    }

    /** The browser downloads what the link points to. */
    public static void download(Context context, String url) {
        openUrlInBrowser(context, url);
    }

    public static void openUrlInBrowser(Context appContext,String url)
    {
        // If no app can handle the URL, the exception is logged and nothing else happens.
        try
        {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");//指定动作
            intent.addCategory("android.intent.category.BROWSABLE");//指定分类
            Uri content_url = Uri.parse(url);//指定要浏览的内容.
            intent.setData(content_url);
            appContext.startActivity(intent);

        }catch(ActivityNotFoundException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Codes 1-5 and 100 have their own icons. Every other code gets the default icon.
     */
    public static int getFileIconResource(int param) {
        int format;
        switch (param) {
            case 1:
                format = R.drawable.a3x;
                break;
            case 2:
                format = R.drawable.a3w;
                break;
            case 3:
                format = R.drawable.a3z;
                break;
            case 4:
                format = R.drawable.a3t;
                break;
            case 5:
                format = R.drawable.a3u;
                break;
            case 100:
                format = R.drawable.a3y;
                break;
            default://unknown
                format = R.drawable.a3v;
                break;
        }
        return format;
    }
}
