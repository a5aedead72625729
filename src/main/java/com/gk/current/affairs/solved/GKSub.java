/*
 * Lists the solved papers that belong to the heading picked in solved.Categories and opens
 * Questions for the tapped one. onCreate copies Categories.selectedId into categoryKey and starts
 * LoadSubjectsTask. That task keeps the SolvedPapersType rows whose column 1 matches, fills the
 * static titles and ids lists, and the adapter is set after both are full. Each tap stores the
 * position and id in selectedIndex and selectedId, starts Questions, then calls showInterstitial.
 * It checks facebookAd and the com.google.android.gms.ads.g in interstitialAd in that order, both
 * set up in onCreate.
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

import com.facebook.ads.h;
import com.gk.current.affairs.DatabaseManager;
import com.gk.current.affairs.R;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;

import java.util.ArrayList;

/**
 * Lists solved papers under the heading chosen in solved.Categories. Tapping one opens
 * solved.Questions.
 */
public class GKSub extends Activity implements h {
	public static int selectedIndex;
	public static ArrayList<String> titles;
	public static ArrayList<String> ids;
	/**
	 * Stays "2001" until a row is tapped.
	 */
	public static String selectedId = "2001";
	ListView listView;
	int subjectCount = 0;
	/**
	 * Replaced by Categories.selectedId in onCreate before the task runs.
	 */
	String categoryKey = "1101";
	g interstitialAd;
	/**
	 * Stays null when onCreate returns early, which is why onDestroy checks it.
	 */
	private com.facebook.ads.g facebookAd;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored alone after the process died, this screen has no tapped row to show, so it
        // closes and the list below it loads again.
        if (Categories.titles == null) {
            finish();
            return;
        }
        setContentView(R.layout.gk);
        
        // Runs only after the early return, so a screen that closes at once leaves facebookAd
        // null.
        loadFacebookAd();
        interstitialAd = new g(this);
        interstitialAd.a(getApplicationContext().getString(R.string.inter_id));
        // Each time this listener's b() fires, the field is given a fresh request built the same
        // way as the one below.
        interstitialAd.a(new a_2(){
        	@Override
        	public void b() {
        		super.b();
        		interstitialAd.a(new c_2.a().a());
        	}
        });
        interstitialAd.a(new c_2.a().a());
        
        listView = (ListView)findViewById(R.id.list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				selectedIndex = position;
				// Set before startActivity so that the next screen can read this paper's id.
				selectedId = ids.get(selectedIndex);
				Intent intent = new Intent(getApplicationContext(), Questions.class);
				startActivity(intent);
				showInterstitial();
			}
		});
        
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(Categories.titles.get(Categories.selectedIndex));
        // Must stay before execute(): doInBackground filters on categoryKey, and otherwise the
        // default "1101" would be used.
        categoryKey = Categories.selectedId;
        new LoadSubjectsTask().execute();
	}
	
	private void loadFacebookAd(){
        facebookAd = new com.facebook.ads.g(this.getApplicationContext(), "YOUR_PLACEMENT_ID");
        facebookAd.a(this);
        facebookAd.a();
    }
    
    void showInterstitial(){
    	// facebookAd is checked first, and the field interstitialAd only if that check fails.
    	if(facebookAd.c()){    		
    		facebookAd.d();
    	}else if(interstitialAd.a()){
            interstitialAd.b();
        } else{
        	// This local shadows the field, so the field keeps the object from onCreate. The new
        	// one is held only by its listener, whose c() calls its b().
        	final g interstitialAd = new g(this);
            interstitialAd.a(getApplicationContext().getString(R.string.inter_id));
            interstitialAd.a(new a_2(){
            	@Override
            	public void c(){
            		super.c();
            		interstitialAd.b();
            	}
            });
            interstitialAd.a(new c_2.a().a());	            
        }
    }
	
	@Override
	public void a(com.facebook.ads.a_2 ad) { }
	
	@Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.b error) { }
	
	@Override
	public void b(com.facebook.ads.a_2 ad) { }
	
	@Override
	public void c(com.facebook.ads.a_2 ad) {	}

	@Override
	public void d(com.facebook.ads.a_2 ad) {	}
	
	@Override
	public void e(com.facebook.ads.a_2 ad) {
        // Makes the same call that loadFacebookAd ends with.
        facebookAd.a();
	}
	
	@Override
	public void onDestroy() {
		if (facebookAd != null) {
			facebookAd.b();
		}
		super.onDestroy();
	}

	class LoadSubjectsTask extends AsyncTask<String, Void, String>{
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected String doInBackground(String... params) {
			DatabaseManager db = new DatabaseManager(getApplicationContext());
			db.createDatabase();
			db.openDatabase();
			
			// New lists on each load, so papers from an earlier heading are not kept.
			titles = new ArrayList<String>();
			ids = new ArrayList<String>();
			Cursor cursor = db.queryTable("SolvedPapersType");
			cursor.moveToFirst();
			subjectCount = cursor.getCount();
			int i = 1;
			// Reads every row once, as in the other screens: 5 rows give i = 1 to 5 and a break at
			// 5.
			while(i <= cursor.getCount()){
				// Column 1 is the heading key. For matching rows, column 2 is the paper id and
				// column 0 its title.
				if(categoryKey.equalsIgnoreCase(cursor.getString(1))){
					ids.add(cursor.getString(2));
					titles.add(cursor.getString(0));
				}
				cursor.moveToNext();
				if(i == subjectCount)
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
			onSubjectsLoaded(result);
		}
		
		protected void onSubjectsLoaded(String result){
			// Set on the UI thread once both lists are complete.
			listView.setAdapter(new SubjectAdapter());
            super.onPostExecute(result);
		}
	}
	
	public class SubjectAdapter extends BaseAdapter{

		public SubjectAdapter (){
		}
		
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
		public View getView(int position, View view, ViewGroup parent) {
			View listItem = getLayoutInflater().inflate(R.layout.listitem, null);
			TextView app_title = (TextView)listItem.findViewById(R.id.app_title);
			app_title.setText(titles.get(position));
			app_title.setTextSize(20f);
			ImageView line = (ImageView)listItem.findViewById(R.id.line);
		    int color = com.a.a.a.a.b.a(); // color for the line
		    com.a.a.a_2.a().a(String.valueOf(app_title.getText().charAt(0)), color);
		    // The coloured line takes the place of the letter icon, which is hidden below.
		    line.setBackgroundColor(color);
		    line.setVisibility(View.VISIBLE);
		    
		    ImageView app_icon = (ImageView)listItem.findViewById(R.id.icon);
		    app_icon.setVisibility(View.GONE);
			return listItem;
		}
	}
}
