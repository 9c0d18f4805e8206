package com.melverel.cloudoffice.plugin.gallery.album.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A titled group of items, kept both in order and by key for lookup.
 */
public class AlbumBucket {
    public String subtitle;
    public int kind;
    public String title;
    public BucketItem header;
    public int order;
    public ArrayList<BucketItem> items;
    public HashMap<Integer, BucketItem> itemsByKey;

    @Override
    public Object clone() {
        MethodBeat.i(90876);
        // Returns a new bucket with fresh item lists; the items and header themselves are shared.
        AlbumBucket copy = copy();
        MethodBeat.o(90876);
        return copy;
    }

    public AlbumBucket(int kind, String title, String subtitle, BucketItem header, int order) {
        MethodBeat.i(90873);
        this.items = new ArrayList<>();
        this.itemsByKey = new HashMap<>();
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.header = header;
        this.order = order;
        MethodBeat.o(90873);
    }

    public AlbumBucket(int kind, String title, String subtitle, BucketItem header) {
        this(kind, title, subtitle, header, 0);
    }

    public void addItem(BucketItem i) {
        MethodBeat.i(90874);
        this.items.add(i);
        // A repeated key replaces the map entry but leaves both copies in the list.
        this.itemsByKey.put(i.key, i);
        MethodBeat.o(90874);
    }

    public AlbumBucket copy() {
        MethodBeat.i(90875);
        AlbumBucket bucket = new AlbumBucket(this.kind, this.title, this.subtitle, this.header, this.order);
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            bucket.addItem(this.items.get(i));
        }
        MethodBeat.o(90875);
        return bucket;
    }
}
