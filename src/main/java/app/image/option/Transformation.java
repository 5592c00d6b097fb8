/*
 * A resource transformation toward an output size that extends Key, so it also contributes to
 * cache keys.
 */
package app.image.option;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Key {

  Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
