package orion.acquila.libra.net;

import com.pelriren.pelnelin.outcome.CardInterface;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

/** Reads the kernel outcome's CardInterface from its number (the enum's position), as CvmTypeMapper does for CVMType. */
public class CardInterfaceMapper {
    @ToJson
    public int toJson(CardInterface value) {
        return value.ordinal();
    }

    @FromJson
    public CardInterface fromJson(int value) {
        return CardInterface.values()[value];
    }
}
