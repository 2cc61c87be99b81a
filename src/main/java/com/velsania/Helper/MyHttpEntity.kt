package com.velsania.Helper

import org.apache.http.HttpEntity
import org.apache.http.entity.HttpEntityWrapper
import java.io.FilterOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * A counting HttpEntityWrapper, used to count progress on writes.
 *
 *
 * When writing we often want to keep track of how much has been written. This
 * class wraps an existing entity and reports to a [ProgressListener]
 * the percentage that has been written
 *
 * @see ProgressListener
 */
class MyHttpEntity(entity: HttpEntity, private val progressListener: ProgressListener) :
    HttpEntityWrapper(entity) {

    @Throws(IOException::class)
    override fun writeTo(outStream: OutputStream) {
        val countingOutputStream: ProgressOutputStream
        // A stream that already counts is reused, so nested entity wrappers do not count the same
        // bytes twice.
        countingOutputStream = if (outStream is ProgressOutputStream) {
            outStream
        } else {
            // contentLength is taken from the wrapped entity and becomes the 100% mark for the
            // reported percentages.
            ProgressOutputStream(outStream, progressListener, contentLength)
        }
        wrappedEntity.writeTo(countingOutputStream)
    }

    /**
     * An OutputStream filter to report progress on writes.
     *
     *
     * To track progress on the entire entity pass in the entity's
     * [OutputStream] and the total number of bytes to be written.
     * For example you might pass in a multi-part entity and the length of that
     * entity. This class will then record the number of bytes that have been
     * written and report using the progress listener.
     */
    class ProgressOutputStream(
        outputStream: OutputStream,
        progressListener: ProgressListener,
        total: Long
    ) :
        FilterOutputStream(outputStream) {
        private val total: Long
        private var transferredBytes: Long = 0
        private val progressListener: ProgressListener

        @Throws(IOException::class)
        override fun write(buffer: ByteArray, offset: Int, length: Int) {
            // Bytes are counted only after the underlying write returns, so a write that throws is
            // never reported as progress.
            out.write(buffer, offset, length)
            transferredBytes += length.toLong()
            progressListener.transferred(progressPercent)
        }

        /**
         * Single-byte writes go through FilterOutputStream.write(Int) to the wrapped stream and
         * are not added to transferredBytes.
         */
        @Throws(IOException::class)
        override fun write(buffer: ByteArray) {
            out.write(buffer)
            transferredBytes += buffer.size.toLong()
            progressListener.transferred(progressPercent)
        }

        /**
         * For example, 512 of 2048 bytes gives 25.0. A zero total makes the float division yield
         * NaN or infinity rather than throw.
         */
        private val progressPercent: Float
            get() = transferredBytes.toFloat() / total.toFloat() * 100

        init {
            this.total = total
            this.progressListener = progressListener
        }
    }

    /**
     * Interface to allow clients to listen to updates on an outgoing
     * HTTP connection.
     */
    interface ProgressListener {
        /**
         * Updates the progress listener with the percentage sent as a number
         * from 0.0 to 100.0.
         *
         * @param progress percentage progress between 0.0 and 100.0
         */
        fun transferred(progress: Float)
    }

}
