/*
 * Checks the settings, about and feedback screens reached from MainActivity, the push services,
 * and helper classes called directly. Screens open through AccountsTest.openMain with a menu item
 * id, and clicks and setters drive the views. settle then runs pending main-looper work before
 * labels are read. DefaultConfig.listType is static, so resetListType restores the grid default
 * after every test, and the restart test sets it by hand to stand for a fresh process. Values
 * checked after reopening come from DataStoreManager, which outlives the activities.
 */
package app.livraria.catolica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.livraria.catolica.configs.CheckPermission;
import app.livraria.catolica.configs.DefaultConfig;
import app.livraria.catolica.datastore.DataStoreManager;
import app.livraria.catolica.fcm.MyFirebaseInstanceIDService;
import app.livraria.catolica.fcm.MyFirebaseMessagingService;
import app.livraria.catolica.listener.IConfirmation;
import app.livraria.catolica.model.ListType;
import app.livraria.catolica.social.twitter.TwitterUtil;
import app.livraria.catolica.util.PermissionUtil;
import app.livraria.catolica.view.activity.MainActivity;
import app.livraria.catolica.view.activity.SplashActivity;

/** Settings, About, Feedback, push and the helpers without a caller. */
public class SettingsTest extends AppTestBase {

    @After
    public void resetListType() {
        // A two-column Gridview is the default that the first settings assertion expects.
        DefaultConfig.listType = new ListType(2, "Gridview");
    }

