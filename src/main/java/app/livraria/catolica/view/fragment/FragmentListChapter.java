/*
 * Shows the chapters of one book, passed in the arguments under "KEY_BOOK", and opens the chapter
 * the user taps. getData fetches the chapters through RequestManager, and setDataFragment binds
 * them to a new adapter. A tap pushes a detail fragment into R.id.content_details, except for epub
 * chapters, which are downloaded by an AsyncTask and then handed to FolioReader. That path passes
 * state through fields: loadFileEpub sets chapter and flag, and the task, the open methods and
 * saveReadLocator all read them. The options menu flips a bookmark icon through the hosting
 * DetailsBookActivity, and refresh reloads the list.
 */
package app.livraria.catolica.view.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.livraria.catolica.R;
import app.livraria.catolica.base.view.AbstractActivity;
import app.livraria.catolica.base.view.BaseFragment;
import app.livraria.catolica.base.view.BaseFragmentBinding;
import app.livraria.catolica.datastore.DataStoreManager;
import app.livraria.catolica.listener.IOnRefresh;
import app.livraria.catolica.model.Book;
import app.livraria.catolica.model.Chapter;
import app.livraria.catolica.modelmanager.RequestManager;
import app.livraria.catolica.network.ApiManager;
import app.livraria.catolica.network.ApiResponse;
import app.livraria.catolica.util.FileUtil;
import app.livraria.catolica.view.activity.DetailsBookActivity;
import app.livraria.catolica.view.adapter.ListChapterAdapter;

