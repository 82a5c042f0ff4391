/*
 * Drives a bought chapter's audio and video screens through Robolectric and checks player state,
 * button icons, time labels and the cast list. Each test opens the chapter with openChapter and
 * registers fake media for the chapter's attachment on ShadowMediaPlayer. It does this before
 * MusicService sees any start intent, because the shadow must know the data source when the
 * service prepares it. deliverToService stands in for the system, feeding queued start intents to
 * one lazily built MusicService that the @After method destroys. MusicService.playState is static,
 * so the checks read the service's shared state, not a view.
 */
package app.livraria.catolica;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

import app.livraria.catolica.model.Chapter;
import app.livraria.catolica.service.MusicService;
import app.livraria.catolica.view.activity.DetailsBookActivity;
import app.livraria.catolica.view.fragment.FragmentDetailsChapterMP3;
import app.livraria.catolica.view.fragment.FragmentDetailsChapterVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Audio chapter with MusicService and video chapter, opened after a purchase. */
public class MediaTest extends AppTestBase {

    /**
     * Built only when the first start intent arrives and null in tests that never start the
     * service, which is why stopService checks it before destroying.
     */
    private ServiceController<MusicService> service;

    @After
    public void stopService() {
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void audioPlaysPausesSeeksAndShowsTheTimes() {
        DetailsBookActivity activity = openChapter("media.audio@example.com", 2);
        Fragment screen = activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_DETAILS_CHAPTER");
        assertTrue(screen instanceof FragmentDetailsChapterMP3);
        Chapter chapter = screen.getArguments().getParcelable("KEY_CHAPTER");
        // A 125000 ms duration is what the total label shows as 2:05 (125 s is 2 min 5 s); the
        // second argument is the shadow's preparation delay of 100 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(chapter.getAttachment()),
                new ShadowMediaPlayer.MediaInfo(125000, 100));
        ImageButton play = activity.findViewById(R.id.btn_play);
        SeekBar seekBar = activity.findViewById(R.id.sbtimeplay);
        TextView current = activity.findViewById(R.id.txt_timecurent);
        TextView total = activity.findViewById(R.id.txt_timetotal);

        deliverToService();
        // 3100 ms of looper time covers the 100 ms preparation plus 3000 ms of playback, so the
        // elapsed label reads 0:03.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(MusicService.PlayState.Playing, MusicService.playState);
        assertEquals("2:05", total.getText().toString());
        assertEquals("0:03", current.getText().toString());
        assertEquals(R.drawable.ic_black_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        RecyclerView cast = activity.findViewById(R.id.rcv_actor);
        assertEquals("Ana Sousa", ((TextView) ((ViewGroup) cast.getChildAt(0)).getChildAt(1)).getText().toString());

        play.performClick();
        deliverToService();
        assertEquals(MusicService.PlayState.Pause, MusicService.playState);
        assertEquals(R.drawable.ic_play_black, shadowOf(play.getDrawable()).getCreatedFromResId());
        // Two idle seconds while paused must leave the elapsed label at 0:03.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("0:03", current.getText().toString());

        // Setting the progress alone does not seek; the listener's onStopTrackingTouch is what
        // asks for the seek, so it is called by hand and then delivered to the service. 60000 ms
        // shows as 1:00.
        seekBar.setProgress(60000);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        deliverToService();
        assertEquals("1:00", current.getText().toString());

        play.performClick();
        deliverToService();
        // Resuming at 60000 ms and idling 2100 ms gives about 62 s, shown as 1:02.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(MusicService.PlayState.Playing, MusicService.playState);
        assertEquals("1:02", current.getText().toString());
    }

    @Test
    public void audioThatCannotBeLoadedLeavesThePlayerStopped() {
        DetailsBookActivity activity = openChapter("media.broken@example.com", 2);
        Fragment screen = activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_DETAILS_CHAPTER");
        Chapter chapter = screen.getArguments().getParcelable("KEY_CHAPTER");
        // With an IOException registered for this data source, the shadow player throws when it is
        // given the source, so the service must drop its player, report Stopped and leave the play
        // icon.
        ShadowMediaPlayer.addException(DataSource.toDataSource(chapter.getAttachment()), new IOException("gone"));

        deliverToService();
        assertEquals(MusicService.PlayState.Stopped, MusicService.playState);
        assertNull(MusicService.getMediaPlayer());
        ImageButton play = activity.findViewById(R.id.btn_play);
        assertEquals(R.drawable.ic_play_black, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void videoIsPreparedAndStarted() {
        DetailsBookActivity activity = openChapter("media.video@example.com", 3);
        Fragment screen = activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_DETAILS_CHAPTER");
        assertTrue(screen instanceof FragmentDetailsChapterVideo);
        Chapter chapter = screen.getArguments().getParcelable("KEY_CHAPTER");
        VideoView videoView = activity.findViewById(R.id.video_view);
        // The shadow of the inner platform view records the URI and the listeners the screen set.
        ShadowVideoView device = Shadow.extract(videoView.getChildAt(0));

        assertEquals(chapter.getAttachment(), device.getVideoURIString());
        // Calling onPrepared by hand stands in for the platform's prepare callback, and the
        // screen's listener must then start playback; since null is passed, the listener must not
        // need its argument.
        device.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, device.getCurrentVideoState());
        RecyclerView cast = activity.findViewById(R.id.rcv_actor);
        assertEquals(1, cast.getAdapter().getItemCount());
    }

    /** A new account buys the subscription on the book "Morning Prayers" and opens a chapter. */
    private static DetailsBookActivity openChapter(String email, int position) {
        signUpAndSignIn(email, "secret12");
        Intent intent = new Intent(AppController.getInstance(), DetailsBookActivity.class);
        intent.putExtra("KEY_BOOK", findBook("Morning Prayers"));
        DetailsBookActivity activity = Robolectric.buildActivity(DetailsBookActivity.class, intent).setup().get();
        // The purchase flag is turned on just before the read tap, so the tap on the row at the
        // given position takes the bought-subscription path.
        BillingClient.setTestPurchase(true);
        tap(activity, position, R.id.btn_read);
        // The chapter fragment is added asynchronously, so the helper waits for its tag instead of
        // looking it up right after the tap.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_DETAILS_CHAPTER") != null);
        return activity;
    }

    /** Hands the service intents the screen started to MusicService, as the system would. */
    private void deliverToService() {
        Intent intent;
        // getNextStartedService removes each intent it returns, so draining the queue keeps a
        // later call from replaying old commands.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(MusicService.class).create();
            }
            // The flags are 0 and the start id is 1 for every intent.
            service.get().onStartCommand(intent, 0, 1);
            idle();
        }
        // The final 100 ms lets callbacks posted by the service, such as state and label updates,
        // run before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
