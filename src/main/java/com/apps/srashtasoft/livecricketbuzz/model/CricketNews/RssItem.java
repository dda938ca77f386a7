/*
 * One feed entry's title, link, description and publication date, kept as plain strings.
 */
package com.apps.srashtasoft.livecricketbuzz.model.CricketNews;

public class RssItem {

	private String title;
	private String link;
	private String description;
	private String pubDate;

	public String getTitle() {
		return title;
	}

	/**
	 * The setters are package-private, so only code in this package, such as the handler, fills an
	 * item.
	 */
	void setTitle(String title) {
		this.title = title;
	}

	public String getLink() {
		return link;
	}

	void setLink(String link) {
		this.link = link;
	}

	public String getDescription() {
		return description;
	}

	void setDescription(String description) {
		this.description = description;
	}

	public String getPubDate() {
		return pubDate;
	}

	void setPubDate(String pubDate) {
		this.pubDate = pubDate;
	}

}
