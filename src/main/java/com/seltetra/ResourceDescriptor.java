/*
 * Holds data for one named resource: a path, start and end offsets, flags, width and height, an
 * index array and a TreeMap of entries, all set by the single constructor.
 */
package com.seltetra;

import java.util.TreeMap;

public class ResourceDescriptor {
    public final long startOffset;
    public final String name;
    public final String path;
    public final TreeMap entries;
    /**
     * endOffset, flags and indices are not final, so holders of a descriptor may change them after
     * construction.
     */
    public long endOffset;
    public int flags;
    public final int width;
    public final int height;
    public int indices[];

    public ResourceDescriptor(String name, String path, long startOffset, long endOffset, int flags, int width,
            int height, int[] indices, TreeMap entries) {
        this.name = name;
        this.path = path;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.flags = flags;
        this.width = width;
        this.height = height;
        this.indices = indices;
        this.entries = entries;
    }
}
