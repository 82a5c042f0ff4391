/*
 * Keeps the signed-in user, tokens, bookmarked books, reading history, per-chapter reading
 * positions, downloaded-chapter info and reader settings in one private SharedPreferences file.
 * Lists and objects pass through one shared Gson as JSON strings. Every list method reads the
 * whole list, changes it in memory and writes it back in full. Writes use apply, and the chapter
 * methods post Config.RefreshListChapter on the default EventBus after writing so list screens can
 * reload.
 */
package app.livraria.catolica.datastore;

import android.content.Context;
import android.content.SharedPreferences;

import app.livraria.catolica.AppController;
import app.livraria.catolica.configs.Config;
import app.livraria.catolica.configs.DefaultConfig;
import app.livraria.catolica.model.Book;
import app.livraria.catolica.model.Chapter;
import app.livraria.catolica.model.User;

import com.folioreader.model.locators.ReadLocator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Everything the app keeps on the device, in one SharedPreferences file; objects are stored as
 * gson JSON.
 */
public class DataStoreManager {

    private static final String PREF_NAME = "livraria_catolica";
    private static final String KEY_USER = "USER";
    private static final String KEY_TOKEN = "TOKEN";
    private static final String KEY_TOKEN_FCM = "TOKEN_FCM";
    private static final String LIST_BOOK_MARKS = "LIST_BOOK_MARKS";
    private static final String LIST_HISTORY = "LIST_HISTORY";
    private static final String LIST_CHAPTER_SAVED = "LIST_CHAPTER_SAVED";
    /**
     * Prefix keys: the chapter id or file path is appended, giving one entry per chapter.
     */
    private static final String KEY_INDEX_CHAPTER = "INDEX_CHAPTER_";
    private static final String KEY_READ_POSITION = "READ_POSITION_";
    private static final String KEY_INFO_CHAPTER = "INFO_CHAPTER_";
    private static final String KEY_TEXT_SIZE = "TEXT_SIZE";
    private static final String KEY_SCREEN_ON = "SCREEN_ON";
    private static final String KEY_LIST_TYPE = "LIST_TYPE";

    private static final Gson gson = new Gson();

