package com.telroren.studio.backpacker.utils;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Fetches a web page. When the system property backpacker.api is set (e.g.
 * http://127.0.0.1:8089), it replaces the scheme and host of every URL.
 */
public class JSONParser {
	@SuppressWarnings("deprecation")
	public static String getPage(String url) throws ClientProtocolException,
			IOException {
		String api = System.getProperty("backpacker.api");
		if (api != null) {
			url = api + url.substring(url.indexOf('/', url.indexOf("//") + 2));
		}
		DefaultHttpClient client = new DefaultHttpClient();
		HttpResponse response = client.execute(new HttpGet(url.replace(" ", "%20")));
		return EntityUtils.toString(response.getEntity(), "UTF-8");
	}
}
