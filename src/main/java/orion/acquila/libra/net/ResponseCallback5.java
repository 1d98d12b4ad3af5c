package orion.acquila.libra.net;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import kotlinx.datetime.serializers.a_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseCallback5 implements Callback<CertificateParcel> {
    final AcquirerInitTask owner;

    public ResponseCallback5(AcquirerInitTask owner) {
        this.owner = owner;
    }

    // Selector routes: 1 handles a failed call, 2 handles a response.
    private Object handle(int selector, Object... args) {
        int route = selector % (SeedMixer.nextInt() ^ 0x3ab574e5);
        if (route == 1) {
            Call call = (Call) args[0];
            Throwable t = (Throwable) args[1];
            if (call.isCanceled()) return null;
            PelneLinLogger.logStackTrace(t, false);
            String name = t.getClass().getName();
            int seed = RandomSource.getSeedInt();
            short key = (short) ((~seed | 0xffffcd27) & (seed | 0x32d8));
            int[] codePoints = new int[40];
            CharReader reader = new CharReader("");
            int offset = 0;
            while (reader.hasNext()) {
                int ch = reader.nextChar();
                Transform transform = Transform.select(ch);
                int encoded = transform.rotate(ch);
                codePoints[offset] = transform.mix(encoded - (key + key + offset));
                offset++;
            }
            if (a_2.i(0, offset, name, codePoints)) {
                short prefixKey = (short) (XorMixerServ.getSeed() ^ 0xffff8fea);
                short prefixMask = (short) (XorMixerServ.getSeed() ^ 0xffffd714);
                int[] prefix = new int[78];
                CharReader prefixReader = new CharReader("");
                int prefixLength = 0;
                while (prefixReader.hasNext()) {
                    int ch = prefixReader.nextChar();
                    Transform transform = Transform.select(ch);
                    prefix[prefixLength] = androidx.exifinterface.media.a_2.w(prefixKey & prefixLength, prefixKey | prefixLength, transform.rotate(ch), prefixMask, transform);
                    prefixLength++;
                }
                PelneLinLogger.e(new String(prefix, 0, prefixLength) + t.getClass().getName(), false);

                StringBuilder detail = new StringBuilder().append(t.getClass().getName());
                int offsetSeed = OffsetProvider.getOffset();
                short suffixKey = (short) (~offsetSeed & 0x1a8b | ~0x1a8b & offsetSeed);
                int[] suffix = new int[27];
                CharReader suffixReader = new CharReader("");
                int suffixLength = 0;
                while (suffixReader.hasNext()) {
                    int ch = suffixReader.nextChar();
                    Transform transform = Transform.select(ch);
                    int encoded = transform.rotate(ch);
                    short[] masks = MaskTable.masks;
                    short mask = masks[suffixLength % masks.length];
                    int sum = suffixKey + suffixKey + suffixLength;
                    suffix[suffixLength] = transform.mix((mask ^ sum) + encoded);
                    suffixLength++;
                }
                owner.errorReporter.onStatus(15, 15, androidx.exifinterface.media.a_2.o(suffix, 0, suffixLength, detail));
            } else {
                PelneLinLogger.logStackTrace(t, false);
                owner.errorReporter.onError(InternalErrorCodes.E101, t.getLocalizedMessage());
            }
        } else if (route == 2) {
            Response response = (Response) args[1];
            CertificateParcel responseBody = (CertificateParcel) response.body();
            if (response.isSuccessful() && responseBody != null) {
                if (responseBody.getCertificate() == null || responseBody.getCertificate().isEmpty()) {
                    owner.errorReporter.onSuccess2(null);
                } else {
                    ApiEnvironment.executorOf(owner.listener).submit(new CertificateExporter(this, responseBody));
                }
            } else if (response.code() == 404 || response.code() == 403) {
                owner.errorReporter.onSuccess2(null);
            } else {
                ErrorResponse errorResponse = ResponseErrorMapper.parseErrorResponse(response);
                owner.errorReporter.onStatus(errorResponse.getErrorCode(), errorResponse.getErrorSubCode(), errorResponse.getMessage());
            }
        }
        return null;
    }

    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }

    @Override
    public void onFailure(Call<CertificateParcel> call, Throwable t) {
        handle(94634, call, t);
    }

    @Override
    public void onResponse(Call<CertificateParcel> call, Response<CertificateParcel> response) {
        handle(67597, call, response);
    }
}
