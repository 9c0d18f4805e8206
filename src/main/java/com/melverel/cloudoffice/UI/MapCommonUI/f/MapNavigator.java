package com.melverel.cloudoffice.UI.MapCommonUI.f;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.activeandroid.util.Log;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.MapCommonUI.adapter.AppListAdapter;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.items.IconItem;
import com.melverel.cloudoffice.Util.toast.MessageUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class MapNavigator {
    /**
     * 打开百度地图客户端搜索附近的位置信息（并没有实现绘制区域）
     *
     * @param areaName 搜索关键字
     */
    public static void openBaiduSearch(Context context, String areaName) {
        MethodBeat.i(78228);
        try {
            // The query is concatenated without URL encoding, so spaces, '&' or '#' in areaName
            // change the parsed intent; a parse failure or missing app lands in the catch and
            // shows the toast.
            Intent intent = Intent.getIntent("intent://map/place/search?query=" + areaName + "&radius=1000&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MessageUtils.show(context, "地图初始化失败！请重试");
        }
        MethodBeat.o(78228);


    }

    /**
     * 打开高德地图客户端搜索附近的位置信息
     *
     * @param areaName 搜索关键字
     */
    public static void openAmapSearch(Context context, String areaName) {
        MethodBeat.i(78229);
        try {
            // The space before "&style" is part of the built string, so the keyword value ends
            // with a trailing space.
            Uri uri = Uri.parse("androidamap://keywordNavi?sourceApplication=" + "softname" + "&keyword=" + areaName + " &style=2");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setPackage("com.autonavi.minimap");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MessageUtils.show(context, "地图初始化失败！请重试");
        }
        MethodBeat.o(78229);


    }

    /**
     * 打开谷歌地图搜索附近的位置信息
     *
     * @param areaName 搜索关键字
     */
    public static void openGoogleSearch(Context context, String areaName) {
        MethodBeat.i(78230);
        try {
            // Coordinates 0,0 with a q parameter make this a keyword search rather than a fixed
            // point.
            Uri uri = Uri.parse("geo:0,0?q=" + areaName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.google.android.apps.maps");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MessageUtils.show(context, "地图初始化失败！请重试");
        }
        MethodBeat.o(78230);

    }

    /**
     * 打开腾讯地图搜索附近的位置信息
     *
     * @param areaName 搜索关键字
     */
    public static void openQqMapSearch(Context context, String areaName) {
        MethodBeat.i(78231);
        try {
            Uri uri = Uri.parse("qqmap://map/search?keyword=" + areaName + "&referer=myapp");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setPackage("com.tencent.map");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MessageUtils.show(context, "地图初始化失败！请重试");
        }
        MethodBeat.o(78231);

    }

    /**
     * 打开百度地图客户端标记（坐标）位置的效果
     *
     * @param areaName 地点名称
     * @param latitude 纬度
     * @param longitude 经度
     */
    public static void openBaiduMarker(Context context, String areaName, double latitude, double longitude) {
        MethodBeat.i(78232);
        try {
            // Coordinates are appended with Java's default double formatting, latitude first, then
            // longitude.
            Intent intent = Intent.getIntent("intent://map/marker?location=" + latitude + "," + longitude +
                    "&title=" + areaName + "&content=" + areaName +
                    "&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MessageUtils.show(context, "地图初始化失败！请重试");
        }
        MethodBeat.o(78232);


    }

    /**
     * 打开高德地图客户端标记（坐标）位置的效果
     *
     * @param areaName 地点名称
     * @param latitude 纬度
     * @param longitude 经度
     */
    public static void openAmapMarker(Context context, String areaName, double latitude, double longitude) {
        MethodBeat.i(78233);
        try {
            Uri uri = Uri.parse("androidamap://viewMap?sourceApplication=" + "标记位置"
                    + "&poiname=" + areaName + "&lat=" + latitude + "&lon=" + longitude + "&dev=0");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setPackage("com.autonavi.minimap");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MessageUtils.show(context, "地图初始化失败！请重试");
        }
        MethodBeat.o(78233);


    }

    /**
     * 打开腾讯地图客户端标记（坐标）位置的效果
     *
     * @param areaName 地点名称
     * @param latitude 纬度
     * @param longitude 经度
     */
    public static void openQqMarker(Context context, String areaName, double latitude, double longitude) {
        MethodBeat.i(78234);
        try {
            // The addr field is a fixed literal, so the shown address never follows areaName.
            Uri uri = Uri.parse("qqmap://map/marker?marker=coord:" + latitude + "," + longitude + ";title:" + areaName + ";addr:示例小区1号楼&referer=myapp");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setPackage("com.tencent.map");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MessageUtils.show(context, "地图初始化失败！请重试");
        }
        MethodBeat.o(78234);


    }

    /**
     * 打开谷歌地图的导航效果，&mode=d 为驾车导航
     *
     * @param areaName 地点名称
     * @param latitude 纬度
     * @param longitude 经度
     */
    public static void openGoogleNavigation(Context context, String areaName, double latitude, double longitude) {
        MethodBeat.i(78235);
        try {
            // areaName is not sent; only the coordinates decide the destination, and mode=d
            // requests driving.
            Uri uri = Uri.parse("google.navigation:q=" + latitude + "," + longitude + "&mode=" + "d");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.setPackage("com.google.android.apps.maps");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            MessageUtils.show(context, "地图初始化失败！请重试");
        }
        MethodBeat.o(78235);


    }

    /**
     * 显示地图选择的Dialog
     */
    public static void showMapChooser(Context context, String areaName) {
        MethodBeat.i(78236);
        ArrayList<IconItem> arr = new ArrayList<IconItem>();
        // Package names here must match the strings compared in onMapChosen, or a listed app opens
        // nothing.
        String[] maps = {"com.baidu.BaiduMap", "com.autonavi.minimap", "com.tencent.map", "com.google.android.apps.maps"};//目前支持的可选地图
        for (int i = 0; i < maps.length; i++) {
            if (DisplayUtil.isAppInstalled(context, maps[i])) {
                arr.add(DisplayUtil.getAppInfo(context, maps[i]));
            }
        }
        final AppListAdapter adapter = new AppListAdapter(context, arr);

        // With no supported map installed, a message with a single dismiss button is shown instead
        // of the list.
        if (0 != arr.size()) {
            new AlertDialog.Builder(context)
                    .setAdapter(adapter, (dialog, which) -> onMapChosen(adapter, context, areaName, dialog, which)
                    ).create().show();
        } else {
            new AlertDialog.Builder(context).setMessage(context.getString(R.string.by9))
                    .setNegativeButton(context.getString(R.string.bn2), (dialog, which) -> onDialogCancel(dialog, which)).create().show();
        }
        MethodBeat.o(78236);


    }

    private static void onMapChosen(AppListAdapter adapter, Context context, String areaName, DialogInterface dialog, int which) {
        MethodBeat.i(78243);
        // The delay lock is set before launching the external map app, whichever entry was picked.
        YYWCloudOfficeApplication.getInstance().setDelayLock(true);
        IconItem item = (IconItem) adapter.getItem(which);
        // The IconItem description is expected to hold the package name; a null description would
        // throw here.
        if (item.description.equals("com.baidu.BaiduMap")) {
            openBaiduSearch(context, areaName);
        } else if (item.description.equals("com.autonavi.minimap")) {
            openAmapSearch(context, areaName);
        } else if (item.description.equals("com.tencent.map")) {
            openQqMapSearch(context, areaName);
        } else if (item.description.equals("com.google.android.apps.maps")) {
            openGoogleSearch(context, areaName);
        }
        MethodBeat.o(78243);
    }

    /**
     * 在已安装的地图应用中标出一个位置，lnglat 为 "经度,纬度"；格式不对时什么也不做
     */
    public static void showLocation(Context context, String lnglat) {
        String[] parts = lnglat == null ? new String[0] : lnglat.split(",");
        if (parts.length < 2) {
            return;
        }
        final double longitude;
        final double latitude;
        try {
            longitude = Double.parseDouble(parts[0].trim());
            latitude = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException e) {
            return;
        }
        ArrayList<IconItem> arr = new ArrayList<IconItem>();
        String[] maps = {"com.baidu.BaiduMap", "com.autonavi.minimap", "com.tencent.map", "com.google.android.apps.maps"};
        for (int i = 0; i < maps.length; i++) {
            if (DisplayUtil.isAppInstalled(context, maps[i])) {
                arr.add(DisplayUtil.getAppInfo(context, maps[i]));
            }
        }
        final AppListAdapter adapter = new AppListAdapter(context, arr);
        if (0 != arr.size()) {
            new AlertDialog.Builder(context)
                    .setAdapter(adapter, (dialog, which) -> onMarkerChosen(adapter, context, latitude, longitude, which))
                    .create().show();
        } else {
            new AlertDialog.Builder(context).setMessage(context.getString(R.string.by9))
                    .setNegativeButton(context.getString(R.string.bn2), (dialog, which) -> onDialogCancel(dialog, which)).create().show();
        }
    }

    private static void onMarkerChosen(AppListAdapter adapter, Context context, double latitude, double longitude, int which) {
        YYWCloudOfficeApplication.getInstance().setDelayLock(true);
        IconItem item = (IconItem) adapter.getItem(which);
        if (item.description.equals("com.baidu.BaiduMap")) {
            openBaiduMarker(context, "", latitude, longitude);
        } else if (item.description.equals("com.autonavi.minimap")) {
            openAmapMarker(context, "", latitude, longitude);
        } else if (item.description.equals("com.tencent.map")) {
            openQqMarker(context, "", latitude, longitude);
        } else if (item.description.equals("com.google.android.apps.maps")) {
            openGoogleNavigation(context, "", latitude, longitude);
        }
    }

    private static void onDialogCancel(DialogInterface dialog, int which) {
    }

    /**
     * 获得城市数据缓存目录的路径
     */
    public static String getCityDataPath() {
        MethodBeat.i(78237);
        // This path and the one in ensureCityDataDir are built separately, so both must change
        // together.
        String path = Environment.getExternalStorageDirectory().getPath() + "/115CloudOffice/CityData";
        MethodBeat.o(78237);
        return path;

    }

    /**
     * 确保城市数据缓存目录存在，不存在时创建
     */
    public static boolean ensureCityDataDir() {
        MethodBeat.i(78238);
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "115CloudOffice" + File.separator + "CityData");
        if (!file.exists()) {
            // Returns false when mkdirs fails, for example without storage access; callers of
            // writeCityFile do not see this result.
            boolean mkdirs = file.mkdirs();
            MethodBeat.o(78238);
            return mkdirs;

        } else {
            MethodBeat.o(78238);
            return true;
        }

    }

    /**
     * 将内容写入缓存文件，已存在的文件会被重建
     *
     * @param strContent 要写入的内容
     * @param name 文件名
     */
    public static void writeCityFile(String strContent, String name) {
        MethodBeat.i(78239);
        StringBuilder sb = new StringBuilder();
        sb.append(strContent);
        try {
            File fPath = new File(getCityDataPath());
            if (!fPath.exists()) {
                ensureCityDataDir();
            }
            File fNote = new File(fPath, name);
            // A new file is written only when createNewFile succeeds; otherwise nothing is written
            // and no error is raised.
            if (!fNote.exists()) {
                if (fNote.createNewFile()) {
                    BufferedWriter buf = new BufferedWriter(new FileWriter(fNote));
                    buf.write(sb.toString());
                    buf.close();
                }
            } else {
                // An existing file is deleted and recreated; if either step fails the old content
                // is lost or kept with no write, and the method returns silently.
                if (fNote.delete() && fNote.createNewFile()) {
                    // The writer is closed only on the normal path; an exception during write
                    // leaves it to the catch, which just prints the stack.
                    BufferedWriter buf = new BufferedWriter(new FileWriter(fNote));
                    buf.write(sb.toString());
                    buf.close();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(78239);

    }

    /**
     * 更新缓存版本
     *
     * @param version 版本号
     */
    public static void setCityDataVersion(int version) {
        // The version is stored in global settings, separate from the cached files, so the two can
        // disagree if a write fails.
        MethodBeat.i(78240);
        SettingManager.getInstance().getGlobalSettings().setCityDataVersion(version);
        MethodBeat.o(78240);
    }

    /**
     * 获取缓存文件的版本号
     */
    public static int getCityDataVersion() {
        MethodBeat.i(78241);
        int version = SettingManager.getInstance().getGlobalSettings().getCityDataVersion();
        MethodBeat.o(78241);
        return version;
    }


    /**
     * 读取缓存文件的内容，文件不存在或内容为空时返回 null
     */
    public static String readCityFile(String name) {
        MethodBeat.i(78242);
        StringBuilder sb = new StringBuilder();
        try {
            File file = new File(getCityDataPath() + "/" + name);
            String data;
            // Directories and missing files are skipped with a log entry, giving an empty result.
            if ((file.isFile()) && file.exists()) {
                InputStreamReader read = new InputStreamReader(new FileInputStream(file), "UTF-8");
                BufferedReader bufferedReader = new BufferedReader(read);
                // readLine drops line breaks, so multi-line content comes back joined into a
                // single line.
                while ((data = bufferedReader.readLine()) != null) {
                    sb.append(data);
                }
                // Closing the outer reader also closes the inner stream; an exception mid-read
                // skips this close.
                read.close();
            } else {
                Log.d("", "找不到指定的文件");
            }
        } catch (Exception e) {
            Log.d("", "读取文件内容出错");
            e.printStackTrace();
        }
        // Both a missing file and an empty one return null, so callers cannot tell them apart.
        if (!TextUtils.isEmpty(sb.toString())) {
            String string = sb.toString();
            MethodBeat.o(78242);
            return string;
        } else {
            MethodBeat.o(78242);
            return null;
        }

    }


}
