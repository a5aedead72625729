package com.gk.current.affairs;

import static com.gk.current.affairs.Start.click;
import static com.gk.current.affairs.Start.launch;
import static com.gk.current.affairs.Start.tap;
import static com.gk.current.affairs.Start.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the jobs rest on that the job tests do not walk through. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	/**
	 * Previous on the first item and next on the last move nothing; where the pager shows
	 * answers, they clear it.
	 */
	@Test
	public void pagersStayWithinTheirItemsAndClearTheAnswerAtEitherEnd() throws Exception {
		assertBounds(tap(launch("Current Affairs"), 0), true);
		assertBounds(tap(tap(launch("GK Notes"), 0), 0), false);
		assertBounds(tap(launch("GK Questions"), 0), true);
		assertBounds(tap(tap(launch("Solved Papers"), 0), 0), true);
	}

	static void assertBounds(Activity pager, boolean answers) {
		String first = text(pager, R.id.notes);
		String total = text(pager, R.id.count).substring(1);
		int count = Integer.parseInt(total.substring(1));
		pressAt(pager, "previous", answers);
		assertEquals("1" + total, text(pager, R.id.count));
		assertEquals(first, text(pager, R.id.notes));

		for (int i = 1; i < count; i++) {
			click(pager, "next");
		}
		String last = text(pager, R.id.notes);
		pressAt(pager, "next", answers);
		assertEquals(count + total, text(pager, R.id.count));
		assertEquals(last, text(pager, R.id.notes));
	}

	static void pressAt(Activity pager, String control, boolean answers) {
		if (answers) {
			click(pager, "answer");
		}
		click(pager, control);
		if (answers) {
			assertEquals("", text(pager, R.id.answer));
		}
	}
}
