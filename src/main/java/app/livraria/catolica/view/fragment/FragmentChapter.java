/*
 * Lists a book's chapters in a horizontal pager. Tapping a chapter checks the account's VIP status
 * before opening it: premium accounts open it at once, and others go through a Google Play
 * subscription whose purchase triggers a server renewal and then the open. Opening depends on the
 * chapter type: pdf, audio, normal and video chapters are pushed as detail fragments onto the
 * activity's content_details container. Epub chapters are downloaded, resuming a partial file with
 * an HTTP Range request, and then handed to FolioReader. The tapped position, flag and list are
 * kept in fields because the VIP reply, billing callbacks and renewal reply all arrive later and
 * call onRead from them.
 */
package app.livraria.catolica.view.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.livraria.catolica.AppController;
import app.livraria.catolica.R;
import app.livraria.catolica.base.view.AbstractActivity;
import app.livraria.catolica.base.view.BaseFragmentBinding;
import app.livraria.catolica.base.vm.BaseViewModel;
import app.livraria.catolica.databinding.FragmentChapterBinding;
import app.livraria.catolica.datastore.DataStoreManager;
import app.livraria.catolica.listener.IOnRefresh;
import app.livraria.catolica.model.Book;
import app.livraria.catolica.model.Chapter;
import app.livraria.catolica.model.DataCheckAccount;
import app.livraria.catolica.modelmanager.RequestManager;
import app.livraria.catolica.network.ApiManager;
import app.livraria.catolica.network.ApiResponse;
import app.livraria.catolica.util.AppUtil;
import app.livraria.catolica.util.FileUtil;
import app.livraria.catolica.view.activity.DetailsBookActivity;
import app.livraria.catolica.view.adapter.ChapterAdapter;
import app.livraria.catolica.viewmodel.fragment.ChapterVM;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.folioreader.FolioReader;
import com.folioreader.model.HighLight;
import com.folioreader.model.locators.ReadLocator;
import com.folioreader.util.OnHighlightListener;
import com.folioreader.util.ReadLocatorListener;
import com.google.gson.Gson;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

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

/**
 * Implements IOnRefresh so a PDF detail fragment can ask for the chapter list to be reloaded, and
 * the FolioReader listener interfaces so the reader reports highlights and reading positions back
 * here.
 */
public class FragmentChapter extends BaseFragmentBinding implements IOnRefresh, OnHighlightListener, ReadLocatorListener {
    private FragmentChapterBinding binding;
    private ChapterVM viewModel;
    private Bundle bundle;
    private Book mBook;
    private RecyclerViewPager vpChapter;
    private ViewPager vpChapterGone;
    private ChapterAdapter chapterAdapter;
    private Menu menu;
    /**
     * Mirrors which icon the bookmark menu item shows; it is set from the stored bookmark list in
     * onCreateOptionsMenu and flipped on every tap.
     */
    private boolean isBookMasrks = true;
    private AlertDialog alertDialogReload;
    /**
     * Epub open mode read when the download finishes: 1 opens from the start, 2 resumes from the
     * saved locator, and any other value downloads without opening.
     */
    private int flag;
    private ProgressDialog mProgressDialog;
    private AsyncTask<Void, Integer, Boolean> downloadAsyntask;
    /**
     * Chapter being downloaded or read as epub; it is also the key saveReadLocator stores
     * positions under, so it must be set before FolioReader reports one.
     */
    private Chapter chapter;
    private FolioReader folioReader;
    private static final String TAG = "FragmentChapter";
    /**
     * mPos, mflag and mlistChapter are written on each tap before the asynchronous VIP check; a
     * second tap before the reply overwrites them, and the later callback opens the newer chapter.
     */
    private int mPos;
    private int mflag;
    private List<Chapter> mlistChapter;
    private BillingClient billingClient;
    /**
     * Set when BillingProcessor reports a purchase; once true, onCheckAccountPremium skips the
     * billing flow and opens the chapter directly.
     */
    private boolean isPurchase = false;

