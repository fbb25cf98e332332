/*
 * Stand-in for the receipt printer library's command builder (a device library, not rebuilt here).
 * The app only constructs it.
 */
package printer.bluetooth.command;

public class PrinterCommandBuilder {
}
