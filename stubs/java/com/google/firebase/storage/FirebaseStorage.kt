// Stand-in for Firebase Storage (not served): the app names a bucket but uploads through Amplify.
package com.google.firebase.storage

class FirebaseStorage(val bucketUrl: String)
