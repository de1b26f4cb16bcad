/*
 * Mutable record of one chat line: a label, the text and a local flag, with empty-string defaults.
 */
package net.ZaldeVel.chat;

public final class ChatEntry {

	public String sender = "";
	public String text = "";
	public boolean local = false;

	public ChatEntry() {
	}
}
