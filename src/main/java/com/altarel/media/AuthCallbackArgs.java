/*
 * Carries a username and password; the constructor makes sure neither field is null.
 */
package com.altarel.media;

public class AuthCallbackArgs {
	public String username;
	public String password;

	public AuthCallbackArgs() {
		username = "";
		password = "";
	}
}
