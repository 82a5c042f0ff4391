/*
 * Plays a chapter's audio through MusicService and mirrors its progress in a play button, a seek
 * bar and two time labels. The fragment sends commands to the service as Intents via startService:
 * "Play", "Seek", "Stop", and "Open" through MusicService.intentStart. It gets updates back as
 * broadcasts that TimeReceiver handles. A VideoView in the layout has listeners that start it once
 * prepared and show a retry dialog on error. The options menu toggles the book bookmark through
 * the host DetailsBookActivity and opens FragmentComment over the content area. The receiver is
 * registered in initView and unregistered in onDestroy.
 */
package app.livraria.catolica.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.livraria.catolica.AppController;
import app.livraria.catolica.R;
import app.livraria.catolica.base.view.BaseFragmentBinding;
import app.livraria.catolica.base.vm.BaseViewModel;
import app.livraria.catolica.configs.GlobalFunction;
import app.livraria.catolica.databinding.FragmentDetailsChapterMp3Binding;
import app.livraria.catolica.datastore.DataStoreManager;
import app.livraria.catolica.model.Book;
import app.livraria.catolica.model.Chapter;
import app.livraria.catolica.service.MusicService;
import app.livraria.catolica.util.AppUtil;
import app.livraria.catolica.view.activity.DetailsBookActivity;
import app.livraria.catolica.view.adapter.ActorAdapter;
import app.livraria.catolica.viewmodel.fragment.DetailsChapterMP3VM;

import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoControls;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

/**
 * The chapter comes from the arguments in initialize, which must run before getViewModel and
 * initView, since both use it.
 */
public class FragmentDetailsChapterMP3 extends BaseFragmentBinding {


    private static final String TAG = "MP3";
    private ImageButton btnPrev, btnPlay, btnReplay, btnStop, btnNext;
    private FragmentDetailsChapterMp3Binding binding;
    private SeekBar sbTime;
    private TextView txtTimecurent, txtTimetotal;

    /**
     * Kept as a field so onDestroy can unregister the same instance that initView registered.
     */
    private TimeReceiver receiver;

    /**
     * The book is stored under "KEY_BOOK", but initialize reads back only "KEY_CHAPTER".
     */
    public static FragmentDetailsChapterMP3 newInstance(Chapter chapter, Book book) {
        Bundle args = new Bundle();
        args.putParcelable("KEY_CHAPTER", chapter);
        args.putParcelable("KEY_BOOK", book);
        FragmentDetailsChapterMP3 fragment = new FragmentDetailsChapterMP3();
        fragment.setArguments(args);
        return fragment;
    }

    private VideoControls videoControls;
    private Chapter chapter;
    private VideoView emVideoView;
    private RelativeLayout rlVideo;
    private DetailsChapterMP3VM viewModel;

    @Override
    protected void initialize() {
        // Required for the bookmark and comment menu callbacks below to be called.
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        if (args != null) {
            chapter = args.getParcelable("KEY_CHAPTER");
            // Runs each time initialize runs, passing the book id of the chapter.
            GlobalFunction.addCountReadBook(self, chapter.getBookId());
        }
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Assumes initialize has already set chapter, because the view model is built from it.
        viewModel = new DetailsChapterMP3VM(self, chapter);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding viewDataBinding) {
        // The binding is also used by initView for the cast label, the video container and the
        // actor list.
        binding = (FragmentDetailsChapterMp3Binding) viewDataBinding;
        binding.setViewModel(viewModel);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // Clearing first replaces any host menu items with this screen's menu.
        menu.clear();
        menuInflater.inflate(R.menu.details_chapter_video_mp3, menu);
        // The bookmark item is hidden, but its icon is still set to match the stored state, yellow
        // when bookmarked and white when not.
        menu.findItem(R.id.action_bookmarks).setVisible(false);
        if (DataStoreManager.isBookMarks(chapter.getBookId(), "LIST_BOOK_MARKS")) {
            menu.findItem(R.id.action_bookmarks).setIcon(R.drawable.ic_book_marks_yellow);
        } else {
            menu.findItem(R.id.action_bookmarks).setIcon(R.drawable.ic_book_marks_white);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_bookmarks:
                // Toggles based on the stored state, not the icon. Adding or removing is done by
                // the host activity, and the icon is updated right away.
                if (DataStoreManager.isBookMarks(chapter.getBookId(), "LIST_BOOK_MARKS")) {
                    ((DetailsBookActivity) self).deleteBookrMarks();
                    item.setIcon(R.drawable.ic_book_marks_white);
                } else {
                    ((DetailsBookActivity) self).addBookrMarks();
                    item.setIcon(R.drawable.ic_book_marks_yellow);
                }
                return true;
            case R.id.action_comment:
                // Uses add rather than replace, so this fragment stays underneath, and the
                // back-stack entry lets Back return to the player.
                self.getSupportFragmentManager().beginTransaction()
                        .add(R.id.content_details, FragmentComment.newInstance(chapter), "FRAGMENT_COMENT")
                        .addToBackStack(null)
                        .commit();
                return true;
        }
        return false;
    }

