/*
 * Sealed base for the payload-free event classes, itself a CallerEvents.
 */
package com.example.demoapp.event_bus

sealed class UpdateEvent: CallerEvents
