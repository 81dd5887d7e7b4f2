/** Stand-in for the Firebase Authentication sign-in result (named only as a type by the app). */
package com.google.firebase.auth;

public interface AuthResult {
}
