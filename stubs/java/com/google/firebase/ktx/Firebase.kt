// Stand-in for Firebase's Kotlin entry point: the served firebase-common-ktx that has it needs a newer
// firebase-common than Analytics and Messaging here.
package com.google.firebase.ktx

object Firebase
