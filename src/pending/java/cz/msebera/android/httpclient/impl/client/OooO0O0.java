/*
 * A Callable that runs one HTTP request through an HttpClient with a response handler and context,
 * recording timestamps and updating counters in a shared FutureRequestExecutionMetrics. OooO00o()
 * sets a cancel flag, which call() checks only on entry. If the flag is not set, call() executes
 * the request, reports completed or failed to the optional callback, and settles the counters in
 * finally. The getters expose creation, start and end times in milliseconds.
 */
package cz.msebera.android.httpclient.impl.client;

import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.ResponseHandler;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.concurrent.FutureCallback;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public class OooO0O0 implements Callable {
    public final FutureRequestExecutionMetrics OooOO0;
    public final ResponseHandler OooO0oo;
    public final HttpUriRequest OooO00o;
    public final HttpClient OooO0O0;
    public final HttpContext OooO0oO;
    public final FutureCallback OooO;
    public final AtomicBoolean OooO0OO = new AtomicBoolean(false);
    /**
     * Creation time. The start (OooO0o0) and end (OooO0o) times stay -1 until call() sets them.
     */
    public final long OooO0Oo = System.currentTimeMillis();
    public long OooO0o0 = -1;
    public long OooO0o = -1;

    public OooO0O0(HttpClient client, HttpUriRequest request, HttpContext context, ResponseHandler responseHandler, FutureCallback callback, FutureRequestExecutionMetrics metrics) {
        this.OooO0O0 = client;
        this.OooO0oo = responseHandler;
        this.OooO00o = request;
        this.OooO0oO = context;
        this.OooO = callback;
        this.OooOO0 = metrics;
    }

    // marks the task as cancelled and notifies the callback
    public void OooO00o() {
        // The flag only blocks a call() that has not begun; a request already executing is not
        // interrupted.
        this.OooO0OO.set(true);
        if (this.OooO != null) {
            this.OooO.cancelled();
        }

    }

    public long OooO0O0() {
        return this.OooO0o;
    }

    public long OooO0OO() {
        return this.OooO0Oo;
    }

    public long OooO0Oo() {
        return this.OooO0o0;
    }

    public Object call() throws IOException {
        if (this.OooO0OO.get()) {
            // Thrown before any metrics counter is touched, so a cancelled task leaves the
            // counters unchanged.
            throw new IllegalStateException("call has been cancelled for request " + this.OooO00o.getURI());
        } else {
            Object result;
            try {
                this.OooOO0.OooO00o().incrementAndGet();
                this.OooO0o0 = System.currentTimeMillis();

                try {
                    this.OooOO0.OooO0Oo().decrementAndGet();
                    result = this.OooO0O0.execute(this.OooO00o, this.OooO0oo, this.OooO0oO);
                    this.OooO0o = System.currentTimeMillis();
                    this.OooOO0.OooO0o0().OooO0OO(this.OooO0o0);
                    if (this.OooO != null) {
                        this.OooO.completed(result);
                    }
                } catch (Exception ex) {
                    this.OooOO0.OooO0O0().OooO0OO(this.OooO0o0);
                    this.OooO0o = System.currentTimeMillis();
                    if (this.OooO != null) {
                        this.OooO.failed(ex);
                    }

                    // The original exception still propagates to call()'s caller after failed()
                    // runs.
                    throw ex;
                }
            } finally {
                // Runs on success and failure alike, undoing the increment made at the start of
                // the try.
                this.OooOO0.OooO0OO().OooO0OO(this.OooO0o0);
                this.OooOO0.OooO0o().OooO0OO(this.OooO0o0);
                this.OooOO0.OooO00o().decrementAndGet();
            }

            return result;
        }
    }
}
