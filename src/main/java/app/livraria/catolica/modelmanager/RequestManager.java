/*
 * Builds the query parameters for each backend call and passes them, with an Apis endpoint and a
 * CompleteListener, to the inherited get or post helpers. Every method is a static one-shot that
 * fills a fresh HashMap, so no state is shared between calls. Methods that send PARAM_USER_ID read
 * it from DataStoreManager.getUser(), so a user must be stored first. The boolean given to get or
 * post varies per call, and its meaning is decided in BaseRequest.
 */
package app.livraria.catolica.modelmanager;

import android.content.Context;
import android.util.Log;

import app.livraria.catolica.configs.Apis;
import app.livraria.catolica.datastore.DataStoreManager;
import app.livraria.catolica.model.Comment;
import app.livraria.catolica.network.ApiManager;
import app.livraria.catolica.network.BaseRequest;

import java.util.HashMap;

public class RequestManager extends BaseRequest {

    private static final String TAG = "RequestManager";

    /**
     * Keys must match the server's names exactly; some values differ from their constant names,
     * for example PARAM_IMEI is "ime" and PARAM_STATUS is "status_hot".
     */
    private static final String PARAM_FILTER = "filter";
    private static final String PARAM_PAGE = "page";
    private static final String PARAM_BOOK_ID = "book_id";
    private static final String PARAM_CHAPTER_ID = "chapter_id";
    private static final String PARAM_ID = "id";
    private static final String PARAM_NAME = "name";
    private static final String PARAM_USERNAME = "username";
    private static final String PARAM_EMAIL = "email";
    private static final String PARAM_PASSWORD = "password";
    private static final String PARAM_TYPE = "type";
    private static final String PARAM_GENDER = "gender";
    private static final String PARAM_PHONE = "phone";
    private static final String PARAM_ADDRESS = "address";
    private static final String PARAM_STATUS = "status_hot";
    private static final String PARAM_LOGIN_TYPE = "login_type";
    private static final String PARAM_AVATAR = "avatar";
    private static final String PARAM_IMEI = "ime";
    private static final String PARAM_USER_ID = "user_id";
    private static final String PARAM_GCM_ID = "gcm_id";
    private static final String PARAM_TASK_ID = "task_id";
    private static final String PARAM_IMAGE = "image";
    private static final String PARAM_DESCRIPTION = "description";
    private static final String PARAM_CATEGORY_ID = "category_id";
    private static final String PARAM_KEYWORD = "keyword";
    private static final String PARAM_MESSAGE = "message";
    private static final String PARAM_FULLNAME = "fullname";


