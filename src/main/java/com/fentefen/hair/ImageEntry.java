package com.fentefen.hair;

import java.io.Serializable;

/**
 * Serializable, so it can be passed in an Intent or Bundle.
 */
public class ImageEntry implements Serializable {
    public int index;
    public String name;

    public ImageEntry(int i, String nameEntry) {
        index=i;
        name=nameEntry;
    }
}
