/*
 * Groups a kotlinx.coroutines Flow with an int capacity, a BufferOverflow policy and a
 * CoroutineContext. The constructor stores each argument as given in a public final field that is
 * never reassigned.
 */
package com.seltetra;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public final class FlowConfig {
    public final Flow flow;
    public final int capacity;
    public final BufferOverflow onBufferOverflow;
    public final CoroutineContext context;
    public FlowConfig(final Flow flow, final int capacity, final BufferOverflow onBufferOverflow, final CoroutineContext context) {
        this.flow = flow;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
        this.context = context;
    }
}
