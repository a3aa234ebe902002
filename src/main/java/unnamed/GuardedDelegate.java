/*
 * Forwards Delegate calls to a DelegateImpl created lazily by load through the inherited
 * ensureLoaded; when ensureLoaded returns false, each call returns false or null instead of
 * delegating.
 */
package unnamed;

import androidx.annotation.Nullable;

public class GuardedDelegate extends LazyValue implements Delegate {

    @Override
    public Object load() {
        return new DelegateImpl();
    }

    @Override
    public boolean applyOption(String name, boolean value) {
        if (ensureLoaded()) {
            return ((Delegate) this.value).applyOption(name, value);
        }
        return false;
    }

    @Nullable
    @Override
    public Result getResult() {
        if (ensureLoaded()) {
            return ((Delegate) value).getResult();
        }
        return null;
    }

    @Nullable
    @Override
    public DelegateConfig getConfig() {
        if (ensureLoaded()) {
            return ((Delegate) value).getConfig();
        }
        return null;
    }

}
