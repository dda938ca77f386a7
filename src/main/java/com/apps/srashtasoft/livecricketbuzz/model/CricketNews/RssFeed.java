package com.apps.srashtasoft.livecricketbuzz.model.CricketNews;

import java.util.ArrayList;

/**
 * The items of one RSS feed, in the feed's order.
 */
public class RssFeed {

	private ArrayList<RssItem> rssItems = new ArrayList<>();

	void addRssItem(RssItem rssItem) {
		rssItems.add(rssItem);
	}

	public ArrayList<RssItem> getRssItems() {
		return rssItems;
	}

}
