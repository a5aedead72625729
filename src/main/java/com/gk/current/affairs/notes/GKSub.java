/*
 * Lists the sub-topics of the subject chosen in GeneralKnowledge. onCreate takes that subject's
 * title and code from the static fields of GeneralKnowledge. A background task then keeps the
 * notes2 rows whose third column equals the code, putting their first column in ids and their
 * second in titles. Tapping a row stores its position and id in static fields, starts Notes and
 * then runs showInterstitial.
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

import com.facebook.ads.h;
import com.gk.current.affairs.DatabaseManager;
import com.gk.current.affairs.R;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;

import java.util.ArrayList;

/**
 * 
 * Shows the available subtopic notes of a selected subject.
 * 
 * 
 */
public class GKSub extends Activity implements h {

	/**
	 * Set to the tapped row's id before Notes starts. It is static, so other classes can see it
	 * without intent extras.
	 */
	public static String selectedSubject = "2001";
	private com.facebook.ads.g facebookAd;
	g interstitialAd;
	ListView listView;
	/**
	 * This default holds only until onCreate copies GeneralKnowledge.selectedSubjectCode into it,
	 * which happens before the loading task starts.
	 */
	String subjectCode = "1101";
	public static int selectedPosition;
	/**
	 * A separate list from GeneralKnowledge.titles. It holds sub-topic names and shares its
	 * positions with ids.
	 */
	public static ArrayList<String> titles;
	public static ArrayList<String> ids;
	int rowCount = 0;

	private void loadFacebookAd() {
		facebookAd = new com.facebook.ads.g(getApplicationContext(),
				"YOUR_PLACEMENT_ID");
		facebookAd.a(this);
		facebookAd.a();
	}

	void showInterstitial() {
		// Checks facebookAd, then interstitialAd. Only when neither call returns true does it
		// build a fresh interstitial, which calls b() on itself in its c() callback.
		if (facebookAd.c()) {
			facebookAd.d();
		} else if (interstitialAd.a()) {
			interstitialAd.b();
		} else {
			final g interstitial = new g(this); // display an ad
			interstitial.a(getApplicationContext().getString(R.string.inter_id));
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
		// Calls a() on facebookAd again from this callback, as loadFacebookAd does after setup.
		facebookAd.a();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restored alone after the process died, this screen has no tapped row to show, so it
		// closes and the list below it loads again.
		if (GeneralKnowledge.titles == null) {
			finish();
			return;
		}
		setContentView(R.layout.gk);

		loadFacebookAd();

		interstitialAd = new g(this);
		interstitialAd.a(getApplicationContext().getString(R.string.inter_id));
		// Each time this listener's b() runs, interstitialAd gets a new request built the same way
		// as the first one below.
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
				// Reads ids at the tapped position. That position matches titles because both
				// lists are appended in the same step.
				selectedSubject = ids.get(selectedPosition);
				Intent intent = new Intent(getApplicationContext(),
						Notes.class);
				startActivity(intent);
				showInterstitial();
			}
		});

		TextView titleTV = (TextView) findViewById(R.id.title);
		titleTV.setText(GeneralKnowledge.titles
				.get(GeneralKnowledge.selectedPosition));
		// Must run before execute below, because the background task filters rows by subjectCode.
		subjectCode = GeneralKnowledge.selectedSubjectCode;
		new LoadSubTopicsTask().execute();
	}

	class LoadSubTopicsTask extends AsyncTask<String, Integer, String> {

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
			Cursor rs = dm.queryTable("notes2");
			rs.moveToFirst();
			int i = 1;
			rowCount = rs.getCount();

			// Scans every row. For 4 rows, i runs from 1 to 4 and the loop breaks right after the
			// fourth. Rows with another code are skipped but still counted.
			while (i <= rs.getCount()) {
				if (subjectCode.equalsIgnoreCase(rs.getString(2))) {
					ids.add(rs.getString(0));
					titles.add(rs.getString(1));
				}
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
			SubTopicAdapter subTopicAdapter = new SubTopicAdapter();
			listView.setAdapter(subTopicAdapter);
			super.onPostExecute(result);
		}

	}

	public class SubTopicAdapter extends BaseAdapter {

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
			// Sub-topic rows use text size 20, hide the icon and show the color only on the line.
			// Each title must be non-empty, since charAt(0) is read.
			titleTV.setTextSize(20);
			int color = com.a.a.a.a.b.a();
			com.a.a.a_2
					.a().a(
							String.valueOf(titleTV.getText().charAt(0)),
							color);
			ImageView lineIV = (ImageView) view.findViewById(R.id.line);
			lineIV.setBackgroundColor(color);
			lineIV.setVisibility(View.VISIBLE);
			ImageView thumbnailIV = (ImageView) view.findViewById(R.id.icon);
			thumbnailIV.setVisibility(View.GONE);
			return view;
		}
	}

	@Override
	public void onDestroy() {
		// b() runs only if loadFacebookAd created the object. The early finish() in onCreate
		// returns before that call.
		if (facebookAd != null) {
			facebookAd.b();
		}
		super.onDestroy();
	}

}
