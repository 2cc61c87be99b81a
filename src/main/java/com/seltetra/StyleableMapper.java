package com.seltetra;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this app's attribute ids to the ids the same attributes have in an add-on's package, so the
 * add-on's styled resources can be read with this app's styleable arrays.
 */
public final class StyleableMapper {
    private StyleableMapper() {
    }

    /**
     * Returns the add-on's ids of the attributes in {@code localStyleableArray}, leaving out those
     * the add-on does not define, and records each remote id's local id in {@code localAttrCache}.
     */
    public static int[] mapLocalToRemote(int[] localStyleableArray, Context localContext, Context remoteContext,
                                         SparseIntArray localAttrCache) {
        Resources localResources = localContext.getResources();
        Resources remoteResources = remoteContext.getResources();
        List<Integer> remoteIds = new ArrayList<>();
        for (int localId : localStyleableArray) {
            try {
                String packageName = localResources.getResourcePackageName(localId);
                String name = localResources.getResourceEntryName(localId);
                int remoteId = "android".equals(packageName) ? localId
                        : remoteResources.getIdentifier(name, "attr", remoteContext.getPackageName());
                if (remoteId != 0) {
                    remoteIds.add(remoteId);
                    localAttrCache.put(remoteId, localId);
                }
            } catch (Resources.NotFoundException ignored) {
                // An id this app cannot name has no counterpart in the add-on.
            }
        }
        int[] result = new int[remoteIds.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = remoteIds.get(i);
        }
        return result;
    }
}
