/*
 * Payload-free UpdateEvent subtype with no fields, matched only by its class.
 */
package com.example.demoapp.event_bus

class DarkModeEvent: UpdateEvent()
