/*
 * Builds an EngineKey by passing the model, signature, width, height, transformation map, resource
 * and transcode classes and Options to its constructor in the same order, with no checks or
 * defaults applied.
 */
package com.seltetra;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;

import java.util.Map;

public class EngineKeyFactory {

    public EngineKey buildKey(
            Object model,
            Key signature,
            int width,
            int height,
            Map<Class<?>, Transformation<?>> transformations,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            Options options) {
        return new EngineKey(
                model, signature, width, height, transformations, resourceClass, transcodeClass, options);
    }
}
