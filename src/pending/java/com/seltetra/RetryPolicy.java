/*
 * Value object that holds retry settings. These are an attempt limit, an initial and a maximum
 * backoff in nanoseconds, a backoff multiplier, an optional per-attempt receive timeout and a set
 * of retryable status codes. All fields are final, and the status set is copied into an
 * ImmutableSet, so an instance cannot change after construction. Equality, hashing and toString
 * all cover every one of the six fields.
 */
package com.seltetra;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

public final class RetryPolicy {
    public final int maxAttempts;
    public final long initialBackoffNanos;
    public final long maxBackoffNanos;
    public final double backoffMultiplier;

    /**
     * This is a boxed Long so it can be null when no per-attempt timeout is given. For that reason
     * equals compares it with Objects.equal rather than ==.
     */
    public final Long perAttemptRecvTimeoutNanos;
    public final Set retryableStatusCodes;

    public RetryPolicy(
            int maxAttempts,
            long initialBackoffNanos,
            long maxBackoffNanos,
            double backoffMultiplier,
            Long perAttemptRecvTimeoutNanos,
            Set retryableStatusCodes) {
        this.maxAttempts = maxAttempts;
        this.initialBackoffNanos = initialBackoffNanos;
        this.maxBackoffNanos = maxBackoffNanos;
        this.backoffMultiplier = backoffMultiplier;
        this.perAttemptRecvTimeoutNanos = perAttemptRecvTimeoutNanos;
        // ImmutableSet.copyOf throws NullPointerException for a null set or a null element. Later
        // changes to the caller's set do not reach this copy.
        this.retryableStatusCodes = ImmutableSet.copyOf(retryableStatusCodes);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RetryPolicy)) {
            return false;
        }
        RetryPolicy that = (RetryPolicy) o;
        return this.maxAttempts == that.maxAttempts
                && this.initialBackoffNanos == that.initialBackoffNanos
                && this.maxBackoffNanos == that.maxBackoffNanos
                && Double.compare(this.backoffMultiplier, that.backoffMultiplier) == 0
                && Objects.equal(this.perAttemptRecvTimeoutNanos, that.perAttemptRecvTimeoutNanos)
                && Objects.equal(this.retryableStatusCodes, that.retryableStatusCodes);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(
                maxAttempts,
                initialBackoffNanos,
                maxBackoffNanos,
                backoffMultiplier,
                perAttemptRecvTimeoutNanos,
                retryableStatusCodes);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("maxAttempts", maxAttempts)
                .add("initialBackoffNanos", initialBackoffNanos)
                .add("maxBackoffNanos", maxBackoffNanos)
                .add("backoffMultiplier", backoffMultiplier)
                .add("perAttemptRecvTimeoutNanos", perAttemptRecvTimeoutNanos)
                .add("retryableStatusCodes", retryableStatusCodes)
                .toString();
    }
}
