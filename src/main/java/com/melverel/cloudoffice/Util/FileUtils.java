package com.melverel.cloudoffice.Util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.PictureBrowserActivity;
import com.melverel.cloudoffice.UI.CommonUI.Model.ItemGroup;
import com.melverel.cloudoffice.UI.CommonUI.Model.LabelItem;
import com.melverel.cloudoffice.UI.File.activity.FileExplorerActivity;
import com.melverel.cloudoffice.UI.File.view.ListPopWindow;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.Adapter.SortOptionAdapter;
import com.melverel.cloudoffice.UI.Message.event.EmptyEvent;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Upload.util.MimeTypes;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.plugin.gallery.GalleryFileUtils;

import de.greenrobot.event.EventBus;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 文件工具类
 *
 */
public class FileUtils {
    public static void copyFile(File src, File dest) throws IOException {
        MethodBeat.i(89935);
        copyFileAndScan(src, dest, true);
        MethodBeat.o(89935);
    }
    public static void copyFileAndScan(File src, File dest,boolean isScan) throws IOException {
        MethodBeat.i(89936);
        BufferedInputStream inputStream = null;
        BufferedOutputStream outputStream = null;
        try {
            inputStream = new BufferedInputStream(new FileInputStream(src));
            outputStream = new BufferedOutputStream(new FileOutputStream(dest));
            byte[] buf = new byte[8192];
            int len;
            // The buffer is 8 KB. Only len bytes are written, because the last read is usually
            // short.
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            outputStream.flush();
        } catch (Throwable e) {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
            MethodBeat.o(89936);
            throw e;
        }
        // Closing happens only on the success path, since the catch block already closed and
        // rethrew.
        inputStream.close();
        outputStream.close();
        //通知相册更新
        if (isScan) {
            refreshMediaFile(YYWCloudOfficeApplication.getInstance(), dest.getAbsolutePath());
        }
        MethodBeat.o(89936);
    }

    /*
     * Java文件操作 获取文件扩展名
     */
    public static String getFileExtension(String filename) {
        MethodBeat.i(89937);
        // Only the last dot counts, so "a.tar.gz" gives "gz". A name without a dot gives an empty
        // string.
        int i = filename.lastIndexOf('.');
        String extension = "";
        if (i != -1) {
            extension = filename.substring(i + 1, filename.length());
        }
        MethodBeat.o(89937);
        return extension;
    }

    /**
     * 网盘文件名格式化：去掉首尾空白，非法字符 \ / : * ? " < > | 换成下划线
     */
    public static String formatName(String name) {
        if (name == null) {
            return "";
        }
        return name.trim().replaceAll("[\\\\/:\\*\\?\"<>\\|]", "_");
    }

    /**
     * 服务端标记为视频或根据文件名判断为视频时可播放
     */
    public static boolean isPlayableVideo(boolean serverRet, String fileName) {
        return hasWebmMkvOrF4v(serverRet, fileName);
    }

    /**
     * 打开已下载到本地的网盘文件（pickCode 为其网盘提取码）：图片进图片浏览，其余交给系统打开
     */
    public static void openFile(Context context, String path, String pickCode) {
        File file = new File(path);
        if (!file.exists()) {
            Logger.debug("openFile: no local copy of " + pickCode + " at " + path);
            ToastUtils.show(context, context.getString(R.string.b5d));
            return;
        }
        YYWCloudOfficeApplication.getInstance().setDelayLock(true);
        if (isImageFile(path)) {
            showPictureBrowser(path, file.getName(), context);
        } else {
            openFile(context, file);
        }
    }

    /**
     * 文件大小格式化（同 formatFileSize）
     */
    public static String formatSize(long size) {
        return formatFileSize(size);
    }

    /**
     * 文件大小格式化
     */
    public static String formatFileSize(long fileSize) {
        MethodBeat.i(89938);
        // Zero is shown as "0KB", although other values under 1024 are shown in bytes. For example
        // 1536 gives "1.5KB".
        if (fileSize == 0) {
            MethodBeat.o(89938);
            return "0KB";
        }
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        String fileSizeStr = "";
        if (fileSize < 1024) {
            fileSizeStr = fileSize + "B";
        } else if (fileSize < 1048576) {
            fileSizeStr = decimalFormat.format((double) fileSize / 1024) + "KB";
        } else if (fileSize < 1073741824) {
            fileSizeStr = decimalFormat.format((double) fileSize / 1048576) + "MB";
        } else {
            // Binary units are used: 1073741824 is 1024^3. The gigabyte suffix is "G", which
            // parseFileSize also expects.
            fileSizeStr = decimalFormat.format((double) fileSize / 1073741824) + "G";
        }
        MethodBeat.o(89938);
        return fileSizeStr;
    }

    /**
     * 文件大小转成字节
     */
    public static long parseFileSize(String size){
        MethodBeat.i(89939);
        if (TextUtils.isEmpty(size)) {
            MethodBeat.o(89939);
            return 0;
        }
        double f = 0;
        try {
            if (size.contains("G")) {
                // Units are tested from the largest down. "B" is tested last because "MB" and "KB"
                // also contain it, so "1.5MB" gives 1572864.
                f = Double.parseDouble(size.replace("G", "")) * 1024 * 1024 * 1024;
            }else if (size.contains("MB")) {
                f = Double.parseDouble(size.replace("MB", "")) * 1024 * 1024;
            }else if (size.contains("KB")){
                f = Double.parseDouble(size.replace("KB", "")) * 1024;
            }else if (size.contains("B")){
                f = Double.parseDouble(size.replace("B", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fraction is truncated, so "1.5KB" gives 1536 and "0.3B" gives 0.
        long l = (long)f;
        MethodBeat.o(89939);
        return l;
    }

    /**
     * 文件大小格式化
     */
    public static String formatSizeInMB(long fileSize){
        MethodBeat.i(89940);
        if (fileSize == 0) {
            MethodBeat.o(89940);
            return "0MB";
        }
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        // 1048576 is 1024^2. For example 1572864 gives "1.5MB".
        String fileSizeStr = decimalFormat.format((double) fileSize / 1048576) + "MB";
        MethodBeat.o(89940);
        return fileSizeStr;
    }

    /**
     * 获取文件大小
     *
     * @param filePath path
     * @return size
     */
    public static String getFileSizeText(String filePath) {
        MethodBeat.i(89941);
        File file = new File(filePath);
        if (!file.exists() || !file.isFile()) {
            MethodBeat.o(89941);
            return "0B";
        }
        String size = formatFileSize(file.length());
        MethodBeat.o(89941);
        return size;
    }

    /**
     * 获得权限的内存空间
     *
     * @return -1 for can not get
     */
    public static long getAvailableStorageSize() {
        MethodBeat.i(89942);
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat;
            long blockSize;
            long availableBlocks;
            long avail = 0;
            try {
                stat = new StatFs(path.getPath());
                blockSize = stat.getBlockSize();
                availableBlocks = stat.getAvailableBlocks();
                // Both values are long, so the product cannot overflow int on large volumes. A
                // StatFs failure gives 0, not -1.
                avail = availableBlocks * blockSize;
            } catch (Exception excpt) {
                excpt.printStackTrace();
            }
            MethodBeat.o(89942);
            return avail;
        }
        MethodBeat.o(89942);
        return -1;
    }

    /**
     * 确保文件夹存在,如果不存在就创建
     *
     * @param path
     *            文件夹路径
     */
    public static String ensureDirectory(String path) {
        MethodBeat.i(89943);
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String absolutePath = dir.getAbsolutePath();
        MethodBeat.o(89943);
        return absolutePath;
    }

    /**
     * 将一个对象写入文件
     *
     * @param file
     *            需要存储的路径
     * @param obj
     *            对象
     */
    public static boolean writeObjectToFile(File file, Object obj) {
        MethodBeat.i(89944);
        File dirFile = new File(file.getParent());
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        FileOutputStream fileOut = null;
        ObjectOutputStream objectOut = null;
        boolean flag = false;
        try {
            // An existing file is removed before writing, so a failed serialization leaves no
            // file.
            if (file.exists()) {
                file.delete();
            }
            fileOut = new FileOutputStream(file);
            objectOut = new ObjectOutputStream(fileOut);
            objectOut.writeObject(obj);
            objectOut.flush();
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOut != null) {
                    fileOut.close();
                }
                if (objectOut != null) {
                    objectOut.close();
                }
            } catch (Exception e) {
            }
            MethodBeat.o(89944);
        }
        return flag;
    }

    /**
     * 从文件读取一个对象
     */
    public static Object readObjectFromFile(File src) {
        MethodBeat.i(89945);
        FileInputStream fileIn = null;
        ObjectInputStream objectIn = null;
        // Any failure, including a missing file or an unknown class, gives null, the same as a
        // stored null.
        Object readObject = null;
        try {
            fileIn = new FileInputStream(src);
            objectIn = new ObjectInputStream(fileIn);
            readObject = objectIn.readObject();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (fileIn != null) {
                    fileIn.close();
                }
                if (objectIn != null) {
                    objectIn.close();
                }
            } catch (Exception e) {
            }
            MethodBeat.o(89945);
        }
        return readObject;
    }

