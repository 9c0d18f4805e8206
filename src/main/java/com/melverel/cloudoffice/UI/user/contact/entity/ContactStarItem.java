package com.melverel.cloudoffice.UI.user.contact.entity;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * Packs a favourite flag and a position into one int: bits 24 and up hold the flag, the low 24
 * bits hold the index.
 */
public class ContactStarItem {
    public String groupId;
    public String userId;
    private int index;
    private int favoriteFlag;

    public ContactStarItem(String groupId, int index, JSONObject json) {
        MethodBeat.i(63172);
        this.groupId = groupId;
        this.index = index;
        this.userId = json.optString("user_id");

        // is_fav 1 sets bit 24 and 2 sets bit 25; any other value leaves the item not favourite.
        switch (json.optInt("is_fav")) {
            case 1:
                this.favoriteFlag = 1 << 24;
                break;
            case 2:
                this.favoriteFlag = 1 << 25;
                break;
            default:
                this.favoriteFlag = 0;
                break;
        }
        MethodBeat.o(63172);
    }

    public int getSortValue() {
        // Example: is_fav 1 with index 3 gives 0x1000003. An index above 0xFFFFFF loses its high
        // bits.
        return (~0xffffff & (this.favoriteFlag)) | (0xffffff & index);
    }

    public static boolean isFavorite(int value) {
        MethodBeat.i(63173);
        int bits = getFavoriteBits(value);
        boolean ret = bits == 1 << 24 || bits == 1 << 25;
        MethodBeat.o(63173);
        return ret;
    }

    public static int compare(int value1, int value2) {
        MethodBeat.i(63174);
        // Compares only the index part, so favourite state does not affect order; both parts fit
        // in 24 bits, so the subtraction cannot overflow.
        int ret = getSortIndex(value1) - getSortIndex(value2);
        MethodBeat.o(63174);
        return ret;
    }

    public static boolean isFirstFavorite(int value) {
        MethodBeat.i(63175);
        boolean ret = isFavorite(value) && getSortIndex(value) == 1;
        MethodBeat.o(63175);
        return ret;
    }

    public static int getFavoriteBits(int value) {
        return value & ~0xffffff;
    }

    public static int getSortIndex(int value) {
        return value & 0xffffff;
    }
}
