/*
 * Loads the app's bus finder JSON into one shared JsonData instance, reading the copy in the
 * private "jsondata" directory first and falling back to the bundled asset of the same name. The
 * second public constructor parses newly supplied JSON and, only when its version code is higher
 * than the current instance's, writes it to that directory and installs itself as the shared
 * instance. Bus routes are read lazily on the first getBusRoutes call, in the same
 * directory-then-assets order, and kept on the instance. The static lock guards both first
 * creation and replacement of the instance.
 */
package com.zaltaza.busfinder.dal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class JsonData {
	public static final String TAG = "JsonData";

	public static final String JSON_URL = "http://gdurl.com/????";

	public static final String BUSROUTES_FNAME = "busroutes.json";
	public static final String JSONDATA_FNAME = "busfinder.json";
	public static final String JSONDATA_DIRECTORY = "jsondata";

	/**
	 * Volatile so getInstance can read it without locking and still see an instance installed by
	 * another thread, including one swapped in by the replacing constructor.
	 */
	private static volatile JsonData instance;

	private BusFinderJson busFinderData;
	private BusRoutesJson busRoutesData;
	private static Object lock = new Object();

	/**
	 * Fast path with no lock; only a null read goes to instantiate, which checks again under the
	 * lock so two racing first callers still build only one instance.
	 */
	public static JsonData getInstance(Context ctx) {
		return (instance != null) ? instance : instantiate(ctx);

	}

	private static JsonData instantiate(Context ctx) {
		synchronized (lock) {
			if (instance == null) {
				instance = new JsonData(ctx);
			}
			return instance;
		}
	}

	private void jsonDataUpdated(Context ctx) {
		// hook run after data has been loaded or replaced; nothing to do yet
	}

	/**
	 * If the stored copy is missing or fails to read or parse, the error is logged and the asset
	 * is tried; if the asset also fails, the RuntimeException propagates out of getInstance.
	 */
	private JsonData(Context ctx) {
		final File dir = ctx.getDir(JSONDATA_DIRECTORY, ctx.MODE_PRIVATE);

		File jsonFile = new File(dir, JSONDATA_FNAME);

		// try to read from the application storage dir first
		if (jsonFile.exists()) {
			try {
				Log.d(TAG, "Reading plist from application dir " + jsonFile.getAbsolutePath());
				parseJsonString(readerToString(new BufferedReader(new FileReader(jsonFile))));
				jsonDataUpdated(ctx);
				// Returning here skips the asset read once the stored copy has parsed.
				return;
			} catch (Exception e) {
				Log.e(TAG, "Error reading existing PList file from application storage dir", e);
				// now try from assets
			}
		}

		try {
			InputStream open = ctx.getAssets().open(JSONDATA_FNAME);
			Log.d(TAG, "Reading plist from assets");
			parseJsonString(readerToString(new InputStreamReader(open, "UTF-8")));
			jsonDataUpdated(ctx);
			return;
		} catch (Exception e) {
			Log.e(TAG, "Error reading existing PList file from asset dir", e);
			throw new RuntimeException("Error reading existing PList file from asset dir", e);
		}

	}

	/**
	 * Sets only busFinderData, replacing whatever this object held; busRoutesData is loaded
	 * separately by getBusRoutes.
	 */
	private void parseJsonString(String jsonString) {
		Gson gson = new GsonBuilder().create();

		busFinderData = gson.fromJson(jsonString, BusFinderJson.class);

	}

	/**
	 * Parses the given JSON and, if its version code is newer than the current data, stores it in the application
	 * storage dir and makes it the current instance.
	 *
	 * @param ctx
	 * @param content
	 * @throws IOException
	 */
	public JsonData(Context ctx, String content) throws IOException {
		try {
			// Ensures a current instance exists, possibly loading it from disk or assets, so its
			// version code can be compared with the new content.
			JsonData jd = getInstance(ctx);

			parseJsonString(content);

			// When the new version code is equal or lower, nothing is written and the shared
			// instance stays as it was; this object still holds the parsed content.
			if (busFinderData.getVersionCode() > jd.getBusFinderData().getVersionCode()) {
				Log.d(TAG, "Writing new PList to application dir");
				synchronized (lock) {
					// The file is written before the swap, so if writing throws, the shared
					// instance is left unchanged and the exception is rethrown below.
					writeToFile(ctx, JSONDATA_FNAME, content);
					instance = this;
				}
				jsonDataUpdated(ctx);
			}

		} catch (Exception e) {
			Log.e(TAG, "Error writing new PList file", e);
			throw e;
		}
	}

	/**
	 * Reads in 64K-char chunks until read returns -1; a zero-length read appends nothing and the
	 * loop continues. The reader is closed in finally even when a read fails.
	 */
	private static String readerToString(Reader in) throws IOException {
		char[] buf = new char[1024 * 64];
		StringBuilder b = new StringBuilder();
		int i = 0;
		try {
			do {
				i = in.read(buf, 0, buf.length);
				if (i > 0)
					b.append(buf, 0, i);
			} while (i >= 0);
		} finally {
			in.close();
		}
		return b.toString();
	}

	public static void writeToFile(Context ctx, String filename, String content) throws IOException {
		File file;
		final File dir = ctx.getDir(JSONDATA_DIRECTORY, ctx.MODE_PRIVATE);
		file = new File(dir, filename);
		// Opened with append false, so any existing file in the private directory is overwritten
		// rather than extended.
		FileWriter out = new FileWriter(file, false);
		try {
			out.append(content);
			out.flush();
		} finally {
			out.close();
		}

	}

	public BusFinderJson getBusFinderData() {
		return busFinderData;
	}

	/**
	 * Once a load succeeds the result is returned on every later call without touching storage; a
	 * failed stored copy falls through to the asset, and a failed asset throws.
	 */
	public BusRoutesJson getBusRoutes(Context ctx) {
		if (busRoutesData != null)
			return busRoutesData;
		final File dir = ctx.getDir(JSONDATA_DIRECTORY, ctx.MODE_PRIVATE);

		File jsonFile = new File(dir, BUSROUTES_FNAME);

		Gson gson = new Gson();
		// try to read from the application storage dir first
		if (jsonFile.exists()) {
			try (BufferedReader reader = new BufferedReader(new FileReader(jsonFile))) {
				Log.d(TAG, "Reading busRoutes from application dir " + jsonFile.getAbsolutePath());
				busRoutesData = gson.fromJson(reader, BusRoutesJson.class);
				return busRoutesData;
			} catch (Exception e) {
				Log.e(TAG, "Error reading existing busRoutes file from application storage dir", e);
				// now try from assets
			}
		}

		try (InputStream open = ctx.getAssets().open(BUSROUTES_FNAME)) {
			Log.d(TAG, "Reading busRoutes from assets");
			busRoutesData = gson.fromJson(new InputStreamReader(open, "UTF-8"), BusRoutesJson.class);
			return busRoutesData;
		} catch (Exception e) {
			Log.e(TAG, "Error reading existing busRoutes file from asset dir", e);
			throw new RuntimeException("Error reading existing busRoutes file from asset dir", e);
		}

	}

}
