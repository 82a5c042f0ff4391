/*
 * Holds a chapter entry's id, quote index, content, chapter id and image as strings and carries
 * them between Android components as a Parcelable. The Parcel constructor and writeToParcel must
 * handle the fields in the same order, and CREATOR is what the platform calls to rebuild instances
 * from a Parcel.
 */
package app.livraria.catolica.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChapterNomal implements Parcelable {

    private String id;
    private String quoteIndex;
    private String content;
    private String chapterId;

    public String getId() {
        return id;
    }

    public String getQuoteIndex() {
        return quoteIndex;
    }

    public String getContent() {
        return content;
    }

    public String getChapterId() {
        return chapterId;
    }

    private String image;

    public String getImage() {
        return image;
    }

    /**
     * Leaves every field null; with no setters here, the Parcel constructor is the only shown way
     * to fill them.
     */
    public ChapterNomal() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field has to be added
     * at the same position in both, or values shift into the wrong fields.
     */
    protected ChapterNomal(Parcel in) {
        id = in.readString();
        quoteIndex = in.readString();
        content = in.readString();
        chapterId = in.readString();
        image = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(quoteIndex);
        dest.writeString(content);
        dest.writeString(chapterId);
        dest.writeString(image);
    }

    public static final Creator<ChapterNomal> CREATOR = new Creator<ChapterNomal>() {
        @Override
        public ChapterNomal createFromParcel(Parcel in) {
            return new ChapterNomal(in);
        }

        @Override
        public ChapterNomal[] newArray(int size) {
            return new ChapterNomal[size];
        }
    };
}
