/*
 * Carries one Wi-Fi network setup (SSID, security and certificate settings, proxy, static IP and
 * privacy flags) as a Parcelable, so it can cross a process boundary through Android's Parcel
 * mechanism. The sender calls writeToParcel, which appends every field in a fixed order. The
 * receiver goes through CREATOR, which hands the Parcel to the Parcel constructor to read the
 * fields back in that same order. Because a Parcel stores no field names, both sequences must stay
 * aligned, and any field added or removed must change at the same position in both. toString
 * builds a debug string from the fields.
 */
package com.sunmi.tmsmaster.aidl.networkmanager;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Fields are public and mutable with no checks; the class only transports them, so any String or
 * the list may be null.
 */
public class WifiConfigurationInfo implements Parcelable {
    public String ssid;
    public int security_type;
    public int method;
    public int sim;
    public int phase2;
    public int ca_cert;
    public String ca_cert_upload_path;
    public String ca_cert_upload_name;
    public String ca_cert_upload_password;
    public String ca_cert_name;
    public int ocsp;
    public String domain;
    public String user_cert;
    public String identity;
    public String anonymous;
    public String pwd;
    public int hidden_settings;
    public int hidden_gbk_settings;
    public int metered_settings;
    public int proxy_settings;
    public String proxy_pac;
    public String proxy_hostname;
    public int proxy_port;
    /**
     * A null list is written as length -1 and read back as null, while an empty list comes back as
     * an empty ArrayList.
     */
    public List<String> proxy_exclusionlist;
    public int ip_settings;
    public String ipaddress;
    public String gateway;
    public int network_prefix_length;
    public String dns1;
    public String dns2;
    public int privacy_settings;

    /**
     * Leaves every String and the list null and every int 0; writeToParcel accepts these, since
     * Parcel writes null Strings and lists as markers that read back as null.
     */
    public WifiConfigurationInfo() {
    }

    /**
     * Reads in exactly the order of writeToParcel: the first readString gets ssid, and the next
     * five readInt calls get security_type through ca_cert. Reading one value out of step would
     * shift every later field.
     */
    public WifiConfigurationInfo(Parcel in) {
        ssid = in.readString();
        security_type = in.readInt();
        method = in.readInt();
        sim = in.readInt();
        phase2 = in.readInt();
        ca_cert = in.readInt();
        ca_cert_upload_path = in.readString();
        ca_cert_upload_name = in.readString();
        ca_cert_upload_password = in.readString();
        ca_cert_name = in.readString();
        ocsp = in.readInt();
        domain = in.readString();
        user_cert = in.readString();
        identity = in.readString();
        anonymous = in.readString();
        pwd = in.readString();
        hidden_settings = in.readInt();
        hidden_gbk_settings = in.readInt();
        metered_settings = in.readInt();
        proxy_settings = in.readInt();
        proxy_pac = in.readString();
        proxy_hostname = in.readString();
        proxy_port = in.readInt();
        // createStringArrayList matches writeStringList; reading a single String here instead
        // would misread the length prefix and every field after it.
        proxy_exclusionlist = in.createStringArrayList();
        ip_settings = in.readInt();
        ipaddress = in.readString();
        gateway = in.readString();
        network_prefix_length = in.readInt();
        dns1 = in.readString();
        dns2 = in.readString();
        privacy_settings = in.readInt();
    }

    /**
     * Required by Parcelable: the framework looks up this static CREATOR by name to rebuild
     * instances, and newArray lets typed arrays of them be unparceled.
     */
    public static final Creator<WifiConfigurationInfo> CREATOR = new Creator<WifiConfigurationInfo>() {
        @Override
        public WifiConfigurationInfo createFromParcel(Parcel in) {
            return new WifiConfigurationInfo(in);
        }

        @Override
        public WifiConfigurationInfo[] newArray(int size) {
            return new WifiConfigurationInfo[size];
        }
    };

    @Override
    public String toString() {
        // Leaves out pwd and ca_cert_upload_password, and lists ca_cert_upload_path and
        // ca_cert_upload_name before ca_cert, which differs from parcel order but has no effect on
        // it.
        return "WifiConfiguration{" +
                "ssid='" + ssid + '\'' +
                ", security_type=" + security_type +
                ", method=" + method +
                ", sim=" + sim +
                ", phase2=" + phase2 +
                ", ca_cert_upload_path='" + ca_cert_upload_path + '\'' +
                ", ca_cert_upload_name='" + ca_cert_upload_name + '\'' +
                ", ca_cert=" + ca_cert +
                ", ca_cert_name='" + ca_cert_name + '\'' +
                ", ocsp=" + ocsp +
                ", domain='" + domain + '\'' +
                ", user_cert='" + user_cert + '\'' +
                ", identity='" + identity + '\'' +
                ", anonymous='" + anonymous + '\'' +
                ", hidden_settings=" + hidden_settings +
                ", hidden_gbk_settings=" + hidden_gbk_settings +
                ", metered_settings=" + metered_settings +
                ", proxy_settings=" + proxy_settings +
                ", proxy_pac='" + proxy_pac + '\'' +
                ", proxy_hostname='" + proxy_hostname + '\'' +
                ", proxy_port=" + proxy_port +
                ", proxy_exclusionlist=" + proxy_exclusionlist +
                ", ip_settings=" + ip_settings +
                ", ipaddress='" + ipaddress + '\'' +
                ", gateway='" + gateway + '\'' +
                ", network_prefix_length=" + network_prefix_length +
                ", dns1='" + dns1 + '\'' +
                ", dns2='" + dns2 + '\'' +
                ", privacy_settings=" + privacy_settings +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    /**
     * The flags argument i is not used, so the output is the same whether or not the object is a
     * return value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ssid);
        parcel.writeInt(security_type);
        parcel.writeInt(method);
        parcel.writeInt(sim);
        parcel.writeInt(phase2);
        parcel.writeInt(ca_cert);
        parcel.writeString(ca_cert_upload_path);
        parcel.writeString(ca_cert_upload_name);
        parcel.writeString(ca_cert_upload_password);
        parcel.writeString(ca_cert_name);
        parcel.writeInt(ocsp);
        parcel.writeString(domain);
        parcel.writeString(user_cert);
        parcel.writeString(identity);
        parcel.writeString(anonymous);
        parcel.writeString(pwd);
        parcel.writeInt(hidden_settings);
        parcel.writeInt(hidden_gbk_settings);
        parcel.writeInt(metered_settings);
        parcel.writeInt(proxy_settings);
        parcel.writeString(proxy_pac);
        parcel.writeString(proxy_hostname);
        parcel.writeInt(proxy_port);
        // Pairs with createStringArrayList in the constructor at the same position, between
        // proxy_port and ip_settings.
        parcel.writeStringList(proxy_exclusionlist);
        parcel.writeInt(ip_settings);
        parcel.writeString(ipaddress);
        parcel.writeString(gateway);
        parcel.writeInt(network_prefix_length);
        parcel.writeString(dns1);
        parcel.writeString(dns2);
        parcel.writeInt(privacy_settings);
    }
}
