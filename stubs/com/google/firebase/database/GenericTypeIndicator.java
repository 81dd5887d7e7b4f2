/** Stand-in for the Firebase Realtime Database type token (the app subclasses it anonymously). */
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
