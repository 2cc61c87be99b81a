/*
 * Holds static array helpers: shared empty arrays, binary search over the sorted prefix of int and
 * long arrays, a null-tolerant equality test, and capacity rounding that grows a byte count to the
 * next size of the form 2^i - 12.
 */
package com.seltetra;

public abstract class ArrayUtils {
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    public static int binarySearchInt(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift halves the sum correctly even if lo + hi overflows int.
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal <= value) {
                return mid;
            } else {
                hi = mid - 1;
            }
        }
        // Not found yields the complement of the insertion point, always negative; searching 4 in
        // {1,3,5} ends with lo 2 and returns -3.
        return ~lo;
    }

    public static int binarySearchLong(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal <= value) {
                return mid;
            } else {
                hi = mid - 1;
            }
        }
        return ~lo;
    }

    public static boolean equalsOrNull(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int idealSize(int requested) {
        for (int i = 4; i < 32; i++) {
            // For requested 21, i=4 gives 4 and i=5 gives 20, both too small, so i=6 returns 52.
            int targetSize = (1 << i) - 12;
            if (requested <= targetSize) {
                return targetSize;
            }
        }
        return requested;
    }

    public static int idealLongArraySize(int requested) {
        return idealSize(requested * 8) / 8;
    }

    public static int idealIntArraySize(int requested) {
        // Works in bytes, then divides back: 5 ints are 20 bytes, which is already a candidate, so
        // 5 is returned.
        return idealSize(requested * 4) / 4;
    }
}
