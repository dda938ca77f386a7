/*
 * Turns SAX callbacks into an RssFeed: startElement resets the text buffer and opens an item,
 * characters gathers the text, and endElement files the trimmed text into the open item or adds
 * the finished item to the feed, which getResult returns.
 */
package com.apps.srashtasoft.livecricketbuzz.model.CricketNews;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Collects each item's title, link, description and pubDate; elements outside an item, such as
 * the channel's own title, are skipped.
 */
public class RssHandler extends DefaultHandler {

	private RssFeed rssFeed = new RssFeed();
	private RssItem rssItem;
	private StringBuilder text = new StringBuilder();

	public RssFeed getResult() {
		return rssFeed;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		text.setLength(0);
		if (qName.equalsIgnoreCase("item")) {
			rssItem = new RssItem();
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		// A parser may deliver one text in several pieces, so the pieces are appended.
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if (rssItem == null) {
			return;
		}
		String value = text.toString().trim();
		if (qName.equalsIgnoreCase("title")) {
			rssItem.setTitle(value);
		} else if (qName.equalsIgnoreCase("link")) {
			rssItem.setLink(value);
		} else if (qName.equalsIgnoreCase("description")) {
			rssItem.setDescription(value);
		} else if (qName.equalsIgnoreCase("pubDate")) {
			rssItem.setPubDate(value);
		} else if (qName.equalsIgnoreCase("item")) {
			rssFeed.addRssItem(rssItem);
			// Elements that end after this item and before the next one opens reach the null guard
			// and are ignored.
			rssItem = null;
		}
	}

}