    /**
     * Uses the same dashboard endpoint and page parameter as getLastest and getMostView, but
     * passes false instead of true to get.
     */
    public static void getHomeLastChapterByBook(Context context, String page, ApiManager.CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PARAM_PAGE, page);
        get(Apis.getUrlBookDashboard, params, false, completeListener);
    }

    /**
     * Sends an empty parameter map, so the endpoint alone decides the result.
     */
    public static void getCategory(Context context, ApiManager.CompleteListener completeListener) {
        HashMap<String, String> params;
        params = new HashMap<>();
        get(Apis.getUrlCategory, params, true, completeListener);
    }

    /**
     * Sends the same endpoint, parameter and flag as getMostView; nothing in the request tells the
     * two apart.
     */
    public static void getLastest(Context context, String page, ApiManager.CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PARAM_PAGE, page);
        get(Apis.getUrlBookDashboard, params, true, completeListener);
    }

    public static void getMostView(Context context, String page, ApiManager.CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PARAM_PAGE, page);
        get(Apis.getUrlBookDashboard, params, true, completeListener);
    }

    /**
     * Type, category id and keyword together select the list, and page chooses which slice is
     * returned.
     */
    public static void getBookList(Context context, String type, String categoryId, String keyword, String page, ApiManager.CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();

        params.put(PARAM_TYPE, type);
        params.put(PARAM_CATEGORY_ID, categoryId);
        params.put(PARAM_KEYWORD, keyword);
        params.put(PARAM_PAGE, page);

        get(Apis.getUrlBookList, params, true, completeListener);
    }

    /**
     * The integer filter is sent as text by concatenation, so 3 becomes "3".
     */
    public static void getBookByCondition(Context context, int filter, String page, ApiManager.CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap();
        params.put(PARAM_FILTER, filter + "");
        params.put(PARAM_PAGE, page);
        get(Apis.getUrlGetBookByCondition, params, true, completeListener);
    }

    /**
     * Type, keyword, book id and page are sent together to list one book's chapters.
     */
    public static void getChapterByBookId(Context context, String type, String keyword, String bookId, String page, ApiManager.CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PARAM_TYPE, type);
        params.put(PARAM_KEYWORD, keyword);
        params.put(PARAM_BOOK_ID, bookId);
        params.put(PARAM_PAGE, page);


        get(Apis.getUrlChapterByBookId, params, true, completeListener);
    }

    /**
     * The page value goes under PARAM_PAGE even though the argument is named pageId.
     */
    public static void getChapterByChapterId(Context context, String chapterId, String pageId, ApiManager.CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PARAM_CHAPTER_ID, chapterId);
        params.put(PARAM_PAGE, pageId);

        get(Apis.getUrlChapterByChapterId, params, true, completeListener);

        // Rebuilds the query string by hand only for the log; the text is built after get returns
        // and is not sent anywhere.
        Log.e("eee", "getChapterByChapterId" + "  :   " + Apis.getUrlChapterByChapterId + "?" + PARAM_CHAPTER_ID + "=" + chapterId + "&" + PARAM_PAGE + "=" + pageId);
    }

    /**
     * The title and body are sent under the literal server keys "subject" and "content".
     */
    public static void getSendFeedBack(Context context, String name, String email, String title, String content, ApiManager.CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();

        params.put(PARAM_NAME, name);
        params.put(PARAM_EMAIL, email);
        params.put("subject", title);
        params.put("content", content);

        get(Apis.getUrlFeedBack, params, true, completeListener);

    }

    /**
     * The literal keys here equal the values of PARAM_CHAPTER_ID and PARAM_PAGE.
     */
    public static void getCommentByChapter(Context context, String chapterId, String pageId, ApiManager.CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("chapter_id", chapterId);
        params.put("page", pageId);

        get(Apis.getUrlGetComment, params, true, completeListener);

    }

    /**
     * Non-string values become text by concatenation with an empty string, so a chapter id of 12
     * is sent as "12". The name, content and date go in as returned by the Comment.
     */
    public static void addComment(Context context, Comment comment, ApiManager.CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();

        params.put("name", comment.getName());
        params.put("content", comment.getContent());
        params.put("chapter_id", comment.getChapterId() + "");
        params.put("book_id", comment.getBookId() + "");
        params.put("date", comment.getDatetime());
        params.put("status", comment.getStatus() + "");

        get(Apis.getUrlAddComment, params, true, completeListener);

    }

    /**
     * Sends the given action string with the book id. Like getHomeLastChapterByBook and
     * registerDevice, it passes false to get.
     */
    public static void countReadBook(Context context, String action, String bookId, ApiManager.CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put(PARAM_BOOK_ID, bookId);

        get(Apis.getUrlCountReadBook, params, false, completeListener);

    }


    /**
     * Reads the stored user's id, so DataStoreManager.getUser() must be non-null;
     * MyFirebaseInstanceIDService checks this before calling. Every device registration sends type
     * "1" with the token as gcm_id.
     */
    public static void registerDevice(String token, ApiManager.CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();

        params.put(PARAM_USER_ID, DataStoreManager.getUser().getId());
        params.put(PARAM_GCM_ID, token);
        params.put(PARAM_TYPE, "1");

        get(Apis.registerDevice, params, false, completeListener);


    }


    /**
     * The email goes under the username key, and gender, phone and address are sent empty. This
     * and login are the only calls that use post.
     */
    public static void register(Context context, String name, String email, String password, ApiManager.CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap();
        params.put(PARAM_USERNAME, email);
        params.put(PARAM_PASSWORD, password);
        params.put(PARAM_NAME, name);
        params.put(PARAM_GENDER, "");
        params.put(PARAM_PHONE, "");
        params.put(PARAM_ADDRESS, "");
        post(Apis.URL_REGISTER, params, true, completeListener);
    }

    /**
     * Password login sends type "2" and login_type "n", with name and avatar blank.
     */
    public static void login(Context context, String username, String password, ApiManager.CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PARAM_USERNAME, username);
        params.put(PARAM_PASSWORD, password);
        params.put(PARAM_NAME, "");
        params.put(PARAM_TYPE, "2");
        params.put(PARAM_LOGIN_TYPE, "n");
        params.put(PARAM_AVATAR, "");

        post(Apis.URL_LOGIN, params, true, completeListener);
    }

    /**
     * Uses the same endpoint and type "2" as login, but with login_type "s", the social id as
     * username and no password. It is sent through get rather than post.
     */
    public static void loginSocial(Context context, String id, String name, String avatar, ApiManager.CompleteListener completeListener) {

        HashMap<String, String> params = new HashMap<>();
        params.put(PARAM_USERNAME, id);
        params.put(PARAM_NAME, name);
        params.put(PARAM_TYPE, "2");
        params.put(PARAM_AVATAR, avatar);
        params.put(PARAM_LOGIN_TYPE, "s");
        get(Apis.URL_LOGIN, params, true, completeListener);
    }

    /**
     * Sends only the email to the reset endpoint.
     */
    public static void resetPassword(Context context, String email, ApiManager.CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PARAM_EMAIL, email);
        get(Apis.URL_RESET_PASSWORD, params, true, completeListener);

    }

    /**
     * Needs a stored user for the id. Only the name carries a value; gender, phone and address are
     * sent as empty strings.
     */
    public static void updateProfile(String name, ApiManager.CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();

        params.put(PARAM_USER_ID, DataStoreManager.getUser().getId());
        params.put(PARAM_NAME, name);
        params.put(PARAM_GENDER, "");
        params.put(PARAM_PHONE, "");
        params.put(PARAM_ADDRESS, "");

        get(Apis.URL_UPDATE_PROFILE, params, true, completeListener);


    }

    /**
     * Sends only the stored user's id, so DataStoreManager.getUser() must be non-null before
     * calling.
     */
    public static void checkAccoutVIP( ApiManager.CompleteListener completeListener) {
        HashMap<String, String> params = new HashMap<>();

        params.put(PARAM_USER_ID, DataStoreManager.getUser().getId());


        get(Apis.URL_CHECK_MEMBER_SHIP, params, true, completeListener);


    }
    /**
     * Sends the same single user_id parameter as checkAccoutVIP, but to the transaction endpoint.
     */
    public static void  accountRenewal( ApiManager.CompleteListener completeListener){
        HashMap<String, String> params = new HashMap<>();

        params.put(PARAM_USER_ID, DataStoreManager.getUser().getId());


        get(Apis.URL_TRANSACTION, params, true, completeListener);
    }


}
