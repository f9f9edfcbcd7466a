/*
 * Mutable record of one printer, with two names, address, version, serial, battery, offBack and a
 * flag, set through setters or filled by Gson from saved JSON in DevUtils.getDevice. version and
 * sn can be set but have no getter, while offBack has only a getter, so offBack is set only by
 * reflection such as Gson's. toString prints five fields and leaves out nameTwo, offBack and the
 * a9576 flag.
 */
package com.welmelio.print.model;

/**
 * 打印机设备信息
 */
public class DevInfo {
    private String name;
    private String nameTwo;
    private String address;
    private String version;
    private String sn;
    private int battery;
    private int offBack;
    private boolean a9576;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameTwo() {
        return nameTwo;
    }

    public void setNameTwo(String nameTwo) {
        this.nameTwo = nameTwo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    /* 回退纸张的点行数 */
    public int getOffBack() {
        return offBack;
    }

    public boolean isA9576() {
        return a9576;
    }

    public void setA9576(boolean a9576) {
        this.a9576 = a9576;
    }

    @Override
    public String toString() {
        return "DevInfo{name=" + name + ", address=" + address + ", version=" + version + ", sn=" + sn + ", battery=" + battery + "}";
    }
}
