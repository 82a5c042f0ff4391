/*
 * Pages through a normal chapter's text. initialize counts a read and requests page 1 of the list
 * from ListChapterNormalVM. initView sets up a state pager over that view model's growing list. A
 * page change and every arrived batch both call loadMore, which asks for the next page only when
 * the reader sits on the last loaded item. The loading and ended flags stop duplicate requests and
 * stop requests for good. The toolbar menu offers full screen, moving to a typed page, and the
 * comment screen.
 */
package app.livraria.catolica.view.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.livraria.catolica.R;
import app.livraria.catolica.base.view.BaseFragmentBinding;
import app.livraria.catolica.base.vm.BaseViewModel;
import app.livraria.catolica.configs.GlobalFunction;
import app.livraria.catolica.databinding.FragmentDetailsChapterNormalBinding;
import app.livraria.catolica.listener.IDataChangedListener;
import app.livraria.catolica.model.Book;
import app.livraria.catolica.model.Chapter;
import app.livraria.catolica.model.ChapterNomal;
import app.livraria.catolica.util.StringUtil;
import app.livraria.catolica.view.activity.DetailsBookActivity;
import app.livraria.catolica.viewmodel.fragment.DetailsChapterNormalVM;
import app.livraria.catolica.viewmodel.fragment.ListChapterNormalVM;

import java.util.List;

/**
 * A normal (text) chapter: its pages of ChapterNomal, one FragmentDetailsChapterNormalItem each,
 * in vpNormal. The next page of the list is asked for when the reader reaches the last one; an
 * empty page ends the chapter.
 */
public class FragmentDetailsChapterNORMAL extends BaseFragmentBinding {
    private DetailsChapterNormalVM viewModel;
    private ListChapterNormalVM listChapterNormalVM;
    private FragmentDetailsChapterNormalBinding binding;
    private FragmentStatePagerAdapter adapter;
    private Chapter chapter;
    /**
     * Number of the last requested list page, starting at the page 1 asked for in initialize.
     */
    private int page = 1;
    /**
     * True from the start because page 1 is already requested. This keeps loadMore from asking for
     * page 2 before page 1 arrives.
     */
    private boolean loading = true;
    /**
     * Set once a batch arrives empty; no further page is requested after that.
     */
    private boolean ended;

    public static FragmentDetailsChapterNORMAL newInstance(Chapter chapter, Book book) {
        Bundle args = new Bundle();
        args.putParcelable("KEY_CHAPTER", chapter);
        args.putParcelable("KEY_BOOK", book);
        FragmentDetailsChapterNORMAL fragment = new FragmentDetailsChapterNORMAL();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initialize() {
        setHasOptionsMenu(true);
        chapter = getArguments().getParcelable("KEY_CHAPTER");
        // Counts one read of the book each time this screen is initialized.
        GlobalFunction.addCountReadBook(self, chapter.getBookId());
        listChapterNormalVM = new ListChapterNormalVM(self, chapter);
        // Requested before the view exists; the results reach the listener set in initView.
        listChapterNormalVM.getData(page);
    }

    @Override
    protected BaseViewModel getViewModel() {
        viewModel = new DetailsChapterNormalVM(self, chapter);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding viewDataBinding) {
        binding = (FragmentDetailsChapterNormalBinding) viewDataBinding;
        binding.setViewModel(viewModel);
    }

    @Override
    protected void initView(View view) {
        // The state adapter keeps only the saved state of off-screen pages. getItem casts each
        // entry, so the list must hold ChapterNomal objects.
        adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return FragmentDetailsChapterNormalItem.newInstance((ChapterNomal) listChapterNormalVM.getListData().get(position));
            }

            @Override
            public int getCount() {
                // Counts the whole accumulated list, so the pager grows as batches are appended.
                return listChapterNormalVM.getListData().size();
            }
        };
        binding.vpNormal.setAdapter(adapter);
        binding.vpNormal.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Any page change checks whether the reader has reached the last loaded item.
                loadMore();
            }
        });
        listChapterNormalVM.setDataListener(new IDataChangedListener() {
            @Override
            public void onListDataChanged(List<?> data, boolean append) {
                // Each batch clears loading. An empty batch marks the end.
                loading = false;
                ended = data.isEmpty();
                adapter.notifyDataSetChanged();
                // Checked again at once: if a short batch leaves the reader on the last item, the
                // next page is asked for without waiting for a swipe.
                loadMore();
            }
        });
    }

    private void loadMore() {
        // Example: with 10 items loaded and the reader on item 9, 9 >= 9, so page 2 is requested.
        // After 10 more arrive, 9 < 19 and nothing more is asked for. An empty first batch sets
        // ended, so a count of 0 asks for nothing.
        if (!loading && !ended && binding.vpNormal.getCurrentItem() >= adapter.getCount() - 1) {
            loading = true;
            // Pre-increment: page advances before the request, so the first page requested here is
            // 2.
            listChapterNormalVM.getData(++page);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Drops the host's items, so only this screen's menu is shown.
        menu.clear();
        inflater.inflate(R.menu.details_chapter_epub_pdf_normal, menu);
        // The bookmark item is hidden for normal chapters.
        menu.findItem(R.id.action_bookmarks).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_fullscreen:
                // Full screen works only when the host is DetailsBookActivity. Elsewhere the item
                // is consumed with no effect.
                if (self instanceof DetailsBookActivity) {
                    ((DetailsBookActivity) self).showFullScreen(true);
                }
                return true;
            case R.id.action_move:
                showDialogMove();
                return true;
            case R.id.action_comment:
                // Added over content_details and onto the back stack, so Back removes the comment
                // screen and returns to the chapter.
                self.getSupportFragmentManager().beginTransaction().add(R.id.content_details, FragmentComment.newInstance(chapter), "FRAGMENT_COMENT").addToBackStack(null).commit();
                return true;
        }
        // False leaves other items to the host.
        return false;
    }

    /**
     * Moves to a typed page (one-based) among the pages loaded so far.
     */
    private void showDialogMove() {
        final EditText input = new EditText(self);
        // Numeric input only, so parseInt gets digits.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setHint(R.string.input_page);
        new AlertDialog.Builder(self)
                .setTitle(R.string.app_name)
                .setMessage(R.string.move_to_page)
                .setView(input)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String value = input.getText().toString();
                        if (!StringUtil.isEmpty(value)) {
                            // One-based to zero-based: typing "3" selects item 2. ViewPager clamps
                            // the item into the loaded range, so "0" gives item 0 and a number
                            // past the end gives the last item. Landing on the last item can
                            // trigger loadMore through onPageSelected.
                            binding.vpNormal.setCurrentItem(Integer.parseInt(value) - 1);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create().show();
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_details_chapter_normal;
    }
}
