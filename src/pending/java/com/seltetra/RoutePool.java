/*
 * Tracks pool entries for one route in three collections: a set of leased entries, a list of
 * available ones, and a FIFO queue of waiting LeaseFutures. Entries reach the leased set through
 * lease, which always creates a fresh entry, or through getFree, which reuses an available one.
 * free returns a leased entry to the head of the available list only when it is reusable;
 * otherwise the entry is just dropped from tracking. shutdown cancels every waiter, closes every
 * tracked entry and empties all three collections.
 */
package com.seltetra;

import cz.msebera.android.httpclient.pool.PoolEntry;
import cz.msebera.android.httpclient.util.Args;
import cz.msebera.android.httpclient.util.Asserts;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

public abstract class RoutePool {
    public final Object route;
    public final Set<PoolEntry> leased;
    public final LinkedList<PoolEntry> available;
    /**
     * queue appends at the tail and nextPending polls the head, so waiters are served in arrival
     * order.
     */
    public final LinkedList<LeaseFuture> pending;

    public RoutePool(Object route) {
        this.route = route;
        leased = new HashSet();
        available = new LinkedList();
        pending = new LinkedList();
    }

    public int getPendingCount() {
        return pending.size();
    }

    /**
     * Never reuses an entry from available; reuse goes through getFree instead.
     */
    public PoolEntry lease(Object state) {
        PoolEntry entry = createEntry(state);
        leased.add(entry);
        return entry;
    }

    public abstract PoolEntry createEntry(Object state);

    /**
     * Throws if the entry is not currently leased here, so freeing the same entry twice fails the
     * second time. A reusable entry is pushed to the head of available, where getFree scans first;
     * a non-reusable one is forgotten without being closed.
     */
    public void free(PoolEntry entry, boolean reusable) {
        Args.notNull(entry, "Pool entry");
        boolean found = leased.remove(entry);
        Asserts.check(found, "Entry %s has not been leased from this pool", entry);
        if(reusable) {
            available.addFirst(entry);
        }

    }

    /**
     * Counts only tracked entries; pending futures are not included.
     */
    public int getAllocatedCount() {
        return available.size() + leased.size();
    }

    /**
     * Scans available from the head in two passes. With a non-null state, it first takes an entry
     * whose state equals that state, then falls back to any entry with a null state; an entry
     * holding a different non-null state is never returned. For example, with available [A(s1),
     * B(null)], state s1 gives A and state s2 gives B. Returns null when nothing matches, leaving
     * available unchanged.
     */
    public PoolEntry getFree(Object state) {
        Iterator iterator;
        if(!available.isEmpty()) {
            if(state != null) {
                iterator = available.iterator();

                while(iterator.hasNext()) {
                    PoolEntry entry = (PoolEntry)iterator.next();
                    if(state.equals(entry.getState())) {
                        // Removing through the iterator keeps the in-progress scan valid while the
                        // entry moves to leased.
                        iterator.remove();
                        leased.add(entry);
                        return entry;
                    }
                }
            }

            iterator = available.iterator();

            while(iterator.hasNext()) {
                PoolEntry entry = (PoolEntry)iterator.next();
                if(entry.getState() == null) {
                    iterator.remove();
                    leased.add(entry);
                    return entry;
                }
            }
        }

        return null;
    }

    public int getAvailableCount() {
        return available.size();
    }

    /**
     * Since free only adds at the head, the tail holds the entry that has sat in available
     * longest.
     */
    public PoolEntry getLastUsed() {
        return !available.isEmpty()?(PoolEntry) available.getLast():null;
    }

    public int getLeasedCount() {
        return leased.size();
    }

    /**
     * Returns null when the queue is empty.
     */
    public LeaseFuture nextPending() {
        return (LeaseFuture)pending.poll();
    }

    /**
     * A null future is ignored rather than queued.
     */
    public void queue(LeaseFuture future) {
        if(future != null) {
            pending.add(future);
        }

    }

    /**
     * available is checked first, and the short-circuit leaves leased untouched once a match is
     * found there. The entry is not closed.
     */
    public boolean remove(PoolEntry entry) {
        Args.notNull(entry, "Pool entry");
        return available.remove(entry) || leased.remove(entry);
    }

    public void unqueue(LeaseFuture future) {
        if(future != null) {
            pending.remove(future);
        }

    }

    /**
     * Waiters are cancelled before any entry is closed. Leased entries are closed as well as
     * available ones, and all three collections end empty.
     */
    public void shutdown() {
        Iterator pendingIterator = pending.iterator();

        while(pendingIterator.hasNext()) {
            LeaseFuture future = (LeaseFuture)pendingIterator.next();
            future.cancel(true);
        }

        pending.clear();
        Iterator availableIterator = available.iterator();

        while(availableIterator.hasNext()) {
            PoolEntry entry = (PoolEntry)availableIterator.next();
            entry.close();
        }

        available.clear();
        for (PoolEntry entry : leased) {
            entry.close();
        }

        leased.clear();
    }

    @Override
    public String toString() {
        return "[route: " + route + "]" +
                "[leased: " + leased.size() + "]" +
                "[available: " + available.size() + "]" +
                "[pending: " + pending.size() + "]";
    }
}
