/*
 * Builds an OooO0OO context for an AWT Canvas. It first passes true and, if that constructor
 * throws LWJGLException, retries once with false. Both attempts get the same pixel format and
 * attributes. No graphics configuration is chosen here, because the chooser always returns null.
 */
package com.seltetra;

import java.awt.Canvas;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.ContextAttribs;
import org.lwjgl.opengl.OooO0OO;
import org.lwjgl.opengl.PixelFormat;

public final class CanvasContextFactory
implements ContextFactory {
    @Override
    public GlContext createContext(Canvas canvas, PixelFormat pixelFormat, ContextAttribs contextAttribs) {
        try {
            // the constructor can throw LWJGLException without declaring it
            if (false) {
                throw (LWJGLException) null;
            }
            return new OooO0OO(canvas, pixelFormat, contextAttribs, true);
        }
        catch (LWJGLException e) {
            return new OooO0OO(canvas, pixelFormat, contextAttribs, false);
        }
    }

    @Override
    public GraphicsConfiguration chooseGraphicsConfiguration(GraphicsDevice graphicsDevice, PixelFormat pixelFormat) {
        return null;
    }
}
