package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import androidwheelview.dusunboy.github.com.library.model.CityModel;
import androidwheelview.dusunboy.github.com.library.model.AddressModel;
import androidwheelview.dusunboy.github.com.library.model.ProvinceModel;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Filter condition list for resumes; isEnabled always reports false regardless of the conditions
 * held.
 */
public class ResumeConditionGroup implements Validatable, Serializable {
    private List<ResumeCondition> conditions;

    public List<ResumeCondition> getConditions() {
        return conditions;
    }

    public void setConditions(List<ResumeCondition> conditions) {
        this.conditions = conditions;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * One filter row. key selects how options, display text and the min/max indexes are read;
     * minIndex and maxIndex are positions into the option lists, with 0 meaning no limit or not
     * chosen.
     */
    public static class ResumeCondition implements Serializable {
        private String key;
        private String title;
        private ArrayList<String> options;
        private ArrayList<String> secondOptions;
        private AddressModel birthplaceData;
        private WorkPlace placeCatalog;
        private ProfessionLevelList professionLevel;
        private int minIndex;
        private int maxIndex;
        private String label;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Maps a row position to its key and option list. Positions 2, 3 and 9 set only the key;
         * their options come from placeCatalog or professionLevel, or stay null. An unlisted
         * position leaves key null, and the key-based methods then throw on getKey().equals.
         */
        public void setupOptions(String title, int position) {
            MethodBeat.i(36649);
            this.title = title;
            switch (position) {
                case 0:
                    setKey("work_exp");
                    setOptions(YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.bc));
                    break;
                case 1:
                    setKey("edu");
                    setOptions(YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.b9));
                    break;
                case 2:
                    setKey("work_place");
                    break;
                case 4:
                    setKey("expect_salary");
                    setOptions(YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.b_));
                    break;
                case 5:
                    setKey("work_type");
                    setOptions(YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.bf));
                    break;
                case 6:
                    setKey("work_status");
                    setOptions(YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.bd));
                    break;
                case 7:
                    setKey("age_range");
                    // Both ends of the age range use the same list, so index 0 means "any" on
                    // either side.
                    setOptions(buildAgeOptions(16));
                    setSecondOptions(buildAgeOptions(16));
                    break;
                case 8:
                    setKey("marriage");
                    setOptions(YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.ba));
                    break;
                case 9:
                    setKey("gender");
                    break;
                case 10:
                    setKey("birthplace");
                    try {
                        // A JSON parse failure is only logged, leaving birthplaceData null;
                        // getDisplayText then shows the "any" text.
                        setBirthplaceData(new AddressModel(DisplayUtil.readRawResource(YYWCloudOfficeApplication.getInstance(), R.raw.b)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 3:
                    setKey("profession_level_id");
                    break;
            }
            MethodBeat.o(36649);
        }

        public int getMinIndex() {
            return minIndex;
        }

        public void setMinIndex(int minIndex) {
            this.minIndex = minIndex;
        }

        public int getMaxIndex() {
            return maxIndex;
        }

        public void setMaxIndex(int maxIndex) {
            this.maxIndex = maxIndex;
        }


        /**
         * Builds the label for the current selection. The age_range and birthplace branches always
         * return; the other branches fall through to the plain options lookup when their catalog
         * is missing.
         */
        public String getDisplayText() {
            MethodBeat.i(36650);
            if ("age_range".equals(getKey())) {

                StringBuilder result = new StringBuilder();
                // Both ends unset gives the "any" text.
                if (minIndex == 0 && maxIndex == 0) {
                    String text = result.append(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cgq)).toString();
                    MethodBeat.o(36650);
                    return text;
                }
                // Only an upper bound: e.g. maxIndex 5 with minAge 16 gives "20岁以下". No bounds
                // check is done here, unlike the two-sided case below.
                if (minIndex == 0 && maxIndex > 0) {

                    String text = result.append(secondOptions.get(maxIndex)).append("以下").toString();
                    MethodBeat.o(36650);
                    return text;
                }
                // Only a lower bound, rendered as "<age>以上".
                if (minIndex > 0 && maxIndex == 0) {

                    String text = result.append(options.get(minIndex)).append("以上").toString();
                    MethodBeat.o(36650);
                    return text;
                }
                if (options != null && minIndex < options.size()) {
                    result.append(options.get(minIndex));
                }
                result.append(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cgk));
                if (secondOptions != null && maxIndex < secondOptions.size()) {
                    result.append(secondOptions.get(maxIndex));
                }
                String text = result.toString();
                MethodBeat.o(36650);
                return text;
            } else if (getKey().equals("work_place")) {
                if (placeCatalog != null && placeCatalog.getItems() != null) {
                    // minIndex is used directly as the catalog position, without a range check.
                    String text = placeCatalog.getItems().get(getMinIndex()).getValue();
                    MethodBeat.o(36650);
                    return text;
                }
            } else if (getKey().equals("birthplace")) {
                StringBuilder builder = new StringBuilder();
                if (birthplaceData == null) {
                    String text = builder.append(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cgq)).toString();
                    MethodBeat.o(36650);
                    return text;
                }
                // Province name from the getProvinceNames() list, then the city from getProvinces() only when maxIndex is
                // above 0 and within range; maxIndex 0 shows the province alone.
                if (birthplaceData.getProvinceNames() != null)
                    builder.append(birthplaceData.getProvinceNames().get(minIndex));
                if (birthplaceData.getProvinces().get(minIndex).getCityNames() != null && birthplaceData.getProvinces().get(minIndex).getCityNames().size() > getMaxIndex() && getMaxIndex() > 0)
                    builder.append(birthplaceData.getProvinces().get(minIndex).getCityNames().get(maxIndex));
                String text = builder.toString();
                MethodBeat.o(36650);
                return text;
            } else if (getKey().equals("profession_level_id")) {
                if (professionLevel != null && professionLevel.getProfessionLevels() != null) {
                    String text = professionLevel.getProfessionLevels().get(minIndex).getName();
                    MethodBeat.o(36650);
                    return text;
                }
            }

            if (options != null && minIndex < options.size()) {
                String text = options.get(minIndex);
                MethodBeat.o(36650);
                return text;
            }
            MethodBeat.o(36650);
            return "";
        }

        public void setLabel(String label) {
            this.label = label;
        }

        /**
         * Keys backed by a catalog return its names instead of the stored list, so professionLevel
         * or placeCatalog must be set before this is called for those keys.
         */
        public ArrayList<String> getOptions() {
            MethodBeat.i(36651);
            if (getKey().equals("profession_level_id")) {

                ArrayList<String> l = professionLevel.getNames();
                MethodBeat.o(36651);
                return l;
            }
            if (getKey().equals("work_place")) {
                ArrayList<String> l = placeCatalog.getValues();
                MethodBeat.o(36651);
                return l;
            }
            ArrayList<String> l = options;
            MethodBeat.o(36651);
            return l;
        }

        /**
         * Copies the array into a new list; a null array throws.
         */
        public void setOptions(String[] options) {
            MethodBeat.i(36652);
            this.options = new ArrayList();
            for (String option : options) {
                this.options.add(option);
            }
            MethodBeat.o(36652);
        }

        public ArrayList<String> getSecondOptions() {
            MethodBeat.i(36653);
            if (getKey().equals("profession_level_id")) {

                ArrayList<String> l = professionLevel.getNames();
                MethodBeat.o(36653);
                return l;
            }
            ArrayList<String> l = secondOptions;
            MethodBeat.o(36653);
            return l;
        }

        public void setSecondOptions(String[] options) {
            MethodBeat.i(36654);
            this.secondOptions = new ArrayList();
            for (String option : options) {
                this.secondOptions.add(option);
            }
            MethodBeat.o(36654);
        }

        /**
         * Entry 0 is the "any" text, then ages minAge..65. With minAge 16 that is 65 - 16 + 2 = 51
         * entries, and index i maps to age i + 15.
         */
        public String[] buildAgeOptions(int minAge) {
            MethodBeat.i(36655);
            String[] ages = new String[65 - minAge + 2];
            ages[0] = YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cgq);

            for (int i = minAge; i <= 65; ++i) {
                ages[i - minAge + 1] = i + "岁";
            }
            MethodBeat.o(36655);
            return ages;
        }

        public void setPlaceCatalog(WorkPlace placeCatalog) {
            this.placeCatalog = placeCatalog;
        }

        public WorkPlace getPlaceCatalog() {
            return placeCatalog;
        }


        public AddressModel getBirthplaceData() {
            return birthplaceData;
        }

        /**
         * Drops the last three entries of both the getProvinces() and getProvinceNames() lists, so the two lists stay
         * aligned by index. The data must hold at least three entries in each, or remove throws.
         */
        public void setBirthplaceData(AddressModel birthplaceData) {
            MethodBeat.i(36656);
            this.birthplaceData = birthplaceData;
            this.birthplaceData.getProvinces().remove(this.birthplaceData.getProvinces().size() - 1);
            this.birthplaceData.getProvinces().remove(this.birthplaceData.getProvinces().size() - 1);
            this.birthplaceData.getProvinces().remove(this.birthplaceData.getProvinces().size() - 1);

            this.birthplaceData.getProvinceNames().remove(this.birthplaceData.getProvinceNames().size() - 1);
            this.birthplaceData.getProvinceNames().remove(this.birthplaceData.getProvinceNames().size() - 1);
            this.birthplaceData.getProvinceNames().remove(this.birthplaceData.getProvinceNames().size() - 1);

            // Municipalities and SARs keep only their own city entry
            Stream.of(this.birthplaceData.getProvinces()).filter((Predicate<ProvinceModel>) province ->

                isDirectCity(province)

            ).forEach(province -> expandProvince(province));
            MethodBeat.o(36656);
        }

        /**
         * Matches by exact display name, so any change to the names in the raw resource stops the
         * match.
         */
        private static boolean isDirectCity(ProvinceModel p) {
            MethodBeat.i(36660);
            boolean direct = "北京市".equals(p.getName()) || "天津市".equals(p.getName()) ||
                "上海市".equals(p.getName()) || "重庆市".equals(p.getName()) ||
                "香港(中国)".equals(p.getName()) || "澳门(中国)".equals(p.getName());
            MethodBeat.o(36660);
            return direct;
        }

        private static void expandProvince(ProvinceModel province) {
            MethodBeat.i(36657);
            Stream.of(province.getCities()).filter((Predicate<CityModel>) city -> matchCity(province, city)).forEach(city -> selectCity(province, city));
            MethodBeat.o(36657);
        }

        /**
         * Replaces the province's city list and its name list with the single matched city.
         */
        private static void selectCity(ProvinceModel province, CityModel c) {
            MethodBeat.i(36658);
            List<CityModel> cities = new ArrayList<>();
            List<String> cs = new ArrayList<>();
            cities.add(c);
            cs.add(c.getName());
            province.setCities((ArrayList<CityModel>) cities);
            province.getCityNames().clear();
            province.getCityNames().addAll(cs);
            MethodBeat.o(36658);
        }

        /**
         * A city matches when its getId() equals the province's getId(); a null c.getId() throws.
         */
        private static boolean matchCity(ProvinceModel province, CityModel c) {
            MethodBeat.i(36659);
            boolean match = c.getId().equals(province.getId());
            MethodBeat.o(36659);
            return match;
        }

        public ProfessionLevelList getProfessionLevel() {
            return professionLevel;
        }
    }
}
