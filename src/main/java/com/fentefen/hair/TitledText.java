/*
 * Plain holder of a title and a subtitle; the title has a setter but no getter.
 */
package com.fentefen.hair;

public class TitledText {
    String title;
    String subtitle;

    public void setTitle(String title) {
        this.title =title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return this.subtitle;
    }
}
