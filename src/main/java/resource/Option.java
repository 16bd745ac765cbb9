package resource;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

/**
 * Defines the key and default value for an option.
 *
 * @param <T> The type of value that will be written when calling {@link Updater#update(byte[], Object,
 *            MessageDigest)}.
 */
public final class Option<T> {
    public final T value;
    public final Updater<T> updater;
    public final String key;
    /**
     * Filled lazily by Options.updateDiskCacheKey. Volatile makes it visible to other threads, and
     * a race only recomputes equal bytes.
     */
    public volatile byte[] keyBytes;

    /**
     * Returns a new {@link Option} with the given key and default value.
     */
    @NonNull
    public static Option of(@NonNull Object value, @NonNull String key) {
        // With EMPTY_UPDATER the value never reaches a digest.
        return new Option<>(key, value, EMPTY_UPDATER);
    }

    public Option(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
        // TextUtils.isEmpty treats null as empty, so both are rejected.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }

        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash use only the key, so options sharing a key are equal even with
        // different defaults or updaters.
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    /**
     * An interface for writing a value specific to this option into message digests.
     */
    public interface Updater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }

    public static final Updater<Object> EMPTY_UPDATER =
            new Updater<Object>() {
                @Override
                public void update(
                        @NonNull byte[] keyBytes, @NonNull Object value,
                        @NonNull MessageDigest messageDigest) {
                    // Do nothing.
                }
            };
}
