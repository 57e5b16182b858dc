/*
 * Covers start-up, home replacing itself, rate us, exit across several screens, and the crash
 * dialog, all through Robolectric activities and UserSteps dialog answers. The exit tests rely on
 * TheoryOfAcutes.openActivities being a static list shared by every screen, so that Yes on any
 * exit prompt finishes all of them. The lifecycle test checks that a destroyed home leaves that
 * list. Each test builds its own home through UserSteps.home, so screens carried over from another
 * test do not matter.
 */
package com.jalrovo.toa;

import static com.jalrovo.toa.UserSteps.answer;
import static com.jalrovo.toa.UserSteps.home;
import static com.jalrovo.toa.UserSteps.startApp;
import static com.jalrovo.toa.UserSteps.tapMenuRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startOpensHomeAndAuthorDetails() throws Exception {
		SplashScreen splash = startApp();
		assertTrue(splash.isFinishing());
		List<String> opened = new ArrayList<String>();
		Intent homeIntent = null;
		// Every intent the splash started is drained, keeping the home one so home can be built
		// from exactly what the splash sent.
		for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null;) {
			opened.add(next.getComponent().getClassName());
			if (next.getComponent().getClassName().equals(TheoryOfAcutes.class.getName()))
				homeIntent = next;
		}
		assertTrue(opened.contains(TheoryOfAcutes.class.getName()));
		assertTrue(opened.contains(ShowAuthorDetails.class.getName()));

		Activity home = Robolectric.buildActivity(TheoryOfAcutes.class, homeIntent).setup().get();
		assertEquals("Decreased", ((Button) home.findViewById(R.id.btnDcrsd)).getText().toString());
		assertEquals("Increased", ((Button) home.findViewById(R.id.btnIncrsd)).getText().toString());
		assertEquals("No Change", ((Button) home.findViewById(R.id.btnNochng)).getText().toString());
		assertTrue(home.findViewById(R.id.btnDcrsd).isShown());
		// No step of the start failed into a crash dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void returningHomeOpensANewHomeAndLetsTheOldOneGo() {
		ActivityController<TheoryOfAcutes> home = Robolectric.buildActivity(TheoryOfAcutes.class).setup();
		// Restarting after stop makes home finish itself and start a new TheoryOfAcutes; destroy
		// then takes the old one out of openActivities.
		home.pause().stop().restart();
		assertTrue(home.get().isFinishing());
		Intent next = shadowOf(home.get()).getNextStartedActivity();
		assertEquals(TheoryOfAcutes.class.getName(), next.getComponent().getClassName());
		home.stop().destroy();
		assertFalse(TheoryOfAcutes.openActivities.contains(home.get()));
	}

	@Test
	public void rateUsPositiveOpensStoreListing() {
		TheoryOfAcutes home = home();
		// Left menu row 8 is rate us. The positive answer opens a market view intent for the app's
		// package.
		tapMenuRow(home, 8);
		answer(DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.jalrovo.toa", store.getDataString());
	}

	@Test
	public void exitNoStaysAndYesFinishesEveryOpenScreen() {
		TheoryOfAcutes home = home();
		// Back on home asks whether to exit; No leaves home running.
		home.onBackPressed();
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(home.isFinishing());

		// No Change, then its first remedy: the remedy screen opens over home.
		home.findViewById(R.id.btnNochng).performClick();
		((ViewGroup) home.findViewById(R.id.NochangeR)).getChildAt(0).performClick();
		Intent remedyIntent = shadowOf(home).getNextStartedActivity();
		ShowRemedy remedy = Robolectric.buildActivity(ShowRemedy.class, remedyIntent).setup().get();
		// Row 10 of the remedy page's menu asks to exit. Yes finishes that page and home beneath
		// it, through openActivities.
		tapMenuRow(remedy, 10);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(remedy.isFinishing());
		assertTrue(home.isFinishing());

		// Back on a new home screen: Yes finishes the screen opened from it too.
		home = home();
		home.findViewById(R.id.btnNochng).performClick();
		((ViewGroup) home.findViewById(R.id.NochangeR)).getChildAt(0).performClick();
		remedy = Robolectric.buildActivity(ShowRemedy.class, shadowOf(home).getNextStartedActivity()).setup().get();
		home.onBackPressed(); // No Change back to home
		home.onBackPressed();
		// Yes on the home's own prompt also finishes the remedy page started from it, not just
		// home.
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(remedy.isFinishing());
		assertTrue(home.isFinishing());
	}

	@Test
	public void crashDialogForceCloseFinishesAndReportMailsTheTrace() {
		TheoryOfAcutes first = home();
		new CrashReporter(first, new IllegalStateException("broken step")).showCrashDialog();
		// The positive button is force close, which only finishes the screen.
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(first.isFinishing());

		TheoryOfAcutes second = home();
		new CrashReporter(second, new IllegalStateException("broken step")).showCrashDialog();
		// The negative button is report. It finishes the screen and starts a chooser around a
		// mailto intent to the contact address, with the app name plus " 1.0 Bug" as subject and
		// the exception's message in the body.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(second.isFinishing());
		Intent chooser = shadowOf(second).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertNotNull(mail);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		assertEquals(second.getString(R.string.contactus_mail), mail.getData().getSchemeSpecificPart());
		assertEquals(second.getString(R.string.app_name) + " 1.0 Bug",
				mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("broken step"));
	}
}