    /**
     * Looks the file up again on every call through AppController.getInstance(), so the
     * application instance must already exist.
     */
    private static SharedPreferences getPrefs() {
        return AppController.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    // User and tokens

    public static void saveUser(User user) {
        getPrefs().edit().putString(KEY_USER, gson.toJson(user)).apply();
    }

    /**
     * Null when nobody is signed in.
     */
    public static User getUser() {
        return gson.fromJson(getPrefs().getString(KEY_USER, null), User.class);
    }

    public static void removeUser() {
        // Clears user and token in one edit; the FCM token stays.
        getPrefs().edit().remove(KEY_USER).remove(KEY_TOKEN).apply();
    }

    public static void saveToken(String token) {
        getPrefs().edit().putString(KEY_TOKEN, token).apply();
    }

    public static void saveTokenFCM(String token) {
        getPrefs().edit().putString(KEY_TOKEN_FCM, token).apply();
    }

    // Bookmarked books and reading history

    public static List<Book> getListBook(String listKey) {
        // A missing key gives a null string, which Gson turns into null; the anonymous TypeToken
        // subclass keeps the element type Book through erasure.
        List<Book> books = gson.fromJson(getPrefs().getString(listKey, null), new TypeToken<ArrayList<Book>>() {
        }.getType());
        // Callers always get a list they can change; changes stay in memory until saveListBook
        // writes them.
        return books == null ? new ArrayList<Book>() : books;
    }

    private static void saveListBook(String listKey, List<Book> books) {
        getPrefs().edit().putString(listKey, gson.toJson(books)).apply();
    }

    /**
     * Index of the book in the list, -1 when absent.
     */
    private static int indexOf(List<Book> books, String bookId) {
        for (int i = 0; i < books.size(); i++) {
            // Returns the first book whose id equals bookId.
            if (books.get(i).getId().equals(bookId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * listKey selects which list to search, so the same check serves bookmarks and history.
     */
    public static boolean isBookMarks(String bookId, String listKey) {
        return indexOf(getListBook(listKey), bookId) >= 0;
    }

    public static void saveBookMarks(Book book) {
        List<Book> books = getListBook(LIST_BOOK_MARKS);
        // A book already present stays where it is, and its stored copy is not updated; a new book
        // goes first. E.g. [A, B] plus C gives [C, A, B], while adding A again leaves [A, B] as it
        // was.
        if (indexOf(books, book.getId()) < 0) {
            books.add(0, book);
            saveListBook(LIST_BOOK_MARKS, books);
        }
    }

    public static void removeBookMarks(String bookId) {
        List<Book> books = getListBook(LIST_BOOK_MARKS);
        int index = indexOf(books, bookId);
        // Nothing is written when the id is not in the list.
        if (index >= 0) {
            books.remove(index);
            saveListBook(LIST_BOOK_MARKS, books);
        }
    }

    /**
     * Puts the book first in the history, stamped with the current time; an earlier entry of the
     * same book is dropped.
     */
    public static void saveHistory(Book book) {
        List<Book> books = getListBook(LIST_HISTORY);
        int index = indexOf(books, book.getId());
        if (index >= 0) {
            books.remove(index);
        }
        // This also changes the caller's Book object, not only the stored copy.
        book.setDateHistory(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        // E.g. history [A, B, C] and saving B gives [B, A, C].
        books.add(0, book);
        saveListBook(LIST_HISTORY, books);
    }

    public static void clearHistory() {
        // Removing the key makes getListBook return an empty list afterwards.
        getPrefs().edit().remove(LIST_HISTORY).apply();
    }

    // Reading positions and downloaded chapters

    /**
     * Chapters whose reading position was saved, newest first.
     */
    public static List<Chapter> getListChapterSaved() {
        List<Chapter> chapters = gson.fromJson(getPrefs().getString(LIST_CHAPTER_SAVED, null), new TypeToken<ArrayList<Chapter>>() {
        }.getType());
        return chapters == null ? new ArrayList<Chapter>() : chapters;
    }

    private static void addChapterSaved(Chapter chapter) {
        List<Chapter> chapters = getListChapterSaved();
        for (int i = 0; i < chapters.size(); i++) {
            // Only the first entry with the same id is removed before the chapter goes first, so
            // each chapter appears once as long as it is always added here.
            if (chapters.get(i).getId().equals(chapter.getId())) {
                chapters.remove(i);
                break;
            }
        }
        chapters.add(0, chapter);
        getPrefs().edit().putString(LIST_CHAPTER_SAVED, gson.toJson(chapters)).apply();
        // Posted after apply, which updates the in-memory preferences at once, so a subscriber
        // that reads the list sees the new order.
        EventBus.getDefault().post(new Config.RefreshListChapter());
    }

    /**
     * The saved PDF page of the chapter, "-1" when none.
     */
    public static String getIndexChapter(Context context, Chapter chapter) {
        return getPrefs().getString(KEY_INDEX_CHAPTER + chapter.getId(), "-1");
    }

    public static void saveIndexChapter(Context context, Chapter chapter, String pageIndex) {
        // pageIndex must parse as an int: the string is written first, then parsed for
        // setPageBookmark, then the chapter moves to the front of the saved list. E.g. "12" is
        // stored under INDEX_CHAPTER_ plus the chapter id and sets page bookmark 12.
        getPrefs().edit().putString(KEY_INDEX_CHAPTER + chapter.getId(), pageIndex).apply();
        chapter.setPageBookmark(Integer.parseInt(pageIndex));
        addChapterSaved(chapter);
    }

    public static void saveReadPosition(Chapter chapter, String readLocator) {
        // The locator string is stored as is, and getLastReadLocator later hands it to
        // ReadLocator.createFrom.
        getPrefs().edit().putString(KEY_READ_POSITION + chapter.getId(), readLocator).apply();
        addChapterSaved(chapter);
    }

    /**
     * The saved EPUB position of the chapter, null when none.
     */
    public static ReadLocator getLastReadLocator(Chapter chapter) {
        String json = getPrefs().getString(KEY_READ_POSITION + chapter.getId(), null);
        return json == null ? null : ReadLocator.createFrom(json);
    }

    /**
     * Remembers a downloaded chapter under its local file path.
     */
    public static void saveInfoChapter(Chapter chapter) {
        // Keyed by getSdcardURL, so getInfoChapterInPath needs exactly the same path string.
        getPrefs().edit().putString(KEY_INFO_CHAPTER + chapter.getSdcardURL(), gson.toJson(chapter)).apply();
        EventBus.getDefault().post(new Config.RefreshListChapter());
    }

    public static Chapter getInfoChapterInPath(String filePath) {
        // Null when no chapter was saved under this path.
        return gson.fromJson(getPrefs().getString(KEY_INFO_CHAPTER + filePath, null), Chapter.class);
    }

    // Settings

    public static int getTextSize() {
        // 16 when never saved.
        return getPrefs().getInt(KEY_TEXT_SIZE, 16);
    }

    public static void saveTextSize(int textSize) {
        getPrefs().edit().putInt(KEY_TEXT_SIZE, textSize).apply();
    }

    public static boolean isScreenOn() {
        // Off when never saved.
        return getPrefs().getBoolean(KEY_SCREEN_ON, false);
    }

    public static void saveScreenOn(boolean screenOn) {
        getPrefs().edit().putBoolean(KEY_SCREEN_ON, screenOn).apply();
    }

    public static int getListType() {
        // Falls back to the id of DefaultConfig.listType when nothing is saved.
        return getPrefs().getInt(KEY_LIST_TYPE, DefaultConfig.listType.getId());
    }

    public static void saveListType(int id) {
        getPrefs().edit().putInt(KEY_LIST_TYPE, id).apply();
    }
}
