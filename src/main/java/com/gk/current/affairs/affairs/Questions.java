/*
 * Shows the current affairs of the month chosen in Categories, one item at a time. A background
 * task keeps the CurrentAffairs rows whose sixth column matches the stored month code and builds a
 * question list and an answer list from them. The arrow buttons move a single index through those
 * lists. The title and month code come from the static fields of Categories, not from the intent.
 * The answer view is cleared on every move and filled only on request.
 */
package com.gk.current.affairs.affairs;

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

/**
 * Shows the current affairs of selected month
 * 
 * 
 */
public class Questions extends Activity {

	ImageView previousButton, nextButton;
	TextView notesView, countView, showAnswerButton, answerView;
	/**
	 * total is the number of loaded questions and index is the one shown, starting at 0. countView
	 * shows index + 1, so index 2 of 10 reads 3/10.
	 */
	int total, index;
	ArrayList<String> questionList;
	ArrayList<String> answerList;
	String categoryId;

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

		previousButton = (ImageView) this.findViewById(R.id.previous);
		nextButton = (ImageView) this.findViewById(R.id.next);
		countView = (TextView) this.findViewById(R.id.count);
		showAnswerButton = (TextView) findViewById(R.id.showanswer);
		notesView = (TextView) this.findViewById(R.id.notes);
		answerView = (TextView) this.findViewById(R.id.answer);
		categoryId = Categories.selectedCategory;

		new LoadQuestionsTask().execute();
		previousButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stops at the first question. The answer is cleared even when the index does not
				// move.
				if (index > 0) {
					index--;
					notesView.setText(questionList.get(index));
					countView.setText(index + 1 + "/" + total);
				}
				answerView.setText("");
			}
		});
		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With 5 questions the index stops at 4. With none, total - 1 is -1 and the index
				// never moves.
				if (index < total - 1) {
					index++;
					notesView.setText(questionList.get(index));
					countView.setText(index + 1 + "/" + total);
				}
				answerView.setText("");
			}
		});
		showAnswerButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// questionList and answerList grow together, so the same index gives the matching
				// answer. total is 0 until the load ends, and for a month without rows.
				if (index < total) {
					answerView.setText(answerList.get(index));
				}
			}
		});

		TextView titleTV = (TextView) findViewById(R.id.title);
		// Uses the position tapped in Categories to show that month's name as the title.
		titleTV.setText(Categories.titles.get(Categories.selectedPosition));

	}

	class LoadQuestionsTask extends AsyncTask<String, Integer, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(String... params) {
			DatabaseManager dm = new DatabaseManager(getApplicationContext());
			dm.createDatabase();
			dm.openDatabase();
			questionList = new ArrayList<String>();
			answerList = new ArrayList<String>();
			Cursor rs = dm.queryTable("CurrentAffairs");
			rs.moveToFirst();
			String question;
			int rowCount = rs.getCount();
			int i = 1;
			while (i <= rs.getCount()) {
				
				// Matching ignores case. The question text is the second column, a blank line,
				// then the fifth column, and the answer is the third column. Both lists therefore
				// grow together and stay the same length.
				if (categoryId.equalsIgnoreCase(rs.getString(5))) {
					question = rs.getString(1) + "\n\n" + rs.getString(4);
					questionList.add(question);
					answerList.add(rs.getString(2));
				}
				rs.moveToNext();
				if (i == rowCount)
					break;
				i++;
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}
			dm.close();
			rs.close();
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			populateList(result);
		}

		protected void populateList(String result) {
			// total is set only here, so the buttons do nothing until the load finishes.
			total = questionList.size();
			// A month without rows leaves the screen empty; index starts at 0.
			if (total > 0) {
				notesView.setText(questionList.get(0));
				countView.setText(index + 1 + "/" + total);
			}
			answerView.setText("");

			super.onPostExecute(result);
		}

	}
}
