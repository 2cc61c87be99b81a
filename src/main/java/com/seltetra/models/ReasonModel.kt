/*
 * Pairs a reason's id with its text; both are non-null strings with no defaults.
 */
package com.seltetra.models

data class ReasonModel(
    var _id: String,
    var reason: String
)
