/*
 * A book as the API's JSON gives it, plus one field set only on the device, the date it entered
 * the reading history. It crosses between screens as a Parcel, so the Parcel constructor and
 * writeToParcel must list the same nine strings in the same order.
 */
package app.livraria.catolica.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Book implements Parcelable {

    private String id;
    private String title;
    private String image;
    private String author;
    private String publisher;
    private String description;
    private String status;
    /**
     * No getter reads categoryId in this class, but it still travels through the Parcel with the
     * other fields.
     */
    private String categoryId;
    /**
     * Set locally when the book enters the reading history.
     */
    private String dateHistory;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public String getDateHistory() {
        return dateHistory;
    }

    public void setDateHistory(String dateHistory) {
        this.dateHistory = dateHistory;
    }

    public Book() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them; a new field must go at the
     * same position in both, or every later value shifts by one.
     */
    protected Book(Parcel in) {
        id = in.readString();
        title = in.readString();
        image = in.readString();
        author = in.readString();
        publisher = in.readString();
        description = in.readString();
        status = in.readString();
        categoryId = in.readString();
        // dateHistory is last in both lists, and a null one comes back as null, since writeString
        // and readString carry null strings.
        dateHistory = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(author);
        dest.writeString(publisher);
        dest.writeString(description);
        dest.writeString(status);
        dest.writeString(categoryId);
        dest.writeString(dateHistory);
    }

    public static final Creator<Book> CREATOR = new Creator<Book>() {
        @Override
        public Book createFromParcel(Parcel in) {
            return new Book(in);
        }

        @Override
        public Book[] newArray(int size) {
            return new Book[size];
        }
    };
}
