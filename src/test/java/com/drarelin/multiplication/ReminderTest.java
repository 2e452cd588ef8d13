package com.drarelin.multiplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.startup.AppInitializer;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemjob.SystemJobService;

import com.drarelin.multiplication.notification.NotifyWork;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The daily reminder as a device runs it: the manifest's provider initialises WorkManager, the
 * app enqueues NotifyWork, and JobScheduler starts WorkManager's SystemJobService when it is due.
 * WorkManager reads the real wall clock, so the due job is started rather than waited for.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    static final long HOUR = 3_600_000L;
    final Application app = RuntimeEnvironment.getApplication();
    final NotificationManager nm = app.getSystemService(NotificationManager.class);

    @Before
    public void startApp() throws Exception {
        forgetWorkManager();
        // Robolectric creates no manifest provider at start; acquiring its authority runs it.
        app.getContentResolver().acquireContentProviderClient(
                "com.drarelin.multiplication.androidx-startup").close();
    }

    /** WorkManager and AppInitializer keep their instances in statics that outlive a test. */
    @After
    public void forgetWorkManager() throws Exception {
        for (String f : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
            java.lang.reflect.Field field = WorkManagerImpl.class.getDeclaredField(f);
            field.setAccessible(true);
            field.set(null, null);
        }
        java.lang.reflect.Field field = AppInitializer.class.getDeclaredField("sInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void mainMenuSchedulesReminderThatNotifiesAndSchedulesTheNext() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        JobInfo job = awaitJob(null);
        assertEquals("18:00", due(job));
        assertTrue(job.getMinLatencyMillis() <= 24 * HOUR);
        String first = enqueued();
        assertNotNull(first);

        run(job);
        await(() -> nm.getActiveNotifications().length == 1 && !first.equals(enqueued()));
        Notification n = shadowOf(nm).getNotification(NotifyWork.NOTIFICATION_ID);
        assertEquals(app.getString(R.string.notification_title), n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.notification_text), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.timer, n.getSmallIcon().getResId());
        n.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getString(R.string.main_activity_name), opened.getComponent().getClassName());
        assertEquals("18:00", due(awaitJob(job)));
    }

    @Test
    public void settingsTimeThatHasPassedIsTomorrowAndSwitchedOffPostsNothing() throws Exception {
        GameSettingsActivity settings = Robolectric.buildActivity(GameSettingsActivity.class).setup().get();
        Calendar past = Calendar.getInstance();
        past.add(Calendar.MINUTE, -1);
        settings.findViewById(R.id.notificationTime).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(past.get(Calendar.HOUR_OF_DAY), past.get(Calendar.MINUTE));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JobInfo job = awaitJob(null);
        assertEquals(new SimpleDateFormat("HH:mm").format(past.getTime()), due(job));
        assertTrue(job.getMinLatencyMillis() > 23 * HOUR);

        settings.findViewById(R.id.switchNotification).performClick();
        run(job);
        await(() -> works().get(0).getState().isFinished());
        assertEquals(0, nm.getActiveNotifications().length);
        assertTrue(app.getSystemService(JobScheduler.class).getAllPendingJobs().isEmpty());
    }

    /** Starts the due job as JobScheduler does; WorkManager then runs NotifyWork. */
    static void run(JobInfo job) {
        Robolectric.setupService(SystemJobService.class).onStartJob(new JobParameters(null, null,
                job.getId(), job.getExtras(), null, null, 0, false, false, false, null, null, null));
    }

    /** The one pending reminder job, once it is not {@code old}. */
    JobInfo awaitJob(JobInfo old) throws Exception {
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        await(() -> scheduler.getAllPendingJobs().size() == 1
                && (old == null || scheduler.getAllPendingJobs().get(0).getId() != old.getId()));
        return scheduler.getAllPendingJobs().get(0);
    }

    /** The wall-clock time, to the minute, at which the job becomes due. */
    static String due(JobInfo job) {
        long at = System.currentTimeMillis() + job.getMinLatencyMillis() + 30_000;
        return new SimpleDateFormat("HH:mm").format(new Date(at));
    }

    List<WorkInfo> works() throws Exception {
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("NotifyWork").get();
    }

    /** The id of the pending "NotifyWork", or null. */
    String enqueued() throws Exception {
        for (WorkInfo w : works()) if (w.getState() == WorkInfo.State.ENQUEUED) return w.getId().toString();
        return null;
    }

    /** WorkManager works on its own threads and hands some steps to the main Looper. */
    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 3000 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }
}
