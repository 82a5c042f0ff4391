/*
 * Plays a video chapter and lists its cast. initialize reads the chapter from the arguments and
 * counts a read. initView fills the cast row and sets the player listeners. The video source is
 * given in onStart and the player is released in onStop, so playback follows the fragment's
 * visible lifetime. The prepared listener starts playback, and the error listener logs the failure
 * and shows a toast. The toolbar menu only opens the comment screen.
 */
package app.livraria.catolica.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.livraria.catolica.R;
import app.livraria.catolica.base.view.BaseFragmentBinding;
import app.livraria.catolica.base.vm.BaseViewModel;
import app.livraria.catolica.configs.GlobalFunction;
import app.livraria.catolica.databinding.FragmentDetailsChapterVideoBinding;
import app.livraria.catolica.model.Book;
import app.livraria.catolica.model.Chapter;
import app.livraria.catolica.util.AppUtil;
import app.livraria.catolica.view.adapter.ActorAdapter;
import app.livraria.catolica.viewmodel.fragment.DetailsChapterVideoVM;

import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

/**
 * Chapter screen for video: plays the chapter's attachment in the VideoView, which starts once
 * prepared, and shows the cast.
 */
public class FragmentDetailsChapterVideo extends BaseFragmentBinding {

    private static final String TAG = "Video";
    private FragmentDetailsChapterVideoBinding binding;
    private DetailsChapterVideoVM viewModel;
    /**
     * Stays null when the fragment has no arguments. The view model, the cast list and the video
     * source all read it.
     */
    private Chapter chapter;

    public static FragmentDetailsChapterVideo newInstance(Chapter chapter, Book book) {
        Bundle args = new Bundle();
        args.putParcelable("KEY_CHAPTER", chapter);
        args.putParcelable("KEY_BOOK", book);
        FragmentDetailsChapterVideo fragment = new FragmentDetailsChapterVideo();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initialize() {
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        if (args != null) {
            chapter = args.getParcelable("KEY_CHAPTER");
            // Counts one read of the book each time this screen is initialized.
            GlobalFunction.addCountReadBook(self, chapter.getBookId());
        }
    }

    @Override
    protected BaseViewModel getViewModel() {
        viewModel = new DetailsChapterVideoVM(self, chapter);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding viewDataBinding) {
        binding = (FragmentDetailsChapterVideoBinding) viewDataBinding;
        binding.setViewModel(viewModel);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // Replaces the host's items with the video/mp3 menu.
        menu.clear();
        menuInflater.inflate(R.menu.details_chapter_video_mp3, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_comment) {
            // Added over content_details and onto the back stack, so Back returns to the video.
            self.getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_details, FragmentComment.newInstance(chapter), "FRAGMENT_COMENT")
                    .addToBackStack(null)
                    .commit();
            return true;
        }
        // False leaves other items to the host.
        return false;
    }

    @Override
    protected void initView(View view) {
        // The HTML <u> tag underlines the cast heading.
        binding.tvCast.setText(Html.fromHtml("<u>" + getString(R.string.the_cast) + "</u>"));
        // Without actors, the list gets no layout manager or adapter and shows nothing.
        if (chapter.getActor() != null && chapter.getActor().size() > 0) {
            // Actors are laid out in one horizontal row.
            binding.rcvActor.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.HORIZONTAL, false));
            binding.rcvActor.setAdapter(new ActorAdapter(self, chapter.getActor()));
        }
        binding.videoView.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Playback starts by itself once the source is prepared.
                binding.videoView.start();
            }
        });
        binding.videoView.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(Exception e) {
                Log.e(TAG, "onError: " + e.getMessage());
                AppUtil.showToast(self, R.string.error_LoadBook);
                // Returning true marks the error as handled.
                return true;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Given again on each start, since onStop releases the player.
        binding.videoView.setVideoURI(Uri.parse(chapter.getAttachment()));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Frees the player whenever the fragment stops. The next onStart prepares the video again
        // from its attachment URI.
        binding.videoView.release();
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_details_chapter_video;
    }
}
