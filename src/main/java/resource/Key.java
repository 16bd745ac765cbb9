package resource;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A basic interface for identifying a piece of data.
 */
public interface Key {
    /**
     * Used when turning string keys into digest bytes, so equal keys produce the same bytes.
     */
    Charset CHARSET = Charset.forName("UTF-8");

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();

    /**
     * Update the digest with the bytes used to identify this object.
     *
     * @param messageDigest The digest to update.
     */
    void updateDiskCacheKey(@NonNull MessageDigest messageDigest);
}
