package com.selvidex.notinnot;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

/*
 * This Activity Class is use to show the list of messages present
 * It shows the list of messages entered by user,and asks the user
 * if he wants to delete a message or add it to the notifications again
 */
public class ShowMessages extends Activity {
	//Initializing the elements
	ListView lv;
	/**
	 * Filled once in onCreate and closed once its rows are copied into the lists.
	 */
	Cursor results;
    //Initializing an Array List to store ID the Messages
	ArrayList<Integer> _id=new ArrayList<Integer>();
    //Initializing an Array List to store Messages
	ArrayList<String> msgs=new ArrayList<String>();
    //Initializing an Array List to store Date of the Messages
	ArrayList<String> dates=new ArrayList<String>();
    //Creating An object of DataBase
	MyDatabaseHelper myDb;
    //creating an object of Adapter
	MyAdapter adapter;
	/**
	 * Id of the row most recently clicked. The Delete button reads it when pressed, so it must
	 * stay set between the click and the dialog choice.
	 */
	int item;
	/**
	 * Differs from MainActivity's channel id, so "Add again" posts to a separate channel on Oreo
	 * and later.
	 */
	private static final String CHANNEL_ID = "com.selvidex.not_in_not";// The id of the channel.
	private static final String CHANNEL_NAME = "Not-in-Not";
	String msg,date;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// calling the parent implementation
		super.onCreate(savedInstanceState);
		// display on screen
		setContentView(R.layout.activity_show_messages);
		//Fetching the Resource
		lv=findViewById(R.id.list);
		// The list shows this view whenever the adapter reports no items, which covers an empty
		// table.
		lv.setEmptyView(findViewById(R.id.emptyView));
        //creating an Adview reference
		AdView mAdView = findViewById(R.id.adView);
		//Making a request
		AdRequest adRequest = new AdRequest.Builder().build();
		//loading advertisement
		mAdView.loadAd(adRequest);
		//Initializing the MyDb Object
		myDb=new MyDatabaseHelper(this);
		//fetching the Data from the Database
		results=myDb.getData();
		//moving the Cursor to first
		results.moveToFirst();
        //Storing the fetched Data
		// in Array List
		while(!results.isAfterLast())
		{
			// Column indexes follow the table order _id, MSG, DATE. The three lists stay parallel:
			// index i in each describes the same row.
			_id.add(results.getInt(0));
			msgs.add(results.getString(1));
			dates.add(results.getString(2));
			//moving the Cursor to next
			results.moveToNext();
		}
		results.close();
		//Creating A  New Adapter to perform operations
		adapter=new MyAdapter(this,_id,msgs,dates);
		//used to update a list view by causing
		// it to Re-layout individual list items
		adapter.notifyDataSetChanged();
		//add a listener to us. This will notify us when onItemClick is called.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            //Method Use to alert the User when he clicks on the Individual Message from the Listed messages
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
				// The adapter's item for a position must print as a plain integer id, or parseInt
				// throws and the click fails.
				item = Integer.parseInt(parent.getAdapter().getItem(position).toString());
				Cursor items=myDb.getItem(item);
				// If the row no longer exists, msg and date keep the values from the previous
				// click and the dialog shows those.
				if (items.moveToFirst())

				{
					//fetch the msg and date of selected item through myDb.getItem() method
					msg=items.getString(1);
					date=items.getString(2);
					
				}
				items.close();

