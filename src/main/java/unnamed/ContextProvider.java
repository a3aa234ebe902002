package unnamed;

import android.content.Context;

/**
 * Anything that can hand out the Context it runs in.
 */
public interface ContextProvider {
    Context provideContext();
}
