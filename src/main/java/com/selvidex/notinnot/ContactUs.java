package com.selvidex.notinnot;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

//This class contains personal information required to contact the developer
public class ContactUs extends Activity {
TextView myData;//contains the user data

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        //fetch data to display in the text view
        myData=findViewById(R.id.textView1);
        // setText replaces whatever the layout held, so it must come before the appends; each
        // appended part starts with "\n" to sit on its own line.
        myData.setText("J. Sample Person,\nAssistant Professor,");
        myData.append("\nDepartment of CSE,");
        myData.append("\nExample Engineering College,");
        myData.append("\nSample City");
        myData.append("\nContact No: +91-0000000000\nE-mail ID: contact@mail.example");

        //initializing mobile advertising
        AdView mAdView = findViewById(R.id.adView);
        // A default request with no targeting; the ad loads asynchronously, so the text above
        // shows even if no ad arrives.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }


}
