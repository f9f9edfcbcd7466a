/*
 * Holds one firmware payload cut into blocks of at most 256 bytes, together with its address
 * range, a byte-sum checksum and descriptive strings. loadFirmware is the only method that builds
 * the blocks and derives the length, end address, block count and checksum from the data. The
 * setters overwrite single values without rebuilding the blocks or recomputing anything. getBlock
 * needs loadFirmware to have run first, because blocks stays null until then.
 */
package com.welvelin.sdk.update;

public class FirmwareImage {

    private int startAddress = 0;
    private int endAddress = 0;
    private int length = 0;
    /**
     * Sum of every byte of the payload, each taken as unsigned 0..255; set only by loadFirmware or
     * setChecksum.
     */
    private int checksum = 0;
    private byte cmdType = 0;
    private String productName = "";
    private String modelName = "";
    private String versionName = "";
    /**
     * Number of entries in blocks after loadFirmware. setBlockCount changes this number but does
     * not resize the array.
     */
    private int blockCount = 0;
    private byte[][] blocks = null;

    /**
     * 加载固件数据：计算结束地址和校验和，并按256字节分块
     *
     * @param startAddress 起始地址
     * @param bFile        固件数据
     * @return 0
     */
    public int loadFirmware(int startAddress, byte[] bFile) {
        this.startAddress = startAddress;

        this.length = bFile.length;
        // The end address is one past the last byte: a start of 0x1000 with 600 bytes gives
        // 0x1258.
        this.endAddress = startAddress + this.length;
        // Ceiling division: 600 bytes gives 2 full blocks plus an 88-byte remainder, so 3 blocks.
        // The input must not be empty: with length 0, blockCount is 0 and the last-block step
        // below uses index -1.
        blockCount = this.length % 256 == 0 ? this.length / 256 : this.length / 256 + 1;
        checksum = 0;

        for (int i = 0; i < this.length; i++) {
            // Turns a signed byte into its unsigned value, so -1 adds 255 and not -1.
            int temp = bFile[i] >= 0 ? bFile[i] : bFile[i] + 256;
            checksum += temp;
        }

        blocks = new byte[blockCount][];

        // Every block except the last is a full 256 bytes copied from offset i*256.
        for (int i = 0; i < blockCount - 1; i++) {
            blocks[i] = new byte[256];
            for (int j = 0; j < 256; j++) {
                blocks[i][j] = bFile[i * 256 + j];
            }
        }
        // The last block is either a full 256 bytes or exactly the remainder; for 600 bytes it
        // holds 88 bytes copied from offset 512.
        if (this.length % 256 == 0) {
            blocks[blockCount - 1] = new byte[256];
            for (int j = 0; j < 256; j++) {
                blocks[blockCount - 1][j] = bFile[(blockCount - 1) * 256 + j];
            }
        } else {
            blocks[blockCount - 1] = new byte[this.length % 256];
            for (int j = 0; j < this.length % 256; j++) {
                blocks[blockCount - 1][j] = bFile[(blockCount - 1) * 256 + j];
            }
        }
        // This always returns 0, and startUpdate only starts the transfer thread on 0.
        return 0;
    }


    public int getStartAddress() {
        return startAddress;
    }

    public void setCmdType(byte cmdType) {
        this.cmdType = cmdType;
    }

    public void setStartAddress(int startAddress) {
        this.startAddress = startAddress;
    }

    public void setProductName(String pn) {
        productName = pn;
    }

    public int getEndAddress() {
        return endAddress;

    }

    public void setEndAddress(int endAddress) {
        this.endAddress = endAddress;
    }

    public void setModelName(String mn) {
        modelName = mn;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setVersionName(String vn) {
        versionName = vn;
    }

    public int getChecksum() {
        return checksum;
    }

    public void setChecksum(int checksum) {
        this.checksum = checksum;
    }

    public byte getCmdType() {
        return this.cmdType;
    }

    public void setBlockCount(int bc) {
        blockCount = bc;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * Throws NullPointerException before loadFirmware has run, and ArrayIndexOutOfBoundsException
     * for an index outside 0..blockCount-1.
     */
    public byte[] getBlock(int index) {
        return blocks[index];
    }

    public String getModelName() {
        return modelName;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getBlockCount() {
        return blockCount;
    }


}
