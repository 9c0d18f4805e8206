/*
 * Pairs an image resource with a text resource for one page of a feature guide, and builds the
 * page lists for each guide it knows. guideItemsFor chooses a list by a fixed key and returns a
 * new mutable list on every call, with items in the order they are added.
 */
package com.melverel.cloudoffice.UI.CommonUI.Model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;
import java.util.List;

public class GuideItem {
    private int textRes;
    private int imageRes;

    public GuideItem() {
    }

    /**
     * The image comes first and the text second, the reverse of the field order. Both are plain
     * ints, so swapped arguments still compile but pair the wrong resources.
     */
    public GuideItem(int imageRes, int textRes) {
        this.textRes = textRes;
        this.imageRes = imageRes;
    }

    public int getTextRes() {
        return textRes;
    }

    public int getImageRes() {
        return imageRes;
    }


    /**
     * Prints both resource ids as raw integers, not the text or picture they refer to.
     */
    @Override
    public String toString() {
        MethodBeat.i(74552);
        String str = "ManagetGuideData{" +
                "text=" + textRes +
                ", image=" + imageRes +
                '}';
        MethodBeat.o(74552);
        return str;
    }

    /**
     * Keys match exactly and are case-sensitive. An unknown key reaches default and yields an
     * empty list, while a null key throws NullPointerException because a switch on a String calls
     * hashCode on it. For example, "calendar" gives two items and "schedules" gives six.
     */
    public static List<GuideItem> guideItemsFor(String key) {
        MethodBeat.i(74553);
        List<GuideItem> list = new ArrayList<>();
        switch (key) {
            case "schedules":
                list.add(new GuideItem(R.mipmap.wx, R.string.bm0));
                list.add(new GuideItem(R.mipmap.wt, R.string.blz));
                list.add(new GuideItem(R.mipmap.ws, R.string.bm1));
                list.add(new GuideItem(R.mipmap.wu, R.string.bm2));
                list.add(new GuideItem(R.mipmap.wr, R.string.bm3));
                list.add(new GuideItem(R.mipmap.ww, R.string.bm4));
                break;
            case "calendar":
                list.add(new GuideItem(R.mipmap.w7, R.string.bm5));
                list.add(new GuideItem(R.mipmap.wb, R.string.bm6));
                break;
            case "member":
                list.add(new GuideItem(R.mipmap.w6, R.string.bmf));
                list.add(new GuideItem(R.mipmap.w4, R.string.bmg));
                list.add(new GuideItem(R.mipmap.xk, R.string.bmh));
                list.add(new GuideItem(R.mipmap.w_, R.string.bmi));
                list.add(new GuideItem(R.mipmap.w9, R.string.bmj));
                list.add(new GuideItem(R.mipmap.wa, R.string.bmk));
                break;
            case "information":
                list.add(new GuideItem(R.mipmap.w8, R.string.bmd));
                list.add(new GuideItem(R.mipmap.wb, R.string.bme));

                break;
            case "customer":
                list.add(new GuideItem(R.mipmap.w8, R.string.bm8));
                list.add(new GuideItem(R.mipmap.wb, R.string.bm7));

                break;
            case "relation":
                list.add(new GuideItem(R.mipmap.w9, R.string.bml));
                list.add(new GuideItem(R.mipmap.w6, R.string.bmm));
                break;
            case "resume":
                list.add(new GuideItem(R.mipmap.wc, R.string.bmn));
                list.add(new GuideItem(R.mipmap.we, R.string.bmo));
                list.add(new GuideItem(R.mipmap.w6, R.string.bmp));
                break;
            case "statistic":
                list.add(new GuideItem(R.mipmap.wd, R.string.bmq));
                list.add(new GuideItem(R.mipmap.w5, R.string.bmr));
                break;
            case "attendance":
                // The attendance guide takes its images from drawable instead of mipmap; both are
                // plain int ids, so GuideItem treats them the same.
                list.add(new GuideItem(R.drawable.aco, R.string.blw));
                list.add(new GuideItem(R.drawable.acp, R.string.blx));
                list.add(new GuideItem(R.drawable.acn, R.string.bly));
                break;
            default:
                break;
        }
        MethodBeat.o(74553);
        return list;
    }
}
