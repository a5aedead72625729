/*
 * Lists the question categories from the Category table and opens Questions for the tapped row.
 * LoadCategoriesTask fills the static titles and ids lists in the background, and the adapter is
 * attached only in onPostExecute, once both lists are complete. A tap stores the row position in
 * selectedIndex and the matching id in selectedId, and Questions reads both in its onCreate. The
 * class also takes callbacks through h; one of them builds a new com.google.android.gms.ads.g with
 * the inter_id string.
 */
package com.gk.current.affairs.questions;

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
	 * Position of the last tapped row, read by Questions to pick its title from titles.
	 */
	public static int selectedIndex;
	/**
	 * Parallel to ids: index i of each list describes the same table row.
	 */
	public static ArrayList<String> titles;
	public static ArrayList<String> ids;
	/**
	 * Holds "1101" until the first tap replaces it.
	 */
	public static String selectedId = "1101";
	ListView listView;
	/**
	 * Row count of the Category table, set in the background and used to end the read loop.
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
				Intent intent = new Intent(getApplicationContext(), Questions.class);
				// Both statics are set before startActivity, so Questions sees this row's values
				// when its onCreate runs.
				selectedId = ids.get(selectedIndex);
				startActivity(intent);
			}
		});
        
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("GK Questions");
        new LoadCategoriesTask().execute();
	}

	@Override
	public void a(a_2 ad) {
		interstitialAd.d();
	}

	@Override
	public void a(a_2 ad, com.facebook.ads.b error) {
		// A new object is created on every call and held only by the listener below, whose c()
		// calls b() on that same object.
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
	public void b(a_2 ad) { }

	@Override
	public void c(a_2 ad) { }

	@Override
	public void d(a_2 ad) { }

	@Override
	public void e(a_2 ad) {
		interstitialAd.a();
	}
	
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
			
			// Fresh lists on every load, so rows never pile up across visits.
			titles = new ArrayList<String>();
			ids = new ArrayList<String>();
			Cursor cursor = db.queryTable("Category");
			cursor.moveToFirst();
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			categoryCount = cursor.getCount();
			int i = 1;
			// With 3 rows, i = 1, 2 and 3 read rows 0, 1 and 2, and the loop breaks at i = 3. An
			// empty table has count 0 and reads nothing.
			while(i <= cursor.getCount()){
				// Column 1 is the title and column 0 the id, added at the same index.
				titles.add(cursor.getString(1));
				ids.add(cursor.getString(0));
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
			// Attached on the UI thread only after both lists are full.
			listView.setAdapter(new CategoryAdapter());
            super.onPostExecute(result);
		}
	}
	
	public class CategoryAdapter extends BaseAdapter{

		public CategoryAdapter (){
		}
		
		@Override
		public int getCount() {
			// One list row per title.
			return titles.size();
		}

		@Override
		public Object getItem(int position) {
			// Taps are resolved by position in the click listener, so no item or id is returned
			// here.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// Each row is inflated anew, and the recycled view is not reused.
			View listItem = getLayoutInflater().inflate(R.layout.listitem, null);
			TextView app_title = (TextView)listItem.findViewById(R.id.app_title);
			app_title.setText(titles.get(position));
			ImageView app_icon = (ImageView)listItem.findViewById(R.id.icon);
		    int color = com.a.a.a.a.b.a(); // color for the letter icon
		    // The icon is built from the title's first character, so every title needs at least
		    // one character.
		    com.a.a.a_2 drawable = com.a.a.a_2.a().a(String.valueOf(app_title.getText().charAt(0)), color);
		    app_icon.setImageDrawable(drawable);
			return listItem;
		}
	}
}
