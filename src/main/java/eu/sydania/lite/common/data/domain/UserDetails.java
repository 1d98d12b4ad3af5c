package eu.sydania.lite.common.data.domain;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class UserDetails extends GeneratedMessageLite<UserDetails, UserDetails.Builder> implements UserDetailsOrBuilder {
    public static final int ACCOUNT_TYPE_FIELD_NUMBER = 21;
    public static final int ADMIN_CODE_FIELD_NUMBER = 22;
    public static final int ATARAWTRANSACTIONID_FIELD_NUMBER = 32;
    public static final int BRANDING_SETTINGS_FIELD_NUMBER = 27;
    public static final int BUSINESS_ADDRESS_FIELD_NUMBER = 9;
    public static final int BUSINESS_DEFAULT_VAT_FIELD_NUMBER = 10;
    public static final int BUSINESS_ID_FIELD_NUMBER = 5;
    public static final int BUSINESS_NAME_FIELD_NUMBER = 6;
    public static final int BUSINESS_REGISTRATION_NUMBER_FIELD_NUMBER = 28;
    public static final int BUSINESS_STATUS_FIELD_NUMBER = 7;
    public static final int BUSINESS_TRADE_NAME_FIELD_NUMBER = 18;
    public static final int CARTNOTE_FIELD_NUMBER = 30;
    public static final int CATALOGROOTMENUID_FIELD_NUMBER = 31;
    public static final int DEPOSIT_ENABLED_FIELD_NUMBER = 25;
    public static final int DEVICES_FIELD_NUMBER = 19;
    public static final int EMAIL_FIELD_NUMBER = 4;
    public static final int END_OF_SHIFT_SETTINGS_FIELD_NUMBER = 20;
    public static final int HASCATALOG_FIELD_NUMBER = 29;
    public static final int MCC_FIELD_NUMBER = 15;
    public static final int MERCHANT_ID_FIELD_NUMBER = 16;
    private static final UserDetails DEFAULT_INSTANCE = new UserDetails();
    private static volatile Parser<UserDetails> PARSER = null;
    public static final int POS_RT_FIELD_NUMBER = 33;
    public static final int RECEIPT_SETTINGS_FIELD_NUMBER = 12;
    public static final int REQUIRE_MANAGER_CODE_FOR_LOGOUT_FIELD_NUMBER = 34;
    public static final int RESELLER_NAME_FIELD_NUMBER = 23;
    public static final int REVIEW_SETTINGS_FIELD_NUMBER = 26;
    public static final int ROLE_FIELD_NUMBER = 8;
    public static final int SALE_SETTINGS_FIELD_NUMBER = 13;
    public static final int SELECTION_TAGS_FIELD_NUMBER = 14;
    public static final int SHORT_ID_FIELD_NUMBER = 2;
    public static final int SOFTWARE_VENDOR_NAME_FIELD_NUMBER = 24;
    public static final int TERMINAL_ID_FIELD_NUMBER = 17;
    public static final int TIP_SETTINGS_FIELD_NUMBER = 11;
    public static final int TWO_LETTER_COUNTRY_CODE_FIELD_NUMBER = 36;
    public static final int USER_ID_FIELD_NUMBER = 1;
    public static final int USER_NAME_FIELD_NUMBER = 3;
    public static final int VAT_NUMBER_FIELD_NUMBER = 35;
    private int accountType_;
    private String adminCode_ = "";
    private boolean ataRawTransactionId_;
    private BrandingSettings brandingSettings_;
    private String businessAddress_ = "";
    private double businessDefaultVat_;
    private String businessId_ = "";
    private String businessName_ = "";
    private String businessRegistrationNumber_ = "";
    private int businessStatus_;
    private String businessTradeName_ = "";
    private String cartNote_ = "";
    private String catalogRootMenuId_ = "";
    private boolean depositEnabled_;
    private Internal.ProtobufList<DeviceDetails> devices_ = emptyProtobufList();
    private String email_ = "";
    private ZenneMexSettings zenneMexSettings_;
    private boolean hasCatalog_;
    private String mcc_ = "";
    private String merchantId_ = "";
    private PosRT posRt_;
    private ReceiptSettings receiptSettings_;
    private boolean requireManagerCodeForLogout_;
    private String resellerName_ = "";
    private ReviewSettings reviewSettings_;
    private int role_;
    private SaleSettings saleSettings_;
    private Internal.ProtobufList<SelectionTag> selectionTags_ = emptyProtobufList();
    private String shortId_ = "";
    private String softwareVendorName_ = "";
    private String terminalId_ = "";
    private TipSettings tipSettings_;
    private String twoLetterCountryCode_ = "";
    private String userId_ = "";
    private String userName_ = "";
    private String vatNumber_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(UserDetails.class, DEFAULT_INSTANCE);
    }

    private UserDetails() {
    }

    private void addAllDevices(Iterable<? extends DeviceDetails> values) {
        ensureDevicesIsMutable();
        AbstractMessageLite.addAll(values, this.devices_);
    }

    private void addAllSelectionTags(Iterable<? extends SelectionTag> values) {
        ensureSelectionTagsIsMutable();
        AbstractMessageLite.addAll(values, this.selectionTags_);
    }

    private void addDevices(DeviceDetails value) {
        value.getClass();
        ensureDevicesIsMutable();
        this.devices_.add(value);
    }

    private void addDevices(int index, DeviceDetails value) {
        value.getClass();
        ensureDevicesIsMutable();
        this.devices_.add(index, value);
    }

    private void addSelectionTags(SelectionTag value) {
        value.getClass();
        ensureSelectionTagsIsMutable();
        this.selectionTags_.add(value);
    }

    private void addSelectionTags(int index, SelectionTag value) {
        value.getClass();
        ensureSelectionTagsIsMutable();
        this.selectionTags_.add(index, value);
    }

    private void clearAccountType() {
        this.accountType_ = 0;
    }

    private void clearAdminCode() {
        this.adminCode_ = getDefaultInstance().getAdminCode();
    }

    private void clearAtaRawTransactionId() {
        this.ataRawTransactionId_ = false;
    }

    private void clearBrandingSettings() {
        this.brandingSettings_ = null;
    }

    private void clearBusinessAddress() {
        this.businessAddress_ = getDefaultInstance().getBusinessAddress();
    }

    private void clearBusinessDefaultVat() {
        this.businessDefaultVat_ = 0.0d;
    }

    private void clearBusinessId() {
        this.businessId_ = getDefaultInstance().getBusinessId();
    }

    private void clearBusinessName() {
        this.businessName_ = getDefaultInstance().getBusinessName();
    }

    private void clearBusinessRegistrationNumber() {
        this.businessRegistrationNumber_ = getDefaultInstance().getBusinessRegistrationNumber();
    }

    private void clearBusinessStatus() {
        this.businessStatus_ = 0;
    }

    private void clearBusinessTradeName() {
        this.businessTradeName_ = getDefaultInstance().getBusinessTradeName();
    }

    private void clearCartNote() {
        this.cartNote_ = getDefaultInstance().getCartNote();
    }

    private void clearCatalogRootMenuId() {
        this.catalogRootMenuId_ = getDefaultInstance().getCatalogRootMenuId();
    }

    private void clearDepositEnabled() {
        this.depositEnabled_ = false;
    }

    private void clearDevices() {
        this.devices_ = emptyProtobufList();
    }

    private void clearEmail() {
        this.email_ = getDefaultInstance().getEmail();
    }

    private void clearZenneMexSettings() {
        this.zenneMexSettings_ = null;
    }

    private void clearHasCatalog() {
        this.hasCatalog_ = false;
    }

    private void clearMcc() {
        this.mcc_ = getDefaultInstance().getMcc();
    }

    private void clearMerchantId() {
        this.merchantId_ = getDefaultInstance().getMerchantId();
    }

    private void clearPosRt() {
        this.posRt_ = null;
    }

    private void clearReceiptSettings() {
        this.receiptSettings_ = null;
    }

    private void clearRequireManagerCodeForLogout() {
        this.requireManagerCodeForLogout_ = false;
    }

    private void clearResellerName() {
        this.resellerName_ = getDefaultInstance().getResellerName();
    }

    private void clearReviewSettings() {
        this.reviewSettings_ = null;
    }

    private void clearRole() {
        this.role_ = 0;
    }

    private void clearSaleSettings() {
        this.saleSettings_ = null;
    }

    private void clearSelectionTags() {
        this.selectionTags_ = emptyProtobufList();
    }

    private void clearShortId() {
        this.shortId_ = getDefaultInstance().getShortId();
    }

    private void clearSoftwareVendorName() {
        this.softwareVendorName_ = getDefaultInstance().getSoftwareVendorName();
    }

    private void clearTerminalId() {
        this.terminalId_ = getDefaultInstance().getTerminalId();
    }

    private void clearTipSettings() {
        this.tipSettings_ = null;
    }

    private void clearTwoLetterCountryCode() {
        this.twoLetterCountryCode_ = getDefaultInstance().getTwoLetterCountryCode();
    }

    private void clearUserId() {
        this.userId_ = getDefaultInstance().getUserId();
    }

    private void clearUserName() {
        this.userName_ = getDefaultInstance().getUserName();
    }

    private void clearVatNumber() {
        this.vatNumber_ = getDefaultInstance().getVatNumber();
    }

    private void ensureDevicesIsMutable() {
        Internal.ProtobufList<DeviceDetails> devices = this.devices_;
        if (!devices.isModifiable()) {
            this.devices_ = GeneratedMessageLite.mutableCopy(devices);
        }
    }

    private void ensureSelectionTagsIsMutable() {
        Internal.ProtobufList<SelectionTag> selectionTags = this.selectionTags_;
        if (!selectionTags.isModifiable()) {
            this.selectionTags_ = GeneratedMessageLite.mutableCopy(selectionTags);
        }
    }

    public static UserDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeBrandingSettings(BrandingSettings value) {
        value.getClass();
        BrandingSettings brandingSettings = this.brandingSettings_;
        if (brandingSettings == null || brandingSettings == BrandingSettings.getDefaultInstance()) {
            this.brandingSettings_ = value;
        } else {
            this.brandingSettings_ = (BrandingSettings) ((BrandingSettings.Builder) BrandingSettings.newBuilder(this.brandingSettings_).mergeFrom(value)).buildPartial();
        }
    }

    private void mergeZenneMexSettings(ZenneMexSettings value) {
        value.getClass();
        ZenneMexSettings zenneMexSettings = this.zenneMexSettings_;
        if (zenneMexSettings == null || zenneMexSettings == ZenneMexSettings.getDefaultInstance()) {
            this.zenneMexSettings_ = value;
        } else {
            this.zenneMexSettings_ = (ZenneMexSettings) ((ZenneMexSettings.Builder) ZenneMexSettings.newBuilder(this.zenneMexSettings_).mergeFrom(value)).buildPartial();
        }
    }

    private void mergePosRt(PosRT value) {
        value.getClass();
        PosRT posRT = this.posRt_;
        if (posRT == null || posRT == PosRT.getDefaultInstance()) {
            this.posRt_ = value;
        } else {
            this.posRt_ = (PosRT) ((PosRT.Builder) PosRT.newBuilder(this.posRt_).mergeFrom(value)).buildPartial();
        }
    }

    private void mergeReceiptSettings(ReceiptSettings value) {
        value.getClass();
        ReceiptSettings receiptSettings = this.receiptSettings_;
        if (receiptSettings == null || receiptSettings == ReceiptSettings.getDefaultInstance()) {
            this.receiptSettings_ = value;
        } else {
            this.receiptSettings_ = (ReceiptSettings) ((ReceiptSettings.Builder) ReceiptSettings.newBuilder(this.receiptSettings_).mergeFrom(value)).buildPartial();
        }
    }

    private void mergeReviewSettings(ReviewSettings value) {
        value.getClass();
        ReviewSettings reviewSettings = this.reviewSettings_;
        if (reviewSettings == null || reviewSettings == ReviewSettings.getDefaultInstance()) {
            this.reviewSettings_ = value;
        } else {
            this.reviewSettings_ = (ReviewSettings) ((ReviewSettings.Builder) ReviewSettings.newBuilder(this.reviewSettings_).mergeFrom(value)).buildPartial();
        }
    }

    private void mergeSaleSettings(SaleSettings value) {
        value.getClass();
        SaleSettings saleSettings = this.saleSettings_;
        if (saleSettings == null || saleSettings == SaleSettings.getDefaultInstance()) {
            this.saleSettings_ = value;
        } else {
            this.saleSettings_ = (SaleSettings) ((SaleSettings.Builder) SaleSettings.newBuilder(this.saleSettings_).mergeFrom(value)).buildPartial();
        }
    }

    private void mergeTipSettings(TipSettings value) {
        value.getClass();
        TipSettings tipSettings = this.tipSettings_;
        if (tipSettings == null || tipSettings == TipSettings.getDefaultInstance()) {
            this.tipSettings_ = value;
        } else {
            this.tipSettings_ = (TipSettings) ((TipSettings.Builder) TipSettings.newBuilder(this.tipSettings_).mergeFrom(value)).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(UserDetails prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    public static UserDetails parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (UserDetails) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UserDetails parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserDetails) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserDetails parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (UserDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserDetails parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserDetails parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (UserDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserDetails parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserDetails parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (UserDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserDetails parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserDetails parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (UserDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserDetails parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserDetails parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (UserDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserDetails parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<UserDetails> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeDevices(int index) {
        ensureDevicesIsMutable();
        this.devices_.remove(index);
    }

    private void removeSelectionTags(int index) {
        ensureSelectionTagsIsMutable();
        this.selectionTags_.remove(index);
    }

    private void setAccountType(AccountType value) {
        this.accountType_ = value.getNumber();
    }

    private void setAccountTypeValue(int value) {
        this.accountType_ = value;
    }

    private void setAdminCode(String value) {
        value.getClass();
        this.adminCode_ = value;
    }

    private void setAdminCodeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.adminCode_ = value.toStringUtf8();
    }

    private void setAtaRawTransactionId(boolean value) {
        this.ataRawTransactionId_ = value;
    }

    private void setBrandingSettings(BrandingSettings value) {
        value.getClass();
        this.brandingSettings_ = value;
    }

    private void setBusinessAddress(String value) {
        value.getClass();
        this.businessAddress_ = value;
    }

    private void setBusinessAddressBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.businessAddress_ = value.toStringUtf8();
    }

    private void setBusinessDefaultVat(double value) {
        this.businessDefaultVat_ = value;
    }

    private void setBusinessId(String value) {
        value.getClass();
        this.businessId_ = value;
    }

    private void setBusinessIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.businessId_ = value.toStringUtf8();
    }

    private void setBusinessName(String value) {
        value.getClass();
        this.businessName_ = value;
    }

    private void setBusinessNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.businessName_ = value.toStringUtf8();
    }

    private void setBusinessRegistrationNumber(String value) {
        value.getClass();
        this.businessRegistrationNumber_ = value;
    }

    private void setBusinessRegistrationNumberBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.businessRegistrationNumber_ = value.toStringUtf8();
    }

    private void setBusinessStatus(BusinessStatus value) {
        this.businessStatus_ = value.getNumber();
    }

    private void setBusinessStatusValue(int value) {
        this.businessStatus_ = value;
    }

    private void setBusinessTradeName(String value) {
        value.getClass();
        this.businessTradeName_ = value;
    }

    private void setBusinessTradeNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.businessTradeName_ = value.toStringUtf8();
    }

    private void setCartNote(String value) {
        value.getClass();
        this.cartNote_ = value;
    }

    private void setCartNoteBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.cartNote_ = value.toStringUtf8();
    }

    private void setCatalogRootMenuId(String value) {
        value.getClass();
        this.catalogRootMenuId_ = value;
    }

    private void setCatalogRootMenuIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.catalogRootMenuId_ = value.toStringUtf8();
    }

    private void setDepositEnabled(boolean value) {
        this.depositEnabled_ = value;
    }

    private void setDevices(int index, DeviceDetails value) {
        value.getClass();
        ensureDevicesIsMutable();
        this.devices_.set(index, value);
    }

    private void setEmail(String value) {
        value.getClass();
        this.email_ = value;
    }

    private void setEmailBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.email_ = value.toStringUtf8();
    }

    private void setZenneMexSettings(ZenneMexSettings value) {
        value.getClass();
        this.zenneMexSettings_ = value;
    }

    private void setHasCatalog(boolean value) {
        this.hasCatalog_ = value;
    }

    private void setMcc(String value) {
        value.getClass();
        this.mcc_ = value;
    }

    private void setMccBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.mcc_ = value.toStringUtf8();
    }

    private void setMerchantId(String value) {
        value.getClass();
        this.merchantId_ = value;
    }

    private void setMerchantIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.merchantId_ = value.toStringUtf8();
    }

    private void setPosRt(PosRT value) {
        value.getClass();
        this.posRt_ = value;
    }

    private void setReceiptSettings(ReceiptSettings value) {
        value.getClass();
        this.receiptSettings_ = value;
    }

    private void setRequireManagerCodeForLogout(boolean value) {
        this.requireManagerCodeForLogout_ = value;
    }

    private void setResellerName(String value) {
        value.getClass();
        this.resellerName_ = value;
    }

    private void setResellerNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.resellerName_ = value.toStringUtf8();
    }

    private void setReviewSettings(ReviewSettings value) {
        value.getClass();
        this.reviewSettings_ = value;
    }

    private void setRole(Role value) {
        this.role_ = value.getNumber();
    }

    private void setRoleValue(int value) {
        this.role_ = value;
    }

    private void setSaleSettings(SaleSettings value) {
        value.getClass();
        this.saleSettings_ = value;
    }

    private void setSelectionTags(int index, SelectionTag value) {
        value.getClass();
        ensureSelectionTagsIsMutable();
        this.selectionTags_.set(index, value);
    }

    private void setShortId(String value) {
        value.getClass();
        this.shortId_ = value;
    }

    private void setShortIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.shortId_ = value.toStringUtf8();
    }

    private void setSoftwareVendorName(String value) {
        value.getClass();
        this.softwareVendorName_ = value;
    }

    private void setSoftwareVendorNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.softwareVendorName_ = value.toStringUtf8();
    }

    private void setTerminalId(String value) {
        value.getClass();
        this.terminalId_ = value;
    }

    private void setTerminalIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.terminalId_ = value.toStringUtf8();
    }

    private void setTipSettings(TipSettings value) {
        value.getClass();
        this.tipSettings_ = value;
    }

    private void setTwoLetterCountryCode(String value) {
        value.getClass();
        this.twoLetterCountryCode_ = value;
    }

    private void setTwoLetterCountryCodeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.twoLetterCountryCode_ = value.toStringUtf8();
    }

    private void setUserId(String value) {
        value.getClass();
        this.userId_ = value;
    }

    private void setUserIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.userId_ = value.toStringUtf8();
    }

    private void setUserName(String value) {
        value.getClass();
        this.userName_ = value;
    }

    private void setUserNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.userName_ = value.toStringUtf8();
    }

    private void setVatNumber(String value) {
        value.getClass();
        this.vatNumber_ = value;
    }

    private void setVatNumberBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.vatNumber_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"userId_", "shortId_", "userName_", "email_", "businessId_", "businessName_", "businessStatus_", "role_", "businessAddress_", "businessDefaultVat_", "tipSettings_", "receiptSettings_", "saleSettings_", "selectionTags_", SelectionTag.class, "mcc_", "merchantId_", "terminalId_", "businessTradeName_", "devices_", DeviceDetails.class, "zenneMexSettings_", "accountType_", "adminCode_", "resellerName_", "softwareVendorName_", "depositEnabled_", "reviewSettings_", "brandingSettings_", "businessRegistrationNumber_", "hasCatalog_", "cartNote_", "catalogRootMenuId_", "ataRawTransactionId_", "posRt_", "requireManagerCodeForLogout_", "vatNumber_", "twoLetterCountryCode_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0$\0\0\u0001$$\0\u0002\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\f\b\f\t\u0208\n\0\u000b\t\f\t\r\t\u000e\u001b\u000f\u0208\u0010\u0208\u0011\u0208\u0012\u0208\u0013\u001b\u0014\t\u0015\f\u0016\u0208\u0017\u0208\u0018\u0208\u0019\u0007\u001a\t\u001b\t\u001c\u0208\u001d\u0007\u001e\u0208\u001f\u0208 \u0007!\t\"\u0007#\u0208$\u0208", objects);
            case 3:
                return new UserDetails();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<UserDetails> parser = PARSER;
                if (parser == null) {
                    synchronized (UserDetails.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public AccountType getAccountType() {
        AccountType result = AccountType.forNumber(this.accountType_);
        return result == null ? AccountType.UNRECOGNIZED : result;
    }

    @Override
    public int getAccountTypeValue() {
        return this.accountType_;
    }

    @Override
    public String getAdminCode() {
        return this.adminCode_;
    }

    @Override
    public ByteString getAdminCodeBytes() {
        return ByteString.copyFromUtf8(this.adminCode_);
    }

    @Override
    public boolean getAtaRawTransactionId() {
        return this.ataRawTransactionId_;
    }

    @Override
    public BrandingSettings getBrandingSettings() {
        BrandingSettings brandingSettings = this.brandingSettings_;
        return brandingSettings == null ? BrandingSettings.getDefaultInstance() : brandingSettings;
    }

    @Override
    public String getBusinessAddress() {
        return this.businessAddress_;
    }

    @Override
    public ByteString getBusinessAddressBytes() {
        return ByteString.copyFromUtf8(this.businessAddress_);
    }

    @Override
    public double getBusinessDefaultVat() {
        return this.businessDefaultVat_;
    }

    @Override
    public String getBusinessId() {
        return this.businessId_;
    }

    @Override
    public ByteString getBusinessIdBytes() {
        return ByteString.copyFromUtf8(this.businessId_);
    }

    @Override
    public String getBusinessName() {
        return this.businessName_;
    }

    @Override
    public ByteString getBusinessNameBytes() {
        return ByteString.copyFromUtf8(this.businessName_);
    }

    @Override
    public String getBusinessRegistrationNumber() {
        return this.businessRegistrationNumber_;
    }

    @Override
    public ByteString getBusinessRegistrationNumberBytes() {
        return ByteString.copyFromUtf8(this.businessRegistrationNumber_);
    }

    @Override
    public BusinessStatus getBusinessStatus() {
        BusinessStatus result = BusinessStatus.forNumber(this.businessStatus_);
        return result == null ? BusinessStatus.UNRECOGNIZED : result;
    }

    @Override
    public int getBusinessStatusValue() {
        return this.businessStatus_;
    }

    @Override
    public String getBusinessTradeName() {
        return this.businessTradeName_;
    }

    @Override
    public ByteString getBusinessTradeNameBytes() {
        return ByteString.copyFromUtf8(this.businessTradeName_);
    }

    @Override
    public String getCartNote() {
        return this.cartNote_;
    }

    @Override
    public ByteString getCartNoteBytes() {
        return ByteString.copyFromUtf8(this.cartNote_);
    }

    @Override
    public String getCatalogRootMenuId() {
        return this.catalogRootMenuId_;
    }

    @Override
    public ByteString getCatalogRootMenuIdBytes() {
        return ByteString.copyFromUtf8(this.catalogRootMenuId_);
    }

    @Override
    public boolean getDepositEnabled() {
        return this.depositEnabled_;
    }

    @Override
    public DeviceDetails getDevices(int index) {
        return (DeviceDetails) this.devices_.get(index);
    }

    @Override
    public int getDevicesCount() {
        return this.devices_.size();
    }

    @Override
    public List<DeviceDetails> getDevicesList() {
        return this.devices_;
    }

    public DeviceDetailsOrBuilder getDevicesOrBuilder(int index) {
        return (DeviceDetailsOrBuilder) this.devices_.get(index);
    }

    public List<? extends DeviceDetailsOrBuilder> getDevicesOrBuilderList() {
        return this.devices_;
    }

    @Override
    public String getEmail() {
        return this.email_;
    }

    @Override
    public ByteString getEmailBytes() {
        return ByteString.copyFromUtf8(this.email_);
    }

    @Override
    public ZenneMexSettings getZenneMexSettings() {
        ZenneMexSettings zenneMexSettings = this.zenneMexSettings_;
        return zenneMexSettings == null ? ZenneMexSettings.getDefaultInstance() : zenneMexSettings;
    }

    @Override
    public boolean getHasCatalog() {
        return this.hasCatalog_;
    }

    @Override
    public String getMcc() {
        return this.mcc_;
    }

    @Override
    public ByteString getMccBytes() {
        return ByteString.copyFromUtf8(this.mcc_);
    }

    @Override
    public String getMerchantId() {
        return this.merchantId_;
    }

    @Override
    public ByteString getMerchantIdBytes() {
        return ByteString.copyFromUtf8(this.merchantId_);
    }

    @Override
    public PosRT getPosRt() {
        PosRT posRT = this.posRt_;
        return posRT == null ? PosRT.getDefaultInstance() : posRT;
    }

    @Override
    public ReceiptSettings getReceiptSettings() {
        ReceiptSettings receiptSettings = this.receiptSettings_;
        return receiptSettings == null ? ReceiptSettings.getDefaultInstance() : receiptSettings;
    }

    @Override
    public boolean getRequireManagerCodeForLogout() {
        return this.requireManagerCodeForLogout_;
    }

    @Override
    public String getResellerName() {
        return this.resellerName_;
    }

    @Override
    public ByteString getResellerNameBytes() {
        return ByteString.copyFromUtf8(this.resellerName_);
    }

    @Override
    public ReviewSettings getReviewSettings() {
        ReviewSettings reviewSettings = this.reviewSettings_;
        return reviewSettings == null ? ReviewSettings.getDefaultInstance() : reviewSettings;
    }

    @Override
    public Role getRole() {
        Role result = Role.forNumber(this.role_);
        return result == null ? Role.UNRECOGNIZED : result;
    }

    @Override
    public int getRoleValue() {
        return this.role_;
    }

    @Override
    public SaleSettings getSaleSettings() {
        SaleSettings saleSettings = this.saleSettings_;
        return saleSettings == null ? SaleSettings.getDefaultInstance() : saleSettings;
    }

    @Override
    public SelectionTag getSelectionTags(int index) {
        return (SelectionTag) this.selectionTags_.get(index);
    }

    @Override
    public int getSelectionTagsCount() {
        return this.selectionTags_.size();
    }

    @Override
    public List<SelectionTag> getSelectionTagsList() {
        return this.selectionTags_;
    }

    public SelectionTagOrBuilder getSelectionTagsOrBuilder(int index) {
        return (SelectionTagOrBuilder) this.selectionTags_.get(index);
    }

    public List<? extends SelectionTagOrBuilder> getSelectionTagsOrBuilderList() {
        return this.selectionTags_;
    }

    @Override
    public String getShortId() {
        return this.shortId_;
    }

    @Override
    public ByteString getShortIdBytes() {
        return ByteString.copyFromUtf8(this.shortId_);
    }

    @Override
    public String getSoftwareVendorName() {
        return this.softwareVendorName_;
    }

    @Override
    public ByteString getSoftwareVendorNameBytes() {
        return ByteString.copyFromUtf8(this.softwareVendorName_);
    }

    @Override
    public String getTerminalId() {
        return this.terminalId_;
    }

    @Override
    public ByteString getTerminalIdBytes() {
        return ByteString.copyFromUtf8(this.terminalId_);
    }

    @Override
    public TipSettings getTipSettings() {
        TipSettings tipSettings = this.tipSettings_;
        return tipSettings == null ? TipSettings.getDefaultInstance() : tipSettings;
    }

    @Override
    public String getTwoLetterCountryCode() {
        return this.twoLetterCountryCode_;
    }

    @Override
    public ByteString getTwoLetterCountryCodeBytes() {
        return ByteString.copyFromUtf8(this.twoLetterCountryCode_);
    }

    @Override
    public String getUserId() {
        return this.userId_;
    }

    @Override
    public ByteString getUserIdBytes() {
        return ByteString.copyFromUtf8(this.userId_);
    }

    @Override
    public String getUserName() {
        return this.userName_;
    }

    @Override
    public ByteString getUserNameBytes() {
        return ByteString.copyFromUtf8(this.userName_);
    }

    @Override
    public String getVatNumber() {
        return this.vatNumber_;
    }

    @Override
    public ByteString getVatNumberBytes() {
        return ByteString.copyFromUtf8(this.vatNumber_);
    }

    @Override
    public boolean hasBrandingSettings() {
        return this.brandingSettings_ != null;
    }

    @Override
    public boolean hasZenneMexSettings() {
        return this.zenneMexSettings_ != null;
    }

    @Override
    public boolean hasPosRt() {
        return this.posRt_ != null;
    }

    @Override
    public boolean hasReceiptSettings() {
        return this.receiptSettings_ != null;
    }

    @Override
    public boolean hasReviewSettings() {
        return this.reviewSettings_ != null;
    }

    @Override
    public boolean hasSaleSettings() {
        return this.saleSettings_ != null;
    }

    @Override
    public boolean hasTipSettings() {
        return this.tipSettings_ != null;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UserDetails, Builder> implements UserDetailsOrBuilder {
        public Builder addAllDevices(Iterable<? extends DeviceDetails> values) {
            copyOnWrite();
            ((UserDetails) this.instance).addAllDevices(values);
            return this;
        }

        public Builder addAllSelectionTags(Iterable<? extends SelectionTag> values) {
            copyOnWrite();
            ((UserDetails) this.instance).addAllSelectionTags(values);
            return this;
        }

        public Builder addDevices(DeviceDetails value) {
            copyOnWrite();
            ((UserDetails) this.instance).addDevices(value);
            return this;
        }

        public Builder addSelectionTags(int index, SelectionTag value) {
            copyOnWrite();
            ((UserDetails) this.instance).addSelectionTags(index, value);
            return this;
        }

        public Builder clearAccountType() {
            copyOnWrite();
            ((UserDetails) this.instance).clearAccountType();
            return this;
        }

        public Builder clearAdminCode() {
            copyOnWrite();
            ((UserDetails) this.instance).clearAdminCode();
            return this;
        }

        public Builder clearAtaRawTransactionId() {
            copyOnWrite();
            ((UserDetails) this.instance).clearAtaRawTransactionId();
            return this;
        }

        public Builder clearBrandingSettings() {
            copyOnWrite();
            ((UserDetails) this.instance).clearBrandingSettings();
            return this;
        }

        public Builder clearBusinessAddress() {
            copyOnWrite();
            ((UserDetails) this.instance).clearBusinessAddress();
            return this;
        }

        public Builder clearBusinessDefaultVat() {
            copyOnWrite();
            ((UserDetails) this.instance).clearBusinessDefaultVat();
            return this;
        }

        public Builder clearBusinessId() {
            copyOnWrite();
            ((UserDetails) this.instance).clearBusinessId();
            return this;
        }

        public Builder clearBusinessName() {
            copyOnWrite();
            ((UserDetails) this.instance).clearBusinessName();
            return this;
        }

        public Builder clearBusinessRegistrationNumber() {
            copyOnWrite();
            ((UserDetails) this.instance).clearBusinessRegistrationNumber();
            return this;
        }

        public Builder clearBusinessStatus() {
            copyOnWrite();
            ((UserDetails) this.instance).clearBusinessStatus();
            return this;
        }

        public Builder clearBusinessTradeName() {
            copyOnWrite();
            ((UserDetails) this.instance).clearBusinessTradeName();
            return this;
        }

        public Builder clearCartNote() {
            copyOnWrite();
            ((UserDetails) this.instance).clearCartNote();
            return this;
        }

        public Builder clearCatalogRootMenuId() {
            copyOnWrite();
            ((UserDetails) this.instance).clearCatalogRootMenuId();
            return this;
        }

        public Builder clearDepositEnabled() {
            copyOnWrite();
            ((UserDetails) this.instance).clearDepositEnabled();
            return this;
        }

        public Builder clearDevices() {
            copyOnWrite();
            ((UserDetails) this.instance).clearDevices();
            return this;
        }

        public Builder clearEmail() {
            copyOnWrite();
            ((UserDetails) this.instance).clearEmail();
            return this;
        }

        public Builder clearZenneMexSettings() {
            copyOnWrite();
            ((UserDetails) this.instance).clearZenneMexSettings();
            return this;
        }

        public Builder clearHasCatalog() {
            copyOnWrite();
            ((UserDetails) this.instance).clearHasCatalog();
            return this;
        }

        public Builder clearMcc() {
            copyOnWrite();
            ((UserDetails) this.instance).clearMcc();
            return this;
        }

        public Builder clearMerchantId() {
            copyOnWrite();
            ((UserDetails) this.instance).clearMerchantId();
            return this;
        }

        public Builder clearPosRt() {
            copyOnWrite();
            ((UserDetails) this.instance).clearPosRt();
            return this;
        }

        public Builder clearReceiptSettings() {
            copyOnWrite();
            ((UserDetails) this.instance).clearReceiptSettings();
            return this;
        }

        public Builder clearRequireManagerCodeForLogout() {
            copyOnWrite();
            ((UserDetails) this.instance).clearRequireManagerCodeForLogout();
            return this;
        }

        public Builder clearResellerName() {
            copyOnWrite();
            ((UserDetails) this.instance).clearResellerName();
            return this;
        }

        public Builder clearReviewSettings() {
            copyOnWrite();
            ((UserDetails) this.instance).clearReviewSettings();
            return this;
        }

        public Builder clearRole() {
            copyOnWrite();
            ((UserDetails) this.instance).clearRole();
            return this;
        }

        public Builder clearSaleSettings() {
            copyOnWrite();
            ((UserDetails) this.instance).clearSaleSettings();
            return this;
        }

        public Builder clearSelectionTags() {
            copyOnWrite();
            ((UserDetails) this.instance).clearSelectionTags();
            return this;
        }

        public Builder clearShortId() {
            copyOnWrite();
            ((UserDetails) this.instance).clearShortId();
            return this;
        }

        public Builder clearSoftwareVendorName() {
            copyOnWrite();
            ((UserDetails) this.instance).clearSoftwareVendorName();
            return this;
        }

        public Builder clearTerminalId() {
            copyOnWrite();
            ((UserDetails) this.instance).clearTerminalId();
            return this;
        }

        public Builder clearTipSettings() {
            copyOnWrite();
            ((UserDetails) this.instance).clearTipSettings();
            return this;
        }

        public Builder clearTwoLetterCountryCode() {
            copyOnWrite();
            ((UserDetails) this.instance).clearTwoLetterCountryCode();
            return this;
        }

        public Builder clearUserId() {
            copyOnWrite();
            ((UserDetails) this.instance).clearUserId();
            return this;
        }

        public Builder clearUserName() {
            copyOnWrite();
            ((UserDetails) this.instance).clearUserName();
            return this;
        }

        public Builder clearVatNumber() {
            copyOnWrite();
            ((UserDetails) this.instance).clearVatNumber();
            return this;
        }

        @Override
        public AccountType getAccountType() {
            return ((UserDetails) this.instance).getAccountType();
        }

        @Override
        public int getAccountTypeValue() {
            return ((UserDetails) this.instance).getAccountTypeValue();
        }

        @Override
        public String getAdminCode() {
            return ((UserDetails) this.instance).getAdminCode();
        }

        @Override
        public ByteString getAdminCodeBytes() {
            return ((UserDetails) this.instance).getAdminCodeBytes();
        }

        @Override
        public boolean getAtaRawTransactionId() {
            return ((UserDetails) this.instance).getAtaRawTransactionId();
        }

        @Override
        public BrandingSettings getBrandingSettings() {
            return ((UserDetails) this.instance).getBrandingSettings();
        }

        @Override
        public String getBusinessAddress() {
            return ((UserDetails) this.instance).getBusinessAddress();
        }

        @Override
        public ByteString getBusinessAddressBytes() {
            return ((UserDetails) this.instance).getBusinessAddressBytes();
        }

        @Override
        public double getBusinessDefaultVat() {
            return ((UserDetails) this.instance).getBusinessDefaultVat();
        }

        @Override
        public String getBusinessId() {
            return ((UserDetails) this.instance).getBusinessId();
        }

        @Override
        public ByteString getBusinessIdBytes() {
            return ((UserDetails) this.instance).getBusinessIdBytes();
        }

        @Override
        public String getBusinessName() {
            return ((UserDetails) this.instance).getBusinessName();
        }

        @Override
        public ByteString getBusinessNameBytes() {
            return ((UserDetails) this.instance).getBusinessNameBytes();
        }

        @Override
        public String getBusinessRegistrationNumber() {
            return ((UserDetails) this.instance).getBusinessRegistrationNumber();
        }

        @Override
        public ByteString getBusinessRegistrationNumberBytes() {
            return ((UserDetails) this.instance).getBusinessRegistrationNumberBytes();
        }

        @Override
        public BusinessStatus getBusinessStatus() {
            return ((UserDetails) this.instance).getBusinessStatus();
        }

        @Override
        public int getBusinessStatusValue() {
            return ((UserDetails) this.instance).getBusinessStatusValue();
        }

        @Override
        public String getBusinessTradeName() {
            return ((UserDetails) this.instance).getBusinessTradeName();
        }

        @Override
        public ByteString getBusinessTradeNameBytes() {
            return ((UserDetails) this.instance).getBusinessTradeNameBytes();
        }

        @Override
        public String getCartNote() {
            return ((UserDetails) this.instance).getCartNote();
        }

        @Override
        public ByteString getCartNoteBytes() {
            return ((UserDetails) this.instance).getCartNoteBytes();
        }

        @Override
        public String getCatalogRootMenuId() {
            return ((UserDetails) this.instance).getCatalogRootMenuId();
        }

        @Override
        public ByteString getCatalogRootMenuIdBytes() {
            return ((UserDetails) this.instance).getCatalogRootMenuIdBytes();
        }

        @Override
        public boolean getDepositEnabled() {
            return ((UserDetails) this.instance).getDepositEnabled();
        }

        @Override
        public DeviceDetails getDevices(int index) {
            return ((UserDetails) this.instance).getDevices(index);
        }

        @Override
        public int getDevicesCount() {
            return ((UserDetails) this.instance).getDevicesCount();
        }

        @Override
        public List<DeviceDetails> getDevicesList() {
            return Collections.unmodifiableList(((UserDetails) this.instance).getDevicesList());
        }

        @Override
        public String getEmail() {
            return ((UserDetails) this.instance).getEmail();
        }

        @Override
        public ByteString getEmailBytes() {
            return ((UserDetails) this.instance).getEmailBytes();
        }

        @Override
        public ZenneMexSettings getZenneMexSettings() {
            return ((UserDetails) this.instance).getZenneMexSettings();
        }

        @Override
        public boolean getHasCatalog() {
            return ((UserDetails) this.instance).getHasCatalog();
        }

        @Override
        public String getMcc() {
            return ((UserDetails) this.instance).getMcc();
        }

        @Override
        public ByteString getMccBytes() {
            return ((UserDetails) this.instance).getMccBytes();
        }

        @Override
        public String getMerchantId() {
            return ((UserDetails) this.instance).getMerchantId();
        }

        @Override
        public ByteString getMerchantIdBytes() {
            return ((UserDetails) this.instance).getMerchantIdBytes();
        }

        @Override
        public PosRT getPosRt() {
            return ((UserDetails) this.instance).getPosRt();
        }

        @Override
        public ReceiptSettings getReceiptSettings() {
            return ((UserDetails) this.instance).getReceiptSettings();
        }

        @Override
        public boolean getRequireManagerCodeForLogout() {
            return ((UserDetails) this.instance).getRequireManagerCodeForLogout();
        }

        @Override
        public String getResellerName() {
            return ((UserDetails) this.instance).getResellerName();
        }

        @Override
        public ByteString getResellerNameBytes() {
            return ((UserDetails) this.instance).getResellerNameBytes();
        }

        @Override
        public ReviewSettings getReviewSettings() {
            return ((UserDetails) this.instance).getReviewSettings();
        }

        @Override
        public Role getRole() {
            return ((UserDetails) this.instance).getRole();
        }

        @Override
        public int getRoleValue() {
            return ((UserDetails) this.instance).getRoleValue();
        }

        @Override
        public SaleSettings getSaleSettings() {
            return ((UserDetails) this.instance).getSaleSettings();
        }

        @Override
        public SelectionTag getSelectionTags(int index) {
            return ((UserDetails) this.instance).getSelectionTags(index);
        }

        @Override
        public int getSelectionTagsCount() {
            return ((UserDetails) this.instance).getSelectionTagsCount();
        }

        @Override
        public List<SelectionTag> getSelectionTagsList() {
            return Collections.unmodifiableList(((UserDetails) this.instance).getSelectionTagsList());
        }

        @Override
        public String getShortId() {
            return ((UserDetails) this.instance).getShortId();
        }

        @Override
        public ByteString getShortIdBytes() {
            return ((UserDetails) this.instance).getShortIdBytes();
        }

        @Override
        public String getSoftwareVendorName() {
            return ((UserDetails) this.instance).getSoftwareVendorName();
        }

        @Override
        public ByteString getSoftwareVendorNameBytes() {
            return ((UserDetails) this.instance).getSoftwareVendorNameBytes();
        }

        @Override
        public String getTerminalId() {
            return ((UserDetails) this.instance).getTerminalId();
        }

        @Override
        public ByteString getTerminalIdBytes() {
            return ((UserDetails) this.instance).getTerminalIdBytes();
        }

        @Override
        public TipSettings getTipSettings() {
            return ((UserDetails) this.instance).getTipSettings();
        }

        @Override
        public String getTwoLetterCountryCode() {
            return ((UserDetails) this.instance).getTwoLetterCountryCode();
        }

        @Override
        public ByteString getTwoLetterCountryCodeBytes() {
            return ((UserDetails) this.instance).getTwoLetterCountryCodeBytes();
        }

        @Override
        public String getUserId() {
            return ((UserDetails) this.instance).getUserId();
        }

        @Override
        public ByteString getUserIdBytes() {
            return ((UserDetails) this.instance).getUserIdBytes();
        }

        @Override
        public String getUserName() {
            return ((UserDetails) this.instance).getUserName();
        }

        @Override
        public ByteString getUserNameBytes() {
            return ((UserDetails) this.instance).getUserNameBytes();
        }

        @Override
        public String getVatNumber() {
            return ((UserDetails) this.instance).getVatNumber();
        }

        @Override
        public ByteString getVatNumberBytes() {
            return ((UserDetails) this.instance).getVatNumberBytes();
        }

        @Override
        public boolean hasBrandingSettings() {
            return ((UserDetails) this.instance).hasBrandingSettings();
        }

        @Override
        public boolean hasZenneMexSettings() {
            return ((UserDetails) this.instance).hasZenneMexSettings();
        }

        @Override
        public boolean hasPosRt() {
            return ((UserDetails) this.instance).hasPosRt();
        }

        @Override
        public boolean hasReceiptSettings() {
            return ((UserDetails) this.instance).hasReceiptSettings();
        }

        @Override
        public boolean hasReviewSettings() {
            return ((UserDetails) this.instance).hasReviewSettings();
        }

        @Override
        public boolean hasSaleSettings() {
            return ((UserDetails) this.instance).hasSaleSettings();
        }

        @Override
        public boolean hasTipSettings() {
            return ((UserDetails) this.instance).hasTipSettings();
        }

        public Builder mergeBrandingSettings(BrandingSettings value) {
            copyOnWrite();
            ((UserDetails) this.instance).mergeBrandingSettings(value);
            return this;
        }

        public Builder mergeZenneMexSettings(ZenneMexSettings value) {
            copyOnWrite();
            ((UserDetails) this.instance).mergeZenneMexSettings(value);
            return this;
        }

        public Builder mergePosRt(PosRT value) {
            copyOnWrite();
            ((UserDetails) this.instance).mergePosRt(value);
            return this;
        }

        public Builder mergeReceiptSettings(ReceiptSettings value) {
            copyOnWrite();
            ((UserDetails) this.instance).mergeReceiptSettings(value);
            return this;
        }

        public Builder mergeReviewSettings(ReviewSettings value) {
            copyOnWrite();
            ((UserDetails) this.instance).mergeReviewSettings(value);
            return this;
        }

        public Builder mergeSaleSettings(SaleSettings value) {
            copyOnWrite();
            ((UserDetails) this.instance).mergeSaleSettings(value);
            return this;
        }

        public Builder mergeTipSettings(TipSettings value) {
            copyOnWrite();
            ((UserDetails) this.instance).mergeTipSettings(value);
            return this;
        }

        public Builder removeDevices(int index) {
            copyOnWrite();
            ((UserDetails) this.instance).removeDevices(index);
            return this;
        }

        public Builder removeSelectionTags(int index) {
            copyOnWrite();
            ((UserDetails) this.instance).removeSelectionTags(index);
            return this;
        }

        public Builder setAccountType(AccountType value) {
            copyOnWrite();
            ((UserDetails) this.instance).setAccountType(value);
            return this;
        }

        public Builder setAccountTypeValue(int value) {
            copyOnWrite();
            ((UserDetails) this.instance).setAccountTypeValue(value);
            return this;
        }

        public Builder setAdminCode(String value) {
            copyOnWrite();
            ((UserDetails) this.instance).setAdminCode(value);
            return this;
        }

        public Builder setAdminCodeBytes(ByteString value) {
            copyOnWrite();
            ((UserDetails) this.instance).setAdminCodeBytes(value);
            return this;
        }

        public Builder setAtaRawTransactionId(boolean value) {
            copyOnWrite();
            ((UserDetails) this.instance).setAtaRawTransactionId(value);
            return this;
        }

        public Builder setBrandingSettings(BrandingSettings value) {
            copyOnWrite();
            ((UserDetails) this.instance).setBrandingSettings(value);
            return this;
        }

        public Builder setBusinessAddress(String value) {
            copyOnWrite();
            ((UserDetails) this.instance).setBusinessAddress(value);
            return this;
        }

        public Builder setBusinessAddressBytes(ByteString value) {
            copyOnWrite();
            ((UserDetails) this.instance).setBusinessAddressBytes(value);
            return this;
        }

        public Builder setBusinessDefaultVat(double value) {
            copyOnWrite();
            ((UserDetails) this.instance).setBusinessDefaultVat(value);
            return this;
        }

        public Builder setBusinessId(String value) {
            copyOnWrite();
            ((UserDetails) this.instance).setBusinessId(value);
            return this;
        }

        public Builder setBusinessIdBytes(ByteString value) {
            copyOnWrite();
            ((UserDetails) this.instance).setBusinessIdBytes(value);
            return this;
        }

        public Builder setBusinessName(String value) {
            copyOnWrite();
            ((UserDetails) this.instance).setBusinessName(value);
            return this;
        }

        public Builder setBusinessNameBytes(ByteString value) {
            copyOnWrite();
            ((UserDetails) this.instance).setBusinessNameBytes(value);
            return this;
        }

        public Builder setBusinessRegistrationNumber(String value) {
            copyOnWrite();
            ((UserDetails) this.instance).setBusinessRegistrationNumber(value);
            return this;
        }

        public Builder setBusinessRegistrationNumberBytes(ByteString value) {
            copyOnWrite();
            ((UserDetails) this.instance).setBusinessRegistrationNumberBytes(value);
            return this;
        }

        public Builder setBusinessStatus(BusinessStatus value) {
            copyOnWrite();
            ((UserDetails) this.instance).setBusinessStatus(value);
            return this;
        }

        public Builder setBusinessStatusValue(int value) {
            copyOnWrite();
            ((UserDetails) this.instance).setBusinessStatusValue(value);
            return this;
        }

        public Builder setBusinessTradeName(String value) {
            copyOnWrite();
            ((UserDetails) this.instance).setBusinessTradeName(value);
            return this;
        }

        public Builder setBusinessTradeNameBytes(ByteString value) {
            copyOnWrite();
            ((UserDetails) this.instance).setBusinessTradeNameBytes(value);
            return this;
        }

        public Builder setCartNote(String value) {
            copyOnWrite();
            ((UserDetails) this.instance).setCartNote(value);
            return this;
        }

        public Builder setCartNoteBytes(ByteString value) {
            copyOnWrite();
            ((UserDetails) this.instance).setCartNoteBytes(value);
            return this;
        }

        public Builder setCatalogRootMenuId(String value) {
            copyOnWrite();
            ((UserDetails) this.instance).setCatalogRootMenuId(value);
            return this;
        }

        public Builder setCatalogRootMenuIdBytes(ByteString value) {
            copyOnWrite();
            ((UserDetails) this.instance).setCatalogRootMenuIdBytes(value);
            return this;
        }

        public Builder setDepositEnabled(boolean value) {
            copyOnWrite();
            ((UserDetails) this.instance).setDepositEnabled(value);
            return this;
        }

        public Builder setDevices(int index, DeviceDetails value) {
            copyOnWrite();
            ((UserDetails) this.instance).setDevices(index, value);
            return this;
        }

        public Builder setEmail(String value) {
            copyOnWrite();
            ((UserDetails) this.instance).setEmail(value);
            return this;
        }

        public Builder setEmailBytes(ByteString value) {
            copyOnWrite();
            ((UserDetails) this.instance).setEmailBytes(value);
            return this;
        }

        public Builder setZenneMexSettings(ZenneMexSettings value) {
            copyOnWrite();
            ((UserDetails) this.instance).setZenneMexSettings(value);
            return this;
        }

        public Builder setHasCatalog(boolean value) {
            copyOnWrite();
            ((UserDetails) this.instance).setHasCatalog(value);
            return this;
        }

        public Builder setMcc(String value) {
            copyOnWrite();
            ((UserDetails) this.instance).setMcc(value);
            return this;
        }

        public Builder setMccBytes(ByteString value) {
            copyOnWrite();
            ((UserDetails) this.instance).setMccBytes(value);
            return this;
        }

        public Builder setMerchantId(String value) {
            copyOnWrite();
            ((UserDetails) this.instance).setMerchantId(value);
            return this;
        }

        public Builder setMerchantIdBytes(ByteString value) {
            copyOnWrite();
            ((UserDetails) this.instance).setMerchantIdBytes(value);
            return this;
        }

        public Builder setPosRt(PosRT value) {
            copyOnWrite();
            ((UserDetails) this.instance).setPosRt(value);
            return this;
        }

        public Builder setReceiptSettings(ReceiptSettings value) {
            copyOnWrite();
            ((UserDetails) this.instance).setReceiptSettings(value);
            return this;
        }

        public Builder setRequireManagerCodeForLogout(boolean value) {
            copyOnWrite();
            ((UserDetails) this.instance).setRequireManagerCodeForLogout(value);
            return this;
        }

        public Builder setResellerName(String value) {
            copyOnWrite();
            ((UserDetails) this.instance).setResellerName(value);
            return this;
        }

        public Builder setResellerNameBytes(ByteString value) {
            copyOnWrite();
            ((UserDetails) this.instance).setResellerNameBytes(value);
            return this;
        }

        public Builder setReviewSettings(ReviewSettings value) {
            copyOnWrite();
            ((UserDetails) this.instance).setReviewSettings(value);
            return this;
        }

        public Builder setRole(Role value) {
            copyOnWrite();
            ((UserDetails) this.instance).setRole(value);
            return this;
        }

        public Builder setRoleValue(int value) {
            copyOnWrite();
            ((UserDetails) this.instance).setRoleValue(value);
            return this;
        }

        public Builder setSaleSettings(SaleSettings value) {
            copyOnWrite();
            ((UserDetails) this.instance).setSaleSettings(value);
            return this;
        }

        public Builder setSelectionTags(int index, SelectionTag value) {
            copyOnWrite();
            ((UserDetails) this.instance).setSelectionTags(index, value);
            return this;
        }

        public Builder setShortId(String value) {
            copyOnWrite();
            ((UserDetails) this.instance).setShortId(value);
            return this;
        }

        public Builder setShortIdBytes(ByteString value) {
            copyOnWrite();
            ((UserDetails) this.instance).setShortIdBytes(value);
            return this;
        }

        public Builder setSoftwareVendorName(String value) {
            copyOnWrite();
            ((UserDetails) this.instance).setSoftwareVendorName(value);
            return this;
        }

        public Builder setSoftwareVendorNameBytes(ByteString value) {
            copyOnWrite();
            ((UserDetails) this.instance).setSoftwareVendorNameBytes(value);
            return this;
        }

        public Builder setTerminalId(String value) {
            copyOnWrite();
            ((UserDetails) this.instance).setTerminalId(value);
            return this;
        }

        public Builder setTerminalIdBytes(ByteString value) {
            copyOnWrite();
            ((UserDetails) this.instance).setTerminalIdBytes(value);
            return this;
        }

        public Builder setTipSettings(TipSettings value) {
            copyOnWrite();
            ((UserDetails) this.instance).setTipSettings(value);
            return this;
        }

        public Builder setTwoLetterCountryCode(String value) {
            copyOnWrite();
            ((UserDetails) this.instance).setTwoLetterCountryCode(value);
            return this;
        }

        public Builder setTwoLetterCountryCodeBytes(ByteString value) {
            copyOnWrite();
            ((UserDetails) this.instance).setTwoLetterCountryCodeBytes(value);
            return this;
        }

        public Builder setUserId(String value) {
            copyOnWrite();
            ((UserDetails) this.instance).setUserId(value);
            return this;
        }

        public Builder setUserIdBytes(ByteString value) {
            copyOnWrite();
            ((UserDetails) this.instance).setUserIdBytes(value);
            return this;
        }

        public Builder setUserName(String value) {
            copyOnWrite();
            ((UserDetails) this.instance).setUserName(value);
            return this;
        }

        public Builder setUserNameBytes(ByteString value) {
            copyOnWrite();
            ((UserDetails) this.instance).setUserNameBytes(value);
            return this;
        }

        public Builder setVatNumber(String value) {
            copyOnWrite();
            ((UserDetails) this.instance).setVatNumber(value);
            return this;
        }

        public Builder setVatNumberBytes(ByteString value) {
            copyOnWrite();
            ((UserDetails) this.instance).setVatNumberBytes(value);
            return this;
        }

        private Builder() {
            super(UserDetails.DEFAULT_INSTANCE);
        }

        public Builder addDevices(int index, DeviceDetails value) {
            copyOnWrite();
            ((UserDetails) this.instance).addDevices(index, value);
            return this;
        }

        public Builder addSelectionTags(SelectionTag value) {
            copyOnWrite();
            ((UserDetails) this.instance).addSelectionTags(value);
            return this;
        }

        public Builder setBrandingSettings(BrandingSettings.Builder builderForValue) {
            copyOnWrite();
            ((UserDetails) this.instance).setBrandingSettings((BrandingSettings) builderForValue.build());
            return this;
        }

        public Builder setDevices(int index, DeviceDetails.Builder builderForValue) {
            copyOnWrite();
            ((UserDetails) this.instance).setDevices(index, (DeviceDetails) builderForValue.build());
            return this;
        }

        public Builder setZenneMexSettings(ZenneMexSettings.Builder builderForValue) {
            copyOnWrite();
            ((UserDetails) this.instance).setZenneMexSettings((ZenneMexSettings) builderForValue.build());
            return this;
        }

        public Builder setPosRt(PosRT.Builder builderForValue) {
            copyOnWrite();
            ((UserDetails) this.instance).setPosRt((PosRT) builderForValue.build());
            return this;
        }

        public Builder setReceiptSettings(ReceiptSettings.Builder builderForValue) {
            copyOnWrite();
            ((UserDetails) this.instance).setReceiptSettings((ReceiptSettings) builderForValue.build());
            return this;
        }

        public Builder setReviewSettings(ReviewSettings.Builder builderForValue) {
            copyOnWrite();
            ((UserDetails) this.instance).setReviewSettings((ReviewSettings) builderForValue.build());
            return this;
        }

        public Builder setSaleSettings(SaleSettings.Builder builderForValue) {
            copyOnWrite();
            ((UserDetails) this.instance).setSaleSettings((SaleSettings) builderForValue.build());
            return this;
        }

        public Builder setSelectionTags(int index, SelectionTag.Builder builderForValue) {
            copyOnWrite();
            ((UserDetails) this.instance).setSelectionTags(index, (SelectionTag) builderForValue.build());
            return this;
        }

        public Builder setTipSettings(TipSettings.Builder builderForValue) {
            copyOnWrite();
            ((UserDetails) this.instance).setTipSettings((TipSettings) builderForValue.build());
            return this;
        }

        public Builder addSelectionTags(int index, SelectionTag.Builder builderForValue) {
            copyOnWrite();
            ((UserDetails) this.instance).addSelectionTags(index, (SelectionTag) builderForValue.build());
            return this;
        }

        public Builder addDevices(DeviceDetails.Builder builderForValue) {
            copyOnWrite();
            ((UserDetails) this.instance).addDevices((DeviceDetails) builderForValue.build());
            return this;
        }

        public Builder addSelectionTags(SelectionTag.Builder builderForValue) {
            copyOnWrite();
            ((UserDetails) this.instance).addSelectionTags((SelectionTag) builderForValue.build());
            return this;
        }

        public Builder addDevices(int index, DeviceDetails.Builder builderForValue) {
            copyOnWrite();
            ((UserDetails) this.instance).addDevices(index, (DeviceDetails) builderForValue.build());
            return this;
        }
    }
}
