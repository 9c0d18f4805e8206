/*
 * Keeps the most recently fetched host list as a JSON array string in private SharedPreferences,
 * with an in-memory copy for reads. save writes only to storage and leaves the memory copy alone,
 * so getIdcList shows new hosts only after reload. getInstance runs reload once when it creates
 * the singleton.
 */
package com.melverel.cloudoffice.UI.user.account.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 保存最近一次拉到的机房列表；reload 从存储重新读入内存
 */
public class IdcSettings {

    private static final String PREFS = "idc_settings";
    private static final String KEY_LIST = "idc_list";

    private static IdcSettings instance;

    private List<String> idcList = new ArrayList<>();

    public static synchronized IdcSettings getInstance() {
        if (instance == null) {
            instance = new IdcSettings();
            instance.reload();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return YYWCloudOfficeApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public synchronized void save(List<String> list) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (String host : list) {
                array.put(host);
            }
        }
        prefs().edit().putString(KEY_LIST, array.toString()).apply();
    }

    public synchronized void reload() {
        List<String> list = new ArrayList<>();
        try {
            // A missing key reads as an empty array; stored text that fails to parse is printed
            // and leaves the list empty, which still replaces the old memory copy.
            JSONArray array = new JSONArray(prefs().getString(KEY_LIST, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        idcList = list;
    }

    public synchronized List<String> getIdcList() {
        // Callers get a read-only view; because reload swaps in a new list, a view taken earlier
        // keeps the old contents.
        return Collections.unmodifiableList(idcList);
    }
}
