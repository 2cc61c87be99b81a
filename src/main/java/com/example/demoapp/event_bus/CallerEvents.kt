/*
 * Sealed marker interface that the update event hierarchy below implements.
 */
package com.example.demoapp.event_bus

sealed interface CallerEvents
