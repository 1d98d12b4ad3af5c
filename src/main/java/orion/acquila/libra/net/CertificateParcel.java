package orion.acquila.libra.net;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.squareup.moshi.Json;

import java.util.Map;

public class CertificateParcel implements Parcelable {

  @Json(name = "certificate") private Map<String, String> certificate;

  public CertificateParcel(Parcel in) {}

  public static final Creator<CertificateParcel> CREATOR = new CertificateParcelCreator();

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(@NonNull Parcel dest, int flags) {}

  public Map<String, String> getCertificate() {
    return certificate;
  }
}
