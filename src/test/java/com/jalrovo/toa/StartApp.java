/*
 * Launches whichever activity the manifest names as launcher and waits for it to finish. It then
 * prints every activity it started, builds home from its intent and prints the visible text of
 * home's view tree. Nothing is asserted; the output is a readable trace of start-up.
 */
package com.jalrovo.toa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command of README (mvn -q test -Dtest=StartApp): launches the manifest's launcher
 * activity, lets the start finish, and prints each screen that opened and what home shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.jalrovo.toa");
		System.out.println("Launcher: " + launch.getComponent().getClassName());
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		// Up to 400 rounds of 25 ms sleeps, about ten seconds, idling the main looper each round
		// so work posted from background threads can run.
		for (int i = 0; i < 400 && !splash.isFinishing(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		LinkedList<Intent> opened = new LinkedList<Intent>();
		// getNextStartedActivity hands back the newest start first, so addFirst puts the list back
		// into launch order.
		for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null;)
			opened.addFirst(next); // the last started comes first
		Intent home = null;
		for (Intent next : opened) {
			System.out.println("Opened: " + next.getComponent().getShortClassName());
			if (next.getComponent().getClassName().equals(TheoryOfAcutes.class.getName()))
				home = next;
		}
		Activity acutes = Robolectric.buildActivity(TheoryOfAcutes.class, home).setup().get();
		System.out.println("Home screen shows:");
		print(acutes.findViewById(R.id.mainl));
	}

	private static void print(View view) {
		// An invisible view is skipped with its whole subtree. Only non-empty text is printed,
		// indented and in brackets.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("  [" + ((TextView) view).getText() + "]");
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
