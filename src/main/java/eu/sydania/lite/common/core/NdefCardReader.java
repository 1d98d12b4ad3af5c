package eu.sydania.lite.common.core;

import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;

import java.util.Arrays;

/**
 * The NFC Forum type 4 tag that ShareUrlNfcService emulates: a capability container file and an
 * NDEF file holding one URI record (the link being shared). The reader selects a file by its
 * identifier and reads it in slices.
 */
public final class NdefCardReader {
    public static final HexUtils Companion = new HexUtils();
    public static final byte[] SUCCESS_SW = HexUtils.hexToBytes("9000");
    public static final byte[] FUNCTION_NOT_SUPPORTED_SW = HexUtils.hexToBytes("6A81");
    public static final byte[] FILE_NOT_FOUND_SW = HexUtils.hexToBytes("6A82");
    public static final byte[] WRONG_OFFSET_SW = HexUtils.hexToBytes("6B00");
    // SELECT by name of the NDEF tag application D2760000850101, with Le 00.
    public static final byte[] SELECT_NDEF_APP_APDU = HexUtils.hexToBytes("00A4040007D276000085010100");
    // Capability container: version 2.0, 255-byte reads and writes, NDEF file E104 of up to 255
    // bytes, readable, not writable.
    public static final byte[] CONFIG_FILE_APDU = HexUtils.hexToBytes("000F20003B00340406E10400FF00FF");
    private static final byte[] CC_FILE_ID = HexUtils.hexToBytes("E103");
    private static final byte[] NDEF_FILE_ID = HexUtils.hexToBytes("E104");

    public CoreState readState = CoreState.NONE;

    /** SELECT by file identifier: the two data bytes after Lc name the file. */
    public byte[] selectFile(byte[] commandApdu, byte p2, byte lc) {
        byte[] fileId = Arrays.copyOfRange(commandApdu, 5, 5 + (lc & 255));
        if (Arrays.equals(fileId, CC_FILE_ID)) {
            readState = CoreState.CAPABILITY_CONTAINER;
            return SUCCESS_SW;
        }
        if (Arrays.equals(fileId, NDEF_FILE_ID)) {
            readState = CoreState.NDEF_FILE;
            return SUCCESS_SW;
        }
        readState = CoreState.NONE;
        return FILE_NOT_FOUND_SW;
    }

    /** READ BINARY of the NDEF file: a two-byte length, then the message with the URI record. */
    public byte[] readNdefFile(int offset, int length, String url) {
        byte[] message = new NdefMessage(NdefRecord.createUri(Uri.parse(url))).toByteArray();
        byte[] file = new byte[message.length + 2];
        file[0] = (byte) (message.length >> 8);
        file[1] = (byte) message.length;
        System.arraycopy(message, 0, file, 2, message.length);
        if (offset > file.length) {
            return WRONG_OFFSET_SW;
        }
        byte[] slice = Arrays.copyOfRange(file, offset, Math.min(file.length, offset + length));
        byte[] reply = Arrays.copyOf(slice, slice.length + 2);
        System.arraycopy(SUCCESS_SW, 0, reply, slice.length, 2);
        return reply;
    }
}
