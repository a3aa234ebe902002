/*
 * Glide cache key that wraps any non-null object. Equality and hashCode follow the wrapped object.
 * The disk cache key is built from the bytes of its toString, so that string must stay the same
 * for equal objects and differ for unequal ones.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements Key {

    public final Object key;

    public ObjectKey(@NonNull Object key) {
        Preconditions.checkNotNull(key);
        this.key = key;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // CHARSET comes from Glide's Key interface, so the digest input does not depend on the
        // platform charset.
        messageDigest.update(key.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            // Keys match only when the wrapped objects are equal, whatever the toString text
            // shows.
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
        return "ObjectKey{"
                + "object=" + key
                + '}';
    }
}
