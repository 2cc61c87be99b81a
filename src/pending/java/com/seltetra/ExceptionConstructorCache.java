/*
 * Caches, per exception class, the Throwable-to-Throwable function from
 * ExceptionsConstructorKt.OooO00o and serves it through the coroutines CtorCache lookup. A lookup
 * first reads the shared map under the read lock. On a miss it takes the write lock, checks the
 * map again, then creates and stores the entry. The WeakHashMap holds its class keys weakly, so an
 * entry can be dropped once its class is otherwise unreachable.
 */
package com.seltetra;

import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.CtorCache;
import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class ExceptionConstructorCache extends CtorCache {
    public static final WeakHashMap<Class<? extends Throwable>, Function1<Throwable, Throwable>> cache;
    public static final ReentrantReadWriteLock cacheLock;
    public static final ExceptionConstructorCache instance;

    static {
        ExceptionConstructorCache cacheInstance = new ExceptionConstructorCache();
        instance = cacheInstance;
        cacheLock = new ReentrantReadWriteLock();
        cache = new WeakHashMap<>();
    }

    @Override // kotlinx.coroutines.internal.CtorCache
    public Function1<Throwable, Throwable> get(Class<? extends Throwable> jClass) {
        ReentrantReadWriteLock reentrantReadWriteLock = cacheLock;
        ReentrantReadWriteLock.ReadLock firstReadLock = reentrantReadWriteLock.readLock();
        firstReadLock.lock();
        Function1<Throwable, Throwable> function1;
        try {
            function1 = cache.get(jClass);
        } finally {
            firstReadLock.unlock();
        }
        if (function1 != null) {
            return function1;
        }
        // Release any read holds of this thread before taking the write lock, then restore them.
        ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
        int readHoldCount;
        // ReentrantReadWriteLock cannot upgrade a read hold to a write hold, so the thread's read
        // holds must be released first. If the thread already holds the write lock it can re-enter
        // it, so no read holds are released.
        if (reentrantReadWriteLock.getWriteHoldCount() == 0) {
            readHoldCount = reentrantReadWriteLock.getReadHoldCount();
        } else {
            readHoldCount = 0;
        }
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = reentrantReadWriteLock.writeLock();
        writeLock.lock();
        try {
            // Checks again because another thread may have stored this class between the read
            // unlock and taking the write lock.
            Function1<Throwable, Throwable> function12 = cache.get(jClass);
            if (function12 != null) {
                return function12;
            }
            Function1 createdConstructor = ExceptionsConstructorKt.OooO00o(jClass);
            cache.put(jClass, createdConstructor);
            return createdConstructor;
        } finally {
            // Takes the released read holds again before dropping the write lock, which is a
            // permitted downgrade. For example, 2 holds released earlier means 2 are retaken here,
            // so the caller's read-hold count is unchanged on return or on exception.
            for (int i = 0; i < readHoldCount; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }
}
