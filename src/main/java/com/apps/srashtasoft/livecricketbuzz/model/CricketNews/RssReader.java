/*
 * Parses RSS into an RssFeed by running a SAX parse with an RssHandler as the content handler. The
 * URL and string overloads only turn their input into an InputStream and pass it to the stream
 * overload, which builds a new factory, parser and handler on every call, so no parser state is
 * shared between calls.
 */
package com.apps.srashtasoft.livecricketbuzz.model.CricketNews;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class RssReader {

	
	public static RssFeed read(URL url) throws SAXException, IOException {
		// Try-with-resources closes the URL's stream once parsing returns or throws, because the
		// stream overload never closes the stream it is given.
		try (InputStream inputStream = url.openStream()) {
			return read(inputStream);
		}
	}
	
	
	
	public static RssFeed read(String rssXml) throws SAXException, IOException {
		// getBytes() with no argument encodes the text in the platform default charset, and the
		// parser then reads those bytes.
		return read(new ByteArrayInputStream(rssXml.getBytes()));
	}
	
	
	public static RssFeed read(InputStream inputStream) throws SAXException, IOException {
		
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Keep external entities from being resolved where the parser allows it
			try {
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException | SAXException ignored) {
				// parser does not support these features
			}
			SAXParser saxParser = factory.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();
			RssHandler rssHandler = new RssHandler();
			InputSource inputSource = new InputSource(inputStream);
			xmlReader.setContentHandler(rssHandler);
			xmlReader.parse(inputSource);
			// The handler has gathered its state from the parse callbacks, so its result is read
			// only after parse() has returned normally.
			return rssHandler.getResult();
		}
		catch (ParserConfigurationException parserConfigurationException) {
			// Parser setup failures are rethrown as a SAXException, so callers handle only the two
			// exception types the method declares.
			throw new SAXException();
		}
		
	}
	
}
