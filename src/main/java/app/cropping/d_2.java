package app.cropping;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The result a crop activity returns under CROP_IMAGE_EXTRA_RESULT: the output Uri n, or the
 * exception o.
 */
public class d_2 implements Parcelable {
    public final Uri n;
    public final Exception o;

    public d_2(Uri n, Exception o) {
        this.n = n;
        this.o = o;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(n, flags);
        dest.writeSerializable(o);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<d_2> CREATOR = new Creator<d_2>() {
        @Override
        public d_2 createFromParcel(Parcel in) {
            return new d_2(in.readParcelable(Uri.class.getClassLoader()), (Exception) in.readSerializable());
        }

        @Override
        public d_2[] newArray(int size) {
            return new d_2[size];
        }
    };
}
