package eu.sydania.lite.common.data.domain;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by PosRT and its Builder. In both, string getters return "" rather than
 * null when unset, since fields start as "" and the setters throw on null.
 */
public interface PosRTOrBuilder extends
        // @@protoc_insertion_point(interface_extends:PosRT)
        MessageLiteOrBuilder {

    /**
     * <code>string portalUrl = 1;</code>
     * @return The portalUrl.
     */
    String getPortalUrl();
    /**
     * <code>string portalUrl = 1;</code>
     * @return The bytes for portalUrl.
     */
    ByteString
    getPortalUrlBytes();

    /**
     * <code>string mid = 2;</code>
     * @return The mid.
     */
    String getMid();
    /**
     * <code>string mid = 2;</code>
     * @return The bytes for mid.
     */
    ByteString
    getMidBytes();

    /**
     * <code>string acquirerCountry = 3;</code>
     * @return The acquirerCountry.
     */
    String getAcquirerCountry();
    /**
     * <code>string acquirerCountry = 3;</code>
     * @return The bytes for acquirerCountry.
     */
    ByteString
    getAcquirerCountryBytes();

    /**
     * <code>string acquirerFiscalCode = 4;</code>
     * @return The acquirerFiscalCode.
     */
    String getAcquirerFiscalCode();
    /**
     * <code>string acquirerFiscalCode = 4;</code>
     * @return The bytes for acquirerFiscalCode.
     */
    ByteString
    getAcquirerFiscalCodeBytes();

    /**
     * <code>string acquirerLegalName = 5;</code>
     * @return The acquirerLegalName.
     */
    String getAcquirerLegalName();
    /**
     * <code>string acquirerLegalName = 5;</code>
     * @return The bytes for acquirerLegalName.
     */
    ByteString
    getAcquirerLegalNameBytes();

    /**
     * <code>bool showPosRTButton = 6;</code>
     * @return The showPosRTButton.
     */
    boolean getShowPosRTButton();

    /**
     * Typed as MessageLite here; use PosRT.getDefaultInstance() where a PosRT is needed.
     */
    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * PosRT declares only string and bool fields, none required.
     */
    @Override
    boolean isInitialized();

}
