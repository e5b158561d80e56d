/*
 * Declares reading, writing and clearing a set of credential strings.
 */
package com.bradero.app.models;

public interface CredentialStore {
	String[] read();
	void write(String[] strings);
	void clearCredentials();
}