    /** Runs the main looper, frame callbacks (data binding rebinds) included. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsAreAppliedAndKeptAfterARestart() throws IOException {
        MainActivity main = AccountsTest.openMain(R.id.action_settings);
        assertEquals("Gridview", text(main, R.id.tv_list_type));
        // One click on the list type row toggles Gridview to Listview.
        main.findViewById(R.id.rl_list_type).performClick();
        main.findViewById(R.id.sw_screen_on).performClick();
        ((SeekBar) main.findViewById(R.id.sb_text_size)).setProgress(10);
        settle();
        assertEquals("Listview", text(main, R.id.tv_list_type));
        // The screen-on switch sets FLAG_KEEP_SCREEN_ON on the window at once, not only in
        // storage.
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, main.getResources().getDisplayMetrics());
        assertEquals(px, ((TextView) main.findViewById(R.id.tv_sample)).getTextSize(), 0.5f);

        // A file in a subfolder of the cache shows that cleaning also removes nested files.
        File cached = new File(main.getCacheDir(), "pages/page1.tmp");
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        main.findViewById(R.id.rl_clean_cache).performClick();
        assertFalse(cached.exists());
        assertEquals(main.getString(R.string.accounts_cache_cleaned), ShadowToast.getTextOfLatestToast());

        // A new process starts with the default list type in memory; the saved one wins.
        DefaultConfig.listType = new ListType(2, "Gridview");
        // A history entry gives the store screen a row whose width can be measured.
        DataStoreManager.saveHistory(findBook("Rosary"));
        RecyclerView history = AccountsTest.openMain(R.id.action_store).findViewById(R.id.rcv_data);
        // In list mode a row spans the whole RecyclerView, so equal widths show the saved Listview
        // won over the Gridview held in memory.
        assertEquals(history.getWidth(), history.getChildAt(0).getWidth());
        MainActivity restarted = AccountsTest.openMain(R.id.action_settings);
        assertEquals("Listview", text(restarted, R.id.tv_list_type));
        assertTrue(((Switch) restarted.findViewById(R.id.sw_screen_on)).isChecked());
        assertEquals(10, ((SeekBar) restarted.findViewById(R.id.sb_text_size)).getProgress());
        assertEquals(20, DataStoreManager.getTextSize());
    }

    @Test
    public void aboutShowsTheAppNameAndVersion() {
        MainActivity main = AccountsTest.openMain(R.id.action_settings);
        main.findViewById(R.id.tv_about_us).performClick();
        settle();
        assertEquals(main.getString(R.string.app_name), text(main, R.id.tv_app_name));
        // The version label is the formatted string filled with 1.0.
        assertEquals(main.getString(R.string.accounts_version_fmt, "1.0"), text(main, R.id.tv_version));
        assertEquals("About us", main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void feedbackIsRefusedUntilCompleteAndThenSent() {
        MainActivity main = AccountsTest.openMain(R.id.action_feedback);
        ((EditText) main.findViewById(R.id.edt_name)).setText("Ana");
        ((EditText) main.findViewById(R.id.edt_email)).setText("ana-at-example");
        ((EditText) main.findViewById(R.id.edt_subject)).setText("Catalogue");
        main.findViewById(R.id.tv_send).performClick();
        // The address has no @, so the email check refuses it before the empty content is noticed;
        // the email is checked first.
        assertEquals(main.getString(R.string.msg_email_required), ShadowToast.getTextOfLatestToast());

        ((EditText) main.findViewById(R.id.edt_email)).setText("ana@example.com");
        main.findViewById(R.id.tv_send).performClick();
        assertEquals(main.getString(R.string.accounts_msg_feedback_required), ShadowToast.getTextOfLatestToast());

        ((EditText) main.findViewById(R.id.edt_content)).setText("More books on the saints, please.");
        main.findViewById(R.id.tv_send).performClick();
        // Sending is asynchronous, so the test polls for the sent toast; only after it is the
        // content field empty.
        waitUntil(() -> main.getString(R.string.accounts_msg_feedback_sent).equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertEquals("", text(main, R.id.edt_content));
    }

    @Test
    public void pushMessageBecomesANotificationThatOpensTheApp() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Map<String, String> data = new HashMap<>();
        data.put("message", "A new book is out");
        data.put("content", "The Rosary");
        // The message built from the data map carries no notification payload, and its "message"
        // value becomes the notification text under the app name as title.
        service.onMessageReceived(new RemoteMessage(data, null));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(service.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new book is out", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification must start SplashActivity.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void refreshedTokenIsSavedAndRegisteredForASignedInUser() {
        signUpAndSignIn("push.reader@example.com", "secret12");
        // The test token makes the refresh report a known value, and the wait polls the stub
        // server until it holds that token for the signed-in account.
        FirebaseInstanceId.setTestToken("device-token-1");
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();
        waitUntil(() -> "device-token-1".equals(server.deviceTokenOf("push.reader@example.com")));
    }

    @Test
    public void twitterShareOpensTheTweetIntent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The URL carries ? and & and the text has accents and &, so reading both back as query
        // parameters shows each was encoded without splitting the query.
        TwitterUtil.share(main, "http://books.example.com/1?a=1&b=2", "Fé & Razão");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("Fé & Razão", intent.getData().getQueryParameter("text"));
        assertEquals("http://books.example.com/1?a=1&b=2", intent.getData().getQueryParameter("url"));
    }

    @Test
    public void permissionHelpersRequestMissingPermissionsAndConfirm() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] storage = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With the permission missing, the helper returns false, shows the given message as a
        // toast and requests the permission with the given code.
        assertFalse(PermissionUtil.isGranted(main, storage, PermissionUtil.RC_PERMISSIONS, "Storage is needed"));
        assertEquals("Storage is needed", ShadowToast.getTextOfLatestToast());
        assertEquals(PermissionUtil.RC_PERMISSIONS, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(main.getApplication()).grantPermissions(storage);
        // After the grant, the second helper reports the permission as held.
        assertTrue(CheckPermission.isGranted(main, storage, CheckPermission.RC_PERMISSIONS, ""));

        // A one-element array lets the anonymous listener record that it was called.
        boolean[] answer = new boolean[1];
        PermissionUtil.showConfirmationDialog(main, "Allow downloads?", "Yes", "No", true, new IConfirmation() {
            @Override
            public void onPositive() {
                answer[0] = true;
            }

            @Override
            public void onNegative() {
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Allow downloads?", ((TextView) dialog.findViewById(R.id.lbl_msg)).getText().toString());
        // The positive label must run onPositive and dismiss the dialog.
        dialog.findViewById(R.id.lbl_positive).performClick();
        assertTrue(answer[0]);
        assertFalse(dialog.isShowing());
    }
}
