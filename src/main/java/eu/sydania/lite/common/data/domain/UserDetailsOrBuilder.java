/*
 * Declares the read-only accessors for a user-details record, shared by whatever implements it,
 * such as a message and its builder. Each string field has a ByteString twin, each enum field a
 * raw int variant, each repeated field list, indexed and count accessors, and each nested message
 * field a has-check. Boolean and double fields have no has-check, so through this interface an
 * unset value cannot be told apart from false or zero.
 */
package eu.sydania.lite.common.data.domain;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface UserDetailsOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    String getMerchantId();
    ByteString
    getMerchantIdBytes();

    String getTerminalId();
    ByteString
    getTerminalIdBytes();

    /**
     * The raw numeric form lets callers see a stored number even where getAccountType has no named
     * constant for it; getRoleValue and getBusinessStatusValue follow the same pattern.
     */
    int getAccountTypeValue();
    AccountType getAccountType();

    boolean getHasCatalog();

    List<SelectionTag> 
    getSelectionTagsList();
    /**
     * Valid indexes run from zero to getSelectionTagsCount() minus one, so for a count of 3 only
     * 0, 1 and 2 may be passed.
     */
    SelectionTag getSelectionTags(int index);
    int getSelectionTagsCount();

    String getCatalogRootMenuId();
    ByteString
    getCatalogRootMenuIdBytes();

    String getMcc();
    ByteString
    getMccBytes();

    int getRoleValue();
    Role getRole();

    String getBusinessAddress();
    ByteString
    getBusinessAddressBytes();

    String getBusinessTradeName();
    ByteString
    getBusinessTradeNameBytes();

    String getEmail();
    ByteString
    getEmailBytes();

    /**
     * Checks whether the sale settings message is present, which getSaleSettings alone cannot
     * show; the other nested settings fields below pair their getters with has-checks in the same
     * way.
     */
    boolean hasSaleSettings();
    SaleSettings getSaleSettings();

    String getVatNumber();
    ByteString
    getVatNumberBytes();

    String getBusinessRegistrationNumber();
    ByteString
    getBusinessRegistrationNumberBytes();

    String getTwoLetterCountryCode();
    ByteString
    getTwoLetterCountryCodeBytes();

    int getBusinessStatusValue();
    BusinessStatus getBusinessStatus();

    String getUserId();
    ByteString
    getUserIdBytes();

    List<DeviceDetails> 
    getDevicesList();
    /**
     * Indexes follow the same range rule as the selection tags, bounded by getDevicesCount().
     */
    DeviceDetails getDevices(int index);
    int getDevicesCount();

    boolean getAtaRawTransactionId();

    double getBusinessDefaultVat();

    String getShortId();
    ByteString
    getShortIdBytes();

    String getCartNote();
    ByteString
    getCartNoteBytes();

    String getBusinessName();
    ByteString
    getBusinessNameBytes();

    boolean hasTipSettings();
    TipSettings getTipSettings();

    String getBusinessId();
    ByteString
    getBusinessIdBytes();

    boolean getRequireManagerCodeForLogout();

    String getResellerName();
    ByteString
    getResellerNameBytes();

    String getAdminCode();
    ByteString
    getAdminCodeBytes();

    String getUserName();
    ByteString
    getUserNameBytes();

    boolean hasBrandingSettings();
    BrandingSettings getBrandingSettings();

    String getSoftwareVendorName();
    ByteString
    getSoftwareVendorNameBytes();

    boolean hasPosRt();
    PosRT getPosRt();

    boolean hasReceiptSettings();
    ReceiptSettings getReceiptSettings();

    boolean hasReviewSettings();
    ReviewSettings getReviewSettings();

    boolean getDepositEnabled();

    boolean hasZenneMexSettings();
    ZenneMexSettings getZenneMexSettings();

    @Override
    boolean isInitialized();
}
