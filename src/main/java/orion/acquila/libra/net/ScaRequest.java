package orion.acquila.libra.net;

import com.pelriren.pelnelin.enums.SCAType;

import java.util.Map;

public class ScaRequest {
    private SCAType scaType;
    private long timestamp;
    private String reference;
    private Map<String, String> headers;
    private byte[] data;
    private boolean confirmed;
    private boolean completed;
    public void setConfirmed(boolean confirmed) {this.confirmed = confirmed;}

    public ScaRequest(long timestamp, String reference, Map<String, String> headers) {
        this(timestamp, reference, headers, null);
    }

    public ScaRequest(long timestamp, String reference, Map<String, String> headers, byte[] data) {
        this(timestamp, reference, headers, data, true);
    }

    public ScaRequest(long timestamp, String reference, Map<String, String> headers, byte[] data, boolean completed) {
        this.timestamp = timestamp;
        this.reference = reference;
        this.headers = headers;
        this.data = data;
        this.completed = completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public byte[] getData() {
        return data;
    }

    public String getReference() {
        return reference;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isConfirmed() {return confirmed;}

    public void setData(byte[] data) {
        this.data = data;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public SCAType getScaType() {
        return scaType;
    }

    public void setHeaders(Map<String, String> headers){
        this.headers = headers;
    }

    public void setScaType(SCAType scaType) {
        this.scaType = scaType;
    }

    public boolean isCompleted() {
        return completed;
    }
}
