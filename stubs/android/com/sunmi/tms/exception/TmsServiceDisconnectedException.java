// Stand-in for part of Sunmi's TMS client SDK (not served by any registry): the members its classes in src/main call.
package com.sunmi.tms.exception;

public class TmsServiceDisconnectedException extends Exception {
    public TmsServiceDisconnectedException(String message) {
        super(message);
    }
}
