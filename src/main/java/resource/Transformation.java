package resource;

import androidx.annotation.NonNull;

import engine.Resource;

/**
 * Transforms a resource into another resource of the given size.
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface Transformation<T> extends Key {

    /**
     * As a Key, a transformation also supplies bytes for the disk cache key.
     */
    @NonNull
    Resource transform(@NonNull com.bumptech.glide.h_2 context, @NonNull Resource resource, int outWidth, int outHeight);
}
