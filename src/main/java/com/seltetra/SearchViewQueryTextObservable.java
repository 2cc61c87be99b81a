/*
 * Turns a SearchView's query text into an RxJava stream of SearchViewQueryTextEvent values. Each
 * subscriber first receives the current query as the initial value, then one event for each text
 * change or submission. These events come from a Listener installed as the view's query text
 * listener. That Listener also serves as the subscription's Disposable, and disposing it removes
 * the listener from the view. Subscribing must happen on the main thread.
 */
package com.seltetra;

import android.widget.SearchView;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.Preconditions;
import com.jakewharton.rxbinding2.widget.SearchViewQueryTextEvent;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class SearchViewQueryTextObservable extends InitialValueObservable<SearchViewQueryTextEvent> {
    public final SearchView view;

    public SearchViewQueryTextObservable(SearchView view) {
        this.view = view;
    }

    @Override
    public SearchViewQueryTextEvent getInitialValue() {
        return SearchViewQueryTextEvent.create(view, view.getQuery(), false);
    }

    @Override
    public void subscribeListener(Observer<? super SearchViewQueryTextEvent> observer) {
        // Off the main thread the check fails and the method returns without installing a
        // listener.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }

        Listener listener = new Listener(view, observer);
        // A SearchView holds only one OnQueryTextListener, so a new subscription replaces the
        // listener of any earlier subscription on the same view.
        view.setOnQueryTextListener(listener);
        observer.onSubscribe(listener);
    }

    public static final class Listener extends MainThreadDisposable implements SearchView.OnQueryTextListener {
        public final SearchView view;
        public final Observer<? super SearchViewQueryTextEvent> observer;

        public Listener(SearchView view, Observer<? super SearchViewQueryTextEvent> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            view.setOnQueryTextListener(null);
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            if (!isDisposed()) {
                observer.onNext(SearchViewQueryTextEvent.create(view, query, true));
                return true;
            }
            // After disposal the submit is reported as unhandled, which leaves the SearchView to
            // carry out its default submit handling.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            if (!isDisposed()) {
                observer.onNext(SearchViewQueryTextEvent.create(view, newText, false));
                return true;
            }
            return false;
        }
    }
}
