/*
 * Pairs a payload with a priority in final fields, and compares and hashes by both of them.
 */
package app.event2;

import com.google.android.datatransport.Priority;

public final class Event {

    public final Object payload;
    public final Priority priority;

    public Event(Object payload, Priority priority) {
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Event)) {
            return false;
        }
        Event event = (Event) obj;
        return this.payload.equals(event.payload) && this.priority.equals(event.priority);
    }

    @Override
    public final int hashCode() {
        // Multiplication binds tighter than XOR. The constant squared, wrapping on int overflow,
        // is XORed with the payload hash, that value is multiplied by the constant, and the
        // product is XORed with the priority hash.
        return this.priority.hashCode() ^ (1000003 * 1000003 ^ this.payload.hashCode()) * 1000003;
    }

    @Override
    public final String toString() {
        // The code part of the text is always printed as null.
        return "Event{code=" + null + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
