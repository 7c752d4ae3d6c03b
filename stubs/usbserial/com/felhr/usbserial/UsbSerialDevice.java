package com.felhr.usbserial;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;

import java.nio.ByteBuffer;

/**
 * Stand-in for the class of the same name in the felHR85 UsbSerial library, which no registry here serves: only the
 * members that unnamed.UsbSerialService calls. It drives a USB CDC-ACM serial device over the UsbDeviceConnection
 * that Android hands it: it claims the interface with the bulk endpoints, sets the line coding and DTR/RTS with
 * control transfers, writes with bulk transfers and reads one packet per UsbRequest on a thread of its own.
 * The vendor set-ups of other serial chips (FTDI, CP210x, CH34x, PL2303) are not covered.
 */
public class UsbSerialDevice implements UsbSerialInterface {

    private static final int TIMEOUT = 1000;

    private final UsbDevice device;
    private final UsbDeviceConnection connection;
    private UsbInterface dataInterface;
    private UsbEndpoint inEndpoint;
    private UsbEndpoint outEndpoint;
    private UsbRequest request;
    private volatile boolean open;
    private int baudRate = 9600;
    private int dataBits = DATA_BITS_8;
    private int stopBits = STOP_BITS_1;
    private int parity = PARITY_NONE;

    private UsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        this.device = device;
        this.connection = connection;
    }

    /** Null when Android gave no connection. */
    public static UsbSerialDevice createUsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        return connection == null ? null : new UsbSerialDevice(device, connection);
    }

    /** Claims the first interface that has a bulk IN and a bulk OUT endpoint; false when there is none. */
    public boolean open() {
        for (int i = 0; i < device.getInterfaceCount() && !open; i++) {
            UsbInterface candidate = device.getInterface(i);
            inEndpoint = null;
            outEndpoint = null;
            for (int e = 0; e < candidate.getEndpointCount(); e++) {
                UsbEndpoint endpoint = candidate.getEndpoint(e);
                if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    continue;
                }
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    inEndpoint = endpoint;
                } else {
                    outEndpoint = endpoint;
                }
            }
            if (inEndpoint != null && outEndpoint != null && connection.claimInterface(candidate, true)) {
                dataInterface = candidate;
                open = true;
            }
        }
        if (open) {
            setLineCoding();
            // SET_CONTROL_LINE_STATE: DTR and RTS on
            connection.controlTransfer(0x21, 0x22, 0x03, 0, null, 0, TIMEOUT);
        }
        return open;
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
        setLineCoding();
    }

    public void setDataBits(int dataBits) {
        this.dataBits = dataBits;
        setLineCoding();
    }

    public void setStopBits(int stopBits) {
        this.stopBits = stopBits;
        setLineCoding();
    }

    public void setParity(int parity) {
        this.parity = parity;
        setLineCoding();
    }

    /** CDC-ACM has no flow control request: nothing to send. */
    public void setFlowControl(int flowControl) {
    }

    /** Starts the reading thread, which hands each packet that arrives to the callback until close(). */
    public int read(final UsbReadCallback callback) {
        request = new UsbRequest();
        request.initialize(connection, inEndpoint);
        Thread reader = new Thread(new Runnable() {
            public void run() {
                ByteBuffer buffer = ByteBuffer.allocate(inEndpoint.getMaxPacketSize());
                try {
                    while (open && request.queue(buffer) && connection.requestWait() == request) {
                        byte[] data = new byte[buffer.position()];
                        buffer.flip();
                        buffer.get(data);
                        buffer.clear();
                        if (open && data.length > 0) {
                            callback.onReceivedData(data);
                        }
                    }
                } catch (RuntimeException closed) {
                    // the connection was closed while a read waited
                }
                request.close();
            }
        }, "UsbSerialDevice reader");
        reader.setDaemon(true);
        reader.start();
        return 0;
    }

    public void write(byte[] data) {
        connection.bulkTransfer(outEndpoint, data, data.length, TIMEOUT);
    }

    public void close() {
        open = false;
        connection.releaseInterface(dataInterface);
        connection.close();
    }

    /** SET_LINE_CODING: the baud rate (little-endian), stop bits, parity, data bits. */
    private void setLineCoding() {
        if (!open) {
            return;
        }
        byte[] coding = {(byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16), (byte) (baudRate >> 24),
                (byte) stopBits, (byte) parity, (byte) dataBits};
        connection.controlTransfer(0x21, 0x20, 0, 0, coding, coding.length, TIMEOUT);
    }
}
