/*
 * Tracks image-loading targets and passes host lifecycle events (start, stop, destroy) on to each
 * of them. The set is backed by a WeakHashMap, so a target that is no longer referenced elsewhere
 * drops out without removeRequest being called.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class RequestTracker implements LifecycleListener {
  public final Set<Target<?>> requests = Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

  /**
   * Starts tracking the given request.
   */
  public void addRequest(@NonNull Target<?> request) {
    requests.add(request);
  }

  /**
   * Stops tracking the given request.
   */
  public void removeRequest(@NonNull Target<?> request) {
    requests.remove(request);
  }

  /**
   * Stops tracking all requests.
   */
  public void clearRequests() {
    requests.clear();
  }

  @NonNull
  public List<Target<?>> getRequests() {
    // Returns a copied list, so callers can iterate it while the tracked set changes.
    return Util.getSnapshot(requests);
  }

  @Override
  public void onDestroy() {
    // Iterating a snapshot lets a target's callback add or remove requests without a
    // ConcurrentModificationException; the lifecycle methods below follow the same pattern.
    for (Target<?> request : Util.getSnapshot(requests)) {
      request.onDestroy();
    }
  }

  @Override
  public void onStart() {
    for (Target<?> request : Util.getSnapshot(requests)) {
      request.onStart();
    }
  }

  @Override
  public void onStop() {
    for (Target<?> request : Util.getSnapshot(requests)) {
      request.onStop();
    }
  }
}
