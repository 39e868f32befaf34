/*
 * Groups images by directory. equals and hashCode use only path, so two Folder objects for the
 * same directory match in indexOf and in hashing.
 */
package me.nereo.multi_image_selector.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件夹
 */
public class Folder {

    public String name;
    public String path;
    public Image cover;
    public List<Image> images = new ArrayList<Image>();

    @Override
    public boolean equals(Object o) {
        return o instanceof Folder && TextUtils.equals(path, ((Folder) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
