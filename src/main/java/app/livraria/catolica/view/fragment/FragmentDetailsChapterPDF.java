/*
 * Shows one chapter's PDF from local storage, first downloading it when the file is missing or its
 * chapter info was never recorded. initView makes that choice. download() streams the attachment
 * URL into the chapter's local path on a background thread, resuming with an HTTP Range header. On
 * success it records the chapter and opens the file according to flag. Opening always goes through
 * openPDF, which starts at the page saved by onStop when continueRead is set, or at page 0
 * otherwise. Menu actions forward fullscreen and bookmark changes to whichever host activity
 * onAttach captured, and page changes update the "n/total" indicator.
 */
package app.livraria.catolica.view.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import app.livraria.catolica.R;
import app.livraria.catolica.base.view.BaseFragmentBinding;
import app.livraria.catolica.base.vm.BaseViewModel;
import app.livraria.catolica.configs.GlobalFunction;
import app.livraria.catolica.databinding.FragmentDetailsChapterPdfBinding;
import app.livraria.catolica.datastore.DataStoreManager;
import app.livraria.catolica.listener.IOnRefresh;
import app.livraria.catolica.model.Book;
import app.livraria.catolica.model.Chapter;
import app.livraria.catolica.util.FileUtil;
import app.livraria.catolica.util.StringUtil;
import app.livraria.catolica.view.activity.DetailsBookActivity;
import app.livraria.catolica.view.activity.OpenChapterActivity;
import app.livraria.catolica.viewmodel.fragment.DetailsChapterPDFVM;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class FragmentDetailsChapterPDF extends BaseFragmentBinding implements OnPageChangeListener, OnLoadCompleteListener {
	private TextView tvIndicator;

	private DetailsChapterPDFVM viewModel;
	private Chapter chapter;
	private FragmentDetailsChapterPdfBinding binding;
	private ProgressDialog mProgressDialog;
	/**
	 * Kept so onStop can cancel a download that is still running.
	 */
	private AsyncTask<Void, Integer, Boolean> downloadAsyntask;
	private static final String TAG = "PDF";
	private DetailsBookActivity detailsBookActivity;
	private IOnRefresh onRefresh;
	/**
	 * Read by openPDF: true starts at the saved page, false at page 0; each opening path sets it
	 * just before calling openPDF.
	 */
	private boolean continueRead = false;
	private PDFView pdfView;
	private int curPage = 0;
	/**
	 * Kept so onStop can dismiss the retry prompt.
	 */
	private AlertDialog alertDialogReload;
	/**
	 * Set only by the first factory, as a plain field rather than a Bundle argument; the second
	 * factory leaves it at 0.
	 */
	private int flag;
	private OpenChapterActivity openChapterActivity;
	private boolean isDownload;

	/**
	 * Chapter and book travel in the arguments; flag is assigned to the new instance directly.
	 */
	public static FragmentDetailsChapterPDF newInstance(Chapter chapter, Book book, int flag) {

		Bundle args = new Bundle();
		args.putParcelable("KEY_CHAPTER", chapter);
		args.putParcelable("KEY_BOOK", book);
		FragmentDetailsChapterPDF fragment = new FragmentDetailsChapterPDF();
		fragment.setArguments(args);
		fragment.flag = flag;
		return fragment;
	}


	/**
	 * This factory leaves flag at 0, so the file, on disk or just downloaded, opens through
	 * showDialogContinue.
	 */
	public static FragmentDetailsChapterPDF newInstance(Chapter chapter,boolean isDownload) {

		Bundle args = new Bundle();
		args.putParcelable("KEY_CHAPTER", chapter);
		args.putBoolean("KEY_IS_DOWNLOAD", isDownload);
		FragmentDetailsChapterPDF fragment = new FragmentDetailsChapterPDF();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// At most one host reference is set, so later calls null-check both and act on whichever
		// exists.
		if (context instanceof DetailsBookActivity) {
			detailsBookActivity = (DetailsBookActivity) context;
		} else if (context instanceof OpenChapterActivity) {
			openChapterActivity = (OpenChapterActivity) context;
		}
	}

	@Override
	protected void initialize() {
		setHasOptionsMenu(true);
		Bundle bundle = getArguments();
		if (bundle != null) {
			chapter = bundle.getParcelable("KEY_CHAPTER");
			isDownload = bundle.getBoolean("KEY_IS_DOWNLOAD");
			GlobalFunction.addCountReadBook(self,chapter.getBookId());
		}
	}

	@Override
	protected BaseViewModel getViewModel() {
		// Passes the chapter field, which stays null unless initialize has already read it from
		// the arguments.
		viewModel = new DetailsChapterPDFVM(self, chapter);
		return viewModel;
	}

	@Override
	protected void setViewDataBinding(ViewDataBinding viewDataBinding) {
		binding = (FragmentDetailsChapterPdfBinding) viewDataBinding;
		binding.setViewModel(viewModel);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		// Clearing first drops items already in the menu, so only this layout's items remain.
		menu.clear();
		inflater.inflate(R.menu.details_chapter_epub_pdf_normal, menu);
		// The bookmark item is hidden, yet its icon is still set from the stored bookmark state.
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
			case R.id.action_fullscreen:
				if (detailsBookActivity != null) {
					detailsBookActivity.showFullScreen(true);
				}

				if (openChapterActivity != null) {
					openChapterActivity.showFullScreen(true);
				}
				// Fullscreen also hides the page indicator; the host activity handles the rest of
				// the screen.
				tvIndicator.setVisibility(View.GONE);
				return true;
			case R.id.action_move:
				showDialogMove();
				return true;
			case R.id.action_bookmarks:
				// The stored state decides the action, so one tap deletes an existing bookmark or
				// adds a missing one, and the icon is swapped here without rebuilding the menu.
				if (DataStoreManager.isBookMarks(chapter.getBookId(), "LIST_BOOK_MARKS")) {
					if (detailsBookActivity != null) {
						detailsBookActivity.deleteBookrMarks();
					}

					if (openChapterActivity != null) {
						openChapterActivity.deleteBookrMarks();
					}

					item.setIcon(R.drawable.ic_book_marks_white);
				} else {
					if (detailsBookActivity != null) {
						detailsBookActivity.addBookrMarks();
					}

					if (openChapterActivity != null) {
						openChapterActivity.addBookrMarks();
					}

					item.setIcon(R.drawable.ic_book_marks_yellow);
				}
				return true;
			case R.id.action_comment:
				// The comment screen is added over the reader, not replacing it, and goes on the
				// back stack, so Back returns to the open PDF.
				self.getSupportFragmentManager().beginTransaction().add(R.id.content_details, FragmentComment.newInstance(chapter), "FRAGMENT_COMENT").addToBackStack(null).commit();
				return true;
		}
		// Unhandled items return false so other handlers can take them.
		return false;
	}


	@Override
	protected void initView(View view) {
		if (chapter != null) {
			Log.e(TAG, chapter.getAttachment());
			tvIndicator = view.findViewById(R.id.tv_indicator);
			tvIndicator.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showDialogMove();
				}
			});
			// A file whose download finished (its chapter is recorded) is opened directly; otherwise
			// it is downloaded first, or the rest of a partial one.
			if (new File(chapter.getSdcardURL()).exists() && DataStoreManager.getInfoChapterInPath(chapter.getSdcardURL()) != null){
				if (flag == 2) {
					readContinues();
				} else if (flag == 0) {
					showDialogContinue();
				} else {
					startRead();
				}
			}else{
				download();
			}
		}

		if (detailsBookActivity != null) {

			detailsBookActivity.setFooterChapter(tvIndicator);
		}
		if (openChapterActivity != null) {
			openChapterActivity.setFooterChapter(tvIndicator);
		}
	}

	private void showDialogMove() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(self);
		final EditText finalInput = new EditText(self);
		finalInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		finalInput.setHint(R.string.input_page);
		// At most five digits, so the value always fits an int; input "12" becomes defaultPage 11,
		// because pages are zero-based.
		finalInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
		alertDialog
				.setTitle(R.string.app_name)
				.setMessage(R.string.move_to_page)
				.setView(finalInput)
				.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						String value = finalInput.getText().toString();
						if (pdfView != null && !StringUtil.isEmpty(value)) {
							// Reloads the whole file at the chosen page instead of jumping within
							// the loaded document; an empty entry does nothing.
							pdfView.fromUri(Uri.fromFile(new File(chapter.getSdcardURL())))
									.defaultPage(Integer.parseInt(value) - 1)
									.onPageChange(FragmentDetailsChapterPDF.this)
									.enableAnnotationRendering(true)
									.onLoad(FragmentDetailsChapterPDF.this)
									.scrollHandle(new DefaultScrollHandle(self))
									.load();
						}
					}
				})
				.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});

		final AlertDialog alertInput = alertDialog.create();
		alertInput.show();
	}

	private void showDialogContinue() {

		// The stored index is a string; -1 means no page was saved, so the chapter opens at page 0
		// without asking.
		String index = DataStoreManager.getIndexChapter(self, chapter);
		int value = Integer.parseInt(index);
		if (value == -1) {
			//open chapter new
			continueRead = false;
			openPDF();
		} else {
			new AlertDialog.Builder(self)
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							continueRead = false;
							openPDF();
						}
					})
					.setTitle(R.string.app_name)
					.setMessage(R.string.message_continue_read)
					.setNegativeButton(R.string.yes, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							continueRead = true;
							openPDF();
						}
					})
					.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
							continueRead = false;
							openPDF();
						}
					})
					.create().show();
		}
	}

	private void startRead() {
		continueRead = false;
		openPDF();
	}

	private void readContinues() {
		continueRead = true;
		openPDF();
	}

	/**
	 * Download file PDF
	 */
	public void download() {

		// Runs on the thread-pool executor, so it is not queued behind other AsyncTasks on the
		// default serial executor.
		downloadAsyntask = new AsyncTask<Void, Integer, Boolean>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// Built here but shown from doInBackground, and only once the server reports a
				// positive length.
				mProgressDialog = new ProgressDialog(self);
				mProgressDialog.setMessage(self.getString(R.string.downloading));
				mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				// Back cannot close it; its Cancel button leaves the screen through the activity's
				// onBackPressed.
				mProgressDialog.setCancelable(false);
				mProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								self.onBackPressed();
							}
						});
			}

			@Override
			protected Boolean doInBackground(Void... params) {

				BufferedInputStream input = null;
				BufferedOutputStream output = null;
				try {
					String attachment = chapter.getAttachment();

					String pathFile = getSdCardUrl();
					File fileDownload = new File(pathFile);
					// Creates missing parent folders; when they already exist the call simply
					// returns false.
					fileDownload.getParentFile().mkdirs();

					URLConnection urlConnection = new URL(attachment).openConnection();

					// Resume a partial download by appending to the existing file
					if (fileDownload.exists()) {
						urlConnection.setRequestProperty("Range", "bytes=" + fileDownload.length() + "-");
					}
					urlConnection.connect();
					// The cast assumes the attachment URL is http or https.
					int code = ((HttpURLConnection) urlConnection).getResponseCode();
					// 416: the range starts at the end of a file that is already whole.
					if (code == 416) {
						return true;
					}
					// 206 continues the partial file; a server that ignores the range sends the whole
					// file (200), which replaces it.
					output = new BufferedOutputStream(new FileOutputStream(fileDownload, code == HttpURLConnection.HTTP_PARTIAL));
					// An unknown (-1) length is read all the same, without a progress dialog.
					long total = urlConnection.getContentLength();
					if (total > 0) {
						self.runOnUiThread(new Runnable() {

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
					}

					input = new BufferedInputStream(urlConnection.getInputStream());
					byte data[] = new byte[8192];
					long totalInBytes = 0;
					int bytesDownload = 0;
					// On a 206 reply this is the length of the remaining part only, so progress
					// counts just this session's bytes: with 1,000,000 remaining and 250,000 read,
					// the progress is 25.
					int fileLength = urlConnection.getContentLength();

					Log.e("eee", "File Length: " + fileLength);
					while ((bytesDownload = input.read(data)) != -1) {
						output.write(data, 0, bytesDownload);
						totalInBytes += bytesDownload;
						if (fileLength > 0) {
							// totalInBytes is a long, so multiplying by 100 cannot overflow before
							// the division.
							int progress = (int) (totalInBytes * 100 / fileLength);
							Log.e("eee", "progres: " + progress);
							publishProgress(progress);
						}
					}
					// These closes cover the normal path; the finally block also closes both
					// streams when an exception is thrown.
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
				super.onProgressUpdate(values);
				Log.e("eee", values[0] + " %");
				mProgressDialog.setProgress(values[0]);
			}

			@Override
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				// Dismissed in every case, even when the dialog was never shown because the length
				// was unknown.
				mProgressDialog.dismiss();
				// Flag 1 opens at page 0, flag 2 at the saved page, and flag 0 asks which when a
				// page is saved.
				if (result == true) {
					// Recording the chapter is what makes initView treat this file as complete
					// next time.
					DataStoreManager.saveInfoChapter(chapter);
					if (flag == 1) {
						startRead();
					} else if (flag == 2) {
						readContinues();
					} else {
						showDialogContinue();
					}
				} else {
					showDialodDownloadFailed();
				}
				Log.e("eee", "End");
				System.gc();
				Runtime.getRuntime().gc();
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.e(TAG, "onStop");
		if (pdfView != null && chapter != null) {
			// Saves the zero-based current page as a string on every stop; showDialogContinue and
			// openPDF read it back.
			DataStoreManager.saveIndexChapter(self, chapter, String.valueOf(pdfView.getCurrentPage()));
		}

		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}

		if (alertDialogReload != null) {
			alertDialogReload.dismiss();
		}
		if (downloadAsyntask != null) {
			// After cancel, AsyncTask skips onPostExecute, so a stopped screen neither opens the
			// PDF nor shows the retry prompt.
			downloadAsyntask.cancel(true);
		}
	}

	public void openPDFtoPage() {
		pdfView = binding.pdfView;
		pdfView.fromUri(Uri.parse(getSdCardUrl()))
				.defaultPage(curPage)
				.onPageChange(this)
				.enableAnnotationRendering(true)
				.onLoad(this)
				.scrollHandle(new DefaultScrollHandle(self))
				.load();
	}

	public void openPDF() {
		pdfView = binding.pdfView;
		// A stored "7" opens the eighth page; without continueRead the page is always "0".
		String page = continueRead ? DataStoreManager.getIndexChapter(self, chapter) : "0";
		pdfView.fromUri(Uri.fromFile(new File(getSdCardUrl())))
				.defaultPage(Integer.parseInt(page))
				.onPageChange(this)
				.enableAnnotationRendering(true)
				.onLoad(this)
				.scrollHandle(new DefaultScrollHandle(self))
				.load();
	}

	private String getSdCardUrl() {
		Log.e("pdf_path", chapter.getSdcardURL());
		return chapter.getSdcardURL();
	}

	public void showDialodDownloadFailed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(self);
		builder.setTitle(R.string.app_name)
				.setCancelable(false)
				.setMessage(R.string.error_LoadBook)
				.setNegativeButton(R.string.tryAgain, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						download();
					}
				})
				.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						self.onBackPressed();
					}
				});
		alertDialogReload = builder.create();

		// The prompt appears only while the fragment is visible; otherwise it is dismissed, so no
		// retry is offered.
		if (isVisible()) {
			if (!alertDialogReload.isShowing()) {
				alertDialogReload.show();
			}
		} else {
			alertDialogReload.dismiss();
		}
	}

	/**
	 * Listener for response to user swipe.
	 * Integer parameter is zero-indexed current page number.
	 */
	@Override
	public void onPageChanged(int page, int pageCount) {
		Log.e(TAG, " " + page + "  -  " + pageCount);
		// page is zero-based, so page 0 of a 12-page file reads "1/12".
		tvIndicator.setText((page + 1) + "/" + pageCount);
	}

	/**
	 *  Called once the document is loaded
	 */
	@Override
	public void loadComplete(int nbPages) {
		// Called once the document is loaded; it only logs metadata and the table of contents, and
		// opening does not depend on it.
		PdfDocument.Meta meta = pdfView.getDocumentMeta();
		Log.e(TAG, "title = " + meta.getTitle());
		Log.e(TAG, "author = " + meta.getAuthor());
		Log.e(TAG, "subject = " + meta.getSubject());
		Log.e(TAG, "keywords = " + meta.getKeywords());
		Log.e(TAG, "creator = " + meta.getCreator());
		Log.e(TAG, "producer = " + meta.getProducer());
		Log.e(TAG, "creationDate = " + meta.getCreationDate());
		Log.e(TAG, "modDate = " + meta.getModDate());

		printBookmarksTree(pdfView.getTableOfContents(), "-");

	}

	/**
	 * Logs the table of contents recursively
	 */
	public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
		for (PdfDocument.Bookmark b : tree) {

			// Depth is shown by the dash prefix: top-level entries get "-", their children "--",
			// and so on.
			Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));

			if (b.hasChildren()) {
				printBookmarksTree(b.getChildren(), sep + "-");
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Runs every time the view is destroyed, so the caller can refresh its own screen after
		// reading.
		if (onRefresh != null) {
			onRefresh.refresh();
		}
	}

	/**
	 * Returns this so it can be chained onto newInstance.
	 */
	public FragmentDetailsChapterPDF setOnRefresh(IOnRefresh onRefresh) {
		this.onRefresh = onRefresh;
		return this;
	}

	@Override
	protected int getLayoutInflate() {
		return R.layout.fragment_details_chapter_pdf;
	}

}
