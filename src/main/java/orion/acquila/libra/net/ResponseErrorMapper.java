package orion.acquila.libra.net;

import com.pelriren.pelnelin.log.PelneLinLogger;
import com.pelriren.pelnelin.utils.InternalErrorCodes;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * Maps error responses and code pairs to library-specific
 * {@link InternalErrorCodes}. Parses the error body into an {@link ErrorResponse}
 * using the shared Retrofit instance.
 */
public class ResponseErrorMapper {
    public static Object dispatch(int opId, Object... args) {
        int key = opId % (SeedMixer.nextInt() ^ 0x3ab574e5);
        if (key != 2) {
            if (key == 3) {
                Response<?> resp = (Response<?>) args[0];
                Converter<ResponseBody, ErrorResponse> conv = ApiClientHolder2.getRetrofit().responseBodyConverter(ErrorResponse.class, new Annotation[0]);
                if (resp != null && resp.errorBody() != null) {
                    try {
                        return conv.convert(resp.errorBody());
                    } catch (IOException | IllegalArgumentException e) {
                        String message = "" + e.getMessage();
                        int baseSeed = KeySource.value();
                        short base = (short) ((~baseSeed | 0xffffc7f5) & (baseSeed | 0x380a));
                        int stepSeed = KeySource.value();
                        short step = (short) (~stepSeed & 0x7a79 | ~0x7a79 & stepSeed);
                        int[] tagChars = new int[7];
                        CodePointReader reader = new CodePointReader("");
                        int tagLength = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharMapper mapper = CharMapper.forCodePoint(codePoint);
                            int index = mapper.toIndex(codePoint);
                            int shift = tagLength * step;
                            tagChars[tagLength] = mapper.fromIndex((~shift & base | ~base & shift) + index);
                            tagLength = (tagLength | 1) + (tagLength & 1);
                        }
                        PelneLinLogger.e(new String(tagChars, 0, tagLength), message);
                    }
                }
                return new ErrorResponse();
            }
            return null;
        } else {
            int code = (Integer) args[0];
            int subCode = (Integer) args[1];
            if (code == ConfigConstants.one && subCode == ConstantTable.value11) {
                return InternalErrorCodes.E102;
            }
            return InternalErrorCodes.E104;
        }
    }

    /**
     * Maps a code and sub-code pair to an {@link InternalErrorCodes} value.
     *
     * @param code    the code to check
     * @param subCode the sub-code to check
     * @return {@code E102} if both match the expected pair, otherwise {@code E104}
     */
    public static InternalErrorCodes errorCodeFor(int code, int subCode) {
        return (InternalErrorCodes) dispatch(24582, code, subCode);
    }

    /**
     * Parses the error body of a Retrofit {@link Response} into an {@link ErrorResponse}.
     *
     * @param response the failed Retrofit response
     * @return the parsed error response, or an empty one if there is no error body or parsing fails
     */
    public static ErrorResponse parseErrorResponse(Response<?> response) {
        return (ErrorResponse) dispatch(103239, response);
    }
}
