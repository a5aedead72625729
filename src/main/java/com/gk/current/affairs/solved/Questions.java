/*
 * Shows solved questions for the subject picked in GKSub one at a time, with a reveal-answer
 * action. A background task reads the SolvedPapers table, keeps rows whose column 5 matches that
 * subject, and fills parallel question and answer lists. When it finishes, it sets total and shows
 * the first question. The click handlers then move index within 0..total-1 and read both lists at
 * index.
 */
package com.gk.current.affairs.solved;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gk.current.affairs.DatabaseManager;
import com.gk.current.affairs.R;

import java.util.ArrayList;

public class Questions extends Activity {

	/**
	 * Parallel lists: answers.get(i) belongs to questions.get(i), since both are added together
	 * for each matching row.
	 */
	ArrayList<String> questions;
	ArrayList<String> answers;
	TextView questionView;
	TextView showAnswerButton;
	TextView answerView;
	TextView countView;
	String subject;
	ImageView previousButton, nextButton;
	/**
	 * Zero-based position of the shown question; total stays 0 until loading ends, so the handlers
	 * below leave the lists alone.
	 */
	int index;
	int total;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restored alone after the process died, this screen has no tapped row to show, so it
		// closes and the list below it loads again.
		if (Categories.titles == null) {
			finish();
			return;
		}
		setContentView(R.layout.questions);

		previousButton = (ImageView) findViewById(R.id.previous);
		nextButton = (ImageView) findViewById(R.id.next);
		countView = (TextView) findViewById(R.id.count);

		showAnswerButton = (TextView) findViewById(R.id.showanswer);
		questionView = (TextView) findViewById(R.id.notes);
		answerView = (TextView) findViewById(R.id.answer);
		subject = GKSub.selectedId;

		new LoadSolvedTask().execute();

		previousButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(index > 0) {
					index--;
					questionView.setText(questions.get(index));
					// One-based display, e.g. index 2 of 10 shows "3/10".
					countView.setText((index + 1) + "/" + total);
				}
				// Cleared even at either end, so a revealed answer never stays under a different
				// question.
				answerView.setText("");
			}
		});

		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(index < (total - 1)) {
					index++;
					questionView.setText(questions.get(index));
					countView.setText((index + 1) + "/" + total);
				}
				answerView.setText("");
			}
		});

		showAnswerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// total is 0 until the load ends, and for a paper without questions.
				if (index < total) {
					answerView.setText("Answer : " + answers.get(index));
				}
			}
		});

		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setText(Categories.titles.get(Categories.selectedIndex));
	}

	class LoadSolvedTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... unused) {
			DatabaseManager db = new DatabaseManager(getApplicationContext());
			db.createDatabase();
			db.openDatabase();
			questions = new ArrayList<String>();
			answers = new ArrayList<String>();
			// Reads every row; the subject filter is applied in the loop.
			Cursor cursor = db.queryTable("SolvedPapers");
			String question = "";
			cursor.moveToFirst();
			String refId;
			int count = cursor.getCount();
			// Runs once per row, advancing the cursor after each; an empty cursor skips the loop.
			for (int i = 1; i <= cursor.getCount(); i++) {
				refId = cursor.getString(5);
				if(subject.equalsIgnoreCase(refId)) {
					// Question text is column 1, a blank line, then column 4; the answer is column
					// 2.
					question = cursor.getString(1) + "\n\n" + cursor.getString(4);
					questions.add(question);
					answers.add(cursor.getString(2));
				}
				cursor.moveToNext();
				if (i == count) break;
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}
			db.close();
			cursor.close();
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		protected void finishLoading(String result) {
			// Set here on the main thread, after the lists are complete.
			total = questions.size();
			// A paper without questions leaves the screen empty.
			if (total > 0) {
				questionView.setText(questions.get(0));
				// index is still 0, so this shows "1/total".
				countView.setText((index + 1) + "/" + total);
			}
			answerView.setText("");
			super.onPostExecute(result);
		}

		@Override
		protected void onPostExecute(String result) {
			finishLoading(result);
		}
	}
	
}