    @Override
    protected void initView(View view) {
        // Listens for the four actions MusicService broadcasts. "RePlay" has no case in the
        // switch, so it only refreshes the play/pause icon.
        receiver = new TimeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("Time");
        filter.addAction("TimeAll");
        filter.addAction("Change");
        filter.addAction("RePlay");
        // Registered on the host activity, so broadcasts still arrive while the fragment's view is
        // gone, until onDestroy unregisters it.
        self.registerReceiver(receiver, filter);

        binding.tvCast.setText(Html.fromHtml("<u>" + getString(R.string.the_cast) + "</u>"));
        rlVideo = binding.rlVideo;
        // emVideoView
        emVideoView = binding.videoView;
        // Playback starts only when the video has finished preparing, so calling start early
        // cannot happen.
        emVideoView.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                emVideoView.start();
            }
        });
        // Any playback error opens the retry/cancel dialog. Returning false leaves the error
        // unconsumed by this listener.
        emVideoView.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(Exception e) {
                showDialodDownloadFailed();
                return false;
            }
        });
        AppUtil.setRateFollowWithDevice(rlVideo, 100, 56);

        // The cast list is filled only when the chapter has at least one actor. Otherwise the
        // RecyclerView gets no adapter.
        if (chapter.getActor() != null && chapter.getActor().size() > 0) {
            ActorAdapter actorAdapter = new ActorAdapter(self, chapter.getActor());
            binding.rcvActor.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.HORIZONTAL, false));
            binding.rcvActor.setAdapter(actorAdapter);
        }
        // The player views must be bound before play(), because broadcasts from the service update
        // btnPlay, sbTime and the labels.
        initViewPlay(view);
        play();
    }

    private void initViewPlay(View view) {
        // These views are found from the fragment's root view rather than the binding. The play
        // button always sends "Play" and lets the service decide what that does in its current
        // state.
        btnPlay = view.findViewById(R.id.btn_play);
        sbTime = view.findViewById(R.id.sbtimeplay);
        txtTimecurent = view.findViewById(R.id.txt_timecurent);
        txtTimetotal = view.findViewById(R.id.txt_timetotal);
        // The button always sends "Play", and the icon shown is decided by the service state
        // reported back in TimeReceiver.
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(self, MusicService.class);
                intent.setAction("Play");
                self.startService(intent);
            }
        });
        sbTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            //用户触屏拖动SeekBar时，触发该方法
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            //用户停止拖动SeekBar时，触发该方法
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e("MyMediaPlayer", " onStopTrackingTouch ");
                // A seek is sent only while the service is playing or paused. In any other state,
                // dragging moves the bar with no effect on the audio.
                if (MusicService.playState != null && (MusicService.playState == MusicService.PlayState.Playing || MusicService.playState == MusicService.PlayState.Pause)) {
                    // 传递新的进度
                    Intent intent = new Intent(self, MusicService.class);
                    Bundle bundle = new Bundle();
                    intent.setAction("Seek");
                    // Progress is in the same units as the max set from the "dur" broadcast, so
                    // the value is passed to the service unchanged.
                    bundle.putInt("seekto", seekBar.getProgress());
                    intent.putExtras(bundle);
                    self.startService(intent);
                }
            }
        });

    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the video player on every stop.
        emVideoView.release();
    }

    /**
     * The dialog can't be cancelled, so the user has to choose between trying again and leaving
     * the screen.
     */
    public void showDialodDownloadFailed() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(self);
        alertDialog.setTitle(R.string.app_name)
                .setMessage(R.string.error_LoadBook)
                .setCancelable(false)
                .setNegativeButton(R.string.tryAgain, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Try again reloads the chapter's attachment URI into the VideoView, and
                        // the prepared listener starts it once it is loaded.
                        emVideoView.setVideoURI(Uri.parse(chapter.getAttachment()));
                    }
                })
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel leaves the screen by going back through the host activity.
                        self.onBackPressed();
                    }
                }).create().show();
    }

    /**
     * Picks one of three paths from the service's shared state and the chapter stored in
     * AppController.
     */
    private void play() {
        // If no player exists yet, the chapter is stored first so the service knows what to play,
        // and then "Play" is sent.
        if (MusicService.getMediaPlayer() == null) {
            AppController.getInstance().setChapter(chapter);
            Intent intent = new Intent(self, MusicService.class);
            intent.setAction("Play");
            self.startService(intent);
        } else {
            // If a different chapter is loaded, the stored chapter is swapped and "Open" loads the
            // new one. Chapters are compared by id.
            if (!chapter.getId().equals(AppController.getInstance().getChapter().getId())) {
                AppController.getInstance().setChapter(chapter);
                MusicService.intentStart(self,"Open");
            } else {
                // If the same chapter is already loaded, "Play" is sent only when it isn't
                // playing, so a running track is not restarted.
                if(!MusicService.getMediaPlayer().isPlaying()){
                    Intent intent = new Intent(self, MusicService.class);
                    intent.setAction("Play");
                    self.startService(intent);
                }
            }
        }
    }

    private void stop() {
        Intent intent = new Intent(self, MusicService.class);
        intent.setAction("Stop");
        self.startService(intent);
    }

    /**
     * Inner class, so it can update this fragment's views directly. Each broadcast first updates
     * the times, then sets the button icon from MusicService.playState.
     */
    class TimeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int position = 0, duration = 0;
            // 接收 中的 MusicService activity 过来的广播
            String action = intent.getAction();
            Bundle bundle = intent.getExtras();
            // "TimeAll" sets the seek bar max and total label from "dur". "Time" moves the bar and
            // current label to "pos". "Change" resets both to zero while a new track loads.
            switch (action) {
                case "TimeAll":
                    // 这里只是接收 总时间，可以在这里初始化一些和 总时间 有关的数据
                    // 比如说，将 SeekBar.setMax( 总时间 )，将 总时间 显示出来
                    duration = bundle.getInt("dur");
                    setTxtTimetotal(duration);
                    break;
                case "Time": // 每经过一定的时间间隔（播放中） ，就去拿播放到的位置
                    position = bundle.getInt("pos");
                    setTimeCurrent(position);
                    Log.e("setTimeCurrent", "" + position);
                    break;
                case "Change":
                    setTxtTimetotal(0);
                    setTimeCurrent(0);
                    break;
            }
            // 更新界面：更换图像按钮上的图标
            if (MusicService.playState == MusicService.PlayState.Playing) {
                setPause();
            } else {
                setPlay();
                if (MusicService.playState == MusicService.PlayState.Stopped) {
                    setTxtTimetotal(0);
                    setTimeCurrent(0);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initView. After this, service broadcasts no
        // longer reach the fragment's views.
        self.unregisterReceiver(receiver);
    }

    public void setPlay() {
        btnPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_black));
    }

    public void setPause() {
        btnPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_black_pause));
    }

    public void setTimeCurrent(int time) {
        // Moves the bar and label together. Progress is clamped by the max set in setTxtTimetotal.
        sbTime.setProgress(time);
        txtTimecurent.setText(timeToString(time));
    }

    public void setTxtTimetotal(int time) {
        // The max has to be set from the duration before positions are shown. Setting it to zero
        // makes the bar empty.
        sbTime.setMax(time);
        txtTimetotal.setText(timeToString(time));
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_details_chapter_mp3;
    }

    /**
     * Treats time as milliseconds and formats it as minutes and two-digit seconds. For example,
     * 125000 gives 2 minutes and 5000 ms left over, so 5 seconds and "2:05".
     */
    private String timeToString(int time) {
        // Minutes are not wrapped into hours, so 3,900,000 ms shows as "65:00".
        int mintes = time / (60 * 1000);
        int seconds = (time % (60 * 1000)) / 1000;
        return mintes + ":" + String.format("%02d", seconds);
    }
}
