package com.google.firebase.auth;

/** Stand-in for Firebase Auth's sign-in result (Firebase Auth is not served): the signed-in user. */
public interface AuthResult {
    FirebaseUser getUser();
}
