package com.ixtetix.results;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * Asks the results server (R.string.results_server) and stores its answers where LottoPreferences
 * reads them. Every fetch returns true on success and false when the server can't be reached or
 * answers with an error; the stored data then stays as it was.
 */
public class LottoFetcher {

	/** Game values that LottoPreferences reads with getInt. */
	private static final List<String> INT_KEYS = Arrays.asList("numberballcount", "numberballmax",
			"numberballmin", "specialballmax1", "specialballmin1", "specialballmax2", "specialballmin2");

	private final Context context;
	private final LottoPreferences store;

	public LottoFetcher(Context context) {
		this.context = context;
		this.store = new LottoPreferences(context);
	}

	/**
	 * The games of the current location with their latest draws: one file per game, the id and
	 * name lists of the location, the ad slots and the time of this update.
	 */
	public boolean update() {
		try {
			Properties answer = ask("results?state=" + URLEncoder.encode(store.getLocationCode(), "UTF-8"));
			String ids = answer.getProperty("ids", "");
			String names = "";
			for (String id : ids.split(",")) {
				if (id.length() == 0) continue;
				save(id, answer, id + ".");
				if (names.length() > 0) names += ";";
				names += id + "," + answer.getProperty(id + ".lottoname", "");
			}
			String state = store.getLocationName();
			store.savePreference(state + "LottoIdList", ids);
			store.savePreference(state + "LottoList", names);
			// The older screens read the lists of the current location without a prefix.
			store.savePreference("LottoIdList", ids);
			store.savePreference("LottoList", names);
			for (String key : answer.stringPropertyNames()) {
				if (key.startsWith("ads.")) store.savePreference(key, answer.getProperty(key));
			}
			store.savePreference("myLastUpdate",
					new SimpleDateFormat("M/d/yyyy h:mm a", Locale.US).format(new Date()));
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** The first page of a game's drawings, into the files lottoId_00 to lottoId_09. */
	public boolean fetchDrawings(String lottoId) {
		return fetchPage(lottoId, 1, "_0");
	}

	/** A later page of a game's drawings, into the files lottoId_10 to lottoId_19. */
	public boolean fetchMoreDrawings(String lottoId, int page) {
		return fetchPage(lottoId, page, "_1");
	}

	/**
	 * The draws of the given games (comma-separated ids) on a date (yyyy-MM-dd), one file
	 * "SearchResults" + id each; a game without a draw that day gets an empty file.
	 */
	public boolean fetch(String lottoIds, String drawingDate) {
		try {
			Properties answer = ask("search?ids=" + URLEncoder.encode(lottoIds, "UTF-8")
					+ "&date=" + URLEncoder.encode(drawingDate, "UTF-8"));
			for (String id : lottoIds.split(",")) {
				save("SearchResults" + id, answer, id + ".");
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private boolean fetchPage(String lottoId, int page, String filePrefix) {
		try {
			Properties answer = ask("drawings?id=" + URLEncoder.encode(lottoId, "UTF-8") + "&page=" + page);
			for (int i = 0; i < 10; i++) {
				save(lottoId + filePrefix + i, answer, i + ".");
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** Replaces the file's contents with the answer's values under the given prefix. */
	private void save(String file, Properties answer, String prefix) {
		SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
		editor.clear();
		for (String key : answer.stringPropertyNames()) {
			if (!key.startsWith(prefix)) continue;
			String name = key.substring(prefix.length());
			String value = answer.getProperty(key);
			if (INT_KEYS.contains(name))
				editor.putInt(name, Integer.parseInt(value));
			else
				editor.putString(name, value);
		}
		editor.commit();
	}

	private Properties ask(String query) throws Exception {
		URL url = new URL(context.getString(R.string.results_server) + query);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(10000);
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IllegalStateException("HTTP " + connection.getResponseCode());
			Properties answer = new Properties();
			InputStream in = connection.getInputStream();
			answer.load(new InputStreamReader(in, "UTF-8"));
			in.close();
			return answer;
		} finally {
			connection.disconnect();
		}
	}
}
