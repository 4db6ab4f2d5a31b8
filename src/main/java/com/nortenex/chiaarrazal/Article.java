/*
 * Holds an article's title and the page number it opens, both fixed at construction.
 */
package com.nortenex.chiaarrazal;

public class Article {

	private int page;
	private String titre;

	public Article(int _page,String _titre) {
		this.page = _page;
		this.titre = _titre;
	}

	public int getPage() {
		return this.page;
	}

	public String getTitre() {
		return this.titre;
	}

}
