/*
 * Holds values for Option keys and turns them into a contribution to the disk cache key. get falls
 * back to the option's default, set and putAll overwrite by key, and updateDiskCacheKey passes
 * each stored value to its option's updater.
 */
package app.image.option;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/**
 * A set of arbitrary options that are applied one or more decoders or transformations.
 */
public final class Options implements Key {
    /**
     * Keys compare by their option key string; CachedHashCodeArrayMap keeps the map's hash code so
     * repeated hashCode calls avoid recomputing it.
     */
    private final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    /**
     * The unchecked cast relies on set storing only a value whose type matches the option's type
     * parameter.
     */
    private static <T> void updateEntry(Option<T> option, Object value, MessageDigest md) {
        option.update((T) value, md);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            updateEntry(values.keyAt(i), values.valueAt(i), messageDigest);
        }
    }

    public <T> T get(Option<T> option) {
        // containsKey is checked instead of testing for a null result, so a value set explicitly
        // to null comes back as null rather than as the default.
        return values.containsKey(option) ? (T) values.get(option) : option.getValue();
    }

    public void putAll(Options other) {
        // Entries from other overwrite entries here that have an equal option key.
        values.putAll((SimpleArrayMap<Option<?>, Object>) other.values);
    }

    public <T> Options set(Option<T> option, T value) {
        values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }

}
