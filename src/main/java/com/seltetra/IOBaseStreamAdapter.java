/*
 * Presents a commons-io IOBaseStream as a standard java.util.stream BaseStream by forwarding each
 * BaseStream call to the wrapped delegate. Calls that return commons-io types are converted back
 * to plain Java types, either with asIterator or with unwrap. Callers therefore never handle the
 * IO-specific iterator, spliterator or stream wrappers.
 */
package com.seltetra;

import java.util.Iterator;
import java.util.Spliterator;
import java.util.stream.BaseStream;

import org.apache.commons.io.function.IOBaseStream;
import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.function.Uncheck;

public class IOBaseStreamAdapter implements BaseStream {
    public final IOBaseStream delegate;

    public IOBaseStreamAdapter(IOBaseStream delegate) {
        this.delegate = delegate;
    }

    @Override // java.lang.AutoCloseable
    public void close() {
        this.delegate.close();
    }

    @Override // java.util.stream.BaseStream
    public boolean isParallel() {
        return this.delegate.isParallel();
    }

    @Override // java.util.stream.BaseStream
    public Iterator iterator() {
        return this.delegate.iterator().asIterator();
    }

    @Override // java.util.stream.BaseStream
    public BaseStream onClose(final Runnable closeHandler) {
        // Wraps the plain close handler as an IORunnable so the delegate can accept it.
        // Uncheck.apply rethrows any IOException from the delegate's onClose as an unchecked
        // exception, and the returned IO stream is unwrapped back to a BaseStream.
        return Uncheck.apply(this.delegate::onClose, (IORunnable) () -> runRunnable(closeHandler)).unwrap();
    }

    /**
     * Runs the handler directly. onClose uses this method to turn a Runnable into an IORunnable.
     */
    public static void runRunnable(Runnable runnable) {
        runnable.run();
    }

    @Override // java.util.stream.BaseStream
    public BaseStream parallel() {
        return this.delegate.parallel().unwrap();
    }

    @Override // java.util.stream.BaseStream
    public BaseStream sequential() {
        return this.delegate.sequential().unwrap();
    }

    @Override // java.util.stream.BaseStream
    public Spliterator spliterator() {
        return this.delegate.spliterator().unwrap();
    }

    @Override // java.util.stream.BaseStream
    public BaseStream unordered() {
        return this.delegate.unordered().unwrap();
    }
}
