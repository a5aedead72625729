/*
 * Shows the list of months for current affairs. A background task copies and opens the database,
 * reads every row of CurrentAffairsMonths into the static titles and ids lists, and the adapter
 * then draws one row per title. Tapping a row stores its position and month code in static fields,
 * starts Questions and then calls showInterstitial. Questions reads those fields, not intent
 * extras. The interstitial objects are created and given their first requests in onCreate, before
 * the list loads.
 */
package com.gk.current.affairs.affairs;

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

import com.facebook.ads.h;
import com.gk.current.affairs.DatabaseManager;
import com.gk.current.affairs.R;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;

import java.util.ArrayList;

/**
 * Lists the months and their question are shown on click on each month.
 * 
 *
 */
public class Categories extends Activity implements h{

	/**
	 * Static so Questions can read the tapped month's code. The default stays until a tap replaces
	 * it.
	 */
	public static String selectedCategory = "1101";
	private com.facebook.ads.g facebookAd;
	g interstitialAd;
	ListView listView;
	public static int selectedPosition;
	/**
	 * Filled in the same order as ids, so one position indexes both lists. It is null until the
	 * first load starts, and Questions tests for that.
	 */
	public static ArrayList<String> titles;
	public static ArrayList<String> ids;
	int rowCount = 0;

	
	/**
	 * Load the facebook interstitial ad.
	 */
	private void loadFacebookAd(){
		facebookAd = new com.facebook.ads.g(getApplicationContext(), "YOUR_PLACEMENT_ID");
		facebookAd.a(this);
		facebookAd.a();
	}

	/**
	 * show the interstitial ad
	 */
	void showInterstitial() {
		// Tries three branches in order: the object made in loadFacebookAd, then interstitialAd,
		// and otherwise a new interstitial. That new interstitial calls b() on itself in its c()
		// callback after its request is made.
		if (facebookAd.c()) {
			facebookAd.d();
		} else if (interstitialAd.a()) {
			interstitialAd.b();
		} else {
			final g interstitial = new g(this); // display an ad
			interstitial.a(getApplicationContext().getString(
					R.string.inter_id));
			interstitial.a(new a_2() {
				@Override
				public void c() {
					// Show the ad from this callback.
					super.c();
					interstitial.b();
				}
			});
			c_2 adRequest = new c_2.a().a();

			interstitial.a(adRequest);
		}
	}

	@Override
	public void a(com.facebook.ads.a_2 ad, com.facebook.ads.b error) {

	}

	@Override
	public void a(com.facebook.ads.a_2 ad) {

	}

	@Override
	public void b(com.facebook.ads.a_2 ad) {

	}

	@Override
	public void c(com.facebook.ads.a_2 ad) {

	}

	@Override
	public void d(com.facebook.ads.a_2 ad) {

	}

	@Override
	public void e(com.facebook.ads.a_2 ad) {
		// Calls a() on facebookAd again from this callback, as loadFacebookAd does right after
		// creating it.
		facebookAd.a();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gk);
		
		loadFacebookAd();

		interstitialAd = new g(this);
		interstitialAd.a(getApplicationContext().getString(
				R.string.inter_id));
		interstitialAd.a(new a_2() {
			@Override
			public void b() {
				// Load the next ad.
				super.b();

				c_2 adRequest = new c_2.a().a();
				interstitialAd.a(adRequest);
			}
		});

		// Create ad request.
		c_2 adRequest = new c_2.a().a();

		// Begin loading your interstitial.
		interstitialAd.a(adRequest);

		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				selectedPosition = position;
				Intent intent = new Intent(getApplicationContext(),
						Questions.class);
				// Stored in the static field that Questions reads in its onCreate, so that screen
				// gets this row's month.
				selectedCategory = ids.get(selectedPosition);
				
				startActivity(intent);
				
				showInterstitial();

			}
		});
		TextView titleTV = (TextView) findViewById(R.id.title);
		titleTV.setText("Current Affairs");
		new LoadCategoriesTask().execute();
	}
	
	class LoadCategoriesTask extends AsyncTask<String, Integer, String> {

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
			ids = new ArrayList<String>();
			Cursor rs = dm.queryTable("CurrentAffairsMonths");
			rs.moveToFirst();
			int i = 1;
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			rowCount = rs.getCount();
				// Reads one row per pass and stops after the last. With 3 rows, i goes 1, 2, 3,
				// and the break at i == 3 ends the loop after the third row. With 0 rows the body
				// never runs.
				while (i <= rs.getCount()) {
					titles.add(rs.getString(0)); // Month Names
					ids.add(rs.getString(1)); // Month Codes

					rs.moveToNext();
					if (i == rowCount)
						break;
					i++;
				}
			// The rows are already copied into the lists, so the manager and then the cursor can
			// be closed here.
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
			// Runs on the UI thread after doInBackground, so the adapter sees the finished lists.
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
			// A new row is inflated on each call. Each title must be non-empty, since its first
			// character is read below.
			View view = getLayoutInflater().inflate(R.layout.listitem, null);
			TextView titleTV = (TextView) view.findViewById(R.id.app_title);
			titleTV.setText(titles.get(position));
			// The same color value goes to the drawable built from the title's first letter and to
			// the visible line. The icon that holds the drawable is then hidden.
			int color = com.a.a.a.a.b.a();
			com.a.a.a_2 drawable = com.a.a.a_2.a()
					.a(String.valueOf(titleTV.getText().charAt(0)),
							color);
			ImageView thumbnailIV = (ImageView) view.findViewById(R.id.icon);
			thumbnailIV.setImageDrawable(drawable);
			thumbnailIV.setVisibility(View.GONE);
			ImageView lineIV = (ImageView) view.findViewById(R.id.line);

			lineIV.setBackgroundColor(color);
			lineIV.setVisibility(View.VISIBLE);

			return view;
		}
	}

	@Override
	public void onDestroy() {
		// Calls b() only on an object that loadFacebookAd actually created.
		if (facebookAd != null) {
			facebookAd.b();
		}
		super.onDestroy();
	}
}
