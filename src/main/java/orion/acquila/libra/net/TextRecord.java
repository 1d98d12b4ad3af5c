package orion.acquila.libra.net;

public class TextRecord {
    private String title;
    private String code;
    private String label;
    private String detail;
    private String note;

    public TextRecord() {
    }

    public TextRecord(String title, String code, String label, String detail, String note) {
        this.title = title;
        this.code = code;
        this.label = label;
        this.detail = detail;
        this.note = note;
    }

    private Object accessField(int token, Object... args) {
        Object result = null;
        switch (token % (DispatchSeed.value() ^ 0x3ab574e5)) {
            case 1:
                result = this.label;
                break;
            case 2:
                result = this.code;
                break;
            case 3:
                result = this.detail;
                break;
            case 4:
                result = this.note;
                break;
            case 5:
                result = this.title;
                break;
            case 6:
                this.label = (String) args[0];
                break;
            case 7:
                this.code = (String) args[0];
                break;
            case 8:
                this.detail = (String) args[0];
                break;
            case 9:
                this.note = (String) args[0];
                break;
            case 10:
                this.title = (String) args[0];
                break;
        }
        return result;
    }

    public String getLabel() {
        return (String) accessField(50390);
    }

    public void setLabel(String label) {
        accessField(94640, label);
    }

    public Object dispatchCall(int token, Object... args) {
        return accessField(token, args);
    }

    public void setTitle(String title) {
        accessField(52856, title);
    }

    public String getCode() {
        return (String) accessField(63913);
    }

    public void setDetail(String station) {
        accessField(30735, station);
    }

    public String getDetail() {
        return (String) accessField(83576);
    }

    public void setNote(String date) {
        accessField(50397, date);
    }

    public void setCode(String code) {
        accessField(24586, code);
    }

    public String getNote() {
        return (String) accessField(43017);
    }

    public String getTitle() {
        return (String) accessField(14751);
    }

}
