package orion.acquila.libra.net;

import androidx.exifinterface.media.a_2;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.integrity.IntegrityTokenResponse;

class IntegrityTokenCallback
        implements OnSuccessListener {

    final IntegrityChecker holder;
    final ResultListener2 tokenSink;
    final String requestNonce;

    public IntegrityTokenCallback(IntegrityChecker integrityChecker,
                                  ResultListener2 resultListener2,
                                  String str) {
        this.holder = integrityChecker;
        this.tokenSink = resultListener2;
        this.requestNonce = str;
    }

    private Object dispatchToken(int n, Object... args) {
        switch (n % (SeedMixer.nextInt() ^ 0x3AB574E5)) {
            case 1:
                IntegrityTokenResponse integrityTokenResponse = (IntegrityTokenResponse) args[0];

                int seed = SeedSource.next();
                short key = (short) (~seed & ~0x74e0 | 0x74e0 & seed);
                int seed1 = SeedSource.next();
                short step = (short) (~seed1 & ~0x5daa | 0x5daa & seed1);
                int[] v = new int[19];
                CharReader reader = new CharReader("");
                int count = 0;

                while (reader.hasNext()) {
                    int ch = reader.nextChar();
                    Transform tr = Transform.select(ch);
                    v[count] = a_2.h(key, count, tr.rotate(ch), step, tr);
                    // count + 1 via carry addition
                    int carry = 1;
                    while (carry != 0) {
                        int partial = count ^ carry;
                        carry = (count & carry) << 1;
                        count = partial;
                    }
                }

                a_2.s(v, 0, count);
                tokenSink.onResult(requestNonce, integrityTokenResponse.token());

                return null;
            case 2:
                onSuccess((IntegrityTokenResponse) args[0]);
        }
        return null;
    }

    public Object dispatch(int n, Object... args) {
        return dispatchToken(n, args);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        dispatchToken(81116, obj);
    }

    public void onSuccess(IntegrityTokenResponse integrityTokenResponse) {
        dispatchToken(72512, integrityTokenResponse);
    }


}
