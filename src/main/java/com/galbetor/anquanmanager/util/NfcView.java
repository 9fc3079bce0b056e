package com.galbetor.anquanmanager.util;

/**
 * Screen that works with NFC tags and can be handed a response text.
 */
public interface NfcView {
    void appendResponse(String response);
}
