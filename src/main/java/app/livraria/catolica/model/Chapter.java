/*
 * A chapter of a book as read from the API, with its type, attachment URL, the page last read and
 * its actors. It is passed between screens as a Parcel, with the nested actors going through
 * Actor.CREATOR. getSdcardURL builds the local path of a downloaded file from the type, the id and
 * the attachment.
 */
package app.livraria.catolica.model;

import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Chapter implements Parcelable {

    private String id;
    private String bookId;
    /**
     * One of "pdf", "epub", "audio", "video", "normal".
     */
    private String type;
    private String title;
    private String image;
    private String description;
    /**
     * Absolute URL of the chapter's file.
     */
    private String attachment;
    /**
     * The page last reached, changed through setPageBookmark; it stays 0 when nothing has set it.
     */
    private int pageBookmark;
    private List<Actor> actor;

    public String getId() {
        return id;
    }

    public String getBookId() {
        return bookId;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getAttachment() {
        return attachment;
    }

    public int getPageBookmark() {
        return pageBookmark;
    }

    public void setPageBookmark(int pageBookmark) {
        this.pageBookmark = pageBookmark;
    }

    public List<Actor> getActor() {
        return actor;
    }

    /**
     * Local path of the downloaded file: the epub or pdf folder that FileUtil reads, then
     * "chapter_" + id with the attachment's extension.
     */
    public String getSdcardURL() {
        // The folder depends only on type: "epub" goes to the epub folder, and every other type,
        // audio and video included, goes to the pdf folder.
        String folder = Environment.getExternalStorageDirectory().toString()
                + ("epub".equals(type) ? "/ebook_app/epub/" : "/ebook_app/pdf/");
        String fileName = Uri.parse(attachment).getLastPathSegment();
        // Worked example: id "12" and an attachment ending in "/files/intro.pdf" give
        // ".../ebook_app/pdf/chapter_12.pdf"; lastIndexOf finds the last dot, so "a.b.epub" keeps
        // only ".epub".
        return folder + "chapter_" + id + fileName.substring(fileName.lastIndexOf('.'));
    }

    public Chapter() {
    }

    protected Chapter(Parcel in) {
        id = in.readString();
        bookId = in.readString();
        type = in.readString();
        title = in.readString();
        image = in.readString();
        description = in.readString();
        attachment = in.readString();
        pageBookmark = in.readInt();
        // Stays last to mirror writeTypedList; the actors are rebuilt through Actor.CREATOR, so
        // Actor's own field order matters here too.
        actor = in.createTypedArrayList(Actor.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(bookId);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(description);
        dest.writeString(attachment);
        dest.writeInt(pageBookmark);
        dest.writeTypedList(actor);
    }

    public static final Creator<Chapter> CREATOR = new Creator<Chapter>() {
        @Override
        public Chapter createFromParcel(Parcel in) {
            return new Chapter(in);
        }

        @Override
        public Chapter[] newArray(int size) {
            return new Chapter[size];
        }
    };
}
