/*
 * Steps through the questions of the category chosen in questions.Categories and shows an answer
 * only on request. onCreate copies Categories.selectedId and starts LoadQuestionsTask, which scans
 * the Questions table and fills the parallel questions and answers lists. onPostExecute sets
 * questionCount and shows the first question. Before that the count is 0, so the arrows and the
 * answer button do nothing. Moving in either direction clears the shown answer.
 */
package com.gk.current.affairs.questions;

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

public class Questions extends Activity{
	String selectedCategory;
	ArrayList<String> questions;
	ArrayList<String> answers;
	TextView countView;
	TextView questionView;
	TextView answerView;
	TextView showAnswerButton;
	int currentIndex = 0;
	int questionCount=0;
	ImageView previousButton;
	ImageView nextButton;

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
        
        previousButton = (ImageView)findViewById(R.id.previous);
        nextButton = (ImageView)findViewById(R.id.next);
        countView = (TextView)findViewById(R.id.count);
        showAnswerButton = (TextView)findViewById(R.id.showanswer);
        questionView = (TextView)findViewById(R.id.notes);
        answerView = (TextView)findViewById(R.id.answer);
        // Copied before the task starts, because doInBackground compares rows against this copy.
        selectedCategory = Categories.selectedId;
        new LoadQuestionsTask().execute();
        
        previousButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Keeps currentIndex within 0..questionCount-1.
				if(currentIndex > 0){
					currentIndex --;
					questionView.setText(questions.get(currentIndex));
					// The counter is 1-based: index 0 of 12 shows "1/12".
					countView.setText((currentIndex + 1) + "/" + questionCount);
				}
				// Cleared on every tap, even at the first question, so an answer never stays
				// beside a different question.
				answerView.setText("");
			}
		});
        
        nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With 12 questions the last index is 11. Before loading ends, 0 < -1 is false and
				// nothing moves.
				if(currentIndex < questionCount - 1){
					currentIndex ++;
					questionView.setText(questions.get(currentIndex));
					countView.setText((currentIndex + 1) + "/" + questionCount);
				}
				answerView.setText("");
			}
		});
        
        showAnswerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Indexes answers with currentIndex. This works because answers is filled in the
				// same branch as questions and stays parallel to it. questionCount is 0 until
				// the load ends, and for a category without questions.
				if (currentIndex < questionCount) {
					answerView.setText("Answer : " + answers.get(currentIndex));
				}
			}
		});
        
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(Categories.titles.get(Categories.selectedIndex));
	}
	
	class LoadQuestionsTask extends AsyncTask<String, Void, String>{
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected String doInBackground(String... params) {
			DatabaseManager db = new DatabaseManager(getApplicationContext());
			db.createDatabase();
			db.openDatabase();
			
			// Both lists are filled together, so the same index gives a question and its answer.
			questions = new ArrayList<String>();
			answers = new ArrayList<String>();
			Cursor cursor = db.queryTable("Questions");
			cursor.moveToFirst();
			int rowCount = cursor.getCount();
			int i = 1;
			// Reads each row once: with rowCount 4 it reads rows 0 to 3 and breaks at i = 4. With
			// 0 rows the test 1 <= 0 fails at once.
			while(i <= cursor.getCount()){
				// Column 1 holds the category id, matched case-insensitively; columns 2 and 3 are
				// the question and its answer.
				if(selectedCategory.equalsIgnoreCase(cursor.getString(1))){
					questions.add(cursor.getString(2));
					answers.add(cursor.getString(3));
				}
				cursor.moveToNext();
				if(i == rowCount)
					break;
				
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
				i++;
			}
			db.close();
			cursor.close();
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			onQuestionsLoaded(result);
		}
		
		protected void onQuestionsLoaded(String result){
			// Set on the UI thread; from here on the arrows and the answer button respond.
			questionCount = questions.size();
			// A category without questions leaves the screen empty.
			if (questionCount > 0) {
				questionView.setText(questions.get(0));
				countView.setText((currentIndex + 1) + "/" + questionCount);
			}
			// Clears any answer text left in the view.
			answerView.setText("");
            super.onPostExecute(result);
		}
	}
}
