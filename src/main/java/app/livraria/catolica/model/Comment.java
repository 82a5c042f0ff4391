/*
 * A reader comment tied to a chapter and a book by int ids, with a getter and a setter for every
 * field except id, which has neither.
 */
package app.livraria.catolica.model;

public class Comment {

    private String id;
    /**
     * chapterId and bookId are ints, while Book.getId and Chapter.getId return strings, so a value
     * moved between them needs a conversion.
     */
    private int chapterId;
    private int bookId;
    private String name;
    private String content;
    /**
     * Form yyyy-MM-dd HH:mm:ss.
     */
    private String datetime;
    /**
     * Until setStatus is called, status keeps the int default 0.
     */
    private int status;

    public Comment() {
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
