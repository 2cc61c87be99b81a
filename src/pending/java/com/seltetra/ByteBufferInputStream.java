/*
 * Presents a sequence of ByteBuffers as one InputStream, read in iteration order. The constructor
 * counts the buffers and loads the first; advanceToNextBuffer caches either the backing array and
 * its offset or, for buffers without an array, a native address. incrementPosition moves on once
 * the read position reaches a limit. Reads keep their own position, leaving each buffer's position
 * as found, and end of stream is bufferIndex equal to bufferCount.
 */
package com.seltetra;

import androidx.datastore.preferences.protobuf.Internal;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;

public class ByteBufferInputStream extends InputStream {
    public byte[] array;
    public int arrayOffset;
    public int bufferCount;
    public int bufferIndex;
    public ByteBuffer currentBuffer;
    public long currentAddress;
    public int currentPosition;
    public Iterator iterator;
    public boolean hasArray;

    public ByteBufferInputStream(Iterable bufferSet) {
        this.iterator = bufferSet.iterator();
        this.bufferCount = 0;
        // The iterable is walked a second time just to count, so it must yield the same buffers on
        // every iteration.
        for (ByteBuffer ignored : (Iterable<ByteBuffer>) bufferSet) {
            this.bufferCount++;
        }
        // Starting at -1 makes the first advance land on index 0.
        this.bufferIndex = -1;
        // With no buffers, index 0 equals the count of 0, so every read returns -1.
        if (!advanceToNextBuffer()) {
            this.currentBuffer = Internal.EMPTY_BYTE_BUFFER;
            this.bufferIndex = 0;
            this.currentPosition = 0;
            this.currentAddress = 0L;
        }
    }

    public final boolean advanceToNextBuffer() {
        this.bufferIndex++;
        if (!this.iterator.hasNext()) {
            return false;
        }
        this.currentBuffer = (ByteBuffer) this.iterator.next();
        this.currentPosition = this.currentBuffer.position();
        if (this.currentBuffer.hasArray()) {
            this.hasArray = true;
            this.array = this.currentBuffer.array();
            this.arrayOffset = this.currentBuffer.arrayOffset();
        } else {
            this.hasArray = false;
            this.currentAddress = MemoryAccess.addressOf(this.currentBuffer);
            this.array = null;
        }
        return true;
    }

    public final void incrementPosition(int amount) {
        this.currentPosition += amount;
        // At the last buffer's limit, advancing pushes bufferIndex to bufferCount; with two 3-byte
        // buffers the sixth read sets it to 2 and the seventh returns -1.
        if (this.currentPosition == this.currentBuffer.limit()) {
            advanceToNextBuffer();
        }
    }

    @Override
    public int read() {
        if (this.bufferIndex == this.bufferCount) {
            return -1;
        }
        if (this.hasArray) {
            // Masking with 255 yields 0 to 255, keeping -1 free to mean end of stream.
            int result = this.array[this.currentPosition + this.arrayOffset] & 255;
            incrementPosition(1);
            return result;
        }
        int result = MemoryAccess.getByte(this.currentPosition + this.currentAddress) & 255;
        incrementPosition(1);
        return result;
    }

    @Override
    public int read(byte[] dest, int off, int len) {
        if (this.bufferIndex == this.bufferCount) {
            return -1;
        }
        int remaining = this.currentBuffer.limit() - this.currentPosition;
        // A call never spans buffers: with limit 10, position 7 and len 5, only 3 bytes are copied
        // and 3 is returned.
        if (len > remaining) {
            len = remaining;
        }
        if (this.hasArray) {
            System.arraycopy(this.array, this.currentPosition + this.arrayOffset, dest, off, len);
            incrementPosition(len);
        } else {
            // The buffer's own position is moved to the read point for the bulk get and then
            // restored from mark.
            int mark = this.currentBuffer.position();
            ((Buffer) this.currentBuffer).position(this.currentPosition);
            this.currentBuffer.get(dest, off, len);
            ((Buffer) this.currentBuffer).position(mark);
            incrementPosition(len);
        }
        return len;
    }
}
