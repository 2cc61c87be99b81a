/*
 * Holds one add-on's metadata and decides at construction how its resource ids are translated.
 * When the add-on's package is the host's own, ids pass through unchanged. Otherwise
 * CrossAppResourceMapping maps styleable arrays through StyleableMapper using the add-on's package
 * context, and caches each result. That context is held weakly and rebuilt from the package name
 * when it has been collected. Equality uses id and API version, while hashCode uses id alone.
 */
package my.photo.picture.keyboard.keyboard.theme.addons;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;

import com.seltetra.StyleableMapper;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Locale;

import my.photo.picture.keyboard.keyboard.theme.base.utils.Logger;

/**
 * The implementation of the add-on public interface.
 */
public abstract class AddOnImpl implements AddOn {

    /**
     * Static accessors used by CrossAppResourceMapping, which holds only a weak reference to the
     * add-on.
     */
    public static int apiVersionOf(AddOnImpl addOn) {
        return addOn.apiVersion;
    }

    public static Context hostContextOf(AddOnImpl addOn) {
        return addOn.hostContext;
    }

    public final Context hostContext;
    public final int apiVersion;
    public final String id;
    public final String name;
    public final CharSequence description;
    public final String packageName;
    /**
     * Not final because getPackageContext replaces it after the referenced context is collected.
     */
    public WeakReference<Context> packageContextRef;
    public final int sortIndex;
    public final AddOnResourceMapping resourceMapping;
    public final boolean enabled;

    public AddOnImpl(
        Context hostContext,
        Context packageContext,
        int apiVersion,
        CharSequence id,
        CharSequence name,
        CharSequence description,
        boolean enabled,
        int sortIndex) {
        // id, name and packageContext must be non-null, since methods are called on them;
        // description is stored as given.
        this.id = id.toString();
        this.hostContext = hostContext;
        this.apiVersion = apiVersion;
        this.name = name.toString();
        this.description = description;
        packageName = packageContext.getPackageName();
        Log.w("msg", "AddOnImpl " + packageName);
        packageContextRef = new WeakReference<>(packageContext);
        this.sortIndex = sortIndex;
        // add-ons living in this app can use the local resource ids as they are
        if (hostContext.getPackageName().equals(packageContext.getPackageName())) {
            resourceMapping = new SameAppResourceMapping(apiVersion);
        } else {
            resourceMapping = new CrossAppResourceMapping(this);
        }
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean equals(Object obj) {
        // Accepts any AddOn, not only AddOnImpl. Two add-ons with the same id but different API
        // versions are unequal, yet they share a hashCode, which hash-based collections allow.
        if (!(obj instanceof AddOn)) return false;
        AddOn other = (AddOn) obj;
        return TextUtils.equals(other.getId(), getId()) && other.getApiVersion() == getApiVersion();
    }

    @Override
    public int getApiVersion() {
        return apiVersion;
    }

    @Override
    public final CharSequence getDescription() {
        return description;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    @Nullable
    public final Context getPackageContext() {
        // A weakly held context can be cleared by garbage collection; in that case a fresh one is
        // created and re-cached. If the package is no longer installed, both warnings are logged
        // and null is returned.
        Context context = packageContextRef.get();
        if (context == null) {
            try {
                context = hostContext.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
                packageContextRef = new WeakReference<>(context);
            } catch (PackageManager.NameNotFoundException e) {
                Logger.w("ASK_AddOnImpl", "Failed to find package %s!", packageName);
                Logger.w("ASK_AddOnImpl", "Failed to find package! ", e);
            }
        }
        return context;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    @NonNull
    public AddOnResourceMapping getResourceMapping() {
        return resourceMapping;
    }

    @Override
    public final int getSortIndex() {
        return sortIndex;
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    @Override
    public String toString() {
        // Locale.US keeps the %d digits the same whatever the device's default locale.
        return String.format(
            Locale.US,
            "%s '%s' from %s (id %s), API-%d",
            getClass().getName(),
            name,
            packageName,
            id,
            apiVersion);
    }

    /**
     * Used when the add-on lives in the host app, so local ids and arrays are already valid and
     * are returned untouched.
     */
    public static class SameAppResourceMapping implements AddOnResourceMapping {
        public final int apiVersion;

        public SameAppResourceMapping(int apiVersion) {
            this.apiVersion = apiVersion;
        }

        @Override
        public int getApiVersion() {
            return apiVersion;
        }

        @Override
        public int getLocalAttrId(int localResId) {
            return localResId;
        }

        @Override
        public int[] getRemoteStyleableArrayFromLocal(int[] localStyleableArray) {
            return localStyleableArray;
        }
    }

    public static class CrossAppResourceMapping implements AddOnResourceMapping {
        public final WeakReference<AddOnImpl> implRef;
        /**
         * getLocalAttrId only reads this cache. Its only other use is being passed to
         * StyleableMapper.mapLocalToRemote, so any key not put there yields INVALID_RES_ID.
         */
        public final SparseIntArray localAttrCache = new SparseIntArray();
        public final SparseArrayCompat<int[]> remoteStyleableCache = new SparseArrayCompat<>();
        public final int apiVersion;

        public CrossAppResourceMapping(AddOnImpl addOn) {
            implRef = new WeakReference<>(addOn);
            apiVersion = apiVersionOf(addOn);
        }

        @Override
        public int getApiVersion() {
            return apiVersion;
        }

        @Override
        public int getLocalAttrId(int localResId) {
            return localAttrCache.get(localResId, INVALID_RES_ID);
        }

        @Override
        public int[] getRemoteStyleableArrayFromLocal(int[] localStyleableArray) {
            // remote arrays are cached by the hash of the local array
            int hash = Arrays.hashCode(localStyleableArray);
            // The key is the content hash, not the array identity. For example, an empty array
            // hashes to 1, so every empty array shares one entry.
            int cacheIdx = remoteStyleableCache.indexOfKey(hash);
            if (cacheIdx >= 0) {
                return remoteStyleableCache.valueAt(cacheIdx);
            }
            final AddOnImpl impl = implRef.get();
            // When the add-on has been collected or its package context cannot be created, an
            // empty array is returned without caching, so a later call tries again.
            if (impl == null) return new int[0];
            Context context = impl.getPackageContext();
            if (context == null) return new int[0];
            final int[] result =
                StyleableMapper.mapLocalToRemote(localStyleableArray, hostContextOf(impl), context, localAttrCache);
            remoteStyleableCache.put(hash, result);
            return result;
        }
    }
}
