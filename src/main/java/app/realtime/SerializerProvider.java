/*
 * Supplies kotlinx.serialization serializers for remote DTO fields, chosen by an index fixed at
 * construction. Each case first reads the owning DTO's Companion. It then either returns a
 * serializer obtained from a Companion or a $serializer object, or builds a new list, map or enum
 * serializer on every call. Indexes 0 to 28 map to their own cases. Any other value, negatives
 * included, falls to the default, which returns the mock transaction request serializer.
 */
package app.realtime;

import app.commerce.Processor;
import app.commerce.TransactionChannel;
import eu.sydania.lite.home.common.remote.CartItemDto;
import eu.sydania.lite.home.common.remote.EligibilityResponseDto;
import eu.sydania.lite.home.common.remote.EmployeeSalesChartResponse;
import eu.sydania.lite.home.common.remote.ZenneMexKeyValue;
import eu.sydania.lite.home.common.remote.ProductsSalesChartResponse;
import eu.sydania.lite.home.common.remote.ShiftDto;
import eu.sydania.lite.home.common.remote.ShiftTagWrapper;
import eu.sydania.lite.home.common.remote.ShiftsWrapperDto;
import eu.sydania.lite.home.common.remote.TagSalesChartResponse;
import eu.sydania.lite.home.common.remote.TimeSalesChartDataResponse;
import eu.sydania.lite.home.common.remote.TimeSalesChartResponse;
import eu.sydania.lite.home.common.remote.TransactionDto;
import eu.sydania.lite.home.common.remote.TransactionRefundDetails;
import eu.sydania.lite.home.common.remote.TransactionTagValue;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.functions.Function0;

public final class SerializerProvider implements Function0 {
   /**
    * Picks the branch in invoke; it never changes, so a given provider always yields the same kind
    * of result.
    */
   public final int index;

   public SerializerProvider(int index) {
      this.index = index;
   }

