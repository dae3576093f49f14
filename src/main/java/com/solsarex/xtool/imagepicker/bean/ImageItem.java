/*
 * One picked image, identified only by its local file path: equals and hashCode both use just
 * path, so items with equal paths, or both null, count as one.
 */
package com.solsarex.xtool.imagepicker.bean;

import java.io.Serializable;

/**
 * 选中的一张图片：本地文件路径。同一路径视为同一张图片
 */
public class ImageItem implements Serializable {
    public String path;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageItem)) {
            return false;
        }
        String other = ((ImageItem) o).path;
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
