/*
 * Maps each image scale option to a Fresco scale type, with None meaning no Fresco scale type is
 * set.
 */
package app.image;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * 图片缩放方式；Glide按枚举值选择变换，Fresco用getScaleType()
 */
public enum ScaleType {
    CenterCrop(ScalingUtils.ScaleType.CENTER_CROP),
    CenterInside(ScalingUtils.ScaleType.CENTER_INSIDE),
    /**
     * CircleCrop gives Fresco the same CENTER_CROP as CenterCrop.
     */
    CircleCrop(ScalingUtils.ScaleType.CENTER_CROP),
    FitCenter(ScalingUtils.ScaleType.FIT_CENTER),
    None(null);

    private final ScalingUtils.ScaleType scaleType;

    ScaleType(ScalingUtils.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /** Fresco的缩放方式，None为null（不设置） */
    public ScalingUtils.ScaleType getScaleType() {
        return scaleType;
    }
}