    /**
     * 打开文件
     */
    public static void openFile(Context context, File file) {
        MethodBeat.i(89946);
        if (!file.exists() || !file.isFile()) {
            MethodBeat.o(89946);
            return;
        }
        String fileType = MimeTypes.getMimeType(file.getAbsolutePath());
        Intent intent = new Intent(Intent.ACTION_VIEW);

        //7.0以上跳转
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // This authority must match the provider declared for the app, or getUriForFile
            // throws.
            Uri contentUri = FileProvider.getUriForFile(context, "com.melverel.cloudoffice.fileProvider", file);
            intent.setDataAndType(contentUri, fileType);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), fileType);
        }
        context.startActivity(intent);
        MethodBeat.o(89946);
    }


    public static void openLocalFile(Activity context, String downloadedPath, String originName) {
        MethodBeat.i(89947);
        try {
            File file = new File(downloadedPath);
            if (!file.exists()) {
                ToastUtils.show(context, context.getString(R.string.b5d));
                MethodBeat.o(89947);
                return;
            }
            // Images are tested before the directory check, so a folder whose name ends in an
            // image extension opens in the picture browser.
            if (isImageFile(downloadedPath)) {
                showPictureBrowser(downloadedPath, originName, context);
            } else if (!file.isDirectory()) {
                YYWCloudOfficeApplication.getInstance().setDelayLock(true);
                openFile(context, file);
            } else {
                Intent intent = new Intent(context, FileExplorerActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(downloadedPath));
                context.startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(context, context.getString(R.string.bwr));
        }
        MethodBeat.o(89947);

    }


    private static void showPictureBrowser(String path, String name, Context context) {
        MethodBeat.i(89948);
        LabelItem model = new LabelItem(path, name, null);
        List list = new ArrayList<>();
        list.add(model);
        PictureBrowserActivity.startFromFile(context, new ItemGroup(0, list), false);
        MethodBeat.o(89948);
    }

    /**
     * 获取文件图标
     */
    public static int getFileIcon(FileModel2 fileModel) {
        MethodBeat.i(89949);
        // The checks run in priority order. The system-dir, shared and private flags win over the
        // category mark, which in turn wins over fpsFlag.
        if (fileModel.isSystemDirType2()) {
            MethodBeat.o(89949);
            return R.drawable.a4k;
        } else if (fileModel.isSystemDirType3()) {
            MethodBeat.o(89949);
            return R.drawable.a4h;
        } else if (fileModel.isShared()) {
            MethodBeat.o(89949);
            return R.mipmap.j4;
        } else if (fileModel.isPrivate()) {
            MethodBeat.o(89949);
            return R.mipmap.j5;
        } else if (fileModel.getCategoryMark() > 0) {
            int mipmapIcon = getMipmapIcon(fileModel.getCategoryMark());
            MethodBeat.o(89949);
            return mipmapIcon;
        } else if (1 == fileModel.getFpsFlag()) {
            MethodBeat.o(89949);
            return R.mipmap.j7;
        } else {
            MethodBeat.o(89949);
            return R.mipmap.j4;
        }
    }

    /**
     * 通过文件的后缀匹配文件类型
     */
    public static int getIconByExtension(String type) {
        MethodBeat.i(89950);
        int icon;
        // Matching is case-sensitive here. The input is not lowercased, so ".JPG" falls through to
        // the default icon.
        String suffix = MimeTypes.getDotExtension(type);
        switch (suffix) {
            case ".c":
            case ".cpp":
            case ".asp":
            case ".js":
            case ".php":
            case ".tpl":
            case ".xml":
            case ".h":
            case ".cs":
            case ".plist":
            case ".py":
            case ".rb":
            case ".code":
                icon = R.drawable.agr;
                break;
            case ".css":
            case ".sass":
            case ".scss":
            case ".less":
                icon = R.drawable.ags;
                break;
            case ".htm":
            case ".html":
                icon = R.drawable.agy;
                break;
            case ".doc":
            case ".docx":
            case ".docm":
            case ".dot":
            case ".dotm":
            case ".dotx":
                icon = R.drawable.a6u;
                break;
            case ".ppt":
            case ".pptx":
            case ".pot":
            case ".potm":
            case ".potx":
            case ".ppa":
            case ".ppam":
            case ".pps":
            case ".ppsm":
            case ".ppsx":
            case ".pptm":
                icon = R.drawable.a8k;
                break;
            case ".xls":
            case ".xlsx":
            case ".xlt":
            case ".xltx":
            case ".xlsm":
            case ".xltm":
            case ".xlam":
            case ".xlsb":
                icon = R.drawable.a8q;
                break;
            case ".jpg":
                icon = R.drawable.ah3;
                break;
            case ".jpeg":
                icon = R.drawable.ah2;
                break;
            case ".bmp":
            case ".img":
            case ".tiff":
            case ".tif":
            case ".exif":
                icon = R.drawable.agz;
                break;
            case ".png":
                icon = R.drawable.ahc;
                break;
            case ".gif":
                icon = R.drawable.agx;
                break;
            case ".svg":
                icon = R.drawable.ahk;
                break;
            case ".raw":
                icon = R.drawable.ahf;
                break;
            case ".midi":
            case ".mid":
            case ".flac":
            case ".aac":
            case ".m4a":
            case ".ogg":
            case ".wav":
            case ".amr":
                icon = R.drawable.aha;
                break;
            case ".3gp":
            case ".3gpp":
            case ".3gp2":
            case ".3g2":
                icon = R.drawable.agg;
                break;
            case ".mp4":
                icon = R.drawable.ah9;
                break;
            case ".mkv":
                icon = R.drawable.ah5;
                break;
            case ".mov":
                icon = R.drawable.ah6;
                break;
            case ".avi":
                icon = R.drawable.agm;
                break;
            case ".rm":
                icon = R.drawable.ahg;
                break;
            case ".rmvb":
                icon = R.drawable.ahh;
                break;
            case ".wmv":
                icon = R.drawable.ahq;
                break;
            case ".ram":
            case ".divx":
            case ".m2ts":
            case ".mod":
            case ".webm":
            case ".asf":
            case ".m4u":
            case ".m4v":
            case ".mpe":
            case ".mpg":
            case ".mpeg":
            case ".mpg4":
            case ".mpeg4":
            case ".vob":
            case ".f4v":
            case ".ts":
                icon = R.drawable.aho;
                break;
            case ".dat":
                icon = R.drawable.a6t;
                break;
            case ".ssa":
                icon = R.drawable.ahj;
                break;
            case ".ass":
                icon = R.drawable.agl;
                break;
            case ".srt":
                icon = R.drawable.ahi;
                break;
            case ".ai":
                icon = R.drawable.agi;
                break;
            case ".ape":
                icon = R.drawable.agj;
                break;
            case ".apk":
                icon = R.drawable.agk;
                break;
            case ".bat":
                icon = R.drawable.agn;
                break;
            case ".bt":
            case ".torrent":
                icon = R.drawable.ago;
                break;
            case ".exe":
                icon = R.drawable.agu;
                break;
            case ".fla":
                icon = R.drawable.agv;
                break;
            case ".flv":
                icon = R.drawable.agw;
                break;
            case ".ipa":
                icon = R.drawable.ah0;
                break;
            case ".iso":
                icon = R.drawable.ah1;
                break;
            case ".log":
                icon = R.drawable.ah4;
                break;
            case ".mp3":
                icon = R.drawable.ah8;
                break;
            case ".rar":
            case ".tar":
            case ".zip":
            case ".chm":
            case ".cab":
            case ".7z":
            case ".msi":
            case ".z":
            case ".dmg":
            case ".wim":
            case ".mbr":
            case ".arj":
            case ".xz":
            case ".rpm":
            case ".lzh":
            case ".vhd":
            case ".lzma":
            case ".udf":
            case ".xar":
            case ".squashfs":
            case ".cramfs":
            case ".gzip":
            case ".bzip2":
            case ".fat":
            case ".cpio":
            case ".hfs":
            case ".ntfs":
                icon = R.drawable.a6s;
                break;
            case ".pkg":
                icon = R.drawable.a8j;
                break;
            case ".xmind":
                icon = R.drawable.a8r;
                break;
            case ".mdf":
                icon = R.drawable.a8e;
                break;
            case ".wps":
                icon = R.drawable.a8p;
                break;
            case ".dps":
                icon = R.drawable.a6v;
                break;
            case ".et":
                icon = R.drawable.a6x;
                break;
            case ".rtf":
                icon = R.drawable.a8m;
                break;
            case ".rp":
                icon = R.drawable.a8l;
                break;
            case ".cdr":
                icon = R.drawable.a6r;
                break;
            case ".mpp":
                icon = R.drawable.a8f;
                break;
            case ".cad":
                icon = R.drawable.a6q;
                break;
            case ".pic":
                icon = R.drawable.a8i;
                break;
            case ".sketch":
                icon = R.drawable.a8n;
                break;
            case ".dwg":
                icon = R.drawable.a6w;
                break;
            case ".pdf":
                icon = R.drawable.ahb;
                break;
            case ".psd":
                icon = R.drawable.ahd;
                break;
            case ".swf":
                icon = R.drawable.ahl;
                break;
            case ".txt":
                icon = R.drawable.ahm;
                break;
            case ".wma":
                icon = R.drawable.ahp;
                break;
            case ".key":
                icon = R.drawable.a8d;
                break;
            case ".page":
                icon = R.drawable.a8h;
                break;
            case ".numbers":
                icon = R.drawable.a8g;
                break;
            default:
                icon = R.drawable.ahn;
                break;
        }
        MethodBeat.o(89950);
        return icon;
    }

    /**
     * 通过文件的类型匹配文件后缀名
     */
    public static int getFileIconByType(int dir, String suffix, int version) {
        MethodBeat.i(89951);
        int icon = R.drawable.ahn;
        // dir 0 always gets the folder icon. Any dir other than 0 or 1 gets the generic file icon.
        if (dir == 0) {
            MethodBeat.o(89951);
            return R.drawable.a4f;
        }
        if (dir != 1) {
            MethodBeat.o(89951);
            return icon;
        }
        if (suffix == null || "".equals("icon")) {
            MethodBeat.o(89951);
            return R.drawable.ahn;
        }
        // The suffix here has no leading dot and is lowercased, unlike getIconByExtension, which
        // matches dotted extensions.
        switch (suffix.toLowerCase()) {
            case "rar":
            case "tar":
            case "zip":
            case "chm":
            case "cab":
            case "7z":
            case "msi":
            case "z":
            case "dmg":
            case "wim":
            case "mbr":
            case "arj":
            case "xz":
            case "rpm":
            case "lzh":
            case "vhd":
            case "lzma":
            case "udf":
            case "xar":
            case "squashfs":
            case "cramfs":
            case "gzip":
            case "bzip2":
            case "fat":
            case "cpio":
            case "hfs":
            case "ntfs": { //压缩
                icon = R.drawable.a6s;
                break;
            }
            case "css":
            case "sass":
            case "scss":
            case "less": {
                icon = R.drawable.ags;
                break;
            }
            case "html":
            case "htm": {
                icon = R.drawable.agy;
                break;
            }
            case "c":
            case "cpp":
            case "asp":
            case "js":
            case "php":
            case "tpl":
            case "xml":
            case "h":
            case "cs":
            case "plist":
            case "py":
            case "rb":
            case "code": {
                icon = R.drawable.agr;
                break;
            }
            case "doc":
            case "docx":
            case "docm":
            case "dot":
            case "dotm":
            case "dotx": {
                icon = R.drawable.a6u;
                break;
            }
            case "ppt":
            case "pptx":
            case "pot":
            case "potm":
            case "potx":
            case "ppa":
            case "ppam":
            case "pps":
            case "ppsm":
            case "ppsx":
            case "pptm": {
                icon = R.drawable.a8k;
                break;
            }
            case "xls":
            case "xlsx":
            case "xlt":
            case "xltx":
            case "xlsm":
            case "xltm":
            case "xlam":
            case "xlsb": {
                icon = R.drawable.a8q;
                break;
            }
            case "jpg": {
                icon = R.drawable.ah3;
                break;
            }
            case "jpeg": {
                icon = R.drawable.ah2;
                break;
            }
            case "bmp":
            case "img":
            case "tiff":
            case "tif":
            case "exif": {
                icon = R.drawable.agz;
                break;
            }
            case "png": {
                icon = R.drawable.ahc;
                break;
            }
            case "gif": {
                icon = R.drawable.agx;
                break;
            }
            case "svg": {
                icon = R.drawable.ahk;
                break;
            }
            case "raw": {
                icon = R.drawable.ahf;
                break;
            }
            case "midi":
            case "mid":
            case "flac":
            case "aac":
            case "m4a":
            case "ogg":
            case "wav":
            case "amr": {
                icon = R.drawable.aha;
                break;
            }
            case "3gp":
            case "3gpp":
            case "3gp2":
            case "3g2": {
                icon = R.drawable.agg;
                break;
            }
            case "mp4": {
                icon = R.drawable.ah9;
                break;
            }
            case "mkv": {
                icon = R.drawable.ah5;
                break;
            }
            case "mov": {
                icon = R.drawable.ah6;
                break;
            }
            case "avi": {
                icon = R.drawable.agm;
                break;
            }
            case "rm": {
                icon = R.drawable.ahg;
                break;
            }
            case "rmvb": {
                icon = R.drawable.ahh;
                break;
            }
            case "wmv": {
                icon = R.drawable.ahq;
                break;
            }
            case "ram":
            case "divx":
            case "m2ts":
            case "mod":
            case "asf":
            case "webm":
            case "m4u":
            case "m4v":
            case "mpe":
            case "mpg":
            case "mpeg":
            case "mpg4":
            case "mpeg4":
            case "vob":
            case "f4v":
            case "ts": {
                icon = R.drawable.aho;
                break;
            }
            case "dat": {
                icon = R.drawable.a6t;
                break;
            }
            case "ssa": {
                icon = R.drawable.ahj;
                break;
            }
            case "ass": {
                icon = R.drawable.agl;
                break;
            }
            case "srt": {
                icon = R.drawable.ahi;
                break;
            }
            case "ai": {
                icon = R.drawable.agi;
                break;
            }
            case "ape": {
                icon = R.drawable.agj;
                break;
            }
            case "apk": {
                icon = R.drawable.agk;
                break;
            }
            case "bat": {
                icon = R.drawable.agn;
                break;
            }
            case "bt":
            case "torrent": {
                icon = R.drawable.ago;
                break;
            }
            case "exe": {
                icon = R.drawable.agu;
                break;
            }
            case "fla": {
                icon = R.drawable.agv;
                break;
            }
            case "flv": {
                icon = R.drawable.agw;
                break;
            }
            case "ipa": {
                icon = R.drawable.ah0;
                break;
            }
            case "iso": {
                icon = R.drawable.ah1;
                break;
            }
            case "log": {
                icon = R.drawable.ah4;
                break;
            }
            case "mp3": {
                icon = R.drawable.ah8;
                break;
            }
            case "pkg": {
                icon = R.drawable.a8j;
                break;
            }
            case "xmind": {
                icon = R.drawable.a8r;
                break;
            }
            case "mdf": {
                icon = R.drawable.a8e;
                break;
            }
            case "wps": {
                icon = R.drawable.a8p;
                break;
            }
            case "dps": {
                icon = R.drawable.a6v;
                break;
            }
            case "et": {
                icon = R.drawable.a6x;
                break;
            }
            case "rtf": {
                icon = R.drawable.a8m;
                break;
            }
            case "rp": {
                icon = R.drawable.a8l;
                break;
            }
            case "cdr": {
                icon = R.drawable.a6r;
                break;
            }
            case "mpp": {
                icon = R.drawable.a8f;
                break;
            }
            case "cad": {
                icon = R.drawable.a6q;
                break;
            }
            case "pic": {
                icon = R.drawable.a8i;
                break;
            }
            case "sketch": {
                icon = R.drawable.a8n;
                break;
            }
            case "dwg": {
                icon = R.drawable.a6w;
                break;
            }
            case "pdf": {
                icon = R.drawable.ahb;
                break;
            }
            case "psd": {
                icon = R.drawable.ahd;
                break;
            }
            case "swf": {
                icon = R.drawable.ahl;
                break;
            }
            case "txt": {
                icon = R.drawable.ahm;
                break;
            }
            case "wma": {
                icon = R.drawable.ahp;
                break;
            }
            case "key": {
                icon = R.drawable.a8d;
                break;
            }
            case "page": {
                icon = R.drawable.a8h;
                break;
            }
            case "numbers": {
                icon = R.drawable.a8g;
                break;
            }
            default: {
                icon = R.drawable.ahn;
                break;
            }
        }
        MethodBeat.o(89951);
        return icon;
    }

    /**
     * 服务端标记为视频或根据文件名判断为视频
     */
    public static boolean hasWebmMkvOrF4v(boolean serverRet, String fileName) {
        MethodBeat.i(89952);
        // The server flag short-circuits, so the file name is only inspected when the server did
        // not mark the file as video.
        boolean result = serverRet || isVideoFile(fileName);
        MethodBeat.o(89952);
        return result;
    }

    /**
     * 根据文件名判断是否是视频文件
     */
    public static boolean isVideoFile(String extension) {
        MethodBeat.i(89953);
        switch (MimeTypes.getDotExtension(extension.toLowerCase())) {
            case ".3gp":
            case ".asf":
            case ".avi":
            case ".divx":
            case ".f4v":
            case ".flv":
            case ".m2ts":
            case ".m4u":
            case ".m4v":
            case ".mkv":
            case ".mov":
            case ".mod":
            case ".mpe":
            case ".mpeg":
            case ".mpg":
            case ".mpg4":
            case ".vob":
            case ".ts":
            case ".dat":
            case ".webm":
            case ".wmv":
            case ".rmvb":
            case ".mp4":
            case ".mpga":
            case ".rm":
                MethodBeat.o(89953);
                return true;
            default:
                MethodBeat.o(89953);
                return false;
        }
    }

    /**
     * 根据文件名判断是否是音频文件
     */
    public static boolean isAudioFile(String name) {
        MethodBeat.i(89954);
        String dotExtension = MimeTypes.getDotExtension(name.toLowerCase());
        switch (dotExtension) {
            case ".ape":
            case ".flac":
            case ".wav":
            case ".m4a":
            case ".mp3":
            case ".wma":
                MethodBeat.o(89954);
                return true;
            default:
                MethodBeat.o(89954);
                return false;
        }
    }

    /**
     * 判断是否是图片
     */
    public static boolean isImageFile(String filePath) {
        MethodBeat.i(89955);
        String dotExtension = MimeTypes.getDotExtension(filePath.toLowerCase());
        switch (dotExtension) {
            case ".png":
            case ".jpg":
            case ".jpeg":
            case ".gif":
            case ".bmp":
            case ".svg":
            case ".tif":
            case ".tiff":
                MethodBeat.o(89955);
                return true;
            default:
                MethodBeat.o(89955);
                return false;
        }
    }


    /**
     * 是否为 jpg 和 png
     */
    public static boolean isPngOrJpeg(String extension) {
        MethodBeat.i(89956);
        switch (MimeTypes.getDotExtension(extension.toLowerCase())) {
            case ".png":
            case ".jpg":
            case ".jpeg":
                MethodBeat.o(89956);
                return true;
            default:
                MethodBeat.o(89956);
                return false;

        }
    }

    /**
     * 文档文件
     */
    public static boolean isDocumentFile(String name) {
        MethodBeat.i(89957);
        String dotExtension = MimeTypes.getDotExtension(name.toLowerCase());
        switch (dotExtension) {
            case ".doc":
            case ".docx":
            case ".ppt":
            case ".rp":
            case ".xls":
            case ".xlsx":
            case ".wps":
            case ".rtf":
            case ".key":
            case ".page":
            case ".txt":
            case ".pdf":
            case ".mdf":
            case ".mmap":
            case ".cdr":
            case ".mpp":
            case ".xmind":
            case ".vsd":
            case ".chm":
            case ".html":
            case ".htm":
                MethodBeat.o(89957);
                return true;
            default:
                MethodBeat.o(89957);
                return false;
        }
    }

    /**
     * 预览文档文件
     */
    public static boolean isPreviewDocument(String name) {
        MethodBeat.i(89958);
        String dotExtension = MimeTypes.getDotExtension(name.toLowerCase());
        switch (dotExtension) {
            case ".doc":
            case ".docx":
            case ".xls":
            case ".ppt":
            case ".mp4":
            case ".pdf":
                MethodBeat.o(89958);
                return true;
            default:
                MethodBeat.o(89958);
                return false;
        }

    }

    public static boolean isWebmMkvOrF4v(String path) {
        MethodBeat.i(89959);
        String dotExtension = MimeTypes.getDotExtension(path.toLowerCase());
        switch (dotExtension) {
            case ".webm":
            case ".mkv":
            case ".f4v":
                MethodBeat.o(89959);
                return true;
            default:
                MethodBeat.o(89959);
                return false;
        }
    }

    /**
     * 列表中是否有 webm mkv f4v 文件
     */
    public static boolean hasWebmMkvOrF4v(ArrayList<FileModel2> medias) {
        MethodBeat.i(89960);
        if (medias == null || medias.size() == 0) {
            MethodBeat.o(89960);
            return false;
        }
        for (FileModel2 fileModel2 : medias) {
            String dotExtension = MimeTypes.getDotExtension(fileModel2.getName().toLowerCase());
            // A single webm, mkv or f4v entry is enough; the loop returns on the first match.
            switch (dotExtension) {
                case ".webm":
                case ".mkv":
                case ".f4v":
                    MethodBeat.o(89960);
                    return true;

            }
        }

        MethodBeat.o(89960);
        return false;
    }

    public static boolean isCommonAudio(String extension) {
        MethodBeat.i(89961);
        // The extension must be lowercase with no dot. Null gives false.
        boolean b = "mp3".equals(extension) || "flac".equals(extension) || "ape".equals(extension) || "wav".equals(extension) ||
                "m4a".equals(extension);
        MethodBeat.o(89961);
        return b;
    }

    //递归获取文件夹大小
    public static long getFileSize(File file) {
        MethodBeat.i(89962);
        long size = 0;
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                File files[] = file.listFiles();
                // listFiles may return null for an unreadable directory, and the loop would then
                // throw.
                for (File f : files) {
                    size += getFileSize(f);
                }
            } else {
                size = file.length();
            }
        }
        MethodBeat.o(89962);
        return size;
    }

    public static long getPathSize(String path) {
        MethodBeat.i(89963);
        long size = 0;
        File file = new File(path);
        if (file.exists()) {
            if (file.isDirectory()) {
                // The top level is walked here and subfolders are delegated to getFileSize. A
                // missing path gives 0.
                File files[] = file.listFiles();
                for (File f : files) {
                    size += getFileSize(f);
                }
            } else {
                size = file.length();
            }
        }
        MethodBeat.o(89963);
        return size;
    }

    private static String getDataPath(Context context, Uri imageUri) {
        MethodBeat.i(89964);
        if (imageUri == null) {
            MethodBeat.o(89964);
            return null;
        }
        Cursor cursor = context.getContentResolver().query(imageUri, null, null, null, null);
        if (cursor != null) {
            try {
                // A path is returned only when the query yields exactly one row. Zero or several
                // rows give null.
                if (cursor.getCount() == 1 && cursor.moveToFirst()) {
                    // The finally block closes the cursor and ends the trace on every return path
                    // inside this try.
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                } else {
                    return null;
                }
            } finally {
                cursor.close();
                MethodBeat.o(89964);
            }
        } else {
            // A null cursor is reported as an exception rather than null, so callers can tell it
            // apart from a query with no match.
            IllegalArgumentException e = new IllegalArgumentException("Query on " + imageUri + " returns null result.");
            MethodBeat.o(89964);
            throw e;
        }

    }

    /**
     * 把输入流写入文件
     */
    public static boolean writeStreamToFile(File destFile, InputStream is) {
        MethodBeat.i(89965);
        boolean writeBytesToFile = false;
        try {
            // The stream is fully buffered into memory before anything is written, then closed
            // here regardless of the outcome.
            writeBytesToFile = writeBytesToFile(destFile, readStreamBytes(is));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            MethodBeat.o(89965);
        }
        return writeBytesToFile;
    }

    /**
     * 把byte数组写入文件
     */
    public static boolean writeBytesToFile(File destFile, byte[] buffer) {
        MethodBeat.i(89966);
        File dirFile = new File(destFile.getParent());
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        OutputStream os = null;
        try {
            // An existing file is deleted first, so a failed write leaves no file rather than the
            // old content.
            if (destFile.exists()) {
                destFile.delete();
            }
            os = new FileOutputStream(destFile);
            os.write(buffer);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
            }
            MethodBeat.o(89966);
        }
    }

    /**
     * 将InputStream 转换成byte[]
     *
     * @throws IOException
     */
    public static byte[] readStreamBytes(InputStream is) throws IOException {
        MethodBeat.i(89967);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The 100-byte chunk only limits the size of each read. The whole stream is still held in
        // memory.
        int bufferSize = 100;
        byte[] buffer = new byte[bufferSize];
        while (true) {
            int bytesRead = is.read(buffer, 0, bufferSize);
            // A read of 0 is treated as end of stream, as well as -1.
            if (bytesRead <= 0) {
                break;
            }
            bos.write(buffer, 0, bytesRead);
        }
        byte[] bytes = bos.toByteArray();
        MethodBeat.o(89967);
        return bytes;
    }

    /**
     * 保存图片到相册
     */
    public static void saveImage(final Activity context, final String fileName, final File path, final ResultCallback callback) {
        MethodBeat.i(89968);
        new AsyncTask<Void, Void, Boolean>() {

            boolean mIsPublicSave = false;
            String mFileName = fileName;
            private String mResultPath;

            @Override
            protected Boolean doInBackground(Void... params) {
                MethodBeat.i(90518);
                if (path != null) {
                    // A null fileName falls through to the content check and gets a fallback name
                    // below.
                    if ((mFileName != null && mFileName.endsWith(".gif")) || ImageTypeChecker.isGif(path)) {
                        if (TextUtils.isEmpty(mFileName)) {
                            mFileName = System.currentTimeMillis() + ".gif";
                        } else if (!mFileName.endsWith(".gif")) {
                            mFileName = mFileName + ".gif";
                        }
                        mIsPublicSave = true;
                        // A gif is copied into DCIM/Camera to keep its animation. Other images are
                        // decoded and re-inserted through MediaStore as JPEG.
                        String path1 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera";
                        File targetFile = new File(path1, mFileName);
                        try {
                            copyFile(path, targetFile);
                            mResultPath = path1 + "/" + mFileName;
                            MethodBeat.o(90518);
                            return true;
                        } catch (IOException e) {
                            e.printStackTrace();
                            MethodBeat.o(90518);
                            return false;
                        }
                    } else {
                        if (TextUtils.isEmpty(mFileName)) {
                            mFileName = System.currentTimeMillis() + ".jpg";
                        }
                        try {
                            mResultPath = insertImageFromPath(context.getContentResolver(), path.getAbsolutePath(), path.length(), mFileName);
                            MethodBeat.o(90518);
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            MethodBeat.o(90518);
                            return false;
                        }
                    }
                } else {
                    MethodBeat.o(90518);
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean result) {
                MethodBeat.i(90520);

                onSaved(result);

                MethodBeat.o(90520);
            }

            protected void onSaved(Boolean result) {
                MethodBeat.i(90519);
                if (callback != null) {
                    // The callback receives the doInBackground result before any scanning or
                    // toast. It does not reflect the later scan step.
                    callback.onResult(result);
                }
                if (result) {
                    try {
                        if (mResultPath != null) {
                            final String path1;

                            if (mIsPublicSave) {
                                path1 = mResultPath;
                            } else {
                                // On the MediaStore branch, mResultPath is a content URI string,
                                // so the file path has to be read back from the DATA column. The
                                // gif branch already stores a file path.
                                path1 = getDataPath(context, Uri.parse(mResultPath));
                            }

                            if (path1 != null && !TextUtils.isEmpty(path1)) {
                                // The DATA path is appended to the external storage root before
                                // scanning. refreshMediaFile only broadcasts when that combined
                                // path exists.
                                String path_final = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + path1;
                                Log.d("test", "path---111--" + path_final);
                                refreshMediaFile(context, path_final);
                                ToastUtils.show(context, context.getString(R.string.cpf));
                            } else {
                                ToastUtils.showResString(context, R.string.cp7);
                            }
                        } else {
                            String path_final = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "115CloudOffice/download" + File.separator + mFileName;
                            File file = new File(path_final);
                            if (path != null && path.exists()) {
                                Log.d("test", "path:--22--" + path_final);
                                writeStreamToFile(file, new FileInputStream(path));
                                refreshMediaFile(context, path_final);
                                ToastUtils.show(context, context.getString(R.string.cpf));
                            } else {
                                ToastUtils.showResString(context, R.string.cp7);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showResString(context, R.string.cp7);
                    }
                } else {
                    ToastUtils.showResString(context, R.string.cp7);
                }
                MethodBeat.o(90519);
            }
        }.execute();
        MethodBeat.o(89968);
    }

    /**
     * 保存图片到图库
     */
    public static final String insertImageFromPath(ContentResolver cr, String imagePath, long fileSize, String fileName)
            throws FileNotFoundException {
        MethodBeat.i(89969);
        FileInputStream fis = new FileInputStream(imagePath);
        String result;
        try {
            Bitmap map = BitmapFactory.decodeFile(imagePath);
            result = insertBitmapToMedia(cr, map, fileName, fileSize);
            // If decodeFile returns null, insertBitmapToMedia deletes its row, and then this
            // recycle call throws a NullPointerException to the caller.
            map.recycle();
        } finally {
            try {
                // 关闭流
                fis.close();
            } catch (IOException ex) {
            }
            MethodBeat.o(89969);
        }
        return result;
    }

    public static final String insertBitmapToMedia(ContentResolver cr, Bitmap source, String title, long fileSize) {
        MethodBeat.i(89970);
        // DATE_ADDED and DATE_MODIFIED are in seconds, hence the division of milliseconds by 1000.
        long now = System.currentTimeMillis() / 1000;
        ContentValues initialValues = new ContentValues();

        initialValues.put(MediaStore.Images.Media.TITLE, title);
        initialValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        initialValues.put(MediaStore.Images.ImageColumns.SIZE, fileSize); // 文件大小
        initialValues.put(MediaStore.Images.ImageColumns.DATE_ADDED, now);
        initialValues.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, now);
        Uri url = null;
        String stringUrl = null; /* value to be returned */

        try {
            url = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, initialValues);

            if (source != null) {
                // 写入数据流
                OutputStream imageOut = cr.openOutputStream(url);
                try {
                    // The image is re-encoded as JPEG at quality 50 whatever the source format, so
                    // the stored size can differ from the SIZE value put above.
                    source.compress(Bitmap.CompressFormat.JPEG, 50, imageOut);
                } finally {
                    imageOut.close();
                }
            } else {
                // A null bitmap means the decode failed. The row that was just inserted is deleted
                // so no empty entry remains.
                Log.e("MediaStore", "Failed to create thumbnail, removing original");
                cr.delete(url, null, null);
                url = null;
            }
        } catch (Exception e) {
            Log.e("MediaStore", "Failed to insert image", e);
            // On any failure after the insert, the partial row is removed and null is returned
            // instead of throwing.
            if (url != null) {
                cr.delete(url, null, null);
                url = null;
            }
        }

        if (url != null) {
            stringUrl = url.toString();
        }
        MethodBeat.o(89970);
        return stringUrl;
    }

    /**
     * 更新系统媒体库，将指定文件添加到媒体库
     */
    public static void refreshMediaFile(Context mContext, String fileRelativePath) {
        MethodBeat.i(89971);
        File file = new File(fileRelativePath);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            Log.d("test", "refreshSDFile-----" + uri);
            intent.setData(uri);
            mContext.sendBroadcast(intent);
        }
        MethodBeat.o(89971);
    }


    /**
     * 将文件保存到相册
     *
     * @param displayName 文件名
     * @param deleteOriginFileWhenFinish 保存完成「移动文件」 or 保存完成「从源文件复制」
     */
    public static void saveImageToGallery(final Context mContext, final File sourceFile, final String displayName,
                                          final boolean deleteOriginFileWhenFinish) {
        MethodBeat.i(89972);
        // The create, copy and scan steps run on the io scheduler. Results and errors are
        // delivered on the main thread, where toasts and EventBus posts happen.
        Observable.create(new Observable.OnSubscribe<File>() {
                    @Override
                    public void call(Subscriber<? super File> subscriber) {
                        MethodBeat.i(90452);
                        if (sourceFile != null && sourceFile.exists()) {
                            String saveFileName = displayName;
                            if (ImageTypeChecker.isGif(sourceFile)) {
                                // gif文件
                                if (TextUtils.isEmpty(saveFileName)) {
                                    saveFileName = System.currentTimeMillis() + ".gif";
                                } else if (!saveFileName.endsWith(".gif")) {
                                    saveFileName = saveFileName + ".gif";
                                }
                            } else {
                                // For non-gif sources the caller's displayName is never used. A
                                // timestamp name with a .jpg extension is always generated.
                                saveFileName = System.currentTimeMillis() + ".jpg";
                            }
                            Logger.log("saveImageToGallery", "保存前 file size=" + formatFileSize(sourceFile.length()));
                            String galleryName = mContext.getResources().getString(R.string.sq);
                            File picDir = GalleryFileUtils.resolveStorageDirectory(mContext, true);
                            File dir = new File(picDir, galleryName);
                            if (!dir.exists()) {
                                dir.mkdir();
                            }

                            File dest = new File(dir, saveFileName);
                            try {
                                if (!dest.exists()) {
                                    dest.createNewFile();
                                }

                                // Scanning is done by MediaScannerConnection in the flatMap step
                                // below, so the copy itself skips the broadcast scan.
                                copyFileAndScan(sourceFile, dest, false);
                                // The source is deleted only after the copy returns without an
                                // exception. A failed copy leaves the source file in place.
                                if (deleteOriginFileWhenFinish) {
                                    Logger.log("",
                                            " file 删除了 ");
                                    sourceFile.delete();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // dest is emitted even when the copy threw. The next step then checks
                            // only whether the file exists, so a partial copy can still be
                            // reported as saved.
                            subscriber.onNext(dest);
                        } else {
                            subscriber.onNext(null);
                        }
                        MethodBeat.o(90452);
                    }
                })
                .flatMap(new Func1<File, Observable<SaveResult>>() {
                    @Override
                    public Observable<SaveResult> call(final File file) {
                        MethodBeat.i(89805);
                        Observable<SaveResult> result = Observable.create(new Observable.OnSubscribe<SaveResult>() {
                            @Override
                            public void call(final Subscriber<? super SaveResult> subscriber) {
                                MethodBeat.i(90515);
                                if (file != null && file.exists()) {
                                    Logger.log("saveImageToGallery",
                                            "保存后 file size=" + formatFileSize(file.length()));
                                    //根据文件路径获取文件实际保存显示路径
                                    final File scannedFile = file;
                                    String save_file_show_dir_raw = scannedFile.getParentFile().getPath();
                                    // If "115CloudOffice" is not in the parent path, indexOf
                                    // returns -1 and substring throws. The throwable then reaches
                                    // onSaveError.
                                    int start_index = save_file_show_dir_raw.indexOf("115CloudOffice");
                                    final String save_file_show_dir = save_file_show_dir_raw.substring(start_index);
                                    // SaveResult is emitted only from the scan callback. If the
                                    // scan never reports back, the subscriber never receives a
                                    // result.
                                    MediaScannerConnection.scanFile(mContext,
                                            new String[]{scannedFile.getAbsolutePath()}, null,
                                            (scanned_path, uri) -> {
                                                MethodBeat.i(90517);
                                                Logger.log("saveImageToGallery",
                                                        "扫描成功 scanned_path=" + scanned_path + " uri=" + uri + " showDir=" + save_file_show_dir);
                                                subscriber.onNext(new SaveResult(true, save_file_show_dir));
                                                MethodBeat.o(90517);
                                            });
                                } else {
                                    subscriber.onNext(new SaveResult(false, null));
                                }
                                MethodBeat.o(90515);
                            }
                        });
                        MethodBeat.o(89805);
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saveResult -> {
                    onSaveResult(mContext, saveResult);
                }, throwable -> {
                    onSaveError(mContext, throwable);
                });
        MethodBeat.o(89972);
    }

    private static void onSaveError(Context mContext, Throwable throwable) {
        MethodBeat.i(89991);
        throwable.printStackTrace();
        EventBus.getDefault().post(new EmptyEvent());
        ToastUtils.showResString(mContext, R.string.cp7);
        MethodBeat.o(89991);
    }

    private static void onSaveResult(Context mContext, SaveResult saveResult) {
        MethodBeat.i(89992);
        if (saveResult != null && saveResult.success) {
            EventBus.getDefault().post(new EmptyEvent());
            ToastUtils.show(mContext, mContext.getString(R.string.cpg, saveResult.path));

        } else {
            EventBus.getDefault().post(new EmptyEvent());
            ToastUtils.showResString(mContext, R.string.cp7);
        }
        MethodBeat.o(89992);
    }

    private static class SaveResult {
        public boolean success;
        public String path;

        public SaveResult(boolean success, String path) {
            this.success = success;
            this.path = path;
        }
    }

    /***
     * 判断网盘文件名是否含有非法字符
     */
    public static boolean isValidFileName(String sourceText) {
        MethodBeat.i(89973);
        if (TextUtils.isEmpty(sourceText.trim())) {
            MethodBeat.o(89973);
            return false;
        }
        // This rejects \ / : * ? " < > |. The trim above rejects names that are only whitespace,
        // and a null argument throws.
        boolean valid = sourceText.matches("[^\\\\/:\\*\\?\\\"<>\\|]*$");
        MethodBeat.o(89973);
        return valid;
    }

    public static boolean containsIllegalChars(String sourceText) {
        MethodBeat.i(89974);
        Pattern p = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?\\\\~！@#￥%……&*（）——+|{}【】‘；：”“’\"。，、？]");
        Matcher m = p.matcher(sourceText);

        boolean result = m.find();
        MethodBeat.o(89974);
        return result;
    }

    public static boolean rotateAndSaveJpeg(String picPath, byte[] data, boolean compress) {
        MethodBeat.i(89975);
        Bitmap bitmap = null;
        Bitmap newBitmap = null;
        try {
            File file = new File(picPath);
            if (file.exists()) {
                file.delete();
            }
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            Matrix matrix = new Matrix();
            matrix.setRotate(90);
            // The decoded image is rotated 90 degrees clockwise. If the data cannot be decoded,
            // bitmap is null and createBitmap throws an exception that is not caught here.
            newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true
            );
            // The existing file is already deleted at this point, so a failure now leaves no file
            // at the path.
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));

            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (bitmap != null) {
                bitmap.recycle();
            }
            if (newBitmap != null) {
                newBitmap.recycle();
            }
            MethodBeat.o(89975);
        }
    }

    public interface ResultCallback {
        void onResult(boolean result);
    }

    public static rx.Observable<File> fetchImageFile(final Context context, String str) {
        MethodBeat.i(89976);
        final String url = str;
        rx.Observable<File> observable = rx.Observable.create(
                (rx.Observable.OnSubscribe<File>) subscriber -> fetchImageFile(context, url, subscriber));
        MethodBeat.o(89976);
        return observable;
    }


    private static void fetchImageFile(Context context, String str, Subscriber<? super File> subscriber) {
        MethodBeat.i(89990);
        File file;
        try {
            // This blocks until Glide finishes. On failure the subscriber gets onError.
            file = GlideApp.with(context).downloadOnly().load(ImageUrlResolver.getInstance().resolve(str)).submit().get();
            subscriber.onNext(file);
            subscriber.onCompleted();
        } catch (ExecutionException e) {
            e.printStackTrace();
            subscriber.onError(e);
        } catch (InterruptedException e2) {
            e2.printStackTrace();
            subscriber.onError(e2);
        }
        MethodBeat.o(89990);
    }

    public static boolean isUrl(String url) {
        MethodBeat.i(89977);
        boolean result = url != null && (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("widevine://"));
        MethodBeat.o(89977);
        return result;
    }

    public static boolean isInAppStorage(Context context, String str) {
        MethodBeat.i(89978);
        // A path in external storage or the cache directory counts as a match. Null arguments give
        // false.
        boolean inAppStorage = str != null && context != null && (str.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath()) || str.startsWith(context.getCacheDir().getAbsolutePath()));
        MethodBeat.o(89978);
        return inAppStorage;
    }

    public static boolean deleteRecursively(File file) {
        MethodBeat.i(89979);
        final File folder = file;
        if (!folder.exists()) {
            MethodBeat.o(89979);
            return false;
        }

        // listFiles returns null on a non-directory or on an I/O error: a plain file is deleted
        // as it is.
        File[] files = folder.listFiles();
        if (files == null) {
            MethodBeat.o(89979);
            return folder.delete();
        }
        for (File child : files) {
            if (child.isDirectory()) {
                // The result of deleting a subdirectory is ignored. A failed subfolder then makes
                // the final folder.delete() return false.
                deleteRecursively(child);
            } else if (!child.delete()) {
                MethodBeat.o(89979);
                return false;
            }
        }
        boolean delete = folder.delete();
        MethodBeat.o(89979);
        return delete;
    }

    public static String getPathFromUri(final Uri uri, final ContentResolver contentResolver) {
        MethodBeat.i(89980);
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};
        String path = "";
        try {
            cursor = contentResolver.query(uri, projection, null, null,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndex(column);
                if (column_index > -1) {
                    path = cursor.getString(column_index);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();

            }
        }
        MethodBeat.o(89980);
        return path;
    }


    /**
     * 判断同级目录下文件重命名
     */
    public static String generateUniqueName(String fileInputName, ArrayList<TransferFile> fileList) {
        MethodBeat.i(89981);
        if (fileList == null) {
            MethodBeat.o(89981);
            return fileInputName;
        }
        Set<String> fileNameList = new HashSet<>();
        // Only folder entries count as collisions. A plain file with the same name does not force
        // a new suffix.
        for (TransferFile transferFile : fileList) {
            if (transferFile.isFolder())
                fileNameList.add(transferFile.getFileName());
        }
        int version = 0;
        String fileName = fileInputName;
        // The first pass tests the name unchanged, because version is 0. Later passes append or
        // replace "(n)" until the name is not in the set.
        do {
            if (version != 0) {
                if (!TextUtils.isEmpty(fileName) && fileName.contains("(") && fileName.contains(")")) {
                    // This replaces everything from the last "(" onward with the new counter.
                    // "a(1)" becomes "a(2)", but so does a name like "a(b)x".
                    fileName = fileName.substring(0, fileName.lastIndexOf("(")) + "(" + version + ")";
                } else {
                    fileName = fileName + "(" + version + ")";
                }
            }
            version++;
        }
        while (fileNameList.contains(fileName));
        MethodBeat.o(89981);
        return fileName;
    }

    public interface FileMenuCallback {
        void onPrimaryAction();

        void onSecondaryAction();
    }

    public static void showFileActionMenu(View view, Context mContext, FileMenuCallback callback) {
        MethodBeat.i(89982);
        if (mContext == null || view == null) {
            MethodBeat.o(89982);
            return;
        }
        String[] items = {mContext.getString(R.string.c0d), mContext.getString(R.string.aye)};
        final SortOptionAdapter sortOptionAdapter = new SortOptionAdapter(mContext, 0, items);
        final ListPopWindow listPopWindow = new ListPopWindow(mContext, sortOptionAdapter, mContext.getString(R.string.a6l), "");
        listPopWindow.setBottomListener(listPopWindow::dismiss);
        listPopWindow.setPopItemListener((v, position) -> {
            MethodBeat.i(89989);
            // Without a network the menu stays open and neither action runs.
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                ToastUtils.showNoNetwork(mContext);
                MethodBeat.o(89989);
                return;
            }
            listPopWindow.dismiss();
            if (position == 0) {
                if (callback != null) {
                    callback.onPrimaryAction();
                }
            } else if (position == 1) {
                if (callback != null) {
                    callback.onSecondaryAction();
                }
            }
            MethodBeat.o(89989);
        });
        listPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        MethodBeat.o(89982);
    }


    /**
     * 是否下载过文件
     */
    public static boolean isCloudFileExists(String pickCode) {
        MethodBeat.i(89983);
        if (YYWCloudOfficeApplication.getInstance().getDownloader().getRepository() == null) {
            MethodBeat.o(89983);
            return false;
        }
        boolean b = YYWCloudOfficeApplication.getInstance().getDownloader().getRepository().isDownloaded(pickCode, "0");
        MethodBeat.o(89983);
        return b;
    }

    /**
     * 统一社会信用代码
     */
    public static boolean isValidCreditCode(String sourceText) {
        MethodBeat.i(89984);
        if (StringUtils.isBlank(sourceText)) {
            MethodBeat.o(89984);
            return false;
        }
        if (sourceText.length() != 18) {
            MethodBeat.o(89984);
            return false;
        }
        // The regex runs only after the length check above, so it only has to validate the
        // character classes position by position.
        String pattern = "^([159Y]{1})([1239]{1})([0-9ABCDEFGHJKLMNPQRTUWXY]{6})([0-9ABCDEFGHJKLMNPQRTUWXY]{9})([0-90-9ABCDEFGHJKLMNPQRTUWXY])$";
        if(!sourceText.matches(pattern)){
            MethodBeat.o(89984);
            return false;
        }
        // Weights for the 17 body characters; the check character is the 18th. Example: weighted
        // sum 62 gives 62 % 31 = 0, so p3 = 31, which wraps to index 0 ('0').
        int[] ws = { 1, 3, 9, 27, 19, 26, 16, 17, 20, 29, 25, 13, 8, 24, 10, 30, 28 };
        // This is the 31-character alphabet. A character's index in this string is its numeric
        // value in the weighted sum, so the order must not change.
        String str = "0123456789ABCDEFGHJKLMNPQRTUWXY";
        String[] sArr = new String[] { sourceText.substring(0, sourceText.length() - 1),
                sourceText.substring(sourceText.length() - 1, sourceText.length()) };
        int sum = 0;
        int n = 0;
        for (; n < 17; n++) {
            sum = sum + str.indexOf(sArr[0].charAt(n)) * ws[n];
        }
        // p3 runs from 1 to 31. The value 31 appears only when the sum is an exact multiple of 31,
        // and it maps to the first alphabet character.
        int p3 = 31 - (sum % 31);
        if(str.charAt(p3 == 31 ? 0 : p3) != sArr[1].charAt(0)){
            MethodBeat.o(89984);
            return false;
        }
        MethodBeat.o(89984);
        return true;
    }

    public static boolean saveBase64Image(Context context, String base64Data) {
        MethodBeat.i(89985);
        if (TextUtils.isEmpty(base64Data)) {
            MethodBeat.o(89985);
            return false;
        }
        // Any "data:...;base64," prefix is removed. Text with no comma is decoded whole, since
        // indexOf returns -1.
        String data = base64Data.substring(base64Data.indexOf(",") + 1);
        String format = "png";
        String dirName = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        File appDir = new File(dirName);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + "." + format;
        File file = new File(appDir, fileName);
        byte[] b = Base64.decode(data, Base64.DEFAULT);
        for (int i = 0; i < b.length; ++i) {
            // Adding 256 to a negative byte wraps it back to the same value, so the bytes written
            // are unchanged.
            if (b[i] < 0) {
                //调整异常数据
                b[i] += 256;
            }
        }
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            outputStream.write(b);
            outputStream.flush();
            outputStream.close();
            // The tip is disabled, so the scan only registers the file and no toast is shown.
            scanAndNotify(context, file, false);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            MethodBeat.o(89985);
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            MethodBeat.o(89985);
            return false;
        } catch (Exception e) {
            MethodBeat.o(89985);
            return false;
        }
        MethodBeat.o(89985);
        return true;
    }

    /**
     * 扫描图片，并显示路径
     *
     * @param showTip 是否提示
     */
    private static void scanAndNotify(Context context, File file, boolean showTip) {
        MethodBeat.i(89986);
        //根据文件路径获取文件实际保存显示路径
        final File scannedFile = file;
        String save_file_show_dir_raw = scannedFile.getParentFile().getPath();
        final String save_file_show_dir = save_file_show_dir_raw;
        MediaScannerConnection.scanFile(context, new String[]{scannedFile.getAbsolutePath()}, null,
                (scanned_path, uri) -> {
                    notifyScanResult(showTip, context, save_file_show_dir, scanned_path, uri);
                });
        MethodBeat.o(89986);
    }


    private static void notifyScanResult(boolean showTip, Context context, String save_file_show_dir, String scanned_path, Uri uri) {
        MethodBeat.i(89988);
        if (showTip) {
            ToastUtils.showWithType(context, context.getString(R.string.cpg, save_file_show_dir), 1);
        }
        MethodBeat.o(89988);
    }

    public static Bitmap decodeBitmapFile(Context context, @NonNull File file) {
        MethodBeat.i(89987);
        try {
            // Android 9 and later use ImageDecoder. Older versions go through MediaStore with a
            // file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Bitmap bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(file));
                MethodBeat.o(89987);
                return bitmap;
            } else {
                Uri uri = Uri.fromFile(file);
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                MethodBeat.o(89987);
                return bitmap;
            }
        } catch (IOException e) {
            e.printStackTrace();
            MethodBeat.o(89987);
            return null;
        }
    }

    /**
     * 加载图片状态资源
     */
    public static int getStatusIcon(int displayType) {
        int icon;
        switch (displayType) {
            case 1:
                icon = R.drawable.a3x;
                break;
            case 2:
                icon = R.drawable.a3w;
                break;
            case 3:
                icon = R.drawable.a3z;
                break;
            case 4:
                icon = R.drawable.a3t;
                break;
            case 5:
                icon = R.drawable.a3u;
                break;
            case 100:
                icon = R.drawable.a3y;
                break;
            // 0 and any unlisted display type share the default icon.
            case 0:
            default:
                icon = R.drawable.a3v;
                break;
        }
        return icon;
    }

    private static int getMipmapIcon(int category) {
        int icon;
        switch (category) {
            case 1:
                icon = R.mipmap.j8;
                break;
            case 3:
                icon = R.mipmap.j6;
                break;
            case 4:
                icon = R.drawable.a4l;
                break;
            case 5:
                icon = R.mipmap.j3;
                break;
            case 8:
                icon = R.mipmap.j9;
                break;
            // Categories 0 and 2 and unknown values fall back to the same icon used for shared
            // files.
            case 0:
            case 2:
            default:
                icon = R.mipmap.j4;
                break;
        }
        return icon;
    }
}