                //Creating a Alert Dialog Box with three options: Add again, Delete or Cancel
				            AlertDialog.Builder ad;
				            // API 21 is the lowest version that gets the custom dialog theme;
				            // older versions use the default theme.
				            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				            	 ad=new AlertDialog.Builder(ShowMessages.this,R.style.AlertDialogCustom);
				        	}
				        	else{
				        		ad=new AlertDialog.Builder(ShowMessages.this);
				        	}
				            ad.setTitle("Note-in-Notification");
				            ad.setIcon(R.mipmap.ic_launcher);
							// Shows msg as loaded above, possibly from an earlier click if the row
							// was missing.
							ad.setMessage(msg+"\nWhat do you want to do with the above message?");
							//First Option in the Alert Dialog Box
							ad.setPositiveButton("Add again", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									//running the background service
								    Intent serviceIntent = new Intent(ShowMessages.this, MyService.class);
								    // Started before posting, as MainActivity does.
								    startService(serviceIntent);
								    NotificationManager manager=(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	        						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
	        							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
	            							int importance = NotificationManager.IMPORTANCE_HIGH;
	            							NotificationChannel myChannel = new NotificationChannel(CHANNEL_ID,CHANNEL_NAME, importance);
	            							myChannel.enableLights(true);
	            							myChannel.enableVibration(true);
	            							myChannel.setLightColor(Color.RED);
	            							myChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
	            							manager.createNotificationChannel(myChannel);
	            							Notification.Builder builder= new Notification.Builder(getApplicationContext(),CHANNEL_ID)
	                    							.setContentTitle(msg)
	                    							.setContentText(date)
	                    							.setSmallIcon(R.drawable.note)
	                    							.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher))
	                    							.setAutoCancel(false)
	                							.setCategory(Notification.CATEGORY_EVENT)
	                							.setDefaults(Notification.DEFAULT_ALL);
	                    					Notification n=builder.build();
	                							// FLAG_NO_CLEAR keeps the note from being removed by
	                							// "clear all". Notes posted from MainActivity do not
	                							// set this flag.
	                							n.flags|=Notification.FLAG_NO_CLEAR;
	                    					
	                    					// A random id gives each re-add its own notification
	                    					// rather than replacing an earlier one.
	                    					manager.notify(new Random().nextInt(),n);
	            							}
	        							}//If user is using OS earlier to Oreo then new technology is not supported.
	        							else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN)
	        							{
	        								Notification.Builder builder= new Notification.Builder(ShowMessages.this)
	                    					.setSmallIcon(R.drawable.note)
	                    					.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher))
	                    					.setContentTitle(msg)
	                    					.setContentText(date)
	                    					.setAutoCancel(false)
	                    					.setDefaults(Notification.DEFAULT_ALL);
	                    					// Same flag as the Oreo branch, so re-added notes
	                    					// persist on older versions too.
	                    					Notification n=builder.build();n.flags|=Notification.FLAG_NO_CLEAR;
	                    					
	                    				
	                    					manager.notify(new Random().nextInt(),n);

	      							}
								}
    });
//Second Option in the Alert Dialog Box
									ad.setNeutralButton("Delete", new DialogInterface.OnClickListener() {
										//if user clicks the delete we are deleting from DB
										//and updating the current view i.e display.
										//deleting from DB
								public void onClick(
												DialogInterface dialog,
												int which) {
											// Removes only the database row. The lists behind the
											// adapter keep the entry, so the row stays on screen
											// until the activity is reopened, which is why the
											// toast says to go back.
											myDb.deleteData(item);
											Toast.makeText(ShowMessages.this, "Deleted, go back and check again", Toast.LENGTH_SHORT).show();
											adapter.notifyDataSetChanged();
											adapter.notifyDataSetInvalidated();

        							}
    });
									//Third Option in the Alert Dialog Box
//if user not wants any of the above click the cancel in the dialog box
									ad.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
    
        	public void onClick(DialogInterface dialog, int which) {
        		// Closes the dialog without touching the database or notifications.
        		dialog.dismiss();

}
    });
				            // A new dialog is built for each click, so the button listeners always
				            // act on the current msg, date and item.
				            ad.create().show();
			            
				
}
});
		
		// The listener is attached first, but the click can only fire once the adapter is set
		// here.
		lv.setAdapter(adapter);
		lv.setBackgroundResource(R.drawable.button);
}

	}
