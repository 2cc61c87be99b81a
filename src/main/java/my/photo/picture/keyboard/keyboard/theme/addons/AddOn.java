package my.photo.picture.keyboard.keyboard.theme.addons;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Interface for an add-on.
 */
public interface AddOn {
    /**
     * Android never assigns resource id 0, so this value marks a lookup that found nothing.
     */
    int INVALID_RES_ID = 0;

    /**
     * @return The version of the API this add-on implements.
     */
    int getApiVersion();

    /**
     * @return Description of this AddOn
     */
    CharSequence getDescription();

    /**
     * @return The id of this AddOn.
     */
    String getId();

    /**
     * @return the name of this addon.
     */
    String getName();

    /**
     * @return The remote Context for this addon. May require to use other methods to access specific
     * remote application resources.
     */
    @Nullable
    Context getPackageContext();

    /**
     * @return The Java package name of this addon.
     */
    String getPackageName();

    /**
     * A very key component in the add-on mechanism: resource mapping.
     *
     * @return the mapping
     */
    @NonNull
    AddOnResourceMapping getResourceMapping();

    /**
     * @return The sort index of this AddOn.
     */
    int getSortIndex();

    /**
     * Translates resource ids between the host app and the add-on's package, where the same
     * attribute may have a different id.
     */
    interface AddOnResourceMapping {
        /**
         * Api version of the add-on that owns this mapping.
         */
        int getApiVersion();

        /**
         * Returns the local ID of this AddOn's remote-resource, or {@link AddOn#INVALID_RES_ID} (0) if it
         * wasn't found.
         *
         * @param remoteResId the remote ID of the resource
         */
        int getLocalAttrId(int remoteResId);

        /**
         * Returns the Remote resource ID Array which corresponds to {@code localStyleableArray}.
         * Should return an EMPTY array in case no such array is found, and may return the
         * {@code localStyleableArray} if it's in the same application.
         *
         * @param localStyleableArray the local array to convert to remote.
         * @return the remote array
         */
        int[] getRemoteStyleableArrayFromLocal(int[] localStyleableArray);
    }
}
