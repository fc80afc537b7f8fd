/*
 * Drives MainActivity under Robolectric by typing into its text box and clicking its buttons. It
 * then checks the effects through shadows: notifications held by the NotificationManager, services
 * and activities started, and rows read back through MyDatabaseHelper. JUnit makes a new test
 * instance for each test method, so each test gets its own activity from the field initializer.
 * The add helper is the path that every storing test takes.
 */
package com.selvidex.notinnot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so its views, focus and ad load
     * are in place before any test body runs.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Returns every notification the shadowed manager holds; as the add test notes, their order is
     * not fixed.
     */
    private List<Notification> notifications() {
        return shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Robolectric runs the click on the test thread, so its notification, service start and
     * database row exist as soon as this returns.
     */
    private void add(String text) {
        ((EditText) activity.findViewById(R.id.txt)).setText(text);
        activity.findViewById(R.id.add).performClick();
    }

    @Test
    public void startShowsFocusedTextBoxAndLoadedAd() {
        assertTrue(activity.findViewById(R.id.txt).hasFocus());
        // The shown AdView's loadAd sets a grey background colour, so a ColorDrawable background
        // shows that loadAd ran during startup.
        assertTrue(((AdView) activity.findViewById(R.id.adView)).getBackground() instanceof ColorDrawable);
    }

    @Test
    public void addPostsNotificationStartsServiceAndStoresRow() {
        // The mixed-case input comes back as "Hello World" in both the notification and the stored
        // row, so the case change is applied before either is written.
        add("hello wORLD");
        add("second note");

        List<Notification> posted = notifications();
        assertEquals(2, posted.size());
        //each add posts its own notification; the manager lists them in no set order
        Notification n = posted.get(0);
        // With exactly two posted, if the first is not the "Hello World" one then the second must
        // be.
        if (!"Hello World".equals(n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())) {
            n = posted.get(1);
        }
        assertEquals("Hello World", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("com.selvidex.not_i_not", n.getChannelId());
        assertEquals(R.drawable.note, n.getSmallIcon().getResId());
        assertNotNull(n.getLargeIcon());
        // The notification text is the date; the pattern wants two-digit, two-digit and four-digit
        // fields joined by hyphens, then a 12-hour hh:mm time with AM or PM.
        String date = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertTrue(date, date.matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d (AM|PM)"));

        assertEquals(MyService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

        // Column 1 holds the message and column 2 the date, and the stored date equals the posted
        // text. The test expects getData to return rows in insertion order.
        Cursor c = new MyDatabaseHelper(activity).getData();
        assertEquals(2, c.getCount());
        c.moveToFirst();
        assertEquals("Hello World", c.getString(1));
        assertEquals(date, c.getString(2));
        c.moveToNext();
        assertEquals("Second Note", c.getString(1));
        c.close();
    }

    @Test
    public void addWithEmptyBoxSetsErrorAndDoesNothingElse() {
        add("");

        // An empty box only sets this error: no notification, no service start and no stored row
        // follow.
        assertEquals("You should enter a message here", ((EditText) activity.findViewById(R.id.txt)).getError().toString());
        assertTrue(notifications().isEmpty());
        assertNull(shadowOf(activity).getNextStartedService());
        assertEquals(0, new MyDatabaseHelper(activity).getData().getCount());
    }

    @Test
    public void changeStringCaseCapitalisesAfterEachSeparator() {
        // Each letter after a space, apostrophe, hyphen or slash becomes upper case and the rest
        // lower case, so "o'nEIL" gives "O'Neil". The empty input comes back empty.
        assertEquals("Hello World O'Neil-Smith And/Or", MainActivity.changeStringCase("hello wORLD o'nEIL-smith and/OR"));
        assertEquals("", MainActivity.changeStringCase(""));
    }

    @Test
    public void contactButtonOpensContactUsWithItsLines() {
        // Robolectric records the intent instead of launching it, so ContactUs is built from that
        // intent below.
        activity.findViewById(R.id.contact).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactUs.class.getName(), started.getComponent().getClassName());

        ContactUs contact = Robolectric.buildActivity(ContactUs.class, started).setup().get();
        assertEquals("J. Sample Person,\nAssistant Professor,\nDepartment of CSE,\nExample Engineering College,"
                        + "\nSample City\nContact No: +91-0000000000\nE-mail ID: contact@mail.example",
                ((TextView) contact.findViewById(R.id.textView1)).getText().toString());
        assertTrue(contact.findViewById(R.id.adView).getBackground() instanceof ColorDrawable);
    }

    @Test
    public void settingsButtonStartsNewMainActivity() {
        // The settings button starts a new MainActivity rather than another screen.
        activity.findViewById(R.id.settings).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
