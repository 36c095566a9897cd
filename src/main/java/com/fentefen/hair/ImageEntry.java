/*
 * Serializable pair of a drawable resource id and a name, so it can be put into Intent extras.
 */
package com.fentefen.hair;

import java.io.Serializable;

public class ImageEntry implements Serializable {
    public int imageResId;
    public String name;

    public ImageEntry(int imageResId, String name) {
        this.imageResId=imageResId;
        this.name=name;
    }
}
