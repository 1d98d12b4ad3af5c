/*
 * An Android host card emulation service that gives an NFC reader a URL, which arrives through the
 * "url" extra of the start intent. processCommandApdu parses the instruction and parameter bytes
 * of each command and passes selection and reads to a lazily built NdefCardReader, whose readState
 * decides what a read returns. The URL is kept in the static pendingUrl, which onStartCommand sets
 * and onDestroy clears; while it is null, every command gets FUNCTION_NOT_SUPPORTED_SW. Each
 * request and response is logged as upper-case hex.
 */
package eu.sydania.lite.common.core;

import android.content.Intent;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Arrays;

@StabilityInferred(parameters = 0)
public final class ShareUrlNfcService extends HostApduService {
    public static final ShareUrlNfcServiceCompanion Companion = new ShareUrlNfcServiceCompanion();
    /**
     * The NdefCardReader is created on the first getValue call in processCommandApdu, not when the
     * service is constructed.
     */
    public final kotlin.Lazy processor = kotlin.LazyKt.lazy(new LazyValue(this, 7));
    /**
     * Static, so one URL is shared across instances of the service; null means there is nothing to
     * serve.
     */
    public static String pendingUrl = null;

    public final void onCreate() {
        super.onCreate();
        logging.Logger2.log(null, 3, "onCreate", null);
    }

    public final void onDeactivated(int reason) {
        logging.Logger2.log(null, 3, "Deactivated", null);
    }

    public final void onDestroy() {
        logging.Logger2.log(null, 3, "onDestroy", null);
        // Once this is cleared, a later instance has nothing to serve until a new start intent
        // sets the URL again.
        pendingUrl = null;
        super.onDestroy();
    }

    public final int onStartCommand(Intent intent, int flags, int startId) {
        logging.Logger2.log(null, 3, "onStartCommand", null);
        // A null intent, or one without the extra, leaves pendingUrl null, so later commands get
        // the default answer.
        pendingUrl = intent != null ? intent.getStringExtra("url") : null;
        logging.Logger2.log(null, 3, "url = " + pendingUrl, null);
        return super.onStartCommand(intent, flags, startId);
    }

    public final byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        NdefCardReader ndefCardReader = (NdefCardReader) this.processor.getValue();
        // Copied into a local so that the whole command works with one URL value.
        String str = pendingUrl;
        // The default answer, returned unchanged for null input, a missing URL, an unhandled
        // instruction or parameter, or any exception.
        byte[] bArr = NdefCardReader.FUNCTION_NOT_SUPPORTED_SW;
        if (commandApdu != null) {
            logging.Logger2.log(null, 3, "CommandApdu Request: [ " + kotlin.text.HexExtensionsKt.toHexString(commandApdu, kotlin.text.HexFormat.Companion.getUpperCase()) + " ]", null);
            if (str != null) {
                try {
                    // Bytes 1 to 4 are INS, P1, P2 and the length byte of the ISO 7816-4 command
                    // header; a command shorter than five bytes throws here, and the catch below
                    // handles it.
                    byte b1 = commandApdu[1];
                    byte b2 = commandApdu[2];
                    byte b3 = commandApdu[3];
                    byte b4 = commandApdu[4];
                    int length = b4 & 255;
                    // P1 and P2 together form a 16-bit offset; for example, P1 0x00 and P2 0x0F
                    // give offset 15, and the fifth byte, masked to 0..255, is the length.
                    int offset = ((b2 & 255) << 8) + (b3 & 255);
                    byte[] successSw = NdefCardReader.SUCCESS_SW;
                    // As unsigned bytes, -92 is 0xA4 and -80 is 0xB0, the SELECT and READ BINARY
                    // instructions handled below.
                    if (b1 == (byte) -92) {
                        logging.Logger2.log(null, 3, "cmdP1: " + (int) b2, null);
                        // With P1 4, only an exact match of the whole command against
                        // SELECT_NDEF_APP_APDU gets SUCCESS_SW; any other name keeps the default.
                        if (b2 == (byte) 4) {
                            HexUtils companion = NdefCardReader.Companion;
                            logging.Logger2.log(null, 3, "Select file by name", null);
                            if (Arrays.equals(NdefCardReader.SELECT_NDEF_APP_APDU, commandApdu)) {
                                bArr = successSw;
                            }
                        } else if (b2 == (byte) 0) {
                            // With P1 0, file selection is left to NdefCardReader.selectFile,
                            // which gets the whole command, P2 and the length byte.
                            bArr = ndefCardReader.selectFile(commandApdu, b3, b4);
                        }
                    } else if (b1 == (byte) -80) {
                        // A read depends on the reader's current state: 2 serves the CC bytes, 3
                        // passes the URL to readNdefFile, and any other state keeps the default.
                        int state = ndefCardReader.readState.current;
                        if (state != 2) {
                            if (state == 3) {
                                bArr = ndefCardReader.readNdefFile(offset, length, str);
                            }
                        } else if (offset > 128) {
                            HexUtils companion = NdefCardReader.Companion;
                            logging.Logger2.log(null, 3, "Reading CC file - fail length", null);
                            bArr = NdefCardReader.WRONG_OFFSET_SW;
                        } else {
                            HexUtils companion = NdefCardReader.Companion;
                            logging.Logger2.log(null, 3, "Reading CC file - success", null);
                            int end = offset + length;
                            // For example, offset 0 and length 15 return bytes 0 to 14 of
                            // CONFIG_FILE_APDU followed by SUCCESS_SW; an end past the array makes
                            // copyOfRange throw, and the catch turns that into the default answer.
                            bArr = kotlin.collections.ArraysKt.plus(kotlin.collections.ArraysKt.copyOfRange(NdefCardReader.CONFIG_FILE_APDU, offset, end), successSw);
                        }
                    }
                } catch (Throwable throwable) {
                    // Any exception, such as from a short command or a bad range, is printed, and
                    // the default answer is still sent.
                    throwable.printStackTrace();
                }
            }
        }
        logging.Logger2.log(null, 3, "CommandApdu Response: [ " + kotlin.text.HexExtensionsKt.toHexString(bArr, kotlin.text.HexFormat.Companion.getUpperCase()) + " ]", null);
        return bArr;
    }
}
