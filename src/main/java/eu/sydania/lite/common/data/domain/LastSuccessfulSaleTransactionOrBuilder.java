/*
 * Read-only view of the sale record's three fields: the amount in cents, the card number as text
 * or as UTF-8 bytes, and the timestamp.
 */
package eu.sydania.lite.common.data.domain;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface LastSuccessfulSaleTransactionOrBuilder extends MessageLiteOrBuilder {
    int getAmountCents();

    String getCardNumber();

    ByteString getCardNumberBytes();

    MessageLite getDefaultInstanceForType();

    long getTimestamp();

    boolean isInitialized();
}
