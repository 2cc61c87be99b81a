/*
 * Keeps one RequestManager for each androidx Lifecycle. It builds the manager the first time that
 * lifecycle is asked for and drops it when the lifecycle's adapter reports destroy.
 * getOrCreateRequestManager wraps the lifecycle in an adapter and builds the manager through the
 * factory, using a tree node over the child fragment manager. It then adds a listener whose
 * onDestroy removes the map entry. The tree node walks the fragment hierarchy and gathers the
 * managers already cached for each fragment's lifecycle. Lookup and creation assert the main
 * thread, because the HashMap has no locking of its own.
 */
package com.bumptech.glide.manager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.util.Util;
import com.seltetra.AndroidLifecycleAdapter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LifecycleRequestManagerCache {
  public final Map requestManagers = new HashMap<>();
  public final RequestManagerRetriever.RequestManagerFactory requestManagerFactory;

  public LifecycleRequestManagerCache(RequestManagerRetriever.RequestManagerFactory requestManagerFactory) {
    this.requestManagerFactory = requestManagerFactory;
  }

  /**
   * Returns null if nothing was cached for this lifecycle or if its entry was removed on destroy.
   */
  public RequestManager getExistingRequestManager(final Lifecycle lifecycle) {
    Util.assertMainThread();
    return (RequestManager) requestManagers.get(lifecycle);
  }

  public RequestManager getOrCreateRequestManager(
      @NonNull Context context,
      @NonNull Glide glide,
      final Lifecycle lifecycle,
      FragmentManager childFragmentManager,
      boolean isParentVisible) {
    Util.assertMainThread();
    RequestManager result = getExistingRequestManager(lifecycle);
    // Only a cache miss builds a manager. A hit returns the existing manager unchanged and skips
    // the onStart call below, even when isParentVisible is true.
    if (result == null) {
      AndroidLifecycleAdapter glideLifecycle = new AndroidLifecycleAdapter(lifecycle);

      RequestManagerTreeNode treeNode =
          new FragmentRequestManagerTreeNode(childFragmentManager);
      result = requestManagerFactory.build(glide, glideLifecycle, treeNode, context);
      // The key is the original Lifecycle, not the adapter, so later lookups with the same
      // Lifecycle find this manager.
      requestManagers.put(lifecycle, result);
      glideLifecycle.addListener(
          new LifecycleListener() {
            @Override
            public void onStart() {
              // Intentionally empty.
            }

            @Override
            public void onStop() {
              // Intentionally empty.
            }

            @Override
            public void onDestroy() {
              // After this removal, a later request for the same lifecycle builds a new manager
              // instead of returning this one.
              requestManagers.remove(lifecycle);
            }
          });

      // Start the RequestManager, but not the corresponding Lifecycle, when the parent is visible.
      if (isParentVisible) {
        result.onStart();
      }
    }
    return result;
  }

  public final class FragmentRequestManagerTreeNode implements RequestManagerTreeNode {
    public final FragmentManager fragmentManager;
    
    public FragmentRequestManagerTreeNode(@NonNull FragmentManager fragmentManager) {
      this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public Set getDescendants() {
      Set descendants = new HashSet<>();
      collectDescendants(fragmentManager, descendants);
      return descendants;
    }

    /**
     * Walks depth first, so each fragment's children are visited before the fragment itself. A
     * fragment with no cached manager adds nothing, but its children are still searched. For
     * example, if fragment A has a child B and only B is cached, the result holds just B's
     * manager.
     */
    public final void collectDescendants(@NonNull FragmentManager fm, @NonNull Set descendants) {
      List<Fragment> fragments = fm.getFragments();
      for (Fragment fragment : fragments) {
        collectDescendants(fragment.getChildFragmentManager(), descendants);
        RequestManager requestManager = getExistingRequestManager(fragment.getLifecycle());
        if (requestManager != null) {
          descendants.add(requestManager);
        }
      }
    }
  }
}
