/*
 * Cancels whatever Subscription is handed to accept. The object is cast first, so a
 * non-Subscription argument throws ClassCastException. The constructor only forwards its
 * subscription to SubscriberBase.
 */
package com.seltetra;

import org.reactivestreams.Subscription;

public final class CancelSubscriber
extends SubscriberBase {
    private static final long serialVersionUID = -707001650852963139L;

    public CancelSubscriber(Subscription subscription) {
        super(subscription);
    }

    @Override
    public void accept(Object object) {
        this.cancel((Subscription)object);
    }

    public void cancel(Subscription subscription) {
        subscription.cancel();
    }
}
