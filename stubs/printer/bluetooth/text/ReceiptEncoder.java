/*
 * Stand-in for the receipt printer library's text encoder (a device library, not rebuilt here).
 * The printer takes plain text: each line ends with a line feed, as a 32-column thermal printer prints it.
 */
package printer.bluetooth.text;

public class ReceiptEncoder {
    public String encode(String text) {
        return text.replace("\r\n", "\n").replace('\r', '\n');
    }
}