    private BillingProcessor bp;
    /**
     * BillingProcessor callbacks; a purchase, or an error while the subscription is still reported
     * active, runs onTransaction to renew on the server and open the pending chapter.
     */
    private BillingProcessor.IBillingHandler handle = new BillingProcessor.IBillingHandler() {
        @Override
        public void onBillingInitialized() {
            Log.e(TAG, "onBillingInitialized: ");
        }

        @Override
        public void onProductPurchased(String productId, TransactionDetails details) {
            Log.e(TAG, "onProductPurchased: onTransaction");
            isPurchase = true;
            onTransaction();
        }

        @Override
        public void onBillingError(int errorCode, Throwable error) {
            if (error != null) {
                Log.e(TAG, "onBillingError: " + error.getMessage());
            }
            // A billing error does not block access when this subscription product is still
            // active, so the renewal path still runs.
            if (bp.isSubscribed("vip_account_premium1")) {
                Log.e(TAG, "onProductPurchased: onBillingError ");
                onTransaction();
            }
        }

        @Override
        public void onPurchaseHistoryRestored() {
            Log.e(TAG, "onPurchaseHistoryRestored: ");
        }
    };

    /**
     * Receives BillingClient purchase results: with OK, each purchase is handled;
     * ITEM_ALREADY_OWNED is treated as an entitlement and renews at once; a cancel is only logged;
     * other codes are ignored.
     */
    private PurchasesUpdatedListener listener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult,
                                       @Nullable List<Purchase> purchases) {

            Log.e(TAG, "onPurchasesUpdated: billingResult " + billingResult.getResponseCode());
            Log.e(TAG, "onPurchasesUpdated: purchases " + (purchases == null ? 0 : purchases.size()));

            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    Log.e(TAG, "onPurchasesUpdated: OK");
                    handlePurchase(purchase);
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                Log.e(TAG, "onPurchasesUpdated: USER_CANCELED");
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                Log.e(TAG, "onPurchasesUpdated: ITEM_ALREADY_OWNED");
                onTransaction();
            }
        }
    };

    /**
     * Acknowledgement result is only logged; its response code is never checked.
     */
    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            Log.e(TAG, "onAcknowledgePurchaseResponse: ");
        }
    };

    /**
     * Arguments are expected to carry the book under KEY_BOOK and, optionally, a chapter to open
     * at once under KEY_CHAPTER.
     */
    public static FragmentChapter newInstance(Bundle bundle) {
        FragmentChapter fragmentChapter = new FragmentChapter();
        fragmentChapter.setArguments(bundle);
        return fragmentChapter;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_chapter;
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Builds the view model from the current mBook and keeps it in viewModel, so
        // setViewDataBinding can bind the same instance.
        return viewModel = new ChapterVM(self, mBook);
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding viewDataBinding) {
        binding = (FragmentChapterBinding) viewDataBinding;
        binding.setViewModel(viewModel);
    }

    @Override
    protected void initialize() {
        setHasOptionsMenu(true);
        bundle = getArguments();
        if (bundle != null) {
            mBook = bundle.getParcelable("KEY_BOOK");

        }
        // A KEY_CHAPTER argument means a chapter should be shown straight away, without the VIP
        // check that list taps go through.
        if (bundle != null && bundle.containsKey("KEY_CHAPTER")){
            mBook = bundle.getParcelable("KEY_BOOK");
            chapter = bundle.getParcelable("KEY_CHAPTER");

            // The MP3 details fragment is built for every chapter type, but it is only added when
            // the type is not epub; an epub chapter given this way is not opened here.
            BaseFragmentBinding fragmentChapterDetails = FragmentDetailsChapterMP3.newInstance(chapter, mBook);

            // getType must not be null here, since equals is called on it.
            if (!chapter.getType().equals("epub")){
                self.getSupportFragmentManager().beginTransaction()
                        .add(R.id.content_details, fragmentChapterDetails, "FRAGMENT_DETAILS_CHAPTER").addToBackStack(null)
                        .commit();
            }

        }
        // Billing is connected on every initialize so skuSubs can be loaded before the first tap
        // needs the subscription flow.
        intiThirdParty();
    }

    private void intiThirdParty() {
        setupBillingClient();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e(TAG, "onActivityResult: ");
        // Activity results go to BillingProcessor first; super receives them only when bp is null
        // or does not consume the result.
        if (bp == null || !bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
            Log.e(TAG, "handleActivityResult false");
        }else {
            Log.e(TAG, "handleActivityResult true");
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Log.e("EEE:", "onCreateOptionsMenu");
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops items inflated by the activity or other fragments, so only the
        // chapter menu is shown.
        menu.clear();
        inflater.inflate(R.menu.chapter, menu);
        this.menu = menu;

        MenuItem itemBookMark = menu.findItem(R.id.action_bookmarks);
        // mBook must be non-null here; the icon and isBookMasrks start from whether this book id
        // is in the stored bookmark list.
        boolean isBookmark = DataStoreManager.isBookMarks(mBook.getId(), "LIST_BOOK_MARKS");
        if (isBookmark) {
            itemBookMark.setIcon(R.drawable.ic_book_marks_yellow);
            isBookMasrks = true;
        } else {
            itemBookMark.setIcon(R.drawable.ic_book_marks_white);
            isBookMasrks = false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) { // Click items selected Menu
        Log.e("EEE:", "onOptionsItemSelected");
        int idItem = item.getItemId();
        switch (idItem) {
            // Toggling calls into DetailsBookActivity, so the host must be that activity; while
            // menu is still null, a tap is consumed without any change.
            case R.id.action_bookmarks:
                if (menu != null) {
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

        }
        // Other items return false so the activity or other fragments can handle them.
        return false;
    }

    @Override
    protected void initView(View view) {
        vpChapterGone = binding.vpChapterGone;
        vpChapter = binding.vpChapter;

        if (mBook != null) {
            // Requests all chapters of the book, page "1"; on success the pager is rebuilt, and
            // with no book nothing is requested.
            RequestManager.getChapterByBookId(self, "all", "", mBook.getId(), String.valueOf(1), new ApiManager.CompleteListener() {
                @Override
                public void onSuccess(ApiResponse response) {
                    setDataFragment(response.getDataList(Chapter.class));
                }

                @Override
                public void onError(String errorMessage) {
                    ((AbstractActivity) self).showSnackBar(R.string.error);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds two pagers over the same list: the visible RecyclerViewPager shows ChapterAdapter
     * pages, and the hidden vpChapterGone holds empty FragmentHolder pages only so the indicator
     * has a ViewPager to follow. Each call creates a fresh adapter, so a refresh replaces the
     * whole list.
     */
    private void setDataFragment(List<Chapter> listChapter) {
        chapterAdapter = new ChapterAdapter(self, listChapter);
        chapterAdapter.setIOnItemClick(new ChapterAdapter.IOnItemClick() {
            @Override
            public void onClick(int pos, int flag) {
                mPos = pos;
                mflag = flag;
                // The list is kept with the position so onRead indexes the same list the tap came
                // from, even if a refresh later swaps the adapter.
                mlistChapter = listChapter;
                onCheckAccountRenewal();
            }
        });
        vpChapter.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.HORIZONTAL, false));
        vpChapter.setAdapter(chapterAdapter);
        vpChapter.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                // Keeps the indicator in step: swiping the visible pager from page 2 to 3 moves
                // the hidden pager to 3, animated.
                vpChapterGone.setCurrentItem(newPosition, true);
            }
        });
        vpChapterGone.setAdapter(new FragmentPagerAdapter(self.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new FragmentHolder();
            }

            @Override
            public int getCount() {
                // One hidden page per chapter, so the indicator spans exactly as many pages as the
                // visible pager; a null list gives zero.
                return listChapter == null ? 0 : listChapter.size();
            }
        });

        binding.indicator.setViewPager(vpChapterGone);
    }

    /**
     * Chooses the detail screen from the type string: pdf also gets the open flag and this
     * fragment as its refresh callback, audio first stores the book in AppController, and epub
     * starts a download instead of building a fragment.
     */
    private void onRead(int pos, int flag) {
        BaseFragmentBinding baseFragmentBinding = null;
        Chapter chapter = mlistChapter.get(pos);
        switch (chapter.getType()) {
            case "pdf":
                baseFragmentBinding = FragmentDetailsChapterPDF.newInstance(chapter, mBook, flag).setOnRefresh(this);
                break;
            case "audio":
                AppController.getInstance().setBook(mBook);
                baseFragmentBinding = FragmentDetailsChapterMP3.newInstance(chapter, mBook);
                break;
            case "normal":
                baseFragmentBinding = FragmentDetailsChapterNORMAL.newInstance(chapter, mBook);
                break;
            case "video":
                baseFragmentBinding = FragmentDetailsChapterVideo.newInstance(chapter, mBook);
                break;
            case "epub":
                loadFileEpub(chapter, flag);
                break;
        }
        // Every non-epub chapter is added over content_details with a back-stack entry, so Back
        // returns to the chapter list.
        if (!chapter.getType().equals("epub")) {
            self.getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_details, baseFragmentBinding, "FRAGMENT_DETAILS_CHAPTER").addToBackStack(null)
                    .commit();
        }
    }

    /**
     * Same request as initView; the PDF detail fragment triggers it through setOnRefresh to reload
     * the chapter list.
     */
    @Override
    public void refresh() {
        if (mBook != null) {
            RequestManager.getChapterByBookId(self, "all", "", mBook.getId(), String.valueOf(1), new ApiManager.CompleteListener() {
                @Override
                public void onSuccess(ApiResponse response) {
                    setDataFragment(response.getDataList(Chapter.class));
                }

                @Override
                public void onError(String errorMessage) {
                    ((AbstractActivity) self).showSnackBar(R.string.error);
                }
            });
        }
    }

    /**
     * Placeholder page for the hidden pager; it inflates a layout only so each page has a view.
     */
    public static class FragmentHolder extends Fragment {
        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return LayoutInflater.from(getActivity()).inflate(R.layout.item_book_grid_home, container, false);
        }
    }


    @Override
    public void onHighlight(HighLight highlight, HighLight.HighLightAction type) {

    }

    @Override
    public void saveReadLocator(ReadLocator readLocator) {
        // Stores the locator JSON under the current chapter, the one last set by loadFileEpub or
        // initialize, then redraws the chapter pages.
        DataStoreManager.saveReadPosition(chapter, readLocator.toJson());
        if (chapterAdapter != null)
            chapterAdapter.notifyDataSetChanged();
    }

    /**
     * Chapter and flag go into fields because the download task reads them when it finishes and
     * again when the failure dialog retries.
     */
    private void loadFileEpub(Chapter chapter, int flag) {
        this.flag = flag;
        this.chapter = chapter;
        download();
        Log.e("readPosition", "flag " + flag);
    }


    /**
     * Runs the epub download on the thread-pool executor; the result decides between opening the
     * book and showing the retry dialog, and a retry calls this method again with the same fields.
     */
    public void download() {

        downloadAsyntask = new AsyncTask<Void, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                mProgressDialog = new ProgressDialog(self);
                mProgressDialog.setMessage(self.getString(R.string.downloading));
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setCancelable(false);
                // setCancelable(false) leaves this button as the only way out: it cancels the task
                // with interruption and leaves the screen.
                mProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        downloadAsyntask.cancel(true);
                        self.onBackPressed();
                    }
                });
                Log.e("EEE", "" + chapter.getAttachment());
            }

            @Override
            protected Boolean doInBackground(Void... params) {

                BufferedOutputStream output = null;
                BufferedInputStream input = null;
                try {
                    File file = new File(chapter.getSdcardURL());
                    // The path must contain a directory, as getParentFile is used without a null
                    // check.
                    file.getParentFile().mkdirs();
                    /*
                     * Bắt đầu kết nối đến địa chỉ link Chú ý link vào mỗi ebook phải khác
                     * */
                    URLConnection connection = new URL(chapter.getAttachment()).openConnection();
                    if (file.exists()) { // nếu file đã tồn tại

                        Log.e("XX", "XXXXX");
                        // Asks only for the missing tail; a partial file of 1,000,000 bytes sends
                        // "bytes=1000000-".
                        connection.setRequestProperty("Range", "bytes=" + (file.length()) + "-");
                    }
                    connection.connect();
                    // The cast assumes an http or https attachment URL.
                    int code = ((HttpURLConnection) connection).getResponseCode();
                    // 416: the range starts at the end of a file that is already whole.
                    if (code == 416 && file.length() > 0) {
                        Log.e("XX", "Có nghĩa gì đâu");
                        return true;//tải rồi thì nhảy ra ngoài.
                    }
                    // 206 continues the partial file; a server that ignores the range
                    // sends the whole file (200), which is written from the start.
                    output = new BufferedOutputStream(new FileOutputStream(file, code == HttpURLConnection.HTTP_PARTIAL));
                    // The dialog is shown only after the response code is known, so a complete
                    // file (416) never shows it; if a retry finds it still showing, it is
                    // dismissed and shown again.
                    self.runOnUiThread(new Runnable() { //phải có vì không làm việc main sẽ không cập nhập được view.
                        @Override
                        public void run() {
                            if (mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                                mProgressDialog.show();
                            } else {
                                mProgressDialog.show();
                            }
                        }
                    });
                    input = new BufferedInputStream(
                            connection.getInputStream());
                    byte data[] = new byte[8192];
                    int count;
                    long total = 0;
                    // This is the length of the response body, so on a resumed download the
                    // percentage counts only the remaining bytes: with 400,000 bytes left and
                    // 100,000 read, it shows 25%. It is -1 when unknown, and then no progress is
                    // published.
                    int lenghOfFile = connection.getContentLength();
                    Log.e("eee", "File Length: " + lenghOfFile);
                    Log.e("XX", "Làm gì kệ tao");
                    while ((count = input.read(data)) != -1) {
                        output.write(data, 0, count);
                        Log.e("XX", "Má ơi nó lại ghi lại à..!");
                        total += count;
                        if (lenghOfFile > 0) {

                            Log.e("eee", "progres: " + (int) (total * 100 / lenghOfFile));
                            // total is a long, so total * 100 cannot overflow before the division;
                            // the result stays within 0 to 100 when the body matches its stated
                            // length.
                            publishProgress((int) (total * 100 / lenghOfFile));
                        }
                    }
                    // Closing here flushes the file before true is returned; FileUtil.close in
                    // finally covers the exception paths.
                    input.close();
                    output.flush();
                    output.close();

                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                } finally {
                    FileUtil.close(input, output);
                }
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                mProgressDialog.setProgress(values[0]);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                mProgressDialog.dismiss();
                if (result) {
                    // Chapter info is saved only after a successful download, before the book is
                    // opened.
                    DataStoreManager.saveInfoChapter(chapter);
                    // Sach duoc tai xong r.
                    if (flag == 1) {// flag = 1 mở lần đâu
                        openEpub();
                    } else if (flag == 2) {
                        openEpubContinue();
                    }

                    Log.e("XX", "ghi xong rồi...");
                } else { // không thành công
                    showDialodDownloadFailed();
                }
                Log.e("eee", "End FmChapter");
                System.gc();
                Runtime.getRuntime().gc();
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }


    /**
     * Try Again reruns download with the stored chapter and flag, while Cancel leaves the screen;
     * the dialog is shown only while this fragment is visible.
     */
    public void showDialodDownloadFailed() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(self);
        alertDialog.setTitle(R.string.app_name)
                .setCancelable(false)
                .setMessage(R.string.error_LoadBook)
                .setNegativeButton(R.string.tryAgain, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                self.onBackPressed();
            }
        });
        alertDialogReload = alertDialog.create();


        if (this.isVisible()) {

            if (!alertDialogReload.isShowing())
                alertDialogReload.show();
        } else {
            alertDialogReload.dismiss();
        }
    }

    private void openEpubContinue() {
        // Passes the last stored locator for this chapter so FolioReader resumes where
        // saveReadLocator last recorded it.
        ReadLocator readLocator = DataStoreManager.getLastReadLocator(chapter);
        folioReader = FolioReader.get()
                .setOnHighlightListener(this)
                .setReadLocatorListener(this)
                .setReadLocator(readLocator);

        folioReader.openBook(chapter.getSdcardURL());
    }

    private void openEpub() {

        // A null locator opens from the start; the listeners are still set, so positions get saved
        // from the first page.
        folioReader = FolioReader.get()
                .setOnHighlightListener(this)
                .setReadLocatorListener(this)
                .setReadLocator(null);
        folioReader.openBook(chapter.getSdcardURL());
        Log.e("epub_path", chapter.getSdcardURL());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the FolioReader singleton that openEpub and openEpubContinue configured, so its
        // listeners are released along with this fragment.
        FolioReader.clear();
    }

    /**
     * Records the renewal on the server and, on success, opens the chapter held in mPos and mflag;
     * several billing callbacks lead here.
     */
    private void onTransaction() {
        RequestManager.accountRenewal(new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                AppUtil.showToast(self, getString(R.string.successfully_renewed));
                onRead(mPos, mflag);
            }

            @Override
            public void onError(String errorMessage) {
                AppUtil.showToast(self, getString(R.string.msg_the_error_has_occurred));
            }
        });
    }

    /**
     * The response root is serialized back to JSON and parsed into DataCheckAccount; is_premium
     * equal to 1 opens the chapter, and any other value goes to the subscription check.
     */
    private void onCheckAccountRenewal() {
        RequestManager.checkAccoutVIP(new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                Log.e("json", new Gson().toJson(response.getRoot()));
                DataCheckAccount dataCheckAccount = new Gson().fromJson(new Gson().toJson(response.getRoot()), DataCheckAccount.class);
                if (dataCheckAccount.nameValuePairs.is_premium == 1) {
                    onRead(mPos, mflag);
                    Log.e(TAG, "onRead: ");
                } else {
                    onCheckAccountPremium();
                    Log.e(TAG, "onCheckAccountPremium: ");
                }
            }

            @Override
            public void onError(String errorMessage) {
                AppUtil.showToast(self, getString(R.string.msg_the_error_has_occurred));
            }
        });
    }

    /**
     * After a purchase in this fragment's lifetime, the chapter opens without launching billing
     * again.
     */
    private void onCheckAccountPremium() {
        if (!isPurchase) {
            onSubs();
        } else {
            onRead(mPos, mflag);
        }
    }

    /**
     * Subscription details from the last successful query; null until querySkuDetails gets an OK
     * reply.
     */
    private SkuDetails skuSubs;

    public void setupBillingClient() {

        // The purchase listener set here receives the results of every billing flow launched by
        // onSubs.
        billingClient = BillingClient.newBuilder(self).enablePendingPurchases().setListener(listener).build();
        startConnection();
    }

    private void startConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.e(TAG, "onBillingSetupFinished: ");
                if (billingResult != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.e(TAG, "onBillingSetupFinished: OK");
                    querySkuDetails();
                } else {

                    Log.e(TAG, "onBillingSetupFinished: not OK");
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Reconnect right away
                Log.e(TAG, "onBillingServiceDisconnected: ");
                // Reconnects right after every disconnect; each successful setup queries the SKU
                // details again.
                startConnection();
            }
        });
    }


    /**
     * Only one subscription SKU is requested; if several details came back, the last one would be
     * kept.
     */
    private void querySkuDetails() {
        List<String> skuList = new ArrayList<>();
        skuList.add("vip_account_premium1");

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        Log.e(TAG, "onSkuDetailsResponse: ");
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                            for (SkuDetails skuDetails : skuDetailsList) {
                                skuSubs = skuDetails;
                                Log.e(TAG, "onSkuDetailsResponse: " + new Gson().toJson(skuSubs));
                            }
                        }
                    }
                });
    }


    private void onSubs() {
        // Uses the cached skuSubs; the outcome arrives later in listener, not as a return value.
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuSubs).build();
        billingClient.launchBillingFlow(self, billingFlowParams);

    }

    /**
     * Only PURCHASED purchases renew access, and pending ones are ignored until a later update.
     * Unacknowledged purchases are acknowledged, as Play Billing refunds purchases that are never
     * acknowledged.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            Log.e(TAG, "handlePurchase: ");
            onTransaction();

            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            }
        }
    }

}
