/*
 * Wraps an LWJGL OpenGL ES EGLContext with per-thread ownership and deferred destruction. The
 * constructor creates the context on the display's config, optionally sharing with another
 * context. makeCurrent binds it on the calling thread and records that thread; release unbinds it
 * and finishes a destruction that destroy requested. The static swap helpers act on whatever
 * context the calling thread made current. Most methods synchronize on the instance, and a thread
 * other than the owner is refused by makeCurrent and checkAndDestroy.
 */
package com.seltetra;

import org.lwjgl.LWJGLException;
import org.lwjgl.LWJGLUtil;
import org.lwjgl.Sys;
import org.lwjgl.opengl.OpenGLException;
import org.lwjgl.opengles.ContextAttribs;
import org.lwjgl.opengles.EGL;
import org.lwjgl.opengles.EGLContext;
import org.lwjgl.opengles.GLContext;
import org.lwjgl.opengles.GLES20;
import org.lwjgl.opengles.PowerManagementEventException;

public final class EglRenderContext implements RenderContext {
    /**
     * Per-thread current context, set by makeCurrent and cleared by release; the static helpers
     * find their target here.
     */
    public static final ThreadLocal CURRENT = new ThreadLocal();
    public final ContextAttribs attribs;
    public final EGLContext eglContext;
    public boolean destroyed;
    /**
     * Set only by destroy; until then destroyContext does nothing, so release alone never destroys
     * the context.
     */
    public boolean destroyOnRelease;
    public final EglDrawable display;
    /**
     * Null means no thread holds the context current, and checkThread then lets any thread
     * through.
     */
    public Thread ownerThread;

    static {
        // Runs once at class load so LWJGL is initialized before any context is created.
        Sys.initialize();
    }

    public EglRenderContext(EglDrawable eglDisplay, ContextAttribs contextAttributes, EglRenderContext shareContext) {
        if (eglDisplay == null) {
            throw new IllegalArgumentException();
        }
        // Locking the share context stops its synchronized destroy from running between the
        // destroyed check and createContext; without one, the lock is on this new instance.
        synchronized (shareContext != null ? shareContext : this) {
            if (shareContext != null && shareContext.destroyed) {
                throw new IllegalArgumentException("Shared context is destroyed");
            }
            this.display = eglDisplay;
            this.attribs = contextAttributes;
            // A null argument stays null in the attribs field, so getAttribs returns null even
            // though creation used new ContextAttribs(2).
            ContextAttribs attribs = contextAttributes != null ? contextAttributes : new ContextAttribs(2);
            this.eglContext = this.display.getEglDisplay().createContext(this.display.getEglConfig(), shareContext != null ? shareContext.eglContext : null, attribs.getAttribList());
        }
    }

    public static EglRenderContext getCurrent() {
        return (EglRenderContext) CURRENT.get();
    }

    private boolean isOwnedByCurrentThread() {
        return this.ownerThread == null || Thread.currentThread() == this.ownerThread;
    }

    private void checkThread() {
        if (isOwnedByCurrentThread()) {
            return;
        }
        // Thrown when another thread made the context current and has not released it.
        throw new IllegalStateException("From thread " + Thread.currentThread() + ": " + this.ownerThread + " already has the context current");
    }

    private void destroyContext() {
        // On LWJGLException destroyed stays false and the error is only logged, so a later release
        // or destroy tries again.
        if (!this.destroyed && this.destroyOnRelease) {
            try {
                this.eglContext.destroy();
                this.destroyed = true;
                this.ownerThread = null;
            } catch (LWJGLException e) {
                LWJGLUtil.log("Exception occurred while destroying context: " + e);
            }
        }
    }

    /**
     * Does nothing when the calling thread has no current context; an EGL failure is logged, not
     * thrown.
     */
    public static void setSwapInterval2(int value) {
        EglRenderContext current = getCurrent();
        try {
            if (current != null) {
                current.display.getEglDisplay().setSwapInterval(value);
            }
        } catch (LWJGLException e) {
            LWJGLUtil.log("Failed to set swap interval. Reason: " + e.getMessage());
        }
    }

    public static void swapBuffers2() {
        EglRenderContext current = getCurrent();
        if (current != null) {
            current.display.getEglSurface().swapBuffers();
        }
    }

    @Override
    public void release() {
        // Unbinding runs outside the lock; only clearing the owner and any pending destruction
        // happen under it.
        EGL.eglReleaseCurrent(this.display.getEglDisplay());
        GLContext.useContext(null);
        CURRENT.set(null);
        synchronized (this) {
            this.ownerThread = null;
            destroyContext();
        }
    }

    @Override
    public void onContextLost() {
    }

    /**
     * Idempotent: a second call after a successful destroy returns at once.
     */
    public synchronized void destroy() {
        if (this.destroyed) {
            return;
        }
        this.destroyOnRelease = true;
        boolean shouldThrow = false;
        int error = 0;
        if (isCurrent()) {
            shouldThrow = true;
            // The GL error must be read before release, while the context is still bound and can
            // be queried.
            if (GLContext.getCapabilities() != null && GLContext.getCapabilities().OpenGLES20) {
                error = GLES20.glGetError();
            }
            try {
                // A PowerManagementEventException from release is swallowed so destroyContext
                // below still runs.
                release();
            } catch (PowerManagementEventException ignored) {
            }
        }
        destroyContext();
        // The error is thrown only after destruction, so a pending GL error does not leave the
        // context alive.
        if (shouldThrow && error != 0) {
            throw new OpenGLException(error);
        }
    }

    public synchronized void checkAndDestroy() {
        // Refuses when another thread owns the context, then destroys it.
        checkThread();
        destroy();
    }

    public ContextAttribs getAttribs() {
        return this.attribs;
    }

    public EGLContext getEglContext() {
        return this.eglContext;
    }

    @Override
    public synchronized boolean isCurrent() {
        // Throws rather than returning false, so callers must not query a destroyed context.
        if (this.destroyed) {
            throw new IllegalStateException("Context is destroyed");
        }
        return EGL.eglIsCurrentContext(this.eglContext);
    }

    @Override
    public synchronized void makeCurrent() {
        checkThread();
        if (this.destroyed) {
            throw new IllegalStateException("Context is destroyed");
        }
        // Owner and thread-local are recorded before binding; EGL binds to the display's surface,
        // then GLContext is pointed at this context.
        this.ownerThread = Thread.currentThread();
        CURRENT.set(this);
        this.eglContext.makeCurrent(this.display.getEglSurface());
        GLContext.useContext(this);
    }
}
