/*
 * Adapts a Glide Encoder to the DiskCache.Writer callback: the encoder, data and options captured
 * at construction are passed to encode once the cache supplies a target file, and encode's boolean
 * result is returned unchanged.
 */
package com.seltetra;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

public class EncoderWriter implements DiskCache.Writer {
    public final Object data;
    public final Encoder encoder;
    public final Options options;

    public EncoderWriter(Encoder encoder, Object data, Options options) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }

    @Override
    public boolean write(File file) {
        return this.encoder.encode(this.data, file, this.options);
    }
}
