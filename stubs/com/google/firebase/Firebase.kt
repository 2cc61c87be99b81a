/* Stand-in for firebase-common's Firebase entry point (com.google.firebase:firebase-common), kept while that artifact is not on the build: the receiver of the Firebase KTX properties. */
package com.google.firebase

object Firebase
