/*
 * Mutable holder for login credentials and two flags; the strings start null.
 */
package net.ZaldeVel.chat;

public final class LoginInfo {

	public String username = null;
	public String password = null;
	public boolean remember = false;
	public boolean autoLogin = false;

	public LoginInfo() {
	}
}