   /**
    * Indexes 1, 5 and 14 build equal string-to-float map serializers. So do 2, 6 and 15 for float
    * lists, and 7 and 8 for ZenneMexKeyValue lists. Each index is still its own entry.
    */
   public final Object invoke() {
      switch(this.index) {
      case 0: {
         EligibilityResponseDto.Companion companion = EligibilityResponseDto.Companion;
         // The eligibility DTO's field is served by the EligibilityReason serializer rather than
         // one built here.
         return EligibilityReason.Companion.serializer();
      }
      case 1: {
         EmployeeSalesChartResponse.Companion companion = EmployeeSalesChartResponse.Companion;
         // String keys with float values; LinkedHashMapSerializer decodes into a LinkedHashMap,
         // which keeps the entries in the order they were read.
         return new LinkedHashMapSerializer(StringSerializer.INSTANCE, FloatSerializer.INSTANCE);
      }
      case 2: {
         EmployeeSalesChartResponse.Companion companion = EmployeeSalesChartResponse.Companion;
         return new ArrayListSerializer(FloatSerializer.INSTANCE);
      }
      case 3:
         // Serial names are matched to PaymentType.values() by position, so the first constant
         // encodes as "card" and the second as "cash". The two null annotation arrays pair with
         // those two constants.
         return EnumsKt.createAnnotatedEnumSerializer("eu.sydania.lite.home.common.remote.PaymentTypeDto", PaymentType.values(), new String[]{"card", "cash"}, new Annotation[][]{(Annotation[])null, (Annotation[])null}, (Annotation[])null);
      case 4:
         // The same positional pattern: the first PppLinkOriginType constant encodes as "qr_app"
         // and the second as "nfc_device".
         return EnumsKt.createAnnotatedEnumSerializer("eu.sydania.lite.home.common.remote.PppLinkOriginType", PppLinkOriginType.values(), new String[]{"qr_app", "nfc_device"}, new Annotation[][]{(Annotation[])null, (Annotation[])null}, (Annotation[])null);
      case 5: {
         ProductsSalesChartResponse.Companion companion = ProductsSalesChartResponse.Companion;
         return new LinkedHashMapSerializer(StringSerializer.INSTANCE, FloatSerializer.INSTANCE);
      }
      case 6: {
         ProductsSalesChartResponse.Companion companion = ProductsSalesChartResponse.Companion;
         return new ArrayListSerializer(FloatSerializer.INSTANCE);
      }
      case 7: {
         ShiftDto.Companion companion = ShiftDto.Companion;
         return new ArrayListSerializer(ZenneMexKeyValue.$serializer.INSTANCE);
      }
      case 8: {
         ShiftDto.Companion companion = ShiftDto.Companion;
         return new ArrayListSerializer(ZenneMexKeyValue.$serializer.INSTANCE);
      }
      case 9: {
         ShiftDto.Companion companion = ShiftDto.Companion;
         // The list of tag wrappers inside a shift, with elements handled by the ShiftTagWrapper
         // serializer.
         return new ArrayListSerializer(ShiftTagWrapper.$serializer.INSTANCE);
      }
      case 10: {
         ShiftTagWrapper.Companion companion = ShiftTagWrapper.Companion;
         // The key-value list nested inside each tag wrapper, which has the same element type as
         // cases 7 and 8.
         return new ArrayListSerializer(ZenneMexKeyValue.$serializer.INSTANCE);
      }
      case 11: {
         ShiftsWrapperDto.Companion companion = ShiftsWrapperDto.Companion;
         // The list of shifts held by the wrapper DTO, with each element encoded by the ShiftDto
         // serializer.
         return new ArrayListSerializer(ShiftDto.$serializer.INSTANCE);
      }
      case 12:
         return Boolean.FALSE;
      case 13:
         // SyncStatus constants encode by position as "synced" and "not_synced". Case 19 instead
         // takes SyncStatus's own Companion serializer.
         return EnumsKt.createAnnotatedEnumSerializer("eu.sydania.lite.home.common.remote.SyncStatus", SyncStatus.values(), new String[]{"synced", "not_synced"}, new Annotation[][]{(Annotation[])null, (Annotation[])null}, (Annotation[])null);
      case 14: {
         TagSalesChartResponse.Companion companion = TagSalesChartResponse.Companion;
         return new LinkedHashMapSerializer(StringSerializer.INSTANCE, FloatSerializer.INSTANCE);
      }
      case 15: {
         TagSalesChartResponse.Companion companion = TagSalesChartResponse.Companion;
         return new ArrayListSerializer(FloatSerializer.INSTANCE);
      }
      case 16: {
         TimeSalesChartResponse.Companion companion = TimeSalesChartResponse.Companion;
         // A map from string keys to time-chart data objects, unlike the string-to-float maps of
         // cases 1, 5 and 14.
         return new LinkedHashMapSerializer(StringSerializer.INSTANCE, TimeSalesChartDataResponse.$serializer.INSTANCE);
      }
      case 17:
         // Six card types with upper-case serial names, matched by position to CardType2.values().
         // For example, the first constant encodes as "VISA" and the sixth as "AMEX".
         return EnumsKt.createAnnotatedEnumSerializer("eu.sydania.lite.home.common.remote.TransactionCardTypeDto", CardType2.values(), new String[]{"VISA", "MASTERCARD", "VPAY", "MAESTRO", "IDEAL", "AMEX"}, new Annotation[][]{(Annotation[])null, (Annotation[])null, (Annotation[])null, (Annotation[])null, (Annotation[])null, (Annotation[])null}, (Annotation[])null);
      case 18: {
         TransactionDto.Companion companion = TransactionDto.Companion;
         return MockTransactionRequestSerializer.Companion.serializer();
      }
      case 19: {
         TransactionDto.Companion companion = TransactionDto.Companion;
         return SyncStatus.Companion.serializer();
      }
      case 20: {
         TransactionDto.Companion companion = TransactionDto.Companion;
         return TransactionChannel.Companion.serializer();
      }
      case 21: {
         TransactionDto.Companion companion = TransactionDto.Companion;
         return Processor.Companion.serializer();
      }
      case 22: {
         TransactionDto.Companion companion = TransactionDto.Companion;
         return PaymentType.Companion.serializer();
      }
      case 23: {
         TransactionDto.Companion companion = TransactionDto.Companion;
         return CardType2.Companion.serializer();
      }
      case 24: {
         TransactionDto.Companion companion = TransactionDto.Companion;
         return new ArrayListSerializer(TransactionTagValue.$serializer.INSTANCE);
      }
      case 25: {
         TransactionDto.Companion companion = TransactionDto.Companion;
         return new ArrayListSerializer(CartItemDto.$serializer.INSTANCE);
      }
      case 26: {
         TransactionDto.Companion companion = TransactionDto.Companion;
         return new ArrayListSerializer(TransactionRefundDetails.$serializer.INSTANCE);
      }
      case 27: {
         TransactionDto.Companion companion = TransactionDto.Companion;
         // A simple enum serializer encodes each constant by its own name, because no custom
         // serial names are supplied.
         return EnumsKt.createSimpleEnumSerializer("eu.sydania.lite.home.common.remote.TransactionSubtype", TransactionSubtype.values());
      }
      case 28: {
         TransactionDto.Companion companion = TransactionDto.Companion;
         StringSerializer serializer = StringSerializer.INSTANCE;
         // One StringSerializer serves as both key and value serializer, giving a string-to-string
         // map.
         return new LinkedHashMapSerializer(serializer, serializer);
      }
      default: {
         TransactionRefundDetails.Companion companion = TransactionRefundDetails.Companion;
         // Any index outside 0 to 28 lands here.
         return MockTransactionRequestSerializer.Companion.serializer();
      }
      }
   }
}
