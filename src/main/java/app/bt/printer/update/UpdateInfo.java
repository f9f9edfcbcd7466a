/*
 * Holds one firmware image's start address, total length, expected checksum, command type and data
 * blocks; getBlockCount returns the blockCount field, not blocks.length.
 */
package app.bt.printer.update;

public class UpdateInfo {
    public int startAddress = 0;
    public int totalLength = 0;
    public int reserved = 0;
    public int checksum = 0;
    public byte cmdType = 0;
    public int blockCount = 0;
    public byte[][] blocks = (byte[][])null;

    public int getBlockCount()
    {
        return this.blockCount;
    }
    public void logMessage(String strMsg)
    {
        // Intentionally empty.
    }

    public void logWarning(String strMsg)
    {
        // Intentionally empty.
    }


}
