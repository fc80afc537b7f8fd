/*
 * Tests ShowMessages by filling the table through MyDatabaseHelper, opening the screen through
 * MainActivity's show button, and clicking list rows. Each click opens an AlertDialog: its
 * positive button posts the note again, its neutral button deletes the row, and its negative
 * button only closes it. screen and list are set only by open, so each test calls it, directly or
 * through storeTwoAndOpen, before using them.
 */
package com.selvidex.notinnot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShowMessagesTest {

    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Built on the main activity's context, so rows inserted here are the ones ShowMessages reads.
     */
    private final MyDatabaseHelper db = new MyDatabaseHelper(main);
    private ShowMessages screen;
    private ListView list;

    //opens ShowMessages as MainActivity's button does
    private void open() {
        main.findViewById(R.id.show).performClick();
        // The intent recorded from the show button's click is what builds the screen.
        screen = Robolectric.buildActivity(ShowMessages.class, shadowOf(main).getNextStartedActivity()).setup().get();
        list = (ListView) screen.findViewById(R.id.list);
    }

    private void storeTwoAndOpen() {
        // Rows are inserted before open, so they exist when the screen is created.
        db.insertData("First", "01-02-2026 09:15 AM");
        db.insertData("Second", "03-04-2026 05:30 PM");
        open();
    }

    //clicks a row, then a button of the dialog it opens, and returns that dialog
    private AlertDialog choose(int position, int button) {
        // performItemClick needs a row view, so a fresh one from the adapter is used. The id
        // passed is the row's _id, as MyAdapter's getItemId returns it.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Runs whatever the button queued on the main looper, so its effects are done before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Builds a new row view for the position and reads one line from it: text1 is the message and
     * text2 the date, as MyAdapter fills them.
     */
    private String rowText(int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsEachNoteWithItsDate() {
        storeTwoAndOpen();

        assertEquals(2, list.getAdapter().getCount());
        // Position 1 is the second inserted row, so the list keeps the table's order.
        assertEquals("Second", rowText(1, android.R.id.text1));
        assertEquals("03-04-2026 05:30 PM", rowText(1, android.R.id.text2));
        assertEquals(View.VISIBLE, list.getVisibility());
        // With rows present, the empty view is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void emptyTableShowsEmptyView() {
        open();

        assertEquals(0, list.getAdapter().getCount());
        // With no rows, the adapter is empty and the empty view shows instead.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void addAgainPostsClickedNoteThatCannotBeCleared() {
        storeTwoAndOpen();
        AlertDialog dialog = choose(1, AlertDialog.BUTTON_POSITIVE);

        // The dialog message is the clicked note, a newline, then the question.
        assertEquals("Second\nWhat do you want to do with the above message?", shadowOf(dialog).getMessage().toString());
        assertEquals(MyService.class.getName(), shadowOf(screen).getNextStartedService().getComponent().getClassName());
        List<Notification> posted = notifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("com.selvidex.not_in_not", n.getChannelId());
        assertEquals("Second", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("03-04-2026 05:30 PM", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // FLAG_NO_CLEAR means the user cannot clear this notification.
        assertTrue((n.flags & Notification.FLAG_NO_CLEAR) != 0);
    }

    @Test
    public void deleteRemovesOnlyClickedRow() {
        storeTwoAndOpen();
        choose(1, AlertDialog.BUTTON_NEUTRAL);

        assertEquals("Deleted, go back and check again", ShadowToast.getTextOfLatestToast());
        Cursor c = db.getData();
        // Only position 1 is gone; "First" remains as the single row.
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("First", c.getString(1));
        c.close();
    }

    @Test
    public void cancelClosesDialogAndChangesNothing() {
        storeTwoAndOpen();
        AlertDialog dialog = choose(0, AlertDialog.BUTTON_NEGATIVE);

        // The negative button just dismisses the dialog: the row count is unchanged, and no
        // notification or service start follows.
        assertFalse(dialog.isShowing());
        assertEquals(2, db.getData().getCount());
        assertTrue(notifications().isEmpty());
        assertNull(shadowOf(screen).getNextStartedService());
    }
}
