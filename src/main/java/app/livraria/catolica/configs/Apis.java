/*
 * Builds every endpoint URL once, when the class loads, by joining BASE_URL and a fixed path. The
 * fields are static final, so the system property must be set before Apis is first used; later
 * changes never reach them.
 */
package app.livraria.catolica.configs;

public class Apis {

    // The API server's address; tests point it at the stand-in server with -Dlivraria.api.url=...
    public static final String BASE_URL = System.getProperty("livraria.api.url", "http://localhost:8686/");

    /**
     * Paths have no leading slash, so a base taken from the property must end with one, or host
     * and path run together.
     */
    public static final String URL_REGISTER = BASE_URL + "api/register";
    public static final String URL_LOGIN = BASE_URL + "api/login";
    public static final String URL_RESET_PASSWORD = BASE_URL + "api/reset_password";
    public static final String URL_UPDATE_PROFILE = BASE_URL + "api/update_profile";
    public static final String registerDevice = BASE_URL + "api/register_device";
    public static final String URL_CHECK_MEMBER_SHIP = BASE_URL + "api/check_membership";
    public static final String URL_TRANSACTION = BASE_URL + "api/transaction";

    /**
     * These content endpoints follow the same base-plus-path rule as the account endpoints above.
     */
    public static final String getUrlCategory = BASE_URL + "api/categories";
    public static final String getUrlBookDashboard = BASE_URL + "api/book_dashboard";
    public static final String getUrlBookList = BASE_URL + "api/book_list";
    public static final String getUrlGetBookByCondition = BASE_URL + "api/book_by_condition";
    public static final String getUrlCountReadBook = BASE_URL + "api/count_read_book";
    public static final String getUrlChapterByBookId = BASE_URL + "api/chapters_by_book";
    public static final String getUrlChapterByChapterId = BASE_URL + "api/chapter_pages";
    public static final String getUrlGetComment = BASE_URL + "api/comments";
    public static final String getUrlAddComment = BASE_URL + "api/add_comment";
    public static final String getUrlFeedBack = BASE_URL + "api/feedback";
}
