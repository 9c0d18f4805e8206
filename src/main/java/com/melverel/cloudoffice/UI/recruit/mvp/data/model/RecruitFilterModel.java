package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import android.text.TextUtils;

import androidwheelview.dusunboy.github.com.library.model.AddressModel;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * List of filter entries; isOptional always returns false.
 */
public class RecruitFilterModel implements Validatable, Serializable {

    private List<RecruitFilterItem> filters;

    public List<RecruitFilterItem> getFilters() {
        return filters;
    }

    public void setFilters(List<RecruitFilterItem> filters) {
        this.filters = filters;
    }

    @Override
    public boolean isOptional() {
        return false;
    }

    /**
     * One filter row; the fieldKey value decides how getDisplayText and getOptions read the
     * indexes.
     */
    public static class RecruitFilterItem implements Serializable {

        private String fieldKey;

        private String title;

        private int firstIndex;

        private int secondIndex;

        private String remark;

        private ArrayList<String> options;

        private ProfessionLevelList professionTree;

        private String valueCode;

        private int rangeStart;

        private int rangeEnd;
        private String startText;
        private String endText;

        /**
         * Used only when fieldKey is "birthplace" or "work_place".
         */
        private AddressModel optionTree;

        /**
         * Short names the newer screens use for the same fields: the key is fieldKey, the text is
         * valueCode, the start and end (value and max value) are rangeStart and rangeEnd, the
         * start and end indexes are firstIndex and secondIndex, and the text shown is endText.
         */
        public String getKey() {
            return fieldKey;
        }

        public String getText() {
            return valueCode;
        }

        public int getValue() {
            return rangeStart;
        }

        public int getMaxValue() {
            return rangeEnd;
        }

        public int getStart() {
            return rangeStart;
        }

        public void setStart(int start) {
            this.rangeStart = start;
        }

        public int getEnd() {
            return rangeEnd;
        }

        public void setEnd(int end) {
            this.rangeEnd = end;
        }

        public int getStartIndex() {
            return firstIndex;
        }

        public void setStartIndex(int startIndex) {
            this.firstIndex = startIndex;
        }

        public int getEndIndex() {
            return secondIndex;
        }

        public void setEndIndex(int endIndex) {
            this.secondIndex = endIndex;
        }

        public String getShowText() {
            return endText;
        }

        public void setShowText(String showText) {
            this.endText = showText;
        }

        /**
         * The salary code at the given position of the salary options.
         */
        public String getCodeAt(int position) {
            return getSalaryCode(position);
        }

        public RecruitFilterItem(int rangeStart, int rangeEnd, String fieldKey) {
            this.rangeStart = rangeStart;
            this.rangeEnd = rangeEnd;
            this.fieldKey = fieldKey;
        }

        public RecruitFilterItem(int rangeStart, String fieldKey) {
            this.fieldKey = fieldKey;
            this.rangeStart = rangeStart;
        }

        public RecruitFilterItem(String valueCode, String fieldKey) {
            this.fieldKey = fieldKey;
            this.valueCode = valueCode;
        }

        public RecruitFilterItem() {
        }

        public String getEndText() {
            return endText;
        }

        public String getStartText() {
            return startText;
        }

        public void setStartText(String startText) {
            this.startText = startText;
        }

        public void setEndText(String endText) {
            this.endText = endText;
        }

        public int getRangeStart() {
            return rangeStart;
        }

        public void setRangeStart(int rangeStart) {
            this.rangeStart = rangeStart;
        }

        public int getRangeEnd() {
            return rangeEnd;
        }

        public void setRangeEnd(int rangeEnd) {
            this.rangeEnd = rangeEnd;
        }

        public String getValueCode() {
            return valueCode;
        }

        public void setValueCode(String valueCode) {
            this.valueCode = valueCode;
        }

        public String getFieldKey() {
            return fieldKey;
        }

        public void setFieldKey(String fieldKey) {
            this.fieldKey = fieldKey;
        }

