package resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import engine.Resource;

/**
 * Given data, and a set of parameters, decodes data into a resource.
 *
 * @param <T> The type of data that will decoded into resources.
 * @param <Z> The type of resource that will be decoded from the given data.
 */
public interface ResourceDecoder<T, Z> {

    /**
     * Lets a caller test the source and options before choosing this decoder.
     */
    boolean canHandle(@NonNull T source, @NonNull Options options) throws IOException;

    /**
     * May return null instead of a resource.
     */
    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options)
            throws IOException;
}
