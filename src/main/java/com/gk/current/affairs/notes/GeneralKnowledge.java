/*
 * Shows the list of GK subjects. A background task reads the second column of every notes1 row
 * into the static titles list, and the adapter draws one row per entry with an icon built from its
 * first letter. Tapping a row stores the position, turns it into a subject code through a fixed
 * table and starts GKSub, which reads these static fields in its onCreate. No ids are read from
 * the table, so the code depends only on the row's place in the list.
 */
package com.gk.current.affairs.notes;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.a_2;
import com.facebook.ads.h;
import com.gk.current.affairs.DatabaseManager;
import com.gk.current.affairs.R;

import java.util.ArrayList;

/**
 * Shows the subjects.
 * 
 * 
 */
public class GeneralKnowledge extends Activity implements h {

	/**
	 * This default code is kept when a tap lands past the ninth row, because the switch has no
	 * case for such positions.
	 */
	public static String selectedSubjectCode = "1101";
	private com.facebook.ads.g facebookAd;
	ListView listView;
	public static int selectedPosition;
	/**
	 * Static so GKSub can read the chosen subject's title. It is set to an empty list in onCreate
	 * before the load replaces it.
	 */
	public static ArrayList<String> titles;
	int rowCount = 0;

	@Override
	public void a(a_2 ad, com.facebook.ads.b error) {

	}

	@Override
	public void a(a_2 ad) {

	}

	@Override
	public void b(a_2 ad) {

	}

	@Override
	public void c(a_2 ad) {

	}

	@Override
	public void d(a_2 ad) {

	}

	@Override
	public void e(a_2 ad) {
		facebookAd.a();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gk);

		// Making the list non-null here matters because GKSub tests it in onCreate to decide
		// whether to finish.
		titles = new ArrayList<String>();

		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				selectedPosition = position;
				Intent intent = new Intent(getApplicationContext(),
						GKSub.class);
				// Positions 0 to 8 map to 1101 through 1109, so position 4 gives 1105. Any other
				// position leaves the previous code in place.
				switch (selectedPosition) {
				case 0:
					selectedSubjectCode = "1101";
					break;

				case 1:
					selectedSubjectCode = "1102";
					break;

				case 2:
					selectedSubjectCode = "1103";
					break;

				case 3:
					selectedSubjectCode = "1104";
					break;

				case 4:
					selectedSubjectCode = "1105";
					break;

				case 5:
					selectedSubjectCode = "1106";
					break;

				case 6:
					selectedSubjectCode = "1107";
					break;

				case 7:
					selectedSubjectCode = "1108";
					break;

				case 8:
					selectedSubjectCode = "1109";
					break;

				}
				// The code is stored before GKSub starts, so its onCreate copies the matching
				// value into subjectCode.
				startActivity(intent);

			}
		});

		TextView titleTV = (TextView) findViewById(R.id.title);

		titleTV.setText("GK Notes");
		new LoadSubjectsTask().execute();
	}

	class LoadSubjectsTask extends AsyncTask<String, Integer, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(String... params) {
			DatabaseManager dm = new DatabaseManager(getApplicationContext());
			dm.createDatabase();
			dm.openDatabase();

			titles = new ArrayList<String>();
			Cursor rs = dm.queryTable("notes1");
			rs.moveToFirst();
			int i = 1;
			rowCount = rs.getCount();

			// Every row is read. With 2 rows, i is 1 and then 2, and the break after the second
			// row ends the loop. An empty table leaves titles empty.
			while (i <= rs.getCount()) {
				titles.add(rs.getString(1));
				rs.moveToNext();
				if (i == rowCount)
					break;
				i++;
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
						.permitAll().build();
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
			SubjectAdapter subjectAdapter = new SubjectAdapter();
			listView.setAdapter(subjectAdapter);
			super.onPostExecute(result);
		}

	}

	public class SubjectAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return titles.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = getLayoutInflater().inflate(R.layout.listitem, null);
			TextView titleTV = (TextView) view.findViewById(R.id.app_title);
			titleTV.setText(titles.get(position));
			// Each title must be non-empty, since its first character feeds the drawable shown as
			// this row's icon. No line color is set on these rows.
			int color = com.a.a.a.a.b.a();
			com.a.a.a_2 drawable = com.a.a.a_2.a()
					.a(String.valueOf(titleTV.getText().charAt(0)),
							color);
			ImageView thumbnailIV = (ImageView) view.findViewById(R.id.icon);
			thumbnailIV.setImageDrawable(drawable);
			return view;
		}
	}

	@Override
	public void onDestroy() {
		if (facebookAd != null) {
			facebookAd.b();
		}
		super.onDestroy();
	}

}