        public String getTitle() {
            return title;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Unknown fuildId values set only the title and leave fieldKey and options unchanged.
         */
        public void configureJobFilter(String title, int fuildId) {
            MethodBeat.i(36727);
            this.title = title;
            switch (fuildId) {
                case 0:
                    setFieldKey("job_name");
                    break;
                case 1:
                    //截止日期
                    setFieldKey("expiry_time");
                    break;
                case 2:
                    //招聘职位
                    setFieldKey("job_position");
                    setOptions(YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.bl));
                    break;
                case 3:
                    //招聘部门
                    setFieldKey("job_department");
                    setOptions(YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.bl));
                    break;
                case 4:
                    //招聘人数
                    setFieldKey("job_number");
                    break;
                case 5:
                    //薪资待遇
                    setFieldKey("job_pay");
                    // Salary filters read firstIndex and secondIndex as positions in
                    // getSalaryOptions.
                    setOptions(getSalaryOptions());
                    break;
                case 6:
                    //工作地点
                    setFieldKey("area_id");
                    setOptions(YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.bl));
                    break;
                case 7:
                    //工作经验
                    setFieldKey("work_time");
                    setOptions(YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.bc));
                    break;
                case 8:
                    //学历要求
                    setFieldKey("education");
                    setOptions(YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.b9));
                    break;
                case 9:
                    //工作性质
                    setFieldKey("work_type");
                    setOptions(YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.bf));
                    break;

            }
            MethodBeat.o(36727);
        }

        /**
         * The required flag is not read here; only the title and fuildId affect the result.
         */
        public void configureBasicFilter(String title, int fuildId, boolean required) {
            MethodBeat.i(36728);
            this.title = title;
            switch (fuildId) {
                case 0:
                    setFieldKey("work_exp");
                    setOptions(YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.bc));
                    break;
                case 1:
                    setFieldKey("education");
                    setOptions(YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.b9));
                    break;
                case 2:
                    setFieldKey("age_range");
                    setOptions(buildAgeOptions());
                    break;
                case 3:
                    setFieldKey("marry");
                    setOptions(YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.bg));
                    break;
                case 4:
                    setFieldKey("sex");
                    break;
                case 5:
                    setFieldKey("native_place");
                    setOptions(YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.bi));
                    break;
                case 6:
                    setFieldKey("work_type");
                    setOptions(YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.bf));
                    break;
                case 7:
                    setFieldKey("job_pay_new");
                    setOptions(getSalaryOptions());
                    break;

            }
            MethodBeat.o(36728);
        }

        /**
         * Neither required nor original is read; the mapping differs from configureBasicFilter by
         * edu_type at index 2, which moves later indexes up by one.
         */
        public void configureExtendedFilter(String title, int fuildId, boolean required, boolean original) {
            MethodBeat.i(36729);
            this.title = title;
            switch (fuildId) {
                case 0:
                    setFieldKey("work_exp");
                    setOptions(YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.bc));
                    break;
                case 1:
                    setFieldKey("education");
                    setOptions(YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.b9));
                    break;
                case 2:
                    setFieldKey("edu_type");
                    setOptions(YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.b7));
                    break;
                case 3:
                    setFieldKey("age_range");
                    setOptions(buildAgeOptions());
                    break;
                case 4:
                    setFieldKey("marry");
                    setOptions(YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.bg));
                    break;
                case 5:
                    setFieldKey("sex");
                    break;
                case 6:
                    setFieldKey("native_place");
                    setOptions(YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.bi));
                    break;
                case 7:
                    setFieldKey("work_type");
                    setOptions(YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.bf));
                    break;
                case 8:
                    setFieldKey("job_pay_new");
                    setOptions(getSalaryOptions());
                    break;

            }
            MethodBeat.o(36729);
        }

        public int getFirstIndex() {
            return firstIndex;
        }

        public void setFirstIndex(int firstIndex) {
            // Negative values are clamped to 0, so 0 is the lowest stored index.
            this.firstIndex = firstIndex < 0 ? 0 : firstIndex;
        }

        public int getSecondIndex() {
            return secondIndex;
        }

        public void setSecondIndex(int secondIndex) {
            this.secondIndex = secondIndex < 0 ? 0 : secondIndex;
        }

        /**
         * Builds the text for the current selection; indexes at or past the options size are reset
         * to 0, so this call can change state.
         */
        public String getDisplayText() {
            MethodBeat.i(36730);
            if (options != null && firstIndex >= options.size()) {
                firstIndex = 0;
            }
            if (options != null && secondIndex >= options.size()) {
                secondIndex = 0;
            }
            // For range fields, index 0 on either side means that side is open; for example, first
            // 0 and second 3 gives options[3] plus the caa string.
            if ("age_range".equals(getFieldKey()) || "job_pay".equals(getFieldKey()) || "job_pay_new".equals(getFieldKey())) {
                StringBuilder sb = new StringBuilder();
                if (firstIndex == 0 && secondIndex == 0)
                    sb.append("age_range".equals(getFieldKey()) || "job_pay_new".equals(getFieldKey()) ? YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cgq) : YYWCloudOfficeApplication.getInstance().getString(R.string.ccm));
                else if (firstIndex == 0 && secondIndex > 0)
                    sb.append(options.get(secondIndex)).append(YYWCloudOfficeApplication.getInstance().getString(R.string.caa));
                else if (firstIndex > 0 && secondIndex == 0)
                    sb.append(options.get(firstIndex)).append(YYWCloudOfficeApplication.getInstance().getString(R.string.ca_));
                else if (firstIndex == secondIndex)
                    sb.append(options.get(firstIndex));
                else {
                    // These checks let the combined range print even if an index is out of bounds.
                    if (options != null && firstIndex < options.size())
                        sb.append(options.get(firstIndex));
                    sb.append("~");
                    if (options != null && secondIndex < options.size())
                        sb.append(options.get(secondIndex));
                }
                String str = sb.toString();
                MethodBeat.o(36730);
                return str;

            } else if (getFieldKey().equals("birthplace") || getFieldKey().equals("work_place")) {
                StringBuilder sb = new StringBuilder();
                if (optionTree == null) {
                    sb.append(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cgq));
                } else {
                    // The first part is the top-level name at firstIndex; the second-level name is
                    // added only when secondIndex is above 0 and within bounds.
                    if (optionTree.getProvinceNames() != null)
                        sb.append(optionTree.getProvinceNames().get(firstIndex));
                    if (optionTree.getProvinces().get(firstIndex).getCityNames() != null) {
                        if (optionTree.getProvinces().get(firstIndex).getCityNames().size() > getSecondIndex() && getSecondIndex() > 0) {
                            sb.append(optionTree.getProvinces().get(firstIndex).getCityNames().get(secondIndex));
                        }
                    }
                }
                String str = sb.toString();
                MethodBeat.o(36730);
                return str;
            } else if (getFieldKey().equals("profession_level_id") && professionTree != null && professionTree.getProfessionLevels() != null) {
                String str = professionTree.getProfessionLevels().get(firstIndex).getName();
                MethodBeat.o(36730);
                return str;
            } else {
                if (options != null && firstIndex < options.size()) {
                    String str = options.get(firstIndex);
                    MethodBeat.o(36730);
                    return str;
                }
            }
            String str = "";
            MethodBeat.o(36730);
            return str;
        }

        /**
         * For "profession_level_id" the names come from professionTree, so that tree must be set
         * for this key.
         */
        public ArrayList<String> getOptions() {
            MethodBeat.i(36731);
            if (getFieldKey().equals("profession_level_id")) {
                ArrayList<String> list = professionTree.getNames();
                MethodBeat.o(36731);
                return list;
            }
            ArrayList<String> list = options;
            MethodBeat.o(36731);
            return list;
        }

        /**
         * Copies the array into a new list, replacing any earlier options.
         */
        public void setOptions(String[] options) {
            MethodBeat.i(36732);
            this.options = new ArrayList<>();
            for (String option : options) {
                this.options.add(option);
            }
            MethodBeat.o(36732);
        }

        public ArrayList<String> getAgeOptionList() {
            MethodBeat.i(36733);
            ArrayList<String> age = new ArrayList<>();
            String[] strings = buildAgeOptions();
            for (String s: strings) {
                age.add(s);
            }
            MethodBeat.o(36733);
            return age;
        }

        /**
         * Index 0 is the cgq string and indexes 1 to 50 map to ages 16 to 65; for example, index 1
         * is "16岁" and index 50 is "65岁".
         */
        private String[] buildAgeOptions() {
            MethodBeat.i(36734);
            String[] ages = new String[51];
            ages[0] = YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cgq);
            for (int i = 16; i <= 65; i++) {
                ages[i - 15] = i + "岁";
            }
            MethodBeat.o(36734);
            return ages;
        }

        /**
         * This holds 28 entries; getSalaryCode and getSalaryAmount use the same positions, so all
         * three lists must stay the same length and order.
         */
        public String [] getSalaryOptions(){
            String [] salaryList = new String[]{"不限","2千","3千","4千","5千","6千","7千","8千","9千","1万","1.5万","2万","2.5万","3万",
                    "3.5万","4万","4.5万","5万","5.5万","6万","6.5万","7万","7.5万","8万","8.5万","9万","9.5万","10万"};
            return salaryList;
        }

        public List toArrayList(String[] strings){
            MethodBeat.i(36735);
            List arrayList = new ArrayList();
            for (String s: strings) {
                arrayList.add(s);
            }
            MethodBeat.o(36735);
            return arrayList;
        }

        /**
         * Out-of-range positions give "0000", the code at position 0.
         */
        public String getSalaryCode(int position){
            String [] salaryCodeList = new String[]{"0000","0020","0030","0040","0050","0060","0070","0080","0090","0100",
                                                    "0150","0200","0250","0300","0350","0400","0450","0500","0550","0600",
                                                    "0650","0700","0750","0800","0850","0900","0950","1000"};
            if (position>=0 && position<salaryCodeList.length){
                return salaryCodeList[position ];
            }
            return "0000";
        }

        /**
         * Unknown or null codes give 0, the same as the first entry, so a miss cannot be told
         * apart from a match at position 0.
         */
        public int indexOfSalaryCode(String code) {
            MethodBeat.i(36736);
            String [] salaryCodeList = new String[]{"0000","0020","0030","0040","0050","0060","0070","0080","0090","0100",
                    "0150","0200","0250","0300","0350","0400","0450","0500","0550","0600",
                    "0650","0700","0750","0800","0850","0900","0950","1000"};
            for (int i = 0; i < salaryCodeList.length; i++) {
                if (TextUtils.equals(code, salaryCodeList[i])) {
                    int i1 = i;
                    MethodBeat.o(36736);
                    return i1;
                }
            }
            MethodBeat.o(36736);
            return 0;
        }


        /**
         * Position i here matches label i in getSalaryOptions; for example, position 10 gives
         * "15000" for the label "1.5万".
         */
        public String getSalaryAmount(int position){
            String [] salaryList = new String[]{"0","2000","3000","4000","5000","6000","7000","8000","9000","10000",
                    "15000","20000","25000","30000","35000","40000","45000","50000","55000","60000",
                    "65000","70000","75000","80000","85000","90000","95000","100000"};
            if (position>=0 && position<salaryList.length){
                return salaryList[position ];
            }
            return "0";
        }

        /**
         * Returns 0 when nothing matches, including null input.
         */
        public int indexOfSalaryAmount(String amount) {
            MethodBeat.i(36737);
            String [] salaryAmountList = new String[]{"0","2000","3000","4000","5000","6000","7000","8000","9000","10000",
                    "15000","20000","25000","30000","35000","40000","45000","50000","55000","60000",
                    "65000","70000","75000","80000","85000","90000","95000","100000"};
            for (int i = 0; i < salaryAmountList.length; i++) {
                if (TextUtils.equals(amount, salaryAmountList[i])) {
                    int i1 = i;
                    MethodBeat.o(36737);
                    return i1;
                }
            }
            MethodBeat.o(36737);
            return 0;
        }


        /**
         * Uses the same open-side rules as getDisplayText, but with fixed suffixes and salary
         * labels; a first index past the list end throws in the single-sided branches.
         */
        public String formatRange(int first, int second) {
            MethodBeat.i(36738);
            StringBuilder sb = new StringBuilder();
            String [] list = getSalaryOptions();
            if (first == 0 && second == 0)
                sb.append(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cgq));
            else if (first == 0 && second > 0)
                sb.append(list [second]).append("以下");
            else if (first > 0 && second == 0)
                sb.append(list[first]).append("以上");
            else if (first == second)
                sb.append(list[first]);
            else {
                if(list != null && first < list.length)
                    sb.append(list[first]);
                sb.append("~");
                if (list != null && second < list.length)
                    sb.append(list[second]);
            }
            String str = sb.toString();
            MethodBeat.o(36738);
            return str;
        }

    }

    private int items;
}
