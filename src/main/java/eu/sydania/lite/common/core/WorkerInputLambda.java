/*
 * Reads one value from a SyncTransactionResultWorker's input data, chosen by mode, and returns it
 * as T. Most modes read a single key: card details, amounts, VAT, identifiers, status and names.
 * Some missing strings become empty strings, and missing numbers read as zero. Modes 11 and 14 to
 * 16 decode JSON text into a string map or a list, and turn empty input or any decoding error into
 * null. Mode 17 reads every value holder on the worker through getValue and assembles them into
 * one InternalTransactionResult.
 */
package eu.sydania.lite.common.core;

import androidx.work.ListenableWorker;

import eu.sydania.lite.common.domain.InternalTransactionResult;
import eu.sydania.lite.common.domain.ReceiptItem;
import eu.sydania.lite.common.domain.ReceiptTag;
import eu.sydania.lite.common.domain.VatHolder;

import kotlin.jvm.functions.Function0;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;

import logging.Logger2;

/**
 * The caller must pick T to match the mode. The cast in invoke is unchecked, so a wrong choice
 * only surfaces as a ClassCastException where the result is used.
 */
public final class WorkerInputLambda<T> implements Function0<T> {
    public final int mode;
    public final SyncTransactionResultWorker worker;

    public WorkerInputLambda(SyncTransactionResultWorker syncWorker, int mode) {
        this.mode = mode;
        this.worker = syncWorker;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T invoke() {
        return (T) read();
    }

    private Object read() {
        // Any mode outside 0 to 28, including a negative one, falls through to the default branch
        // and reads the acquirer name.
        switch (mode) {
            case 0:
                // Returns null when the key is missing, unlike the card type in mode 1, which
                // becomes an empty string.
                return this.worker.getInputData().getString("card_number_key");
            case 1:
                String cardType = this.worker.getInputData().getString("card_type_key");
                if (cardType == null) {
                    cardType = "";
                }
                return cardType;
            case 2:
                // A missing key reads as 0 here and in modes 3 to 5 (0.0 for the VAT total). An
                // absent amount therefore looks the same as a real zero.
                return Long.valueOf(this.worker.getInputData().getLong("amount_key", 0L));
            case 3:
                return Double.valueOf(this.worker.getInputData().getDouble("total_vat_key", 0.0d));
            case 4:
                return Long.valueOf(this.worker.getInputData().getLong("tip_key", 0L));
            case 5:
                return Long.valueOf(this.worker.getInputData().getLong("discount_key", 0L));
            case 6:
                String deviceLocalTime = this.worker.getInputData().getString("device_local_time_key");
                if (deviceLocalTime == null) {
                    deviceLocalTime = "";
                }
                return deviceLocalTime;
            case 7:
                // Description and original transaction id stay nullable, so a missing key gives
                // null.
                return this.worker.getInputData().getString("description_key");
            case 8:
                return this.worker.getInputData().getString("original_transaction_id_key");
            case 9:
                String authCode = this.worker.getInputData().getString("authorization_code_key");
                if (authCode == null) {
                    authCode = "";
                }
                return authCode;
            case 10:
                return this.worker.getInputData().getString("payment_session_id_key");
            case 11:
                ListenableWorker owner = this.worker;
                try {
                    String rawData = owner.getInputData().getString("partner_data_key");
                    // A missing key becomes an empty string. The length check then returns null
                    // without calling the decoder.
                    String str = rawData != null ? rawData : "";
                    if (str.length() != 0) {
                        Json json = Json.Default;
                        json.getSerializersModule();
                        // Decodes a JSON object with string keys and values; for example
                        // {"site":"12"} gives a map from site to "12". Because the serializer is
                        // wrapped as nullable, the JSON literal null decodes to null.
                        return (Map) json.decodeFromString((DeserializationStrategy) BuiltinSerializersKt.getNullable(new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE)), str);
                    }
                    return null;
                } catch (Exception e) {
                    Logger2.log(null, 5, "Failed to decode partner data: " + e, null);
                    return null;
                }
            case 12:
                return this.worker.getInputData().getString("order_id_key");
            case 13:
                return Long.valueOf(this.worker.getInputData().getLong("order_total_amount_key", 0L));
            case 14:
                ListenableWorker owner2 = this.worker;
                try {
                    String jsonData = owner2.getInputData().getString("vat_breakdown_key");
                    String str2 = jsonData != null ? jsonData : "";
                    if (str2.length() != 0) {
                        Json json = Json.Default;
                        json.getSerializersModule();
                        // Unlike the items and tags decoders, this list serializer is not wrapped
                        // as nullable. A JSON null here throws, lands in the catch and still
                        // returns null.
                        return (List) json.decodeFromString(new ArrayListSerializer(VatHolder.Companion.serializer()), str2);
                    }
                    return null;
                } catch (Exception e3) {
                    Logger2.log(null, 5, "Failed to decode partner data: " + e3, null);
                    return null;
                }
            case 15:
                ListenableWorker owner3 = this.worker;
                try {
                    String jsonData = owner3.getInputData().getString("items_key");
                    String str3 = jsonData != null ? jsonData : "";
                    if (str3.length() != 0) {
                        Json json = Json.Default;
                        json.getSerializersModule();
                        // Decodes a JSON array of receipt items; mode 16 does the same for receipt
                        // tags. A JSON null gives null in both.
                        return (List) json.decodeFromString((DeserializationStrategy) BuiltinSerializersKt.getNullable(new ArrayListSerializer(ReceiptItem.Companion.serializer())), str3);
                    }
                    return null;
                } catch (Exception e4) {
                    Logger2.log(null, 5, "Failed to decode partner data: " + e4, null);
                    return null;
                }
            case 16:
                ListenableWorker owner4 = this.worker;
                try {
                    String jsonData = owner4.getInputData().getString("tags_key");
                    String str4 = jsonData != null ? jsonData : "";
                    if (str4.length() != 0) {
                        Json json = Json.Default;
                        json.getSerializersModule();
                        return (List) json.decodeFromString((DeserializationStrategy) BuiltinSerializersKt.getNullable(new ArrayListSerializer(ReceiptTag.Companion.serializer())), str4);
                    }
                    return null;
                } catch (Exception e5) {
                    Logger2.log(null, 5, "Failed to decode partner data: " + e5, null);
                    return null;
                }
            case 17:
                SyncTransactionResultWorker worker2 = this.worker;
                // Each holder must hold the type it is cast to. The Boolean and Number holders are
                // unboxed, so a null in any of them throws here.
                String businessId = (String) worker2.businessId.getValue();
                String userId = (String) worker2.userId.getValue();
                String flow = (String) worker2.flow.getValue();
                String referenceId = (String) worker2.referenceId.getValue();
                String status = (String) worker2.status.getValue();
                boolean possibleDuplicate = ((Boolean) worker2.possibleDuplicate.getValue()).booleanValue();
                String responseCode = (String) worker2.responseCode.getValue();
                String authorizationCode = (String) worker2.authorizationCode.getValue();
                String partnerReferenceId = (String) worker2.partnerReferenceId.getValue();
                String acquirerTransactionId = (String) worker2.acquirerTransactionId.getValue();
                String processorTransactionId = (String) worker2.processorTransactionId.getValue();
                String processorName = (String) worker2.processorName.getValue();
                String acquirerName = (String) worker2.acquirerName.getValue();
                String internalTransactionId = (String) worker2.internalTransactionId.getValue();
                String transactionType = (String) worker2.transactionType.getValue();
                String transactionSubtype = (String) worker2.transactionSubtype.getValue();
                String cardNumber = (String) worker2.cardNumber.getValue();
                String cardType2 = (String) worker2.cardType.getValue();
                long amount = ((Number) worker2.amount.getValue()).longValue();
                long tip = ((Number) worker2.tip.getValue()).longValue();
                long discount = ((Number) worker2.discount.getValue()).longValue();
                String deviceLocalTime2 = (String) worker2.deviceLocalTime.getValue();
                String description = (String) worker2.description.getValue();
                String originalTransactionId = (String) worker2.originalTransactionId.getValue();
                String authorizationCode2 = (String) worker2.authorizationCode2.getValue();
                Map partnerData = (Map) worker2.partnerData.getValue();
                double totalVat = ((Number) worker2.totalVat.getValue()).doubleValue();
                List vatBreakdown = (List) worker2.vatBreakdown.getValue();
                List items = (List) worker2.items.getValue();
                List tags = (List) worker2.tags.getValue();
                String orderId = (String) worker2.orderId.getValue();
                long orderTotal = ((Number) worker2.orderTotal.getValue()).longValue();
                // An order total of 0 is passed as null, while 2500 is passed as 2500. Amount, tip
                // and discount, by contrast, are passed boxed even when they are 0.
                Long totalAmount = orderTotal != 0 ? Long.valueOf(orderTotal) : null;
                // Passes a fixed false between the tags and the VAT total. The VAT total is a
                // double, while the amounts beside it are in whole units.
                return new InternalTransactionResult(businessId, userId, flow, referenceId, status, possibleDuplicate, responseCode, authorizationCode, partnerReferenceId, acquirerTransactionId, processorTransactionId, processorName, acquirerName, internalTransactionId, transactionType, transactionSubtype, cardNumber, cardType2, Long.valueOf(amount), Long.valueOf(tip), Long.valueOf(discount), deviceLocalTime2, description, originalTransactionId, authorizationCode2, partnerData, vatBreakdown, items, tags, false, totalVat, orderId, totalAmount);
            case 18:
                String referenceId2 = this.worker.getInputData().getString("reference_id_key");
                String value = referenceId2;
                // A missing reference id becomes an empty string, and so do business id, user id,
                // flow, status, response code, processor name and acquirer name below. The partner
                // reference, acquirer and processor transaction ids stay nullable.
                return value == null ? "" : value;
            case 19:
                return this.worker.getInputData().getString("partner_reference_id_key");
            case 20:
                String businessId2 = this.worker.getInputData().getString("business_id_key");
                String value2 = businessId2;
                return value2 == null ? "" : value2;
            case 21:
                String userId2 = this.worker.getInputData().getString("user_id_key");
                String value3 = userId2;
                return value3 == null ? "" : value3;
            case 22:
                String flow2 = this.worker.getInputData().getString("flow_key");
                String value4 = flow2;
                return value4 == null ? "" : value4;
            case 23:
                String status2 = this.worker.getInputData().getString("status_key");
                String value5 = status2;
                return value5 == null ? "" : value5;
            case 24:
                // Defaults to false when the key is missing.
                return Boolean.valueOf(this.worker.getInputData().getBoolean("possible_duplicate_key", false));
            case 25:
                String responseCode2 = this.worker.getInputData().getString("response_code_key");
                String value6 = responseCode2;
                return value6 == null ? "" : value6;
            case 26:
                return this.worker.getInputData().getString("acquirer_transaction_id_key");
            case 27:
                return this.worker.getInputData().getString("processor_transaction_id_key");
            case 28:
                String processorName2 = this.worker.getInputData().getString("processor_name_key");
                String value7 = processorName2;
                return value7 == null ? "" : value7;
            default:
                String acquirerName2 = this.worker.getInputData().getString("acquirer_name_key");
                String value8 = acquirerName2;
                return value8 == null ? "" : value8;
        }
    }
}
