package com.felhr.usbserial;

/**
 * Stand-in for the interface of the same name in the felHR85 UsbSerial library, which no registry here serves:
 * only what unnamed.UsbSerialService uses. The line settings are the values of a USB CDC-ACM line coding
 * (bDataBits, bCharFormat, bParityType); CDC-ACM has no flow control request.
 */
public interface UsbSerialInterface {

    int DATA_BITS_8 = 8;
    int STOP_BITS_1 = 0;
    int PARITY_NONE = 0;
    int FLOW_CONTROL_OFF = 0;

    /** Gets the bytes that the device sent, on the reading thread. */
    interface UsbReadCallback {
        void onReceivedData(byte[] data);
    }
}
