package com.melverel.cloudoffice.UI.diary.util;

import com.melverel.cloudoffice.R;

/**
 * The order of this array sets which icon each index maps to.
 */
public class DiaryIconIds {
    public static final int[] iconIds = {R.mipmap.g5, R.mipmap.g7, R.mipmap.g6, R.mipmap.g8, R.mipmap.g_, R.mipmap.g4, R.mipmap.g9, R.mipmap.g3};
}
