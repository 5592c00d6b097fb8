package app.image.option;

import android.content.Context;

/**
 * Being a Key, a transformation also writes itself into a message digest.
 */
public interface Transformation<T> extends Key {

  resource.Resource<T> transform(Context context, resource.Resource<T> resource, int outWidth, int outHeight);
}
