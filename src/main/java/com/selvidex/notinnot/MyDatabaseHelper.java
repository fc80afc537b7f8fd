package com.selvidex.notinnot;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDatabaseHelper extends SQLiteOpenHelper {
	//Name of the database
	public static final String DBName="MESSAGES_DB";
	//Name of the table in database
	public static final String TblName="MESSAGES";
	//Names of the columns of table
	public static final String Col0="_id";
	public static final String Col1="MSG";
	public static final String Col2="DATE";
    //passing context to perform operations
	public MyDatabaseHelper(Context context) {
		// Schema version 1. Raising it runs onUpgrade, which deletes every stored message.
		super(context, DBName, null, 1);
		//creating a writable database
		this.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS MESSAGES( _id INTEGER PRIMARY KEY AUTOINCREMENT, MSG TEXT, DATE TEXT)");
	}

	//creating a new database
	@Override
	public void onCreate(SQLiteDatabase db) {
		// IF NOT EXISTS makes this safe to run after the constructor has already created the
		// table.
		db.execSQL("CREATE TABLE IF NOT EXISTS MESSAGES( _id INTEGER PRIMARY KEY AUTOINCREMENT, MSG TEXT, DATE TEXT)");
	}
	//upgrading the database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrading discards all saved messages, then recreates the empty table.
		db.execSQL("DROP TABLE IF EXISTS MESSAGES");
		onCreate(db);
	}
//inserting data into database
	public void insertData(String msg,String date)

	{
		ContentValues cv=new ContentValues();
		// The row gets an autoincremented _id, so duplicate messages are stored as separate rows.
		SQLiteDatabase db=this.getWritableDatabase();
		cv.put(MyDatabaseHelper.Col1, msg);
		cv.put(MyDatabaseHelper.Col2, date);
		db.insert(MyDatabaseHelper.TblName, null,cv);
	}
//fetching data from database using query and storing in cursor
	public Cursor getData()
	{
		String s="SELECT * FROM MESSAGES";
		// Returns every row with columns in the order _id, MSG, DATE. The caller owns the cursor
		// and must close it.
		return this.getReadableDatabase().rawQuery(s, null);
	}
//getting a particular note from database by its ID
	public Cursor getItem(int note_id)
	{
		// Yields an empty cursor when no row has this id.
		String s="SELECT * FROM MESSAGES where _id='"+note_id+"'";
		return this.getReadableDatabase().rawQuery(s, null);
	}
//Deleting a note from DB depending on ID
	public void deleteData(int note_id)
	{
		SQLiteDatabase db=this.getWritableDatabase();
		// Deletes only the row with this _id. An unknown id deletes nothing and raises no error.
		db.delete(MyDatabaseHelper.TblName,MyDatabaseHelper.Col0+"="+note_id,null);
	}

}
