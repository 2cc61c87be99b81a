package com.seltetra.models

/** One phone number of a device contact, as the contact list reads it (type is the phone type column). */
data class ContactModel(val name: String, val number: String, val type: Int)