import com.folioreader.FolioReader;
import com.folioreader.model.HighLight;
import com.folioreader.model.locators.ReadLocator;
import com.folioreader.util.OnHighlightListener;
import com.folioreader.util.ReadLocatorListener;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class FragmentListChapter extends BaseFragment implements IOnRefresh, OnHighlightListener, ReadLocatorListener {
    private Book mBook;
    /**
     * Kept in a field so the progress dialog's cancel button can reach the running task.
     */
    private AsyncTask<Void, Integer, Boolean> downloadAsyntask;
    private ProgressDialog mProgressDialog;
    private List<Chapter> listData;
    private ListChapterAdapter mAdapter;
    private AlertDialog alertDialogReload;
    private RecyclerView rcvData;
    private Menu menu;
    private Bundle bundle;
    private FolioReader folioReader;
    /**
     * Chosen by the tapped item: 1 opens the downloaded epub from the start, 2 resumes at the
     * saved locator, and any other value opens nothing after the download.
     */
    private int flag;
    /**
     * The epub chapter last chosen; the download task, openEpub, openEpubContinue and
     * saveReadLocator read it rather than taking a parameter.
     */
    private Chapter chapter;
    /**
     * Mirrors the bookmark icon state: set from DataStoreManager when the menu is built and
     * flipped on each tap of the bookmark item.
     */
    private boolean isBookMasrks = true;

    public static FragmentListChapter newInstance(Bundle bundle) {
        FragmentListChapter fragment = new FragmentListChapter();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_list_chapter;
    }

    @Override
    protected void init() {
        listData = new ArrayList<>();
        setHasOptionsMenu(true);
        bundle = getArguments();
        if (bundle != null) {
            // Without arguments mBook stays null, and getData then requests nothing.
            mBook = bundle.getParcelable("KEY_BOOK");
        }

    }

    @Override
    protected void initView(View v) {
        LinearLayout layoutAll = v.findViewById(R.id.layoutAll);

        rcvData = v.findViewById(R.id.rcv_data);
        rcvData.setLayoutManager(new LinearLayoutManager(self));

    }

    @Override
    protected void getData() {
        if (mBook != null) {
            // Only page 1 of the book's chapters is requested; "all" and the empty string are
            // passed as given.
            RequestManager.getChapterByBookId(self, "all", "", mBook.getId(), String.valueOf(1), new ApiManager.CompleteListener() {
                @Override
                public void onSuccess(ApiResponse response) {
                    if (listData == null) {
                        listData = new ArrayList<>();
                    } else {
                        listData.clear();
                    }
                    // The response list replaces listData outright, so the clear above only
                    // empties the earlier list object.
                    listData = response.getDataList(Chapter.class);
                    Log.e("List chapter", listData.size() + "");
                    // Each successful load builds a new adapter rather than updating the old one.
                    setDataFragment();
                }

                @Override
                public void onError(String message) {
                    ((AbstractActivity) self).showSnackBar(R.string.error);
                }
            });

        }

    }

    private void setDataFragment() {
        mAdapter = new ListChapterAdapter(self, listData);
        rcvData.setAdapter(mAdapter);
        mAdapter.setIOnItemClick(new ListChapterAdapter.IOnItemClick() {
            @Override
            public void onClick(int position, int flag) {
                // position indexes listData, the same list handed to the adapter in this method.
                Chapter chapter = listData.get(position);
                BaseFragmentBinding fragment = null;
                switch (chapter.getType()) {
                    case "normal":
                        fragment = FragmentDetailsChapterNORMAL.newInstance(chapter, mBook);
                        break;
                    // epub sets no fragment; it downloads the file and opens the reader instead.
                    case "epub":
                        loadFileEpub(chapter, flag);
                        break;
                    case "pdf":
                        // The pdf detail fragment gets the flag and this fragment as its
                        // IOnRefresh, so it can trigger refresh and reload this list.
                        fragment = FragmentDetailsChapterPDF.newInstance(chapter, mBook, flag).setOnRefresh(FragmentListChapter.this);
                        break;
                    case "audio":
                        fragment = FragmentDetailsChapterMP3.newInstance(chapter, mBook);
                        break;
                    case "video":
                        fragment = FragmentDetailsChapterVideo.newInstance(chapter, mBook);
                        break;
                }

                // Non-epub chapters are added over content_details and put on the back stack, so
                // Back returns to this list.
                if (!chapter.getType().equals("epub")) {
                    ((FragmentActivity) self).getSupportFragmentManager().beginTransaction().add(R.id.content_details, fragment, "FRAGMENT_DETAILS_CHAPTER").addToBackStack(null).commit();
                }
            }
        });
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Log.e("EEE:", "onCreateOptionsMenu");
        super.onCreateOptionsMenu(menu, inflater);
        // Cleared first so items inflated earlier, by this fragment or the activity, are not shown
        // twice.
        menu.clear();
        inflater.inflate(R.menu.chapter, menu);
        this.menu = menu;
        MenuItem item = menu.findItem(R.id.action_bookmarks);
        // The icon and flag start from whether this book id is stored under "LIST_BOOK_MARKS".
        if (DataStoreManager.isBookMarks(mBook.getId(), "LIST_BOOK_MARKS")) {
            item.setIcon(R.drawable.ic_book_marks_yellow);
            isBookMasrks = true;
        } else {
            item.setIcon(R.drawable.ic_book_marks_white);
            isBookMasrks = false;
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.e("EEE:", "onOptionsItemSelected");

        switch (item.getItemId()) {
            case R.id.action_bookmarks:
                // menu is set only once onCreateOptionsMenu has run; before that a tap changes
                // nothing but is still reported as handled.
                if (menu != null) {
                    // The activity changes the stored bookmarks; this fragment only swaps the icon
                    // and the flag to match.
                    if (isBookMasrks) {
                        ((DetailsBookActivity) self).deleteBookrMarks();
                        item.setIcon(R.drawable.ic_book_marks_white);
                        isBookMasrks = false;
                    } else {
                        ((DetailsBookActivity) self).addBookrMarks();
                        item.setIcon(R.drawable.ic_book_marks_yellow);
                        isBookMasrks = true;
                    }
                }

                return true;
            default:
                // Returning false leaves other items to the activity or other fragments.
                return false;
        }

    }


    /**
     * Khu vực đọc sách
     */

    @Override
    public void refresh() {
        // Called by the pdf detail fragment registered in setDataFragment; it simply repeats the
        // server request.
        getData();
    }

    private void loadFileEpub(Chapter chapter, int flag) {
        // Stored in fields before download because the task and the open methods read them from
        // there.
        this.flag = flag;
        this.chapter = chapter;
        download();

    }

    public void download() {
        // executeOnExecutor runs the task on the thread pool instead of the serial default
        // executor, so it does not wait behind other AsyncTasks.
        downloadAsyntask = new AsyncTask<Void, Integer, Boolean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The dialog is only built here; doInBackground shows it once it knows bytes must
                // be written.
                mProgressDialog = new ProgressDialog(self);
                mProgressDialog.setMessage(self.getString(R.string.downloading));
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Not cancelable, so the button below is the only way to leave it.
                mProgressDialog.setCancelable(false);
                // This button cancels the running task and navigates back.
                mProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() { //cancel
                    public void onClick(DialogInterface dialog, int id) {
                        // cancel(true) interrupts the worker, and AsyncTask then skips
                        // onPostExecute, so no reader opens and no failure dialog appears.
                        downloadAsyntask.cancel(true);
                        ((FragmentActivity) self).onBackPressed();
                    }
                });

                Log.e("EEE", chapter.getAttachment() + "");

            }

            @Override
            protected Boolean doInBackground(Void... params) {
                BufferedOutputStream buffOutStream = null;
                BufferedInputStream buffer = null;
                try {


                    int progress;
                    // getSdcardURL is used as a local file path; the same path is later opened by
                    // FolioReader.
                    File file = new File(chapter.getSdcardURL());
                    URLConnection connection = new URL(chapter.getAttachment()).openConnection();

                    // For example, a local file of 1000 bytes sends "bytes=1000-".
                    if (file.exists()) {
                        Log.e("XX", "XXXXX");
                        // resume from the end of the partially downloaded file
                        connection.setRequestProperty("Range", "bytes=" + file.length() + "-");
                    }
                    connection.connect();
                    // The cast requires an http or https attachment URL.
                    int code = ((HttpURLConnection) connection).getResponseCode();
                    // 416 (the range starts at the end) with a non-empty local file counts as already
                    // complete, so the book opens without showing the progress dialog.
                    if (code == 416 && file.length() > 0) {
                        Log.e("XX", "Có nghĩa gì đâu");
                        return true;
                    }
                    // 206 continues the partial file; a server that ignores the range sends the whole
                    // file (200), which replaces it.
                    buffOutStream = new BufferedOutputStream(new FileOutputStream(file, code == HttpURLConnection.HTTP_PARTIAL));

                    ((Activity) self).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the UI thread because the dialog cannot be touched from the
                            // worker; dismissing and showing again redisplays one already open.
                            if (mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                                mProgressDialog.show();
                            } else {
                                mProgressDialog.show();
                            }
                        }
                    });

                    buffer = new BufferedInputStream(connection.getInputStream());

                    byte[] data = new byte[8192];
                    long totalDownloaded = 0;
                    int count;
                    // getContentLength is -1 when unknown, and for a 206 reply it is the length of
                    // the requested remainder, so the percentage covers only this request's bytes.
                    int fileLength = connection.getContentLength();
                    Log.e("eee", "File Length: " + fileLength);
                    Log.e("XX", "Làm gì kệ tao");
                    while ((count = buffer.read(data)) != -1) {
                        buffOutStream.write(data, 0, count);
                        Log.e("XX", "Má ơi nó lại ghi lại à..!");
                        totalDownloaded += count;
                        if (fileLength > 0) {      // only if total length is known
                            // For example, with 400 bytes remaining and 200 read, progress is 200
                            // * 100 / 400 = 50.
                            progress = (int) (totalDownloaded * 100 / fileLength);
                            Log.e("eee", "progres: " + progress);
                            publishProgress(progress);
                        }
                    }
                    // Closing here on success flushes the data; the finally block closes both
                    // streams again on every exit.
                    buffer.close();
                    buffOutStream.flush();
                    buffOutStream.close();
                    return true;

                } catch (IOException e) {
                    e.printStackTrace();
                    // Any I/O failure returns false, which leads to the retry dialog; bytes
                    // already written stay in the file for the next attempt.
                    return false;
                } finally {
                    // Also runs after the early 416 return, when both streams are still null.
                    FileUtil.close(buffer, buffOutStream);
                }

            }

            @Override
            protected void onProgressUpdate(Integer... integers) {
                // Runs on the UI thread with the percentage published by doInBackground.
                mProgressDialog.setProgress(integers[0]);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // Dismissed before branching so neither the reader nor the failure dialog opens
                // over it.
                mProgressDialog.dismiss();
                if (result == true) {
                    if (flag == 1) {
                        openEpub();
                    } else if (flag == 2) {
                        openEpubContinue();
                    }
                    Log.e("XX", "ghi xong rồi...");
                } else {
                    showDialodDownloadFailed();
                }
                Log.e("eee", "End FragmentListChapter");
                // Both lines only request garbage collection once the download ends.
                System.gc();
                Runtime.getRuntime().gc();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Offers a retry or leaving the screen after a failed epub download.
     */
    public void showDialodDownloadFailed() {
        // show dialog to user when download failed
        AlertDialog.Builder builder = new AlertDialog.Builder(self);
        // Not cancelable, so the user has to choose retry or cancel.
        builder.setTitle(R.string.app_name)
                .setCancelable(false)
                .setMessage(R.string.error_LoadBook)
                .setNegativeButton(R.string.tryAgain, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // A retry starts a new task, which continues whatever part of the file
                        // was already written when the server honours the range.
                        download();

                    }
                })
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // close fragment
                        ((FragmentActivity) self).onBackPressed();
                    }
                });

        alertDialogReload = builder.create();

        // Shown only while this fragment is visible; otherwise the new dialog is dismissed without
        // being shown.
        if (isVisible()) {
            if (!alertDialogReload.isShowing()) {
                alertDialogReload.show();
            }
        } else {
            alertDialogReload.dismiss();
        }

    }


    private void openEpubContinue() {
        // Reads back the locator that saveReadLocator stored for this chapter.
        ReadLocator readLocator = DataStoreManager.getLastReadLocator(chapter);
        FolioReader.get()
                .setOnHighlightListener(this)
                .setReadLocatorListener(this)
                .setReadLocator(readLocator)
                .openBook(chapter.getSdcardURL());
    }


    private void openEpub() {
        // A null locator makes the reader start at the beginning of the book.
        FolioReader.get()
                .setOnHighlightListener(this)
                .setReadLocatorListener(this)
                .setReadLocator(null)
                .openBook(chapter.getSdcardURL());
    }

    @Override
    public void onHighlight(HighLight highlight, HighLight.HighLightAction type) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the FolioReader singleton that the open methods configured with this fragment as
        // listener.
        FolioReader.clear();
    }

    @Override
    public void saveReadLocator(ReadLocator readLocator) {
        // Stores the position as JSON under the current chapter, for openEpubContinue to resume
        // from.
        DataStoreManager.saveReadPosition(chapter, readLocator.toJson());
    }

}
