/*
 * Checks what the pagers do at their edges and with nothing to show, and that a screen built
 * without its list's statics closes. The pager checks go through assertBounds and assertEmpty,
 * which read the counter as "k/n"; answers is false only for the GK Notes pager, which has no
 * show-answer control, so Start.click would throw there.
 */
package com.gk.current.affairs;

import static com.gk.current.affairs.Start.click;
import static com.gk.current.affairs.Start.launch;
import static com.gk.current.affairs.Start.tap;
import static com.gk.current.affairs.Start.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import com.gk.current.affairs.notes.GKSub;
import com.gk.current.affairs.notes.GeneralKnowledge;
import com.gk.current.affairs.notes.Notes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;

/** The rules the jobs rest on that the job tests do not walk through. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	/**
	 * Previous on the first item and next on the last move nothing; where the pager shows
	 * answers, they clear it.
	 */
	@Test
	public void pagersStayWithinTheirItemsAndClearTheAnswerAtEitherEnd() throws Exception {
		// Each chain starts from a fresh launch and taps row 0 at every level.
		assertBounds(tap(launch("Current Affairs"), 0), true);
		assertBounds(tap(tap(launch("GK Notes"), 0), 0), false);
		assertBounds(tap(launch("GK Questions"), 0), true);
		assertBounds(tap(tap(launch("Solved Papers"), 0), 0), true);
	}

	static void assertBounds(Activity pager, boolean answers) {
		String first = text(pager, R.id.notes);
		// With the counter at "1/12", total becomes "/12" and count 12; reading it on item 1 keeps
		// the first part to one digit.
		String total = text(pager, R.id.count).substring(1);
		int count = Integer.parseInt(total.substring(1));
		pressAt(pager, "previous", answers);
		assertEquals("1" + total, text(pager, R.id.count));
		assertEquals(first, text(pager, R.id.notes));

		// count − 1 clicks reach the last item, so for 12 the counter reads "12/12" before the
		// last press.
		for (int i = 1; i < count; i++) {
			click(pager, "next");
		}
		String last = text(pager, R.id.notes);
		pressAt(pager, "next", answers);
		assertEquals(count + total, text(pager, R.id.count));
		assertEquals(last, text(pager, R.id.notes));
	}

	/**
	 * Showing the answer first means the empty answer checked afterwards was cleared by the press,
	 * not simply never shown.
	 */
	static void pressAt(Activity pager, String control, boolean answers) {
		if (answers) {
			click(pager, "answer");
		}
		click(pager, control);
		if (answers) {
			assertEquals("", text(pager, R.id.answer));
		}
	}

	/** A month, subtopic, category or paper without rows of its own shows an empty pager. */
	@Test
	public void aSelectionWithoutRowsShowsAnEmptyPagerWhoseControlsDoNothing() throws Exception {
		// The list screens start before the delete, so the database file is in place to open for
		// writing; only the tables the pagers read are emptied, and the lists keep their rows to
		// tap.
		Activity months = launch("Current Affairs");
		Activity subtopics = tap(launch("GK Notes"), 0);
		Activity categories = launch("GK Questions");
		Activity papers = tap(launch("Solved Papers"), 0);
		SQLiteDatabase db = SQLiteDatabase.openDatabase(
				RuntimeEnvironment.getApplication().getDatabasePath("GK").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
		for (String table : new String[] {"CurrentAffairs", "notes3", "Questions", "SolvedPapers"}) {
			db.execSQL("delete from " + table);
		}
		db.close();
		assertEmpty(tap(months, 0), true);
		assertEmpty(tap(subtopics, 0), false);
		assertEmpty(tap(categories, 0), true);
		assertEmpty(tap(papers, 0), true);
	}

	/** Until its loader has ended, a pager shows nothing and its show-answer does nothing. */
	@Test
	public void showAnswerBeforeTheLoaderEndsDoesNothing() throws Exception {
		Activity months = launch("Current Affairs");
		Activity categories = launch("GK Questions");
		Activity papers = tap(launch("Solved Papers"), 0);
		// Tasks handed to this executor are dropped, so no loader runs; it is set after the
		// launches because launch puts back the inline executor, while tap leaves it.
		ShadowPausedAsyncTask.overrideExecutor(task -> { });
		assertEmpty(tap(months, 0), true);
		assertEmpty(tap(categories, 0), true);
		assertEmpty(tap(papers, 0), true);
	}

	/**
	 * next and previous on no items must neither throw nor fill the empty counter and text.
	 */
	static void assertEmpty(Activity pager, boolean answers) {
		click(pager, "next");
		click(pager, "previous");
		if (answers) {
			click(pager, "answer");
			assertEquals("", text(pager, R.id.answer));
		}
		assertEquals("", text(pager, R.id.notes));
		assertEquals("", text(pager, R.id.count));
	}

	/**
	 * After the process died, the system restores the top screen alone, without the statics that
	 * the tapped row set; it closes, so that the list below it loads again.
	 */
	@Test
	public void aScreenRestoredWithoutTheListThatOpenedItCloses() {
		// Statics may outlive earlier tests in the run, so each is cleared first.
		com.gk.current.affairs.affairs.Categories.titles = null;
		GeneralKnowledge.titles = null;
		GKSub.titles = null;
		com.gk.current.affairs.questions.Categories.titles = null;
		com.gk.current.affairs.solved.Categories.titles = null;
		for (Class<? extends Activity> screen : Arrays.asList(
				com.gk.current.affairs.affairs.Questions.class, GKSub.class, Notes.class,
				com.gk.current.affairs.questions.Questions.class,
				com.gk.current.affairs.solved.GKSub.class,
				com.gk.current.affairs.solved.Questions.class)) {
			// setup runs the screen through resume with no intent extras, so finishing by then
			// means it called finish on its own; the class name labels a failure.
			assertTrue(screen.getName(), Robolectric.buildActivity(screen).setup().get().isFinishing());
		}
	}
}
