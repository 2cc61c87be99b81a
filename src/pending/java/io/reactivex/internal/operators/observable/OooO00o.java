/*
 * Abstract base for an Observable built on one upstream ObservableSource. The source is fixed in
 * the constructor and exposed through source().
 */
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.internal.fuseable.HasUpstreamObservableSource;

public abstract class OooO00o<T, R> extends Observable<R> implements HasUpstreamObservableSource<T> {

    protected final ObservableSource<T> source;

    public OooO00o(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public final ObservableSource<T> source() {
        return source;
    }
}
