/*
 * Holds one actor of a chapter, a name and an image, read from JSON and passed between screens
 * inside a Parcel that is written and read back field by field in the same order.
 */
package app.livraria.catolica.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Actor implements Parcelable {

    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public Actor() {
    }

    /**
     * Reads name, then image, the order writeToParcel writes them; swapping either side would swap
     * the two values.
     */
    protected Actor(Parcel in) {
        name = in.readString();
        image = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(image);
    }

    public static final Creator<Actor> CREATOR = new Creator<Actor>() {
        @Override
        public Actor createFromParcel(Parcel in) {
            return new Actor(in);
        }

        @Override
        public Actor[] newArray(int size) {
            return new Actor[size];
        }
    };
}
