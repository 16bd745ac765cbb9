package resource;

import androidx.annotation.NonNull;

import engine.Resource;

/**
 * Encodes resources.
 *
 * @param <T> The type of the resource
 */
public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
    /**
     * Picks how a resource is encoded from the given options.
     */
    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
