// Stand-in for Firebase Auth's signed-in user; nothing reads it.
package com.google.firebase.auth;

/**
 * Empty here; Firebase's user is abstract, with a uid.
 */
public class FirebaseUser {}
