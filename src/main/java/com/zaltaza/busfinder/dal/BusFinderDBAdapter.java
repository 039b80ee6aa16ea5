/*
 * Stores favourite stops in a local SQLite table and reads them back. open() must run before any
 * query or write, because each of them uses the database handle it creates. close() releases that
 * handle and the helper and resets both, so a later open() starts again. The helper creates the
 * favourite_stop table on first use and, on a version change, drops and rebuilds it.
 */
package com.zaltaza.busfinder.dal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BusFinderDBAdapter
{

    private static final String TAG = "BusFinderDBAdapter";

    private final Context mCtx;

    private DatabaseHelper mDbHelper;

    private SQLiteDatabase mDb;

    private static final String DATABASE_NAME = "data";
    private static final int DATABASE_VERSION = 2;

    public BusFinderDBAdapter(Context ctx) {
        this.mCtx = ctx;
    }

    public void close()
    {
        if (mDb != null && mDb.isOpen())
            mDb.close();
        if (mDbHelper != null)
            mDbHelper.close();
        mDb = null;
        mDbHelper = null;
    }

    /**
     * Delete a row from the database, by rowId (primary key)
     *
     * @param tableName
     * @param rowId id of row to delete
     * @return true if deleted, false otherwise
     */
    public boolean deleteRow(final String tableName, final long rowId)
    {
        // Returns true only when at least one row matched the id.
        return mDb.delete(tableName, "_id=" + rowId, null) > 0;
    }

    public List<FavouriteStop> fetchFavourites()
    {
        // Rows come back newest first, since _id grows with each insert.
        final Cursor mCursor = mDb.query("favourite_stop", null, null, null, null, null, "_id DESC");

        final List<FavouriteStop> list = new ArrayList<FavouriteStop>();
        while (mCursor.moveToNext())
            list.add(FavouriteStop.loadFromCursor(mCursor));
        mCursor.close();
        return list;
    }

    public List<String> fetchStopIdsOfFavourites()
    {
        // Only the stop_id column is read, with no ordering.
        Cursor mCursor = mDb.query("favourite_stop", new String[] {"stop_id"}, null,  null,null, null, null);

        List<String> list = new ArrayList<String>();
        while (mCursor.moveToNext())
            list.add(mCursor.getString(0));
        mCursor.close();
        return list;
    }

    public FavouriteStop findFavouriteById(final long id)
    {
        Cursor mCursor = null;
        try
        {
            // The limit of one stops the scan at the first match, and _id is the primary key in
            // any case.
            mCursor =
                    mDb.query("favourite_stop", null, "_id=" + id, null, null, null,
                            null, "1");
            if (mCursor.moveToNext())
                return FavouriteStop.loadFromCursor(mCursor);
            return null;

        }
        finally
        {
            mCursor.close();
        }
    }

    public FavouriteStop findFavouriteByStopId(final String id)
    {
        // a null stop id never matches
        if (id == null)
            return null;
        Cursor mCursor = null;
        try
        {
            // The stop id is bound as an argument, so its text is matched literally. stop_id is
            // unique, so at most one row can match.
            mCursor =
                    mDb.query("favourite_stop", null, "stop_id=?", new String[] {id}, null, null,
                            null, "1");
            if (mCursor.moveToNext())
                return FavouriteStop.loadFromCursor(mCursor);
            return null;

        }
        finally
        {
            mCursor.close();
        }
    }

    public long insertUpdateFavourite(final FavouriteStop favouriteStop)
    {
        long id = favouriteStop.getFavouriteId();
        // A favourite id of 0 marks a stop that is not yet stored. It is inserted, and the new row
        // id is written back so that a second call updates instead of inserting again. A stop_id
        // already in the table breaks the unique constraint; insert then returns -1, which is
        // stored and returned.
        if (id == 0)
        {
            id = mDb.insert("favourite_stop", null, favouriteStop.toContentValues());
            favouriteStop.setFavouriteId(id);
        }
        else
        {
            mDb.update("favourite_stop", favouriteStop.toContentValues(), "_id=" + id, null);
        }
        return id;
    }

    public BusFinderDBAdapter open()
    {
        // Both checks let repeated open() calls reuse the existing helper and handle.
        if (this.mDbHelper == null)
            this.mDbHelper = new DatabaseHelper(this.mCtx);
        if (mDb == null)
            mDb = this.mDbHelper.getWritableDatabase();
        return this;
    }

    /**
     * private inner class that extends SQLiteOpenHelper
     *
     */
    private static class DatabaseHelper extends SQLiteOpenHelper
    {

        private Context mContext;

        DatabaseHelper(Context context)
        {
            // Passing the version makes SQLiteOpenHelper call onUpgrade when the stored version is
            // lower than 2.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            this.mContext = context;
        }

        /*
         * (non-Javadoc)
         *
         * @see
         * android.database.sqlite.SQLiteOpenHelper#onCreate(android.database.
         * sqlite.SQLiteDatabase)
         */
        @Override
        public void onCreate(SQLiteDatabase db)
        {
            Log.d(TAG, "database onCreate");
            // stop_id is unique, so each stop can be a favourite only once, and both coordinates
            // are required.
            db.execSQL("create table favourite_stop (_id integer primary key autoincrement,"
                    + "stop_id text not null unique,"
                    + "favourite_type int not null,"
                    + "name text,custom_name text,details text,"
                    + "latitude real not null,"
                    + "longitude real not null" + ");");
        }

        /*
         * (non-Javadoc)
         *
         * @see
         * android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database
         * .sqlite.SQLiteDatabase, int, int)
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
            Log.d(TAG, "Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");
            // Every favourite is lost on upgrade, because onCreate rebuilds the table empty.
            db.execSQL("DROP TABLE IF EXISTS favourite_stop");
            onCreate(db);
        }

    }

}
