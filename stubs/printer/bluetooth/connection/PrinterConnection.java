/*
 * Stand-in for the Bluetooth receipt printer's connection library (a device, not rebuilt here).
 * It opens an RFCOMM serial-port socket to the bonded device the app names and writes the receipt bytes to it.
 */
package printer.bluetooth.connection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

public class PrinterConnection {
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private BluetoothSocket socket;
    private OutputStream out;

    /** The app passes BluetoothDevice.toString(), which may be redacted: match on either form. */
    public void connect(String address) throws IOException {
        close();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            throw new IOException("No Bluetooth adapter");
        }
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            if (address.equals(device.getAddress()) || address.equals(device.toString())) {
                socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
                socket.connect();
                out = socket.getOutputStream();
                return;
            }
        }
        throw new IOException("Printer not paired: " + address);
    }

    public void connect() {
        close();
    }

    public void openConnection(String address) throws IOException {
        connect(address);
    }

    public void write(byte[] data) throws IOException {
        if (out == null) {
            throw new IOException("Printer not connected");
        }
        out.write(data);
        out.flush();
    }

    public void send(byte[] data) throws IOException {
        write(data);
    }

    public void sendData(byte[] data) throws IOException {
        write(data);
    }

    public void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
        socket = null;
        out = null;
    }

    public void disconnect() {
        close();
    }

    public void closeConnection() {
        close();
    }

    public void b() {
        close();
    }
}
