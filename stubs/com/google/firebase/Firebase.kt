/* Stand-in for firebase-common's Firebase entry point (com.google.firebase:firebase-common, which no registry serves): the receiver of the Firebase KTX properties. */
package com.google.firebase

object Firebase
