// Stand-in for Firebase's KTX entry point object (firebase-common-ktx is not served here): the
// receiver of Firebase.database and Firebase.firestore.
package com.google.firebase.ktx

object Firebase
