package orion.acquila.libra.net;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.Map;

/**
 * Finds where the NFC antenna sits on this device model (for the "tap here" media): signs in to Firebase
 * anonymously, reads the model's document and, if there is none, the default one. The collection,
 * document and field names are hidden in the original and stay empty here, so the look-ups find nothing.
 */
public class NfcAuthManager {
    final Context context;
    /** Set once the default location has been asked for (or a page asked to skip the model's own). */
    public boolean skipNfcLocation;
    private BooleanCallback pendingSignIn;

    public NfcAuthManager(Context context) {
        this.context = context;
    }

    /** Signs in (on the main thread) and tells the callback whether it worked. */
    public void signIn(BooleanCallback callback) {
        new Handler(Looper.getMainLooper()).post(new FieldLookupTask(this, callback));
    }

    public static void signInAnonymously(NfcAuthManager manager, BooleanCallback callback) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        if (auth.getCurrentUser() != null) {
            callback.onResult(true);
            return;
        }
        manager.pendingSignIn = callback;
        auth.signInAnonymously().addOnCompleteListener(new TaskCompleteListener2(manager))
                .addOnFailureListener(new TaskFailureListener());
    }

    public static void onTaskComplete(NfcAuthManager manager, Task task) {
        BooleanCallback callback = manager.pendingSignIn;
        manager.pendingSignIn = null;
        if (callback != null) {
            callback.onResult(task.isSuccessful());
        }
    }

    public static void logSignInError(Exception e) {
        Log.e("", "", e);
    }

    /** Reads the antenna location: the model's document first, else the default document. */
    public void fetchLocation(FlagSink sink) {
        String document = skipNfcLocation ? "" : Build.MODEL;
        FirebaseFirestore.getInstance().collection("").document(document).get()
                .addOnCompleteListener(skipNfcLocation ? new TaskCompleteListener(this, sink) : new AuthCompleteListener(this, sink));
    }

    public static void handleAntennaTask(NfcAuthManager manager, FlagSink sink, Task task) {
        Map<String, Object> fields = fieldsOf(task);
        if (fields != null) {
            sink.setFlag(String.valueOf(fields.get("")), Boolean.TRUE.equals(fields.get("")));
        } else {
            manager.skipNfcLocation = true;
            manager.fetchLocation(sink);
        }
    }

    public static void handleRemoteLocation(NfcAuthManager manager, FlagSink sink, Task task) {
        Map<String, Object> fields = fieldsOf(task);
        if (fields != null) {
            sink.updateFlag(String.valueOf(fields.get("")), Boolean.TRUE.equals(fields.get("")));
        } else {
            sink.reset();
        }
    }

    private static Map<String, Object> fieldsOf(Task task) {
        if (!task.isSuccessful() || !(task.getResult() instanceof DocumentSnapshot)) {
            return null;
        }
        DocumentSnapshot snapshot = (DocumentSnapshot) task.getResult();
        return snapshot.exists() ? snapshot.getData() : null;
    }
}
