package app.image.transform;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide位图变换的基类，由Transforms.create创建
 */
public abstract class Transformation extends BitmapTransformation {
}
