package com.melverel.cloudoffice.UI.circle.model;

import com.melverel.cloudoffice.UI.circle.model2.JobPosition;
import com.melverel.cloudoffice.Util.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Option lists for resume filters; every list starts empty so callers never see null, even when
 * the response has no "data".
 */
public class ResumeOptions extends ListResponse {
    public List<Option> workPayList;
    public List<Option> educationalList;
    public List<Option> workPlaceList;
    public List<JobPosition> recentlyPositionList;
    public List<Option> workTimeList;
    public List<Option> companyLevelList;
    public List<Option> companyTypeList;
    public List<Option> workType;
    public List<Option> tradeLevel1List;
    /**
     * Keyed by the level-1 Option whose code matches a "level2" key; entries whose key matches no
     * level-1 code are dropped.
     */
    public Map<Option, List<Option>> tradeLevel2List;
    public List<Option> positionLevel1List;
    public Map<Option, List<Option>> positionLevel2List;
    public CategoryList2 positionResult;

    public ResumeOptions() {
        workPayList = new ArrayList<>();
        educationalList = new ArrayList<>();
        workPlaceList = new ArrayList<>();
        recentlyPositionList = new ArrayList<>();
        workTimeList = new ArrayList<>();
        companyLevelList = new ArrayList<>();
        companyTypeList = new ArrayList<>();
        workType = new ArrayList<>();
        tradeLevel1List = new ArrayList<>();
        tradeLevel2List = new HashMap<>();
        positionLevel1List = new ArrayList<>();
        positionLevel2List = new HashMap<>();
    }

    /**
     * Parses the whole response; a malformed string throws JSONException, but missing sections
     * just leave the empty lists in place.
     */
    public ResumeOptions(String jsonString) throws JSONException {
        workPayList = new ArrayList<>();
        educationalList = new ArrayList<>();
        workPlaceList = new ArrayList<>();
        recentlyPositionList = new ArrayList<>();
        workTimeList = new ArrayList<>();
        companyLevelList = new ArrayList<>();
        companyTypeList = new ArrayList<>();
        workType = new ArrayList<>();
        tradeLevel1List = new ArrayList<>();
        tradeLevel2List = new HashMap<>();
        positionLevel1List = new ArrayList<>();
        positionLevel2List = new HashMap<>();

        JSONObject json = new JSONObject(jsonString);
        state = json.optBoolean("state");
        message = json.optString("message");
        code = json.optInt("code");

        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            educationalList = parseOptionList(data, "educational");
            workTimeList = parseOptionList(data, "work_time");
            workPayList = parseOptionList(data, "work_pay");

            companyLevelList = parseOptionList(data, "company_level");
            companyTypeList = parseOptionList(data, "company_type");

            workType = parseOptionList(data, "work_type");

            JSONObject trade = data.optJSONObject("trade");
            if (trade != null) {
                // level1 must be parsed before the level2 loop, because putTradeLevel2 looks up
                // its parent in tradeLevel1List and returns early when it is empty.
                tradeLevel1List = parseOptionList(trade, "level1");

                JSONObject level2 = trade.optJSONObject("level2");
                if (level2 != null) {
                    Iterator<String> it = level2.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        // getJSONObject throws if a level2 value is not an object, aborting the
                        // whole constructor.
                        List<Option> o = parseOptionMap(level2.getJSONObject(key));
                        putTradeLevel2(key, o);
                    }
                }
            }

            JSONObject position = data.optJSONObject("position");
            if (position != null) {
                positionLevel1List = parseOptionList(position, "level1");

                JSONObject level2 = position.optJSONObject("level2");
                if (level2 != null) {
                    Iterator<String> it = level2.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        List<Option> o = parseOptionMap(level2.getJSONObject(key));
                        putPositionLevel2(key, o);
                    }
                }
            }
            // Built even when "position" is absent, so CategoryList2 receives null in that case.
            positionResult = new CategoryList2(data.optJSONObject("position"));
        }

    }

    /**
     * Turns a code-to-name object into Options sorted by the numeric prefix of each code; a
     * missing key gives an empty list.
     */
    public static List<Option> parseOptionList(JSONObject jsonObject, String key) {
        List<Option> options = new ArrayList<>();
        JSONObject data = jsonObject.optJSONObject(key);
        if (data != null) {
            Iterator<String> it = data.keys();
            while (it.hasNext()) {
                String next = it.next();
                String code = next;
                String name = data.optString(next);
                options.add(new Option(name, code));
            }
        }
        Collections.sort(options);
        // 薪资选项：把第 11、12 项移到第 6、7 位
        if (key.equals("work_pay") && options.size() > 11) {
            Option a = options.get(10);
            Option b = options.get(11);
            options.add(5, a);
            options.remove(11);
            options.add(6, b);
            options.remove(12);
        }
        return options;
    }

    public static List<Option> parseOptionMap(JSONObject jsonObject) {
        List<Option> options = new ArrayList<>();
        if (jsonObject != null) {
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String next = it.next();
                String code = next;
                String name = jsonObject.optString(next);
                options.add(new Option(name, code));
            }
        }
        Collections.sort(options);
        return options;
    }

    /**
     * Keys match level-1 codes case-insensitively; a later duplicate key replaces the earlier
     * sublist.
     */
    public void putTradeLevel2(String key, List<Option> level2) {
        if (key == null || tradeLevel1List.size() == 0)
            return;
        Option level1 = null;
        for (Option o : tradeLevel1List) {
            if (key.equalsIgnoreCase(o.code)) {
                level1 = o;
                break;
            }
        }
        if (level1 != null) {
            tradeLevel2List.put(level1, level2);
        }
    }

    public void putPositionLevel2(String key, List<Option> level2) {
        if (key == null || positionLevel1List.size() == 0)
            return;
        Option level1 = null;
        for (Option o : positionLevel1List) {
            if (key.equalsIgnoreCase(o.code)) {
                level1 = o;
                break;
            }
        }
        if (level1 != null) {
            positionLevel2List.put(level1, level2);
        }
    }

    /**
     * Ordering uses sortOrder only, while equals and hashCode use name and code, so two options
     * can compare equal in sorting yet be unequal.
     */
    public static class Option implements Serializable, Comparable {
        public String name;
        public String code;
        int sortOrder = 0;
        boolean selected;

        @Override
        public int compareTo(Object o) {
            return compareOrder(((Option) o));
        }

        /**
         * sortOrder is the leading number of the code, e.g. "12-3" gives 12 and "7" gives 7; a
         * non-numeric or null code is logged and keeps 0.
         */
        public Option(String name, String code) {
            this.name = name;
            this.code = code;
            try {
                if (code != null && code.contains("-")) {
                    sortOrder = Integer.parseInt(code.split("-")[0]);
                } else {
                    sortOrder = Integer.parseInt(code);
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Option option = (Option) o;

            if (name != null ? !name.equals(option.name) : option.name != null) return false;
            return code != null ? code.equals(option.code) : option.code == null;

        }

        @Override
        public int hashCode() {
            int result = name != null ? name.hashCode() : 0;
            result = 31 * result + (code != null ? code.hashCode() : 0);
            return result;
        }

        public int compareOrder(Option o) {
            // Plain subtraction can overflow for codes far apart near the int limits, flipping the
            // order.
            return this.sortOrder - o.sortOrder;
        }

        public boolean getSelected() {
            return selected;
        }

        public void setSelected(boolean s) {
            selected = s;
        }
    }
}
