/*
 * A typed, named option with a default value and an updater that writes a value into a disk cache
 * digest; Options stores values keyed by these. Identity is the key string alone, so equals and
 * hashCode ignore the value and the updater. The key bytes handed to the updater are encoded once
 * and then reused.
 */
package app.image.option;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

public final class Option<T> {
    /**
     * A shared no-op updater, cast to each type by emptyUpdater; options built with it add nothing
     * to the digest.
     */
    private static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {

        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
            // Do nothing.
        }
    };
    private final T value;
    private final Updater<T> updater;
    private final String key;
    /**
     * Volatile so that a thread sees bytes another thread finished encoding; two threads may both
     * encode, producing equal arrays.
     */
    private volatile byte[] keyBytes;

    private Option(String key, T value, Updater<T> updater) {
        // Glide's Preconditions rejects an empty or null key and a null updater here.
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

    public static <T> Option<T> of(String key, T value, Updater<T> updater) {
        return new Option<>(key, value, updater);
    }

    private static <T> Updater<T> emptyUpdater() {
        //noinspection unchecked
        return (Updater<T>) EMPTY_UPDATER;
    }

    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    public static <T> Option<T> ofKey(String key) {
        return new Option<>(key, null, Option.<T>emptyUpdater());
    }

    public static <T> Option<T> of(String key, T value) {
        return new Option<>(key, value, Option.<T>emptyUpdater());
    }

    public T getValue() {
        return value;
    }

    /**
     * Two options with the same key are equal even with different defaults or updaters, so one
     * replaces the other in an Options map.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    public void update(T value, MessageDigest messageDigest) {
        updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
