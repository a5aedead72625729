/*
 * Shows the notes of one subject one at a time, with previous and next arrows and an "n/total"
 * counter. onCreate reads the subject key, the title list and a position from static fields of
 * GKSub, then starts LoadNotesTask. Its background step scans the whole notes3 table and keeps the
 * text of rows whose subject matches. onPostExecute then sets notesCount and shows the first note.
 * Until that happens notesCount is 0, so both arrows do nothing; the arrow handlers and the task
 * share currentIndex, notesCount and notesList.
 */
package com.gk.current.affairs.notes;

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

public class Notes extends Activity {
	String subjectKey;
	ArrayList<String> notesList;
	TextView countView;
	TextView notesView;
	int currentIndex = 0;
	int notesCount = 0;
	ImageView previousButton;
	ImageView nextButton;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored alone after the process died, this screen has no tapped row to show, so it
        // closes and the list below it loads again.
        if (GKSub.titles == null) {
            finish();
            return;
        }
        setContentView(R.layout.notes);
        
        previousButton = (ImageView)findViewById(R.id.previous);
        nextButton = (ImageView)findViewById(R.id.next);
        countView = (TextView)findViewById(R.id.count);
        notesView = (TextView)findViewById(R.id.notes);
        // Copied before the task starts, because doInBackground compares rows against subjectKey
        // rather than the static field.
        subjectKey = GKSub.selectedSubject;
        new LoadNotesTask().execute();
        
        previousButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stops at the first note, so currentIndex never goes below 0.
				if(currentIndex > 0){
					currentIndex --;
					notesView.setText(notesList.get(currentIndex));
					// The counter is 1-based: currentIndex 2 with 5 notes shows "3/5".
					countView.setText((currentIndex + 1) + "/" + notesCount);
				}
			}
		});
        
        nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With 5 notes the last index is 4, so a tap at index 4 does nothing. Before
				// loading ends notesCount is 0 and the test 0 < -1 fails.
				if(currentIndex < notesCount - 1){
					currentIndex ++;
					notesView.setText(notesList.get(currentIndex));
					countView.setText((currentIndex + 1) + "/" + notesCount);
				}
			}
		});
        
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(GKSub.titles.get(GKSub.selectedPosition));
	}
	
	class LoadNotesTask extends AsyncTask<String, Void, String>{
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected String doInBackground(String... params) {
			DatabaseManager db = new DatabaseManager(getApplicationContext());
			db.createDatabase();
			db.openDatabase();
			
			// Built on the background thread; the UI reads it only once onPostExecute has set
			// notesCount.
			notesList = new ArrayList<String>();
			Cursor cursor = db.queryTable("notes3");
			cursor.moveToFirst();
			int rowCount = cursor.getCount();
			// Rows are numbered from 1. The loop breaks after row number rowCount, so every cursor
			// row is read exactly once.
			int i = 1;
			while(i <= cursor.getCount()){
				// Column 3 holds the subject key, compared without regard to case; column 2 is the
				// note text kept for matching rows.
				if(subjectKey.equalsIgnoreCase(cursor.getString(3))){
					notesList.add(cursor.getString(2));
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
			onNotesLoaded(result);
		}
		
		protected void onNotesLoaded(String result){
			// Set here on the UI thread, and only from this point do the arrows respond.
			notesCount = notesList.size();
			// A subtopic without notes leaves the screen empty.
			if (notesCount > 0) {
				notesView.setText(notesList.get(0));
				countView.setText((currentIndex + 1) + "/" + notesCount);
			}
            super.onPostExecute(result);
		}
	}
}
