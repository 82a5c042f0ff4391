/*
 * Stores the Application object in a static field during onCreate so getInstance can hand it out,
 * and getInstance returns null before that. The token, book and chapter live only in these fields,
 * so each new process starts with all three null.
 */
package app.livraria.catolica;

import android.app.Application;

import app.livraria.catolica.model.Book;
import app.livraria.catolica.model.Chapter;

/**
 * Application singleton. Holds the login token and the book/chapter being played.
 */
public class AppController extends Application {

    private static AppController mInstance;

    private String token;
    private Book book;
    private Chapter chapter;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static AppController getInstance() {
        return mInstance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setBook(Book book) {
        this.book = book;
    }

    public Chapter getChapter() {
        return chapter;
    }

    public void setChapter(Chapter chapter) {
        this.chapter = chapter;
    }
}
