/*
 * Feeds a list view with article titles and narrows them by search text. The list passed in is the
 * one on screen, and filter empties and refills it, so the caller's list changes too. A copy taken
 * at construction keeps every article for refiltering. Tapping a row opens MainActivity with that
 * article's page in the "Page" extra.
 */
package com.nortenex.chiaarrazal;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewAdapter extends BaseAdapter {

	Context mContext;
	LayoutInflater inflater;
	private List<Article> articles = null;
	/**
	 * Snapshot of the starting articles; filter rebuilds from it each time, so titles dropped by
	 * an earlier search can come back.
	 */
	private ArrayList<Article> allArticles;

	public ListViewAdapter(Context context,
			List<Article> articles) {
		mContext = context;
		this.articles = articles;
		inflater = LayoutInflater.from(mContext);
		this.allArticles = new ArrayList<Article>();
		this.allArticles.addAll(articles);
	}

	public class ViewHolder {
		TextView Titre;
	}

	@Override
	public int getCount() {
		return articles.size();
	}

	@Override
	public Article getItem(int position) {
		return articles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder holder;
		// A recycled row already carries its holder in its tag, so the text view lookup runs only
		// for newly inflated rows.
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.row_item, null);

			holder.Titre = view.findViewById(R.id.textitem);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		holder.Titre.setText(articles.get(position).getTitre());

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(mContext, MainActivity.class);
				intent.putExtra("Page", articles.get(position).getPage());
				mContext.startActivity(intent);
			}
		});

		return view;
	}

	// Keeps only the articles whose title contains the given text
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		articles.clear();
		if (charText.length() == 0) {
			articles.addAll(allArticles);
		} else {
			for (Article article : allArticles) {
				// Matching ignores case in the default locale: "AB" becomes "ab" and keeps a title
				// such as "Cabane".
				if (article.getTitre().toLowerCase(Locale.getDefault())
						.contains(charText)) {
					articles.add(article);
				}
			}
		}
		notifyDataSetChanged();
	}

}
