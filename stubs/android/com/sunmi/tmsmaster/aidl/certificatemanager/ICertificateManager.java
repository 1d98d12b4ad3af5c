// Stand-in for Sunmi's TMS service interface (AIDL, served only on Sunmi devices): the members the TMS client calls.
package com.sunmi.tmsmaster.aidl.certificatemanager;

import android.os.IInterface;

public interface ICertificateManager extends IInterface {
}
