/*
 * Plain serializable record for one image item, with public fields mirrored by getters and
 * setters. @Keep stops code shrinking from removing or renaming the class, so its field names such
 * as img_url stay exactly as written.
 */
package com.fentefen.hair;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class GifModel implements Serializable {
    public int gif_offurl;
    public String gif_updated;
    public String img_id;
    public String img_url;
    /**
     * This is a boxed Long; an item stored without a count reads as 0.
     */
    public Long like_count = 0L;
    public String type;

    public int getGif_offurl() {
        return this.gif_offurl;
    }

    public String getGif_updated() {
        return this.gif_updated;
    }

    public String getImg_id() {
        return this.img_id;
    }

    public String getImg_url() {
        return this.img_url;
    }

    /**
     * This can still return null, because setLike_count accepts a null Long and replaces the 0
     * default.
     */
    public Long getLike_count() {
        return this.like_count;
    }

    public String getType() {
        return this.type;
    }

    public void setGif_offurl(int gif_offurl) {
        this.gif_offurl = gif_offurl;
    }

    public void setGif_updated(String gif_updated) {
        this.gif_updated = gif_updated;
    }

    public void setImg_id(String img_id) {
        this.img_id = img_id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setLike_count(Long like_count) {
        this.like_count = like_count;
    }

    public void setType(String type) {
        this.type = type;
    }
}
