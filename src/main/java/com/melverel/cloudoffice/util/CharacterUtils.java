package com.melverel.cloudoffice.util;

import android.widget.TextView;

import com.melverel.cloudoffice.Util.TextViewUtils;

/**
 * The letter-index helpers of Util.TextViewUtils under the names their importers use here.
 */
public class CharacterUtils {

    /**
     * Shows the touched index character, with its icon for the special markers.
     */
    public static void showLetter(TextView letterView, String character) {
        TextViewUtils.setSpannableText(letterView, character);
    }

    /**
     * True for the marker at the top of the index, which maps to the first list position.
     */
    public static boolean isTopCharacter(String character) {
        return TextViewUtils.isTopMarker(character);
    }
}
