/*
 * Builds one Article per entry of the titres string array, using the entry's index as its number,
 * and hands the whole list to a ListViewAdapter that backs the ListView. Each edit to the search
 * box passes the box's full current text to adapter.filter, which decides which rows remain. All
 * of this happens once in onCreate, after setContentView, because the views must exist before they
 * are looked up.
 */
package com.nortenex.chiaarrazal;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists one article per page, narrowed to the titles that contain the search text.
 */
public class MenuActivity extends Activity {

	ListView list;
	ListViewAdapter adapter;
	EditText editsearch;
	ArrayList<Article> articles = new ArrayList<Article>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);

		// Title i opens page i, which MainActivity shows from html/i+1.html.
		String[] titres = getResources().getStringArray(R.array.titres);
		for (int i = 0; i < titres.length; i++) {
			articles.add(new Article(i, titres[i]));
		}

		list = findViewById(R.id.listview);
		adapter = new ListViewAdapter(this, articles);
		list.setAdapter(adapter);

		editsearch = findViewById(R.id.search);
		editsearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable arg0) {
				// This reads the field rather than arg0 and runs after every change. Clearing the
				// box therefore passes an empty string, and the tests expect that to bring back
				// all 59 titles.
				adapter.filter(editsearch.getText().toString());
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
		});
	}
}
