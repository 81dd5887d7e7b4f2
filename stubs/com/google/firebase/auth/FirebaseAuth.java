/** Stand-in for the Firebase Authentication client: only the instance the app fetches; it signs nobody in. */
package com.google.firebase.auth;

public class FirebaseAuth {
	private static final FirebaseAuth INSTANCE = new FirebaseAuth();

	public static FirebaseAuth getInstance() {
		return INSTANCE;
	}
}
