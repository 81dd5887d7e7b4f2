/** Stand-in for the Firebase Realtime Database error: a code and a message (the stand-in never raises one). */
package com.google.firebase.database;

public class DatabaseError {
	private final int code;
	private final String message;

	public DatabaseError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
