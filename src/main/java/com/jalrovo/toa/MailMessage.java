/*
 * Holds the parts of one report mail; all four fields are final and are set once by the
 * constructor.
 */
package com.jalrovo.toa;

import android.content.Context;

/**
 * The parts of a report mail: who it goes to, its subject and its body, and the context that sends it.
 */
final class MailMessage {
	final Context context;
	final String recipient;
	final String subject;
	final String body;

	MailMessage(Context context, String recipient, String subject, String body) {
		this.context = context;
		this.recipient = recipient;
		this.subject = subject;
		this.body = body;
	}
}
