/*
 * One media-store image. equals and hashCode use only path, so two Image objects for the same file
 * are equal whatever their name or time.
 */
package me.nereo.multi_image_selector.bean;

import android.text.TextUtils;

/**
 * 图片
 */
public class Image {

    public String path;
    public String name;
    public long time;

    public Image(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Image && TextUtils.equals(path, ((Image) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
