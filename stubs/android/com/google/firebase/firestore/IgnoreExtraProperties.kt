// Part of the Cloud Firestore stand-in (see FirebaseFirestore.kt): the marker for classes that
// DocumentSnapshot.toObject fills while ignoring document fields the class does not have (the stand-in's
// mapper always ignores them).
package com.google.firebase.firestore

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class IgnoreExtraProperties
