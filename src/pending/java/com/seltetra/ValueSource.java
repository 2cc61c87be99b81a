/*
 * Declares reads of long, String, int, long-array and long values from a DataRecord at a given
 * index.
 */
package com.seltetra;

public interface ValueSource {
    long readLong(DataRecord record, int index);

    String readString(DataRecord record, int index);

    int readInt(DataRecord record, int index);

    long[] readLongArray(DataRecord record, int index);

    long readLongValue(DataRecord record, int index);
}
