/*
 * Lists the headings of solved papers from the SolvedPapersHeadingType table and opens GKSub for
 * the tapped one. LoadCategoriesTask fills the static titles and ids lists off the UI thread, and
 * the adapter is set only in onPostExecute. A tap records the position in selectedIndex and the
 * heading id in selectedId. GKSub's onCreate reads both, together with titles, to set its title
 * and filter its rows. Callbacks arrive through h, and one of them builds a new
 * com.google.android.gms.ads.g with the inter_id string.
 */
package com.gk.current.affairs.solved;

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
import com.facebook.ads.g;
import com.facebook.ads.h;
import com.gk.current.affairs.DatabaseManager;
import com.gk.current.affairs.R;
import com.google.android.gms.ads.c_2;

import java.util.ArrayList;

public class Categories extends Activity implements h {
	/**
	 * Position of the tapped heading; GKSub uses it to take its title from titles.
	 */
	public static int selectedIndex;
	/**
	 * Parallel to ids, one entry per heading row.
	 */
	public static ArrayList<String> titles;
	public static ArrayList<String> ids;
	/**
	 * Stays "1101" until a row is tapped.
	 */
	public static String selectedId = "1101";
	ListView listView;
	/**
	 * Row count of the heading table, used to end the read loop.
	 */
	int categoryCount = 0;
	private g interstitialAd;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gk);
        
        listView = (ListView)findViewById(R.id.list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Categories.selectedIndex = position;
				Intent intent = new Intent(getApplicationContext(), GKSub.class);
				// Set before startActivity so that GKSub's onCreate, which copies it into
				// categoryKey, finds this heading's id.
				selectedId = ids.get(selectedIndex);
				startActivity(intent);
			}
		});
        
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("Solved Papers");
        new LoadCategoriesTask().execute();
	}
	
	@Override
	public void a(a_2 ad) {
		interstitialAd.d();
	}
	
	@Override
	public void a(a_2 ad, com.facebook.ads.b error) {
		// A new object is made on each call and kept only by the listener below, whose c() calls
		// b() on that same object.
		final com.google.android.gms.ads.g _interstitialAd = new com.google.android.gms.ads.g(this);
        _interstitialAd.a(getApplicationContext().getString(R.string.inter_id));
        _interstitialAd.a(new c_2.a().a());
        _interstitialAd.a(new com.google.android.gms.ads.a_2(){
        	@Override
        	public void a(int i){
        	}

        	@Override
        	public void c(){
        		_interstitialAd.b();
        	}
        });
	}

	@Override
	public void b(a_2 ad) {}

	@Override
	public void c(a_2 ad) {}

	@Override
	public void d(a_2 ad) {}

	@Override
	public void e(a_2 ad) {}
	
	@Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.b();
        }
        super.onDestroy();
    }
	
	class LoadCategoriesTask extends AsyncTask<String, Void, String>{
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected String doInBackground(String... params) {
			DatabaseManager db = new DatabaseManager(getApplicationContext());
			db.createDatabase();
			db.openDatabase();
			
			// New lists on each load, so headings from an earlier visit are not kept.
			titles = new ArrayList<String>();
			ids = new ArrayList<String>();
			Cursor cursor = db.queryTable("SolvedPapersHeadingType");
			cursor.moveToFirst();
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			categoryCount = cursor.getCount();
			int i = 1;
			// Each row is read once: 4 rows give i = 1 to 4, with a break at 4. A table with no
			// rows skips the loop.
			while(i <= cursor.getCount()){
				// Unlike the question categories, column 0 here is the title and column 1 the id.
				titles.add(cursor.getString(0));
				ids.add(cursor.getString(1));
				cursor.moveToNext();
				if(i == categoryCount)
					break;
				i++;
			}
			db.close();
			cursor.close();
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			onCategoriesLoaded(result);
		}
		
		protected void onCategoriesLoaded(String result){
			// Set on the UI thread only after both lists are complete.
			listView.setAdapter(new CategoryAdapter());
            super.onPostExecute(result);
		}
	}
	
	public class CategoryAdapter extends BaseAdapter{

		public CategoryAdapter (){
		}
		
		@Override
		public int getCount() {
			return titles.size();
		}

		@Override
		public Object getItem(int position) {
			// The click listener works from the position, so no item or id is returned here.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// A new row is inflated for every call; the recycled view is ignored.
			View listItem = getLayoutInflater().inflate(R.layout.listitem, null);
			TextView app_title = (TextView)listItem.findViewById(R.id.app_title);
			app_title.setText(titles.get(position));
			ImageView app_icon = (ImageView)listItem.findViewById(R.id.icon);
		    int color = com.a.a.a.a.b.a(); // color for the letter icon
		    // The letter icon uses the title's first character, so each title must be at least one
		    // character long.
		    com.a.a.a_2 drawable = com.a.a.a_2.a().a(String.valueOf(app_title.getText().charAt(0)), color);
		    app_icon.setImageDrawable(drawable);
			return listItem;
		}
	}
}
