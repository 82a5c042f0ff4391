/*
 * Home-screen section model carrying an id, text fields, a type and a name, plus lazily created
 * lists of books and categories. The string constants are the type values, and the overridden
 * setters write this class's own public type and name fields.
 */
package app.livraria.catolica.model;

import app.livraria.catolica.base.model.BaseModel;

import java.util.ArrayList;

public class HomeCategory extends BaseModel  {

    public String id;
    public String title;
    public String image;
    public String description;
    public String content;
    /**
     * These are exact code strings; HOT is "3 hot" with a space, so comparisons must match it
     * character for character.
     */
    public static final String FEATURED = "1";
    public static final String NEW = "2";
    public static final String HOT = "3 hot";

    public static final String BOOKS = "BOOKS";
    public static final String CATEGORY = "category";
    public static final String TOP = "category top";
    public static final String HEADER = "header";
    public static final String ARTIST = "single";

    public String type;
    public String name;

    private ArrayList<Book> listBooks;
    private ArrayList<Category> listCategory;


    @Override
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Creates an empty list on first access, so callers can add items without a null check.
     * setListBooks(null) returns it to lazy creation.
     */
    public ArrayList<Book> getListBooks() {
        if (listBooks == null) listBooks = new ArrayList<>();
        return listBooks;
    }

    public void setListBooks(ArrayList<Book> listBooks) {
        this.listBooks = listBooks;
    }

    /**
     * Lazily created on first access, the same way as getListBooks.
     */
    public ArrayList<Category> getListCategory() {
        if (listCategory == null) listCategory = new ArrayList<>();
        return listCategory;
    }

    public void setListCategory(ArrayList<Category> listCategory) {
        this.listCategory = listCategory;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }
}
