/*
 * Makes a saved favourite usable as an IStop wherever a stop is expected. The public constructor
 * copies the stop fields from any IStop, loadFromCursor rebuilds a favourite from a database row,
 * and toContentValues gives the values to write back. setFavouriteId sets the row id, and
 * loadFromCursor reads it from _id. Services are held only in memory: they are never read from or
 * written to the table.
 */
package com.zaltaza.busfinder.dal;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

/**
 * A stop saved as a favourite (a row of favourite_stop). favouriteId is 0 until the row is
 * stored; favourite_type holds the stop's mode.
 */
public class FavouriteStop implements IStop
{
	private long favouriteId;
	private String stopId;
	private int favouriteType;
	private String name;
	private String customName;
	private String details;
	private double latitude;
	private double longitude;
	/**
	 * Not a table column, so it stays null until setServices is called, including on a favourite
	 * loaded from a cursor.
	 */
	private List<StopService> services;

	/**
	 * Used by loadFromCursor, which fills every stored field right after.
	 */
	private FavouriteStop()
	{

	}

	/**
	 * customName is the text shown under the stop, e.g. "Routes 901, 902".
	 */
	public FavouriteStop(IStop stop, String customName)
	{
		// favouriteId is left at 0 and services at null.
		this.stopId = stop.getId();
		this.favouriteType = stop.getMode();
		this.name = stop.getName();
		this.customName = customName;
		this.details = stop.getDetails();
		this.latitude = stop.getLatitude();
		this.longitude = stop.getLongitude();
	}

	/**
	 * Columns are found by name with getColumnIndexOrThrow, so a cursor lacking any of the eight
	 * columns throws IllegalArgumentException. The cursor must already be positioned on a row.
	 */
	public static FavouriteStop loadFromCursor(Cursor cursor)
	{
		FavouriteStop stop = new FavouriteStop();
		stop.favouriteId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
		stop.stopId = cursor.getString(cursor.getColumnIndexOrThrow("stop_id"));
		stop.favouriteType = cursor.getInt(cursor.getColumnIndexOrThrow("favourite_type"));
		stop.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
		stop.customName = cursor.getString(cursor.getColumnIndexOrThrow("custom_name"));
		stop.details = cursor.getString(cursor.getColumnIndexOrThrow("details"));
		stop.latitude = cursor.getDouble(cursor.getColumnIndexOrThrow("latitude"));
		stop.longitude = cursor.getDouble(cursor.getColumnIndexOrThrow("longitude"));
		return stop;
	}

	/**
	 * The favourite for the stop id in the list, or null.
	 */
	public static FavouriteStop getFavouriteByStopId(List<FavouriteStop> favourites, String stopId)
	{
		// Matches on the stop id, not the favourite row id, and returns the first match if the
		// list holds duplicates.
		if (favourites != null)
			for (FavouriteStop favourite : favourites)
				if (favourite.getId().equals(stopId))
					return favourite;
		return null;
	}

	/**
	 * The columns without _id, which the table assigns.
	 */
	public ContentValues toContentValues()
	{
		ContentValues values = new ContentValues();
		values.put("stop_id", stopId);
		values.put("favourite_type", favouriteType);
		values.put("name", name);
		values.put("custom_name", customName);
		values.put("details", details);
		values.put("latitude", latitude);
		values.put("longitude", longitude);
		return values;
	}

	/**
	 * Returns null even when services are set, so a run lookup never finds a favourite's service.
	 */
	@Override
	public StopService findServiceByRunId(String runId)
	{
		return null;
	}

	public String getCustomName()
	{
		return customName;
	}

	@Override
	public String getDetails()
	{
		return details;
	}

	public long getFavouriteId()
	{
		return favouriteId;
	}

	public int getFavouriteType()
	{
		return favouriteType;
	}

	@Override
	public String getId()
	{
		return stopId;
	}

	@Override
	public double getLatitude()
	{
		return latitude;
	}

	@Override
	public double getLongitude()
	{
		return longitude;
	}

	/**
	 * Gives back the mode the constructor copied, or the favourite_type column read from the
	 * cursor.
	 */
	@Override
	public int getMode()
	{
		return favouriteType;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public List<StopService> getServices()
	{
		return services;
	}

	/**
	 * A favourite always reports incomplete services, for either value of fullDay.
	 */
	@Override
	public boolean hasCompleteServices(boolean fullDay)
	{
		return false;
	}

	public void setFavouriteId(long favouriteId)
	{
		this.favouriteId = favouriteId;
	}

	@Override
	public void setServices(List<StopService> services)
	{
		this.services = services;
	}
}
