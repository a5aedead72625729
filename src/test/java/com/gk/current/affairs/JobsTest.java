/*
 * Drives the app as a user would through Start's launch, tap and click helpers, and checks each
 * screen against the GK database that sits at the app's database path. column reads the expected
 * values straight from that database. assertSection and the row helpers check list screens, and
 * assertPages walks a pager's first two items. A test often takes the id at index n of a query and
 * taps row n, which holds only while each list shows its rows in the query's order.
 */
package com.gk.current.affairs;

import static com.gk.current.affairs.Start.click;
import static com.gk.current.affairs.Start.launch;
import static com.gk.current.affairs.Start.rows;
import static com.gk.current.affairs.Start.tap;
import static com.gk.current.affairs.Start.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** One test for each thing the app does, from the launcher entry through the taps a user makes. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	/** One column of the copied database, read with its own query. */
	static String[] column(String sql, String... args) {
		// Opens the file anew, read only, and closes it before returning; every caller here runs
		// it only after a screen was launched or the file was copied. Column 0 of each row comes
		// back as a String, so numeric ids arrive as their digits, and a query with no rows gives
		// an empty array.
		File file = RuntimeEnvironment.getApplication().getDatabasePath("GK");
		SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		List<String> values = new ArrayList<String>();
		Cursor cursor = db.rawQuery(sql, args);
		while (cursor.moveToNext()) {
			values.add(cursor.getString(0));
		}
		cursor.close();
		db.close();
		return values.toArray(new String[0]);
	}

	/** Pages from the first item to the second and back, showing the answer on the way. */
	static void assertPages(Activity screen, String[] texts, String[] answers) {
		// For five texts, total is "/5": the counter must read "1/5", then "2/5" after next, then
		// "1/5" again after previous.
		String total = "/" + texts.length;
		// Two items at least, or texts[1] below would be out of range.
		assertTrue(texts.length >= 2);
		assertEquals("1" + total, text(screen, R.id.count));
		assertEquals(texts[0], text(screen, R.id.notes));
		click(screen, "next");
		assertEquals("2" + total, text(screen, R.id.count));
		assertEquals(texts[1], text(screen, R.id.notes));
		// answers is null for a pager with no answer view; the answer checked is answers[1]
		// because the pager is on item 2 when it is asked.
		if (answers != null) {
			click(screen, "answer");
			assertEquals(answers[1], text(screen, R.id.answer));
		}
		click(screen, "previous");
		assertEquals("1" + total, text(screen, R.id.count));
		assertEquals(texts[0], text(screen, R.id.notes));
		if (answers != null) {
			// Going back must clear the answer shown on item 2 rather than carry it to item 1.
			assertEquals("", text(screen, R.id.answer));
		}
	}

	/** Starts a section from its launcher entry and checks its title and rows. */
	static Activity assertSection(String label, String rowsSql) throws Exception {
		Activity section = launch(label);
		assertEquals(label, text(section, R.id.title));
		// Compared in order, so the list must show its rows in the order the query returns them.
		assertArrayEquals(column(rowsSql), rows(section));
		return section;
	}

	static View firstRow(Activity screen) {
		ListView list = screen.findViewById(R.id.list);
		// Builds row 0 with no view to reuse, so the list needs at least one row; the checks below
		// tell which of the row's two markers a list uses.
		return list.getAdapter().getView(0, null, list);
	}

	static void assertLines(Activity screen) {
		View row = firstRow(screen);
		assertEquals(View.VISIBLE, row.findViewById(R.id.line).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.icon).getVisibility());
	}

	static void assertLetterIcons(Activity screen) {
		View row = firstRow(screen);
		assertEquals(View.VISIBLE, row.findViewById(R.id.icon).getVisibility());
		// The icon must carry a drawable, not merely be visible.
		assertTrue(((ImageView) row.findViewById(R.id.icon)).getDrawable() != null);
		assertEquals(View.GONE, row.findViewById(R.id.line).getVisibility());
	}

	@Test
	public void currentAffairsListsTheMonths() throws Exception {
		assertLines(assertSection("Current Affairs", "select month from CurrentAffairsMonths"));
	}

	@Test
	public void aMonthPagesThroughItsCurrentAffairs() throws Exception {
		Activity months = launch("Current Affairs");
		// Index 1 pairs with row 1 tapped below, given the order that currentAffairsListsTheMonths
		// checks.
		String code = column("select code from CurrentAffairsMonths")[1];
		Activity month = tap(months, 1);
		assertEquals(rows(months)[1], text(month, R.id.title));
		// A month's pager text is the headline, a blank line, then the detail.
		assertPages(month,
				column("select headline || char(10) || char(10) || detail from CurrentAffairs"
						+ " where month = ?", code),
				column("select answer from CurrentAffairs where month = ?", code));
	}

	@Test
	public void gkNotesListsTheSubjects() throws Exception {
		assertLetterIcons(assertSection("GK Notes", "select name from notes1"));
	}

	@Test
	public void eachSubjectPositionListsItsSubtopics() throws Exception {
		Activity subjects = launch("GK Notes");
		for (int p = 0; p < rows(subjects).length; p++) {
			Activity subtopics = tap(subjects, p);
			assertEquals(rows(subjects)[p], text(subtopics, R.id.title));
			// Subject ids follow list position: row 0 must be 1101 and row 2 must be 1103; a tenth
			// row would give "11010".
			assertArrayEquals(column("select title from notes2 where subject = ?", "110" + (p + 1)),
					rows(subtopics));
		}
	}

	@Test
	public void aSubtopicPagesThroughItsNotes() throws Exception {
		Activity subtopics = tap(launch("GK Notes"), 2);
		// Row 2 of GK Notes is subject 1103 by the rule above.
		String id = column("select id from notes2 where subject = '1103'")[1];
		Activity notes = tap(subtopics, 1);
		assertEquals(rows(subtopics)[1], text(notes, R.id.title));
		assertPages(notes, column("select note from notes3 where subtopic = ?", id), null);
	}

	@Test
	public void gkQuestionsListsTheCategories() throws Exception {
		assertLetterIcons(assertSection("GK Questions", "select name from Category"));
	}

	@Test
	public void aCategoryPagesThroughItsQuestions() throws Exception {
		Activity categories = launch("GK Questions");
		String id = column("select id from Category")[2];
		Activity questions = tap(categories, 2);
		assertEquals(rows(categories)[2], text(questions, R.id.title));
		// Answers carry the same "Answer : " prefix the screen shows.
		assertPages(questions, column("select question from Questions where category = ?", id),
				column("select 'Answer : ' || answer from Questions where category = ?", id));
	}

	@Test
	public void solvedPapersListsTheHeadings() throws Exception {
		assertLetterIcons(assertSection("Solved Papers", "select name from SolvedPapersHeadingType"));
	}

	@Test
	public void aHeadingListsItsPapers() throws Exception {
		Activity headings = launch("Solved Papers");
		String id = column("select id from SolvedPapersHeadingType")[1];
		Activity papers = tap(headings, 1);
		assertEquals(rows(headings)[1], text(papers, R.id.title));
		assertArrayEquals(column("select name from SolvedPapersType where heading = ?", id),
				rows(papers));
		assertLines(papers);
	}

	@Test
	public void aPaperPagesThroughItsQuestions() throws Exception {
		// A fresh start: GK Questions was never opened.
		com.gk.current.affairs.questions.Categories.titles = null;
		Activity papers = tap(launch("Solved Papers"), 0);
		// Row 0 of Solved Papers is heading 1101; the second of its papers pairs with row 1 tapped
		// below.
		String id = column("select id from SolvedPapersType where heading = '1101'")[1];
		Activity questions = tap(papers, 1);
		// The title is a fixed text here, not the tapped row's, and must come out so with the GK
		// Questions static cleared.
		assertEquals("General Awareness", text(questions, R.id.title));
		assertPages(questions,
				column("select question || char(10) || char(10) || options from SolvedPapers"
						+ " where paper = ?", id),
				column("select 'Answer : ' || answer from SolvedPapers where paper = ?", id));
	}

	@Test
	public void theDatabaseIsCopiedOnceAndAnExistingFileKept() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File file = context.getDatabasePath("GK");
		// No screen has started in this test, so nothing has copied the database yet.
		assertFalse(file.exists());
		new DatabaseManager(context).createDatabase();
		byte[] asset = context.getAssets().open("GK").readAllBytes();
		assertArrayEquals(asset, Files.readAllBytes(file.toPath()));

		// Replaces the copy with bytes that are not a database; the second createDatabase must
		// leave them as they are.
		Files.write(file.toPath(), "kept".getBytes());
		new DatabaseManager(context).createDatabase();
		assertEquals("kept", new String(Files.readAllBytes(file.toPath())));
	}
}
