/*
 * Gives the tests and a command-line run one way to move through the app: launch finds a launcher
 * entry by its label, tap clicks a list row and starts whatever activity that click asked for, and
 * click presses a pager control on the same screen. launch makes AsyncTasks run on the calling
 * thread, so a screen's loader has ended before rows or text read it. run strings these steps
 * together from system properties and prints each screen.
 */
package com.gk.current.affairs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start: does the host's part under Robolectric. Starts the launcher entry labelled -Dapp,
 * then follows -Dtaps (a row number taps that row; previous, next and answer click those
 * controls) and prints what each screen shows. Run it as the README says; it is not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() throws Exception {
		// Without -Dapp it starts Current Affairs; without -Dtaps it prints only that screen.
		Activity screen = launch(System.getProperty("app", "Current Affairs"));
		print(screen);
		// "".split(",") gives one empty string and "0,,next" an empty middle entry; both are
		// skipped.
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (tap.isEmpty()) {
				continue;
			}
			System.out.println("> " + tap);
			// All-digit entries are rows; any other word goes to click, where anything but
			// previous and next presses show-answer, so "foo" acts as answer.
			screen = tap.matches("\\d+") ? tap(screen, Integer.parseInt(tap)) : click(screen, tap);
			print(screen);
		}
	}

	/** Starts the MAIN / LAUNCHER activity of the manifest that carries this label. */
	public static Activity launch(String label) throws Exception {
		// Each loader runs to its end before the screen is looked at.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The override stays in force until changed; tap and start never set it, which RulesTest
		// relies on.
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
			if (label.equals(info.loadLabel(pm).toString())) {
				// The same MAIN intent, pointed at the matched class, starts the screen, so it
				// carries no extras.
				return start(main.setClassName(info.activityInfo.packageName, info.activityInfo.name));
			}
		}
		throw new IllegalArgumentException("No launcher entry labelled " + label);
	}

	/** Taps a row of the screen's list and starts the activity that the tap asks for. */
	public static Activity tap(Activity screen, int row) throws Exception {
		// performItemClick runs the list's click listener; the shadow records what it started, and
		// getNextStartedActivity takes that intent off the record.
		shadowOf((ListView) screen.findViewById(R.id.list)).performItemClick(row);
		Intent next = shadowOf(screen).getNextStartedActivity();
		if (next == null) {
			throw new IllegalStateException("The tap started nothing");
		}
		// The tapped screen is not finished, so a test can tap its list again, as
		// eachSubjectPositionListsItsSubtopics does.
		return start(next);
	}

	/** Clicks previous, next or answer on a pager screen. */
	public static Activity click(Activity screen, String control) {
		int id = control.equals("previous") ? R.id.previous
				: control.equals("next") ? R.id.next : R.id.showanswer;
		// A pager without show-answer throws here instead of failing later on a null view.
		if (screen.findViewById(id) == null) {
			throw new IllegalArgumentException("This screen has no " + control);
		}
		screen.findViewById(id).performClick();
		return screen;
	}

	static Activity start(Intent intent) throws Exception {
		// asSubclass throws ClassCastException for a component that is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The titles of the rows that the screen's list shows. */
	public static String[] rows(Activity screen) {
		ListView list = screen.findViewById(R.id.list);
		ListAdapter adapter = list.getAdapter();
		// Each row view is built anew with nothing to reuse, so rows come out even before the list
		// lays them out.
		String[] rows = new String[adapter.getCount()];
		for (int i = 0; i < rows.length; i++) {
			TextView title = adapter.getView(i, null, list).findViewById(R.id.app_title);
			rows[i] = title.getText().toString();
		}
		return rows;
	}

	public static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static void print(Activity screen) {
		System.out.println("[" + text(screen, R.id.title) + "]");
		// A screen with a list prints its rows; any other is taken as a pager and prints counter,
		// text and, where present, the answer.
		if (screen.findViewById(R.id.list) != null) {
			String[] rows = rows(screen);
			for (int i = 0; i < rows.length; i++) {
				System.out.println("  " + i + ". " + rows[i]);
			}
			return;
		}
		System.out.println("  " + text(screen, R.id.count));
		// Continuation lines keep the two-space indent.
		System.out.println("  " + text(screen, R.id.notes).replace("\n", "\n  "));
		if (screen.findViewById(R.id.answer) != null) {
			System.out.println("  " + text(screen, R.id.answer));
		}
	}
}
