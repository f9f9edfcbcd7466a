package printer.bluetooth.status;

/**
 * 通讯过程接口类
 */
public interface ConnectionListener {
}
