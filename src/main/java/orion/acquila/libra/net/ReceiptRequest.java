/*
 * Plain mutable holder with three fields, a reference, an MTI and a destination; each stays null
 * until its setter runs, and no setter checks its value.
 */
package orion.acquila.libra.net;

/** A request to send a transaction's receipt. */
public class ReceiptRequest {
    private String reference;
    private String mti;
    private String destination;

    public String getReference() { return reference; }
    public void setReference(String reference) { this.reference = reference; }
    public String getMti() { return mti; }
    public void setMti(String mti) { this.mti = mti; }
    public String getDestination() { return destination; }
    public void setDestination(String destination) { this.destination = destination; }
}
