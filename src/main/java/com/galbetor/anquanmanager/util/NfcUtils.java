package com.galbetor.anquanmanager.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.os.Build;
import android.os.Parcelable;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * NFC helpers for the tag screens: the tag id as hex, and the text of a tag's first NDEF text
 * record, read or written.
 */
public class NfcUtils {
    /**
     * Values for foreground dispatch made by NfcInit. The two NFC screens build their own, so
     * nothing reads these yet.
     */
    private static NfcAdapter mNfcAdapter;
    private static PendingIntent mPendingIntent;
    private static IntentFilter[] mIntentFilter;
    private static String[][] mTechList;

    /**
     * The instance methods work on the intents they are given, so the activity is not kept.
     */
    public NfcUtils(Activity activity) {
    }

    /**
     * Prepares foreground dispatch of every NDEF/tag discovery to the activity (reopened on top
     * of itself).
     */
    public static void NfcInit(Activity activity) {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        // SINGLE_TOP delivers the discovery intent to the running instance instead of stacking a
        // new copy of the activity.
        Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // From API 31 a PendingIntent must declare its mutability. FLAG_MUTABLE lets the system
        // fill in the tag extras.
        mPendingIntent = PendingIntent.getActivity(activity, 0, intent,
                Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);
        mIntentFilter = new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED),
                new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)};
        // Each inner array is one alternative, so a tag matches when it supports either Ndef or
        // NdefFormatable.
        mTechList = new String[][]{{Ndef.class.getName()}, {NdefFormatable.class.getName()}};
    }

    /**
     * The tag's id as upper-case hex, e.g. "04A1B2C3"; null when the intent carries no tag.
     */
    public String readCardId(Intent intent) {
        // The id extra is tried first, and the tag's own id is the fallback.
        byte[] id = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
        if (id == null) {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            if (tag == null) {
                return null;
            }
            id = tag.getId();
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : id) {
            // & 0xFF stops negative bytes from sign-extending. Each byte becomes two digits, so a
            // 4-byte id gives 8 characters.
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Text of the first NDEF text record, taken from the messages in the intent or read from the
     * tag; "没有数据" when there is none.
     */
    public static String readNFCFromTag(Intent intent) {
        NdefMessage message = null;
        Parcelable[] messages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (messages != null && messages.length > 0) {
            // Only the first message is read, and later messages in the intent are ignored.
            message = (NdefMessage) messages[0];
        } else {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            Ndef ndef = tag == null ? null : Ndef.get(tag);
            if (ndef != null) {
                try {
                    // connect and getNdefMessage do I/O with the tag and throw if it leaves the
                    // field. message then stays null and the default text is returned. An empty
                    // tag can also give null here.
                    ndef.connect();
                    message = ndef.getNdefMessage();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // close runs in finally so the tag connection is freed even after a failed
                        // read.
                        ndef.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (message != null) {
            for (NdefRecord record : message.getRecords()) {
                // Only the first well-known text record counts, and URI or MIME records are
                // skipped.
                if (record.getTnf() == NdefRecord.TNF_WELL_KNOWN
                        && Arrays.equals(record.getType(), NdefRecord.RTD_TEXT)) {
                    return parseText(record.getPayload());
                }
            }
        }
        return "没有数据";
    }

    /**
     * RTD_TEXT payload: status byte (bit 7 set = UTF-16, low 6 bits = language code length), the
     * language code, then the text.
     */
    private static String parseText(byte[] payload) {
        // Java's "UTF-16" decodes big-endian unless the text starts with a byte order mark.
        Charset charset = Charset.forName((payload[0] & 0x80) == 0 ? "UTF-8" : "UTF-16");
        // Example: status byte 0x02 with "en" puts the text at index 3. A 5-byte payload then
        // yields 2 text bytes.
        int languageLength = payload[0] & 0x3F;
        // An empty payload, or a language length past the payload's end, throws here, and
        // readNFCFromTag does not catch it.
        return new String(payload, 1 + languageLength, payload.length - 1 - languageLength, charset);
    }

    /**
     * Writes the text to the tag in the intent as one NDEF text record, formatting the tag first
     * when it is not NDEF yet. Failures are only logged.
     */
    public void writeNFCToTag(String data, Intent intent) {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag == null) {
            return;
        }
        // With a null locale, createTextRecord tags the text with the device's default language.
        NdefMessage message = new NdefMessage(NdefRecord.createTextRecord(null, data));
        try {
            // Ndef is null for a tag that is not NDEF-formatted yet. Such a tag can only be
            // written through NdefFormatable.
            Ndef ndef = Ndef.get(tag);
            if (ndef != null) {
                ndef.connect();
                try {
                    ndef.writeNdefMessage(message);
                } finally {
                    ndef.close();
                }
            } else {
                NdefFormatable formatable = NdefFormatable.get(tag);
                if (formatable != null) {
                    formatable.connect();
                    try {
                        // format formats the tag and writes the message in one operation.
                        formatable.format(message);
                    } finally {
                        formatable.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
