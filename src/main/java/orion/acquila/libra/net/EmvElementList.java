package orion.acquila.libra.net;

import com.squareup.moshi.Json;

import java.util.List;

public class EmvElementList {

    @Json(name = "emvElements")
    private List<ApiField> emvElements;

    public List<ApiField> getEmvElements() {
        return (List<ApiField>) accessElements(72513);
    }

    public void setEmvElements(List<ApiField> emvElements) {
        accessElements(72514, emvElements);
    }

    public EmvElementList(List<ApiField> emvElements) {
        this.emvElements = emvElements;
    }

    private Object accessElements(int n, Object... args) {
        Object o = null;
        switch (n % (SeedMixer.nextInt() ^ 0x3AB574E5)) {
            case 1:
                String tag = (String) args[0];
                for (ApiField element : emvElements)
                    if (element.getTag().equals(tag))
                        return element;
                break;
            case 2:
                o = emvElements;
                break;
            case 3:
                emvElements = (List<ApiField>) args[0];
                break;
        }
        return o;
    }

    public Object dispatch(int n, Object... args) {
        return accessElements(n, args);
    }

    public ApiField findElement(String str) {
        return (ApiField) accessElements(104466, str);
    }
}
