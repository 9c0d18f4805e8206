package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

/**
 * Labeled option for a category code. The codes used are distinct powers of two, from 1 to 1024.
 */
public class OptionLabel {
    private int category;
    private String label;
    private String value;
    private int index;
    private int subIndex;
    private String extra;

    /**
     * Index-based categories. Any category not listed leaves label and value null. For array
     * categories, an index outside the array throws ArrayIndexOutOfBoundsException.
     */
    public OptionLabel(int category, int index, String extra) {
        MethodBeat.i(36698);
        this.index = index;
        this.category = category;
        this.extra = extra;
        Context context = YYWCloudOfficeApplication.getInstance().getApplicationContext();
        switch (category) {
            case 1:
                label = context.getResources().getString(R.string.cgz);
                value = getOptionArray(context, category)[index];
                break;
            case 2:
                label = context.getResources().getString(R.string.b7d);
                value = getOptionArray(context, category)[index];
                break;
            case 128:
                label = context.getString(R.string.cgy);
                value = getOptionArray(context, category)[index];
                break;
            case 32:
                label = context.getResources().getString(R.string.ch7);
                value = getOptionArray(context, category)[index];
                break;
            case 16:
                label = context.getResources().getString(R.string.ch0);
                value = getOptionArray(context, category)[index];
                break;
            case 256:
                label = context.getString(R.string.ch6);
                // Category 256 treats index as a value to look up in R.array.bp. An unmatched
                // value falls back to position 0, so it silently shows the first entry.
                value = getOptionArray(context, category)[indexOfValue(index)];
                break;
            case 512:
                label = context.getString(R.string.ca1);
                // For 512 and 1024, index 1 selects one string and every other index selects the
                // other. No array is used.
                value = index == 1 ? context.getString(R.string.cez) : context.getString(R .string.cag);
                break;
            case 1024:
                label = context.getString(R.string.ca9);
                value = index == 1 ? context.getString(R.string.cez) : context.getString(R.string.cag);
                break;
        }
        MethodBeat.o(36698);
    }

    /**
     * Free-text categories 4, 8 and 64 store the value as given. Any other category leaves both
     * label and value null.
     */
    public OptionLabel(int category, String value, String extra) {
        MethodBeat.i(36699);
        this.category = category;
        this.extra = extra;
        Context context = YYWCloudOfficeApplication.getInstance().getApplicationContext();
        switch (category) {
            case 4:
                label = context.getResources().getString(R.string.cgv);
                this.value = value;
                break;
            case 8:
                label = context.getResources().getString(R.string.ch5);
                this.value = value;
                break;
            case 64:
                label = context.getResources().getString(R.string.ch1);
                this.value = value;
                break;
        }
        MethodBeat.o(36699);
    }

    /**
     * This must stay in step with getOptionArray. Category 32 has an array but is not listed here,
     * so it reports no options.
     */
    public boolean hasOptions() {
        switch (category) {
            case 1:
            case 2:
            case 16:
            case 128:
            case 256:
                return true;
        }
        return false;
    }

    // Position of the given value in R.array.bp, or 0 if it is not there
    private int indexOfValue(int value) {
        MethodBeat.i(36700);
        Context context = YYWCloudOfficeApplication.getInstance().getApplicationContext();
        int[] values = context.getResources().getIntArray(R.array.bp);
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                MethodBeat.o(36700);
                return i;
            }
        }
        MethodBeat.o(36700);
        return 0;
    }

    public boolean isEightType() {
        return category == 8;
    }

    public boolean isSixtyFourType() {
        return category == 64;
    }

    /**
     * Unknown categories get an empty array rather than null, so callers can iterate safely
     * without a check.
     */
    public String[] getOptionArray(Context context, int category) {
        MethodBeat.i(36701);
        switch (category) {
            case 1:
                String[] strings = context.getResources().getStringArray(R.array.bc);
                MethodBeat.o(36701);
                return strings;
            case 2:
                strings = context.getResources().getStringArray(R.array.b9);
                MethodBeat.o(36701);
                return strings;
            case 128:
                strings = context.getResources().getStringArray(R.array.b7);
                MethodBeat.o(36701);
                return strings;
            case 32:
                strings = context.getResources().getStringArray(R.array.bn);
                MethodBeat.o(36701);
                return strings;
            case 16:
                strings = context.getResources().getStringArray(R.array.bg);
                MethodBeat.o(36701);
                return strings;
            case 256:
                strings = context.getResources().getStringArray(R.array.bo);
                MethodBeat.o(36701);
                return strings;
        }
        String[] strings = new String[0];
        MethodBeat.o(36701);
        return strings;

    }

    public int getCategory() {
        return category;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSubIndex() {
        return subIndex;
    }

    public void setSubIndex(int subIndex) {
        this.subIndex = subIndex;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    private String info;

    public String getInfo() {
        return info;
    }

    private String sex;

    private String title;

    public String getTitle() {
        return title;
    }

    private int type;

    public int getType() {
        return type;
    }

    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
