package com.selvidex.notinnot;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.google.ads.consent.ConsentForm;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/*
This is the MainActivity class where the user enters a message that is shown as a notification
and stored in the app so that it can be listed and added again later
 */

public class MainActivity extends Activity {
    //creating a object of EditText class and AdView class
    EditText et;
    AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private String TAG = this.getClass().getSimpleName();
    private ConsentForm form;


    //creating a object of DatabaseHelper class
    MyDatabaseHelper myDb;

    /**
     * Notifications from this screen post to this channel id; ShowMessages declares its own
     * channel id constant, so the two screens use separate channels on Oreo and later.
     */
    private static final String CHANNEL_ID = "com.selvidex.not_i_not";// The id of the channel.
    private static final String CHANNEL_NAME = "Not-in-Not";

    @Override
    /*
     * this Method is used to display the contents of screen and enables app to interact with user
     */
    protected void onCreate(Bundle savedInstanceState) {
        //calling the parent implementation
        super.onCreate(savedInstanceState);
        //setting the UI to show on screen
        setContentView(R.layout.activity_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);


        //creating reference to textbox
        et = findViewById(R.id.txt);
        /*
        * requesting the input focus and makes the cursor appear in the text area
        */
        et.requestFocus();
        /*opening the database helper*/
        myDb = new MyDatabaseHelper(this);

        //creating reference for the AdView
        mAdView = findViewById(R.id.adView);
        //creating a advertising request
        AdRequest adRequest = new AdRequest.Builder().build();
        //loading the ad through the request
        mAdView.loadAd(adRequest);

    }


//make the app create a note with the msg given by the user
public void addNotification(View view)
{
    //changing a case of users message
    String msg= changeStringCase(et.getText().toString());
    //collecting current time stamp
    String date=getCurrentTimeStamp();
    //checking the condition if message is empty
    if(msg.isEmpty()){
        // An empty message starts no service, posts no notification and writes no row. Only the
        // empty string counts: a message of spaces passes this check.
        et.setError("You should enter a message here");
    }
    else {
        // The service is started before the notification is posted, on every Android version.
        Intent serviceIntent = new Intent(MainActivity.this, MyService.class);//starting the background service
        startService(serviceIntent);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //creating a notification channel
                int importance = NotificationManager.IMPORTANCE_HIGH;
                // Creating a channel that already exists with this id does not reset settings the
                // user changed, so repeating this on every add is harmless.
                NotificationChannel myChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
                myChannel.enableLights(true);//lights
                myChannel.enableVibration(true);//vibration
                myChannel.setLightColor(Color.RED);
                myChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);//visibility of the channel
                manager.createNotificationChannel(myChannel);//creating the channel
                Notification.Builder builder = new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                        .setContentTitle(msg)//giving the title for notification
                        .setContentText(date)//giving the time
                        .setSmallIcon(R.drawable.note)//icon for the notification
                        .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher))
                        .setAutoCancel(false)
                        .setCategory(Notification.CATEGORY_EVENT)
                        .setDefaults(Notification.DEFAULT_ALL);
//building the notification
                Notification n = builder.build();
                // A random id makes each add post a separate notification instead of replacing the
                // last one. Two adds can share an id only if the random values collide.
                manager.notify(new Random().nextInt(), n);
            }
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            //creating notification for users with earlier version of OS
            Notification.Builder builder = new Notification.Builder(this)
                    .setSmallIcon(R.drawable.note)//setting details
                    .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher))
                    .setContentTitle(msg)
                    .setContentText(date)
                    .setAutoCancel(false)
                    .setDefaults(Notification.DEFAULT_ALL);
            Notification n = builder.build();
            // Below Jelly Bean neither branch runs, so no notification is posted there, but the
            // message is still saved below.
            manager.notify(new Random().nextInt(), n);
        }
        // Runs for every non-empty message, whatever the Android version. The date may be null if
        // formatting failed.
        myDb.insertData(msg,date);//inserting the message and date to DB

    }

}
//Implementing a method that changes the string to first letter caps and remaining letters to small letters
    public static String changeStringCase(String s){
        // Upper-cases the first character and every character after a separator, and lower-cases
        // the rest, e.g. "hello wORLD o'neil-smith" becomes "Hello World O'Neil-Smith". An empty
        // string returns empty.
        StringBuilder sb = new StringBuilder();
        boolean isNextUpper = true;

        for(char c : s.toCharArray()){ //step through the characters one by one
            if(isNextUpper){
                c = Character.toUpperCase(c);
            }
else{
                c = Character.toLowerCase(c);
            }
            sb.append(c); //add the new character to our result
            // Space, apostrophe, hyphen and slash are the separators. The check runs on the
            // already converted character, so the separator itself is appended unchanged.
            if(" '-/".indexOf(c) >= 0){ //if this is a separator character
                isNextUpper = true;
            }
else{
                isNextUpper = false;
            }

        }

        return sb.toString();
    }


//method is used to get the collection of messages user has entered
    public void showMessages(View view)
{
    //creating an intent to move to the ShowMessages activity

    Intent i=new Intent(MainActivity.this,ShowMessages.class);
    startActivity(i);
}


   //Returning current time and date as formatted text

    public static String getCurrentTimeStamp() {
        try {
            // Day-month-year with a 12-hour clock and an AM/PM marker, in the device's default
            // locale and time zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
            return dateFormat.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
            // Callers get null instead of an exception, and addNotification passes that null on to
            // the notification and the database.
            return null;
        }
    }


//method is used to display the contact info screen
    public void showInfo(View view)
{
//creating a action to move from one class to another
    Intent i=new Intent(MainActivity.this,ContactUs.class);
    startActivity(i);
}


//method reopens the main activity
public void settings(View view)
{
    //creating a action to move from one class to another
    Intent i=new Intent(MainActivity.this,MainActivity.class);
    // Starts a new MainActivity on top of the current one instead of returning to it.
    startActivity(i);
}
}
