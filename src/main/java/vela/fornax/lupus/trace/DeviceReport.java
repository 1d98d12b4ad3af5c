package vela.fornax.lupus.trace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceReport {
  @Expose()
  @SerializedName("env")
  private Boolean environment;

  @Expose()
  @SerializedName("i1")
  private String installId;

  @Expose()
  @SerializedName("config")
  private VersionPayload config;

  @Expose()
  @SerializedName("os_ver")
  private String osVersion;

  @Expose()
  @SerializedName("pin")
  private PluginInfo pin;

  @Expose()
  @SerializedName("instrumentation")
  private Boolean instrumentation;

  @Expose()
  @SerializedName("kernel_tamper")
  private Boolean kernelTamper;

  @Expose()
  @SerializedName("hooks")
  private Boolean hooks;

  @Expose()
  @SerializedName("vendor")
  private String vendor;

  @Expose()
  @SerializedName("a1")
  private String attestation;

  @Expose()
  @SerializedName("timestamp")
  private String timestamp;

  @Expose()
  @SerializedName("t1")
  private String token;

  @Expose()
  @SerializedName("emulator")
  private Boolean emulator;

  @Expose()
  @SerializedName("device")
  private String device;

  @Expose()
  @SerializedName("sender")
  private String sender;

  @Expose()
  @SerializedName("f1")
  private String fingerprintHash;

  @Expose()
  @SerializedName("os")
  private String os;

  @Expose()
  @SerializedName("z1")
  private String zone;

  @Expose()
  @SerializedName("app")
  private UpdateInfo app;

  @Expose()
  @SerializedName("debugger")
  private Boolean debugger;

  @Expose()
  @SerializedName("invalid_checksum")
  private Boolean invalidChecksum;

  @Expose()
  @SerializedName("imei")
  private String imei;

  @Expose()
  @SerializedName("root")
  private Boolean root;

  @Expose()
  @SerializedName("finger")
  private String fingerprint;

  public void setRoot(Boolean pRoot) {
    root = pRoot;
  }

  public String getVendor() {
    return vendor;
  }

  public UpdateInfo getApp() {
    return app;
  }

  public String getTimestamp() {
    return timestamp;
  }

  public void setApp(UpdateInfo pApp) {
    app = pApp;
  }

  public Boolean getEmulator() {
    return emulator;
  }

  public void setDevice(String pDevice) {
    device = pDevice;
  }

  public void setTimestamp(String pTimestamp) {
    timestamp = pTimestamp;
  }

  public String getFingerprintHash() {
    return fingerprintHash;
  }

  public Boolean getInvalidChecksum() {
    return invalidChecksum;
  }

  public String getZone() {
    return zone;
  }

  public PluginInfo getPin() {
    return pin;
  }

  public void setImei(String pImei) {
    imei = pImei;
  }

  public void setDebugger(Boolean pDebugger) {
    debugger = pDebugger;
  }

  public String getDevice() {
    return device;
  }

  public String getFingerprint() {
    return fingerprint;
  }

  public Boolean getInstrumentation() {
    return instrumentation;
  }

  public String getOs() {
    return os;
  }

  public VersionPayload getConfig() {
    return config;
  }

  public void setConfig(VersionPayload pConfig) {
    config = pConfig;
  }

  public void setEnvironment(Boolean pEnvironment) {
    environment = pEnvironment;
  }

  public void setOs(String pOs) {
    os = pOs;
  }

  public String getAttestation() {
    return attestation;
  }

  public void setFingerprint(String pFingerprint) {
    fingerprint = pFingerprint;
  }

  public void setZone(String pZone) {
    zone = pZone;
  }

  public void setEmulator(Boolean pEmulator) {
    emulator = pEmulator;
  }

  public void setHooks(Boolean pHooks) {
    hooks = pHooks;
  }

  public Boolean getRoot() {
    return root;
  }

  public String getInstallId() {
    return installId;
  }

  public Boolean getKernelTamper() {
    return kernelTamper;
  }

  public void setVendor(String pVendor) {
    vendor = pVendor;
  }

  public void setAttestation(String pAttestation) {
    attestation = pAttestation;
  }

  public void setToken(String pToken) {
    token = pToken;
  }

  public String getOsVersion() {
    return osVersion;
  }

  public String getToken() {
    return token;
  }

  public void setKernelTamper(Boolean pKernelTamper) {
    kernelTamper = pKernelTamper;
  }

  public Boolean getHooks() {
    return hooks;
  }

  public void setFingerprintHash(String pFingerprintHash) {
    fingerprintHash = pFingerprintHash;
  }

  public Boolean getEnvironment() {
    return environment;
  }

  public Boolean getDebugger() {
    return debugger;
  }

  public String getImei() {
    return imei;
  }

  public void setInstrumentation(Boolean pInstrumentation) {
    instrumentation = pInstrumentation;
  }

  public void setSender(String pSender) {
    sender = pSender;
  }

  public String getSender() {
    return sender;
  }

  public void setInstallId(String pInstallId) {
    installId = pInstallId;
  }

  public void setPin(PluginInfo pPin) {
    pin = pPin;
  }

  public void setInvalidChecksum(Boolean pInvalidChecksum) {
    invalidChecksum = pInvalidChecksum;
  }

  public void setOsVersion(String pOsVersion) {
    osVersion = pOsVersion;
  }
}
